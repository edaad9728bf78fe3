/*
 * Holds a wheel result: pool gifts, prizes, prize text and a non-null bean string.
 */
package com.landefen.vika.chat.model

data class GameWheelResultData(
    val pool_gift_list: List<BlindBoxData.BlindBoxHideDataItem>?,//奖池礼物列表
    val prize: List<Prize>?,
    val prize_text: String?,
    val bean: String
) {
    /**
     * Only bag_notice may be null; number and bean_need stay strings.
     */
    data class Prize(
        val bag_notice: String?,
        val name: String,
        val number: String,
        val pic: String,
        val bean_need: String
    )
}
