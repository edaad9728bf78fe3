/*
 * Holds one chat entity and, when invoked with a string inside composition, draws UserWard from
 * its ward_level.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.runtime.Composable
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserWard

class ChatOtherWardContent(private val item: CommonChatEntity) {
    @Composable
    operator fun invoke(it: String) {
        UserWard(item.ward_level)
    }
}
