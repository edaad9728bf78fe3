/*
 * Registered with ARouter under /app/roomRankPkHelper, so callers that know only IRoomRankPkHelper
 * can ask whether rank PK mode is on. isPKMode reads RoomRankPkHelper on each call and caches
 * nothing.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.middleware.IRoomRankPkHelper

/**
 * Exposes the rank PK mode through IRoomRankPkHelper. init does nothing, since the state lives in
 * the RoomRankPkHelper singleton.
 */
@Route(path = "/app/roomRankPkHelper")
class RoomRankPkHelperWrapper : IRoomRankPkHelper {
    override fun init(context: Context?) {

    }

    override fun isPKMode(): Boolean {
        return RoomRankPkHelper.isPkMode()
    }
}
