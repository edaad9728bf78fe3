/*
 * Routes taps on a RoomVoiceVideoView's controls to handlers, chosen by view id, once
 * NoDoubleClickListener(500) lets the tap through. Most ids forward to RoomHelper with the view's
 * context. Sign-in and seat taps call back into the view itself. The game center tap builds a
 * popup and stores it on the view. Ids not listed fall through the when and do nothing.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.view.View
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper

/**
 * The listener holds only the view reference, so every branch reads context and binding from the
 * view at click time rather than caching them.
 */
class RoomVoiceVideoViewDoubleClickListener(private val view: RoomVoiceVideoView) : NoDoubleClickListener(500) {


    override fun onNoDoubleClick(v: View) {
        when (v.id) {

            R.id.menu -> {
                RoomHelper.clickVoiceTopRightMenu(view.context)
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

            R.id.game_center -> { //游戏中心
                OtherUtils.clickAnimation(view.binding.gameCenter)
                // A new RoomGamePopupWindow is built on every tap and replaces whatever popup the
                // view held before. It is shown with false as its third argument, while the
                // voice-only listener leaves that argument out.
                view.roomGamePopupWindow = RoomGamePopupWindow()
                view.roomGamePopupWindow?.showPopUp(
                    view.context,
                    view.binding.gameCenter,
                    false,
                )

            }
            R.id.notice -> { //房间公告
                RoomHelper.clickRoomNotice(view.context, view.binding.roomNoticeLayout)
            }
            R.id.music_name -> {
                RoomHelper.clickMusicName(view.context)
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
            R.id.seat_anchor -> {
                RoomHelper.clickVoiceAnchorAvatar(view.context)
            }

        }
    }
}
