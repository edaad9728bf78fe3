package com.landefen.vika.chat.model

/**
 * 接收到扔炸弹的消息数组数据
 */
data class MonsterMsgHistory(val data: MonsterMsgData, val type: String)
