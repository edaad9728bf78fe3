/*
 * Pairs an action string and title with a Params payload.
 */
package com.landefen.vika.chat.giftrecord.bean

data class Custom(
    val action: String,
    val params: Params,
    val title: String
)
