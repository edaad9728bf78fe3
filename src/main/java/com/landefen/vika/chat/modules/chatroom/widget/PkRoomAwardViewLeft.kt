/*
 * Shows one gift award banner at a time. showAwardInfo fills in the texts and prize image and
 * slides the view in. After the entry animation, a handler message waits for the chosen delay,
 * then starts a 300 ms fade-out whose end sets the view to GONE. A new award or reset first stops
 * any running animation and drops queued messages, so only the latest award's timing applies. The
 * view registers on EventBus at creation to switch its background when the room clean mode
 * changes, and unregisters and resets on detach.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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
import com.landefen.vika.databinding.RoomPkAwardViewLeftBinding
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description:PK 房间中间礼物展示
 **/
class PkRoomAwardViewLeft @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val MSG_HIDE = 1
    }

    private lateinit var binding: RoomPkAwardViewLeftBinding
    private var translateAnimation: Animation? = null
    private var alphaAnimation: AlphaAnimation? = null
    /**
     * Holds the view weakly; its only message is MSG_HIDE, which starts the fade-out.
     */
    private var handler: MyHandler? = MyHandler(this)
    // 当前展示的停留时长,供复用的动画监听读取
    private var hideDelay = 0L

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomPkAwardViewLeftBinding.inflate(LayoutInflater.from(context), this, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The background is set once here and again on each clean-status event.
        setRoomCleanStatus()
    }

    fun showAwardInfo(giftModel: GiftLogData?) {
        giftModel ?: return
        val effect = giftModel.data?.effect ?: return
        // An award missing its effect or user is ignored, and the banner already on screen stays
        // as it is.
        val user = giftModel.data.user ?: return

        clear()
        binding.prefixText.text = effect.prefix_text
        binding.actionText.text = effect.action_text
        binding.prizeText.text = effect.prize_text
        binding.nickname.text = user.nickname
        ImageUtil.loadImage(binding.pic2, effect.prize_pic, false)
        // The sender sees the banner for self_time when their uid matches the stored uid, and
        // everyone else for all_time. A missing value becomes 0, so the fade starts right after
        // the slide-in.
        show(if (user.uid == MMKVUtils.uid) effect.self_time ?: 0 else effect.all_time ?: 0)
    }

    private fun show(time: Long) {
        hideDelay = time
        visibility = View.VISIBLE
        // Loaded lazily once; the end listener posts MSG_HIDE, so the display time counts from the
        // end of the slide-in, not from this call.
        if (translateAnimation == null) {
            translateAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.anim_common_award_left_show
            )
            translateAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation) {}
                override fun onAnimationEnd(anim: Animation) {
                    handler?.sendEmptyMessageDelayed(MSG_HIDE, hideDelay)
                }

                override fun onAnimationRepeat(anim: Animation) {}
            })
        }
        startAnimation(translateAnimation)
    }

    /**根据房间是否是清屏模式设置礼物轮播背景样式**/
    private fun setRoomCleanStatus() {
        // Outside a live room, the background from the layout is left unchanged.
        if (RoomManager.isLiveRoom()) {
            val isClean = MMKVUtils.roomCleanMode
            if (isClean) {
                binding.awardBg.setImageResource(R.drawable.room_award_clean_bg)
            } else {
                binding.awardBg.setImageResource(R.drawable.room_other_award_bg)
            }
        }
    }

    private fun hide() {
        // Fades from opaque to transparent in 300 ms; its end calls reset, which makes the view
        // GONE and clears any leftover messages.
        if (alphaAnimation == null) {
            alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation?.duration = 300
            alphaAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation) {}
                override fun onAnimationEnd(anim: Animation) {
                    reset()
                }

                override fun onAnimationRepeat(anim: Animation) {}
            })
        }
        startAnimation(alphaAnimation)
    }

    fun reset() {
        clear()
        // GONE rather than INVISIBLE, so the hidden banner also gives up its layout space.
        visibility = View.GONE
    }

    private fun clear() {
        // Stopping the entry animation runs its end listener, which queues a hide, so the queue is
        // cleared after it.
        OtherUtils.stopViewAnimation(this)
        handler?.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventBusData: Any?) {
        if (eventBusData == null) return
        // runCatching swallows failures such as the ClassCastException thrown when the map's type
        // value is not a String.
        runCatching {
            when (eventBusData) {
                //房间是否为清除模式更新
                is HashMap<*, *> -> if ((eventBusData["type"] as String?) ==
                    "update_room_clean_status"
                ) setRoomCleanStatus()
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // Resetting after super stops animations and drops a queued MSG_HIDE, so no fade starts on
        // a detached view.
        reset()
    }

    private class MyHandler(layout: PkRoomAwardViewLeft) : Handler() {
        private var wf: WeakReference<PkRoomAwardViewLeft> = WeakReference(layout)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            wf.get() ?: return
            // A message that arrives after the view is collected does nothing.
            if (msg.what == MSG_HIDE) wf.get()?.hide()
        }
    }
}
