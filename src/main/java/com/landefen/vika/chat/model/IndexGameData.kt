/*
 * Holds index game data, all nullable; game_list_ad is a list of ListAdBean lists.
 */
package com.landefen.vika.chat.model

data class IndexGameData(
    val game_list_ad: List<List<ListAdBean>>?,
    val home_game_list: List<RoomStateInfo.RoomGameList>?,
    val bean: String?,
    val open_home_game: Int?
)
