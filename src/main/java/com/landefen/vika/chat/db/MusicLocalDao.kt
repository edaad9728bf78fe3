/*
 * Room access for locally stored music entries. It offers a batch insert that replaces rows with a
 * clashing key, a full list with the highest id first, and deletion by id.
 */
package com.landefen.vika.chat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landefen.vika.chat.db.entity.MusicLocalEntity

@Dao
interface MusicLocalDao {

    /**
     * 批量插入 冲突时替换原数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<MusicLocalEntity>)

    /**
     * 获取列表
     */
    @Query("SELECT * FROM `MusicLocalEntity` ORDER BY id DESC")
    suspend fun getMusicList(): MutableList<MusicLocalEntity>

    /**
     * 删除指定数据
     */
    @Query("DELETE FROM `MusicLocalEntity` WHERE id = :id")
    suspend fun deleteMusicById(id: Long)
}
