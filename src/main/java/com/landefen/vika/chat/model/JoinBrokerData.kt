/*
 * Holds nullable intro, day, apply_time and timeout values plus an optional nested user that
 * carries only a string uid.
 */
package com.landefen.vika.chat.model

data class JoinBrokerData(
    val intro: String?,
    val day: String?,
    val apply_time: Long?,
    val timeout: Long?,
    val to_user: ToUserJoinBrokerData?
) {

    data class ToUserJoinBrokerData(
        val uid: String?
    )
}
