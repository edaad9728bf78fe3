package com.landefen.vika.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

//已点歌曲
@Entity(tableName = "MusicOrderedEntity")
data class MusicOrderedEntity(
    @PrimaryKey val id: Long = 0L,
    val musicId: String,
    val name: String?, //歌名
    val singerSet: String?, //演唱者
    val composerSet: String?, //作曲
    val lyricistSet: String?, //作词
    val tagSet: String?, //标签
    val userContent: String?, //点歌备注
    val userAvatar: String?, //点歌用户头像
    val userNickName: String?, //点歌用户昵称
    val userId: Long?, //点歌用户ID
    val createTime: String?, //点播时间
    val isCollect: Int, //是否收藏
    val isLocal: Int, //是否本地
    val duration: String?, //时长
    val addTime: Long, //添加时间
    val json: String? = null, //数据
)
