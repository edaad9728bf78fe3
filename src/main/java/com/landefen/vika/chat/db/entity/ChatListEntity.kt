package com.landefen.vika.chat.db.entity

/**
 * 本地聊天列表实体.
 */
data class ChatListEntity(
    val uid: Long,
    val nickname: String,
    val avatar: String,
    val sort: Int,
    val unRead: Int,
    val chatType: String,
    val canSort: Int,
    val lastTime: Long,
    val updateTime: Long,
    val content: String?,
    val type: String,
    val time: Long,
    val draft: String?
)
