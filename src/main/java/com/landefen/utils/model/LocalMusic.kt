package com.landefen.utils.model

/**
 * A song on the device; url is its file path, matched against KTVMusicInfoSet.musicId.
 */
data class LocalMusic(
        val url: String?
)
