package com.landefen.vika.chat.im.ui

import com.landefen.utils.model.ChatSendSuccessData

/**
 * Used where a send result needs no handling.
 */
object SendingMessageCallback : Function1<ChatSendSuccessData?, Unit> {
    override fun invoke(data: ChatSendSuccessData?) {
        // Nothing to do with the send result here.
    }
}
