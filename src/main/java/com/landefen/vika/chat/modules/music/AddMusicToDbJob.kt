/*
 * Maps the model to an entity and passes it to insertMusic on the activity's view model.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import com.landefen.vika.chat.db.mapper.MusicOrderedModelToEntity
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.modules.main.MainActivity

/**
 * Throws ClassCastException unless mainActivity is a MainActivity.
 */
internal suspend fun addMusicToDbJob(
    mainActivity: AppCompatActivity,
    data: MusicOrderGiftData
) {
    (mainActivity as MainActivity).musicOrderedViewModel
        .insertMusic(MusicOrderedModelToEntity().map(data))
}
