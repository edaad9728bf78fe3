/*
 * Builds the chat-list row for one conversation from its latest message, keeping sort, unread
 * count and draft from the existing row when one is passed in.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.utils.model.ChatListData
import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.db.entity.ChatListEntity

class ChatMessageModelToChatListEntity(
    private val uid: Long,
    private val avatar: String,
    private val nickname: String,
    private val dbChatListData: ChatListData?,
    private val isChatNow: Boolean = false,
) : Mapper<ChatMessageData, ChatListEntity> {

    /**
     * uid 0 is the system chat, fixed at sort 9999999, chatType system and canSort 0. Unread stays
     * 0 while the chat is open, is unchanged when input.time equals the stored lastTime, and
     * otherwise grows by one (stored 2 gives 3, no stored row gives 1); time advances only for
     * state 1.
     */
    override fun map(input: ChatMessageData) = ChatListEntity(
        uid = uid,
        nickname = nickname,
        avatar = avatar,
        sort = if (uid == 0L) 9999999 else dbChatListData?.sort ?: 0,
        unRead = if (isChatNow) 0 else
            (if (dbChatListData != null && dbChatListData.lastTime == input.time) dbChatListData.unRead else (dbChatListData?.unRead ?: 0) + 1),
        chatType = if (uid == 0L) "system" else "user",
        canSort = if (uid == 0L) 0 else 1,
        lastTime = input.time,
        updateTime = input.time,
        content = input.data.content,
        type = input.data.type,
        time = if (input.state == 1) input.time else dbChatListData?.lastTime ?: 0L,
        draft = dbChatListData?.data?.draft ?: "",
    )
}
