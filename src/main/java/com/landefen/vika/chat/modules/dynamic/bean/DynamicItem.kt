/*
 * Holds one media entry with its time, optional video size and a selection flag, ordered by time.
 */
package com.landefen.vika.chat.modules.dynamic.bean

data class DynamicItem constructor(
    var path: String,
    val name: String,
    val time: Long,
    val videoDuration: Long = 0,
    val videoWidth: Long? = 0,
    val videoHeight: Long? = 0,
    var selected: Boolean = false
) : Comparable<DynamicItem> {
    /**
     * Sorts ascending by time, and equal times compare as 0.
     */
    override fun compareTo(other: DynamicItem): Int {
        if (this.time > other.time) return 1
        return if (this.time < other.time) -1 else 0
    }
}
