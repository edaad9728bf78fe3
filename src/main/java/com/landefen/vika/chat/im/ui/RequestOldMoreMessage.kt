/*
 * Saves a page of older messages, then refreshes the chat view with its list.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.db.model.ChatMoreMessageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//获取更多的历史消息
internal suspend fun CoroutineScope.handleOldMoreMessage(
    activity: ChatViewActivity,
    data: ChatMoreMessageData
) {
    // Awaited so saving finishes before the update.
    async { activity.saveOfflineMessages(data) }.await()
    activity.updateChatArray(data.msg_list.list, true)
}
