/*
 * Loads the chat list into the caller's shared reference, which ends up null when
 * chatListViewModel is null.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.db.entity.ChatListEntity
import kotlin.jvm.internal.Ref

internal suspend fun ChatListFragment.initDataJob(chatList: Ref.ObjectRef<List<ChatListEntity>?>) {
    chatList.element = chatListViewModel?.getChatList()
}
