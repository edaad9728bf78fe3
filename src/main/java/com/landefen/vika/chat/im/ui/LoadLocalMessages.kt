/*
 * Reads this chat's stored entities by uid, maps each one to ChatMessageData, and appends the
 * results to the caller's list.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.db.mapper.ChatMessageEntityToModel

/** Load the locally-persisted messages for this chat. */
internal suspend fun ChatViewActivity.loadLocalMessages(dbList: MutableList<ChatMessageData>) {
    val list =
        chatViewModel.getMessageList(uid)?.map { ChatMessageEntityToModel().map(it) }
    // A null or empty result leaves dbList unchanged.
    if (!list.isNullOrEmpty()) {
        dbList.addAll(list)
    }
}
