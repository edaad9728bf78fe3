/*
 * Each read of confirmDialog runs a fresh ARouter navigation to /app/confirmDialog, cast to
 * DialogFragment.
 */
package com.landefen.middleware

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter

class ConfirmDialogFacade {
    companion object {
        val confirmDialog: DialogFragment
            get() = ARouter.getInstance().build("/app/confirmDialog").navigation() as DialogFragment
    }
}
