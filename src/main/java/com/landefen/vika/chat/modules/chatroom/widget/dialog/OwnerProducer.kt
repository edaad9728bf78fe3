/*
 * Wraps a function that returns a ViewModelStoreOwner. Each call runs the wrapped function again
 * and keeps no result.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer (private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer()
    }
}
