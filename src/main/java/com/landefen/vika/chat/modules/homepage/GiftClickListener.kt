/*
 * Confirm-click handler that opens the gift screen for the homepage user, passing the uid,
 * nickname and avatar from the HomepageData it holds.
 */
package com.landefen.vika.chat.modules.homepage

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.HomepageData

class GiftClickListener(private val activity: HomepageActivity, private val data: HomepageData): OnClickConfirmListener {
    override fun onclick() {
        NIMManger.startGiftActivity(activity,data.uid,data.nickname,data.avatar)
    }
}
