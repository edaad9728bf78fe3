/*
 * Each read of chatRechargeDialog runs a fresh ARouter navigation to /app/chatRechargeDialog and
 * casts the result to DialogFragment.
 */
package com.landefen.middleware

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter

class ChatRechargeDialogFacade {
    companion object {

        val chatRechargeDialog: DialogFragment
            get() = ARouter.getInstance().build("/app/chatRechargeDialog")
                .navigation() as DialogFragment

    }
}
