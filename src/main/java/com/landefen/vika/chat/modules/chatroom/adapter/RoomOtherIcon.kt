/*
 * Compose pieces for a chat row's badges: the wealth rank image and the club ward name plate. Both
 * only read fields of CommonChatEntity.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.landefen.utils.ImageRes
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserClubWard

/**
 * 富豪等级: rich_level is 1-based into the rich level table; a tap opens the level rule, like the
 * richLevel image of the other rows.
 */
@Composable
fun RoomOtherRichLevelIcon(item: CommonChatEntity, adapter: ChatMsgListAdapter) {
    // A value of 0 or less means no rank, and nothing is drawn. Rank 1 maps to index 0, so rank 5
    // shows richLevel[4].
    if (item.rich_level > 0) {
        Image(
            painter = painterResource(id = ImageRes.richLevel[item.rich_level - 1]),
            contentDescription = "富豪等级",
            modifier = Modifier.fillMaxSize().clickable { adapter.requestRule() }
        )
    }
}

/**
 * 守护名牌: the club badge drawn on the ward background; only appended when in_club_ward > 0.
 */
@Composable
fun RoomOtherWardLevel(item: CommonChatEntity) {
    // A missing club level or name is passed as an empty string.
    UserClubWard(item.in_club_ward, item.in_club_level ?: "", item.in_club_name ?: "")
}
