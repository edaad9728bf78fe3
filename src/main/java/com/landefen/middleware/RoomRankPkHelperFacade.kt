/*
 * Singleton that answers isPKMode through the /app/roomRankPkHelper provider, which is separate
 * from RoomPkHelperFacade's provider and is looked up on first access.
 */
package com.landefen.middleware

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object RoomRankPkHelperFacade: IRoomRankPkHelper {
    private val delegate = ARouter.getInstance().build("/app/roomRankPkHelper").navigation() as IRoomRankPkHelper

    override fun isPKMode(): Boolean {
        return delegate.isPKMode()
    }

    override fun init(context: Context?) {
        delegate.init(context)
    }
}
