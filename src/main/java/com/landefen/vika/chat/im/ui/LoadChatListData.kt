/*
 * Reads the stored chat record for the activity's uid and converts it to ChatListData, or returns
 * null when no record exists.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.model.ChatListData
import com.landefen.vika.chat.db.mapper.ChatListEntityToModel

internal suspend fun ChatViewActivity.loadChatListData(): ChatListData? {
    val messageEntity = chatListViewModel.getMessageByUid(uid)
    return messageEntity?.let { ChatListEntityToModel().map(it) }
}
