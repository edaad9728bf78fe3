/*
 * Holds one chat entity and, when invoked with a string inside composition, draws UserLevel from
 * its wealth_level with a fixed second argument of 28.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.runtime.Composable
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserLevel

class ChatOtherWealthLevelContent(private val item: CommonChatEntity) {
    @Composable
    operator fun invoke(it: String) {
        UserLevel(item.wealth_level, 28)
    }
}
