/*
 * Pairs a status string with a bag entry list that may be null.
 */
package com.landefen.vika.chat.model

data class WishPlaceBagData(
    val status: String,
    val wish_place_bag: List<WishPlaceBag>?
)
