/*
 * Gives coroutine callers access to the chat message DAO of a database that belongs to the current
 * user. The database is opened on first use with the uid MMKVUtils returns at that moment, then
 * cached and reused by every method. clearDatabase drops the cache, so the next call opens it
 * again for whatever uid is current then. Every DAO method is a suspend function and must be
 * called from a coroutine.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.db.ChatMessageDatabase
import com.landefen.vika.chat.db.entity.ChatMessageEntity
import com.landefen.vika.chat.di.ChatRoomModule
import com.landefen.vika.chat.net.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChatMessageViewModel @Inject constructor(
    private val apiRepository: ApiService,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Stays null until the first DAO call, and again after clearDatabase.
     */
    private var database: ChatMessageDatabase? = null

    /**
     * Opens the database only when the cache is empty; the cast is reached only after the null
     * branch has assigned a value.
     */
    private fun getDatabase(): ChatMessageDatabase {
        if (database == null) {
            database = ChatRoomModule.provideChatMessageDatabase(getApplication(), MMKVUtils.getUid())
        }
        return database as ChatMessageDatabase
    }

    /**
     * Only forgets the reference; the next call reopens the database through getDatabase.
     */
    fun clearDatabase() {
        this.database = null
    }

    suspend fun insertMessage(list: List<ChatMessageEntity>) =
        getDatabase().chatMessageDao().insertMessage(list)

    suspend fun insertMessage(data: ChatMessageEntity) =
        getDatabase().chatMessageDao().insertMessage(data)

    suspend fun getMoreMessageList(msgUid: Long, time: Long): List<ChatMessageEntity> =
        getDatabase().chatMessageDao().getMessageList(msgUid, time)

    suspend fun getMessageList(msgUid: Long): List<ChatMessageEntity> =
        getDatabase().chatMessageDao().getMessageList(msgUid)

    suspend fun deleteMessageById(msgUid: Long, chatTextId: String) =
        getDatabase().chatMessageDao().deleteMessageById(msgUid, chatTextId)

    suspend fun deleteMessageById(msgUid: Long) = getDatabase().chatMessageDao().deleteMessageById(msgUid)

    suspend fun getLastMessageId(msgUid: Long): String? = getDatabase().chatMessageDao().getLastMessageId(msgUid)

    suspend fun deleteSystemMessageByTime(time: Long) =
        getDatabase().chatMessageDao().deleteSystemMessageByTime(time)


}
