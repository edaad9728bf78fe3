/*
 * Holds what playing one song needs: its base entry, lyrics url, play token, request id and
 * status.
 */
package com.landefen.utils.model

import com.google.gson.annotations.SerializedName

data class MusicPlayData(
        val KTVMusicBaseInfo: KTVMusicInfoSet,
        @SerializedName("LyricsUrl") val lyricsUrl: String,
        @SerializedName("PlayToken") val playToken: String,
        val RequestId: String,
        val status: String
)
