/*
 * Describes one check-in entry tied to a room, with its streak and pay flag.
 */
package com.landefen.vika.chat.model

data class CheckInList(
    val date:String,
    val room_data:RoomData,
    val room_id:String,//房间ID
    val ticket: String,
    val combo: Int,//连续签到天数
    val can_pay: Int//1：为可以请求开始签到 0：不允许
)
