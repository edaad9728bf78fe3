/*
 * Holds one chat entity and, when invoked with a string inside composition, draws UserGender from
 * its gender.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserGender

class ChatOtherGenderContent(private val item: CommonChatEntity) {
    @Composable
    operator fun invoke(it: String) {
        // Padding comes before the size, so the 18dp width sits inside the 1dp start inset and the
        // element takes 19dp by 19dp when the parent allows it.
        UserGender(item.gender, Modifier.padding(start = 1.dp).width(18.dp).height(19.dp))
    }

}
