/*
 * All three fields are nullable, so callers must check each before reading it.
 */
package com.landefen.vika.chat.model

data class WishListData(
    val wish_intro: String?,
    val wish_list: List<Wish>?,
    val wish_result_list: List<Int>?
)
