/*
 * Shows a small draggable avatar window over the hosting activity and turns a quick tap without
 * dragging into a request to reopen the live web game. createFloating must run first: it reads the
 * screen size, builds layout params tied to the activity's window token, adds the inflated view,
 * loads the room avatar and an animated asset, then installs the touch listener. The listener
 * keeps mPrevX/mPrevY, isMove and mStartClickTime across the down, move and up events, so it can
 * move the window by deltas and tell drags apart from taps. close removes the view, and a tap also
 * calls it. When the context is not an AppCompatActivity, nothing is shown.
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
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomWebGameVideoFloatBinding
import java.math.BigDecimal

class RoomWebGameAudioFloating(private val context: Context) {
    /**
     * Last raw touch position. Each ACTION_MOVE shifts the window by the difference from this
     * position and then replaces it.
     */
    private var mPrevX = 0f
    private var mPrevY = 0f
    private var mWindowManager: WindowManager? = null
    private var mLayoutParams: WindowManager.LayoutParams? = null
    /**
     * Screen size in pixels from resources, used as the drag bounds.
     */
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Set when a move step exceeds touch slop, which stops the release from counting as a tap.
     */
    private var isMove = false
    /**
     * Set on each ACTION_DOWN and read on release to measure how long the press lasted.
     */
    private lateinit var mStartClickTime: BigDecimal

    /**
     * Inflated on first access, so createFloating, the touch handler and close all share one view
     * instance.
     */
    private val binding: RoomWebGameVideoFloatBinding by lazy {
        RoomWebGameVideoFloatBinding.inflate(LayoutInflater.from(context))
    }

    fun createFloating() {
        mWindowManager = context.getSystemService("window") as WindowManager
        mWidth = context.resources.displayMetrics.widthPixels
        mHeight = context.resources.displayMetrics.heightPixels

        // Any exception here is swallowed, for example addView failing because the window token is
        // missing, and then no window is shown.
        runCatching {
            if (context is AppCompatActivity) {
                val windowToken = context.window.decorView.windowToken
                // The attached-dialog type needs the activity's token. Not focusable leaves keys
                // and focus with the activity. No layout limits lets the window reach past the
                // screen edges.
                mLayoutParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    TYPE_APPLICATION_ATTACHED_DIALOG,
                    FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_NO_LIMITS or FLAG_HARDWARE_ACCELERATED,
                    PixelFormat.TRANSLUCENT
                ).apply {
                    // Top-left gravity makes x and y offsets from the top-left corner, which the
                    // drag clamping below relies on.
                    gravity = Gravity.START or Gravity.TOP
                }

                val dm = DisplayMetrics()
                mWindowManager?.defaultDisplay?.getMetrics(dm)
                val screenWidth = dm.widthPixels
                val screenHeight = dm.heightPixels

                // The start position is OtherUtils.dpToPx(46) in from the right edge and
                // OtherUtils.dpToPx(100) down from the top.
                mLayoutParams?.x = screenWidth - OtherUtils.dpToPx(46)
                mLayoutParams?.y = OtherUtils.dpToPx(100)
                mLayoutParams?.token = windowToken

                mWindowManager?.addView(binding.root, mLayoutParams)

                // The avatar is loaded only when room state exists.
                RoomManager.roomStateInfo?.let {
                    ImageUtil.loadImage(binding.avatar, it.avatar, false, true)
                }

                OtherUtils.setLoactionAssetWeb(binding.avatarAni, "living_white_ani.webp")

                // Installed after addView, so the first touch already finds mLayoutParams set.
                initTouch()
            }
        }
    }

    private fun initTouch() {
        binding.root.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Reset at the start of each gesture so that an earlier drag does not block a
                    // tap.
                    isMove = false
                    mPrevY = event.rawY
                    mPrevX = event.rawX
                    mStartClickTime =
                        BigDecimal.valueOf(System.currentTimeMillis())
                }
                MotionEvent.ACTION_MOVE -> {
                    mLayoutParams?.let {
                        // Change since the previous event. For example, rawX going from 500 to 520
                        // gives x = 20, and the window moves 20 px right.
                        val x = event.rawX - mPrevX
                        val y = event.rawY - mPrevY

                        it.x += x.toInt()
                        it.y += y.toInt()

                        mPrevY = event.rawY
                        mPrevX = event.rawX

                        // Keeps x in [0, mWidth - view width]. For example, with a width of 1080
                        // and a view 120 wide, x is capped at 960.
                        if (it.x < 0) {
                            it.x = 0
                        }
                        if (it.x > mWidth - binding.root.width) {
                            it.x = mWidth - binding.root.width
                        }
                        if (it.y < 0) {
                            it.y = 0
                        }
                        // The y cap leaves room for twice the view's height at the bottom. For
                        // example, with a height of 2340 and a view 120 high, y is at most 2100.
                        if (it.y > mHeight - binding.root.height * 2) {
                            it.y = mHeight - binding.root.height * 2
                        }

                        // Update failures are ignored, such as when the view was already removed.
                        runCatching {
                            mWindowManager?.updateViewLayout(binding.root, it)
                        }

                        val configuration = ViewConfiguration.get(context)
                        // The signed step of this single event is compared, so only a step right
                        // or down larger than touch slop marks a drag.
                        if (y > configuration.scaledTouchSlop ||
                            x > configuration.scaledTouchSlop
                        ) {
                            isMove = true
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A short touch without dragging counts as a click
                    val endClickTime = BigDecimal.valueOf(System.currentTimeMillis())
                    // A tap needs no drag and a press shorter than 200 ms. For example, a down at
                    // 1000 and an up at 1150 give 150, which counts as a tap. ACTION_CANCEL is
                    // checked the same way.
                    if (!isMove && Math.abs(
                            endClickTime.subtract(mStartClickTime).toFloat()
                        ) < 200f
                    ) {
                        // The room flag is set before the event is posted and the window is
                        // closed.
                        RoomManager.roomStateInfo?.openWebGameLive = true
                        EventBusUtils.clickWebGameAudioFloating()
                        close()
                        return@setOnTouchListener false
                    }
                }
            }
            false
        }
    }

    /**
     * Errors are swallowed, so calling close on a view that is not attached does not throw. The
     * animated drawable is cleared before the view is removed.
     */
    fun close() {
        runCatching {
            binding.avatarAni.setImageDrawable(null)
            mWindowManager?.removeViewImmediate(binding.root)
        }
    }
}
