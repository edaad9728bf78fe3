package com.landefen.vika.chat.di

import android.app.Application

import androidx.room.Room

import com.landefen.vika.chat.db.ChatMessageDao
import com.landefen.vika.chat.db.ChatMessageDatabase

/**
 * Chat-specific Room database module.
 * Provides a database instance scoped to the current user.
 * Database filename format: chat_{user_id}.db
 */
object ChatRoomModule {

    /**
     * Builds a fresh Room instance on every call; userId 7 maps to chat_7.db, keeping each user's
     * messages in a separate file.
     */
    fun provideChatMessageDatabase(application: Application, userId: Long): ChatMessageDatabase {
        return Room.databaseBuilder(
            application,
            ChatMessageDatabase::class.java,
            "chat_${userId}.db"
        ).build()
    }

    /**
     * The DAO shares the lifecycle of the database passed in.
     */
    fun provideChatMessageDao(database: ChatMessageDatabase): ChatMessageDao {
        return database.chatMessageDao()
    }
}
