/*
 * Loads more chats in two steps: fetched rows are gathered into dbList on the IO dispatcher, then
 * rows not already in list are appended to the adapter on the calling context.
 */
package com.landefen.vika.chat.im.ui

import android.text.TextUtils
import android.view.View
import com.landefen.utils.model.ChatListData
import com.landefen.vika.chat.adapter.ChatListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun ChatListFragment.loadMoreCoroutine(
    scope: CoroutineScope,
    list: List<ChatListData>,
    adapter: ChatListAdapter
) {
    val dbList = ArrayList<ChatListData>()
    scope.async(Dispatchers.IO) {
        loadMoreJob(list, dbList)
    }.await()
    if (dbList.isNotEmpty()) {
        val preSize = list.size
        bindingFoot.loadingView.visibility = View.VISIBLE
        // Holds the uids of appended chats, each followed by a comma, so uids 5 and 7 give "5,7,";
        // the online request is only sent when it is non-empty.
        val sb = StringBuilder()
        for (chatListData in dbList) {
            if (!list.contains(chatListData)) {
                adapter.dataList.add(chatListData)
                sb.append(chatListData.uid).append(",")
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            requestUserOnline(sb.toString(), -1)
        }
        // The list is refreshed only when the adapter's item count now differs from the size list
        // had before appending.
        if (preSize != adapter.itemCount) {
            adapter.notifyDataSetChanged()

            setErrorView()
            updateUnread()
        }
        bindingFoot.loadingView.visibility = View.GONE
    }
}
