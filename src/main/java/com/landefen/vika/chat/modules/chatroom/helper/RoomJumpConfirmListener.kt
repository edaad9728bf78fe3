/*
 * Confirm handler that enters the room with the stored hxRoomId, calling the two-argument
 * RoomHelper.enterRoom with only the context and that id.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context

import com.landefen.middleware.OnClickConfirmListener

class RoomJumpConfirmListener(private val context: Context, private val hxRoomId: String) : OnClickConfirmListener {
    override fun onclick() {
        RoomHelper.enterRoom(context, hxRoomId)
    }
}
