/*
 * Plain value holder for one entry of a downline make list, with value-based equals, hashCode and
 * copy from the data class.
 */
package com.landefen.vika.chat.model

data class DownlineMake(
    val age: String,
    val avatar: String,
    val avatar_frame: String,
    val avatar_frame_pro: String,
    val downline_make_end_at_text: String?,
    val downline_make_percent: String?,
    val downline_make_score_text: String?,
    val gender: Int,
    val in_club_level: String,
    val in_club_name: String,
    val in_club_ward: Int,
    val in_room: String?,
    val is_live: String?,
    val live_level: Int,
    val nickname: String,
    val noble_level: Int,
    val sign: String,
    val uid: Long,
    val wealth_level: Int
)
