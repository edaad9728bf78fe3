/*
 * Holds withdrawal options: a channel list that may be null, plus an optional card id and card
 * name.
 */
package com.landefen.vika.chat.model

data class WithdrawMethodListData(
    val tx_channel_list: List<AccountChannelData>?,
    val card_id: String?,
    val card_name: String?
) {
    /**
     * Describes one channel; every field is a nullable string, including is_default and is_set, so
     * callers must handle null rather than expect booleans.
     */
    data class AccountChannelData(
        val name: String?,
        val type: String?,
        val pic: String?,
        val tips: String?,
        val is_default: String?,
        val is_set: String?,
        val reg_tips: String?,
        val reg_link: String?,
        val account: String?,
        val url: String?,
        val custom: String?,
        val to_txt: String?
    )
}
