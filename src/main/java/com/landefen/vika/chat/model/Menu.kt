/*
 * Immutable pair of link and name, both non-null; equality compares both.
 */
package com.landefen.vika.chat.model

data class Menu(val link: String, val name: String)
