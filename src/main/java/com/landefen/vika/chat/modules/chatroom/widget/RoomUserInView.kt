/*
 * Shows one ordinary room-entry banner. startEnterAnim marks the view busy, fills in the avatar,
 * level, name and text, and plays the show animation. When that ends, a handler message starts the
 * hide animation 2000 ms later. When the hide ends, rest sets isAnimation to false and hides the
 * view, then EventBusUtils.showNextRoomUserIn is called. The isAnimation flag is what
 * RoomUserInContainerView reads to decide whether this slot is free. rest also runs on
 * "clear_room_cache" and on detach, cancelling pending messages and the running animation.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomUserInBinding
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间入仓
 */
class RoomUserInView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    private lateinit var binding: RoomUserInBinding
    private var mAnimationShow: Animation? = null
    private var mAnimationHide: Animation? = null
    private var handler: MyHandler? = null
    var isAnimation = false //是否正在有动画

    private fun initLayout(context: Context) {
        // The handler is created before anything else, so the handler!! in the show listener
        // cannot see null.
        handler = MyHandler(this)
        binding = RoomUserInBinding.inflate(LayoutInflater.from(context), this, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.avatarBg.background = ImageUtil.createCircleBackground("7FFFFFFF")

        val params = binding.roomBg.layoutParams as LayoutParams
        // The banner's bottom margin is one third of the screen height plus dpToPx(30); e.g. a
        // screen height of 1920 gives 640 plus that value.
        params.bottomMargin = OtherUtils.getScreenHeight(context) / 3 + OtherUtils.dpToPx(30)
        binding.roomBg.layoutParams = params
    }

    fun startEnterAnim(entity: RoomInEntity?) {
        entity ?: return
        // The busy flag is set before setData, so the slot counts as taken even if setData returns
        // early.
        isAnimation = true
        setData(entity)
    }

    private fun setData(entity: RoomInEntity?) {
        entity ?: return
        // This guards against binding not yet being assigned.
        if (!this::binding.isInitialized) return
        // The view is made visible again here because rest leaves it GONE.
        visibility = VISIBLE
        binding.descirble.text = entity.content
        ImageUtil.loadImage(binding.avatar, entity.avatar, isCircle = true)
        UserUtils.userLevel(binding.level, entity.wealth_level)
        binding.nickname.text = entity.senderName
        binding.nickname.setTextColor(context.resources.getColor(R.color.white))
        // The show animation and its listener are built once and reused for later entries.
        if (mAnimationShow == null) {
            mAnimationShow = AnimationUtils.loadAnimation(context, R.anim.anim_user_in_show)
            mAnimationShow?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    handler!!.sendEmptyMessageDelayed(MESSAGE_WHAT_START_HIDE, 2000)
                }
            })
        }
        startAnimation(mAnimationShow)
    }

    private fun startExitAnim() {
        if (mAnimationHide == null) {
            mAnimationHide = AnimationUtils.loadAnimation(context, R.anim.anim_user_in_hide)
            mAnimationHide?.interpolator = DecelerateInterpolator()
            mAnimationHide?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                // rest runs before the next-entry call so that isAnimation is already false when
                // the container checks for a free slot.
                override fun onAnimationEnd(animation: Animation) {
                    rest()
                    EventBusUtils.showNextRoomUserIn()
                }
            })
        }
        startAnimation(mAnimationHide)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        event ?: return
        try {
            if (event is HashMap<*, *>) {
                // A non-String "type" throws on the cast; the exception is caught and printed.
                if (event["type"] as String? == "clear_room_cache") {
                    rest()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // A pending hide message or running animation is dropped, so the view ends GONE and not
        // busy.
        rest()
    }

    fun rest() {
        // A null token removes every pending message, so a scheduled hide does not fire after a
        // reset.
        handler?.removeCallbacksAndMessages(null)
        // animation is the View's current animation; it is cancelled and cleared so no end
        // callback restarts the cycle.
        if (animation != null) {
            animation.cancel()
            clearAnimation()
            animation = null
        }
        isAnimation = false
        visibility = View.GONE
    }

    /**
     * Holding the view through a WeakReference keeps a delayed message from keeping a detached
     * view alive. Handler() binds to the looper of the constructing thread.
     */
    private class MyHandler internal constructor(roomUserInView: RoomUserInView) : Handler() {
        private val mRoomUserInView: WeakReference<RoomUserInView>
        override fun handleMessage(msg: Message) {
            val roomUserInView = mRoomUserInView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_HIDE -> {
                    roomUserInView.startExitAnim()
                }
                MESSAGE_WHAT_PET_MAX_REQUEST -> {
                    // This message refills the banner and replays the show animation without
                    // setting isAnimation.
                    if (msg.obj is RoomInEntity) {
                        roomUserInView.setData(msg.obj as RoomInEntity)
                    }
                }
            }
        }

        init {
            this.mRoomUserInView = WeakReference(roomUserInView)
        }
    }

    companion object {
        private const val MESSAGE_WHAT_START_HIDE = 1001
        private const val MESSAGE_WHAT_PET_MAX_REQUEST = 1002
    }
}
