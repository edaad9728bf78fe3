/*
 * Shows the open-video confirmation dialog for a seat. A Yes tap then starts video through
 * SwitchVideoYesClickListener.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.os.Bundle
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment

class SwitchVideoConfirmAction(private val fragment: BaseRoomFragment, private val seat: Int) : () -> Unit {
    override fun invoke() {
        val roomCustomDialog = RoomCustomDialog()
        // Title and content are fetched from the app context's resources under the "title" and
        // "content" keys.
        val bundle = Bundle()
        bundle.putString("title", AppHelper.mContext.getResources().getString(R.string.room_video_open))
        bundle.putString("content", AppHelper.mContext.getResources().getString(R.string.pop_video_open))
        // The arguments are attached before show, because a fragment's arguments cannot be
        // replaced after it is added and its state is saved.
        roomCustomDialog.arguments = bundle
        roomCustomDialog.show(fragment.childFragmentManager, "RoomCustomDialog")
        roomCustomDialog.setOnYesClickListener(SwitchVideoYesClickListener(seat))
    }
}
