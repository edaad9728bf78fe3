/*
 * Exposes a single user-helper object whose login, user-info, language and init calls all forward
 * unchanged to an implementation found at runtime through ARouter. Callers use this object instead
 * of looking up the route themselves.
 */
package com.landefen.middleware

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object UserHelperFacade : IUserHelper {

    /**
     * The lookup runs once, when the object is first used. If navigation returns null or an object
     * of another type, the cast throws and the object cannot be initialised.
     */
    private val delegate = ARouter.getInstance().build("/app/userHelper").navigation() as IUserHelper

    override fun loginPhone(activity: Context, code: String, phoneNum: String, area: String?) =
        delegate.loginPhone(activity, code, phoneNum, area)

    override fun loginEmail(activity: Context,email:String,code:String) = delegate.loginEmail(activity,email,code)

    override fun loginFaceBook(activity: Context, idToken: String) = delegate.loginFaceBook(activity, idToken)

    override fun loginGoogle(activity: Context, idToken: String) = delegate.loginGoogle(activity, idToken)

    override fun getUserInfo(isUpdateLoginUserInfo: Boolean) = delegate.getUserInfo(isUpdateLoginUserInfo)

    override fun getInternationalLanguage() = delegate.getInternationalLanguage()

    override fun loginByIDPwd(activity: Context, id: String,pwd: String) = delegate.loginByIDPwd(activity, id,pwd)

    override fun loginBySMID(activity: Context) = delegate.loginBySMID(activity)

    override fun init(context: Context?) = delegate.init(context)
}
