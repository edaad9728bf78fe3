/*
 * Normalises each offline message's payload, sets its state to 1, converts it to an entity and
 * inserts the whole batch in a single call.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.db.entity.ChatMessageEntity
import com.landefen.vika.chat.db.mapper.ChatMessageModelToEntity
import com.landefen.vika.chat.db.model.ChatMoreMessageData
import com.landefen.vika.chat.im.model.NoticeText

/**
 * Persist a page of freshly-fetched offline messages, normalising custom/text payloads first.
 */
internal suspend fun ChatViewActivity.saveOfflineMessages(data: ChatMoreMessageData) {
    val list = ArrayList<ChatMessageEntity>()
    for (element in data.msg_list.list.orEmpty()) {
        element.data.let {
            // Custom messages use the string form of their whole data object as content.
            if (it.type == "custom") {
                it.content = it.toString()
            } else if (it.type == "text") {
                // Text messages with a non-empty custom field take their content from NoticeText's
                // replaceText.
                if (!it.custom.isNullOrEmpty()) {
                    it.content = NoticeText(it.toString()).replaceText
                }
            }
        }
        element.state = 1
        list.add(ChatMessageModelToEntity().map(element))
    }
    // Skips the insert when the page held no messages.
    if (list.isNotEmpty()) {
        chatViewModel.insertMessage(list)
    }
}
