/*
 * Seat entry whose place is fixed, while its number and bag fields can change in place.
 */
package com.landefen.vika.chat.model

data class MonsterSeat(var number: Int, val place: Int, var bag_pic: String?, var bag_monster_id: String?)
