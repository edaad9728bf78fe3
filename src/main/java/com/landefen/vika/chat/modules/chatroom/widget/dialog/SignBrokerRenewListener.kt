/*
 * Renew-dialog callback that passes the uid and the chosen day string to the dialog's signBroker;
 * cancelling does nothing.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

class SignBrokerRenewListener internal constructor(
    private val dialog: RoomUserCardDialog,
    private val uid: Long,
) :
    RenewBrokerDialog.IRenewBrokerDialog {
    override fun onYesClick(day: String) {
        dialog.signBroker(uid, day)
    }

    override fun onCancelClick() {

    }

}
