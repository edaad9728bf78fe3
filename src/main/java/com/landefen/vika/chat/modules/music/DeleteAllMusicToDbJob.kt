/*
 * Calls clearMusic on the activity's view model, and the activity must be a MainActivity.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import com.landefen.vika.chat.modules.main.MainActivity

internal suspend fun deleteAllMusicToDbJob(
    mainActivity: AppCompatActivity
) {
    (mainActivity as MainActivity).musicOrderedViewModel
        .clearMusic()
}
