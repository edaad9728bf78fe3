/*
 * Forwards every IApiUtils call unchanged to one implementation looked up through ARouter, so
 * callers can use the object directly. The lookup runs once, when the object is first touched, so
 * ARouter must be initialized by then and the path must resolve to an IApiUtils or the cast fails.
 */
package com.landefen.utils.middleware

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object ApiUtilsFacade : IApiUtils {
    private val delegate: IApiUtils = ARouter.getInstance().build("/middleware/apiUtils").navigation() as IApiUtils

    override fun init(context: Context?) = delegate.init(context)

    override fun getApiCommonAction(action: String?, params: String, needMark: Boolean) =
        delegate.getApiCommonAction(action, params, needMark)

    override fun getApiUserLocate(params: String) = delegate.getApiUserLocate(params)

    override fun getApiFileGetToken(params: String) = delegate.getApiFileGetToken(params)

    override fun getApiUserServiceAgreement() = delegate.getApiUserServiceAgreement()

    override fun getApiUserPrivacyAgreement() = delegate.getApiUserPrivacyAgreement()

    override fun getApiUserHostAgreement() = delegate.getApiUserHostAgreement()

}
