/*
 * Handles a tap on the mic control in live and voice rooms. It first requests audio permission,
 * and MicOnClickAction holds the room state and context for the next step.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import com.landefen.utils.PermissionUtils
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

class MicClickAction(private val roomStateInfo: RoomStateInfo, private val context: Context) : (BaseRoomFragment) -> Unit {
    override fun invoke(fragment: BaseRoomFragment) {
        // Fragments other than LiveRoomFragment and VoiceRoomFragment make the tap a no-op.
        when (fragment) {
            is LiveRoomFragment, is VoiceRoomFragment -> {
                // MicOnClickAction runs as the follow-up once audio permission is handled.
                PermissionUtils.requestPermissionAudio(fragment, MicOnClickAction(roomStateInfo, context))
            }
            else -> Unit
        }
    }
}
