/*
 * Holds a status string alongside the list of Sticker entries.
 */
package com.faceunity.nama.entity

data class StickerList(
    val status: String,

    val sticker_list: List<Sticker>  //来自后台的列表
)
