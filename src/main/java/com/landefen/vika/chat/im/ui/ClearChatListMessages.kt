/*
 * Suspending wrapper asking chatListViewModel to clear messages for this chat's uid.
 */
package com.landefen.vika.chat.im.ui

internal suspend fun ChatViewActivity.clearChatListMessages() {
    chatListViewModel.updateClearMessage(uid)
}
