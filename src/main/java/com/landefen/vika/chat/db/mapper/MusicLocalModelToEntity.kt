/*
 * Copies a MusicLocalData model back into a local music row field for field, so a round trip
 * through MusicLocalEntityToModel and this class keeps each mapped value.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.vika.chat.db.entity.MusicLocalEntity
import com.landefen.vika.chat.db.model.MusicLocalData

class MusicLocalModelToEntity : Mapper<MusicLocalData, MusicLocalEntity> {
    override fun map(input: MusicLocalData) = MusicLocalEntity(
        id = input.id,
        albumId = input.albumId,
        title = input.title,
        artist = input.artist,
        size = input.size,
        url = input.url,
        duration = input.duration,
        addTime= input.addTime,
        album = input.album,
    )
}
