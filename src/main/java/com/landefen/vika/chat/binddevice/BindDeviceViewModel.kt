package com.landefen.vika.chat.binddevice

import android.app.Application
import java.net.URLEncoder
import com.landefen.middleware.StatusData
import com.landefen.middleware.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel

class BindDeviceViewModel(app: Application) : RepositoryViewModel(app) {


    /**
     * Requests the bind-device endpoint with no parameters and maps the reply to StatusData.
     */
    suspend fun bindDevice(): StatusData? {
        return requestRepository(ApiUtils.apiBindDevice, StatusData::class.java)
    }

    /**
     * 修改绑定设备
     * password 密码，作为参数拼接到请求中
     */
    suspend fun modifyBindDevice(password: String): StatusData? {
        // The password goes in URL-encoded, after a leading "&" so it joins the existing query.
        return requestRepository(
            ApiUtils.getApiModifyBindDevice("&password=${URLEncoder.encode(password, "UTF-8")}"),
            StatusData::class.java
        )
    }
}
