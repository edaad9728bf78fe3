/*
 * Toggles one seat's video in the same way as the anchor toggle, but for a given seat and
 * streamId. Before starting, it stops the uid that roomStateInfo marks as playing and resets that
 * uid's icon. If that uid equals roomStateInfo.id, the anchor icon is reset; otherwise the icon of
 * the first seat holding that uid is reset. It then starts streamId's stream, marks the seat icon
 * as playing, and sets the video area's visibility from roomStateInfo.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.room.manager.RoomManager

 class RoomVoiceViewClickVideoIcon(private val isPlayingLast: Boolean, private val uid: Long, private val view: RoomVoiceView, private val seat: Int, private val roomStateInfo:RoomStateInfo, private val seatList: List<TalkUserList.SeatData>, private val streamId:String) : () -> Unit {
    override fun invoke() {
        if (isPlayingLast) {
            RoomManager.stopPlayVideoOnMic(uid)
            view.getSeatView(seat).videoIcon.setImageResource(R.drawable.icon_kaishipin)
        } else {
            //开始拉流之前 关闭其他用户的视频
            if (roomStateInfo.playVideoByUid != 0L) {
                // The id is converted with toLong so it can be compared with playVideoByUid. If no
                // seat holds that uid, no icon changes, but its stream is still stopped below.
                if (roomStateInfo.playVideoByUid != roomStateInfo.id.toLong()) {
                    val s = seatList.firstOrNull() { it.uid == roomStateInfo.playVideoByUid}
                    if (s != null) {
                        view.getSeatView(s.seat).videoIcon.setImageResource(R.drawable.icon_kaishipin)
                    }
                }else{
                    view.binding.anchorVideoIcon.setImageResource(R.drawable.icon_kaishipin)
                }
                RoomManager.stopPlayVideoOnMic(roomStateInfo.playVideoByUid)
            }
            RoomManager.startPlayVideoOnMic(uid, RoomManager.getRoomPlayUrl(streamId))
            view.getSeatView(seat).videoIcon.setImageResource(R.drawable.icon_guanshipin)
        }
        if (roomStateInfo.playVideoByUid != 0L || roomStateInfo.isPushVideo) {
            view.showVideoView()
        } else {
            view.hideVideoView()
        }
    }
}
