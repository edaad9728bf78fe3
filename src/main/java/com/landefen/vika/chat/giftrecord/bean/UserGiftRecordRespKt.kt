@file:JvmName("UserGiftRecordRespKt")

package com.landefen.vika.chat.giftrecord.bean

/**
 * Does nothing on a null response or any status other than exactly "ok", and returns the receiver
 * for chaining.
 */
fun UserGiftRecordResp?.onSuccess(onSuccess: ((List<UserGiftRecordBean>?) -> Unit)) =
    this?.apply {
        if (status == "ok") onSuccess(user_gift_log_list)
    }

// A missing response counts as a failure too
fun UserGiftRecordResp?.onFailed(onFailed: (() -> Unit)) =
    this.apply {
        // Safe call is needed because the receiver may be null, which also triggers onFailed.
        if (this?.status != "ok") onFailed()
    }
