/*
 * Models the reply to sending a chat message: optional text, an optional gift list, and the saved
 * message whose body may carry one gift of the same type.
 */
package com.landefen.utils.model

/**
 * 发送消息返回的数据
 */
data class ChatSendSuccessData(
    val content: String?,
    //新增的礼物数据
    val gift_arr: List<GiftArrData>?,
    val msg: Msg,
) {

    data class Msg(
        val chat_text_id: String,
        val created_at_ms: Long,
        val data: Data,
        val msg_id: String
    ) {
        data class Data(
            val filename: String?,
            val content: String?,
            val data_type: String,
            val url: String?,
            val gift: GiftArrData?
        )
    }

    /**
     * Only state and text are var, so they can change after construction; volume, bean_need and
     * state default to 0.
     */
    data class GiftArrData(
        val id: Long?,
        val name: String? = null,
        val pic: String?,
        val number: Int?,
        val video: String? = null,
        val volume: Int = 0,
        val bean_need: Long = 0,
        var state: Int = 0,
        var text: String? = null,
        val user: GiftArrUserData? = null,
        val to_user: GiftArrUserData? = null,
    ) {
        /**
         * Every field is non-null, unlike the gift's own fields.
         */
        data class GiftArrUserData(
            val nickname: String,
            val avatar: String,
            val wealth_level: Int,
            val live_level: Int
        )
    }


}
