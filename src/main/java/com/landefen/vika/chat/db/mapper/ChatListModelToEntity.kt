/*
 * Flattens a ChatListData model into a chat-list row, reversing ChatListEntityToModel by lifting
 * content, type and draft out of the nested data.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.utils.model.ChatListData
import com.landefen.vika.chat.db.entity.ChatListEntity

class ChatListModelToEntity : Mapper<ChatListData, ChatListEntity>{
    /**
     * The time column repeats lastTime, and the Boolean canSort is stored as 1 or 0.
     */
    override fun map(input: ChatListData) = ChatListEntity(
        uid = input.uid,
        nickname = input.nickname,
        avatar = input.avatar,
        sort = input.sort,
        unRead = input.unRead,
        chatType = input.chatType,
        canSort = if (input.canSort) 1 else 0,
        lastTime = input.lastTime,
        updateTime = input.updateTime,
        content = input.data.content,
        type = input.data.type,
        time = input.lastTime,
        draft = input.data.draft,
    )
}
