/*
 * Forwards a checked password to an optional listener and does nothing when the listener is null.
 */
package com.landefen.vika.chat.modules.chatroom.helper

class PasswordCheckResultAction(private val listener: ((String) -> Unit)?) : (String) -> Unit {
    override fun invoke(password: String) {
        listener?.invoke(password)
    }
}
