/*
 * Holds a broker host list with its host count and status, all nullable.
 */
package com.landefen.vika.chat.model

data class BrokerMemberData(
    val broker_all_host_list: List<BrokerHostListData.BrokerHostListBean>? = null,
    val broker_host_count: String? = null,
    val status: String? = null
)
