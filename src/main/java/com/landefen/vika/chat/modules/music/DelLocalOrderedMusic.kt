/*
 * Deletes one ordered song by its musicId through the view model, running the work on the IO
 * dispatcher and suspending until it finishes.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.model.KTVMusicInfoSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun delLocalOrderedMusic(
    scope: CoroutineScope,
    mainActivity: AppCompatActivity,
    info: KTVMusicInfoSet
) {
    val job = scope.async(Dispatchers.IO) {
        delLocalOrderedMusicJob(mainActivity, info)
    }
    job.await()
}
