/*
 * Holds one room text entry: its user, raw and display content, a like count kept as a string, and
 * a custom list, with every property nullable.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.SystemMsgData
import java.io.Serializable

/**
 * Java serialization of this class works only if the user object and every item in the custom list
 * are also serializable.
 */
data class RoomTextData(
    val user: UserData?,
    val raw_content: String?,
    val like_count: String?,
    val content: String?,
    val custom: List<SystemMsgData.Custom>?
) : Serializable {
    /**
     * UserData must be Serializable because RoomTextData holds one as a field; its Int flags and
     * levels are not range-checked here.
     */
    data class UserData(
        val uid: Long?,
        val nickname: String?,
        val avatar: String?,
        val exp_stage: Int?,
        val income_stage: Int?,
        val in_club_level: String?,
        val in_club_name: String?,
        val wealth_level: Int?,
        val live_level: Int?,
        val is_join_club: Int?,
        val ward_level: Int?,
        val noble_level: Int?,
        val in_club_ward: Int?,
        val is_stealth: Int?,
        val gender: Int?,
        val role: List<String>?,
        val rich_level: Int?,
        val avatar_frame: String?,
        val avatar_frame_pro: String?,
        val in_room_exp_rank: Int?,
        val is_new_join: Int?,
        val is_agent: Int?
    ) : Serializable
}
