/*
 * Gives other modules the middleware URL builders through the IApiUtils interface. Each override
 * passes its arguments unchanged to the ApiUtils function of the same name and returns that
 * result, so the provider holds no state of its own.
 */
package com.landefen.middleware.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.utils.middleware.IApiUtils

/**
 * The IApiUtils ARouter builds for "/middleware/apiUtils" (ApiUtilsFacade); it forwards to
 * ApiUtils, which holds these URL builders.
 */
@Route(path = "/middleware/apiUtils")
class ApiUtilsProvider : IApiUtils {
    /**
     * Nothing to prepare, since every call goes straight to ApiUtils.
     */
    override fun init(context: Context?) {}

    override fun getApiCommonAction(action: String?, params: String, needMark: Boolean) =
        ApiUtils.getApiCommonAction(action, params, needMark)

    override fun getApiUserLocate(params: String) = ApiUtils.getApiUserLocate(params)

    override fun getApiFileGetToken(params: String) = ApiUtils.getApiFileGetToken(params)

    override fun getApiUserServiceAgreement() = ApiUtils.getApiUserServiceAgreement()

    override fun getApiUserPrivacyAgreement() = ApiUtils.getApiUserPrivacyAgreement()

    override fun getApiUserHostAgreement() = ApiUtils.getApiUserHostAgreement()
}
