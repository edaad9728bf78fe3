/*
 * Holds a Long result and a Float ready time, plus a nullable id and picture.
 */
package com.landefen.vika.chat.model

data class WishData(
    val wish_id: String?,
    val wish_result: Long,
    val wish_result_pic: String?,
    val wish_ready_time: Float
)
