/*
 * Bundles an optional user, text and list of custom entries into one Serializable value; every
 * field may be null, so readers must handle absent data.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.SystemMsgData
import java.io.Serializable

data class RoomOperaData(
    val user: UserData?,
    val text: String?,
    val custom: List<SystemMsgData.Custom>?
) : Serializable {
    /**
     * Must be Serializable too, or Java serialization of a RoomOperaData with a non-null user
     * would fail.
     */
    data class UserData(
        val uid: Long?,
        val nickname: String?,
        val avatar: String?,
        val wealth_level: Int?,
        val gender: Int?,
        val live_level: Int?
    ) : Serializable
}
