/*
 * Room access for search history. Reads return at most the 30 newest entries by time, but inserts,
 * which replace a row with a clashing key, never trim the table. Older rows stay until they are
 * deleted by name or the table is cleared.
 */
package com.landefen.vika.chat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landefen.vika.chat.db.entity.SearchHistoryEntity

@Dao
interface SearchHistoryDao {

    /**
     * 获取搜索记录列表
     */
    @Query("SELECT * FROM `SearchHistoryEntity` ORDER BY time DESC LIMIT 30")
    suspend fun getHistoryList(): MutableList<SearchHistoryEntity>

    /**
     * 插入记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(data: SearchHistoryEntity)

    /**
     * 删除记录
     */
    @Query("DELETE FROM `SearchHistoryEntity` WHERE name = :name")
    suspend fun deleteHistory(name: String)

    /**
     * 清空记录
     */
    @Query("DELETE FROM `SearchHistoryEntity`")
    suspend fun clearHistory()
}
