/*
 * ARouter provider contract that RoomManagerFacade forwards to.
 */
package com.landefen.middleware

import com.alibaba.android.arouter.facade.template.IProvider

interface IRoomManager : IProvider {
    fun getRoomStateInfoId() : String?
    fun updateRoomCover(cover: String? = null)
}
