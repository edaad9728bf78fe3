/*
 * A function object that, for a VoiceRoomFragment whose sud game view reports it is initialized,
 * clears that view and posts a false sud game status. It ignores any other fragment.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import com.landefen.utils.EventBusUtils
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

object RoomVoiceViewClearCache : (BaseRoomFragment) -> Unit {
    override fun invoke(fragment: BaseRoomFragment) {
        if (fragment is VoiceRoomFragment) {
            if (fragment.isRoomSudGameViewInit()) {
                fragment.getRoomSudGameView()?.clear()
                EventBusUtils.updateSudGameStatus(false)
            }
        }
    }

}
