/*
 * Reacts to a room change by broadcasting the slide's cover and a favourite update, but only when
 * a refresh is requested.
 */
package com.landefen.vika.chat.modules.room.Helper

import com.landefen.utils.EventBusUtils
import com.landefen.vika.chat.model.RoomSlideBean
import com.landefen.vika.chat.modules.room.manager.RoomManager

class ChangeRoomListener(private val roomSlideBean: RoomSlideBean) : (Boolean) -> Unit {
    override fun invoke(isNeedRefresh: Boolean) {
        if (isNeedRefresh) {
            // The cover is skipped for rooms that are not live.
            if (RoomManager.isLiveRoom()) {
                EventBusUtils.showRoomCover(roomSlideBean.room_cover)
            }
            EventBusUtils.updateFavFromNext()
        }
    }
}
