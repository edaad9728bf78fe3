package com.landefen.vika.chat.model

//聊天框菜单功能
data class ChatViewMenuData(
    val is_fav: Int, //0:无关注，1:有关注
    val is_black: Int, //0:无拉黑，1:有拉黑
)
