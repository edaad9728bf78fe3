/*
 * Pairs a nullable list of DownlineMake entries with a non-null status string.
 */
package com.landefen.vika.chat.model

data class UplineMakeListData(
    val upline_make_list: List<DownlineMake>?,
    val status: String
)
