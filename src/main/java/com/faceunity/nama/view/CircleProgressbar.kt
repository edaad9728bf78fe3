/*
 * Draws a square, text-centred round badge with a filled circle, an outline ring and a progress
 * arc around its text. Colours and stroke widths come from XML attributes read once when the view
 * is inflated, and the fill colour follows the view's drawable state. Callers push a value through
 * setProgress, which stores a percentage and an arc colour and then invalidates; onDraw turns that
 * percentage into a sweep angle. onMeasure enlarges the text view's size into a square with room
 * for the strokes.
 */
package com.faceunity.nama.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.faceunity.nama.R

/**
 * 一个圆形progressbar.
 */
class CircleProgressbar : AppCompatTextView {

    /**
     * Last fill colour taken from inCircleColors, kept only so validateCircleColor can tell
     * whether a state change needs a redraw.
     */
    private var circleColor: Int = 0
    /**
     * Percentage of a full turn. A negative value marks a count-clockwise arc in onDraw.
     */
    private var progress: Int = 0
    private var outLineColor = Color.BLACK
    private var outLineWidth = 2f
    private var inCircleColors: ColorStateList? =  ColorStateList.valueOf(Color.TRANSPARENT);
    private var progressLineColor = Color.BLUE
    private var progressLineWidth = 8f
    private val mPaint: Paint = Paint()
    private val mArcRect = RectF()
    private val bounds = Rect()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        // Attributes are read here, in the two-argument constructor, which the one-argument
        // constructor delegates to.
        initialize(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private fun initialize(context: Context, attributeSet: AttributeSet?) {
        mPaint.isAntiAlias = true
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressbar)
        inCircleColors = if (typedArray.hasValue(R.styleable.CircleProgressbar_in_circle_color)) {
            typedArray.getColorStateList(R.styleable.CircleProgressbar_in_circle_color)
        } else {
            ColorStateList.valueOf(Color.TRANSPARENT)
        }
        outLineColor = typedArray.getColor(R.styleable.CircleProgressbar_out_line_color, Color.BLACK)
        outLineWidth = typedArray.getDimension(R.styleable.CircleProgressbar_out_line_width, 2f)
        progressLineColor = typedArray.getColor(R.styleable.CircleProgressbar_progress_bar_color, Color.BLACK)
        progressLineWidth = typedArray.getDimension(R.styleable.CircleProgressbar_progress_bar_width, 2f)
        // 获取circle_color
        circleColor = inCircleColors!!.getColorForState(this.drawableState, 0)
        // The TypedArray is recycled only after every attribute has been read from it.
        typedArray.recycle()
    }

    private fun validateCircleColor() {
        val newColor = inCircleColors!!.getColorForState(this.drawableState, 0)
        if (circleColor != newColor) {
            circleColor = newColor
            // onDraw reads the colour from the current state again, so the stored value only
            // decides whether a redraw is needed.
            invalidate()
        }
    }

    /**
     * 设置当前进度值。
     * @param progress 目前进度。
     * @param minProgress 最小进度值。
     * @param maxProgress 最大进度值。
     * @param isDivide 是否是双向的 非0.是 0.不是
     */
    fun setProgress(progress: Float,minProgress:Float,maxProgress: Int, isDivide: Float) {
        // In two-way mode, values below minProgress map to a negative percentage. For example,
        // progress 0.2 with minProgress 0.5 gives -(0.4*100) = -40. Values at or above minProgress
        // are measured from minProgress, so 0.75 with maxProgress 1 gives 25.
        if (isDivide != 0f) {
            if (progress < minProgress) {
                this.progress = (-(progress / minProgress * 100)).toInt()
                progressLineColor = Color.parseColor("#3fd59d")
            } else {
                this.progress = ((progress - minProgress) / maxProgress * 100).toInt()
                progressLineColor = Color.parseColor("#ff3758")
            }
            invalidate()
        } else {
            // Values above maxProgress leave the stored progress and colour unchanged and do not
            // redraw.
            if (progress > maxProgress) {
                return
            }
            // Because maxProgress is an Int, the division is done in floats. For example, 0.3 out
            // of 1 gives 30.
            this.progress = (progress / maxProgress * 100).toInt()
            progressLineColor = Color.parseColor("#ff3758")
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {

        getDrawingRect(bounds)
        val height = bounds.height()
        val width = bounds.width()
        // Integer half of the shorter side, so the circles fit even when bounds are not square.
        val radius = (if (height > width) width else height) / 2
        val currentCircleColor = inCircleColors!!.getColorForState(this.drawableState, 0)

        // 填充文本区域颜色
        mPaint.style = Paint.Style.FILL
        mPaint.color = currentCircleColor
        // The fill is shrunk by the full outline width so it stays inside the outline stroke.
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            radius - outLineWidth,
            mPaint
        )

        // 绘制文本外轮廓
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = outLineWidth
        mPaint.color = outLineColor
        // A stroke is centred on its path, so a radius inset by half the width puts the ring's
        // outer edge on the radius.
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            radius - outLineWidth / 2,
            mPaint
        )

        // 绘制文本
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        // Ascent is negative, so this moves the baseline down to centre the glyphs vertically. For
        // example, ascent -20 and descent 5 put the baseline 7.5 px below the centre.
        val textStartY = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text.toString(), bounds.centerX().toFloat(), textStartY, textPaint)

        // 绘制进度弧线
        mPaint.color = progressLineColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = progressLineWidth
        mPaint.strokeCap = Paint.Cap.ROUND
        val lineWidthHalf = progressLineWidth / 2
        // The arc rectangle is inset by half the stroke width so the round-capped stroke stays
        // inside the bounds.
        mArcRect.set(
            bounds.left + lineWidthHalf, bounds.top + lineWidthHalf,
            bounds.right - lineWidthHalf, bounds.bottom - lineWidthHalf
        )
        // Non-negative progress sweeps clockwise from 12 o'clock using integer maths, so 33 gives
        // 118 degrees. The else branch handles negative progress and also zero progress in the
        // first colour. It sweeps count-clockwise by 360*(progress+100)/100, so -40 gives -216
        // degrees and 0 gives a full -360 ring.
        if (progress >= 0 && (progressLineColor != Color.parseColor("#3fd59d") || progress != 0)) {
            canvas.drawArc(mArcRect, -90f, ((360 * progress / 100)).toFloat(), false, mPaint)
        } else {
            canvas.drawArc(mArcRect, -90f, -((360 * (progress + 100) / 100)).toFloat(), false, mPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Room for the strokes, for example 4*(2+8) = 40 px, added on top of the text's own size.
        val borderWidth = (4 * (outLineWidth + progressLineWidth)).toInt()
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        val maxSize = (if (measuredWidth > measuredHeight) measuredWidth else measuredHeight) + borderWidth
        // Both sides use the larger measured side, which keeps the view square.
        setMeasuredDimension(maxSize, maxSize)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs on every state change, such as pressed or selected, so the fill colour can follow
        // the ColorStateList.
        validateCircleColor()
    }
}
