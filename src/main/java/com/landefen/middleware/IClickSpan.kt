/*
 * ARouter provider contract that handles a tapped span from its action string and optional
 * SystemMsgData parameters.
 */
package com.landefen.middleware

import android.content.Context

import com.landefen.utils.model.SystemMsgData
import com.alibaba.android.arouter.facade.template.IProvider

interface IClickSpan : IProvider {
    fun clickSpan(context: Context, action: String, params: SystemMsgData.Custom.Params?)
}
