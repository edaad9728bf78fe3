/*
 * Confirm-click handler that passes its stored uid to the activity's joinBroker.
 */
package com.landefen.vika.chat.modules.homepage

import com.landefen.middleware.OnClickConfirmListener

/**
 * @description  加入公会
 */
class JoinBrokerClickListener(private val activity: HomepageActivity, private val uid: Long): OnClickConfirmListener{
    override fun onclick() {
        activity.joinBroker(uid)
    }

}
