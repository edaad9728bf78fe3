/*
 * Navigates by ARouter path and casts whatever navigation returns to the caller's type.
 */
package com.landefen.utils.ext

import com.alibaba.android.arouter.launcher.ARouter

object MyRouter {
    fun <T>build(path:String):T{
        return ARouter.getInstance().build(path).navigation() as T
    }
}
