package com.landefen.vika.chat.modules.room.Helper

import android.content.Context

import com.landefen.middleware.IRoomPkHelper

/**
 * Exposes PK mode through IRoomPkHelper. init does nothing, since the state lives in the
 * RoomPkHelper singleton.
 */
class RoomPkHelperWrapper : IRoomPkHelper {
    override fun init(context: Context?) {

    }

    override fun isPKMode(): Boolean {
        return RoomPkHelper.isPKMode
    }
}
