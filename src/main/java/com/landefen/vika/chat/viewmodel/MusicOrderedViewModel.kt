/*
 * Wraps the DAO of the chat room's ordered-song database. The database is opened lazily for the
 * uid MMKVUtils returns at first use and is cached until clearDatabase. Every access goes through
 * getDatabase, so a cleared cache is reopened for the uid that is current then.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.db.MusicOrderedDatabase
import com.landefen.vika.chat.db.entity.MusicOrderedEntity
import com.landefen.vika.chat.di.MusicOrderedModule
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 聊天房点歌列表
 */
@HiltViewModel
class MusicOrderedViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    /**
     * Null before first use and after clearDatabase.
     */
    private var database: MusicOrderedDatabase? = null

    /**
     * Reuses the cached instance; a new one is created only when the field is null.
     */
    private fun getDatabase(): MusicOrderedDatabase {
        if (database == null) {
            database =
                MusicOrderedModule.provideMusicOrderedDatabase(getApplication(), MMKVUtils.getUid())
        }
        return database as MusicOrderedDatabase
    }

    /**
     * Drops only the reference; the following call reopens the database for the current uid.
     */
    fun clearDatabase() {
        this.database = null
    }

    suspend fun getMusicList(): List<MusicOrderedEntity> = getDatabase().musicOrderedDao().getMusicList()
    suspend fun insertMusic(data: MusicOrderedEntity) = getDatabase().musicOrderedDao().insert(data)
    suspend fun deleteMusic(id: String) = getDatabase().musicOrderedDao().deleteMusic(id)
    suspend fun clearMusic() = getDatabase().musicOrderedDao().clearMusic()
    suspend fun updateCollect(id: String, isCollect: Int) = getDatabase().musicOrderedDao().updateCollect(id, isCollect)

}
