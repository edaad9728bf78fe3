/*
 * A coroutine exception handler that drops every exception it receives, under the key passed to
 * its constructor.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class WebpExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The empty body means handled exceptions are neither logged nor rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
