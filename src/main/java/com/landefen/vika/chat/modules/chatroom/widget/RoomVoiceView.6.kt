package com.landefen.vika.chat.modules.chatroom.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding
import java.lang.ref.WeakReference

class RoomVoiceView(context: Context, attrs: AttributeSet? = null):
    ConstraintLayout(context, attrs, R.attr.RoomVoiceStyle), View.OnLongClickListener {
    private var mMyHandler: MyHandler? = null
    private var seatScoreNumber = 0
    private var seatUserNumber = 0
    private var seatScoreSmall = 0f
    private var seatScoreBig = 0f
    private fun setSeatScore(masterSeat: TalkUserList.MasterSeatDataBean?) {
        // Totals are cleared first because updateSeatScore adds to them, so a second call would
        // otherwise double the counts.
        seatScoreNumber = 0
        seatUserNumber = 0
        seatScoreBig = 0f
        seatScoreSmall = 0f
        masterSeat?.let {
            // A uid of 0 marks an empty seat and is left out of the totals.
            if (masterSeat.uid != 0L) {
                masterSeat.user?.apply {
                    updateSeatScore(this)
                }
            }
        }
        // With no seat list the method returns early, so the anchor score view is not updated
        // either.
        val seatList = RoomManager.roomStateInfo?.talkUserList?.seat_list ?: return
        seatList.forEach { seat ->
            if (seat.uid != 0L) {
                seat.user?.apply {
                    updateSeatScore(this)
                }
            }
        }
        updateScoreView(binding.anchorScoreWebp, binding.anchorScore,
            masterSeat?.user?.seat_score ?: "")
    }

    lateinit var binding: VoiceRoomSeatViewBinding
    private var animatorSeatAnchor = AnimatorSet()
    private var animatorSeat1 = AnimatorSet()
    private var animatorSeat2 = AnimatorSet()
    private var animatorSeat3 = AnimatorSet()
    private var animatorSeat4 = AnimatorSet()
    private var animatorSeat5 = AnimatorSet()
    private var animatorSeat6 = AnimatorSet()
    private var animatorSeat7 = AnimatorSet()
    private var animatorSeat8 = AnimatorSet()
    fun showVideoView() {
        RoomManager.getNowFragment {
            if (it is VoiceRoomFragment) {
                it.roomVoiceVideoView
                visibility = View.GONE
                EventBusUtils.openVoiceVideo()
            }
        }
    }

    /**
     * 隐藏视频
     */
    fun hideVideoView() {
        RoomManager.roomStateInfo?.let {
            // The seat area stays hidden while a game URL or game id is set, even after the video
            // closes.
            visibility = if (!it.game_url.isNullOrEmpty() || it.room_sud_game_id != 0L) {
                View.GONE
            } else {
                View.VISIBLE
            }
            EventBusUtils.closeVoiceVideo()
        }
    }

    /**
     * 点击主持头像
     */
    fun clickAnchorAvatar() {
        RoomManager.roomStateInfo?.let {
            RoomHelper.showRoomUserCardDialog((it.id).toLong(), -1)
        }
    }

    /**
     * 点击标识
     */
    fun clickAnchorLabel() {
        if (context is BaseRoomActivity) {
            BaseRoomHelper.requestFavAnchor()
        }
    }

    /**
     * 签到
     */
    fun clickSign() {
        RoomManager.roomStateInfo?.let {
            RoomHelper.clickSign(
                context, RoomManager.isAnchor(), it.check_in_tips, it.id)
        }

    }

    private fun startRotateTogetherAnimation(viewList: Array<View?>, seat: Int) {
        // Guards kept for a context that is null, so the animators are never touched then.
        if (context == null) return
        val animatorSeat = getAnimatorSeat(seat) ?: return
        viewList.forEach { view ->
            if (view != null && !animatorSeat.isRunning && view.visibility == View.VISIBLE) {
                // Swinging between 15 and -15 degrees over 1000 ms, reversing forever, gives a
                // two-second rocking cycle until cancel.
                val animator = ObjectAnimator.ofFloat(view, "rotation", 15f, -15f)
                animator.duration = 1000
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
                animatorSeat.playTogether(animator)
            }
        }
        animatorSeat.start()
    }

    private fun stopTogetherAnimation(viewList: Array<View?>, seat: Int) {
        if (context == null) return
        val animatorSeat = getAnimatorSeat(seat) ?: return
        // The rotation is only reset when the set was running, so views of a seat that never
        // animated keep their current angle.
        if (animatorSeat.isRunning) {
            animatorSeat.cancel()
            viewList.forEach { view ->
                view?.rotation = 0f
            }
        }
    }

    private fun getAnimatorSeat(seat: Int): AnimatorSet? {
        // Seat -1 is the anchor and 1 to 8 are the guest seats; any other index gives null, and
        // callers then do nothing.
        return when (seat) {
            -1 -> animatorSeatAnchor
            1 -> animatorSeat1
            2 -> animatorSeat2
            3 -> animatorSeat3
            4 -> animatorSeat4
            5 -> animatorSeat5
            6 -> animatorSeat6
            7 -> animatorSeat7
            8 -> animatorSeat8
            else -> null
        }
    }

    private fun startAlphaAnimation(view: View?) {
        if (view == null || context == null) return
        // A view that already has an animation attached is left alone, so the fade is not
        // restarted on every volume report.
        if (view.animation == null) {
            AnimationUtils.loadAnimation(context,
                R.anim.anim_red_seat_show)?.let {
                view.startAnimation(it)
            }
        }
    }

    private fun removeSeat(seat: Int) {
        getSeatView(seat).apply {
            clearAvatarFrameWebp(seatScoreWebp)
            micClose.visibility = View.GONE
            micCloseBg.visibility = View.GONE
            volumeClose.visibility = View.GONE
            noble.setImageDrawable(null)
            noble.visibility = View.GONE
            noble.tag = ""
            avatar.visibility = View.GONE
            avatar.tag = ""
            avatarBg.visibility = View.GONE
            nickname.text = ""
            nickname.setCompoundDrawables(null, null, null, null)
            seatBg.visibility = View.VISIBLE
            seatBg.setImageResource(R.drawable.icon_yyl_add)
            micAnimBg.visibility = View.GONE
            updateSeatSizeSmall(seat)
            stopTogetherAnimation(arrayOf(avatar, avatarFrame, seatWard, seatFrame, seatScoreWebp), seat)
            OtherUtils.stopViewAnimation(redAnimBg)
            // The seat's pending stop timer is dropped so it can't fire on a seat that has just
            // been emptied.
            mMyHandler?.removeMessages(100 + seat)
            redAnimBg.visibility = View.GONE

            seatScoreWebp.tag = ""
            seatScoreWebp.visibility = View.GONE
            seatScore.visibility = View.GONE

            motion.reset(false)

            seatWard.tag = ""
            RoomHelper.updateAvatarBg(
                0, null, null, seatWard, avatarFrame, null
            )
        }
    }

    private fun updateSeatVolume(tsUid: Long, volume: Int) {
        RoomManager.roomStateInfo?.let {
            val talkUserList = it.talkUserList ?: return
            if (it.id.toLong() == tsUid) {
                // The volume is forced to 0 when the local user is the anchor with the mic off, or
                // the anchor is in the muted list, so a muted anchor never shows the speaking
                // animation.
                val res = if(MMKVUtils.getUid() == tsUid && !it.isMicOn ||
                    it.muteAudioUser.contains(tsUid)){
                    0
                }else{
                    volume
                }
                if (res > 0) {
                    updateAnchorSeatSizeBig()
                    binding.anchorAvatarBg.visibility = View.GONE
                    binding.anchorAnimBg.visibility = View.VISIBLE
                    binding.anchorRedAnimBg.visibility = View.VISIBLE
                    startRotateTogetherAnimation(
                        arrayOf(
                            binding.anchorAvatar, binding.anchorAvatarFrame, binding.anchorRedAnimBg, binding.anchorScoreWebp,
                        ), -1
                    )
                    // Each volume report above zero restarts a 2000 ms timer, so the anchor
                    // animation only stops after two seconds with no louder report or when a zero
                    // volume arrives.
                    mMyHandler?.removeMessages(99)
                    mMyHandler?.sendEmptyMessageDelayed(99, 2000)
                } else {
                    closeAnchorAnimation()
                }
            } else {
                talkUserList.seat_list.forEach { seat ->
                    if (tsUid == seat.uid) {
                        val index = seat.seat
                        // A seat counts as silent when the seat is muted, when it is the local
                        // user with the mic off, or when the user is in the muted list, whatever
                        // volume was reported.
                        val res = if (seat.mute == 1 || (tsUid == MMKVUtils.getUid() && !it.isMicOn) || it.muteAudioUser.contains(tsUid)){
                            0
                        }else{
                            volume
                        }
                        val seatView = getSeatView(index)
                        if (res > 0) {
                            updateSeatSizeBig(index)
                            seatView.avatarBg.visibility = View.GONE
                            // The mic ring is hidden only when a frame is visible and the seat is
                            // a ward mic, so it doesn't draw over the frame.
                            seatView.micAnimBg.visibility = if(seatView.avatarFrame.visibility!=View.VISIBLE || !seat.isWardMic()) View.VISIBLE else View.GONE
                            seatView.redAnimBg.visibility = View.VISIBLE
                            startRotateTogetherAnimation(
                                arrayOf(seatView.avatar, seatView.avatarFrame, seatView.seatWard, seatView.seatFrame, seatView.seatScoreWebp), index
                            )
                            startAlphaAnimation(seatView.redAnimBg)
                            // Removing the pending message before resending keeps one timer per
                            // seat, so the animation ends two seconds after the latest report, not
                            // the first.
                            mMyHandler?.removeMessages(100 + index)
                            mMyHandler?.sendEmptyMessageDelayed(100 + index, 2000)
                        } else {
                            closeAnimation(index)
                        }
                        // Only the first seat matching the uid is updated, and the return leaves
                        // the whole let block.
                        return@let
                    }
                }
            }
        }
    }

    private fun closeAnimation(seat: Int) {
        val seatView = getSeatView(seat)

        mMyHandler?.removeMessages(100 + seat)
        updateSeatSizeSmall(seat)
        // The plain avatar background comes back only when no ward, avatar frame or seat frame is
        // showing.
        seatView.avatarBg.visibility = if(seatView.seatWard.visibility==View.VISIBLE || seatView.avatarFrame.visibility==View.VISIBLE || seatView.seatFrame.visibility==View.VISIBLE) View.GONE else View.VISIBLE
        seatView.micAnimBg.visibility = View.GONE
        seatView.redAnimBg.visibility = View.GONE
        OtherUtils.stopViewAnimation(seatView.redAnimBg)

        stopTogetherAnimation(
            arrayOf(
                seatView.avatar, seatView.avatarFrame, seatView.seatWard, seatView.seatFrame , seatView.seatScoreWebp
            ), seat
        )
    }

    private fun closeAnchorAnimation() {
        mMyHandler?.removeMessages(99)
        updateAnchorSeatSizeSmall()
        binding.anchorAnimBg.visibility = View.GONE
        binding.anchorRedAnimBg.visibility = View.GONE
        // The anchor background reappears only when no avatar frame covers the anchor.
        binding.anchorAvatarBg.visibility = if (binding.anchorAvatarFrame.visibility != View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        stopTogetherAnimation(
            arrayOf(binding.anchorAvatar, binding.anchorAvatarFrame, binding.anchorRedAnimBg, binding.anchorScoreWebp), -1
        )
    }

    /**
     * The view is held through a weak reference so pending delayed messages don't keep a detached
     * view alive.
     */
    private class MyHandler(view: RoomVoiceView) : Handler() {
        private val mWeakReference: WeakReference<RoomVoiceView> = WeakReference(view)
        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun handleMessage(msg: Message) {
            mWeakReference.get()?.apply {
                // 100 + seat ends a seat's speaking animation, 99 ends the anchor's
                if (msg.what >= 100) {
                    closeAnimation(msg.what - 100)
                } else  {
                    when (msg.what) {
                        99 -> closeAnchorAnimation()
                    }
                }
            }
        }


    }
}
