/*
 * A callback object whose invoke ignores the StatusData it receives, null included.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.middleware.StatusData

internal object RequestReadCallback : ((StatusData?) -> Unit) {
    override fun invoke(it: StatusData?) {

    }
}
