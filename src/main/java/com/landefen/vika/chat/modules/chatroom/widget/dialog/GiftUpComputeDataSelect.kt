/*
 * One selected gift in that estimate: its id, name and picture.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

data class GiftUpComputeDataSelect(
    val id: String,
    val name: String,
    val pic: String
)
