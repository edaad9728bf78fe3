/*
 * Password callback that RoomEnterClickListener gives to the locked-room dialog. When invoked, it
 * reports true to the optional listener, then sends the room-entry request with the password, in
 * the same steps as RoomInPasswordAction.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context

import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

internal class RoomInPasswordDialogAction(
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
