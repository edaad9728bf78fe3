/*
 * Reads the music list through the activity's view model and maps each entity into a
 * MusicOrderGiftData.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import com.landefen.vika.chat.db.mapper.MusicOrderedEntityToModel
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.modules.main.MainActivity

internal suspend fun addDbMusicJob(mainActivity: AppCompatActivity): List<MusicOrderGiftData>? {
    // A null from getMusicList is returned as null, and an activity that is not a MainActivity
    // throws ClassCastException.
    return (mainActivity as MainActivity).musicOrderedViewModel.getMusicList()
        ?.map { MusicOrderedEntityToModel().map(it) }
}
