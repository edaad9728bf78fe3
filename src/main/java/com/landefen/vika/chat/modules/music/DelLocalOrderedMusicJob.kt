/*
 * Passes info.musicId to deleteMusic on the activity's view model, and the cast fails unless the
 * activity is a MainActivity.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.vika.chat.modules.main.MainActivity

internal suspend fun delLocalOrderedMusicJob(
    mainActivity: AppCompatActivity,
    info: KTVMusicInfoSet
) {
    (mainActivity as MainActivity).musicOrderedViewModel.deleteMusic(info.musicId)
}
