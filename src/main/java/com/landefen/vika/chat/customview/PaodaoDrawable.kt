/*
 * Paints a bitmap as a filled oval through a BitmapShader. draw maps the whole bitmap onto the
 * drawn rectangle and clips it to the oval, so the picture is stretched rather than cropped and
 * forms a circle only when width and height match.
 */
package com.landefen.vika.chat.customview

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * An avatar of the luxury banner: the bitmap as a circle of width x height pixels.
 */
class PaodaoDrawable(private val bitmap: Bitmap, private val width: Float, private val height: Float) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    override fun getIntrinsicWidth(): Int = width.toInt()

    override fun getIntrinsicHeight(): Int = height.toInt()

    override fun draw(canvas: Canvas) {
        val b = bounds
        // A bounds side of zero falls back to the constructor size. For example, a 200x100 bitmap
        // in 50x50 bounds at (10,10) is scaled by 0.25 and 0.5 and shifted to (10,10), so its
        // corners meet the corners of the bounds.
        val w = if (b.width() > 0) b.width().toFloat() else width
        val h = if (b.height() > 0) b.height().toFloat() else height
        val matrix = Matrix()
        matrix.setScale(w / bitmap.width, h / bitmap.height)
        matrix.postTranslate(b.left.toFloat(), b.top.toFloat())
        paint.shader.setLocalMatrix(matrix)
        canvas.drawOval(b.left.toFloat(), b.top.toFloat(), b.left + w, b.top + h, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent, because everything outside the oval stays transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
