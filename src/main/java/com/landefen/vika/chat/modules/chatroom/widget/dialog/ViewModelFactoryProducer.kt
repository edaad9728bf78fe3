/*
 * Chooses the ViewModel factory. It takes the lazily resolved owner's default factory when that
 * owner implements HasDefaultViewModelProviderFactory, and the fragment's own default factory
 * otherwise. The first call resolves the lazy owner.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelFactoryProducer (private val fragment: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
