/*
 * Wraps a status string and a nullable list of DownlineMake entries.
 */
package com.landefen.vika.chat.model

data class DownlineMakeListData(
    val downline_make_list: List<DownlineMake>?,
    val status: String
)
