/*
 * A Drawable that paints equal pie slices inside the largest centred circle that fits its bounds,
 * using colours stored by the setFillColor methods. fillMode picks how many of the four stored
 * colours are drawn; the rest stay stored but unpainted. Every setter invalidates, so a hosting
 * view redraws.
 */
package com.faceunity.nama.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A round colour swatch: one colour, or two to four colours each filling an equal slice of the
 * circle, starting at the top and going clockwise.
 */
class CircleFilledColor : Drawable() {

    enum class FillMode(val colorCount: Int) {
        SINGLE(1), DOUBLE(2), TRIPLE(3), QUADRUPLE(4)
    }

    /**
     * Starts all zero, which is transparent, so a slice whose colour was never set draws nothing.
     */
    private val colors = IntArray(4)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    var fillMode = FillMode.SINGLE
        set(value) {
            field = value
            invalidateSelf()
        }

    fun setFillColor1(color: Int) = setFillColor(0, color)

    fun setFillColor2(color: Int) = setFillColor(1, color)

    fun setFillColor3(color: Int) = setFillColor(2, color)

    fun setFillColor4(color: Int) = setFillColor(3, color)

    fun getFillColor(index: Int): Int = colors[index]

    private fun setFillColor(index: Int, color: Int) {
        colors[index] = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The circle uses the shorter side and is centred: 100x60 bounds give a 60-wide circle
        // starting 20 in from the left.
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        oval.set(
            bounds.exactCenterX() - size / 2, bounds.exactCenterY() - size / 2,
            bounds.exactCenterX() + size / 2, bounds.exactCenterY() + size / 2
        )
        val count = fillMode.colorCount
        val sweep = 360f / count
        for (i in 0 until count) {
            paint.color = colors[i]
            // Angles start at -90, straight up. With TRIPLE the sweep is 120, so the slices begin
            // at -90, 30 and 150.
            canvas.drawArc(oval, -90f + i * sweep, sweep, true, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
