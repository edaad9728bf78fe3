/*
 * Runs a 2.5-second end sequence. After 1.5 seconds it reports true. After one more second, if the
 * animation is still running, it stops it and reports false, but only while the dialog is
 * attached.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.drawable.Animatable
import kotlinx.coroutines.delay

/**
 * @param onStateChange (Boolean) -> Unit
 * @param animatable Animatable?
 * @param dialog RoomMixGiftDialog
 */
suspend fun  playGiftEndSequence(onStateChange: (Boolean) -> Unit, animatable: Animatable?, dialog: RoomMixGiftDialog) {
    delay(1500)
    onStateChange(true)
    delay(1000)
    if (animatable != null && animatable.isRunning) {
        animatable.stop()
        if (dialog.context != null) {
            onStateChange(false)
        }
    }
}
