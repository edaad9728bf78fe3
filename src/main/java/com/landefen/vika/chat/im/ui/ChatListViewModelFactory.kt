/*
 * Supplies a Koin ViewModelProvider.Factory as a no-argument function, and asks ownerProducer for
 * the store owner again each time it is invoked. The secondary constructor wraps a fixed owner in
 * a lambda and fixes the class to ChatListViewModel. The primary constructor defaults the class to
 * RepositoryViewModel.
 */
package com.landefen.vika.chat.im.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.landefen.vika.chat.viewmodel.ChatListViewModel
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * RepositoryViewModel工厂提供者
 */
class ChatListViewModelFactory(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope,
    private val viewModelClass: KClass<out ViewModel> = RepositoryViewModel::class
) : () -> ViewModelProvider.Factory {

    /**
     * Builds the Koin factory on each call, using the owner, qualifier, parameters and scope
     * captured at construction; only ChatListViewModel is produced.
     */
    constructor(
        owner: ViewModelStoreOwner,
        qualifier: Qualifier?,
        function: ParametersDefinition?,
        scope: Scope
    ) : this({ owner }, qualifier, function, scope, ChatListViewModel::class)

    /**
     * The unchecked cast only widens the out-projected class to the KClass<ViewModel> type that
     * the Koin helper accepts. A new factory is built on each invocation.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(ownerProducer(), viewModelClass as KClass<ViewModel>, qualifier, parameters, null, scope)

}
