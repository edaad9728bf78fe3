/*
 * Stores a cloud music item as a local music row, stamped with the current time.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.vika.chat.db.entity.MusicLocalEntity
import com.landefen.vika.chat.model.ItemCloudMusicData

class MusicCloudModelToEntity : Mapper<ItemCloudMusicData, MusicLocalEntity>{
    /**
     * A missing id, path or time becomes 0, an empty url or 0 duration; artist and album stay
     * empty and albumId 0.
     */
    override fun map(input: ItemCloudMusicData) = MusicLocalEntity(
        id = input.id?.toLong()?:0L,
        albumId = 0L,
        title = input.name,
        artist = "",
        size = input.size,
        url = input.path?:"",
        duration = input.time?:0L,
        addTime = System.currentTimeMillis(),
        album = "",
    )
}
