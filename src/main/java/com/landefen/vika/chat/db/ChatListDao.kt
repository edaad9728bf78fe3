/*
 * Room data access for the conversation list table, which holds one-to-one rows with isRoom = 0
 * and room rows with isRoom = 1; every list query filters on that flag. Paged reads take the
 * oldest time already shown and return only strictly older rows, newest first. With rows at 900,
 * 1000 and 1200, a call with 1000 returns just 900, and any other row at exactly 1000 is skipped.
 * The unpaged room list is oldest first instead.
 */
package com.landefen.vika.chat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.landefen.vika.chat.db.entity.ChatListEntity

/**
 * Inserts replace a row whose key clashes, updateMessage matches by primary key, and the column
 * updates act on every row with the given uid. updateClearMessage keeps the row, its draft and
 * unread flag, but blanks the text and sets time to 0, so it sorts last in newest-first lists.
 * getLastTime is the one non-suspend call and returns the newest one-to-one row, or null on an
 * empty table. Room rejects it on the main thread unless main-thread queries are allowed.
 */
@Dao
interface ChatListDao {

    /**
     * 获取留言消息列表
     */
    @Query("SELECT * FROM `ChatListEntity` where isRoom = (0) GROUP by uid ORDER BY time DESC")
    suspend fun getChatList(): List<ChatListEntity>

    /**
     * 获取留言消息列表 分页
     */
    @Query("SELECT * FROM `ChatListEntity` where time < :time and isRoom = 0 GROUP by uid ORDER BY time DESC")
    suspend fun getChatList(time: Long): List<ChatListEntity>

    /**
     * 获取房间所有聊天消息列表
     */
    @Query("SELECT * FROM `ChatListEntity` where roomUid = :uid and isRoom = (1) ORDER BY time ASC")
    suspend fun getRoomChatList(uid: Long): MutableList<ChatListEntity>

    /**
     * 获取房间所有聊天消息列表 分页
     */
    @Query("SELECT * FROM `ChatListEntity` where roomUid = :uid and time < :time and isRoom = (1) ORDER BY time DESC")
    suspend fun getRoomChatList(uid: Long, time: Long): List<ChatListEntity>

    /**
     * 更新草稿
     */
    @Query("UPDATE `ChatListEntity` SET draft = :draft where uid = :uid")
    suspend fun updateChatListDraft(uid: Long, draft: String)

    /**
     * 根据uid获取草稿
     */
    @Query("SELECT draft from `ChatListEntity` where uid = :uid")
    suspend fun getChatListDraft(uid: Long): String?

    /**
     * 从最新的一条消息中获取发消息的时间
     */
    @Query("SELECT * FROM `ChatListEntity` where isRoom = (0) Order by time DESC")
    fun getLastTime(): ChatListEntity?

    /**
     * 插入消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(data: ChatListEntity)

    /**
     * 根据uid获取消息
     */
    @Query("SELECT * FROM `ChatListEntity` WHERE uid = :uid")
    suspend fun getMessageByUid(uid: Long): ChatListEntity?

    /**
     * 删除留言消息
     */
    @Query("DELETE FROM `ChatListEntity` WHERE uid = :uid")
    suspend fun deleteMessageById(uid: Long)

    /**
     * 更新昵称
     */
    @Query("UPDATE `ChatListEntity` SET nickname = :nickname WHERE uid = :uid")
    suspend fun updateNickname(uid: Long, nickname: String)

    /**
     * 更新头像
     */
    @Query("UPDATE `ChatListEntity` SET avatar = :avatar WHERE uid = :uid")
    suspend fun updateAvatar(uid: Long, avatar: String)

    /**
     * 将未读状态改为已读
     */
    @Query("UPDATE `ChatListEntity` SET isUnread = 0 WHERE uid = :uid")
    suspend fun updateRead(uid: Long)

    /**
     * 更新状态为已读
     */
    @Query("UPDATE `ChatListEntity` SET isUnread = 0 WHERE isUnread = 1")
    suspend fun updateAllRead()

    /**
     * 更新状态清理信息
     */
    @Query("UPDATE `ChatListEntity` SET isClearMessage = 1, msg =  '', chatTextId = null, time = 0, isSystemNotify = 0 WHERE uid = :uid")
    suspend fun updateClearMessage(uid: Long)

    /**
     * 清空表格
     */
    @Query("DELETE FROM `ChatListEntity`")
    suspend fun clearMessage()

    /**
     * 修改留的消息列表
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(data: ChatListEntity)

    /**
     * 未读留言数量
     */
    @Query("SELECT Count(*) FROM `ChatListEntity` where isUnread = 1 and isRoom = 0")
    suspend fun getChatListUnread(): Int

    /**
     * 房间未读留言
     */
    @Query("SELECT * FROM `ChatListEntity` where isUnread = 1 and isRoom = 1  ORDER by time DESC LIMIT 1")
    suspend fun hasRoomChatListUnread(): ChatListEntity?

    /**
     * 获取单个留言
     */
    @Query("SELECT * FROM `ChatListEntity` where uid = :uid and isUnread = 1")
    suspend fun getMessageHasUnRead(uid: Long): ChatListEntity?

    /**
     * 批量
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(list: MutableList<ChatListEntity>)
}
