/*
 * Picks the ViewModelProvider.Factory for a ViewModel: the store owner's default factory if it has
 * one, otherwise the fragment's own default.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner the first time; later calls reuse it.
        val owner = ownerDelegate.value
        var defaultFactory: ViewModelProvider.Factory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultFactory = owner.defaultViewModelProviderFactory
        }
        // This fallback is used when the owner is not a HasDefaultViewModelProviderFactory.
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }
}
