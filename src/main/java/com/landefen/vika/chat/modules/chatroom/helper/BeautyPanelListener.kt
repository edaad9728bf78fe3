/*
 * Reacts to taps on the beauty panel and relays beauty-config upload and download requests to
 * BaseRoomHelper. A tap does nothing while AvChatViewController reports busy. In a room created
 * for "live" it only shows a toast; otherwise it opens the style picker.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.widgets.BeautySelectPopupWindow
import com.faceunity.nama.XXBeautyApiManager

class BeautyPanelListener(private val context: Context) : XXBeautyApiManager.XXBeautyChangeListener() {
    override fun onClick(location: View) {
        super.onClick(location)
        if (AvChatViewController.get().isAvBusy()) {
            return
        }
        // A null roomStateInfo does not equal "live", so it falls through to the picker. The toast
        // branch casts context, so context must be an AppCompatActivity there.
        if (RoomManager.roomStateInfo?.roomCreateInAction == "live") {
            context.toast((context as AppCompatActivity).resources.getString(R.string.toast_need_restart_live))
        } else {
            // The picker is given a BeautyStyleChangeAction to run when a style is chosen.
            val beautySelectPopupWindow = BeautySelectPopupWindow()
            beautySelectPopupWindow.showPopUp(context, location, BeautyStyleChangeAction(context))
        }
    }

    override fun onUploadConfig(list: Map<String, String>) {
        super.onUploadConfig(list)
        BaseRoomHelper.requestUploadBeautyConfig(list)
    }

    override fun onDownConfig() {
        super.onDownConfig()
        BaseRoomHelper.requestDownloadBeautyConfig()
    }
}
