/*
 * Click listener built on NoDoubleClickListener(1000) whose click does nothing.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.view.View
import com.landefen.vika.chat.customview.NoDoubleClickListener

class QuitLiveRoomNoopClickListener : NoDoubleClickListener(1000) {
    override fun onNoDoubleClick(v: View) {
        // EMPTY
    }
}
