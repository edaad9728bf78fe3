package com.landefen.vika.chat.im.ui

import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.db.mapper.ChatMessageEntityToModel

/** Load more messages, relative to the time of the first entry in [messageList], and append them to [dbList]. */
internal suspend fun ChatViewActivity.loadMoreMessages(
    uid: Long,
    messageList: List<ChatMessageData>,
    dbList: MutableList<ChatMessageData>,
) {
    // Throws on an empty messageList; a null result returns without touching dbList.
    val list =
        chatViewModel.getMoreMessageList(uid, messageList[0].time)
            ?.map { ChatMessageEntityToModel().map(it) }
            ?: return
    // Found rows are appended after existing entries in dbList.
    if (list.isNotEmpty()) {
        dbList.addAll(list)
    }
}
