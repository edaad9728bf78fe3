/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on the first call.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
