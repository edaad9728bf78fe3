/*
 * Reloads one row's message text. The lookup runs on the IO dispatcher, then the row's content is
 * replaced, its draft is cleared and only that item is redrawn.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.adapter.ChatListAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun ChatListFragment.messageContentCoroutine(
    scope: CoroutineScope,
    position: Int,
    adapter: ChatListAdapter,
    uid: Long
) {
    val content = Ref.ObjectRef<String?>()
    scope.async(Dispatchers.IO) {
        messageContentJob(uid, content)
    }.await()
    // position must still index adapter.dataList when the lookup returns.
    adapter.dataList[position].data.content = content.element
    adapter.dataList[position].data.draft = null
    adapter.notifyItemChanged(position)
}
