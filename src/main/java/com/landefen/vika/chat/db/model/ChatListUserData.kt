/*
 * Holds one user's profile fields for a chat list row; nullable strings and zero defaults let
 * partial data still build an instance.
 */
package com.landefen.vika.chat.db.model

data class ChatListUserData(
    val nickname: String? = null,
    val avatar:String? = null,
    val gender:Int = 0,
    val age:Int = 0,
    val in_room: String? = null,
    val is_live: String? = null,
    val live_level: Int = 0,
    val uid: Long = 0,
    val wealth_level: Int = 0,
    val in_club_level: String? = null,
    val in_club_name: String? = null,
    val noble_level: Int? = 0,
    val in_club_ward: Int? = 0,
    val avatar_frame:String? = null,
    val avatar_frame_pro:String? = null,
    val state : Int = 0
) {
    /**
     * Equality uses uid alone: uid 5 with different nicknames compares equal, but uid 0 equals
     * nothing, not even itself.
     */
    override fun equals(other: Any?): Boolean {
        return other is ChatListUserData && other.uid == uid && uid != 0L
    }
}
