/*
 * Immutable value holder that nests a MonsterConfig and a list of MonsterSeat; data class equality
 * compares every field, nested ones included.
 */
package com.landefen.vika.chat.model

/**
 * monster_config defaults to null, so calls may omit it; monster_result then needs a named
 * argument.
 */
data class MonsterData(
    val monster_background: String,
    val monster_id: String,
    val monster_max_select: Long,
    val monster_place: Float,
    val monster_ready_time: Long,
    val monster_result_list: List<Int>?,
    val monster_place_list: List<MonsterSeat>?,
    val monster_select_number: List<Int>?,
    val monster_topic: List<String>?,
    val monster_bgm: String?,
    val monster_config: MonsterConfig? = null,
    val monster_result: Int
)
