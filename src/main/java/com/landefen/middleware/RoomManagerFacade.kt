/*
 * Singleton that forwards IRoomManager calls to the provider ARouter returns for /app/roomManager;
 * the provider is looked up on first access.
 */
package com.landefen.middleware

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object RoomManagerFacade: IRoomManager {
    private val delegate = ARouter.getInstance().build("/app/roomManager").navigation() as IRoomManager

    override fun getRoomStateInfoId(): String? {
        return delegate.getRoomStateInfoId()
    }

    /**
     * The null default for cover comes from IRoomManager and is passed through unchanged.
     */
    override fun updateRoomCover(cover: String?) {
        delegate.updateRoomCover(cover)
    }

    override fun init(context: Context?) {
        delegate.init(context)
    }
}
