package com.landefen.vika.chat.db.entity

import androidx.room.Entity

/**
 * A song the user ordered for the KTV, kept so the order list survives a restart. isCollect is
 * the song's is_collect: 1 collected, 0 not, -1 unknown.
 */
@Entity(primaryKeys = ["aimoId", "musicId"])
data class KtvMusicLocalEntity(
    val aimoId: String,
    val musicId: String,
    val name: String,
    val singer: String,
    val isCollect: Int,
    val addTime: Long,
    val url: String,
    val splitMusicUrl: String
)
