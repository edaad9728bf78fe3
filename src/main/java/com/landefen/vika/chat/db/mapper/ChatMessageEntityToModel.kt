/*
 * Rebuilds a ChatMessageData model from a stored message row, regrouping the flat columns into
 * nested item and gift data.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.ChatSendSuccessData
import com.landefen.vika.chat.db.entity.ChatMessageEntity

class ChatMessageEntityToModel : Mapper<ChatMessageEntity, ChatMessageData> {
    /**
     * audioDuration and audioPath become duration and filename, and photoPic becomes url; a
     * GiftArrData is always created, so gift is non-null even when all three gift columns are
     * null.
     */
    override fun map(input: ChatMessageEntity) = ChatMessageData(
        msg_id = input.msg_id,
        chat_text_id = input.chat_text_id,
        uid = input.uid,
        toUid = input.toUid,
        time = input.time,
        state = input.state,
        data = ChatMessageData.ChatMessageItemData(
            content = input.content,
            type = input.type,
            duration = input.audioDuration,
            filename = input.audioPath,
            url = input.photoPic,
            gift = ChatSendSuccessData.GiftArrData(
                id = input.giftId,
                pic = input.giftPic,
                number = input.giftNumber,
            )
        )
    )
}
