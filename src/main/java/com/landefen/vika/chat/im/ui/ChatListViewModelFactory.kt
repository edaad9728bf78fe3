package com.landefen.vika.chat.im.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * RepositoryViewModel工厂提供者
 */
class ChatListViewModelFactory(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * Builds the factory on each call, with the owner resolved lazily from ownerProducer and no
     * extras passed.
     */
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(ownerProducer(), RepositoryViewModel::class, qualifier, parameters, null, scope)

}
