/*
 * Text view that paints its text with a two-color linear gradient, horizontal or vertical, taken
 * from XML attributes or updateInfo. onSizeChanged turns the measured width or height into a
 * LinearGradient. It then sets that gradient as the shader of the view's own text paint, so normal
 * text drawing picks it up.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.landefen.vika.R

class CustomGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isHorizontal = false //判断渐变方式是水平，垂直
    private var fromColor = 0 //渐变起始色
    private var toColor = 0 //渐变终止色
    private var mPaint: Paint? = null
    private var mLinearGradient: LinearGradient? = null
    private var mViewWidth = 0f
    private var mViewHeight = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomGradientTextView)
        // Only the string "2" selects vertical; any other value, or no attribute, gives
        // horizontal.
        isHorizontal = !"2".equals(a.getString(R.styleable.CustomGradientTextView_gradientDirection)) //默认水平渐变
        fromColor = a.getColor(R.styleable.CustomGradientTextView_fromColor, 0xFFFFFF)
        toColor = a.getColor(R.styleable.CustomGradientTextView_toColor, 0)
        a.recycle()
    }

    /**
     * Only stores the values; it neither rebuilds the shader nor requests a redraw.
     */
    fun updateInfo(isHorizontal: Boolean, fromColor: Int, toColor: Int) {
        this.isHorizontal = isHorizontal
        this.fromColor = fromColor
        this.toColor = toColor

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //获取OnMeasure的宽高
        if (isHorizontal) {
            // A zero size doubles as the not-yet-built flag, so the gradient is made once per
            // direction, and a zero measurement stays 0 so a later size change retries. For
            // example, a width of 300 runs from fromColor at x=0 to toColor at x=300, mirrored
            // beyond that.
            if (mViewWidth == 0f) {
                mViewWidth = measuredWidth.toFloat()
                if (mViewWidth > 0) {
                    // paint is the TextView's own text paint, so setting its shader changes how
                    // the text itself is drawn.
                    mPaint = paint
                    mLinearGradient = LinearGradient(
                        0f,
                        0f,
                        mViewWidth,
                        0f,
                        intArrayOf(fromColor, toColor),
                        null,
                        Shader.TileMode.MIRROR
                    )
                    mPaint?.setShader(mLinearGradient)
                }
            }
        } else {
            if (mViewHeight == 0f) {
                mViewHeight = measuredHeight.toFloat()
                if (mViewHeight > 0) {
                    mPaint = paint
                    mLinearGradient = LinearGradient(
                        0f,
                        0f,
                        0f,
                        mViewHeight,
                        intArrayOf(fromColor, toColor),
                        null,
                        Shader.TileMode.MIRROR
                    )
                    mPaint?.setShader(mLinearGradient)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
