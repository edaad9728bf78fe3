/*
 * Holds the profile and chat-reply permissions of a chat partner as one flat data class. Photo
 * entries and a first-gift entry are nested value types. Equality and copying come from the
 * data-class machinery, and nothing here computes or validates values.
 */
package com.landefen.vika.chat.model

/**
 * Flags such as in_room or can_send_pic_text are strings compared against "Y", not Booleans.
 * star_sign is the only non-nullable property, so every construction must supply it.
 */
data class ChatViewData(
    val nickname: String?,
    val avatar: String?,
    val gender: Int?,
    val state: Int?, // 查看详情Api-用户状态，值：1在线、2离线
    val in_room: String?, // 查看详情Api-是否在房间，值 Y：是
    val in_room_avatar: String?, // 查看详情Api-房间在房间的头像
    val in_room_guide: String?, // 查看详情Api-多音频指南
    val in_room_intro: String?, // 查看详情Api-在房间内介绍语
    val in_room_title: String?, // 查看详情Api-房间内标题：username邀请你进入他的房间
    val room_show_check_in: String?, // 查看详情Api-主播是否在房间内显示签到状态：Y-显示
    val uid: Long?, // 查看详情Api-房间用户id，在房间时返回
    val can_send_audio_text: String?, // 文字聊天语音回复状态，值：Y：是、N:否，陌生人会话、在语音房都为不可回复状态
    val can_send_pic_text: String?, // 文字聊天图片回复状态，值：Y：是、N:否，陌生人会话、在语音房都为不可回复状态
    val in_msg_intro: String?, // 文字聊天在文字聊天中的签名
    val check_in_tips: String?, // 签到的提示说明
    val status: String?,
    val dynamic_pics: List<DynamicPicsData>?,
    val age: Int?,
    val sign: String?,
    val live_level: Int?,
    val wealth_level: Int?,
    val is_live: String?,
    val in_club_name: String?,
    val in_club_ward: Int?,
    val in_club_level: String?,
    val noble_level: Int?,
    val star_sign: String, // 星座
    val weight: String?, // 体重
    val height: String?, // 身高
    val job: String?, // 职业
    val msg_first_gift: MsgFirstGiftData?,
    val msg_gift_tips: String?,
    val agent_card: AgentListData.AgentData?
) {

    /**
     * Each dynamic_pics element pairs a photo with its dynamic_id, and either may be null.
     */
    data class DynamicPicsData(
        val photo: String?,
        val dynamic_id: String?
    )

    /**
     * Describes the gift held in msg_first_gift through its id, name and pic, all of which are
     * optional.
     */
    data class MsgFirstGiftData(
        val id: String?,
        val name: String?,
        val pic: String?
    )
}
