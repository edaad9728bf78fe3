/*
 * On yes, this toggles the room's mute flag in place, so each confirmation reverses the last one.
 * It then applies the new value through RoomManager.switchAudio, posts a sound-status update and
 * runs the optional listener.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import com.landefen.utils.EventBusUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.manager.RoomManager

class RoomSoundYesClickListener(private val roomStateInfo: RoomStateInfo, private val listener : (() -> Unit)?) : OnYesClickListener {
    override fun onYesClick() {
        roomStateInfo.isMuteRoomAudio = !roomStateInfo.isMuteRoomAudio
        RoomManager.switchAudio(roomStateInfo.isMuteRoomAudio)
        EventBusUtils.updateRoomSoundStatus()
        listener?.invoke()
    }
}
