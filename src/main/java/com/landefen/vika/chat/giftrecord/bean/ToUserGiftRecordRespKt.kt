/*
 * Same pattern as the room callbacks, for user gift responses; both return the receiver for
 * chaining.
 */
package com.landefen.vika.chat.giftrecord.bean

fun ToUserGiftRecordResp?.onSuccess(onSuccess: (List<UserGiftRecordBean>?) -> Unit): ToUserGiftRecordResp? {
    if (this?.status == "ok") {
        onSuccess(this.to_user_gift_log_list)
    }
    return this
}

fun ToUserGiftRecordResp?.onFailed(onFailed: () -> Unit): ToUserGiftRecordResp? {
    // A null response has a null status, so it also triggers onFailed.
    if (this?.status != "ok") {
        onFailed()
    }
    return this
}
