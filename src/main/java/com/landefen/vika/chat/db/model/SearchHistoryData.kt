/*
 * Pairs a search name with its time; data class equality compares both fields.
 */
package com.landefen.vika.chat.db.model

data class SearchHistoryData(
    val name:String,
    val time:Long
)
