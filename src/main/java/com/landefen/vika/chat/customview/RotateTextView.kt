/*
 * Draws the ordinary TextView content on a canvas turned 10 degrees counterclockwise about the
 * view's centre. The view's size and layout stay unchanged.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text drawn tilted about its centre, as the combo count of the gift button shows it.
 */
class RotateTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(DEGREES, width / 2f, height / 2f)
        super.onDraw(canvas)
        // Restoring undoes the rotation, so nothing drawn after the text is tilted.
        canvas.restore()
    }

    companion object {
        private const val DEGREES = -10f
    }
}
