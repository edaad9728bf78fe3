/*
 * Delegates initialization and manual update checks to the ICheckUpdateHelper provider that
 * ARouter resolves from /app/checkUpdateHelper, looked up once on first access.
 */
package com.landefen.middleware

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

object CheckUpdateHelperFacade : ICheckUpdateHelper {
    private val delegate = ARouter.getInstance().build("/app/checkUpdateHelper")
        .navigation() as ICheckUpdateHelper

    override fun init(context: Context) {
        return delegate.init(context)
    }

    override fun checkUpdateManual(activity: Activity) {
        delegate.checkUpdateManual(activity)
    }

}
