/*
 * Handles a request to turn on video for a seat. In live and voice rooms it first asks for camera
 * permission, then passes SwitchVideoConfirmAction to show the confirm dialog.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import com.landefen.utils.PermissionUtils
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

class SwitchVideoPermissionAction(private val seat: Int) : (BaseRoomFragment) -> Unit {
    override fun invoke(fragment: BaseRoomFragment) {
        // Other fragment types ignore the request, so no permission prompt appears.
        when (fragment) {
            is LiveRoomFragment, is VoiceRoomFragment -> {
                PermissionUtils.requestPermissionCamera(fragment, SwitchVideoConfirmAction(fragment, seat))
            }
            else -> Unit
        }
    }
}
