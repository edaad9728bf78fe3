/*
 * Cancel handler for the room-entry dialog: it reports false to the entry listener, if there is
 * one, and does nothing else.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import com.landefen.vika.chat.customview.dialog.RoomCustomDialog

class RoomEnterCancelListener(private val requestRoomInListener: ((Boolean) -> Unit)?) :
    RoomCustomDialog.OnCancelClickListener {
    override fun onCancelClick() {
        requestRoomInListener?.invoke(false)
    }
}
