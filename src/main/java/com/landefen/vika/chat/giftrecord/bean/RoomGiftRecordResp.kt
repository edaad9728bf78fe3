package com.landefen.vika.chat.giftrecord.bean

//房间礼物记录列表
data class RoomGiftRecordResp(
    val room_gift_log_list: List<RoomGiftRecordBean>?,
    val status: String
)
