/*
 * Models one entry of a chat session list and the nested data of its latest message. Gson
 * SerializedName annotations map snake_case JSON keys onto the Kotlin properties. The nesting runs
 * from session to last message, then to a list of custom bubble entries, their params and a target
 * user. Every level overrides equals and hashCode to cover each of its constructor properties, so
 * equality is checked field by field all the way down. The nested levels also override toString to
 * build a HashMap and render it with fastjson, while the top level keeps the data class toString.
 */
package com.landefen.utils.model

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName

/**
 * One session row. Several properties are var, so callers can update the name, avatar, unread
 * count, times and last message in place.
 */
data class ChatListData(
    /** 会话用户 */
    val uid: Long,
    /** 会话昵称 */
    var nickname: String,
    /** 会话头像 */
    var avatar: String,
    var sort: Int,
    /** 未读消息 */
    @SerializedName("unreads") var unRead: Int,
    /** 会话类型 */
    @SerializedName("chat_type") val chatType: String,
    /** 是否可以排序 */
    @SerializedName("can_sort") val canSort: Boolean,
    /** 排序时间 */
    @SerializedName("last_time") var lastTime: Long,
    /** 最近更新的时间 */
    @SerializedName("updated_at") var updateTime: Long,
    @SerializedName("last_msg") var data: ChatListItemData
) {
    /**
     * Compares all ten properties in declaration order and stops at the first mismatch. data is
     * compared with ChatListItemData.equals, so a change anywhere in the nested message makes two
     * rows unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ChatListData) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (sort != other.sort) return false
        if (unRead != other.unRead) return false
        if (chatType != other.chatType) return false
        if (canSort != other.canSort) return false
        if (lastTime != other.lastTime) return false
        if (updateTime != other.updateTime) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Uses the multiply-by-31 scheme over the same ten properties that equals reads, so equal
     * objects get equal hashes, and Int overflow simply wraps. Because mutable properties are
     * included, changing one after the row is stored as a key in a HashMap or HashSet changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatar.hashCode()
        // Int properties are added directly rather than through hashCode, which gives the same
        // value because an Int hashes to itself.
        result = 31 * result + sort
        result = 31 * result + unRead
        result = 31 * result + chatType.hashCode()
        result = 31 * result + canSort.hashCode()
        result = 31 * result + lastTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }


    /**
     * Latest message of a session, read from last_msg in JSON, with type read from data_type.
     */
    data class ChatListItemData(
        /** 内容 */
        var content: String?,
        /** 气泡自定义数据 */
        val custom: List<ChatListCustomData>? = null,
        /** 消息事件类型 */
        @SerializedName("data_type") var type: String,
        /** 草稿 */
        var draft: String?
    ) {
        /**
         * Only content, custom and type go into the JSON and draft is left out. So two items that
         * differ only in draft print the same text yet are unequal under equals.
         */
        override fun toString(): String {
            val hashMap = HashMap<String, Any?>()
            hashMap["content"] = content
            hashMap["custom"] = custom
            hashMap["type"] = type
            return JSONObject.toJSONString(hashMap)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatListItemData) return false
            if (content != other.content) return false
            if (custom != other.custom) return false
            if (type != other.type) return false
            if (draft != other.draft) return false
            return true
        }

        /**
         * A null property contributes 0. Example: with content, custom and draft null and type
         * "x", the steps give 0, then 0, then 31*0+120=120, then 31*120+0=3720.
         */
        override fun hashCode(): Int {
            var result = content?.hashCode() ?: 0
            result = 31 * result + (custom?.hashCode() ?: 0)
            result = 31 * result + type.hashCode()
            result = 31 * result + (draft?.hashCode() ?: 0)
            return result
        }

        data class ChatListCustomData(
            /** 动作字段 */
            val action: String?,
            /** 标题 */
            val title: String?,
            /** 内容字段 */
            val params: ChatListCustomItemData?
        ) {
            /**
             * Renders action, title and params into one JSON object through fastjson.
             */
            override fun toString(): String {
                val hashMap = HashMap<String, Any?>()
                hashMap["action"] = action
                hashMap["title"] = title
                hashMap["params"] = params
                return JSONObject.toJSONString(hashMap)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ChatListCustomData) return false
                if (action != other.action) return false
                if (title != other.title) return false
                if (params != other.params) return false
                return true
            }

            override fun hashCode(): Int {
                var result = action?.hashCode() ?: 0
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (params?.hashCode() ?: 0)
                return result
            }

            data class ChatListCustomItemData(
                val id: String?,
                /** 链接 */
                val link: String?,
                /** 类型 */
                val type: String?,
                val room_id: String?,
                val bean: String?,
                /** 发布人 */
                val uid: Long?,
                /** 接收人 */
                val to_uid: Long?,
                /** 日期 */
                val day: String?,
                /** 介绍语 */
                val intro: String?,
                val apply_time: Long?,
                val timeout: Long?,
                val to_user: ToUserData?
            ) {
                /**
                 * Numeric fields are written as strings. For uid and to_uid, the plain toString on
                 * a nullable Long yields "42" for 42 but the text "null" when absent, whereas
                 * apply_time and timeout fall back to "0" when absent.
                 */
                override fun toString(): String {
                    val hashMap = HashMap<String, Any?>()
                    hashMap["id"] = id
                    hashMap["link"] = link
                    hashMap["type"] = type
                    hashMap["room_id"] = room_id
                    hashMap["bean"] = bean
                    hashMap["uid"] = uid.toString()
                    hashMap["to_uid"] = to_uid.toString()
                    hashMap["day"] = day
                    hashMap["intro"] = intro
                    hashMap["apply_time"] = apply_time?.toString() ?: "0"
                    hashMap["timeout"] = timeout?.toString() ?: "0"
                    // to_user is stored as the string returned by ToUserData.toString, so it
                    // appears as quoted JSON text rather than a nested object. For example, uid
                    // "7" gives the value {"uid":"7"} as an escaped string, and a null to_user
                    // leaves the map value null.
                    hashMap["to_user"] = to_user?.toString()
                    return JSONObject.toJSONString(hashMap)
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ChatListCustomItemData) return false
                    if (id != other.id) return false
                    if (link != other.link) return false
                    if (type != other.type) return false
                    if (room_id != other.room_id) return false
                    if (bean != other.bean) return false
                    if (uid != other.uid) return false
                    if (to_uid != other.to_uid) return false
                    if (day != other.day) return false
                    if (intro != other.intro) return false
                    if (apply_time != other.apply_time) return false
                    if (timeout != other.timeout) return false
                    if (to_user != other.to_user) return false
                    return true
                }

                /**
                 * Follows the same pattern of null as 0 and multiply by 31 over the twelve
                 * properties compared in equals.
                 */
                override fun hashCode(): Int {
                    var result = id?.hashCode() ?: 0
                    result = 31 * result + (link?.hashCode() ?: 0)
                    result = 31 * result + (type?.hashCode() ?: 0)
                    result = 31 * result + (room_id?.hashCode() ?: 0)
                    result = 31 * result + (bean?.hashCode() ?: 0)
                    result = 31 * result + (uid?.hashCode() ?: 0)
                    result = 31 * result + (to_uid?.hashCode() ?: 0)
                    result = 31 * result + (day?.hashCode() ?: 0)
                    result = 31 * result + (intro?.hashCode() ?: 0)
                    result = 31 * result + (apply_time?.hashCode() ?: 0)
                    result = 31 * result + (timeout?.hashCode() ?: 0)
                    result = 31 * result + (to_user?.hashCode() ?: 0)
                    return result
                }

                /**
                 * Target user of a custom entry, carrying only a string uid.
                 */
                data class ToUserData(
                    val uid: String?
                ) {
                    override fun toString(): String {
                        val hashMap = HashMap<String, Any?>()
                        hashMap["uid"] = uid
                        return JSONObject.toJSONString(hashMap)
                    }

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is ToUserData) return false
                        if (uid != other.uid) return false
                        return true
                    }

                    /**
                     * An absent uid hashes to 0, consistent with equals, which treats two null
                     * uids as equal.
                     */
                    override fun hashCode(): Int = uid?.hashCode() ?: 0

                }
            }
        }
    }
}
