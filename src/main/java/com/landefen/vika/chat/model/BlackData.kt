/*
 * Holds one user's profile as listed in a black list. Identity is by uid alone, not by every
 * constructor field as data classes normally compare.
 */
package com.landefen.vika.chat.model

data class BlackData(
    val age: String,
    val avatar: String,
    val avatar_frame: String?,
    val avatar_frame_pro: String?,
    val gender: Int,
    val in_club_level: String,
    val in_club_name: String,
    val in_club_ward: Int,
    val in_room: String?,
    val is_live: String?,
    val last_online_at_text: String?,
    val live_level: Int,
    val nickname: String,
    val noble_level: Int,
    val sign: String,
    val uid: Long,
    val wealth_level: Int
) {
    override fun equals(other: Any?): Boolean {
        // Copies that differ only in nickname, avatar or levels still compare equal.
        return other is BlackData && uid == other.uid
    }

    // Equality is by uid only, so the hash must be too
    override fun hashCode(): Int {
        return uid.hashCode()
    }
}
