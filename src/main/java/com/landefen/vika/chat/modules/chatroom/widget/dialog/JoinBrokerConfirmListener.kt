/*
 * Click-confirm callback that, in onclick, hands the uid it was built with to the dialog's
 * joinBroker.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import com.landefen.middleware.OnClickConfirmListener

class JoinBrokerConfirmListener internal constructor(
    private val dialog: RoomUserCardDialog,
    private val uid: Long,
) :
    OnClickConfirmListener {
    override fun onclick() {
        dialog.joinBroker(uid)
    }

}
