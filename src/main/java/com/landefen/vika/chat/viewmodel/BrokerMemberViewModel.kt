/*
 * Requests one page of a broker's host list and host count through the shared repository call,
 * parsed into BrokerMemberData.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application

import com.landefen.vika.chat.model.BrokerMemberData
import com.landefen.vika.chat.utils.ApiUtils

class BrokerMemberViewModel(app: Application) : RepositoryViewModel(app) {
    suspend fun getBrokerMember(page: Int) = requestRepository(
        ApiUtils.getApiUserInfo("|broker_all_host_list|broker_host_count&page=$page"),
        BrokerMemberData::class.java
    )
}
