/*
 * Runs when a slide to the next room ends: on success it shows mRoomNextBean's cover and updates
 * the position with true; otherwise the covers are reset.
 */
package com.landefen.vika.chat.modules.room.activities

import com.landefen.vika.chat.modules.room.manager.RoomManager

private class NextRoomSlideEndCallback(private val activity: BaseRoomActivity) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            RoomManager.updateRoomCover(activity.mRoomNextBean?.room_cover)
            RoomManager.updateRoomPosition(true)
        } else {
            activity.resetCovers()
        }
    }
}
