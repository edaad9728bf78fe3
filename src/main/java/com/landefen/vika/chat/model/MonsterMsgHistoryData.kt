package com.landefen.vika.chat.model

/**
 * 接收到扔炸弹的消息数据
 * @param status success 在房间中
 */
data class MonsterMsgHistoryData(val monster_msg_history: List<MonsterMsgHistory>?, val status: String?)
