/*
 * Room access for the ordered music list. It offers single or batch inserts that replace rows with
 * a clashing key, a full list with the highest id first, removal of one row or all rows, and an
 * update of the collect flag.
 */
package com.landefen.vika.chat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landefen.vika.chat.db.entity.MusicOrderedEntity

/**
 * Deleting or updating an id with no matching row changes nothing and raises no error.
 */
@Dao
interface MusicOrderedDao {

    /**
     * 单个添加
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: MusicOrderedEntity)

    /**
     * 批量插入 冲突时替换原数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: MutableList<MusicOrderedEntity>)

    /**
     * 获取列表
     */
    @Query("SELECT * FROM `MusicOrderedEntity` ORDER BY id DESC")
    suspend fun getMusicList(): MutableList<MusicOrderedEntity>

    /**
     * 删除指定数据
     */
    @Query("DELETE FROM `MusicOrderedEntity` WHERE id = :id")
    suspend fun deleteMusic(id: String)

    /**
     * 更新是否收藏
     */
    @Query("UPDATE `MusicOrderedEntity` SET isCollect = :isCollect WHERE id = :id")
    suspend fun updateCollect(id: String, isCollect: Int)


    /**
     * 清空表格
     */
    @Query("DELETE FROM `MusicOrderedEntity`")
    suspend fun clearMusic()
}
