/*
 * Handles the Boolean result of a gift selection for RoomMixGiftDialog. True recomputes and
 * redraws the gift view, but only when the dialog reports that this is needed. False shows a toast
 * naming the selection limit from data.max_select.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import com.landefen.utils.ext.toast
import com.landefen.vika.R

internal class GiftSelectResultHandler(private val dialog: RoomMixGiftDialog, private val data: GiftUpData) : (Boolean) -> Unit {
    override fun invoke(selectd: Boolean) {
        if (selectd) {
            if (dialog.isNeedCompute) {
                dialog.initCompute()
                dialog.updateGiftView()
            }
        } else {
            toast(dialog.resources.getString(R.string.toast_select_max, data.max_select))
        }
    }
}
