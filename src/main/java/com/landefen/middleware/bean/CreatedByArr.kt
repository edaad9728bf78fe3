/*
 * Immutable data holder for a user's profile summary (avatar, levels, club and live fields, uid),
 * whose nullable fields may be absent.
 */
package com.landefen.middleware.bean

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
        val avatar_frame: String?,
        val avatar_frame_pro: String?,

        val wealth_level: Int,
        val in_club_ward: Int,
        val sign: String?
)
