/*
 * Handles a tap on an empty seat by asking for audio permission. It passes EmptySeatWantMicAction,
 * carrying the room, context and seat, as the follow-up.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import com.landefen.utils.PermissionUtils
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

class EmptySeatClickAction(private val roomStateInfo: RoomStateInfo, private val context: Context?, private val seat: Int) : (BaseRoomFragment) -> Unit {
    override fun invoke(fragment: BaseRoomFragment) {
        // Only live and voice room fragments act on the tap. Any other BaseRoomFragment subtype
        // ignores it.
        when (fragment) {
            is LiveRoomFragment, is VoiceRoomFragment -> {
                PermissionUtils.requestPermissionAudio(fragment, EmptySeatWantMicAction(roomStateInfo, context, seat))
            }
            else -> Unit
        }
    }
}
