/*
 * Persists a page of older messages as read, then refreshes the chat view with them.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.db.entity.ChatMessageEntity
import com.landefen.vika.chat.db.mapper.ChatMessageModelToEntity
import com.landefen.vika.chat.db.model.ChatMoreMessageData
import com.landefen.vika.chat.im.model.NoticeText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//获取更多的历史消息
internal suspend fun CoroutineScope.handleOldReadMessage(
    activity: ChatViewActivity,
    data: ChatMoreMessageData
) {
    async {
        val chatList = ArrayList<ChatMessageEntity>()
        // A null list stores nothing, yet the view update below still runs.
        data.msg_list.list?.forEach {
            // Custom messages store their data's string form as content; text with non-empty
            // custom data stores its NoticeText replacement.
            if (it.data.type == "custom") {
                it.data.content = it.data.toString()
            } else if (it.data.type == "text" && it.data.custom?.isNotEmpty() == true) {
                it.data.content = NoticeText(it.data.toString()).replaceText
            }
            // Every stored message gets state 1 before mapping to an entity.
            it.state = 1
            chatList.add(ChatMessageModelToEntity().map(it))
        }
        if (chatList.isNotEmpty()) {
            activity.chatViewModel.insertMessage(chatList)
        }
    }.await()
    activity.updateChatArray(data.msg_list.list, false, true)
}
