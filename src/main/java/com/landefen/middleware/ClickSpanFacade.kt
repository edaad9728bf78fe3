/*
 * Routes span clicks, given an action string and optional SystemMsgData parameters, to the
 * IClickSpan provider from ARouter path /app/clickSpanHandle, which is resolved once when the
 * object initializes.
 */
package com.landefen.middleware

import android.content.Context

import com.landefen.utils.model.SystemMsgData
import com.alibaba.android.arouter.launcher.ARouter

object ClickSpanFacade : IClickSpan {

    private val delegate = ARouter.getInstance().build("/app/clickSpanHandle")
        .navigation() as IClickSpan

    override fun init(context: Context) {
        return delegate.init(context)
    }

    override fun clickSpan(context: Context, action: String, params: SystemMsgData.Custom.Params?) {
        delegate.clickSpan(context, action, params)
    }

}
