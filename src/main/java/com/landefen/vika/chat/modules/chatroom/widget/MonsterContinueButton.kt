/*
 * Turns press-and-hold on this layout into listener codes: a quick tap reports 4, and holding past
 * 300 ms starts a 100 ms repeat that reports 1 on each tick and 2 on release. A 1500 ms timer on a
 * weak-reference handler reports 3 when it runs out. Touch events set the flags
 * isActionDownRunning and isContinuousRunning, which the posted runnables check before acting.
 * startAni decides whether a release or slide-out restarts the timer.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.databinding.ViewContinueSendBinding
import java.lang.ref.WeakReference

/**
 * @description: 怪兽连续派送按钮
 */
class MonsterContinueButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val MESSAGE_WHAT = 1
        private const val DURATION = 1500L
        private const val ACTION_DOWN_DELAY_MILLIS = 300
        private const val CONTINUOUS_RUNNABLE_DELAY_MILLIS = 100
    }

    private var handler: MyHandler? = null
    private var actionDownRunnable: Runnable? = null
    private var continuousRunnable: Runnable? = null
    /**
     * True while the 1500 ms timer should restart on release or slide-out; entering continuous
     * mode clears it, and startProgressAnimation or rest sets it again.
     */
    private var startAni = false
    private var isActionDownRunning = false
    private var isContinuousRunning = false
    private var listener: ActionListener? = null
    private var mRect: Rect? = null
    private lateinit var binding: ViewContinueSendBinding

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = ViewContinueSendBinding.inflate(LayoutInflater.from(context), this, true)
        handler = MyHandler(this)
        actionDownRunnable = Runnable { startContinuous() }
        continuousRunnable = Runnable { runContinuous() }
    }

    /**
     * Every event returns true, so this view keeps receiving the rest of the gesture after
     * ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null)
            return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> actionDown()
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                actionUp()
                // A hold that reached continuous mode ends with code 2, and a release before then
                // counts as a tap and reports 4. Example: a release at 200 ms removes the pending
                // 300 ms runnable while isContinuousRunning is still false, so 4 is sent and the
                // timer restarts for another 1500 ms.
                if (isContinuousRunning) stopContinuous()
                else listener?.onAction(4)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                // Sliding off cancels both runnables but leaves isContinuousRunning set, so the
                // later ACTION_UP still reports 2; each move outside also restarts the timer.
                if (!isTouchOnView(x, y)) actionOutSide()
            }
        }
        return true
    }

    private fun isTouchOnView(x: Int, y: Int): Boolean {
        if (mRect == null) mRect = Rect()
        // The drawing rect is in the view's own coordinates, matching event.x and event.y, and
        // mRect is reused across move events instead of being allocated each time.
        getDrawingRect(mRect)
        return mRect!!.contains(x, y)
    }

    /**启动进度动画计时**/
    fun startProgressAnimation() {
        handler?.also {
            startAni = true
            // Removing the pending message first makes repeated calls restart the 1500 ms
            // countdown instead of queuing several end callbacks.
            if (it.hasMessages(MESSAGE_WHAT)) it.removeMessages(MESSAGE_WHAT)
            it.sendEmptyMessageDelayed(MESSAGE_WHAT, DURATION)
        }
    }

    private fun actionDown() {
        isActionDownRunning = true
        startProgressAnimation()
        postDelayed(actionDownRunnable, ACTION_DOWN_DELAY_MILLIS.toLong())
    }

    private fun actionUp() {
        isActionDownRunning = false
        removeCallbacks(actionDownRunnable)
        startProgressOnceAnimation()
    }

    private fun actionOutSide() {
        removeCallbacks(actionDownRunnable)
        removeCallbacks(continuousRunnable)
        startProgressOnceAnimation()
    }

    private fun startContinuous() {
        // Runs 300 ms after the press; if the finger was lifted in the meantime, the flag is false
        // and nothing starts.
        if (isActionDownRunning) {
            isContinuousRunning = true
            // Clearing startAni keeps the later release from restarting the timer.
            stopProgressAnimation()
            runContinuous()
        }
    }

    fun stopContinuous() {
        isContinuousRunning = false
        removeCallbacks(continuousRunnable)
        listener?.onAction(2)
    }

    private fun runContinuous() {
        if (isContinuousRunning) {
            listener?.onAction(1)
            // Reposts itself every 100 ms until isContinuousRunning is cleared or the runnable is
            // removed.
            postDelayed(continuousRunnable, CONTINUOUS_RUNNABLE_DELAY_MILLIS.toLong())
        }
    }

    /**播放一次动画**/
    private fun startProgressOnceAnimation() {
        if (startAni) handler?.also {
            if (it.hasMessages(MESSAGE_WHAT)) it.removeMessages(MESSAGE_WHAT)
            it.sendEmptyMessageDelayed(MESSAGE_WHAT, DURATION)
        }
    }

    /**停止动画**/
    private fun stopProgressAnimation() {
        startAni = false
    }

    /**
     * Cancels pending press and repeat work and restarts the timer with startAni set, without
     * changing the two running flags or notifying the listener.
     */
    fun rest() {
        removeCallbacks(actionDownRunnable)
        removeCallbacks(continuousRunnable)
        startProgressAnimation()
    }

    /**设置点击事件监听**/
    fun setActionListener(l: ActionListener?) {
        listener = l
    }

    /**动画播放结束**/
    private fun onEnd() {
        stopProgressAnimation()
        listener?.onAction(3)
    }

    interface ActionListener {
        /**
         * 事件回调
         * @param action 动作类型:1 连续发送,2 停止连续,3 动画结束,4 单次点击
         */
        fun onAction(action: Int)
    }

    private class MyHandler(monsterContinueButton: MonsterContinueButton) : Handler() {
        private val mMonsterContinueButton: WeakReference<MonsterContinueButton> =
            WeakReference(monsterContinueButton)

        override fun handleMessage(msg: Message) {
            // The handler holds the view weakly, so a queued message does not keep the view alive;
            // once the view is collected, the message is dropped.
            mMonsterContinueButton.get() ?: return
            if (msg.what == MESSAGE_WHAT) mMonsterContinueButton.get()?.onEnd()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears queued timer messages so that onEnd is not called after detach.
        handler?.removeCallbacksAndMessages(null)
    }
}
