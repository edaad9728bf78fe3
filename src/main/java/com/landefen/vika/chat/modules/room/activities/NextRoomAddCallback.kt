/*
 * Handles the result of adding the next room: on success mRoomNextBean goes to addSlideRoom at its
 * default index, then its cover and the position (true) are updated; on failure the covers are
 * reset.
 */
package com.landefen.vika.chat.modules.room.activities

import com.landefen.vika.chat.modules.room.manager.RoomManager

private class NextRoomAddCallback(private val activity: BaseRoomActivity) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            RoomManager.addSlideRoom(activity.mRoomNextBean!!)
            RoomManager.updateRoomCover(activity.mRoomNextBean?.room_cover)
            RoomManager.updateRoomPosition(true)
        } else {
            activity.resetCovers()
        }
    }
}
