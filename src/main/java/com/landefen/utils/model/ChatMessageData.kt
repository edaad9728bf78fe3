/*
 * Holds one chat message: its server and client ids, sender and target users, millisecond time,
 * state and a nested payload. The Gson annotations map toUid, time and type to the JSON keys
 * to_uid, created_at_ms and data_type. Two messages count as the same by client id and sender
 * alone, while payloads compare on every field.
 */
package com.landefen.utils.model

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName

/**
 * 聊天消息
 */
data class ChatMessageData(
    var msg_id: String?,             //那个服务器传回来的消息id
    var chat_text_id: String,        //那个客户端生成的消息id
    var msg_uid: Long? = 0,          //用户id
    val uid: Long,                   //消息源用户id
    @SerializedName("to_uid")
    val toUid: Long,                 // 消息目标用户id
    @SerializedName("created_at_ms")
    var time: Long,                  // 毫秒时间戳
    var state: Int?,                 //消息状态

    val data: ChatMessageItemData
) {
    override fun equals(other: Any?): Boolean {
        if (other is ChatMessageData) {
            // msg_id, time, state and data are ignored, so a copy echoed back by the server still
            // matches the local one with the same chat_text_id and uid. A message whose uid is 0
            // matches no message at all.
            return other.chat_text_id == chat_text_id && other.uid != 0L && other.uid == uid
        }
        return false
    }

    override fun hashCode(): Int {
        // Only the fields compared in equals go into the hash.
        var result = chat_text_id.hashCode()
        result = 31 * result + uid.hashCode()
        return result
    }

    /**
     * Payload of a message; the fields in use depend on type.
     */
    data class ChatMessageItemData(
        var content: String?,           //文本信息
        val custom: List<ChatListData.ChatListItemData.ChatListCustomData>? = null,
        @SerializedName("data_type")
        val type: String,               // 消息类型
        var url : String?,         //文件url
        val duration :Long?, //持续时间
        var filename: String?,          //文件名称
        var gift: ChatSendSuccessData.GiftArrData?
    ) {

        /**
         * Only content, custom and type are written, under the key "type" rather than data_type.
         * url, duration, filename and gift are left out.
         */
        override fun toString(): String {
            val arr = HashMap<String, Any?>()
            arr["content"] = content
            arr["custom"] = custom
            arr["type"] = type
            return JSONObject.toJSONString(arr)
        }

        /**
         * Unlike the outer message, equality here needs all seven fields to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatMessageItemData) return false

            if (content != other.content) return false
            if (custom != other.custom) return false
            if (type != other.type) return false
            if (url != other.url) return false
            if (duration != other.duration) return false
            if (filename != other.filename) return false
            if (gift != other.gift) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode() gives 0 when content is null, so no null check is
            // needed.
            var result = content.hashCode()
            result = 31 * result + (custom?.hashCode() ?: 0)
            result = 31 * result + type.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (duration?.hashCode() ?: 0)
            result = 31 * result + (filename?.hashCode() ?: 0)
            result = 31 * result + (gift?.hashCode() ?: 0)
            return result
        }
    }
}
