/*
 * Holds one bag entry; only bag_pic can be reassigned after construction.
 */
package com.landefen.vika.chat.model

data class WishPlaceBag(
    var bag_pic: String?,
    val bag_wish_id: String?,
    val place: Int,
    val bag_audio: String?
)
