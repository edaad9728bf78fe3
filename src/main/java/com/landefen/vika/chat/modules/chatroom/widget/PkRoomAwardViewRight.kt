/*
 * Shows a gift-award banner that slides in, stays for a set time and then fades out and hides
 * itself. showAwardInfo fills the texts and the prize image, then show starts the slide-in
 * animation. When the slide-in ends, a delayed MSG_HIDE is posted to MyHandler, which calls hide
 * for a 300 ms fade, and the fade's end calls reset. The view registers with EventBus when it is
 * inflated and reloads its background when a room clean-mode update arrives. It unregisters when
 * detached from the window.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomPkAwardViewRightBinding
import java.lang.ref.WeakReference
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 打开礼物ui
 */
class PkRoomAwardViewRight : ConstraintLayout {
    companion object {
        /**
         * The only message code MyHandler acts on; it starts the fade-out.
         */
        private const val MSG_HIDE = 1
    }

    /**
     * MyHandler keeps only a weak reference, so a hide still queued after this view is collected
     * is dropped.
     */
    private var handler = MyHandler(this)

    private lateinit var binding: RoomPkAwardViewRightBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
    /**
     * The two shorter constructors chain here, so inflation and EventBus registration run once
     * whichever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding =
            RoomPkAwardViewRightBinding.inflate(LayoutInflater.from(context), this, true)

        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault()
                .register(this)
        }
        setRoomCleanStatus()
    }

    fun showAwardInfo(giftModel: GiftLogData?) {
        // With no effect or no user the call changes nothing, and any banner already showing keeps
        // running.
        if (giftModel?.data?.effect == null || giftModel.data?.user == null) {
            return
        }
        // Stops the previous slide-in and drops its queued hide, so an earlier banner's timer
        // cannot cut this one short.
        clear()

        binding.prefixText.text = giftModel.data!!.effect!!.prefix_text
        binding.actionText.text = giftModel.data!!.effect!!.action_text
        binding.prizeText.text = giftModel.data!!.effect!!.prize_text
        binding.nickname.text = giftModel.data!!.user!!.nickname
        ImageUtil.loadImage(binding.pic2, giftModel.data!!.effect!!.prize_pic, false)   //礼物icon

        // The stay time depends on the viewer: if self_time is 5000 and all_time is 3000, the
        // sender sees the banner for 5000 ms and others for 3000 ms; a null time becomes 0, so the
        // fade is queued as soon as the slide-in ends.
        var time = if (giftModel.data!!.user!!.uid == MMKVUtils.uid) {
            giftModel.data!!.effect!!.self_time ?: 0
        } else {
            giftModel.data!!.effect!!.all_time ?: 0
        }

        show(time)
    }

    private var translateAnimation: Animation? = null
    private var alphaAnimation: AlphaAnimation? = null
    // 当前展示结束后的停留时长，动画监听器只创建一次，需每次更新
    private var hideDelay: Long = 0

    private fun show(time: Long) {
        visibility = VISIBLE
        hideDelay = time
        // The animation and its listener are built once and reused by later calls.
        if (translateAnimation == null) {
            translateAnimation = AnimationUtils.loadAnimation(
                context, R.anim.anim_common_award_right_show
            )
            translateAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // 动画开始执行
                }

                // Reads hideDelay when the animation ends, so the delay from the latest show call
                // is used.
                override fun onAnimationEnd(animation: Animation) {
                    // 动画执行完毕
                    handler.sendEmptyMessageDelayed(MSG_HIDE, hideDelay)
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // 动画重复执行
                }
            })
        }
        startAnimation(translateAnimation)
    }

    //设置房间是否为清屏模式
    private fun setRoomCleanStatus() {
        // Outside a live room the background is left as the layout sets it.
        if (RoomManager.isLiveRoom()) {
            if (MMKVUtils.getRoomCleanMode()) {
                binding.awardBg.setImageResource(R.drawable.room_award_clean_right_bg)
            } else {
                binding.awardBg.setImageResource(R.drawable.room_other_award_right_bg)
            }
        }
    }

    /**
     * Fades from fully opaque to transparent over 300 ms; the animation is built once, and its end
     * hands off to reset.
     */
    private fun hide() {
        if (alphaAnimation == null) {
            val duration: Long = 300
            alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation!!.duration = duration

            alphaAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // 动画开始执行
                }

                override fun onAnimationEnd(animation: Animation) {
                    // 动画执行完毕

                    reset()
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // 动画重复执行
                }
            })
        }
        startAnimation(alphaAnimation)
    }

    /**
     * Also runs on detach, so a view that leaves the window ends hidden with nothing queued.
     */
    fun reset() {
        clear()
        visibility = GONE
    }

    private fun clear() {
        // Stopping the slide-in runs its end listener, which queues a hide, so the queue is
        // cleared after it.
        OtherUtils.stopViewAnimation(this)
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        try {
            // Only map events whose "type" is "update_room_clean_status" have an effect; other
            // events are ignored and any error is swallowed.
            if (event is HashMap<*, *>) {
                if (event["type"] as? String? == "update_room_clean_status") {
                    setRoomCleanStatus()
                }
            }
        } catch (e: Throwable) {

        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // Runs after unregistering, so no later clean-mode event reaches the detached view.
        reset()
    }

    private class MyHandler(layout: PkRoomAwardViewRight) : Handler() {
        private val wf: WeakReference<PkRoomAwardViewRight> = WeakReference(layout)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view: PkRoomAwardViewRight? = wf.get()
            if (view == null) {
                return
            }
            when (msg.what) {
                MSG_HIDE -> {
                    view.hide()
                }

                else -> {

                }
            }
        }
    }

}
