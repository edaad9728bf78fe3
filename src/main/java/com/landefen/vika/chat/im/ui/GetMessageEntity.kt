/*
 * Fetches the stored chat list record for the view data's uid.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.db.entity.ChatListEntity
import com.landefen.vika.chat.model.ChatViewData

internal suspend fun ChatViewActivity.getMessageEntity(data: ChatViewData): ChatListEntity? {
    // A null uid returns null without running the query.
    val uid = data.uid ?: return null
    return chatListViewModel.getMessageByUid(uid)
}
