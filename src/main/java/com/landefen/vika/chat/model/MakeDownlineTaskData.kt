/*
 * Groups optional tips with two non-null participant records, to_user and user, each holding an
 * avatar, nickname, uid and wealth level.
 */
package com.landefen.vika.chat.model

data class MakeDownlineTaskData(val tips: String?, val to_user: ToUserData, val user: UserData) {


    data class ToUserData(
            val avatar: String,
            val nickname: String,
            val uid: Long,
            val wealth_level: String
    )

    /**
     * Unlike ToUserData, uid here is a String rather than a Long.
     */
    data class UserData(
            val avatar: String,
            val nickname: String,
            val uid: String,
            val wealth_level: String
    )


}
