/*
 * Passes initialization and exception reports to the IBugReport provider fetched once from ARouter
 * at /middleware/bugReportHandle on first use.
 */
package com.landefen.middleware

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

object BugReportFacade : IBugReport {
    private val delegate = ARouter.getInstance().build("/middleware/bugReportHandle")
        .navigation() as IBugReport

    override fun init(context: Context) {
        return delegate.init(context)
    }

    override fun bugReport(exceptionStr: String) {
        delegate.bugReport(exceptionStr)
    }

}
