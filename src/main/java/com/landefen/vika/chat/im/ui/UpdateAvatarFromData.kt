package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.model.ChatViewData

// 更新用户头像信息
internal suspend fun ChatViewActivity.updateAvatarFromData(data: ChatViewData) {
    val avatar = data.avatar

    // The avatar is passed through as is, null included; only the uid selects the row.
    chatListViewModel.updateAvatar(data.uid, avatar)
}
