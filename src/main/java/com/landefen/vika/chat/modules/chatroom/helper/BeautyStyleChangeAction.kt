/*
 * Runs when a beauty style is picked. If the pick differs from the style stored in MyApplication,
 * it asks the user to confirm. A confirm clears the current beauty, leaves the room and sets
 * beauty up again.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import android.text.TextUtils
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.faceunity.nama.FURenderManager

class BeautyStyleChangeAction(private val context: Context) : (String) -> Unit {
    override fun invoke(style: String) {
        // TextUtils.equals treats two nulls as equal, so re-picking the current style shows no
        // dialog.
        if (!TextUtils.equals(MyApplication.getInstance().mBeautyStyle, style)) {
            PopConfirmView
                    .getInstance()
                    .setTitle("切换美颜")
                    .setText("切换美颜会退出该界面，需要您重新开播？")
                    .setYesClickListener {
                        // This order is kept: clear the beauty from the room's beauty manager,
                        // quit the room, then init beauty with the style read from MyApplication
                        // when Yes is tapped.
                        FURenderManager.clearFaceUnityBeauty(RoomManager.getBeautyManager())
                        RoomHelper.quiteRoom()
                        TrtcV2Manager.initBeauty(MyApplication.getInstance().mBeautyStyle)
                    }
                    .show(context)
        }
    }
}
