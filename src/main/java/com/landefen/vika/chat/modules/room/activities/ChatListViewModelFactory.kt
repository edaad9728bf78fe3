/*
 * Builds, on demand, the Koin ViewModelProvider.Factory for ChatListViewModel by passing the
 * owner, optional qualifier, parameters and scope to getViewModelFactory.
 */
package com.landefen.vika.chat.modules.room.activities

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.landefen.vika.chat.viewmodel.ChatListViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

private class ChatListViewModelFactory(
    private var owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // A new factory is built on every invoke, not cached, and the argument after parameters is
        // always null.
        return getViewModelFactory(
            owner,
            ChatListViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
