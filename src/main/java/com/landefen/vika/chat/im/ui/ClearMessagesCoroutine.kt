/*
 * Deletes stored chat messages on the IO dispatcher and waits for that to finish. Only then does
 * it update unread state, show a success toast and empty the adapter.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.utils.ext.toast
import com.landefen.vika.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun ChatListFragment.clearMessagesCoroutine(scope: CoroutineScope) {
    scope.async(Dispatchers.IO) {
        clearMessagesJob()
    }.await()

    updateUnread()
    requireContext().toast(
        getString(R.string.delete_success),
    )
    adapter.clear()
    setErrorView()
}
