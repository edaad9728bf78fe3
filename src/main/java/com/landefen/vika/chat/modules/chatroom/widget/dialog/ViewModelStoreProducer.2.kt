/*
 * Provides the ViewModelStore of the lazily resolved store owner.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved on the first call; later calls reuse the same owner.
        return ownerDelegate.value.viewModelStore
    }
}
