/*
 * Immutable prize record with a numeric id plus notice, name, number and picture strings.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

data class Prize(
    val bag_notice: String,
    val id: Int,
    val name: String,
    val number: String,
    val pic: String
)
