/*
 * ARouter provider contract whose single call enters dating with a nullable context.
 */
package com.landefen.middleware

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface IAvChatDatingManager : IProvider {
    fun enterDating(context: Context?)
}
