/*
 * Declares room operations obtained as an ARouter provider: entering rooms, camera checks,
 * favourite and sign updates and room-activity tests.
 */
package com.landefen.utils.middleware

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IRoomHelper : IProvider {
    fun currentShowRoomFloat(): Boolean
    /**
     * Only context and roomId must be given; the rest default to 0, false, null, false, null and
     * no listener, whose callback takes a Boolean.
     */
    fun enterRoom(context: Context?, roomId: String?, fromUid: Long = 0L, isRoomLock: Boolean = false, gameId: String? = null, isStartLive: Boolean = false, inAction: String? = null, requestRoomInListener: ((Boolean) -> Unit)? = null)
    fun enableCamera(needToast: Boolean = true): Boolean
    fun updateFavAnchorStatus(is_fav: Boolean, uid: Long)
    fun clickSign(context: Context?, isSelf: Boolean, tips: String?, uid: String?, listener: (() -> Unit)? = null)
    fun isRoomActivity(activity: Activity?): Boolean
}
