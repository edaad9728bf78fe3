/*
 * Fetches one page of a user's gift records through RepositoryViewModel.requestRepository. Each
 * call suspends until the response has been parsed into its response type.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import com.landefen.vika.chat.giftrecord.bean.ToUserGiftRecordResp
import com.landefen.vika.chat.giftrecord.bean.UserGiftRecordResp
import com.landefen.vika.chat.utils.ApiUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RoomGiftRecordViewModel @Inject constructor(app: Application) :
    RepositoryViewModel(app) {


    /**
     * For example, uid 42 and page 1 give "user_gift_log_list&uid=42&page=1". A null result from
     * requestRepository is returned to the caller unchanged.
     */
    suspend fun getUserGiftRecord(userId: String, page: Int): UserGiftRecordResp? {
        return requestRepository(
            ApiUtils.getApiUserInfo("user_gift_log_list&uid=${userId}&page=${page}"),
            UserGiftRecordResp::class.java
        )
    }

    /**
     * Same flow as getUserGiftRecord, but it queries to_user_gift_log_list and parses the reply as
     * ToUserGiftRecordResp.
     */
    suspend fun getToUserGiftRecord(userId: String, page: Int): ToUserGiftRecordResp? {
        return requestRepository(
            ApiUtils.getApiUserInfo("to_user_gift_log_list&uid=${userId}&page=${page}"),
            ToUserGiftRecordResp::class.java
        )
    }
}
