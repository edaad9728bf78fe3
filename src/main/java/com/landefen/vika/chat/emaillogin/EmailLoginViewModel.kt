/*
 * Builds query fragments for the email verification endpoints and sends them through repository
 * helpers inherited from RepositoryViewModel. Each send method fixes a type and delegates to
 * sendEmailVerification; bind, check and unbind submit the email with the user's code.
 */
package com.landefen.vika.chat.emaillogin

import android.app.Application
import com.landefen.middleware.StatusData
import com.landefen.middleware.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel

class EmailLoginViewModel(app: Application): RepositoryViewModel(app) {

    /**
     * 登录发送邮箱验证码
     */
    suspend fun sendEmailLoginVerification(email: String): StatusData? {
        // Only login passes encryption = false, leaving type null and using the before-login
        // endpoint.
        return sendEmailVerification(email, encryption = false)
    }

    /**
     * 校验原邮箱是否可用
     */
    suspend fun sendEmailModifyVerification(email: String): StatusData? {
        // The code sent here is the one emailCheckByModify later verifies.
        val type = "check" // check代表校验原邮箱是否可用
        return sendEmailVerification(email, type)
    }

    /**
     * 绑定邮箱发送验证码
     */
    suspend fun sendEmailBindVerification(email: String): StatusData? {
        val type = "bind"
        return sendEmailVerification(email, type)
    }

    /**
     * 解绑邮箱发送验证码
     */
    suspend fun sendEmailUnBindVerification(email: String): StatusData? {
        val type = "del_email"
        return sendEmailVerification(email, type)
    }

    /**
     * 绑定邮箱
     */
    suspend fun emailBind(email: String, code: String): StatusData? {
        val param = "&email=${email}&code=${code}"
        val api = ApiUtils.getApiUserBindEmail(param)
        return requestRepository(api, StatusData::class.java)
    }


    /**
     * 修改邮箱时校验原邮箱验证码
     */
    suspend fun emailCheckByModify(email: String, code: String): StatusData? {
        val param = "&email=${email}&code=${code}"
        val api = ApiUtils.getApiUserCheckEmailCode(param)
        return requestRepository(api, StatusData::class.java)
    }


    /**
     * 解绑邮箱
     */
    suspend fun emailUnBind(email: String, code: String): StatusData? {
        val param = "&email=${email}&code=${code}"
        val api = ApiUtils.getApiUserDelEmail(param)
        return requestRepository(api, StatusData::class.java)
    }

    private suspend fun sendEmailVerification(email: String, type: String? = null, encryption: Boolean = true): StatusData? {
        val param = "&email=${email}&type=${type}"
        val api = if (encryption) ApiUtils.getApiUserEmailAfterLogin(param) else  ApiUtils.getApiUserEmailBeforeLogin(param)
        // One flag picks both the API builder and the request helper, pairing before-login
        // endpoints with requestRepositoryBefore.
        return if (encryption) {
            requestRepository(api, StatusData::class.java)
        } else {
            requestRepositoryBefore(api, StatusData::class.java)
        }

    }

}
