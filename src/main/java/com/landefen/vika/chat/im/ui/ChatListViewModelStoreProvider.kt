/*
 * Reads the ViewModelStore of whatever owner ownerProducer returns, calling the producer anew each
 * time.
 */
package com.landefen.vika.chat.im.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供所有者的ViewModelStore
 */
class ChatListViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
