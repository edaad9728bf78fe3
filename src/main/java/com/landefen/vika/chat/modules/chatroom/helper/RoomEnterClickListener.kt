/*
 * Confirm handler for entering a room. A locked room first gets a password dialog, and the
 * password entered is handed to RoomInPasswordDialogAction. An unlocked room is entered at once
 * with a null password.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context

import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

class RoomEnterClickListener(
    private val isRoomLock: Boolean,
    private val roomId: String,
    private val context: Context,
    private val requestRoomInListener: ((Boolean) -> Unit)?,
    private val isStartLive: Boolean,
    private val fromUid: Long,
    private val gameId: String?,
    private val inAction: String?
) : OnYesClickListener {
    override fun onYesClick() {
        if (isRoomLock) {
            val string = context.resources.getString(R.string.need_password)
            // The need_password string is the dialog text. The listener and entry arguments travel
            // inside the action until a password is submitted.
            RoomHelper.showRoomInPasswordDialog(
                roomId, string,
                RoomInPasswordDialogAction(
                    requestRoomInListener,
                    context,
                    roomId,
                    isStartLive,
                    fromUid,
                    gameId,
                    inAction
                )
            )
        } else {
            // The listener hears true before the entry request is sent, not when entry succeeds.
            // The password path keeps the same order.
            requestRoomInListener?.invoke(true)
            BaseRoomHelper.requestRoomIn(
                context, roomId, isStartLive, fromUid, gameId, null, true, inAction
            )
        }
    }
}
