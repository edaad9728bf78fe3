/*
 * Password callback that requests room entry through BaseRoomHelper with the room parameters
 * captured at construction.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.content.Context

class RoomInPasswordListener(
    private val context: Context,
    private val roomId: String,
    private val isStartLive: Boolean,
    private val fromUid: Long?,
    private val game_id: String?,
    private val isChangeRoom: Boolean,
    private val inAction: String?
) : (String) -> Unit {
    override fun invoke(password: String) {
        // The entered password goes in between game_id and isChangeRoom; the other values, nulls
        // included, pass through unchanged.
        BaseRoomHelper.requestRoomIn(
            context,
            roomId,
            isStartLive,
            fromUid,
            game_id,
            password,
            isChangeRoom,
            inAction
        )
    }
}
