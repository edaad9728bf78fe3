/*
 * Wraps one page of chat messages: a nullable message list plus an integer over field.
 */
package com.landefen.vika.chat.db.model

import com.landefen.utils.model.ChatMessageData

data class ChatMoreMessageData(
    val msg_list: ChatMoreMessageListData
){
    data class ChatMoreMessageListData(
        val list: List<ChatMessageData>?,
        val over: Int,
    )
}
