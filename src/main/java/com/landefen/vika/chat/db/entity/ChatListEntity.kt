package com.landefen.vika.chat.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 本地聊天列表实体.
 * The columns after draft are the ones ChatListDao's queries read and set: private chats have
 * isRoom 0; isUnread follows unRead; content is the "msg" column.
 */
@Entity
data class ChatListEntity(
    @PrimaryKey val uid: Long,
    val nickname: String,
    val avatar: String,
    val sort: Int,
    val unRead: Int,
    val chatType: String,
    val canSort: Int,
    val lastTime: Long,
    val updateTime: Long,
    @ColumnInfo(name = "msg") val content: String?,
    val type: String,
    val time: Long,
    val draft: String?,
    val isRoom: Int = 0,
    val roomUid: Long = 0,
    val isUnread: Int = if (unRead > 0) 1 else 0,
    val isClearMessage: Int = 0,
    val chatTextId: String? = null,
    val isSystemNotify: Int = 0
)
