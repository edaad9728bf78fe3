/*
 * Updates a song's collect state through MainActivity's musicOrderedViewModel on the IO dispatcher
 * and suspends the caller until that update finishes.
 */
package com.landefen.vika.chat.modules.music

import androidx.appcompat.app.AppCompatActivity
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.modules.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The activity passed in must be a MainActivity, otherwise the cast throws.
 */
internal suspend fun CoroutineScope.updateCollectJob(mainActivity: AppCompatActivity, music: MusicOrderGiftData) {
    //在IO线程更新收藏状态并等待完成
    async(Dispatchers.IO) {
        (mainActivity as MainActivity).musicOrderedViewModel.updateCollect(music.music.musicId, music.music.is_collect)
    }.await()
}
