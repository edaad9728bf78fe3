/*
 * Handles the result of adding the previous room to the slide list: on success it inserts
 * mRoomLastBean at index 0, then updates the cover and moves the position with false; on failure
 * the activity resets its covers.
 */
package com.landefen.vika.chat.modules.room.activities

import com.landefen.vika.chat.modules.room.manager.RoomManager

private class LastRoomAddCallback(private val activity: BaseRoomActivity) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            // mRoomLastBean must be non-null whenever ok is true, or !! throws.
            RoomManager.addSlideRoom(activity.mRoomLastBean!!, 0)
            RoomManager.updateRoomCover(activity.mRoomLastBean?.room_cover)
            RoomManager.updateRoomPosition(false)
        } else {
            activity.resetCovers()
        }
    }
}
