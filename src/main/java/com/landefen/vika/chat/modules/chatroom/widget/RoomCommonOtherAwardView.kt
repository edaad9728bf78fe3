/*
 * Shows a second award banner, with nickname, texts and prize picture but no avatar, level or
 * click handling. showAwardInfo fills the texts, refreshes the background and slides the banner
 * in. When the slide-in ends, a delayed MSG_HIDE on the weakly referencing MyHandler starts a 300
 * ms fade whose end calls reset. Unlike the other banner, every viewer gets the same display time,
 * effect.all_time. The EventBus subscription lasts from construction to detach and refreshes the
 * background on clean-status events.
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
import com.landefen.vika.databinding.RoomOtherAwardViewBinding
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomCommonOtherAwardView : ConstraintLayout {
    private lateinit var binding: RoomOtherAwardViewBinding
    private var translateAnimation: Animation? = null
    private var alphaAnimation: AlphaAnimation? = null
    private var hideDelay = 0L
    /**
     * Created in the constructor before initLayout and never replaced, so clear and the animation
     * listener can use it without null checks.
     */
    private val handler: MyHandler

    companion object{
        private const val MSG_HIDE = 1
    }

    private class MyHandler internal constructor(layout: RoomCommonOtherAwardView) :
        Handler() {
        /**
         * Weak reference, so a pending delayed hide does not keep a discarded view alive. If the
         * view is gone, the message is ignored.
         */
        private val wf: WeakReference<RoomCommonOtherAwardView> = WeakReference(layout)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val layout = wf.get() ?: return
            when (msg.what) {
                MSG_HIDE -> {
                    layout.hide()
                }
            }
        }

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        handler = MyHandler(this)
        initLayout(context)
    }


    private fun initLayout(context: Context) {
        binding =
            RoomOtherAwardViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun showAwardInfo(giftModel: GiftLogData) {
        // If any of data, user or effect is missing, the call returns before changing the current
        // display.
        val data = giftModel.data ?: return
        val user = data.user ?: return
        val effect = data.effect ?: return
        // Cancels the previous award's running animation and pending hide before showing the new
        // one.
        clear()
        binding.prefixText.text = effect.prefix_text
        binding.actionText.text = effect.action_text
        binding.prizeText.text = effect.prize_text
        binding.nickname.text = user.nickname
        ImageUtil.loadImage(
            binding.pic2,
            effect.prize_pic,
            false
        )
        show(effect)
        // The background is re-applied on every award, not only when a clean-status event arrives.
        setRoomCleanStatus()
    }

    private fun show(effect: GiftLogData.Data.Effect) {
        visibility = View.VISIBLE
        // The listener is created only once, so it reads the current delay from a field
        hideDelay = effect.all_time ?: 0L
        if (translateAnimation == null) {
            translateAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.anim_common_award_left_show
            )
            translateAnimation?.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // The delay starts when the slide-in ends, not when showAwardInfo was called.
                    handler.sendEmptyMessageDelayed(
                        MSG_HIDE, hideDelay
                    )
                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            })
        }
        startAnimation(translateAnimation)
    }

    private fun hide() {
        if (alphaAnimation == null) {
            // Fades from opaque to transparent in 300 ms, then reset sets the view to GONE.
            alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation?.duration = 300
            alphaAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    reset()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        startAnimation(alphaAnimation)
    }


    /**
     * Callable from outside to dismiss the banner at once. It also runs when the fade ends and on
     * detach.
     */
    fun reset() {
        clear()
        visibility = GONE
    }

    /**
     * 切换房间模式处理
     */
    private fun setRoomCleanStatus() {
        // The clean background needs both a live room and the stored clean mode flag. Otherwise
        // the regular background for this banner is used.
        if (RoomManager.isLiveRoom() && MMKVUtils.getRoomCleanMode()) {
            binding.awardBg.setImageResource(R.drawable.room_award_clean_bg)
        } else {
            binding.awardBg.setImageResource(R.drawable.room_other_award_bg)
        }
    }

    private fun clear() {
        OtherUtils.stopViewAnimation(this)
        // A null token clears every message and callback on this handler, so no MSG_HIDE can fire
        // later.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 切换房间模式监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) return
        // Exceptions, such as a "type" value that is not a String, are swallowed. Non-map events
        // are ignored.
        runCatching {
            if (event is HashMap<*, *>) {
                when (event["type"] as String?) {
                    "update_room_clean_status" -> {
                        setRoomCleanStatus()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // Called after unregistering and detaching, so a pending hide cannot run on the detached
        // view and the banner is left GONE.
        reset()
    }
}
