/*
 * Reads and writes each user's ordered KTV songs, which are stored one row per user and song.
 */
package com.landefen.vika.chat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landefen.vika.chat.db.entity.KtvMusicLocalEntity

@Dao
interface KtvMusicLocalDao {

    /**
     * The primary key is aimoId plus musicId, so ordering the same song again replaces its row.
     * The new addTime then moves it to the end of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMusicLocal(item: KtvMusicLocalEntity)

    /**
     * The user's ordered songs, oldest first.
     */
    @Query("SELECT * FROM `KtvMusicLocalEntity` WHERE aimoId = :aimoId ORDER BY addTime ASC")
    fun queryMusicForAIMoId(aimoId: String): List<KtvMusicLocalEntity>

    @Query("DELETE FROM `KtvMusicLocalEntity` WHERE aimoId = :aimoId")
    fun deleteMusicLocalByAIMoId(aimoId: String)

    @Query("DELETE FROM `KtvMusicLocalEntity` WHERE aimoId = :aimoId AND musicId = :musicId")
    fun deleteOrderedMusic(aimoId: String, musicId: String)

    /**
     * Changes only isCollect; a song that is not in the list stays absent.
     */
    @Query("UPDATE `KtvMusicLocalEntity` SET isCollect = :isCollect WHERE aimoId = :aimoId AND musicId = :musicId")
    fun updateMusicById(aimoId: String, musicId: String, isCollect: Int)
}
