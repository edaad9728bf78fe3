/*
 * Groups a rule, a bean amount and an open_at time with a list of per-level tiers, a nullable pool
 * gift list and nullable chat data.
 */
package com.landefen.vika.chat.model

import java.io.Serializable

/**
 * 盲盒数据
 */
data class BlindBoxData(
    val rule: String,
    val bean: String,
    val open_at: Long,
    val data: List<BlindBoxDataItem>,
    val pool_gift_list: List<BlindBoxHideDataItem>?,
    val chat_data: MsgChatData?
) {

    /**
     * Tier entry whose item list may be null.
     */
    data class BlindBoxDataItem(
        val level: Int,
        val bean_need: String,
        val item: List<BlindBoxTodayData>?,
        val times_txt: String,
        val times_prize: Int
    ) {
        /**
         * Only this type implements Serializable; its enclosing classes don't.
         */
        data class BlindBoxTodayData(
            val pic: String,
            val is_end: Int,
            val rate_text: String?,
            val name: String,
            val bean_need: String?
        ) : Serializable
    }

    data class BlindBoxHideDataItem(
        val id: Int,
        val name: String,
        val pic: String
    )
}
