package com.landefen.vika.chat.modules.chatroom.widget

import com.landefen.utils.EventBusUtils
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

/**
 * Stateless cleanup applied to a room fragment; only VoiceRoomFragment is affected and any other
 * fragment is left untouched.
 */
object RoomVoiceViewClearCache : (BaseRoomFragment) -> Unit {
    override fun invoke(p1: BaseRoomFragment) {
        if (p1 is VoiceRoomFragment) {
            // Clearing and the status event happen only after the game view was initialised, so an
            // uninitialised view never sends a false status.
            if (p1.isRoomSudGameViewInit()) {
                p1.getRoomSudGameView()?.clear()
                EventBusUtils.updateSudGameStatus(false)
            }
        }
    }

}
