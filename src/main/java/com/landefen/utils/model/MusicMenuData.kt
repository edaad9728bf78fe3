/*
 * Carries a nullable list of music menus with status and first values.
 */
package com.landefen.utils.model

data class MusicMenuData(
        val music_menu: List<MusicMenu>?,
        val status: String,
        val first: Int
)
