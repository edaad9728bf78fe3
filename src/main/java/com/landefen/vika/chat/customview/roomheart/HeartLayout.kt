/*
 * Adds one ImageView at the bottom centre for each addFavor call and runs all its animations
 * together: it rises by the rise distance, drifts sideways by a random amount, fades out, and
 * grows from 0.6 to 1.2 times its size over 2 s. The heart is removed when its animation ends.
 * setFavourtHeight fixes the rise distance; until that value is positive, the current height is
 * read on each call.
 */
package com.landefen.vika.chat.customview.roomheart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.landefen.vika.R
import kotlin.random.Random

/**
 * Hearts that float up from the bottom of the view and fade, one per addFavor, as the room shows
 * likes.
 */
class HeartLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var favourtHeight = 0

    /**
     * Takes the view's present height as the distance the hearts rise.
     */
    fun setFavourtHeight() {
        favourtHeight = height
    }

    fun addFavor() {
        // 30 dp converted to pixels, so at density 3 a heart is 90 px.
        val size = (HEART_DP * resources.displayMetrics.density).toInt()
        val heart = ImageView(context)
        heart.setImageResource(R.drawable.icon_xinai)
        val lp = LayoutParams(size, size)
        lp.addRule(ALIGN_PARENT_BOTTOM)
        lp.addRule(CENTER_HORIZONTAL)
        addView(heart, lp)

        // One heart's size is subtracted so the heart's top just reaches the view's top. A 900 px
        // view with 90 px hearts gives a rise of 810 px.
        val rise = (if (favourtHeight > 0) favourtHeight else height).toFloat() - size
        // Each heart drifts sideways by a random amount on its way up.
        val drift = (Random.nextFloat() - 0.5f) * size * 2
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(heart, "translationY", 0f, -rise),
            ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
            ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
            ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f)
        )
        set.duration = DURATION
        // With the accelerating curve, each heart starts slowly and speeds up near the top.
        set.interpolator = AccelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing each finished heart keeps them from piling up as children.
                removeView(heart)
            }
        })
        set.start()
    }

    companion object {
        private const val HEART_DP = 30
        private const val DURATION = 2000L
    }
}
