/*
 * Suspends the calling coroutine for 500 milliseconds, then returns.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import kotlinx.coroutines.delay

internal suspend fun resetWebpDelay3() {
    delay(500)
}
