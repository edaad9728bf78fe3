/*
 * Wraps a status string with an optional list of WishLogDataItem entries.
 */
package com.landefen.vika.chat.model

data class WishLogData(
    val status: String,
    val data: List<WishLogDataItem>?
)
