/*
 * Confirm handler that passes the stored uid, day and apply time, any of which may be null, to
 * BaseRoomHelper.requestSignBroker.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

class BrokerSignApplyAcceptListener(private val uid : String?, private val day : String?, private val applyTime : Long?) :
    OnClickConfirmListener {
    override fun onclick() {
        BaseRoomHelper.requestSignBroker(uid, day, applyTime)
    }
}
