/*
 * Shows a small chat-room banner with an avatar, a nickname and three text parts over a looping
 * PAG animation that the hosting activity downloads. showAwardInfo stores the model, marks the
 * view busy and starts the download. On success the view fills its fields and slides in, and when
 * the slide-in ends a handler message queues the slide-out after the effect's display time. The
 * end of the slide-out posts a second message that resets the view. Any failure jumps straight to
 * the slide-out, and tapping the banner offers to enter the room named in the model.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.getDp
import com.landefen.utils.ext.toast
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomIslandSmallViewBinding
import com.landefen.vika.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.libpag.PAGFile
import org.libpag.PAGScaleMode

/**
 * 小岛
 */
class RoomIslandSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init and attached to this layout; clear still checks isInitialized before
     * touching it.
     */
    private lateinit var binding: RoomIslandSmallViewBinding

    /**
     * Banner model currently shown; the click listener reads it at tap time, so a tap always uses
     * the latest model.
     */
    private var mGiftModel: GiftLogData? = null

    /**
     * Holds the view only weakly and runs the hide and reset steps on the looper of the thread
     * that built the view.
     */
    private var mHandler: MyHandler? = null

    /**
     * Both animations are loaded on first use and reused for later showings.
     */
    private var mAnimIn: Animation? = null
    private var mAnimHide: Animation? = null

    /**
     * True from a valid showAwardInfo call until clear runs; only this class can change it.
     */
    var isAnimation = false
        private set

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomIslandSmallViewBinding.inflate(LayoutInflater.from(context), this, true)
        mHandler = MyHandler(this)
        // Caps the PAG width at 400dp and otherwise uses the screen width. For example, on a 900
        // px wide screen where 400dp is 1050 px, the width becomes 900; on a 1200 px screen it
        // becomes 1050.
        if (OtherUtils.getScreenWidth(context) < getDp(400f)) {
            val layoutParams = binding.pag.layoutParams
            layoutParams.width = OtherUtils.getScreenWidth(context)
            binding.pag.layoutParams = layoutParams
        } else {
            val layoutParams = binding.pag.layoutParams
            layoutParams.width = getDp(400f).roundToInt()
            binding.pag.layoutParams = layoutParams
        }
        binding.pag.setScaleMode(PAGScaleMode.Zoom)
        binding.roomClickView.setOnClickListener { doJump(mGiftModel) }

    }

    fun showAwardInfo(model: GiftLogData?) {
        // If user or effect is missing, the call does nothing, and neither the model nor
        // isAnimation changes.
        if (model?.data?.user == null || model.data?.effect == null) {
            return
        }
        val user = model.data?.user!!
        val effect = model.data?.effect!!
        isAnimation = true
        mGiftModel = model
        downLoadBackground(user, effect)
    }

    private fun downLoadBackground(
        user: GiftLogData.Data.User,
        effect: GiftLogData.Data.Effect
    ) {
        try {
            val fileUrl: String = AssetUrl.smallIsland()
            // 小岛
            if (context is BaseActivity) {
                (context as BaseActivity).downLoadFileViewModel.downLoadFile(fileUrl, fileUrl, FileUtils.getPagCacheDir(), false) {
                    when (it) {
                        is DownloadStatus.Done -> {
                            visibility = VISIBLE
                            ImageUtil.loadImage(binding.avatar, user.avatar, false, true)
                            binding.nickname.text = user.nickname
                            binding.prefixText.text = effect.prefix_text
                            binding.actionText.text = effect.action_text
                            binding.prizeText.text = effect.prize_text
                            // The receiver's own user gets self_time and everyone else gets
                            // all_time; a null time becomes 0, so the hide is queued as soon as
                            // the slide-in ends.
                            val time: Long? = if (user.uid == MMKVUtils.uid) {
                                effect.self_time
                            } else {
                                effect.all_time
                            }

                            // 启动动画
                            startAnimation(time ?: 0)
                            val pagFile = PAGFile.Load(it.file.absolutePath)
                            binding.pag.visibility = VISIBLE
                            binding.pag.composition = pagFile
                            // A repeat count of -1 loops the animation until clear removes the
                            // composition.
                            binding.pag.setRepeatCount(-1)
                            binding.pag.play()
                        }

                        is DownloadStatus.Error -> {
                            // A failed download still plays the hide animation, and its end resets
                            // the view.
                            mHandler?.sendEmptyMessage(MESSAGE_WHAT_START_HIDE)
                        }

                        else -> {

                        }
                    }
                }
            } else {
                mHandler?.sendEmptyMessage(MESSAGE_WHAT_START_HIDE)
            }
        } catch (e: Exception) {
            // An exception while starting the download also ends in the hide step, so isAnimation
            // does not stay true.
            e.printStackTrace()
            mHandler?.sendEmptyMessage(MESSAGE_WHAT_START_HIDE)
        }
    }

    /**
     * 动画弹入
     */
    private fun startAnimation(time: Long) {
        if (mAnimIn == null) {
            mAnimIn = AnimationUtils.loadAnimation(context, R.anim.anim_island_small_show)
        }
        // The listener is replaced on every showing so that the delay captures this showing's
        // time.
        mAnimIn?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The delay starts when the slide-in ends, so the banner stays on screen for the
                // slide-in length plus time.
                mHandler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_HIDE, time)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        this.startAnimation(mAnimIn)
    }

    private fun doJump(model: GiftLogData?) {
        val roomInfo = RoomManager.roomStateInfo
        if (model != null && roomInfo != null) {
            // A missing room gives an empty id. A match with the current room does nothing, and an
            // anchor only gets a toast instead of leaving.
            val targetRoomId = model.data?.room?.room_id ?: ""
            if (TextUtils.equals(roomInfo.id, targetRoomId.toString())) {
                return
            }

            if (RoomManager.isAnchor()) { // 如果是主播
                context.toast(resources.getString(R.string.toast_now_start_room))
                return
            }
            // The room is entered only after the user confirms in the dialog.
            PopConfirmView.getInstance()
                .setTitle(resources.getString(R.string.tips))
                .setText(resources.getString(R.string.whether_enter_this_room))
                .setYesClickListener { RoomHelper.enterRoom(context, targetRoomId.toString()) }
                .show(context)
        }
    }

    // 动画消失
    private fun hideAnimation() {
        if (mAnimHide == null) {
            mAnimHide = AnimationUtils.loadAnimation(context, R.anim.anim_island_small_hide)
            // This listener is set once because it depends on no per-showing value.
            mAnimHide?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    mHandler?.sendEmptyMessage(MESSAGE_WHAT_START_GONE)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        this.startAnimation(mAnimHide)
    }

    /**
     * Public reset that stops timers, animation and PAG playback, then hides the view.
     */
    fun rest() {
        clear()
        visibility = GONE
    }

    private fun clear() {
        // A null token removes every pending hide and reset message, so an old timer cannot hide a
        // newer banner.
        mHandler?.removeCallbacksAndMessages(null)
        if (this.animation != null) {
            this.animation!!.cancel()
            this.clearAnimation()
            this.animation = null
        }

        if (this::binding.isInitialized) {
            binding.pag.composition = null
            binding.pag.flush()
            binding.pag.visibility = GONE
        }
        isAnimation = false
    }

    /**
     * Resetting on detach stops playback and drops queued messages for a view that is no longer
     * shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.rest()
    }

    companion object {
        private const val TAG = "RoomIslandSmallView"
        /**
         * The codes order the sequence: hide plays the slide-out, and gone resets the view.
         */
        private const val MESSAGE_WHAT_START_HIDE = 1001
        private const val MESSAGE_WHAT_START_GONE = 1002
    }

    private class MyHandler(roomIslandSmallView: RoomIslandSmallView) :
        Handler() {
        /**
         * The weak reference lets a queued delayed message exist without keeping the view alive;
         * if the view is collected, the message is ignored.
         */
        private val mRoomIslandSmallView: WeakReference<RoomIslandSmallView?> = WeakReference(roomIslandSmallView)
        override fun handleMessage(msg: Message) {
            val roomIslandSmallView = mRoomIslandSmallView.get()
            if (null == roomIslandSmallView) {
                return
            }
            when (msg.what) {
                MESSAGE_WHAT_START_HIDE -> roomIslandSmallView.hideAnimation()
                MESSAGE_WHAT_START_GONE -> roomIslandSmallView.rest()
            }
        }
    }
}
