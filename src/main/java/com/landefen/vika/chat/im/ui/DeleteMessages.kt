/*
 * Suspending wrapper asking chatViewModel to delete messages matching this chat's uid.
 */
package com.landefen.vika.chat.im.ui

internal suspend fun ChatViewActivity.deleteMessages() {
    chatViewModel.deleteMessageById(uid)
}
