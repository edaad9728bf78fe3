/*
 * Handles a tap on the mic control by choosing one of three requests from the room's state,
 * checked in a fixed order.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

internal class MicOnClickAction(private val roomStateInfo: RoomStateInfo, private val context: Context) : () -> Unit {
    override fun invoke() {
        // An auto_start_talk of exactly "0" sends a want-mic request with the room id as a Long
        // and the stored uid. This check comes first, so the "talk" branch is never reached when
        // it matches.
        if (TextUtils.equals(roomStateInfo.auto_start_talk, "0")) {
            val id = roomStateInfo.id
            BaseRoomHelper.requestWantMic(
                id.toLong(),
                MMKVUtils.uid,
                context
            )
        } else if (roomStateInfo.roomCreateInAction == "talk") {
            // This branch expects context to be an AppCompatActivity, because it is cast to that
            // type to read the strings.
            PopConfirmView.getInstance()
                .setTitle(
                    (context as AppCompatActivity).resources.getString(R.string.room_mic_query_down_title)
                )
                .setText(
                    (context as AppCompatActivity).resources.getString(R.string.room_mic_query_down)
                )
                .setYesText(
                    (context as AppCompatActivity).resources.getString(R.string.room_mic_down)
                )
                .setYesClickListener { BaseRoomHelper.requestDownMic() }
                .show(context)
        } else {
            // Every other state sends an on-mic request with no arguments.
            BaseRoomHelper.requestOnMic()
        }
    }
}
