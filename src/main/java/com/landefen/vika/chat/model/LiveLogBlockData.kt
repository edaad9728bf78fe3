/*
 * Wraps a LiveLogBlock together with a status string.
 */
package com.landefen.vika.chat.model

data class LiveLogBlockData(
        val live_log_block: com.landefen.vika.chat.model.LiveLogBlock?,
        val status: String
)
