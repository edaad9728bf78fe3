/*
 * Describes one local music track; it is Serializable, so it can be passed around as a whole
 * object.
 */
package com.landefen.vika.chat.db.model

import java.io.Serializable

data class MusicLocalData(
    var id: Long,
    var albumId: Long,
    var title: String?,
    var artist: String,
    var size: Long?,
    var url: String,
    var duration: Long,
    var addTime: Long,
    var album: String?
) : Serializable{
    /**
     * Two tracks are equal when their ids match, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return other is MusicLocalData && other.id == id
    }
}
