/*
 * Runs clearMusic on the view model on the IO dispatcher and suspends until it completes.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun deleteAllMusicToDb(scope: CoroutineScope, mainActivity: AppCompatActivity) {
    val job = scope.async(Dispatchers.IO) {
        deleteAllMusicToDbJob(mainActivity)
    }
    job.await()
}
