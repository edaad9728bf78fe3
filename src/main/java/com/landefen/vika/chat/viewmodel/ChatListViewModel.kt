/*
 * Keeps a per-user Room copy of the chat list in step with the server and passes the table's DAO
 * operations through to callers. The database opens lazily for the uid in MMKVUtils and is reused
 * until clearDatabase drops it. loadNewChatList fetches newer entries, turns them into
 * ChatListEntity rows and inserts them in one transaction. It reports 0 on an exception, 1 when
 * the caller may fetch again, and 2 when the server marks the list complete.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.room.withTransaction

import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.db.ChatListDatabase
import com.landefen.vika.chat.db.entity.ChatListEntity
import com.landefen.vika.chat.di.ChatListRoomModule
import com.landefen.vika.chat.im.model.NoticeText
import com.landefen.vika.chat.model.ChatListFirstData
import com.landefen.vika.chat.net.ErrorCodeHelper
import com.landefen.vika.chat.net.remote.ApiService
import com.landefen.vika.chat.utils.ApiUtils
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChatListViewModel(
    private val apiRepository: ApiService,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Cached handle for the current user's database, null until first use or after clearDatabase.
     */
    private var database: ChatListDatabase? = null

    private fun getDatabase(): ChatListDatabase {
        database ?: kotlin.run {
            database = ChatListRoomModule.provideChatListDatabase(
                getApplication(),
                MMKVUtils.uid
            )
        }
        return database as ChatListDatabase
    }

    /**
     * Only forgets the cached handle, so the next getDatabase call opens the database for whatever
     * uid MMKVUtils holds then.
     */
    fun clearDatabase() {
        database = null
    }

    fun loadNewChatList(
        activity: AppCompatActivity
    ): Flow<Int> = flow<Int> {
        // After a failed load the request restarts from "0" so the whole list is pulled again;
        // otherwise it resumes from the DAO's last time, or 0 when the DAO returns nothing.
        val lastTime = if (MMKVUtils.chatListLoadError) {
            "0"
        } else {
            getDatabase().chatListDao().getLastTime()?.time ?: 0L
        }
        val data = ApiUtils.getApiUserInfo("chat_list&last_time=$lastTime")
        val encryption = apiRepository.requestEncryptionResult(data)
        val error = ErrorCodeHelper.isError(activity, encryption)
        // An empty result from ErrorCodeHelper.isError counts as failure: the error flag is set so
        // the next call restarts from 0, and 1 is still emitted.
        if (TextUtils.isEmpty(error)) {
            MMKVUtils.saveChatListLoadError(true)
            emit(1)
            return@flow
        }
        val firstData =
            Gson().fromJson(error, ChatListFirstData::class.java)
        val firstList = firstData.chat_list.list
        // A null list sets the error flag and an empty list clears it; in both cases nothing is
        // written and 1 is emitted.
        if (firstList == null || firstList.isEmpty()) {
            if (firstList != null && firstList.isEmpty()) {
                MMKVUtils.saveChatListLoadError(false)
                emit(1)
            } else {
                MMKVUtils.saveChatListLoadError(true)
                emit(1)
            }
            return@flow
        }
        val chatListData = arrayListOf<ChatListEntity>()
        for (item in firstList) {
            // Custom messages store the serialized data object, text with a custom part stores
            // NoticeText's replaced text, and any other type keeps its raw content.
            val content = when {
                item.data.type == "custom" -> item.data.toString()
                item.data.type == "text" -> if (item.data.custom.isNullOrEmpty()) {
                    item.data.content
                } else {
                    NoticeText(item.data.toString()).replaceText
                }
                else -> item.data.content
            }
            item.data.content = content
            // Each row carries the response-level chat_list.last_time rather than the item's own
            // lastTime, and canSort is stored as 1 or 0.
            chatListData.add(
                ChatListEntity(
                    item.uid,
                    item.nickname,
                    item.avatar,
                    item.sort,
                    item.unRead,
                    item.chatType,
                    if (item.canSort) 1 else 0,
                    item.lastTime,
                    item.updateTime,
                    item.data.content,
                    item.data.type,
                    firstData.chat_list.last_time,
                    ""
                )
            )
        }
        val dao = getDatabase().chatListDao()
        // The batch goes in inside one Room transaction, so an exception partway rolls back this
        // page's rows.
        getDatabase().withTransaction {
            dao.insertMessage(chatListData)
        }
        // Only an over value of "1" ends paging with 2; any other value, null included, emits 1.
        if (firstData.chat_list.over != null && "1" == firstData.chat_list.over) {
            MMKVUtils.saveChatListLoadError(false)
            emit(2) // 加载完毕
        } else {
            MMKVUtils.saveChatListLoadError(false)
            emit(1)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch {
            // This catch sits after flowOn, so it receives exceptions from the network and
            // database work on Dispatchers.IO, sets the error flag and emits 0.
            it.printStackTrace()
            MMKVUtils.saveChatListLoadError(true)
            emit(0)
        }

    /**
     * The methods from here on delegate to the DAO, each through getDatabase, so they follow the
     * current uid after clearDatabase.
     */
    suspend fun getChatList() = getDatabase().chatListDao().getChatList()

    suspend fun getRoomChatList(uid: Long) = getDatabase().chatListDao().getRoomChatList(uid)

    suspend fun getChatList(time: Long) = getDatabase().chatListDao().getChatList(time)

    suspend fun getRoomChatList(
        uid: Long,
        time: Long
    ) = getDatabase().chatListDao().getRoomChatList(uid, time)

    suspend fun getChatListUnread() = getDatabase().chatListDao().getChatListUnread()

    suspend fun hasRoomChatListUnread() = getDatabase().chatListDao().hasRoomChatListUnread()

    suspend fun clearMessage() = getDatabase().chatListDao().clearMessage()

    suspend fun getMessageByUid(uid: Long) = getDatabase().chatListDao().getMessageByUid(uid)

    suspend fun updateMessage(data: ChatListEntity) =
        getDatabase().chatListDao().updateMessage(data)

    suspend fun deleteMessageById(uid: Long) = getDatabase().chatListDao().deleteMessageById(uid)

    suspend fun getMessageDraft(uid: Long) = getDatabase().chatListDao().getChatListDraft(uid)

    suspend fun updateChatListDraft(uid: Long, draft: String) =
        getDatabase().chatListDao().updateChatListDraft(uid, draft)

    suspend fun updateAvatar(uid: Long, avatar: String) =
        getDatabase().chatListDao().updateAvatar(uid, avatar)

    suspend fun updateNickname(uid: Long, nickname: String) =
        getDatabase().chatListDao().updateNickname(uid, nickname)

    suspend fun updateRead(uid: Long) = getDatabase().chatListDao().updateRead(uid)

    suspend fun updateAllRead() = getDatabase().chatListDao().updateAllRead()

    suspend fun getMessageHasUnRead(msgUid: Long) = getDatabase().chatListDao().getMessageHasUnRead(msgUid)

    suspend fun insertMessage(data: ChatListEntity) =
        getDatabase().chatListDao().insertMessage(data)

    suspend fun updateClearMessage(uid: Long) = getDatabase().chatListDao().updateClearMessage(uid)
}
