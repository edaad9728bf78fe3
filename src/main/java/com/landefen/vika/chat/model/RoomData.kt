package com.landefen.vika.chat.model

//房间列表
data class RoomData(
    val age: String,
    val avatar: String,
    val gender: Int,
    val in_club_level: String,
    val in_club_name: String,
    val in_club_ward: Int,
    val noble_level: Int,
    val in_room: String?,
    val is_live: String?,
    val avatar_frame: String?,
    val avatar_frame_pro: String?,
    val live_level: Int,
    val nickname: String,
    val status: String,
    val uid: Long,
    val wealth_level: Int
)
