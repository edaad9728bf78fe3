package com.landefen.utils.model

/**
 * addTime defaults to the creation time in milliseconds, so each new instance gets its own stamp
 * unless one is passed in.
 */
data class KTVMusicInfoSet(val MusicId: String,
                           val Name: String?,
                           val SingerSet: List<String>,
                           val ComposerSet: List<String>,
                           val LyricistSet: List<String>,
                           val TagSet: List<String>,
                           var is_collect: Int = -1,
                           val Duration: String?,
                           var isLocal: Boolean = false,
                           var addTime: Long = System.currentTimeMillis(),
                           var progress: Float = 0f,
                           var isRandom: Boolean = false,
                           var isPay: Boolean = false,
                           var isNeedAdd: Int = 0) {
    /**
     * Two entries are equal when their MusicId matches, whatever their other fields hold. A
     * LocalMusic counts as equal when its url matches this MusicId.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is KTVMusicInfoSet -> {
                MusicId == other.MusicId
            }
            is LocalMusic -> {
                MusicId == other.url
            }
            else -> {
                return false
            }
        }
    }

    override fun hashCode(): Int {
        var result = MusicId.hashCode()
        result = 31 * result + (Name?.hashCode() ?: 0)
        result = 31 * result + SingerSet.hashCode()
        result = 31 * result + is_collect
        return result
    }
}
