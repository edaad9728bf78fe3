/*
 * Requests camera permission for live and voice room fragments, passing StartVoicePreviewAction
 * along with the request to PermissionUtils.
 */
package com.landefen.vika.chat.modules.room.manager

import com.landefen.utils.PermissionUtils
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

internal object StartVoicePreviewPermissionAction : (BaseRoomFragment) -> Unit {
    override fun invoke(baseRoomFragment: BaseRoomFragment) {
        // Any other fragment type gets no permission request and no preview.
        if (baseRoomFragment is LiveRoomFragment || baseRoomFragment is VoiceRoomFragment) {
            PermissionUtils.requestPermissionCamera(
                baseRoomFragment,
                StartVoicePreviewAction
            )
        }
    }
}
