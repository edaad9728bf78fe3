/*
 * Singleton that implements INIMManger by passing every call unchanged to the provider ARouter
 * returns for /app/nimManger, so callers never locate that provider themselves. The provider is
 * looked up once, when the object is first touched, so ARouter must be initialized before then.
 * Every later call reuses the same delegate and returns whatever it returns, null included.
 */
package com.landefen.middleware

import android.content.Context
import com.landefen.utils.model.ChatListData
import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.ChatSendSuccessData
import com.alibaba.android.arouter.launcher.ARouter

object NIMMangerFacade: INIMManger {
    /**
     * navigation() returns the provider instance. The cast throws if nothing, or a non-INIMManger,
     * comes back, and that makes the object's first access fail.
     */
    private val delegate = ARouter.getInstance().build("/app/nimManger").navigation() as INIMManger

    /**
     * There is no chatJson default here; it is inherited from INIMManger, so leaving the argument
     * out passes null.
     */
    override fun startActivity(context: Context?, uid: Long, nickname: String?, avatar: String?, chatJson: String?) {
        delegate.startActivity(context, uid, nickname, avatar, chatJson)
    }

    override fun startGiftActivity(context: Context?, uid: Long, nickname: String?, avatar: String?) {
        delegate.startGiftActivity(context, uid, nickname, avatar)
    }

    override fun sendChatTextMessage(type: String, toUid: Long, content: String): ChatMessageData? {
        return delegate.sendChatTextMessage(type, toUid, content)
    }

    override fun sendChatPictureMessage(toUid: Long): ChatMessageData? {
        return delegate.sendChatPictureMessage(toUid)
    }

    override fun sendChatAudioMessage(toUid: Long, duration: Long): ChatMessageData? {
        return delegate.sendChatAudioMessage(toUid, duration)
    }

    override fun sendChatTextMessageSuccess(
        message: ChatMessageData,
        data: ChatSendSuccessData
    ): ChatMessageData? {
        return delegate.sendChatTextMessageSuccess(message, data)
    }

    override fun sendChatGiftMessageSuccess(
        message: ChatMessageData,
        data: ChatSendSuccessData
    ): ChatMessageData? {
        return delegate.sendChatGiftMessageSuccess(message, data)
    }

    override fun sendChatAudioMessageSuccess(
        message: ChatMessageData,
        data: ChatSendSuccessData
    ): ChatMessageData? {
        return delegate.sendChatAudioMessageSuccess(message, data)
    }

    override fun sendChatPictureMessageSuccess(
        message: ChatMessageData,
        data: ChatSendSuccessData
    ): ChatMessageData? {
        return delegate.sendChatPictureMessageSuccess(message, data)
    }

    override fun sendChatMessageFail(message: ChatMessageData): ChatMessageData? {
        return delegate.sendChatMessageFail(message)
    }

    override fun getMessageSummary(message: ChatListData): String {
        return delegate.getMessageSummary(message)
    }

    /**
     * This forwards to the delegate, so calling init here runs the delegate's setup again with the
     * given context.
     */
    override fun init(context: Context?) {
        delegate.init(context)
    }
}
