/*
 * One room gift log entry; only gift_text can be reassigned.
 */
package com.landefen.vika.chat.giftrecord.bean

data class RoomGiftRecordBean(
    val created_at_text: String,
    var gift_text: String,
    val created_by_data: CreatedByData
)
