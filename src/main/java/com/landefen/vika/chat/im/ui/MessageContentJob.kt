/*
 * Writes the content of the message for uid into the shared reference, falling back to an empty
 * string when there is no view model, message or content.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.viewmodel.ChatListViewModel
import kotlin.jvm.internal.Ref

internal suspend fun ChatListFragment.messageContentJob(uid: Long, content: Ref.ObjectRef<String?>) {
    val viewModel: ChatListViewModel = chatListViewModel ?: run {
        content.element = ""
        return
    }
    content.element = viewModel.getMessageByUid(uid)?.content.orEmpty()
}
