/*
 * Pairs a status string with a nullable list of GiftUpData entries.
 */
package com.landefen.vika.chat.modules.me.fragment

data class GiftUpHistoryData(
    val list: MutableList<GiftUpData>?,
    val status: String
)
