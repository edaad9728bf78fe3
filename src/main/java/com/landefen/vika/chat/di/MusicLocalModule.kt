package com.landefen.vika.chat.di

import android.app.Application

import androidx.room.Room

import com.landefen.vika.chat.db.MusicLocalDao
import com.landefen.vika.chat.db.MusicLocalDatabase

/**
 * Music Local Songs-specific Room database module.
 * Provides a database instance scoped to the current user.
 * Database filename format: music_local_{user_id}.db
 */
object MusicLocalModule {

    /**
     * A new Room instance is built each call; userId 42 gives music_local_42.db, so switching
     * users opens a different file.
     */
    fun provideMusicLocalModuleDatabase(application: Application, userId: Long): MusicLocalDatabase {
        return Room.databaseBuilder(
            application,
            MusicLocalDatabase::class.java,
            "music_local_${userId}.db"
        ).build()
    }

    /**
     * The DAO is tied to the database passed in and must not outlive it.
     */
    fun provideMusicLocalModuleDao(database: MusicLocalDatabase): MusicLocalDao {
        return database.musicLocalDao()
    }
}
