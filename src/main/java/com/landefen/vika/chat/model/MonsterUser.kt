/*
 * Read-only user profile, where avatar and club name may be null but nickname never is.
 */
package com.landefen.vika.chat.model

data class MonsterUser(val avatar: String?, val gender: Int, val in_club_level: Int, val in_club_name: String?,
                       val nickname: String, val noble_level: Int, val uid: Long, val wealth_level: Int)
