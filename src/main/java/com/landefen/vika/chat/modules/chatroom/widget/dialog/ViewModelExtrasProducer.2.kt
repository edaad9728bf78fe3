/*
 * Supplies CreationExtras for creating a ViewModel, either from an explicit producer or from the
 * store owner's defaults.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private  val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null result from the explicit producer is returned first. In that case the owner
        // is never resolved.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        var defaultCreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners that expose no default factory contribute no extras.
            CreationExtras.Empty
        }
        return defaultCreationExtras
    }
}
