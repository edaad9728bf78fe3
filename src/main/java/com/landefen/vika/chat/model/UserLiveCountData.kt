/*
 * Wraps a non-null status and a non-null, possibly empty list of UserLiveCount entries.
 */
package com.landefen.vika.chat.model

data class UserLiveCountData(
    val status: String,
    val user_talk_count: List<UserLiveCount>
)
