/*
 * On confirm, asks FloatGameManager to quit matching and gives it an EnterRoomAfterQuitAction
 * carrying the same room-entry arguments. Entering the room is left to that action, and
 * requestQuiteMatching decides when it runs. Nothing enters the room directly from this listener.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context

import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.chat.modules.room.floating.FloatGameManager

class EnterRoomQuitYesClickListener(
    private val context: Context,
    private val roomId: String,
    private val fromUid: Long,
    private val isRoomLock: Boolean,
    private val gameId: String?,
    private val isStartLive: Boolean,
    private val inAction: String?,
    private val requestRoomInListener: ((Boolean) -> Unit)?
) : OnYesClickListener {
    override fun onYesClick() {
        FloatGameManager.requestQuiteMatching(
            EnterRoomAfterQuitAction(
                context, roomId, fromUid, isRoomLock, gameId, isStartLive, inAction, requestRoomInListener
            )
        )
    }
}
