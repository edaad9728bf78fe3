package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.model.ChatViewData

// 更新用户昵称信息
internal suspend fun ChatViewActivity.updateNicknameFromData(data: ChatViewData) {

    val nickname = data.nickname

    // The nickname is passed through unchanged, even when null; the uid selects the row.
    chatListViewModel.updateNickname(data.uid, nickname)
}
