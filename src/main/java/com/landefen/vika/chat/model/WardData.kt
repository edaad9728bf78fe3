/*
 * Groups a level, nullable audio and two nested person records, to_user and user, into one value
 * type.
 */
package com.landefen.vika.chat.model

data class WardData(
    val level: Int,
    val audio: String?,
    val to_user: ToUser,
    val user: User
) {
    data class ToUser(val avatar: String, val nickname: String, val noble_level: Int, val uid: Long,
                      val avatar_frame:String?,val avatar_frame_pro:String?,val wealth_level:Int
    )
    /**
     * Mirrors ToUser field for field, but it is a distinct type, so neither can stand in for the
     * other.
     */
    data class User( val avatar: String, val nickname: String
                        ,val noble_level: Int,val uid:Long,
                     val avatar_frame:String?,val avatar_frame_pro:String?,val wealth_level: Int
    )
}
