/*
 * Shows an incoming-call banner as a window attached to the current Activity, and handles its
 * buttons and gestures. setData stores the caller's details and starts the connecting ringtone.
 * showFloat then waits on the main thread until the Activity's window has a token, and adds the
 * banner through WindowManager. A tap on the banner opens the call screen, an upward drag past the
 * touch slop refuses the call, and the two buttons refuse or accept; each of these paths ends in
 * clearData, which removes the window, cancels a pending show and stops the sound. One shared
 * instance, reached through get(), holds the layout params and the caller state.
 */
package com.landefen.vika.chat.modules.avchat.avchatfloat

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.media.AudioManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.landefen.utils.PermissionUtils
import com.landefen.utils.middleware.AvStatus
import com.landefen.utils.middleware.AvType
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.avchat.AVChatSoundPlayer
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ViewFloatCallingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The constructor is private, so the only instance is the one Holder creates.
 */
class FloatCallingView private constructor() : View.OnClickListener {
    fun showFloat(cxt: Activity?) {
        // The isShow guard keeps the same root view from being added twice while it is already on
        // screen.
        if (!isShow && cxt != null) {
            count = 0
            forEachShow(cxt)
        }
    }

    fun closeFloat() {
        try {
            if (isShow) {
                isShow = false
                // Any exception from removal is swallowed, so calling this when the view is not
                // attached does nothing harmful.
                mWindowManager.removeViewImmediate(binding.root)
                (mLayoutParams)?.y = restY
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Inflated once from the application context; the same root view is removed and added again on
     * every show.
     */
    private var binding: ViewFloatCallingBinding =
        ViewFloatCallingBinding.inflate(LayoutInflater.from(AppHelper.mContext), null, false)
    private var mWindowManager: WindowManager
    private var mLayoutParams: WindowManager.LayoutParams?
    private var createdFrom: AvType = AvType.EMPTY
    /**
     * Holds the latest show coroutine, so clearData can cancel a wait or retry that is still
     * pending.
     */
    private var showCreatJob: Job? = null
    private var isMove = false
    private var downX = 0f
    private var downY = 0f
    private var restY = 0

    init {
        mWindowManager =
            AppHelper.mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mLayoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
        }
        mLayoutParams?.windowAnimations = R.style.topDialogAnim
        // Resting y; drag offsets are measured from it, and closeFloat restores it.
        restY = mLayoutParams?.y ?: 0
        binding.refuse.setOnClickListener(this)
        binding.receive.setOnClickListener(this)
        binding.root.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    isMove = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val distanceX: Float = event.rawX - downX
                    val distanceY: Float = event.rawY - downY
                    // y is changed on every move, but the window is only redrawn when the check
                    // below passes. For example, with a slop of 24 px, a drag of 40 px up and 10
                    // px sideways passes; any drag downward never passes.
                    mLayoutParams?.y = restY + distanceY.toInt()
                    if (abs(distanceY) > ViewConfiguration.get(AppHelper.mContext).scaledTouchSlop && distanceY < 0 && (abs(
                            distanceY
                        ) > abs(distanceX))
                    ) {
                        mWindowManager.updateViewLayout(binding.root, mLayoutParams)
                        isMove = true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isMove) {
                        // A qualifying upward swipe counts as dismissal: the call is refused and
                        // the ringtone stops.
                        AvChatViewController.get().refuseCalling("video", hostUid, "default")
                        AVChatSoundPlayer.instance().stop()
                        clearData()
                    } else if (downX == event.rawX && downY == event.rawY) {
                        AvChatViewController.get()
                            .startAudioChatActivity(AppHelper.mContext, hostUid, toUid, createdFrom)
                        clearData()
                    }
                    isMove = false
                }
                else -> {
                }
            }
            false
        }
    }

    var sign: String? = null
    var isShow = false
    var avatar: String? = null
    var nickname: String? = null
    var gender: Int = 0
    var toUid: Long = 0
    var hostUid: Long = 0
    /**
     * Returns the shared instance so showFloat can be chained. The ringtone starts here, before
     * the banner is visible.
     */
    fun setData(
        avatar: String?,
        nickname: String?,
        sign: String?,
        gender: Int,
        hostUid: Long,
        toUid: Long,
        createdFrom: AvType,
    ): FloatCallingView {
        this.avatar = avatar
        this.nickname = nickname
        this.gender = gender
        this.toUid = toUid
        this.hostUid = hostUid
        this.createdFrom = createdFrom
        this.sign = sign
        AVChatSoundPlayer.instance().setStreamType(AudioManager.STREAM_MUSIC)
        AVChatSoundPlayer.instance()
            .play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING)

        return get()
    }

    /**
     * The window is closed before the caller fields are reset; cancelling showCreatJob stops a
     * pending retry from adding the view back.
     */
    fun clearData() {
        closeFloat()
        avatar = null
        toUid = 0
        hostUid = 0
        nickname = null
        gender = 0
        createdFrom = AvType.EMPTY
        showCreatJob?.cancel()
        AVChatSoundPlayer.instance().stop()
    }

    private var count: Int = 0
    private fun forEachShow(cxt: Activity?) {
        //等 Activity 窗口拿到 token 后再添加悬浮框，拿不到时最多重试 10 次
        if (cxt == null) return
        // Each retry calls forEachShow again, which launches a new coroutine and replaces
        // showCreatJob with it.
        showCreatJob = GlobalScope.launch(Dispatchers.Main) {
            // If the Activity is finishing, waits 100 ms and starts over with whichever Activity
            // is current. This path does not increment count.
            if (cxt.isFinishing) {
                async(Dispatchers.IO) {
                    delay(100)
                }.await()
                forEachShow(MyApplication.instance.mCurrentActivity)
                return@launch
            }
            // The decor view has no window token until the Activity's window is attached.
            val mToken = cxt.window?.decorView?.windowToken
            if (mToken != null) {
                mLayoutParams?.token = mToken
                binding.nickname.text = nickname
                binding.intro.text = sign
                binding.userGender.visibility =
                    if (gender == 2) View.VISIBLE else View.GONE
                ImageUtil.loadImage(binding.avatar, avatar, isCircle = true)
                // Errors from addView are swallowed here.
                runCatching {
                    mWindowManager.addView(binding.root, mLayoutParams)
                }
                isShow = true
            } else {
                // After the first failed check count is 1. On the tenth failure the coroutine
                // stops, after nine 500 ms waits (about 4.5 s).
                count += 1
                mLayoutParams?.token = null
                // count starts at 0 on each show, so every show gets its ten waits.
                if (count >= 10 || mLayoutParams == null) return@launch
                // The delay runs in a child coroutine and is awaited, so the retry below resumes
                // on the main thread.
                async(Dispatchers.IO) {
                    delay(500)
                }.await()
                forEachShow(cxt)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.refuse -> {
                // The call is refused with the controller first and then ended with the "refuse"
                // reason, before the banner is torn down.
                AvChatViewController.get().refuseCalling("video", hostUid, "default")

                AvChatViewController.get().refuseEnd("refuse")
                clearData()
            }
            R.id.receive ->
                PermissionUtils.requestPermissionAnchor {
                    createdFrom = AvType.FLOAT
                    AvChatViewController.get().nowAvStatus = AvStatus.ACCEPT
                    AvChatViewController.get()
                        .startAudioChatActivity(AppHelper.mContext, hostUid, toUid, createdFrom)
                    clearData()
                }

        }
    }

    companion object {
        fun get(): FloatCallingView {
            return Holder.instance
        }
    }

    /**
     * The instance is created on the first get(). Its init block needs AppHelper.mContext to be
     * usable by then.
     */
    private object Holder {
        val instance = FloatCallingView()
    }
}
