/*
 * Click-confirm callback that, in onclick, passes the dialog's activity and the card's uid,
 * nickname and avatar to NIMManger.startGiftActivity.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.UserCardData

class GiftClickListener internal constructor(
    private val dialog: RoomUserCardDialog,
    private val data: UserCardData,
) :
    OnClickConfirmListener {
    override fun onclick() {
        NIMManger.startGiftActivity(dialog.activity, data.uid,
            data.nickname, data.avatar)
    }

}
