/*
 * Supplies a dialog fragment that ARouter looks up; each read of the property runs a new lookup
 * instead of reusing one.
 */
package com.landefen.utils.middleware

import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter

class RoomCustomDialogFacade {

    companion object {
        val roomCustomDialog: DialogFragment
            get() =
                ARouter.getInstance().build("/app/roomCustomDialog").navigation() as DialogFragment
    }
}
