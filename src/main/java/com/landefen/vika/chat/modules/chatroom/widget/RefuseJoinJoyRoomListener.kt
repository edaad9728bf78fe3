/*
 * Ties a confirm dialog's button to refusing one user's request to join the joy room. The request
 * data is held from construction until the click.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.vika.chat.model.ToJoinRoomData
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

/**
 * Confirm callback that passes false to requestAgreeJoinJoyRoom for the requesting user's uid.
 */
class RefuseJoinJoyRoomListener(private val data: ToJoinRoomData) : OnClickConfirmListener {

    override fun onclick() {
        BaseRoomHelper.requestAgreeJoinJoyRoom(false, data.user.uid)
    }

}
