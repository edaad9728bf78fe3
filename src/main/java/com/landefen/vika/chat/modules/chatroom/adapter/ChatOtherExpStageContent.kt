/*
 * Holds one chat entity and, when invoked with a string inside composition, draws UserExpStage
 * from its expStage.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.runtime.Composable
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserExpStage

class ChatOtherExpStageContent(private val item: CommonChatEntity) {
    @Composable
    operator fun invoke(it: String) {
        UserExpStage(item.expStage)
    }
}
