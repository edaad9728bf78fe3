/*
 * Holds one gift log entry; only content can change after construction.
 */
package com.landefen.vika.chat.giftrecord.bean

data class UserGiftRecordBean(val id: String, var content: String, val custom:Custom, val change_text: String, val created_at_text: String, val gift_text: String)
