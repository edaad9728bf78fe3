/*
 * Dialog listener that passes the stored uid and the chosen day string to signBroker on confirm;
 * cancel does nothing.
 */
package com.landefen.vika.chat.modules.homepage

import com.landefen.vika.chat.modules.chatroom.widget.dialog.RenewBrokerDialog

/**
 * @description  签约公会成员
 */
class SignBrokerDialogListener(private val activity: HomepageActivity, private val uid: Long): RenewBrokerDialog.IRenewBrokerDialog{
    override fun onYesClick(day: String) {
        activity.signBroker(uid, day)
    }

    override fun onCancelClick() {

    }
}
