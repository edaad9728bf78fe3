/*
 * Asks the view model to clear messages, and does nothing when chatListViewModel is null.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.viewmodel.ChatListViewModel

internal suspend fun ChatListFragment.clearMessagesJob() {
    val viewModel: ChatListViewModel = chatListViewModel ?: return
    viewModel.clearMessage()
}
