/*
 * Immutable value holder; every field except first is nullable and may be absent.
 */
package com.landefen.vika.chat.model

data class MatchMenu(
    val audio: String?,
    val first: Int,
    val header: String?,
    val menu: List<Menu>?,
    val title: String?
)
