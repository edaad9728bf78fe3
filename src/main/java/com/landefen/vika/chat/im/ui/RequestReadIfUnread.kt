/*
 * Calls requestRead whenever the unread lookup for uid returns any non-null value.
 */
package com.landefen.vika.chat.im.ui

internal suspend fun ChatViewActivity.requestReadIfUnread() {
    val unread = chatListViewModel.getMessageHasUnRead(uid)
    if (unread != null) {
        requestRead()
    }
}
