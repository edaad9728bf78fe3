/*
 * Singleton that answers isPKMode by asking the provider ARouter returns for /app/roomPkHelper,
 * looked up on first access.
 */
package com.landefen.middleware

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object RoomPkHelperFacade: IRoomPkHelper {
    private val delegate = ARouter.getInstance().build("/app/roomPkHelper").navigation() as IRoomPkHelper

    override fun isPKMode(): Boolean {
        return delegate.isPKMode()
    }

    override fun init(context: Context?) {
        delegate.init(context)
    }
}
