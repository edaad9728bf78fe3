/*
 * Passes local music reads, bulk inserts and deletes by id straight to the DAO of a Hilt-injected
 * MusicLocalDatabase. The instance is fixed for this view model's life and is never reopened.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.landefen.vika.chat.db.MusicLocalDatabase
import com.landefen.vika.chat.db.entity.MusicLocalEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MusicLocalViewModel @Inject constructor(
    private val database: MusicLocalDatabase,
    application: Application
) : AndroidViewModel(application) {

    suspend fun getMusicList(): List<MusicLocalEntity> = database.musicLocalDao().getMusicList()
    suspend fun insertMusic(list: List<MusicLocalEntity>) = database.musicLocalDao().insertList(list)
    suspend fun deleteMusicById(id: Long) = database.musicLocalDao().deleteMusicById(id)
}
