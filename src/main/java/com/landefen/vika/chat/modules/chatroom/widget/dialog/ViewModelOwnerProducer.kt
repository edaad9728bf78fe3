/*
 * Adapts a ViewModelStoreOwner supplier into a function object.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The wrapped supplier runs on each call, and its result is not cached here.
        return ownerProducer()
    }
}
