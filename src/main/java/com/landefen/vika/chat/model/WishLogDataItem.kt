/*
 * One log entry: an optional date and gift list, plus a required picture string.
 */
package com.landefen.vika.chat.model

data class WishLogDataItem(
    val date: String?,
    val send_gift_List: List<WishSendGiftListData>?,
    val wish_pic: String
)
