/*
 * Routes a room back press: a live or voice room fragment whose onActivityCreated flag is set
 * handles the press itself, and in every other case the user leaves the room.
 */
package com.landefen.vika.chat.modules.room.activities

import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

internal object BackPressFragmentHandler : (BaseRoomFragment) -> Unit {
    override fun invoke(fragment: BaseRoomFragment) {
        if (fragment is LiveRoomFragment && fragment.onActivityCreated) {
            fragment.onBackPressed()
            return
        }
        if (fragment is VoiceRoomFragment && fragment.onActivityCreated) {
            fragment.onBackPressed()
            return
        }
        // Reached for other fragment types, or when either fragment's flag is still false.
        RoomHelper.quiteRoom()
    }
}
