/*
 * A View whose background is the CircleFilledColor it holds, so the drawable is stretched to the
 * view's bounds.
 */
package com.faceunity.nama.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Shows a CircleFilledColor swatch. Setting circleFillColor again after changing the swatch
 * redraws it.
 */
class CircleFilledColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var circleFillColor: CircleFilledColor? = CircleFilledColor()
        set(value) {
            field = value
            // Setting null removes the background and leaves the view blank.
            background = value
            invalidate()
        }

    init {
        background = circleFillColor
    }
}
