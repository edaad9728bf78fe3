/*
 * Turns a ChatMessageData model into a stored message row, working out its conversation and
 * filling defaults for missing fields.
 */
package com.landefen.vika.chat.db.mapper

import android.text.TextUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.db.entity.ChatMessageEntity

class ChatMessageModelToEntity : Mapper<ChatMessageData, ChatMessageEntity> {
    /**
     * A null or empty msg_id falls back to chat_text_id; session is toUid when the sender is the
     * logged-in MMKVUtils.uid, else the sender's uid; a null state is stored as 1, and the unnamed
     * arguments are written as zero.
     */
    override fun map(input: ChatMessageData) = ChatMessageEntity(
        chat_text_id = input.chat_text_id,
        msg_id = if (TextUtils.isEmpty(input.msg_id)) input.chat_text_id else input.msg_id ?: input.chat_text_id,
        session = if (input.uid == MMKVUtils.uid) input.toUid else input.uid,
        uid = input.uid,
        toUid = input.toUid,
        time = input.time,
        type = input.data.type,
        content = input.data.content, //消息内容
        state = input.state ?: 1,
        0,
        giftId = input.data.gift?.id,
        giftPic = input.data.gift?.pic,
        giftNumber = input.data.gift?.number,
        audioPath = input.data.filename,
        0,
        audioDuration = input.data.duration,
        photoPic = input.data.url,
        0L,
        0L,
    )
}
