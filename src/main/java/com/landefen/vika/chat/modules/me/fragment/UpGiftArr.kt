/*
 * Immutable value holding an id, a count and a picture string.
 */
package com.landefen.vika.chat.modules.me.fragment

data class UpGiftArr(val id: String,val num: Int,val pic: String)
