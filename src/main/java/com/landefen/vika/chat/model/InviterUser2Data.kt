/*
 * Holds a response made of a nullable list of inviter users, an optional share payload and a
 * status string, with both item types nested inside.
 */
package com.landefen.vika.chat.model

data class InviterUser2Data(
    val inviter_user2: List<InviterUser2>?,
    val partner_share_info: PartnerShareInfo?,
    val status: String?
){

    data class PartnerShareInfo(
        val link: String?,
        val image: String?,
        val title: String?,
        val intro: String?
    )
    /**
     * Only in_club_level and uid are non-nullable here; every other property may be null, so
     * callers must handle absent values.
     */
    data class InviterUser2(
        val avatar: String?,
        val distance_text: String?,
        val gender: Int?,
        val in_club_level: String,
        val in_club_name: String?,
        val in_club_ward: Int?,
        val in_room: String?,
        val is_live: String?,
        val last_online_at_text: String?,
        val live_level: Int?,
        val nickname: String?,
        val noble_level: Int?,
        val sign: String?,
        val uid: Long,
        val wealth_level: Int?
    )
}
