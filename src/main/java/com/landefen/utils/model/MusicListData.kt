/*
 * Wraps a possibly null list of song entries with a status string.
 */
package com.landefen.utils.model

data class MusicListData(
        val list: List<KTVMusicInfoSet>?,
        val status: String
)
