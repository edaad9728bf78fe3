/*
 * Converts one MusicOrderGiftData to an entity and inserts it through the view model, running the
 * work on the IO dispatcher.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import com.landefen.vika.chat.model.MusicOrderGiftData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun addMusicToDb(
    scope: CoroutineScope,
    mainActivity: AppCompatActivity,
    data: MusicOrderGiftData
) {
    val job = scope.async(Dispatchers.IO) {
        addMusicToDbJob(mainActivity, data)
    }
    // Suspends the caller until the insert finishes.
    job.await()
}
