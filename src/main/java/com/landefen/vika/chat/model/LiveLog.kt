/*
 * Immutable entry holding a Long date, a length label, an integer state and text.
 */
package com.landefen.vika.chat.model

data class LiveLog(
    val date: Long,
    val length: String,
    val state: Int,
    val text: String
)
