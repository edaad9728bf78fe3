package com.landefen.vika.chat.model

/**
 * 接收到宝箱消息，请求直接所得的数据
 */
data class MonsterDataData(val monster_data: MonsterData?, val status: String,
                           val monster_place_data: List<MonsterSeat>?, val combo_number: String?,
                           val bag_notice: String?, val monster_place_bag: List<MonsterSeat>?,
                           val bean: String?)
