/*
 * Exposes RoomPkHelper's PK-mode flag through IRoomPkHelper as an ARouter route; init does
 * nothing.
 */
package com.landefen.vika.chat.modules.room.Helper

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context

import com.landefen.middleware.IRoomPkHelper

@Route(path = "/app/roomPkHelper")
class RoomPkHelperWrapper : IRoomPkHelper {
    override fun init(context: Context?) {

    }

    override fun isPKMode(): Boolean {
        return RoomPkHelper.isPKMode
    }
}
