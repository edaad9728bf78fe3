/*
 * Feeds an entered password to BaseRoomHelper's room password check, with the stored context, room
 * id and result listener.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.content.Context

class CheckRoomPasswordListener(
    private val context: Context,
    private val roomId: String,
    private val listener: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(content: String) {
        BaseRoomHelper.requestCheckRoomPassword(context, roomId, content, listener)
    }
}
