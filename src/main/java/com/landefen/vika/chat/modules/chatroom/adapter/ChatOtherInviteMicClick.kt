/*
 * Acts as a click callback. Only when the item is a RoomInEntity does it call
 * BaseRoomHelper.requestInviteMic with the item's uid, set invite_mic to "0" and refresh that
 * adapter row.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper

class ChatOtherInviteMicClick(private val item: CommonChatEntity, private val adapter: ChatMsgListAdapter, private val position: Int) :
    () -> Unit {
    override fun invoke() {
        // For any other entity type the click does nothing.
        if (item is RoomInEntity) {
            BaseRoomHelper.requestInviteMic(item.uid)
            item.invite_mic = "0"
            adapter.notifyItemChanged(position)
        }
    }
}
