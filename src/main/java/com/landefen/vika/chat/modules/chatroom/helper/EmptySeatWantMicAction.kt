/*
 * Chooses how a user takes an empty seat, either by asking to go on mic or by going straight on
 * mic.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

class EmptySeatWantMicAction(private val roomStateInfo: RoomStateInfo, private val context: Context?, private val seat: Int) : () -> Unit {
    override fun invoke() {
        // Example: auto_start_talk "0" in a "live" room sends a request. Auto_start_talk "1", or a
        // "talk" room, puts the user straight on the seat.
        if ((roomStateInfo.auto_start_talk == "0") && (roomStateInfo.roomCreateInAction != "talk")) {
            BaseRoomHelper.requestWantMic(roomStateInfo.id.toLong(), MMKVUtils.getUid(), context, seat)
        } else {
            BaseRoomHelper.requestOnMic(seat = seat)
        }
    }

}
