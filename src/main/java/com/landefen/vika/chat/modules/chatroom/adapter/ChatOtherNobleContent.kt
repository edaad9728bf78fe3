/*
 * Holds one chat entity and, when invoked with a string inside composition, draws UserNoble from
 * its noble_level at a fixed 28dp by 22dp size.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserNoble

class ChatOtherNobleContent(private val item: CommonChatEntity) {
    @Composable
    operator fun invoke(it: String) {
        UserNoble(item.noble_level, Modifier.width(28.dp).height(22.dp))
    }
}
