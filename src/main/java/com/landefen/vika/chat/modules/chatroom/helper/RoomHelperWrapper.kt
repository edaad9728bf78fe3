/*
 * Exposes room operations through the IRoomHelper interface. The ARouter @Route annotation
 * registers it under "/app/roomHelper", so callers can reach it without referencing this module.
 * Each call passes its arguments unchanged to RoomHelper, except init and isRoomActivity. The
 * float state is read live from RoomHelper.showRoomFloat. This class holds no state of its own.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.utils.middleware.IRoomHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity

@Route(path = "/app/roomHelper")
class RoomHelperWrapper : IRoomHelper {
    /**
     * Left empty; the context passed in is neither stored nor used.
     */
    override fun init(context: Context) {
    }

    override fun enableCamera(needToast: Boolean): Boolean {
        return RoomHelper.enableCamera(needToast)
    }

    override fun enterRoom(
            context: Context?,
            roomId: String?,
            fromUid: Long,
            isRoomLock: Boolean,
            gameId: String?,
            isStartLive: Boolean,
            inAction: String?,
            requestRoomInListener: ((Boolean) -> Unit)?) {
        RoomHelper.enterRoom(context, roomId, fromUid, isRoomLock, gameId, isStartLive, inAction, requestRoomInListener)
    }

    override fun clickSign(
            context: Context?,
            isSelf: Boolean,
            tips: String?,
            uid: String?,
            listener: (() -> Unit)?) {
        RoomHelper.clickSign(context, isSelf, tips, uid, listener)
    }

    override fun updateFavAnchorStatus(is_fav: Boolean, uid: Long) {
        RoomHelper.updateFavAnchorStatus(is_fav, uid)
    }

    /**
     * Reads the flag each time instead of caching it, so callers see the current value.
     */
    override fun currentShowRoomFloat(): Boolean {
        return RoomHelper.showRoomFloat
    }

    /**
     * A null activity is not a BaseRoomActivity, so it returns false.
     */
    override fun isRoomActivity(activity: Activity?): Boolean {
        return activity is BaseRoomActivity
    }
}
