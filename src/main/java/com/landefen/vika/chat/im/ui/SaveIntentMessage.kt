/*
 * Prepares one incoming message and inserts it through the chat view model as a single-entry list.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.db.entity.ChatMessageEntity
import com.landefen.vika.chat.db.mapper.ChatMessageModelToEntity
import com.landefen.vika.chat.im.model.NoticeText

//传入的消息入库
internal suspend fun saveIntentMessage(
    activity: ChatViewActivity,
    msg: ChatMessageData
) {
    val chatList = ArrayList<ChatMessageEntity>()
    // Custom messages keep their data's string form as content; text with non-empty custom data
    // takes NoticeText's replaced text instead.
    if (msg.data.type == "custom") {
        msg.data.content = msg.data.toString()
    } else if (msg.data.type == "text" && msg.data.custom?.isNotEmpty() == true) {
        msg.data.content = NoticeText(msg.data.toString()).replaceText
    }
    msg.state = 1
    chatList.add(ChatMessageModelToEntity().map(msg))
    if (chatList.isNotEmpty()) {
        activity.chatViewModel.insertMessage(chatList)
    }
}
