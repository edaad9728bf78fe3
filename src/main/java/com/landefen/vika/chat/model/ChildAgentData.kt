/*
 * Holds a child agent's profile, club and room details, and the live and wealth levels, as a
 * Serializable value that can go where Java serialization is needed.
 */
package com.landefen.vika.chat.model

import com.google.errorprone.annotations.Keep
import java.io.Serializable

/**
 * Most levels are kept as strings, but noble_level is an Int and uid a Long.
 */
@Keep
data class ChildAgentData(
    val nickname: String,
    val avatar: String, //头像
    val sign: String,
    val gender: Int, //性别
    val age: String, //年龄
    val avatar_frame: String, //头像框
    val avatar_frame_pro: String,
    val in_club_level: String, //所在族群等级
    val in_club_name: String, //所在族群名
    val in_club_ward: String,
    val in_room: String, //当前所在房间
    val is_live: String, //是否在直播中
    val live_level: String, //直播等级/主播等级
    val noble_level: Int, //贵族等级
    val uid: Long,
    val wealth_level: String, //财富等级
    val last_online_at_text: String // 最后在线时间文案
) : Serializable
{

}
