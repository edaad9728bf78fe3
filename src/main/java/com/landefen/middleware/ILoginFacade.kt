/*
 * Declares an ARouter provider that handles the Google sign-in result Intent, which may be null.
 * Its companion object implements the same interface, so callers can invoke ILoginFacade directly.
 */
package com.landefen.middleware

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.landefen.utils.ext.MyRouter
import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginFacade : IProvider {
    fun googleSignHandle(activity: AppCompatActivity, data: Intent?)

    companion object : ILoginFacade {
        // Obtained through MyRouter for /login/loginHandler once, when the companion initializes;
        // every companion call forwards to it.
        private val delegate = MyRouter.build<ILoginFacade>("/login/loginHandler")
        override fun init(context: Context) {
            delegate.init(context)
        }

        override fun googleSignHandle(activity: AppCompatActivity, data: Intent?) {
            delegate.googleSignHandle(activity, data)
        }


    }
}
