/*
 * Holds a user's stage and level numbers, all nullable except uid, plus progress percentages kept
 * as strings that need parsing before arithmetic.
 */
package com.landefen.vika.chat.model

data class UserRebornData(
    val exp_stage: Int?,
    val income_stage: Int?,
    val live_level: Int?,
    val uid: Long,
    val wealth_level: Int?,
    val next_wealth_level_percent: String?,
    val next_live_level_percent: String?
)
