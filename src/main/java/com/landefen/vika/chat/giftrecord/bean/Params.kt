package com.landefen.vika.chat.giftrecord.bean

/**
 * The action's parameters; id is the user id as text.
 */
data class Params(
    val id: String
)
