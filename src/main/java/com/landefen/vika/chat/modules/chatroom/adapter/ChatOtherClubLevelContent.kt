/*
 * Holds one chat entity and, when invoked with a string inside composition, draws UserClubLevel
 * from its in_club_level and in_club_name.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.runtime.Composable
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserClubLevel

class ChatOtherClubLevelContent(private val item: CommonChatEntity) {
    @Composable
    operator fun invoke(it: String) {
        UserClubLevel(item.in_club_level, item.in_club_name)
    }
}
