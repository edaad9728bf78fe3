/*
 * Groups optional message texts, their custom part lists, a target user and a title and confirm
 * pair, all nullable.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.SystemMsgData
import java.io.Serializable

data class EndTalkMsgData(
    val to_user: EndTalkUserData?,
    val to_user_msg: String?,
    val to_user_msg_custom: List<SystemMsgData.Custom>?,
    val msg: String?,
    val msg_custom: List<SystemMsgData.Custom>?,
    val msg_detail: MsgDetailData?,
) : Serializable {

    /**
     * Nested types also implement Serializable so they serialize along with the outer object.
     */
    data class EndTalkUserData(
        val uid: Long?,
        val nickname: String?
    ): Serializable
    data class MsgDetailData(
        val title: String?,
        val confirm: String?
    ): Serializable
}
