/*
 * Result record with a bean string, an Int is_up flag, and optional audio, prizes and text.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

data class GiftUpResultData(
    val bean: String,
    val up_audio: String?,
    val is_up: Int,
    val prize: List<Prize>?,
    val text: String?
)
