/*
 * Callback over a room fragment that asks BaseRoomHelper to open or close the mic for the dialog's
 * mSeat, choosing by the mute value of the seat data it was built with.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment

class MicToggleAction internal constructor(
    private val seatData: TalkUserList.SeatData,
    private val dialog: RoomUserCardDialog,
) : (BaseRoomFragment) -> Unit {
    override fun invoke(fragment: BaseRoomFragment) {
        // Only LiveRoomFragment and VoiceRoomFragment act, and both act the same way: mute equal
        // to 1 requests opening, any other value requests closing. Any other fragment type makes
        // no call.
        when (fragment) {
            is LiveRoomFragment -> {
                if (seatData.mute == 1) {
                    BaseRoomHelper.requestOpenMic(dialog.activity, dialog.mSeat)
                } else {
                    BaseRoomHelper.requestCloseMic(dialog.activity, dialog.mSeat)
                }
            }
            is VoiceRoomFragment -> {
                if (seatData.mute == 1) {
                    BaseRoomHelper.requestOpenMic(dialog.activity, dialog.mSeat)
                } else {
                    BaseRoomHelper.requestCloseMic(dialog.activity, dialog.mSeat)
                }
            }
        }
    }

}
