/*
 * Sends typed room-password text to BaseRoomHelper for checking. It passes a
 * PasswordCheckResultAction wrapping the optional listener for the result.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import androidx.appcompat.app.AppCompatActivity
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

class RoomPasswordCheckAction(private val activity: AppCompatActivity, private val roomId: String?, private val listener: ((String) -> Unit)?) : (String) -> Unit {
    override fun invoke(content: String) {
        BaseRoomHelper.requestCheckRoomPassword(activity, roomId, content, PasswordCheckResultAction(listener))
    }
}
