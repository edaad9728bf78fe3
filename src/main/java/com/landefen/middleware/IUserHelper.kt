/*
 * ARouter provider contract whose login methods each take a Context plus the credentials for one
 * sign-in route. None of them returns a result, so any outcome has to come back through the
 * implementation.
 */
package com.landefen.middleware

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IUserHelper : IProvider {
    fun loginEmail(activity: Context, email: String, code: String)
    fun loginFaceBook(activity: Context, idToken: String)
    fun loginGoogle(activity: Context, idToken: String)
    fun loginPhone(activity: Context, code: String, phoneNum: String, area: String?)
    fun loginByIDPwd(activity: Context, id: String, pwd: String)
    fun loginBySMID(activity: Context)
    fun getInternationalLanguage()
    fun getUserInfo(isUpdateLoginUserInfo: Boolean = false)
}
