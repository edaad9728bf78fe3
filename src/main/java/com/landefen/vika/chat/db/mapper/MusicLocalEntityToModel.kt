/*
 * Copies a stored local music row into the MusicLocalData model field for field, with no
 * conversion or defaults; MusicLocalModelToEntity performs the reverse copy.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.vika.chat.db.entity.MusicLocalEntity
import com.landefen.vika.chat.db.model.MusicLocalData

class MusicLocalEntityToModel : Mapper<MusicLocalEntity, MusicLocalData> {
    override fun map(input: MusicLocalEntity) = MusicLocalData(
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
