/*
 * Chat contract that NIMMangerFacade resolves through ARouter and forwards to, plus the chat type
 * keys. Send methods return a nullable ChatMessageData; the success methods take a message plus a
 * ChatSendSuccessData, and the fail method takes only the message, each also returning a nullable
 * ChatMessageData.
 */
package com.landefen.middleware

import android.content.Context
import com.landefen.utils.model.ChatListData
import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.ChatSendSuccessData
import com.alibaba.android.arouter.facade.template.IProvider

interface INIMManger : IProvider {
    /**
     * chatJson defaults to null here; overriding classes inherit this default because Kotlin
     * forbids redeclaring it.
     */
    fun startActivity(context: Context?, uid: Long, nickname: String?, avatar: String?, chatJson: String? = null)
    fun startGiftActivity(context: Context?, uid: Long, nickname: String?, avatar: String?)
    fun sendChatTextMessage(type: String, toUid: Long, content: String): ChatMessageData?
    fun sendChatPictureMessage(toUid: Long): ChatMessageData?
    fun sendChatAudioMessage(toUid: Long, duration: Long): ChatMessageData?
    fun sendChatTextMessageSuccess(message: ChatMessageData, data: ChatSendSuccessData): ChatMessageData?
    fun sendChatGiftMessageSuccess(message: ChatMessageData, data: ChatSendSuccessData): ChatMessageData?
    fun sendChatAudioMessageSuccess(message: ChatMessageData, data: ChatSendSuccessData): ChatMessageData?
    fun sendChatPictureMessageSuccess(message: ChatMessageData, data: ChatSendSuccessData): ChatMessageData?
    fun sendChatMessageFail(message: ChatMessageData): ChatMessageData?
    fun getMessageSummary(message: ChatListData): String

    /**
     * CHAT_TYPE_TEXT and CHAT_TYPE_VIDEO_CHAT have the same values as MsgTypeEnum.ROOM_SYS_MSG and
     * VIDEO_CHAT, so code that mixes both sets cannot tell them apart by value.
     */
    companion object {
        const val CHAT_TYPE_AUDIO = "audio"
        const val CHAT_TYPE_TIP = "tip"
        const val CHAT_TYPE_TYPING = "typing"
        const val CHAT_TYPE_PICTURE = "picture"
        const val CHAT_TYPE_TEXT = "text"
        const val CHAT_TYPE_GIFT = "gift_msg"
        const val CHAT_TYPE_VIDEO_CHAT = "video_chat"
        const val CHAT_TYPE_CUSTOM = "custom"
    }
}
