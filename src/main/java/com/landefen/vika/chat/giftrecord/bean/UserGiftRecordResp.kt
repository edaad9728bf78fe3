/*
 * Carries a nullable gift log list and a status that extensions compare to "ok".
 */
package com.landefen.vika.chat.giftrecord.bean

data class UserGiftRecordResp(val user_gift_log_list: List<UserGiftRecordBean>?, val status: String)
