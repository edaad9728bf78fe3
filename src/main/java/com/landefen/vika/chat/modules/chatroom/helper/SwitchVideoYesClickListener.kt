/*
 * On confirmation, starts video for the seat fixed at construction through BaseRoomHelper.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

class SwitchVideoYesClickListener(private val seat: Int) : OnYesClickListener {
    override fun onYesClick() {
        BaseRoomHelper.requestStartVideo(seat)
    }
}
