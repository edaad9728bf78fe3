/*
 * Forwards IAvChatDatingManager calls to the provider that ARouter resolves at
 * /app/avChatDatingManager, looked up once when the object is first used.
 */
package com.landefen.middleware

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

object AvChatDatingManagerFacade : IAvChatDatingManager {
    private val delegate = ARouter.getInstance().build("/app/avChatDatingManager").navigation() as IAvChatDatingManager
    override fun init(context: Context) {
        return delegate.init(context)
    }

    override fun enterDating(context: Context?) {
        delegate.enterDating(context)
    }

}
