/*
 * Serializable holder for one optional User and that user's current and previous levels.
 */
package com.landefen.vika.chat.model

import java.io.Serializable

data class LiveUpData(val user: User?) :Serializable{

    /**
     * Also Serializable, because serializing LiveUpData writes this nested User; every field
     * except uid may be null.
     */
    data class User(
            val uid: Long,
            val avatar: String?,
            val nickname: String?,
            val income_name: String?,
            val wealth_level: Int?,
            val prev_wealth_level: Int?,
            val live_level: Int?,
            val prev_live_level: Int?
    ):Serializable

}
