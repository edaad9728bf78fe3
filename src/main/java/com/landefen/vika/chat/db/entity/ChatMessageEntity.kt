package com.landefen.vika.chat.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 本地聊天消息实体.
 */
@Entity(primaryKeys = ["msgUid", "chatTextId"])
data class ChatMessageEntity(
    @ColumnInfo(name = "chatTextId") val chat_text_id: String,
    val msg_id: String,
    // The other party of the chat, the key ChatMessageDao's queries select by.
    @ColumnInfo(name = "msgUid") val session: Long,
    val uid: Long,
    val toUid: Long,
    val time: Long,
    val type: String,
    val content: String?,
    val state: Int,
    val isDelete: Int = 0,
    val giftId: Long?,
    val giftPic: String?,
    val giftNumber: Int?,
    val audioPath: String?,
    val avType: Int?,
    val audioDuration: Long?,
    val photoPic: String?,
    val bean: Long?,
    val flower: Long?
)
