/*
 * Exposes room operations through one singleton that forwards every call, with the same arguments
 * in the same order, to an implementation that ARouter looks up by route. Callers depend only on
 * the interface, and nullable arguments and listeners pass through as given, so any null handling
 * belongs to the delegate.
 */
package com.landefen.utils.middleware

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object RoomHelperFacade : IRoomHelper {
    /**
     * Looked up once, on first access to the object; the cast throws if the route is missing or
     * gives another type.
     */
    private val delegate: IRoomHelper =
        ARouter.getInstance().build("/app/roomHelper").navigation() as IRoomHelper

    override fun init(context: Context?) {
        delegate.init(context)
    }

    override fun isRoomActivity(activity: Activity?): Boolean =
        delegate.isRoomActivity(activity)

    override fun enableCamera(needToast: Boolean): Boolean =
        delegate.enableCamera(needToast)

    override fun clickSign(
        context: Context?,
        isSelf: Boolean,
        tips: String?,
        uid: String?,
        listener: (() -> Unit)?
    ) {
        delegate.clickSign(context, isSelf, tips, uid, listener)
    }

    override fun updateFavAnchorStatus(is_fav: Boolean, uid: Long) {
        delegate.updateFavAnchorStatus(is_fav, uid)
    }

    override fun currentShowRoomFloat(): Boolean =
        delegate.currentShowRoomFloat()

    override fun enterRoom(
        context: Context?,
        roomId: String?,
        fromUid: Long,
        isRoomLock: Boolean,
        gameId: String?,
        isStartLive: Boolean,
        inAction: String?,
        requestRoomInListener: ((Boolean) -> Unit)?
    ) {
        // The optional listener is handed to the delegate untouched.
        delegate.enterRoom(
            context,
            roomId,
            fromUid,
            isRoomLock,
            gameId,
            isStartLive,
            inAction,
            requestRoomInListener
        )
    }
}
