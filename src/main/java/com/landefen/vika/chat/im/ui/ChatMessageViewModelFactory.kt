/*
 * Supplies a Koin-built ViewModelProvider.Factory for ChatMessageViewModel through a no-argument
 * function. The owner, qualifier, parameter definition and scope are captured at construction and
 * reused on every call.
 */
package com.landefen.vika.chat.im.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.landefen.vika.chat.viewmodel.ChatMessageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ChatMessageViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * The opt-in is needed because getViewModelFactory is marked as internal Koin API.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        val kClass = ChatMessageViewModel::class
        return getViewModelFactory(owner, kClass, qualifier, function, null, scope)
    }
}
