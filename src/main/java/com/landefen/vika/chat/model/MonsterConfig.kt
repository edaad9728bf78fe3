/*
 * Immutable value holder in which every field is nullable, so callers must null-check each asset
 * string before using it.
 */
package com.landefen.vika.chat.model

/**
 * A null seat_pic is distinct from an empty list.
 */
data class MonsterConfig(
    val id: String?,
    val chat_height: Int?,
    val boom_png: String?,
    val boom_webp: String?,
    val fire_png: String?,
    val fire_webp: String?,
    val gift_id: String?,
    val monster_down_png: String?,
    val monster_down_webp: String?,
    val monster_jump_png: String?,
    val monster_jump_webp: String?,
    val monster_move_png: String?,
    val monster_move_webp: String?,
    val seat_pic: List<String>?
)
