package com.landefen.vika.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

//搜索历史
@Entity(tableName = "SearchHistoryEntity")
data class SearchHistoryEntity(
    val name: String,
    @PrimaryKey val time: Long, //搜索时间
)
