/*
 * Asks PermissionUtils for audio permission through the given room fragment, with
 * MicPermissionGrantedAction as the callback that opens room talk.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import androidx.fragment.app.Fragment

import com.landefen.utils.PermissionUtils
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

internal class MicPermissionRequestAction(private val context: Context?) : (BaseRoomFragment) -> Unit {
    override fun invoke(fragment: BaseRoomFragment) {
        // Only LiveRoomFragment and VoiceRoomFragment are matched, and both make the same call.
        // Any other BaseRoomFragment falls through, and nothing is requested.
        when (fragment) {
            is LiveRoomFragment -> {
                PermissionUtils.requestPermissionAudio(fragment as Fragment, MicPermissionGrantedAction(context))
            }

            is VoiceRoomFragment -> {
                PermissionUtils.requestPermissionAudio(fragment as Fragment, MicPermissionGrantedAction(context))
            }
        }
    }
}
