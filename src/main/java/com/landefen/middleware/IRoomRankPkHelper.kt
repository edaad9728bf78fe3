/*
 * ARouter provider contract behind RoomRankPkHelperFacade's isPKMode.
 */
package com.landefen.middleware

import com.alibaba.android.arouter.facade.template.IProvider

interface IRoomRankPkHelper : IProvider {
    fun isPKMode() : Boolean
}
