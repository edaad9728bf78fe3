/*
 * Shows a one-line award banner. showAwardInfo fills the avatar, wealth level, nickname, texts and
 * prize picture from a GiftLogData, then plays a slide-in animation. When the slide-in ends, a
 * delayed MSG_HIDE on MyHandler starts a 300 ms fade-out, and the end of the fade calls reset,
 * which hides the view. The hide delay is stored in hideDelay because the listeners are built once
 * and reused for every award. The view subscribes to EventBus from construction until it is
 * detached, and swaps its background when the room clean status changes.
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
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomCommonAwardViewBinding
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomCommonAwardView : ConstraintLayout {
    private lateinit var binding: RoomCommonAwardViewBinding
    /**
     * Last award shown. The avatar click reads it to find the user to open. It stays null until
     * the first accepted showAwardInfo, and reset does not clear it.
     */
    private var mGiftModel: GiftLogData? = null
    private var translateAnimation: Animation? = null
    private var alphaAnimation: AlphaAnimation? = null
    /**
     * Milliseconds passed to sendEmptyMessageDelayed. show writes it before each animation start.
     */
    private var hideDelay = 0L

    private var mMyHandler: MyHandler? = null

    companion object {
        private const val MSG_HIDE = 1
    }

    /**
     * Holds the view only weakly, so a pending delayed hide does not keep a discarded view alive.
     * If the view is already gone, the message is dropped. The no-argument Handler uses the looper
     * of the thread that runs the constructor.
     */
    private class MyHandler(roomCommonAwardView: RoomCommonAwardView) : Handler() {
        private val mRoomCommonAwardView: WeakReference<RoomCommonAwardView> =
            WeakReference(roomCommonAwardView)

        override fun handleMessage(msg: Message) {
            val roomCommonAwardView = mRoomCommonAwardView.get() ?: return
            when (msg.what) {
                MSG_HIDE -> {
                    roomCommonAwardView.hide()
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        mMyHandler = MyHandler(this)

        binding = RoomCommonAwardViewBinding.inflate(LayoutInflater.from(context), this, true)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //点击头像
        binding.itemAvatar.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                // Clicks do nothing until an award carrying a user uid has been shown.
                val uid = mGiftModel?.data?.user?.uid ?: return
                RoomHelper.showRoomUserCardDialog(uid)
            }
        })
        setRoomCleanStatus()
    }

    fun showAwardInfo(giftModel: GiftLogData) {
        // If user or effect is missing, the call returns before touching whatever is currently
        // displayed.
        val user = giftModel.data?.user ?: return
        val effect = giftModel.data?.effect ?: return
        // Stops the running animation and cancels any pending hide, so an earlier award's timer
        // cannot cut the new one short.
        clear()
        mGiftModel = giftModel
        ImageUtil.loadImage(binding.itemAvatar, user.avatar, false, true)
        // A missing wealth level is shown as level 0.
        val level = user.wealth_level ?: 0
        binding.itemPrefixText.text = effect.prefix_text + "  "
        UserUtils.userLevel(binding.itemLevel, level)
        binding.itemNickname.text = user.nickname
        binding.itemActionText.text = effect.action_text
        binding.itemPrizeText.text = effect.prize_text
        binding.itemGiftImage.setImageURI(OtherUtils.getFileDomainUrl(effect.prize_pic))
        // The awarded user viewing their own award gets self_time; everyone else gets room_time.
        // If the chosen value is null, the delay is 0, so the fade starts right after the
        // slide-in.
        val showTime = if (user.uid == MMKVUtils.getUid()) {
            effect.self_time
        } else {
            effect.room_time
        }
        show(showTime ?: 0)
    }

    private fun show(hideTime: Long) {
        visibility = View.VISIBLE
        // The listener is created only once, so it reads the current delay from a field
        hideDelay = hideTime
        if (translateAnimation == null) {
            translateAnimation =
                AnimationUtils.loadAnimation(context, R.anim.anim_common_award_show)
            translateAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // The delay counts from the end of the slide-in, not from showAwardInfo. For
                    // example, room_time 3000 keeps the banner fully shown 3000 ms after it lands,
                    // then the 300 ms fade runs.
                    mMyHandler?.sendEmptyMessageDelayed(MSG_HIDE, hideDelay)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        startAnimation(translateAnimation)
    }

    private fun hide() {
        if (alphaAnimation == null) {
            // Fades from opaque to transparent. When the fade ends, reset sets the view to GONE.
            alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation?.duration = 300L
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
    private fun setRoomCleanStatus() {
        // The clean background is used only when both checks pass: the room is a live room and the
        // stored clean mode flag is on.
        if (RoomManager.isLiveRoom() && MMKVUtils.getRoomCleanMode()) {
            binding.itemBg.setImageResource(R.drawable.room_award_clean_bg)
        } else {
            binding.itemBg.setImageResource(R.drawable.room_award_bg)
        }
    }
    /**
     * Public, so callers can dismiss the banner at once. It also runs at the end of the fade and
     * on detach.
     */
    fun reset() {
        clear()
        visibility = View.GONE
    }

    private fun clear() {
        OtherUtils.stopViewAnimation(this)
        // A null token removes every message and callback on this handler, including a pending
        // MSG_HIDE.
        mMyHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 切换房间模式监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) return
        // Any exception, such as a non-String "type" value failing the cast, is swallowed. Events
        // that are not maps are ignored.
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
        // Runs after unregistering, so a pending hide message is dropped and the view is left
        // GONE.
        reset()
    }
}
