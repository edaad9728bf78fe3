/*
 * Builds and shows a pop-up menu of seat actions when an empty seat is long-pressed, using the
 * current user's room info. Nothing happens unless info is non-null and is_admin is above zero.
 * The block, mute and invite items are added only when seatData is present. In the admin branch a
 * cancel item is always added last and the menu is shown, so an admin gets a menu with only cancel
 * when seatData is null.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import android.os.Bundle

import com.landefen.utils.middleware.AppHelperFacade
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.model.Room_User_Info
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.roominvite.RoomInviteDialog

internal class EmptySeatLongClickAction(
    private val seatData: TalkUserList.SeatData?,
    private val context: Context?,
    private val seat: Int
) : (Room_User_Info?) -> Unit {

    override fun invoke(info: Room_User_Info?) {
        if (info != null && info.is_admin > 0) {
            val instance = PopMenuView.getInstance()
            instance.setBgColor(R.color.white)
            instance.setTextColor(R.color.black60)
            // A close flag of 0 gets the block item; any other value gets the unblock item. Each
            // sends its request for this seat number.
            seatData?.let { data ->
                if (data.close == 0) {
                    instance.addMenu(
                        context?.resources?.getString(R.string.block_this_mic)
                    ) { BaseRoomHelper.requestCloseSeat(context, seat) }
                } else {
                    instance.addMenu(
                        context?.resources?.getString(R.string.unblock_this_mic)
                    ) { BaseRoomHelper.requestOpenSeat(context, seat) }
                }
                // Same choice for mute: 0 offers the mic-prohibit request, and any other value
                // offers the request that lifts it.
                if (data.mute == 0) {
                    instance.addMenu(
                        context?.resources?.getString(R.string.room_mic_prohibit)
                    ) { BaseRoomHelper.requestCloseMic(context, seat) }
                } else {
                    instance.addMenu(
                        context?.resources?.getString(R.string.room_mic_prohibit_open)
                    ) { BaseRoomHelper.requestOpenMic(context, seat) }
                }
                instance.addMenu(
                    context?.resources?.getString(R.string.room_mic_invite_on_mic)
                ) {
                    // The invite dialog is shown on whatever activity is current, not on context.
                    // If there is no current activity or no fragment manager, the tap does
                    // nothing.
                    val currentActivity = AppHelperFacade.currentActivity
                    if (currentActivity != null) {
                        val supportFragmentManager = currentActivity.supportFragmentManager
                        if (supportFragmentManager != null) {
                            val dialog = RoomInviteDialog()
                            val bundle = Bundle()
                            // The seat number reaches RoomInviteDialog only through this
                            // "inviteSeat" argument.
                            bundle.putInt("inviteSeat", seat)
                            dialog.arguments = bundle
                            dialog.showNow(supportFragmentManager, "RoomInviteDialog")
                        }
                    }
                }
            }
            // Cancel has its own text and background colours and only closes the menu.
            instance.addMenu(
                context?.resources?.getString(R.string.cancel),
                R.color.black60,
                R.color.colorF7F7F7
            ) { instance.close(context) }
            instance.show(context)
        }
    }
}
