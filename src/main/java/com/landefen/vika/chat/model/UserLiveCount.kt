/*
 * Holds one entry that pairs a Long date value with its text.
 */
package com.landefen.vika.chat.model

data class UserLiveCount(
    val date: Long,
    val text: String
)
