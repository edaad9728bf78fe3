/*
 * ARouter provider contract that receives an exception described as a string.
 */
package com.landefen.middleware

import com.alibaba.android.arouter.facade.template.IProvider

interface IBugReport : IProvider {
    fun bugReport(exceptionStr: String)
}
