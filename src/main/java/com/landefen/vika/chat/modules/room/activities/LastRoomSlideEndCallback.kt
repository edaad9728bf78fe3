/*
 * Runs when a slide to the previous room ends: on success it shows mRoomLastBean's cover and
 * updates the position with false; otherwise the covers are reset.
 */
package com.landefen.vika.chat.modules.room.activities

import com.landefen.vika.chat.modules.room.manager.RoomManager

private class LastRoomSlideEndCallback(private val activity: BaseRoomActivity) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            RoomManager.updateRoomCover(activity.mRoomLastBean?.room_cover)
            RoomManager.updateRoomPosition(false)
        } else {
            activity.resetCovers()
        }
    }
}
