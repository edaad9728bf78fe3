/*
 * Holds a speaker list response with a status string; each speaker carries message content,
 * creator profile and levels, and a room user.
 */
package com.landefen.vika.chat.model

/**
 * speaker_list is nullable, so an absent list must be handled apart from an empty one.
 */
data class SpeakerListData(val speaker_list: List<Speaker>?, val status: String) {

    data class Speaker(val content: String, val created_at_text: String, val created_by_arr: CreatedByArr, val id: String, val room_user: RoomUser) {

        data class CreatedByArr(val avatar: String, val in_room: String, val is_live: String, val live_level: Int, val nickname: String, val noble_level: Int, val uid: Long, val wealth_level: Int)

        data class RoomUser(val id: String, val nickname: String)
    }
}
