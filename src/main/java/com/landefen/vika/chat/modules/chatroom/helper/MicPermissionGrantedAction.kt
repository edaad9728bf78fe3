/*
 * Callback given to the audio permission request in MicPermissionRequestAction. When invoked, it
 * calls BaseRoomHelper.requestRoomOpenTalk with the stored context.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context

import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

internal class MicPermissionGrantedAction(private val context: Context?) : () -> Unit {
    override fun invoke() {
        BaseRoomHelper.requestRoomOpenTalk(context)
    }
}
