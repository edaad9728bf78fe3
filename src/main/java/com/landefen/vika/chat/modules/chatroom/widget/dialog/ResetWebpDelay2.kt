/*
 * Suspends 500 ms; used to pace each prize added in type "2".
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import kotlinx.coroutines.delay

internal suspend fun resetWebpDelay2() {
    delay(500)
}
