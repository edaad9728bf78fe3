/*
 * Describes a creator by avatar, nickname and numeric uid, all of them nullable.
 */
package com.landefen.vika.chat.model

data class CreatedByData(
        val avatar: String?,
        val nickname: String?,
        val uid: Long?
)
