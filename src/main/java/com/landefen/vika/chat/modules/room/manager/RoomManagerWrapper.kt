package com.landefen.vika.chat.modules.room.manager

import android.content.Context
import com.landefen.middleware.IRoomManager

/**
 * Exposes RoomManager through IRoomManager; every call delegates to it.
 */
class RoomManagerWrapper : IRoomManager {

    override fun updateRoomCover(cover: String?) {
        RoomManager.updateRoomCover(cover)
    }

    override fun getRoomStateInfoId(): String? {
        // Null when no room state info is held.
        return RoomManager.getRoomStateInfo()?.id
    }

    /**
     * Intentionally empty: RoomManager needs no context here.
     */
    override fun init(context: Context?) {

    }
}
