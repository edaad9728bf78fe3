/*
 * Builds a ChatListData model from a stored chat-list row, copying fields directly while nesting
 * content, type and draft into the item data.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.utils.model.ChatListData
import com.landefen.vika.chat.db.entity.ChatListEntity

class ChatListEntityToModel : Mapper<ChatListEntity, ChatListData> {
    /**
     * canSort is true only when the stored flag is exactly 1; 0 or any other number gives false.
     */
    override fun map(input: ChatListEntity) = ChatListData(
        uid = input.uid,
        nickname = input.nickname,
        avatar = input.avatar,
        sort = input.sort,
        unRead = input.unRead,
        chatType = input.chatType,
        canSort = input.canSort == 1,
        lastTime = input.lastTime,
        updateTime = input.updateTime,
        data = ChatListData.ChatListItemData(
            content = input.content,
            type = input.type,
            draft = input.draft,
        )
    )
}
