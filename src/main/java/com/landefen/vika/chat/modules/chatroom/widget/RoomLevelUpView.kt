/*
 * Shows chat-room level-up banners one at a time and queues any that arrive while one is on
 * screen. showLevelUp either starts a banner through setData or appends the entity to list while
 * isAnimation is true. When the show animation ends, a delayed message goes to MyHandler, which
 * runs hideAnimation; when that ends, rest resets the view and showNext polls the next queued
 * entity. The isAnimation flag is shared by all these steps and gates both queueing and dequeuing.
 * rest also runs on detach, so a pending hide never fires for a detached view.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomLiveUpEntity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomLevelUpBinding
import java.lang.ref.WeakReference
import java.util.LinkedList

class RoomLevelUpView : ConstraintLayout {
    companion object {
        /**
         * Only message code MyHandler handles; it is posted 3000 ms after the show animation ends
         * and removed by rest.
         */
        private const val MESSAGE_WHAT_START_HIDE = 1001
    }

    /**
     * Stays true from the start of a banner until rest runs; while true, new entities wait in list
     * rather than replacing the current banner.
     */
    var isAnimation = false
    private var mAnimationShow: Animation? = null
    private var mAnimationHide: Animation? = null
    private lateinit var binding: RoomLevelUpBinding
    private var handler: MyHandler? = null
    /**
     * FIFO queue: showLevelUp adds at the tail and showNext polls the head; rest does not clear
     * it.
     */
    private val list = LinkedList<RoomLiveUpEntity>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // The handler keeps only a weak reference to this view, so a pending delayed message does
        // not hold the view in memory.
        handler = MyHandler(this)
        binding = RoomLevelUpBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * If A and then B arrive back to back, A is shown at once and B is queued; after A's hide
     * animation ends, showNext displays B.
     */
    fun showLevelUp(roomLiveUpEntity: RoomLiveUpEntity) {
        if (isAnimation) {
            list.add(roomLiveUpEntity)
            return
        }
        isAnimation = true
        setData(roomLiveUpEntity)
    }

    private fun showNext() {
        // Also returns when a banner is already running, so only one entity is dequeued per hide
        // cycle.
        if (list.isEmpty() || isAnimation) return
        val roomLiveUpEntity = list.poll()
        if (roomLiveUpEntity != null) {
            isAnimation = true
            setData(roomLiveUpEntity)
        }
    }

    private fun setData(roomLiveUpEntity: RoomLiveUpEntity) {
        if (!this::binding.isInitialized) return
        visibility = VISIBLE
        val levelUpData = roomLiveUpEntity.liveUpData
        val user = levelUpData?.user
        // An entity without a user is not displayed; rest clears isAnimation and hides the view
        // instead.
        if (user != null) {
            binding.nickname.text = user.nickname
            // Only the type "live_level_up" gets the red styling and live levels; any other type,
            // including null, gets the blue styling and wealth levels.
            if (TextUtils.equals(roomLiveUpEntity.type, "live_level_up")) {
                binding.itemBg.setImageResource(R.drawable.anchor_live_up)
                ImageUtil.setWebp(binding.itemBg, AssetUrl.anchorLiveUp())
                binding.itemLineBg.setImageResource(R.drawable.shengjisaoguang_red)
                ImageUtil.setWebp(binding.itemLineBg, AssetUrl.anchorLiveUpLine())
                ImageUtil.loadImage(
                    binding.avatar,
                    user.avatar,
                    false,
                    true
                )
                binding.avatarBg.setImageResource(R.drawable.shengji_toushi_nv)
                // A null level becomes 0 for the badge only; the text lines below use the raw
                // fields.
                val liveLevel = user.live_level ?: 0
                UserUtils.userLiveLevel(binding.level, liveLevel)
                binding.levelText.setStroke(Color.parseColor("#E9415D"))
                binding.nickname.setStroke(Color.parseColor("#E9415D"))
                binding.icon1.setImageResource(R.drawable.shengji_star_red)
                binding.text1.text = user.income_name
                binding.levelFrom.text = "Lv " + user.prev_live_level
                binding.levelTo.text = "Lv " + user.live_level
                binding.levelToImage.setImageResource(R.drawable.shengji_jiantou_red)
            } else {
                binding.itemBg.setImageResource(R.drawable.me_live_up)
                ImageUtil.setWebp(binding.itemBg, AssetUrl.meLiveUp())
                binding.itemLineBg.setImageResource(R.drawable.shengjisaoguang_blue)
                ImageUtil.setWebp(binding.itemLineBg, AssetUrl.meLiveUpLine())
                ImageUtil.loadImage(
                    binding.avatar,
                    user.avatar,
                    false,
                    true
                )
                binding.avatarBg.setImageResource(R.drawable.shengji_toushi_nan)
                val wealthLevel = user.wealth_level ?: 0
                UserUtils.userLevel(binding.level, wealthLevel)
                binding.levelText.setStroke(Color.parseColor("#31789C"))
                binding.nickname.setStroke(Color.parseColor("#31789C"))
                binding.icon1.setImageResource(R.drawable.shengji_star_blue)
                binding.text1.text = resources.getString(R.string.user_level)
                binding.levelFrom.text = "Lv " + user.prev_wealth_level
                binding.levelTo.text = "Lv " + user.wealth_level
                binding.levelToImage.setImageResource(R.drawable.shengji_jiantou_blue)
            }
            // Loaded once and reused, so the listener is attached a single time and each show
            // posts exactly one hide message.
            if (mAnimationShow == null) {
                mAnimationShow =
                    AnimationUtils.loadAnimation(context, R.anim.anim_level_up_show).also {
                        it!!.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            override fun onAnimationEnd(animation: Animation) {
                                // Keep the banner on screen for a while before hiding it
                                handler!!.sendEmptyMessageDelayed(
                                    MESSAGE_WHAT_START_HIDE,
                                    3000
                                )
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                    }
            }
            // Restarts the animation on this whole view, not only on the child views set above.
            startAnimation(mAnimationShow)
        } else {
            rest()
        }
    }

    private fun hideAnimation() {
        // Created lazily because rest discards it after each cycle, so every hide gets a freshly
        // loaded animation and listener.
        if (mAnimationHide == null) {
            mAnimationHide = AnimationUtils.loadAnimation(context, R.anim.anim_level_up_hide)
            mAnimationHide!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // rest must run first: it sets isAnimation to false, which would otherwise
                    // make showNext return at once; setData then makes the view visible again.
                    rest()
                    showNext()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        startAnimation(mAnimationHide)
    }

    fun rest() {
        if (handler != null) {
            // A null token removes every pending message, which cancels a hide that is still
            // waiting.
            handler!!.removeCallbacksAndMessages(null)
        }
        if (mAnimationHide != null) {
            // Detaching the listener stops the old hide callback from calling rest and showNext a
            // second time.
            mAnimationHide!!.setAnimationListener(null)
            mAnimationHide = null
        }
        OtherUtils.stopViewAnimation(this)
        isAnimation = false
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any delayed hide and stops animations once the view leaves the window.
        rest()
    }

    /**
     * Runs on the looper of the thread that constructs the view, because Handler() is called
     * without a looper.
     */
    private class MyHandler(roomLevelUpView: RoomLevelUpView) : Handler() {
        private val mRoomLevelUpView: WeakReference<RoomLevelUpView> =
            WeakReference(roomLevelUpView)

        override fun handleMessage(msg: Message) {
            // If the view has already been garbage-collected, the message is dropped.
            val roomLevelUpView = mRoomLevelUpView.get()
                ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_HIDE -> roomLevelUpView.hideAnimation()
            }
        }
    }
}
