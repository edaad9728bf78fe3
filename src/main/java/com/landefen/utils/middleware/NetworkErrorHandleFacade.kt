/*
 * Forwards network error handling to an implementation that ARouter looks up, so callers in this
 * module depend only on the interface.
 */
package com.landefen.utils.middleware

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.model.BaseErrorData
import com.alibaba.android.arouter.launcher.ARouter

object NetworkErrorHandleFacade : INetworkError {
    /**
     * Looked up once, on first use of the object; the cast throws if the route gives nothing or
     * another type.
     */
    private val delegate: INetworkError =
        ARouter.getInstance().build("/app/networkErrorHandle").navigation() as INetworkError

    override fun init(context: Context?) {
        delegate.init(context)
    }

    override fun isBaseError(
        activity: AppCompatActivity,
        jsonString: String,
        result: BaseErrorData
    ): String? = delegate.isBaseError(activity, jsonString, result)

}
