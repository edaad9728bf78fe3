package com.landefen.vika.chat.di

import android.app.Application

import androidx.room.Room

import com.landefen.vika.chat.db.SearchHistoryDao
import com.landefen.vika.chat.db.SearchHistoryDatabase

/**
 * Search History-specific Room database module.
 * Provides a database instance scoped to the current user.
 * Database filename format: search_history_{user_id}.db
 */
object SearchHistoryModule {

    /**
     * Builds an uncached Room instance; userId 42 yields search_history_42.db, so one user's
     * searches never appear for another.
     */
    fun provideSearchHistoryDatabase(application: Application, userId: Long): SearchHistoryDatabase {
        return Room.databaseBuilder(
            application,
            SearchHistoryDatabase::class.java,
            "search_history_${userId}.db"
        ).build()
    }

    /**
     * The DAO is tied to the database passed in and must not outlive it.
     */
    fun provideSearchHistoryDao(database: SearchHistoryDatabase): SearchHistoryDao {
        return database.searchHistoryDao()
    }
}
