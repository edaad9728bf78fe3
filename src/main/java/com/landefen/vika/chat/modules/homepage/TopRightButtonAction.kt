/*
 * Function object that reloads the homepage by calling the activity's initData.
 */
package com.landefen.vika.chat.modules.homepage

/**
 * @description  重新加载数据
 */
class TopRightButtonAction(private val activity: HomepageActivity): kotlin.jvm.functions.Function0<Unit>{
    override fun invoke() {
        activity.initData()
    }
}
