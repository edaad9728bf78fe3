package com.landefen.vika.chat.db.entity

/**
 * 本地音乐实体.
 */
data class MusicLocalEntity(
    val id: Long,
    val albumId: Long,
    val title: String?,
    val artist: String,
    val size: Long?,
    val url: String,
    val duration: Long,
    val addTime: Long,
    val album: String?
)
