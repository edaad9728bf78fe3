/*
 * Flattens a MusicOrderGiftData into a MusicOrderedEntity for storage. Each name list is joined
 * with commas, the boolean isLocal becomes 1 or 0, and a missing user leaves its three columns
 * null.
 */
package com.landefen.vika.chat.db.mapper

import android.text.TextUtils
import com.landefen.vika.chat.db.entity.MusicOrderedEntity
import com.landefen.vika.chat.model.MusicOrderGiftData

class MusicOrderedModelToEntity : Mapper<MusicOrderGiftData, MusicOrderedEntity> {
    override fun map(input: MusicOrderGiftData): MusicOrderedEntity {
        // Arguments are positional, so their order must match the entity constructor. An empty
        // list joins to an empty string, not null.
        return MusicOrderedEntity(
            0,
            input.music.musicId,
            input.music.name,
            TextUtils.join(",", input.music.singerSet),
            TextUtils.join(",", input.music.composerSet),
            TextUtils.join(",", input.music.lyricistSet),
            TextUtils.join(",", input.music.tagSet),
            input.content,
            input.user?.avatar,
            input.user?.nickname,
            input.user?.id,
            input.created_at_text,
            input.music.is_collect,
            if (input.music.isLocal) 1 else 0,
            input.music.duration,
            input.music.addTime
        )
    }
}
