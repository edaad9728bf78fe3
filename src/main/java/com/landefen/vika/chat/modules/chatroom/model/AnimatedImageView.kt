/*
 * A View that draws one resource bitmap centered in its bounds and moves itself from near the
 * bottom-right of the screen to a target point. startAnimation decodes the bitmap, snaps the
 * translation to the start offset, then animates the translation over 500 ms, and isAnimating
 * blocks overlapping runs until the set ends. onDraw reads imageBitmap, so startAnimation must run
 * before the view is first drawn.
 */
package com.landefen.vika.chat.modules.chatroom.model

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.landefen.utils.OtherUtils

class AnimatedImageView(context: Context) : View(context) {
    private lateinit var imageBitmap: Bitmap
    private var isAnimating = false

    fun startAnimation(targetX: Int, targetY: Int,drawableRes: Int) {
        // Decoded before the guard, so a call during a running animation swaps the drawn bitmap
        // but does not restart the motion.
        imageBitmap = BitmapFactory.decodeResource(resources, drawableRes)
        if (isAnimating) return

        isAnimating = true

        // Start offsets are translations: a screen width of 1080 and a view width of 200 give
        // translationX 980.
        val startX = OtherUtils.getScreenWidth(context) - width / 2
        val startY = OtherUtils.getScreenHeight(context) - height

        val moveToStartXAnimator = ObjectAnimator.ofFloat(
            this,
            "translationX",
            startX.toFloat()
        )
        val moveToStartYAnimator = ObjectAnimator.ofFloat(
            this,
            "translationY",
            startY.toFloat()
        )

        moveToStartXAnimator.duration = 0
        moveToStartYAnimator.duration = 0

        // The offset is measured from the layout position, so it does not depend on where an
        // earlier animation left the view.
        val translateX = targetX - left
        val translateY = targetY - top
        val animatorX = ObjectAnimator.ofFloat(this, "translationX", translateX.toFloat())
        val animatorY = ObjectAnimator.ofFloat(this, "translationY", translateY.toFloat())
        animatorX.duration = 500
        animatorY.duration = 500

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(moveToStartXAnimator, moveToStartYAnimator)
        // The 500 ms move starts after the zero-duration start jump has finished.
        animatorSet.play(animatorX).with(animatorY).after(moveToStartXAnimator)
        // The set's interpolator is applied to each child animator, including the 500 ms move.
        animatorSet.interpolator =
            AccelerateDecelerateInterpolator() // Optional: Set interpolator

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isAnimating = false
            }
        })

        animatorSet.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bitmapWidth = imageBitmap.width
        val bitmapHeight = imageBitmap.height
        // Centers without scaling: a 200 px wide view and a 120 px bitmap give left 40 and right
        // 160, and a larger bitmap gets negative offsets and reaches past the bounds.
        val left = (width - bitmapWidth) / 2
        val top = (height - bitmapHeight) / 2
        val right = left + bitmapWidth
        val bottom = top + bitmapHeight
        val destinationRect = Rect(left, top, right, bottom)

        val paint = Paint()
        canvas.drawBitmap(imageBitmap, null, destinationRect, paint)
    }
}
