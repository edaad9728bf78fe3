/*
 * Immutable holder of four string fields: bean, date, day and max_combo.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

data class CanPayComputeData(
    val bean: String,
    val date: String,
    val day: String,
    val max_combo: String
)
