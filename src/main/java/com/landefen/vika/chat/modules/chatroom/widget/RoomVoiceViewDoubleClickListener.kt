/*
 * Routes taps on RoomVoiceView controls by view id, once NoDoubleClickListener(500) lets the tap
 * through. Room-level actions go to RoomHelper with the view's context. Anchor label, video icon,
 * task, avatar, sign-in and seat taps call back into the view. The game center tap stores a new
 * RoomGamePopupWindow on the view. Ids not listed do nothing.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.view.View
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper

/**
 * The value 500 is handed to NoDoubleClickListener, which decides when onNoDoubleClick runs. This
 * class keeps no state besides the view.
 */
class RoomVoiceViewDoubleClickListener(private val view: RoomVoiceView) : NoDoubleClickListener(500) {


    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.top_right_menu -> {
                RoomHelper.clickVoiceTopRightMenu(view.context)
            }
            R.id.transfer -> {
                RoomHelper.clickTransfer(true, view.context)
            }
            R.id.user_sign_in -> {
                view.clickSign()
            }

            R.id.room_name -> {
                RoomHelper.clickRoomName(view.context)
            }

            R.id.room_lock -> {
                RoomHelper.clickRoomLock(view.context)
            }
            R.id.room_online -> {
                RoomHelper.clickRoomRankDialog(view.context)
            }
            R.id.room_rank -> {
                OtherUtils.clickAnimation(view.binding.roomRank)
                // The rank button opens the same dialog as room_online, but with isClickRank set.
                RoomHelper.clickRoomRankDialog(view.context, isClickRank = true)
            }
            R.id.game_center -> { //语音房间游戏
                OtherUtils.clickAnimation(view.binding.gameCenter)
                view.roomGamePopupWindow = RoomGamePopupWindow()
                // Only two arguments are passed here, so showPopUp's default for its third
                // parameter applies. The video room listener passes false for that parameter
                // instead.
                view.roomGamePopupWindow?.showPopUp(
                    view.context,
                    view.binding.gameCenter,
                )
            }
            R.id.notice -> { //房间公告
                RoomHelper.clickRoomNotice(view.context, view.binding.roomNoticeLayout)
            }
            R.id.music_name -> {
                RoomHelper.clickMusicName(view.context)
            }


            R.id.anchor_label -> {
                view.clickAnchorLabel()
            }
            R.id.anchor_video_icon -> {
                view.clickAnchorVideoIcon()
            }
            R.id.anchor_club -> {
                RoomHelper.clickClub(view.context)
            }

            R.id.anchor_task_layout -> { //点击房主任务
                view.clickAnchorTask()
            }


            // The main and top anchor avatars share one handler, so tapping either one has the
            // same effect.
            R.id.anchor_avatar, R.id.top_anchor_avatar -> {
                view.clickAnchorAvatar()
            }

            // Each seat id maps to a one-based number for clickSeatView, so seat1 passes 1 and
            // seat8 passes 8.
            R.id.seat1 -> {
                view.clickSeatView(1)
            }
            R.id.seat2 -> {
                view.clickSeatView(2)
            }
            R.id.seat3 -> {
                view.clickSeatView(3)
            }
            R.id.seat4 -> {
                view.clickSeatView(4)
            }
            R.id.seat5 -> {
                view.clickSeatView(5)
            }
            R.id.seat6 -> {
                view.clickSeatView(6)
            }
            R.id.seat7 -> {
                view.clickSeatView(7)
            }
            R.id.seat8 -> {
                view.clickSeatView(8)
            }
            R.id.anchor_mic -> { //开麦 关麦
                RoomHelper.clickMic(view.context)
            }
        }
    }
}
