/*
 * Copies the returned sort and update time into one chat entry and writes it on the IO dispatcher.
 * It reloads the fragment's data only after that write; a null response does nothing.
 */
package com.landefen.vika.chat.im.ui

import androidx.lifecycle.lifecycleScope
import com.landefen.utils.model.ChatListData
import com.landefen.vika.chat.db.mapper.ChatListModelToEntity
import com.landefen.vika.chat.db.model.ChatListSortData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SetChatSortCallback(
    private val lkChatMessage: ChatListData,
    private val fragment: ChatListFragment
) : (ChatListSortData?) -> Unit {

    override fun invoke(data: ChatListSortData?) {
        if (data != null) {
            lkChatMessage.sort = data.sort
            lkChatMessage.updateTime = data.updateTime
            fragment.lifecycleScope.launch {
                val asyncAction: Deferred<Unit?> =
                    async(Dispatchers.IO) {
                        fragment.chatListViewModel?.updateMessage(
                            ChatListModelToEntity().map(lkChatMessage)
                        )
                    }

                // Awaiting the write before initData makes the reload run only after the update
                // finishes. initData still runs when chatListViewModel is null and nothing is
                // written.
                asyncAction.await()
                fragment.initData()
            }
        }
    }
}
