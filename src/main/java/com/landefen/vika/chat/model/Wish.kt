/*
 * Pairs an Int gift id with a picture string; neither may be null.
 */
package com.landefen.vika.chat.model

data class Wish(
    val gift_id: Int,
    val pic: String
)
