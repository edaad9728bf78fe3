/*
 * Builds the password setup and password change URLs through ApiUtils and fetches them with
 * requestRepository. The response body is parsed into StatusData or ModifyPwdData. Every value is
 * URL-encoded before it goes into the query.
 */
package com.landefen.vika.chat.pwdlogin

import android.app.Application
import com.landefen.middleware.StatusData
import com.landefen.middleware.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import java.net.URLEncoder

class PwdViewModel(app: Application) : RepositoryViewModel(app) {

    /**
     *设置密码
     */
    suspend fun setupPwd(pwd: String?): StatusData? {
        val url = ApiUtils.getApiUserSetupPwd("&password=${encodeParam(pwd)}")
        return requestRepository(url, StatusData::class.java)
    }

    /**
     * 修改密码
     */
    suspend fun modifyPwd(oldPwd: String?, newPwd: String?): ModifyPwdData? {
        val url = ApiUtils.getApiUserModifyPwd(
            "&password=${encodeParam(newPwd)}&last_password=${encodeParam(oldPwd)}"
        )
        return requestRepository(url, ModifyPwdData::class.java)
    }

    /**
     * UTF-8 form encoding keeps characters such as & or = in a password from breaking the query
     * string.
     */
    private fun encodeParam(value: String?): String =
        URLEncoder.encode(value.toString(), "UTF-8")

}
