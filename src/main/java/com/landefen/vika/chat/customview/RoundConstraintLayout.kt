/*
 * Clips its children to a rectangle with rounded corners, reading the corner radius from the
 * RoundConstraintLayout styleable when attributes are given. A radius of 0 leaves the corners
 * square.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.landefen.vika.R

class RoundConstraintLayout : ConstraintLayout {
    private var radius = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.let {
            val array = context.obtainStyledAttributes(
                it, R.styleable.RoundConstraintLayout
            )
            // Index 0 is the first attribute declared in the styleable, and the default of 0 means
            // no rounding.
            radius = array.getDimension(0, 0f)
            array.recycle()
        }
    }

    /**
     * Builds the outline clockwise, starting on the left edge at y=radius, with a quarter-circle
     * arc in a 2r-sized square at each corner. For example, with width 200 and radius 16, the
     * top-right arc sits in the box from x=168 to 200. The path is rebuilt on every draw, so it
     * follows size changes.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        path.moveTo(0f, radius)
        path.arcTo(RectF(0f, 0f, radius * 2, radius * 2), -180f, 90f)
        path.lineTo(width - radius * 1f, 0f)
        path.arcTo(
            RectF(width - radius * 2, 0f, width * 1f, radius * 2), -90f, 90f
        )
        path.lineTo(width * 1f, height - radius * 1f)
        path.arcTo(
            RectF(
                width * 1f - radius * 2,
                height * 1f - radius * 2,
                width * 1f,
                height * 1f
            ), 0f, 90f
        )
        path.lineTo(radius * 1f, height * 1f)
        path.arcTo(
            RectF(0f, height * 1f - radius * 2, radius * 2, height * 1f), 90f, 90f
        )
        path.close()
        // The clip is set before super.dispatchDraw, so only the children are cut to the rounded
        // shape.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
