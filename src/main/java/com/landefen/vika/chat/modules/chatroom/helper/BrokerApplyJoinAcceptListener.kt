/*
 * Confirm handler that passes the stored uid and apply time, either of which may be null, to
 * BaseRoomHelper.requestApplyJoinBroker.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

class BrokerApplyJoinAcceptListener(private val uid : String?, private val applyTime : Long?) : OnClickConfirmListener {
    override fun onclick() {
        BaseRoomHelper.requestApplyJoinBroker(uid, applyTime)
    }
}
