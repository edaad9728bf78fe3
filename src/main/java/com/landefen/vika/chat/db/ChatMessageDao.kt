/*
 * Room data access for each conversation's message rows, keyed by msgUid and ordered by time. The
 * paged read returns only rows strictly older than the given time, newest first, while the full
 * read is oldest first.
 */
package com.landefen.vika.chat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landefen.vika.chat.db.entity.ChatMessageEntity

/**
 * The two-argument delete removes one message in one conversation, and the one-argument delete
 * clears a whole conversation. deleteSystemMessageByTime removes every row at or before the time
 * across all conversations. getLastMessageId yields null for an empty conversation.
 */
@Dao
interface ChatMessageDao {

    /**
     * 获取留言消息列表
     */
    @Query("SELECT * FROM `ChatMessageEntity` where msgUid = :msgUid ORDER BY time ASC")
    suspend fun getMessageList(msgUid: Long): MutableList<ChatMessageEntity>

    /**
     * 获取留言消息列表 分页
     */
    @Query("SELECT * FROM `ChatMessageEntity` where msgUid = :msgUid and time < :time ORDER BY time DESC")
    suspend fun getMessageList(msgUid: Long, time: Long): MutableList<ChatMessageEntity>

    /**
     * 插入消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(data: ChatMessageEntity)

    /**
     * 删除留言消息
     */
    @Query("DELETE FROM `ChatMessageEntity` WHERE chatTextId = :chatTextId and msgUid = :msgUid")
    suspend fun deleteMessageById(msgUid: Long, chatTextId: String)

    /**
     * 获取到最新的一条消息
     */
    @Query("SELECT chatTextId FROM `ChatMessageEntity` WHERE msgUid = :msgUid ORDER BY time DESC LIMIT 1")
    suspend fun getLastMessageId(msgUid: Long): String?

    /**
     * 批量
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(list: List<ChatMessageEntity>)

    /**
     * 删除单个系统消息
     */
    @Query("DELETE FROM `ChatMessageEntity` WHERE msgUid = :msgUid")
    suspend fun deleteMessageById(msgUid: Long)

    /**
     * 删除指定时间的系统消息
     */
    @Query("DELETE FROM `ChatMessageEntity` WHERE time <= :time")
    suspend fun deleteSystemMessageByTime(time: Long)
}
