/*
 * Counts down a PK invite and posts the remaining whole seconds each second.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.os.CountDownTimer
import com.landefen.utils.EventBusUtils

class PkTimeCountTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        // Posts 0 at the end, so listeners always see the countdown finish.
        EventBusUtils.updateInvitePkTime(0)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 4500 ms posts 4.
        EventBusUtils.updateInvitePkTime(millisUntilFinished / 1000)
    }
}
