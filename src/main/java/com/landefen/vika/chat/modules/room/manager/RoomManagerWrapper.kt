/*
 * Exposes room operations through the IRoomManager interface registered at this router path,
 * forwarding the cover update and the current room state's id to RoomManager.
 */
package com.landefen.vika.chat.modules.room.manager

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import com.landefen.middleware.IRoomManager

@Route(path = "/app/roomManager")
class RoomManagerWrapper : IRoomManager {

    override fun updateRoomCover(cover: String?) {
        RoomManager.updateRoomCover(cover)
    }

    override fun getRoomStateInfoId(): String? {
        // Returns null when RoomManager has no room state info.
        return RoomManager.getRoomStateInfo()?.id
    }

    override fun init(context: Context?) {

    }
}
