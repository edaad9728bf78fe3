/*
 * Holds a status string and a nullable list of history entries, each pairing a required
 * KTVMusicInfoSet with optional RoomData for the creator and the room user.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.KTVMusicInfoSet

data class RoomMusicHistoryData(
    val list: List<MusicHistoryData>?,
    val status: String
) {
    data class MusicHistoryData(
        val content: String?,
        val created_at_text: String,
        val created_by_arr: RoomData?,
        val id: String,
        val music_data: KTVMusicInfoSet,
        val room_user: RoomData?,
        val is_content: Int?
    )
}
