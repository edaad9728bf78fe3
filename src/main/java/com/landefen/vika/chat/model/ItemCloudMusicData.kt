/*
 * Describes one cloud music item; only path and progress are mutable, all other properties are
 * fixed.
 */
package com.landefen.vika.chat.model

data class ItemCloudMusicData(
    val created_by_data: CreatedByData?,
    val id: String?,
    val name: String?,
    val size: Long?,
    val time: Long?,
    var path: String?,
    var progress: Int?
)
