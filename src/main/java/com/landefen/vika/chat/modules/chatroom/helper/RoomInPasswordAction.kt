/*
 * Callback that takes a password. It first reports true to the optional entry listener, then
 * requests room entry with that password and the stored arguments. It passes true in the same
 * position as the no-password path in RoomEnterClickListener.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context

import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

internal class RoomInPasswordAction(
    private val requestRoomInListener: ((Boolean) -> Unit)?,
    private val context: Context,
    private val roomId: String,
    private val isStartLive: Boolean,
    private val fromUid: Long,
    private val gameId: String?,
    private val inAction: String?
) : (String) -> Unit {
    override fun invoke(password: String) {
        requestRoomInListener?.invoke(true)
        BaseRoomHelper.requestRoomIn(
            context, roomId, isStartLive, fromUid, gameId, password, true, inAction
        )
    }
}
