/*
 * Handles the result of sending an audio message. NIMManger turns the shared message into a
 * success or failure version, which is stored on the IO dispatcher before the chat screen is
 * refreshed.
 */
package com.landefen.vika.chat.im.ui

import androidx.lifecycle.lifecycleScope
import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.ChatSendSuccessData
import com.landefen.vika.chat.db.mapper.ChatMessageModelToEntity
import com.landefen.vika.chat.im.NIMManger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SendCustomAudioMessageCallback(
    private val message: Ref.ObjectRef<ChatMessageData>,
    private val activity: ChatViewActivity
) : Function1<ChatSendSuccessData?, Unit> {
    override fun invoke(data: ChatSendSuccessData?) {
        // A null result takes the failure path. Writing into the shared holder lets the caller see
        // the new message too.
        message.element = data?.let {
            NIMManger.sendChatAudioMessageSuccess(
                message.element,
                it
            )
        } ?: NIMManger.sendChatMessageFail(message.element)
        activity.lifecycleScope.launch {
            val job = async(Dispatchers.IO) {
                activity.chatViewModel.insertMessage(
                    ChatMessageModelToEntity().map(
                        message.element
                    )
                )
            }
            // Awaiting the insert means updateChatEnd and updateChatList run only after the
            // message has been stored.
            job.await()
            activity.updateChatEnd(message.element)
            activity.updateChatList()
        }
    }
}
