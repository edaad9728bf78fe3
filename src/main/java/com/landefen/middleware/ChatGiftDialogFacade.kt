/*
 * Each read of chatGiftDialog runs a fresh ARouter navigation to /app/chatGiftDialog and casts the
 * result to DialogFragment.
 */
package com.landefen.middleware

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter

class ChatGiftDialogFacade {
    companion object {

        val chatGiftDialog: DialogFragment
            get() = ARouter.getInstance().build("/app/chatGiftDialog")
                .navigation() as DialogFragment

    }
}
