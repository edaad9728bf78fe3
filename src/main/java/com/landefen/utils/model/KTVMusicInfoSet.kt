/*
 * Holds one song entry that Gson reads from JSON. Its identity is its musicId alone, and equals
 * and hashCode below both rest on that one field.
 */
package com.landefen.utils.model

import com.google.gson.annotations.SerializedName

/**
 * Only the annotated properties read capitalised JSON keys. The rest, such as is_collect and
 * addTime, map by their own names or hold local state. When the constructor runs, addTime takes
 * the current clock time.
 */
data class KTVMusicInfoSet(@SerializedName("MusicId") val musicId: String,
                           @SerializedName("Name") val name: String?,
                           @SerializedName("SingerSet") val singerSet: List<String>,
                           @SerializedName("ComposerSet") val composerSet: List<String>,
                           @SerializedName("LyricistSet") val lyricistSet: List<String>,
                           @SerializedName("TagSet") val tagSet: List<String>,
                           var is_collect: Int = -1,
                           @SerializedName("Duration") val duration: String?,
                           var isLocal: Boolean = false,
                           var addTime: Long = System.currentTimeMillis(),
                           var progress: Float = 0f,
                           var isRandom: Boolean = false,
                           var isPay: Boolean = false,
                           var isNeedAdd: Int = 0) {
    /**
     * Two entries are equal when their musicId matches, whatever their other fields hold. A
     * LocalMusic counts as equal when its url matches this musicId.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is KTVMusicInfoSet -> {
                musicId == other.musicId
            }
            is LocalMusic -> {
                musicId == other.url
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Hashing only musicId puts equal entries in the same bucket, so a HashSet or map keeps just
     * one entry for each id.
     */
    override fun hashCode(): Int {
        return musicId.hashCode()
    }
}
