/*
 * Draws a matching radar: three rings, a translucent sweep that rotates while running, and a white
 * dot for each added user. The sweep runnable posts itself again every 16 ms and moves 3 degrees
 * each time, until stop clears running and removes it; detaching from the window calls stop. Each
 * user's dot position is picked at random when the user is added and then kept, so redraws do not
 * move it.
 */
package com.landefen.vika.chat.modules.avchat.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 心动配对的雷达: 扫描线转动，配对中的用户以圆点落在雷达圈内
 */
class RadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 雷达上的一个用户, width 为圆点直径(px)
     */
    class User {
        var uid: Long = 0
        var width: Int = 0

        //圆点位置: 相对圆心的角度与半径比例，加入雷达时确定
        internal var angle = 0.0
        internal var distance = 0f
    }

    private val users = mutableListOf<User>()
    private var sweepAngle = 0f
    private var running = false

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.argb(80, 255, 255, 255)
    }
    private val sweepPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val userPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    private val sweep = object : Runnable {
        override fun run() {
            // A tick that was already queued when stop ran does nothing here and does not post
            // itself again.
            if (!running) return
            sweepAngle = (sweepAngle + 3) % 360
            invalidate()
            postDelayed(this, 16)
        }
    }

    fun start() {
        // Stops a second chain of posted ticks from starting, which would double the sweep speed.
        if (running) return
        running = true
        post(sweep)
    }

    fun stop() {
        running = false
        removeCallbacks(sweep)
    }

    /**
     * 加入一个用户，随机落在雷达圈内，同一 uid 只保留一个
     */
    fun updateUserList(user: User?) {
        user ?: return
        users.removeAll { it.uid == user.uid }
        user.angle = Math.random() * Math.PI * 2
        // Distance is a fraction of the radius between 0.3 and 0.9, which keeps dot centres away
        // from the middle and short of the outer edge. The angle is uniform over a full turn.
        user.distance = 0.3f + (Math.random() * 0.6).toFloat()
        users.add(user)
        invalidate()
    }

    /**
     * 移除该 uid 的用户
     */
    fun clearData(uid: Long) {
        if (users.removeAll { it.uid == uid }) {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy)
        // A view that has not been laid out has zero size, so nothing is drawn.
        if (radius <= 0) return
        for (i in 1..3) {
            // Rings sit at one, two and three thirds of the radius, pulled in by the stroke width
            // so the outer one is not clipped at the view edge.
            canvas.drawCircle(cx, cy, radius * i / 3f - circlePaint.strokeWidth, circlePaint)
        }
        sweepPaint.shader = SweepGradient(cx, cy, Color.TRANSPARENT, Color.argb(120, 255, 255, 255))
        canvas.save()
        canvas.rotate(sweepAngle, cx, cy)
        canvas.drawCircle(cx, cy, radius, sweepPaint)
        canvas.restore()
        for (user in users) {
            val r = radius * user.distance
            val x = cx + (r * cos(user.angle)).toFloat()
            val y = cy + (r * sin(user.angle)).toFloat()
            canvas.drawCircle(x, y, user.width / 2f, userPaint)
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
