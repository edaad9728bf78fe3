/*
 * When an animation ends, it hands a bitmap to the owning RoomMonsterDialog by posting a Message
 * to that dialog's handler. The start and repeat callbacks do nothing.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Bitmap
import android.os.Message
import android.view.animation.Animation

class RoomMonsterAnimationListener(private val bitmap: Bitmap,private val dialog: RoomMonsterDialog) :Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        val message = Message.obtain()
        message.obj = bitmap
        // The dialog's handler reads what = 2 to identify this bitmap message. If the handler is
        // null, the message is never sent.
        message.what = 2
        dialog.handler?.sendMessage(message)
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
