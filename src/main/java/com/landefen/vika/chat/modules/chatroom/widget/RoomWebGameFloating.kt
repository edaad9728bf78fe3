/*
 * Shows a small floating window over the hosting activity that can only be dragged vertically, and
 * turns a quick tap without dragging into a click event. createFloating must run first: it builds
 * layout params tied to the activity's window token, places the window near the bottom-right, adds
 * the view and installs the touch listener. The listener keeps mPrevY, isMove and mStartClickTime
 * across the down, move and up events. A tap closes the window before posting the event. When the
 * context is not an AppCompatActivity, nothing is shown.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.databinding.RoomWebGameFloatBinding
import java.math.BigDecimal

class RoomWebGameFloating(private val context: Context) {
    /**
     * Only Y is tracked, so x stays where createFloating put it.
     */
    private var mPrevY = 0f
    private var mWindowManager: WindowManager? = null
    private var mLayoutParams: WindowManager.LayoutParams? = null
    /**
     * Screen size in pixels from resources. Only mHeight is used, as the vertical drag bound.
     */
    private var mWidth = 0
    private var mHeight = 0
    private var isMove = false
    private lateinit var mStartClickTime: BigDecimal

    /**
     * Inflated lazily. The same instance is added, moved and removed.
     */
    private val binding: RoomWebGameFloatBinding by lazy {
        RoomWebGameFloatBinding.inflate(LayoutInflater.from(context))
    }

    fun createFloating() {
        mWindowManager = context.getSystemService("window") as WindowManager
        mWidth = context.resources.displayMetrics.widthPixels
        mHeight = context.resources.displayMetrics.heightPixels

        // Exceptions while building or adding the window are swallowed, and then no window
        // appears.
        runCatching {
            if (context is AppCompatActivity) {
                val windowToken = context.window.decorView.windowToken
                mLayoutParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    TYPE_APPLICATION_ATTACHED_DIALOG,
                    FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_NO_LIMITS or FLAG_HARDWARE_ACCELERATED,
                    PixelFormat.TRANSLUCENT
                ).apply {
                    gravity = Gravity.START or Gravity.TOP
                }

                val dm = DisplayMetrics()
                mWindowManager?.defaultDisplay?.getMetrics(dm)
                val screenWidth = dm.widthPixels
                val screenHeight = dm.heightPixels

                // x sits OtherUtils.dpToPx(30) in from the right edge. y sits
                // OtherUtils.dpToPx(300) plus the status bar height above the bottom.
                mLayoutParams?.x = screenWidth - OtherUtils.dpToPx(30)
                mLayoutParams?.y = screenHeight - OtherUtils.dpToPx(300) - OtherUtils.getStatusBarHeight(context)
                mLayoutParams?.token = windowToken

                // The touch listener is installed only after the view has been added.
                mWindowManager?.addView(binding.root, mLayoutParams)

                initTouch()
            }
        }
    }

    private fun initTouch() {
        binding.root.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    mPrevY = event.rawY
                    mStartClickTime =
                        BigDecimal.valueOf(System.currentTimeMillis())
                }
                MotionEvent.ACTION_MOVE -> {
                    mLayoutParams?.let {
                        // Vertical change since the previous event. For example, rawY going from
                        // 800 to 790 gives y = -10, and the window moves up 10 px.
                        val y = event.rawY - mPrevY

                        it.y += y.toInt()

                        mPrevY = event.rawY

                        // Keeps y in [0, mHeight - 2 × view height]. For example, with a height of
                        // 2340 and a view 100 high, y is at most 2140.
                        if (it.y < 0) {
                            it.y = 0
                        }
                        if (it.y > mHeight - binding.root.height * 2) {
                            it.y = mHeight - binding.root.height * 2
                        }

                        runCatching {
                            mWindowManager?.updateViewLayout(binding.root, it)
                        }
                        val configuration = ViewConfiguration.get(context)
                        // Only a single downward step larger than touch slop marks a drag.
                        if (y > configuration.scaledTouchSlop) {
                            isMove = true
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A short touch without dragging counts as a click
                    val endClickTime = BigDecimal.valueOf(System.currentTimeMillis())
                    // No drag and a press shorter than 200 ms count as a tap. The same check runs
                    // on ACTION_CANCEL.
                    if (!isMove && Math.abs(
                            endClickTime.subtract(mStartClickTime).toFloat()
                        ) < 200f
                    ) {
                        // The window is removed before clickWebGameFloating is posted.
                        close()
                        EventBusUtils.clickWebGameFloating()
                        return@setOnTouchListener false
                    }
                }
            }
            false
        }
    }

    /**
     * Removal errors are swallowed, so calling close again does not throw.
     */
    fun close() {
        runCatching {
            mWindowManager?.removeViewImmediate(binding.root)
        }
    }
}
