package com.landefen.vika.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 本地音乐实体.
 */
@Entity
data class MusicLocalEntity(
    @PrimaryKey val id: Long,
    val albumId: Long,
    val title: String?,
    val artist: String,
    val size: Long?,
    val url: String,
    val duration: Long,
    val addTime: Long,
    val album: String?
)
