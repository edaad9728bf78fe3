package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.model.ChatViewData

// 更新用户头像信息
internal suspend fun ChatViewActivity.updateAvatarFromData(data: ChatViewData) {
    val avatar = data.avatar

    // A null avatar is stored as an empty string; only the uid selects the row, and without a uid
    // nothing is updated.
    chatListViewModel.updateAvatar(data.uid ?: return, avatar ?: "")
}
