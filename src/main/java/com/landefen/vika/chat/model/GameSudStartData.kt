/*
 * Holds the fields for starting a Sud game, each nullable; only game_id is numeric.
 */
package com.landefen.vika.chat.model

data class GameSudStartData(
    val app_id: String?,
    val app_key: String?,
    val code: String?,
    val game_id: Long?,
    val room_id: String?,
    val lang: String?,
    val background: String?
)
