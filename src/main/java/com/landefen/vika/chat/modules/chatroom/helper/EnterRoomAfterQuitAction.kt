/*
 * Deferred room entry run as a no-argument callback. It holds every argument for
 * RoomHelper.enterRoom and passes them through unchanged when invoked.
 * EnterRoomQuitYesClickListener hands it to FloatGameManager.requestQuiteMatching.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context

internal class EnterRoomAfterQuitAction(
    private val context: Context,
    private val roomId: String,
    private val fromUid: Long,
    private val isRoomLock: Boolean,
    private val gameId: String?,
    private val isStartLive: Boolean,
    private val inAction: String?,
    private val requestRoomInListener: ((Boolean) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        RoomHelper.enterRoom(
            context, roomId, fromUid, isRoomLock, gameId, isStartLive, inAction, requestRoomInListener
        )
    }
}
