package com.landefen.utils.model

/**
 * One music category tab: name is its title, type the category asked for when listing its songs.
 */
data class MusicMenu(
        val name: String?,
        val type: String?
)
