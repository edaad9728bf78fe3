/*
 * Holds the profile of the user on the other side of a chat; is_fav marks whether they are
 * followed.
 */
package com.landefen.vika.chat.model

data class ChatToData(
    val avatar: String,
    val city: String?,
    val distance_text: String?,
    val gender: Int,
    val nickname: String,
    val status: String,
    val uid: Long,
    val chat_background: String?,
    val chat_to_tips: String?,
    val is_fav: Int, //0:无关注，1:有关注
)
