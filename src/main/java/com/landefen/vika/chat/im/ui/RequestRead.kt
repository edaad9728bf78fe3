/*
 * Runs updateRead for activity.uid and waits for it before posting the chat-list unread update for
 * the same uid.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.EventBusUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//已阅业务
internal suspend fun CoroutineScope.onReadAcknowledged(activity: ChatViewActivity) {
    async {
        activity.chatListViewModel.updateRead(activity.uid)
    }.await()
    EventBusUtils.updateChatListUnread(activity.uid)
}
