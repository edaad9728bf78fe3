package com.landefen.vika.chat.model

import com.landefen.utils.model.SystemMsgData

/**
 * 某个人扔炸弹的消息
 * @param content 炸弹的名字
 * @param msg_type box_full\box_bomb_1\box_bomb_2\box_bomb_3
 * @param custom 屏幕滚动消息
 */
data class MonsterMsgData(val content: String, val custom: List<SystemMsgData.Custom>?
                          , val user: MonsterUser, val msg_type: String)
