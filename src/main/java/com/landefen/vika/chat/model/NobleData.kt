package com.landefen.vika.chat.model

//贵族车信息
data class NobleData(
    val avatar: String,
    val nickname: String,
    val noble_level: Int,
    val level: Int,
    val audio: String?,
    val uid: Long,
    val created_in_type: String,
    val avatar_frame: String?,
    val avatar_frame_pro: String?,
    val wealth_level: Int
)
