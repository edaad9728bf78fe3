/*
 * Holds the confirmation data the dialog displays: the amount, two tip texts and the recipient.
 */
package com.landefen.vika.chat.modules.chatroom.widget

data class CustomRechargeInfoBean(
    val bean : String,
    val bean_tips : String,
    val tips : String,
    val user : User
){
    data class User(
        val id : String,
        val avatar : String,
        val nickname : String
    )
}
