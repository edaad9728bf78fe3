/*
 * Holds one gift list entry with a non-null picture and two integers.
 */
package com.landefen.vika.chat.model

data class WishSendGiftListData(
    val number: Int,
    val state: Int,
    val pic: String
)
