/*
 * Carries one bullet-screen message as two parts: the sender's profile and the message body. The
 * body pairs text content with a list of SystemMsgData.Custom items. Both nested classes implement
 * Serializable, as the outer class does.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.SystemMsgData

import java.io.Serializable

/**
 * Either part may be null. Inside the user part, only uid is non-null, and every other profile
 * field may be absent.
 */
data class BulletMsgData(
    val user: BulletMsgUserData?,
    val msg: BulletMsgItemData?
) : Serializable {

    /**子弹屏的内容*/
    data class BulletMsgItemData(
        val content: String?,
        val custom: List<SystemMsgData.Custom>?
    ) : Serializable

    /**子弹屏用户的信息*/
    data class BulletMsgUserData(
        val uid: Long,
        val avatar: String?,
        val nickname: String?,
        val in_club_name: String?,
        val wealth_level: Int?,
        val in_club_level: String?,
        val noble_level: Int?,
        val is_join_club: Int?,
        val ward_level: Int?,
        val in_club_ward: Int?,
        val is_stealth: Int?,
        val in_room: String?,
        val rich_level: Int?,
        val avatar_frame: String?,
        val avatar_frame_pro: String?,
        val in_room_exp_rank: Int?,
        val role: List<String>?,
        val gender: Int?,
        val is_agent: Int?
    ) : Serializable

}
