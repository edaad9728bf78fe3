/*
 * Pairs a nullable black_list of BlackData entries with a status string.
 */
package com.landefen.vika.chat.model

data class BlackListData(
    val black_list: List<BlackData>?,
    val status: String
)
