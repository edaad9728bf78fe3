/*
 * Holds the profile of the user who created a room gift record, with levels mixing Int and String
 * types and uid stored as Long.
 */
package com.landefen.vika.chat.giftrecord.bean

data class CreatedByData(
    val nickname: String,
    val avatar: String,
    val sign: String,
    val gender: Int,
    val age: String,
    val avatar_frame: String,
    val avatar_frame_pro: String,
    val in_club_level: String,
    val in_club_name: String,
    val in_club_ward: String,
    val in_room: String,
    val is_live: String,
    val live_level: Int,
    val noble_level: Int,
    val uid: Long,
    val wealth_level: String
)
