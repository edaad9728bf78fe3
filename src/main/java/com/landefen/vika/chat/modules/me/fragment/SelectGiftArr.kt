/*
 * Holds one gift selection: its id, a count and a pic string.
 */
package com.landefen.vika.chat.modules.me.fragment

data class SelectGiftArr(
    val id:String,
    val num:Int,
    val pic:String
)
