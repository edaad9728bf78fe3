/*
 * Pairs a nullable list of user entries with a status string, where entry identity rests on uid
 * alone.
 */
package com.landefen.vika.chat.model

data class FavData(val fav_list: List<Fav>?, val status: String) {
    data class Fav(
        val uid: Long,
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
        val wealth_level: Int
    ) {
        // Two entries are the same user when their uids match
        override fun equals(other: Any?): Boolean {
            // This replaces the generated data-class equality, so entries that differ only in
            // nickname, levels or other fields still match.
            return other is Fav && other.uid == uid
        }

        override fun hashCode(): Int {
            // Hashes uid alone to agree with equals, so hash-based sets and maps keep one entry
            // per uid.
            return uid.hashCode()
        }
    }
}
