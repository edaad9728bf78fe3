package com.landefen.vika.chat.model

import com.landefen.utils.model.KTVMusicInfoSet

data class MusicOrderGiftData(
    val content: String? = null,
    val created_at_text: String? = null,
    val music: KTVMusicInfoSet,
    val user: User? = null
) {
    // Two gift entries are the same when they refer to the same music
    override fun equals(other: Any?): Boolean {
        return if (other is MusicOrderGiftData) music.musicId == other.music.musicId
        else false
    }

    override fun hashCode(): Int {
        // Kept consistent with equals, so sets and maps holding these entries collapse gifts for
        // the same musicId even when content or user differ.
        return music.musicId.hashCode()
    }

    /**
     * Only id is required; avatar and nickname may be absent.
     */
    data class User(val avatar: String? = null, val id: Long, val nickname: String? = null)
}
