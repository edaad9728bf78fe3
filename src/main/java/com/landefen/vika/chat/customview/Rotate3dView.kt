/*
 * Draws a card that flips about its vertical axis between a front face and a back face, using a
 * Camera to build a 3D rotation matrix. addBitmap loads both faces plus an enlarged award image.
 * toFront and toBack then step `degrees` on the activity's lifecycleScope and request a redraw
 * after each step. onDraw reads `degrees` to pick the tilt and which face to paint. The gift
 * image, gift name and award image appear only on the front face, and nothing is drawn until both
 * faces are loaded and the view has a size.
 */
package com.landefen.vika.chat.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.landefen.utils.ext.getDp

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Rotate3dView : View {
    private val paint: Paint by lazy { Paint() }
    private val paintText: Paint by lazy { Paint() }
    private val matrixNew: Matrix by lazy { Matrix() }
    private val camera: Camera by lazy { Camera() }

    /**
     * Scratch buffer for the 3x3 matrix values, reused on every draw so onDraw does not allocate
     * an array.
     */
    private val mValues = FloatArray(9)

    /**
     * Screen density; onDraw divides the perspective terms by it.
     */
    private var scale = 1.0f
    /**
     * 0 shows the front facing the viewer and 180 the back; onDraw paints the front for any value
     * below 90.
     */
    var degrees = FRONT_DEGREE
        private set

    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    private var giftBitmap: Bitmap? = null
    private var awardBigBitmap: Bitmap? = null

    private var giftName: String? = null

    /**
     * When true, the front face also draws awardBigBitmap; toFront clears it once its animation
     * ends.
     */
    private var isBig = false

    companion object {
        const val FRONT_DEGREE = 0f
        const val BACK_DEGREE = 180f
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        BitmapFactory.Options().apply { inSampleSize = 8 }
        paint.apply {
            color = Color.RED; isAntiAlias = true; style = Paint.Style.STROKE
        }
        paintText.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = getDp(9f)
            textAlign = Paint.Align.CENTER
        }
        scale = resources.displayMetrics.density
    }

    /**
     * Takes drawable resource ids and decodes them. It clears giftName and isBig so the previous
     * gift's state is not shown, and it does not request a redraw itself.
     */
    fun addBitmap(frontBitmap: Int, backBitmap: Int, awardBigBitmap: Int, textColor: Int) {
        BitmapFactory.Options().apply { inSampleSize = 8 }
        this.frontBitmap = BitmapFactory.decodeResource(resources, frontBitmap)
        this.backBitmap = BitmapFactory.decodeResource(resources, backBitmap)
        this.awardBigBitmap = BitmapFactory.decodeResource(resources, awardBigBitmap)
        paintText.color = textColor
        this.giftName = null
        this.isBig = false
    }

    fun updateFrontBitmap(giftBitmap: Bitmap?, giftName: String?) {
        this.giftBitmap = giftBitmap
        this.giftName = giftName
        postInvalidate()
    }

    /**
     * Counts `degrees` down from 180 in 10-degree steps, which takes 18 steps of at least 10 ms
     * each when needDuration is true; otherwise it jumps straight to 0. Afterwards it drops the
     * award image, resets isBig and passes the original is_big to the callback. If context is not
     * an AppCompatActivity, nothing is launched and degrees stays at 180.
     */
    fun toFront(
        context: Context,
        giftBitmap: Bitmap? = null,
        giftName: String? = null,
        is_big: Boolean = false,
        needDuration: Boolean = false,
        l: ((isBig: Boolean) -> Unit)? = null
    ) {
        degrees = BACK_DEGREE
        this.giftBitmap = giftBitmap
        this.giftName = giftName
        this.isBig = is_big
        if (context is AppCompatActivity) {
            // The empty handler swallows any exception from the animation, and the coroutine is
            // cancelled along with the activity's lifecycle.
            context.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                while (needDuration && degrees > FRONT_DEGREE) {
                    degrees -= 10f
                    delay(10)
                    postInvalidate()
                }
                degrees = FRONT_DEGREE
                postInvalidate()
                this@Rotate3dView.isBig = false
                awardBigBitmap = null
                postInvalidate()
                l?.invoke(is_big)
            }
        }
    }

    /**
     * Mirror of toFront: counts up from 0 to 180, or jumps straight there when needDuration is
     * false.
     */
    fun toBack(context: Context, needDuration: Boolean = false) {
        degrees = FRONT_DEGREE
        if (context is AppCompatActivity) {
            context.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                while (needDuration && degrees < BACK_DEGREE) {
                    degrees += 10f
                    delay(10)
                    postInvalidate()
                }
                degrees = BACK_DEGREE
                postInvalidate()
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0 || frontBitmap == null || backBitmap == null)
            return
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()

        // These offsets center each bitmap on the view; a missing gift or award bitmap gets 0.
        val frontX = centerX - frontBitmap!!.width / 2
        val frontY = centerY - frontBitmap!!.height / 2
        val awardBigX = awardBigBitmap?.run { centerX - awardBigBitmap!!.width / 2 } ?: 0f
        val awardBigY = awardBigBitmap?.run { centerY - awardBigBitmap!!.height / 2 } ?: 0f
        val giftX = giftBitmap?.run { centerX - giftBitmap!!.width / 2 } ?: 0f
        val giftY = giftBitmap?.run { centerY - giftBitmap!!.height / 2 } ?: 0f

        canvas.save()
        // Saving and restoring the camera keeps each frame's rotation from piling onto the last
        // one.
        camera.save()
        matrixNew.setTranslate(0f, 0f)
        // Past 90 degrees the rotation is shifted back by 180 so the back face is not drawn
        // mirrored; for example 120 becomes -60.
        if (degrees < 90)
            camera.rotateY(degrees)
        else
            camera.rotateY(degrees - 180)
        camera.getMatrix(matrixNew)
        camera.restore()
        matrixNew.getValues(mValues)
        // Scale the perspective terms by screen density so the depth looks alike on all screens
        mValues[Matrix.MPERSP_0] /= scale
        mValues[Matrix.MPERSP_1] /= scale
        matrixNew.setValues(mValues)

        // Moving the origin to the view's center before the rotation and back afterwards makes the
        // card turn about its center, not its top-left corner.
        matrixNew.preTranslate(-centerX, -centerY)
        matrixNew.postTranslate(centerX, centerY)
        canvas.setMatrix(matrixNew)

        if (degrees < 90) {
            canvas.drawBitmap(frontBitmap!!, frontX, frontY, null)
            giftName?.let {
                val fontMetrics = paintText.fontMetrics
                // Font top is negative, so this baseline centers the text vertically on y=0;
                // adding 20dp centers the name 20dp below the top edge.
                var baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                canvas.drawText(it, centerX, baseline + getDp(20f), paintText)
            }
            if (isBig && awardBigBitmap != null)
                canvas.drawBitmap(awardBigBitmap!!, awardBigX, awardBigY, null)
            giftBitmap?.let {
                canvas.drawBitmap(it, giftX, giftY, null)
            }
        } else {
            // The back face reuses the front's offsets, so it is centered only when both bitmaps
            // have the same size.
            canvas.drawBitmap(backBitmap!!, frontX, frontY, null)
        }
        canvas.restore()
    }
}
