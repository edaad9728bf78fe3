/*
 * Loads the saved draft for the activity's uid into the shared holder, so the caller can read it
 * once this job has run.
 */
package com.landefen.vika.chat.im.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SetDataDraftJob(
    private val chatMessageDraft: Ref.ObjectRef<String>,
    private val activity: ChatViewActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        chatMessageDraft.element = activity.chatListViewModel.getMessageDraft(activity.uid)
    }
}
