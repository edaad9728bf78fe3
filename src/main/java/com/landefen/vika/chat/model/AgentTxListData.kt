/*
 * Holds an agent transaction list. Each transaction carries text fields for display, the creator's
 * basic profile and account details reused from PkInvite.SeasonDetailBean. Every field is
 * nullable.
 */
package com.landefen.vika.chat.model

data class AgentTxListData(
    val agent_tx_list: List<AgentTxData>?,
) {
    data class AgentTxData(
        val id: String?,
        val oid: String?,
        val account_channel_text: String?,
        val created_by_data: AgentUserData?,
        val account_info_data: List<PkInvite.SeasonDetailBean>?,
        val created_at_text: String?,
        val mark: String?,
        val show_sent: String?,
        val state: String?,
        val state_pic: String?,
        val to_currency_num_text: String?,
        val u_text: String?,
        val state_text: String?,
    ) {
        /**
         * Here uid is a String, while the agent classes in AgentPlusListData hold uid as a Long.
         */
        data class AgentUserData(
            val uid: String?,
            val avatar: String?,
            val nickname: String?,
        )
    }
}
