/*
 * Holds one chat entity and, when the instance is invoked with a string inside composition, draws
 * UserAiXin from its is_join_club value with 2dp start padding.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserAiXin

class ChatOtherAiXinContent(private val item: CommonChatEntity) {
    @Composable
    operator fun invoke(it: String) {
        UserAiXin(item.is_join_club, Modifier.padding(start = 2.dp))
    }
}
