package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.model.ChatViewData

// 更新用户昵称信息
internal suspend fun ChatViewActivity.updateNicknameFromData(data: ChatViewData) {

    val nickname = data.nickname

    // A null nickname is stored as an empty string; the uid selects the row, and without a uid
    // nothing is updated.
    chatListViewModel.updateNickname(data.uid ?: return, nickname ?: "")
}
