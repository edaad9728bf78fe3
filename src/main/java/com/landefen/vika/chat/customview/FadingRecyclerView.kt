/*
 * Fades one edge of the list by drawing it into an offscreen layer and masking that layer with a
 * gradient paint. onSizeChanged builds the shader from the current size and flags, and draw
 * renders the children and then the mask. The setters only change a flag and request a redraw, so
 * a flag set after sizing draws with the shader the paint already has.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class FadingRecyclerView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var height = 0f
    private var width  = 0f
    private var isTopGradient = false
    private var isRightGradient = false
    /**
     * Its DST_IN mode keeps the drawn pixels only as far as the paint's alpha, so the transparent
     * stops of the gradient erase content.
     */
    private var paint: Paint? = null
    // 渐变区域的像素长度
    private val spanPixel = 100

    private fun init() {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) // 设置两层paint之间的混合模式
    }

    // 开始顶部渐变
    fun setTopGradient(topGradient: Boolean) {
        isTopGradient = topGradient
        invalidate()
    }

    // 开始右侧渐变
    fun setRightGradient(rightGradient: Boolean) {
        isRightGradient = rightGradient
        invalidate()
    }

    // 初始化高和宽
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h.toFloat()
        width  = w.toFloat()
        // 设置渐变比例
        val span = spanPixel / (height / 2)
        if (isTopGradient) {
            // shader是着色器，这里直接使用渐变着色器
            // 依次为x1,y1(起始坐标),x2,y2(终点坐标),colors[]设置的渐变颜色数组，positions[]指定渐变颜色的位置
            val linearGradient = LinearGradient(0f, 0f, 0f, height / 2, intArrayOf(Color.TRANSPARENT, Color.BLACK, Color.BLACK), floatArrayOf(0f, span, 1f), Shader.TileMode.CLAMP)
            paint?.shader = linearGradient
        }
        if (isRightGradient) {
            // If both flags are set, this shader replaces the top one.
            val linearGradient = LinearGradient(width, 0f, width - height / 2, 0f, intArrayOf(Color.TRANSPARENT, Color.BLACK, Color.BLACK), floatArrayOf(0f, span, 1f), Shader.TileMode.CLAMP)
            paint?.shader = linearGradient
        }
    }

    override fun draw(canvas: Canvas) {
        // 直接在画布上绘制与之大小相当的层
        canvas.saveLayer(0f, 0f, width, height, null, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        // 绘制遮罩层
        if (isTopGradient) canvas.drawRect(0f, 0f, width, height / 2, paint!!)
        if (isRightGradient) canvas.drawRect(width - height / 2, 0f, width, height, paint!!)
        // 重要，图层的绘制的保存、恢复
        canvas.restore()
    }

    init {
        init()
    }
}
