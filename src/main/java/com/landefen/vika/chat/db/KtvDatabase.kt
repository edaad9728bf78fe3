/*
 * Builds the single Room database file lazily on first use of instance, from the app context held
 * by AppHelper. Room rejects queries on the main thread by default, so DAO calls belong on a
 * worker thread.
 */
package com.landefen.vika.chat.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.landefen.vika.chat.db.entity.KtvMusicLocalEntity
import com.landefen.vika.chat.init.AppHelper

/**
 * The KTV songs ordered in rooms, one database for the app.
 */
@Database(entities = [KtvMusicLocalEntity::class], version = 1, exportSchema = false)
abstract class KtvDatabase : RoomDatabase() {

    abstract val musicLocalDao: KtvMusicLocalDao

    companion object {
        val instance: KtvDatabase by lazy {
            Room.databaseBuilder(AppHelper.mContext, KtvDatabase::class.java, "ktv_music.db").build()
        }
    }
}
