/*
 * ARouter provider contract for starting a manual update check from an Activity.
 */
package com.landefen.middleware

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

interface ICheckUpdateHelper : IProvider {
    fun checkUpdateManual(activity: Activity)
}
