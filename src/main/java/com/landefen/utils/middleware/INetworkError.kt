/*
 * Declares one check that takes an activity, a JSON string and a BaseErrorData and returns a
 * nullable String.
 */
package com.landefen.utils.middleware

import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.model.BaseErrorData
import com.alibaba.android.arouter.facade.template.IProvider

interface INetworkError : IProvider {
    fun isBaseError(activity: AppCompatActivity, jsonString:String, result: BaseErrorData):String?
}
