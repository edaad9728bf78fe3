/*
 * Starts the local camera preview as a no-argument callback. If the current activity is a room
 * activity, it first posts an event that hides the start-live view. It then makes RoomManager's
 * live view visible and starts the TRTC preview on it.
 */
package com.landefen.vika.chat.modules.room.manager

import android.view.View
import com.landefen.utils.EventBusUtils
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity

internal object StartVoicePreviewAction : () -> Unit {
    override fun invoke() {
        if (MyApplication.instance.mCurrentActivity is BaseRoomActivity) {
            val activity =
                MyApplication.instance.mCurrentActivity as BaseRoomActivity
            activity.startLiveLayout
            EventBusUtils.showStartLiveView(false)
        }
        // Without a live view there is nothing to render into, so the preview is skipped, but the
        // hide event above has already been posted.
        val liveView = RoomManager.getLiveView() ?: return
        liveView.visibility = View.VISIBLE
        TrtcV2Manager.startPreview(liveView, AppHelper.mContext)
    }
}
