/*
 * A coroutine exception handler registered under the given key whose handleException does nothing.
 * Uncaught exceptions in coroutines that carry it are therefore discarded.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SingleWebpExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
