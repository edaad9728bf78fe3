/*
 * Toggles playback of the anchor's video from the anchor video icon. When it is already playing,
 * it stops the stream for uid and resets the icon. Otherwise it first stops whichever uid
 * roomStateInfo marks as playing and resets that seat's icon. It then starts the room stream and
 * swaps the icon. Finally it shows or hides the video area based on roomStateInfo.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.room.manager.RoomManager

 class RoomVoiceViewClickAnchorVideoIcon(private val isPlayingLast: Boolean, private val uid: Long, private val view: RoomVoiceView, private val roomStateInfo: RoomStateInfo, private val seatList:List<TalkUserList.SeatData>) : ()->Unit {
    override fun invoke() {
        if (isPlayingLast) {
            //停止播放
            RoomManager.stopPlayVideoOnMic(uid)
            view.binding.anchorVideoIcon.setImageResource(R.drawable.icon_kaishipin)
        } else {
            //开始拉流之前 关闭其他用户的视频
            if (roomStateInfo.playVideoByUid != 0L) {
                for (seatData in seatList) {
                    // Seats holding uid 0 never match. Only the first seat whose uid equals
                    // playVideoByUid has its icon reset, because the loop breaks there.
                    if (seatData.uid != 0L && seatData.uid == roomStateInfo.playVideoByUid) {
                        view.getSeatView(seatData.seat).videoIcon.setImageResource(R.drawable.icon_kaishipin)
                        break
                    }
                }
                RoomManager.stopPlayVideoOnMic(roomStateInfo.playVideoByUid)
            }
            RoomManager.startPlayVideoOnMic(uid, RoomManager.getRoomPlayUrl(roomStateInfo.room_stream_id))
            view.binding.anchorVideoIcon.setImageResource(R.drawable.icon_guanshipin)
        }
        // This class never writes roomStateInfo, so the check sees whatever playVideoByUid and
        // isPushVideo hold after the RoomManager calls above.
        if (roomStateInfo.playVideoByUid != 0L || roomStateInfo.isPushVideo) {
            view.showVideoView()
        } else {
            view.hideVideoView()
        }
    }
}
