/*
 * Chainable callbacks on a nullable room gift response; each returns the receiver unchanged.
 */
package com.landefen.vika.chat.giftrecord.bean

fun RoomGiftRecordResp?.onSuccess(onSuccess: (List<RoomGiftRecordBean>?) -> Unit): RoomGiftRecordResp? {
    if (this?.status == "ok") {
        // Even on status "ok" the list passed on may be null.
        onSuccess(this.room_gift_log_list)
    }
    return this
}


fun RoomGiftRecordResp?.onFailed(onFailed: () -> Unit): RoomGiftRecordResp? {
    if (this?.status != "ok") {
        onFailed()
    }
    return this
}
