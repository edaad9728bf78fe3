/*
 * Runs the activity's chat record lookup on the IO dispatcher and suspends the caller until that
 * lookup has finished.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.db.entity.ChatListEntity
import com.landefen.vika.chat.model.ChatViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// 在 IO 线程查询会话记录并等待查询完成
internal suspend fun CoroutineScope.awaitMessageEntity(activity: ChatViewActivity, data: ChatViewData) {
    val deferred: Deferred<ChatListEntity?> = async(Dispatchers.IO) {
        activity.getMessageEntity(data)
    }
    // Suspends until the lookup completes, and rethrows any exception thrown inside the async
    // block.
    deferred.await()
}
