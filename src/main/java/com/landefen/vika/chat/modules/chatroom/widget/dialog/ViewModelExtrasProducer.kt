/*
 * Supplies CreationExtras for a ViewModel lookup. It uses extrasProducer's result when one is
 * given. Otherwise it uses the owner's default extras if the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty if not. The lazy owner is resolved
 * only when no producer is given.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer (private val extrasProducer: (() -> CreationExtras)?,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
