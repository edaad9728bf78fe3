package com.landefen.vika.chat.modules.me.fragment

/**
 * 说明：创建人
 */
data class CreatedByArr(
    val avatar: String,
    val gender: Int,
    val in_club_level: String,
    val in_club_name: String,
    val in_room: String?,
    val is_live: String?,
    val live_level: Int,
    val nickname: String,
    val noble_level: Int,
    val uid: Long,
    val avatar_frame : String?,
    val avatar_frame_pro : String?,
    val wealth_level: Int,
    val in_club_ward: Int,
    val sign: String?,
)
