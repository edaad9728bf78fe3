/*
 * Holds one chat entity and, when invoked with a string inside composition, draws UserIncomeStage
 * from its incomeStage.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.runtime.Composable
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.compose.custom.UserIncomeStage

class ChatOtherIncomeStageContent(private val item: CommonChatEntity) {
    @Composable
    operator fun invoke(it: String) {
        UserIncomeStage(item.incomeStage)
    }
}
