/*
 * ARouter provider contract behind RoomPkHelperFacade's isPKMode.
 */
package com.landefen.middleware

import com.alibaba.android.arouter.facade.template.IProvider

interface IRoomPkHelper : IProvider {
    fun isPKMode() : Boolean
}
