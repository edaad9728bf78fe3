/*
 * Holds a nullable list of transaction records. Each record carries display-ready text fields and
 * an optional nested user tied to it through confirm_by_data. Every field at every level is
 * nullable, so readers must handle missing values.
 */
package com.landefen.vika.chat.model

/**
 * tx_list can be null as well as empty, so callers need to check both cases.
 */
data class TxListData(
    val tx_list: List<TxData>?
) {

    data class TxData(
        val id: String?,
        val oid: String?,
        val account_channel_text: String?,
        val confirm_by_data: TxUserData?,
        val created_at_text: String?,
        val mark: String?,
        val show_finish: String?,
        val state: String?,
        val state_pic: String?,
        val to_currency_num_text: String?,
        val u_text: String?,
        val state_text: String?
    ) {
        /**
         * Holds the user details attached to a transaction: uid, avatar and nickname, each
         * nullable.
         */
        data class TxUserData(
            val uid: String?,
            val avatar: String?,
            val nickname: String?
        )
    }
}
