/*
 * Deletes a chat entry by uid. The IO delete is awaited first, then the first matching adapter row
 * is removed and the fragment refreshes its unread count, error view and list.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.adapter.ChatListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.removeChatMessage(
    adapter: ChatListAdapter,
    uid: Long,
    fragment: ChatListFragment) {
    val deleteJob: Deferred<Unit?> = async(Dispatchers.IO) {
        fragment.chatListViewModel?.deleteMessageById(uid)
    }
    deleteJob.await()

    val size = adapter.dataList.size
    var i = 0

    while (i < size) {
        if (adapter.dataList[i].uid == uid) {
            adapter.dataList.removeAt(i)
            // onlineList is checked at the same index as dataList, and its entry is dropped only
            // when that index exists and holds the same uid.
            if (adapter.onlineList.isNotEmpty() && i < adapter.onlineList.size) {
                if (adapter.onlineList[i].uid == uid) {
                    adapter.onlineList.removeAt(i)
                }
            }

            // Stopping at the first match keeps size, read before the removal, from indexing past
            // the shortened list.
            break
        } else {
            ++i
        }
    }

    fragment.updateUnread()
    fragment.setErrorView()
    adapter.notifyDataSetChanged()
    fragment.requireContext().toast(fragment.resources.getString(R.string.delete_success))

    // 同时删除会话中的聊天记录，不等待结果
    async(Dispatchers.IO) {
        fragment.chatViewModel?.deleteMessageById(uid)
    }
}
