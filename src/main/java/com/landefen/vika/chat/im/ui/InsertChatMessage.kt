/*
 * Maps an incoming message to a chat list entity, saves it, and returns the saved entity as
 * ChatListData.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.model.ChatListData
import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.db.mapper.ChatListEntityToModel
import com.landefen.vika.chat.db.mapper.ChatMessageModelToChatListEntity
import com.landefen.vika.chat.model.ChatViewData

internal suspend fun ChatViewActivity.insertChatMessage(
    chatData: ChatViewData,
    chatListData: ChatListData?,
    data: ChatMessageData,
): ChatListData {

    // A null avatar or nickname is stored as an empty string.
    val avatar = chatData.avatar ?: ""
    val nickname = chatData.nickname ?: ""

    // The uid here is the activity's own property, not chatData.uid. The mapper receives the
    // existing chatListData as given, including null.
    val chatListEntity = ChatMessageModelToChatListEntity(
        uid = uid,
        avatar = avatar,
        nickname = nickname,
        dbChatListData = chatListData,
        isChatNow = true,
    ).map(data)

    chatListViewModel.insertMessage(chatListEntity)

    return ChatListEntityToModel().map(chatListEntity)
}
