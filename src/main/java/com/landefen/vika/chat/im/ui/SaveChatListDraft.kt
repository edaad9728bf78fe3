/*
 * Stores the given edit text as this chat's draft through chatListViewModel.
 */
package com.landefen.vika.chat.im.ui

internal suspend fun ChatViewActivity.saveChatListDraft(editTextString: String) {
    chatListViewModel.updateChatListDraft(uid, editTextString)
}
