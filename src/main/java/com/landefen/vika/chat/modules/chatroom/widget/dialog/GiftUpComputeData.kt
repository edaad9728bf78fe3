/*
 * Data for a gift upgrade estimate: beans needed, selected gifts, status.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

data class GiftUpComputeData(
    val bean_need: String,
    val select_gift: List<GiftUpComputeDataSelect>,
    val select_bean_need: String,
    val status: String
)
