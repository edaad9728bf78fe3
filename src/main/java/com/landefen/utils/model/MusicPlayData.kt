package com.landefen.utils.model

/**
 * KTVMusicBaseInfo is non-null here, unlike the nullable lists in the other payloads.
 */
data class MusicPlayData(
        val KTVMusicBaseInfo: KTVMusicInfoSet,
        val LyricsUrl: String,
        val PlayToken: String,
        val RequestId: String,
        val status: String
)
