/*
 * Rebuilds a MusicOrderGiftData from a stored MusicOrderedEntity row. It splits the comma-joined
 * singer, composer, lyricist and tag columns back into lists, turns the integer isLocal column
 * into a boolean by comparing it with 1, and restores the user only when a user id was stored.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.vika.chat.db.entity.MusicOrderedEntity
import com.landefen.vika.chat.model.MusicOrderGiftData

class MusicOrderedEntityToModel : Mapper<MusicOrderedEntity, MusicOrderGiftData> {

    override fun map(input: MusicOrderedEntity): MusicOrderGiftData {
        return input.run {
            MusicOrderGiftData(
                userContent, createTime,
                KTVMusicInfoSet(
                    musicId, name,
                    singerSet?.split(",")?.toList() ?: mutableListOf(),
                    composerSet?.split(",")?.toList() ?: mutableListOf(),
                    lyricistSet?.split(",")?.toList() ?: mutableListOf(),
                    tagSet?.split(",")?.toList() ?: mutableListOf(),
                    isCollect, duration, isLocal == 1, addTime
                ),
                if(userId != null){
                    // Only userId decides whether a User exists, so avatar and nickname may still
                    // be null inside it.
                    MusicOrderGiftData.User(
                        userAvatar,
                        userId,
                        userNickName
                    )
                }else{
                    null
                }
            )
        }
    }
}
