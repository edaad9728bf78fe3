package com.landefen.vika.chat.modules.chatroom.widget

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.module.ChatRoomMemberList
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding

class RoomVoiceView : ConstraintLayout,
    View.OnLongClickListener {

    private val doubleClickListener: DoubleClickListener

    private lateinit var binding: VoiceRoomSeatViewBinding

    private var chatRoomMemberList: ChatRoomMemberList? = null

    private var energyBall: RoomEnergyBallView? = null

    private fun updateNotice() {
        // Room state can arrive before the binding is inflated, so the update is skipped until
        // then.
        if (!::binding.isInitialized) return
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val text = roomStateInfo.room_notice
        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        // The room owner and admins always see the notice, with a prompt when it is empty
        if (TextUtils.equals(MMKVUtils.getUid().toString(), roomStateInfo.id) || isAdmin) {
            binding.notice.visibility = View.VISIBLE
            // This assumes room_notice is non-null; a null notice throws here.
            if (text!!.isEmpty()) {
                binding.notice.text = resources.getString(R.string.set_topic)
                if (binding.notice.ellipsize != null) {
                    binding.notice.ellipsize = null
                }
                binding.notice.isSelected = false

                val layoutParams = binding.notice.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

            } else {
                val layoutParams = binding.notice.layoutParams
                // Notices longer than 7 characters get a fixed 100dp width so the marquee scrolls
                // inside it; shorter ones wrap their content.
                if (text.length > 7) {
                    layoutParams.width = OtherUtils.dpToPx(100)
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.notice.text = text
                // A marquee only scrolls while the TextView is selected, so ellipsize and
                // isSelected are set together.
                binding.notice.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.notice.isSelected = true
            }
        } else {
            if (text!!.isEmpty()) {
                binding.notice.visibility = View.GONE
                if (binding.notice.ellipsize != null) {
                    binding.notice.ellipsize = null
                }
                binding.notice.isSelected = false
            } else {

                val layoutParams = binding.notice.layoutParams
                if (text.length > 7) {
                    layoutParams.width = OtherUtils.dpToPx(100)
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                binding.notice.visibility = View.VISIBLE
                binding.notice.text = text
                binding.notice.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.notice.isSelected = true
            }
        }
    }

    private fun updateBall() {
        val info = RoomManager.getRoomStateInfo() ?: return
        val ballPercent = info.ball_percent
        // A zero percent only updates a ball that already exists; any other value goes through
        // getRoomEnergyBallView(), which may create it.
        if (ballPercent.toInt() == 0) {
            energyBall?.setProgress(info.ball_percent.toInt(), info.ball_pic)
        } else {
            getRoomEnergyBallView()?.setProgress(info.ball_percent.toInt(), info.ball_pic)
        }
    }

    private fun updateMusic() {
        val info = RoomManager.getRoomStateInfo() ?: return
        if (chatRoomMemberList != null) {
            if (TextUtils.isEmpty(chatRoomMemberList!!.room_music)) {
                // Anchors, or rooms created in "talk" mode, get the play prompt only when
                // show_music is 1; other non-anchors get the choose prompt when paid music is
                // shown.
                if ((RoomManager.isAnchor() || info.roomCreateInAction == "talk") && info.user.show_music == 1) {
                    binding.musicName.visibility = View.VISIBLE
                    binding.musicName.text = resources.getString(R.string.play_music)
                } else if (!RoomManager.isAnchor() && info.isShow_music_pay) {
                    binding.musicName.visibility = View.VISIBLE
                    binding.musicName.text = resources.getString(R.string.choose_music)
                } else {
                    binding.musicName.visibility = View.GONE
                    binding.musicName.text = ""
                }
                // With no track playing, the marquee is turned off so the prompt text sits still.
                if (binding.musicName.ellipsize != null) {
                    binding.musicName.ellipsize = null
                    binding.musicName.isSelected = false
                }
            } else {
                binding.musicName.visibility = View.VISIBLE
                // The text is reset only when the track changes, so the marquee does not restart
                // on every state refresh.
                if (!TextUtils.equals(chatRoomMemberList!!.room_music, binding.musicName.text)) {
                    binding.musicName.ellipsize = TextUtils.TruncateAt.MARQUEE
                    binding.musicName.isSelected = true
                    binding.musicName.text = chatRoomMemberList!!.room_music
                }
            }
        } else {
            binding.musicName.visibility = View.GONE
        }
    }

    private fun setUserSeat() {
        // Seat cells are a fifth of the screen width, and the mic layout is kept square at that
        // size.
        val width = OtherUtils.getScreenWidth(context) / 5
        for (seat in 1..8) {
            val seatView = getSeatView(seat)

            val constraintLLayoutParamsMic = seatView.micLayout.layoutParams
            constraintLLayoutParamsMic.width = width
            constraintLLayoutParamsMic.height = width
            seatView.micLayout.layoutParams = constraintLLayoutParamsMic

            seatView.nickname.maxWidth = width

            val constraintLLayoutParams = seatView.avatarFrame.layoutParams

            // The avatar frame is 5/3 of the mic cell minus 20dp, so it can be larger than the
            // cell; e.g. a 1080px screen gives 216px cells, and at 3px per dp this is (216 - 60) *
            // 5 / 3 = 260px.
            constraintLLayoutParams.width = (width - OtherUtils.dpToPx(20)) * 5 / 3
            constraintLLayoutParams.height = (width - OtherUtils.dpToPx(20)) * 5 / 3

            val seatScoreWebpLayoutParams = seatView.seatScoreWebp.layoutParams

            seatScoreWebpLayoutParams.width = (width - OtherUtils.dpToPx(20)) * 5 / 3
            seatScoreWebpLayoutParams.height = (width - OtherUtils.dpToPx(20)) * 5 / 3


            val rlParams =
                seatView.root.layoutParams
            // The root uses an 18dp inset rather than 20dp, so with the same numbers it is (216 -
            // 54) * 5 / 3 = 270px, 10px wider than the avatar frame.
            rlParams.width = (width - OtherUtils.dpToPx(18)) * 5 / 3

            seatView.root.setOnClickListener(doubleClickListener)
            seatView.root.setOnLongClickListener(this)
            seatView.videoIcon.setOnClickListener {
                clickVideoIcon(seat)
            }
        }
    }

    /**
     * A closed seat opens the empty-seat menu even on a tap; an open seat shows the user card if
     * occupied (uid != 0), otherwise the empty-seat action. Seats missing from seat_list do
     * nothing.
     */
    internal fun clickSeatView(seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val list = talkUserList.seat_list
        for (data in list) {
            if (data.seat == seat) {
                if (data.close == 1) {
                    RoomHelper.longClickEmptySeat(
                        context,
                        seat,
                        data
                    )
                } else {
                    if (data.uid != 0L) {
                        RoomHelper.showRoomUserCardDialog(data.uid, seat)
                    } else {
                        RoomHelper.onEmptySeatClicked(
                            context,
                            seat,
                            data
                        )
                    }
                }
                // Only the first entry matching the seat number is handled.
                break
            }
        }
    }

    /**
     * A long press ignores the closed flag: occupied seats show the user card and all others go to
     * the empty-seat menu.
     */
    private fun longClickSeatView(seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val list = talkUserList.seat_list
        for (data in list) {
            if (data.seat == seat) {
                if (data.uid != 0L) {
                    RoomHelper.showRoomUserCardDialog(data.uid, seat)
                } else {
                    RoomHelper.longClickEmptySeat(
                        context,
                        seat,
                        data
                    )
                }
                break
            }
        }
    }

}
