/*
 * Handles the result of sending a text or gift message. A non-empty giftId picks the gift success
 * path, any other giftId picks the text path, and a null result picks the failure path. Gift
 * effects from the result are shown at once, then the message is stored on the IO dispatcher and
 * the screen is refreshed.
 */
package com.landefen.vika.chat.im.ui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.EventBusUtils
import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.ChatSendSuccessData
import com.landefen.vika.chat.db.mapper.ChatMessageModelToEntity
import com.landefen.vika.chat.im.NIMManger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SendCustomTextMessageCallback(
    private val message: Ref.ObjectRef<ChatMessageData>,
    private val giftId: String?,
    private val activity: ChatViewActivity
) : Function1<ChatSendSuccessData?, Unit> {
    override fun invoke(data: ChatSendSuccessData?) {
        message.element = data?.let {
            if (!TextUtils.isEmpty(giftId)) {
                NIMManger.sendChatGiftMessageSuccess(
                    message.element,
                    it
                )
            } else {
                NIMManger.sendChatTextMessageSuccess(
                    message.element,
                    it
                )
            }
        } ?: NIMManger.sendChatMessageFail(message.element)
        // The single gift and the gift list are checked separately, so one result can trigger both
        // effects.
        data?.msg?.data?.gift?.let {
            activity.updateChatGiftEffect(listOf(it))
        }
        if (data?.gift_arr?.isNotEmpty() == true) {
            activity.updateChatGiftEffect(data.gift_arr!!)
        }
        activity.lifecycleScope.launch {
            val job = async(Dispatchers.IO) {
                activity.chatViewModel.insertMessage(
                    ChatMessageModelToEntity().map(message.element)
                )
            }
            job.await()
            activity.updateChatEnd(message.element)
            activity.updateChatList()
            // The gift unread update is posted only for a non-null result, after the store and the
            // refresh.
            if (data != null) {
                EventBusUtils.updateChatGiftUnread()
            }
        }
    }
}
