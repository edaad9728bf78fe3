/*
 * Each read of chatWithdrawalDialog runs a fresh ARouter navigation to /app/chatWithdrawalDialog,
 * cast to DialogFragment.
 */
package com.landefen.middleware

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter

class ChatWithdrawalDialogFacade {
    companion object {
        val chatWithdrawalDialog: DialogFragment
            get() = ARouter.getInstance().build("/app/chatWithdrawalDialog").navigation() as DialogFragment
    }
}
