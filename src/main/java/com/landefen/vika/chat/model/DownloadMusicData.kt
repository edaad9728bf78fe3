/*
 * Carries one nullable url, so callers must handle its absence.
 */
package com.landefen.vika.chat.model

data class DownloadMusicData(
    val url: String?
)
