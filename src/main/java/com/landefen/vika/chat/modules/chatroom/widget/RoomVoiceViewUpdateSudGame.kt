/*
 * Syncs the voice room's sud game view with roomStateInfo. A nonzero room_sud_game_id inits the
 * view and posts a true status. A zero id clears the view, only if it is already initialized, and
 * posts false. Fragments that are not voice fragments are skipped.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import com.landefen.utils.EventBusUtils
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

class RoomVoiceViewUpdateSudGame(private val roomStateInfo: RoomStateInfo) : (BaseRoomFragment) -> Unit {

    override fun invoke(f: BaseRoomFragment) {
        if (f is VoiceRoomFragment) {
            if (roomStateInfo.room_sud_game_id != 0L) {
                // The init call runs on every call with a nonzero id, without first checking
                // isRoomSudGameViewInit.
                f.getRoomSudGameView()?.init()
                EventBusUtils.updateSudGameStatus(true)
            } else {
                if (f.isRoomSudGameViewInit()) {
                    f.getRoomSudGameView()?.clear()
                    EventBusUtils.updateSudGameStatus(false)
                }
            }
        }
    }

}
