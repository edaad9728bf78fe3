/*
 * Immutable record holding a bean string, a selection cap, optional rule and tips, and chat data.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import com.landefen.vika.chat.model.MsgChatData

data class GiftUpData(
    val bean: String,
    val max_select: Int,
    val rule: String?,
    val tips: String?,
    val chat_data: MsgChatData?
)
