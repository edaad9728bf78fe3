/*
 * Room database holding only the conversation list table and handing out its DAO.
 */
package com.landefen.vika.chat.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landefen.vika.chat.db.entity.ChatListEntity

/**
 * Changing ChatListEntity's columns requires raising this version; no schema file is exported.
 */
@Database(entities = [ChatListEntity::class], version = 7, exportSchema = false)
abstract class ChatListDatabase : RoomDatabase() {
    // 使用Room时，数据访问对象DAO本身是一个接口，必须由DAO类的实现类来完成DAO接口的对象创建
    abstract fun chatListDao(): ChatListDao
}
