/*
 * Declares a router-provided service whose methods each return a String for an API action, locate,
 * file-token or agreement request; ApiUtilsFacade forwards to it.
 */
package com.landefen.utils.middleware

import com.alibaba.android.arouter.facade.template.IProvider

interface IApiUtils : IProvider {
    fun getApiCommonAction(action: String?, params: String, needMark: Boolean): String

    fun getApiUserLocate(params: String): String

    fun getApiFileGetToken(params: String): String

    fun getApiUserServiceAgreement(): String

    fun getApiUserPrivacyAgreement(): String

    fun getApiUserHostAgreement(): String
}
