/*
 * Fetches the recharge confirmation details by adding uid, bean and region as query parameters and
 * letting requestRepository parse the response.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.app.Application
import com.landefen.middleware.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel

class CustomRechargeViewModel(app : Application) : RepositoryViewModel(app){
    suspend fun getRechargeConfirmInfo(uid : String , bean:String , region : String) : CustomRechargeInfoBean? {
        // For example, uid "42", bean "100" and region "ID" give "&to_uid=42&bean=100&region=ID".
        val params = "&to_uid=$uid&bean=$bean&region=$region"
        return requestRepository(ApiUtils.getApiRechargeConfirm(params),CustomRechargeInfoBean::class.java)
    }

    suspend fun recharge(){

    }
}
