package com.landefen.vika.chat.im.ui

import kotlin.jvm.internal.Ref

/** Load the persisted message draft for this chat into [draft]. */
internal suspend fun ChatViewActivity.fetchMessageDraft(draft: Ref.ObjectRef<String>) {
    // Overwrites whatever the caller had placed in the reference.
    draft.element = chatListViewModel.getMessageDraft(uid)
}
