/*
 * Draws the R.string.msg_anchor_invite_mic text for one chat row in bold white with a soft black
 * shadow. Tapping it runs ChatOtherInviteMicClick with the same item, adapter and position.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.room.manager.RoomManager

/**
 * The three Boolean flags only choose the font size. The item, adapter and position are passed
 * unchanged to the click handler.
 */
class ChatOtherInviteMicContent(private val isGameFontSize: Boolean, private val anchorFontSize: Boolean, private val userFontSize: Boolean, private val item: CommonChatEntity, private val adapter: ChatMsgListAdapter, private val position: Int) {
    @Composable
    operator fun invoke(it: String) {
        Text(
            text = stringResource(id = R.string.msg_anchor_invite_mic),
            modifier = Modifier.clickable(onClick = ChatOtherInviteMicClick(item, adapter, position)),
            color = colorResource(id = R.color.white),
            fontSize = if (isGameFontSize) 12.sp else if (RoomManager.isAnchor()) if (anchorFontSize) 15.sp else 14.sp else if (userFontSize) 15.sp else 14.sp,
            fontWeight = FontWeight.Bold,
            style = TextStyle(shadow = Shadow(color = colorResource(id = R.color.black50), offset = Offset(1f, 1f), blurRadius = 2f))
        )
    }
}
