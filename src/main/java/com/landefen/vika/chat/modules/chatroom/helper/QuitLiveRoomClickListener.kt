/*
 * On click, ends the live through BaseRoomHelper.requestEndLive(false), built on
 * NoDoubleClickListener(1000).
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.view.View
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

class QuitLiveRoomClickListener : NoDoubleClickListener(1000) {
    override fun onNoDoubleClick(v: View) {
        BaseRoomHelper.requestEndLive(false)
    }
}
