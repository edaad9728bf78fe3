package com.landefen.vika.chat.model

import com.landefen.vika.chat.db.model.ChatListUserData

//上线推送
data class OnlineStateData(val list: MutableList<ChatListUserData>?)
