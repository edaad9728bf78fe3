/*
 * Inserts a message on the IO dispatcher, then, after the insert completes, updates the chat's end
 * and its list.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.db.mapper.ChatMessageModelToEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

//自定义消息入库
private suspend fun CoroutineScope.sendCustomAudioMessage(
    activity: ChatViewActivity,
    message: Ref.ObjectRef<ChatMessageData>
) {
    async(Dispatchers.IO) {
        // Reads the message held in the Ref at the moment the insert runs.
        activity.chatViewModel.insertMessage(ChatMessageModelToEntity().map(message.element))
    }.await()
    activity.updateChatEnd(message.element)
    activity.updateChatList()
}
