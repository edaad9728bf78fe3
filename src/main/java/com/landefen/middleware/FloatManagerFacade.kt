/*
 * Forwards init, pause, close and show to the IFloatManager provider resolved once through ARouter
 * at /app/floatManager. Show needs an AppCompatActivity, while the other calls accept any Context.
 */
package com.landefen.middleware

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter

object FloatManagerFacade : IFloatManager {
    private val delegate = ARouter.getInstance().build("/app/floatManager").navigation() as IFloatManager
    override fun init(context: Context) {
        return delegate.init(context)
    }

    override fun pause(context: Context) {
        delegate.pause(context)
    }

    override fun close(context: Context) {
        delegate.close(context)
    }

    override fun show(context: AppCompatActivity) {
        delegate.show(context)
    }

}
