/*
 * Pairs a paid music gift's details with a status string, keeping every field as received, so
 * amounts such as bean_need stay strings and most optional fields may be null.
 */
package com.landefen.vika.chat.model

data class MusicPayGiftData(
    val music_pay_gift: MusicPayGift,
    val status: String
) {
    data class MusicPayGift(
        val combo: String?,
        val end_at_text: String?,
        val id: String,
        val intro: String?,
        val luck: String?,
        val name: String,
        val paint: String?,
        val pic: String?,
        val bean_need: String,
        val rate: String?,
        val send_number: List<Int>?,
        val status: String?,
        val tips: List<Any>?,
        val to_myself: String?
    )
}
