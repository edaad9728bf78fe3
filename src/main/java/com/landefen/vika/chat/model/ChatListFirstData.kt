/*
 * Wraps the first chat list fetch: the list items, a last_time value and a mutable over field.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.ChatListData

data class ChatListFirstData(
    val chat_list: ChatListFirstItemData
) {
    /**初次获取聊天列表的第一层jsonObject*/
    data class ChatListFirstItemData(
        val list: List<ChatListData>?,
        val last_time: Long,
        var over: String?
    )
}
