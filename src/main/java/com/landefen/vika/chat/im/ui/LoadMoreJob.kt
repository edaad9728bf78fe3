/*
 * Fetches chats keyed by the last item's updateTime and maps them to ChatListData in dbList,
 * adding nothing when the view model or result is missing.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.model.ChatListData
import com.landefen.vika.chat.db.mapper.ChatListEntityToModel
import com.landefen.vika.chat.viewmodel.ChatListViewModel

internal suspend fun ChatListFragment.loadMoreJob(
    list: List<ChatListData>,
    dbList: MutableList<ChatListData>
) {
    val viewModel: ChatListViewModel = chatListViewModel ?: return
    // list must be non-empty, because its last element supplies the paging key.
    val data = viewModel.getChatList(list[list.size - 1].updateTime)
    val chats = data?.map { ChatListEntityToModel().map(it) }
    if (!chats.isNullOrEmpty()) {
        dbList.addAll(chats)
    }
}
