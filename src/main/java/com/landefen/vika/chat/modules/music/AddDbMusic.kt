/*
 * Loads the stored ordered music list on the IO dispatcher, then passes a non-empty result to
 * RoomMusicManager.addAllOrderedMusic.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun addDbMusic(scope: CoroutineScope, mainActivity: AppCompatActivity) {
    val job = scope.async(Dispatchers.IO) {
        addDbMusicJob(mainActivity)
    }
    val result = job.await()
    // Null and empty lists are both skipped.
    if (result?.isNotEmpty() == true) {
        RoomMusicManager.addAllOrderedMusic(result)
    }
}
