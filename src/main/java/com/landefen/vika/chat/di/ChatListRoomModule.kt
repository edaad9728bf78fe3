package com.landefen.vika.chat.di

import android.app.Application

import androidx.room.Room

import com.landefen.vika.chat.db.ChatListDao
import com.landefen.vika.chat.db.ChatListDatabase

/**
 * Chat List-specific Room database module.
 * Provides a database instance scoped to the current user.
 * Database filename format: chat_list_{user_id}.db
 */
object ChatListRoomModule {

    /**
     * Each call builds a new Room instance without caching, so callers should hold one per user;
     * the file name keys on userId, e.g. user 42 opens chat_list_42.db.
     */
    fun provideChatListDatabase(application: Application, userId: Long): ChatListDatabase {
        return Room.databaseBuilder(
            application,
            ChatListDatabase::class.java,
            "chat_list_${userId}.db"
        ).build()
    }

    /**
     * Returns the DAO bound to the given database instance.
     */
    fun provideChatListDao(database: ChatListDatabase): ChatListDao {
        return database.chatListDao()
    }
}
