/*
 * Rewrites the view's layout width on each frame and requests a new layout. The view must already
 * have layout params.
 */
package com.landefen.vika.chat.customview

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows or shrinks the view's width from startWidth to endWidth (pixels).
 */
class ViewSizeChangeAnimation(
    private val view: View,
    private val startWidth: Int,
    private val endWidth: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Going from 100 to 300 px, t = 0.5 gives 200 px.
        view.layoutParams.width = startWidth + ((endWidth - startWidth) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
