package com.landefen.vika.chat.giftrecord.bean

//用户的礼物记录列表
data class ToUserGiftRecordResp(
    val to_user_gift_log_list: List<UserGiftRecordBean>?,
    val status: String
)
