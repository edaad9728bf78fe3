/*
 * Holds a nullable list of gift entries. Each entry needs a chat_text_id, while video, volume,
 * state and text have defaults.
 */
package com.landefen.vika.chat.db.model

data class ChatGiftMessageListData(val msg_gift_data: MutableList<ChatGiftMessageData>?) {
    data class ChatGiftMessageData(
        val chat_text_id: String,
        val id: Long?,
        val pic: String?,
        val number: Int?,
        val video: String? = null,
        val volume: Int = 0,
        val state: Int = 0,
        val text: String? = null
    )
}
