package com.landefen.vika.chat.di

import android.app.Application

import androidx.room.Room

import com.landefen.vika.chat.db.MusicOrderedDao
import com.landefen.vika.chat.db.MusicOrderedDatabase

/**
 * Music Ordered Songs-specific Room database module.
 * Provides a database instance scoped to the current user.
 * Database filename format: music_ordered_{user_id}.db
 */
object MusicOrderedModule {

    /**
     * Builds an uncached Room instance; userId 42 yields music_ordered_42.db, keeping ordered
     * songs separate per user.
     */
    fun provideMusicOrderedDatabase(application: Application, userId: Long): MusicOrderedDatabase {
        return Room.databaseBuilder(
            application,
            MusicOrderedDatabase::class.java,
            "music_ordered_${userId}.db"
        ).build()
    }

    /**
     * The DAO is tied to the database passed in and must not outlive it.
     */
    fun provideMusicOrderedDao(database: MusicOrderedDatabase): MusicOrderedDao {
        return database.musicOrderedDao()
    }
}
