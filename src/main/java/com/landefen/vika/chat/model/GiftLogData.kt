/*
 * Describes a gift event message as a tree of Serializable data classes. The top-level record
 * carries the timestamp, message id, room id and type, and wraps one Data payload. That payload
 * nests the giver, the target, the room, the effects, the combo group and the gift entries. Nearly
 * every field is nullable, but created_at_ms, Group.uid, User.uid and User.bean must be supplied.
 * GiftLog alone bases equality on gift_id rather than on all of its fields.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.SystemMsgData
import java.io.Serializable

data class GiftLogData(
    val created_at_ms: Long,

    val `data`: Data?,

    val msg_id: String?,

    val room_id: String?,

    val type: String?
) : Serializable {
    /**
     * gift_log and effect are mutable and take part in the generated equals and hashCode, so
     * reassigning either one changes this object's hash; don't mutate it while it sits in a
     * hash-based collection.
     */
    data class Data(

        var gift_log: GiftLog?,

        val gift_logs: List<GiftLog?>?,

        val room: Room?,

        var effect: Effect?,

        val prize_effect: Effect?,

        //赠送目标
        val to_user: ToUser?,

        //赠送人
        val user: User?,

        val group: List<Group?>?,//组合赠送列表

        val result_pic: String?,

        val extra_gift: List<ExtraGift?>?,//剩余连送的礼物

        val result_gift: List<GiftLog?>?,

        val block: String?
    ) : Serializable {
        data class Group(
            val nickname: String?,

            val uid: Long
        ) : Serializable

        data class Room(
            val ball_percent: String?,

            val ball_pic: String?,

            val room_id: Long?,

            val room_show: String?
        ) : Serializable

        data class ToUser(
            val avatar: String?,

            val gender: Int?,

            val live_level: Int?,

            val next_live_level_percent: String?,

            val nickname: String?,

            val uid: Long?,
        ) : Serializable

        data class User(
            val avatar: String?,

            val gender: Int?,

            val in_club_level: String?,

            val in_club_name: String?,

            val in_club_ward: Int?,

            val next_wealth_level_percent: String?,

            val nickname: String?,

            val noble_level: Int?,

            val rich_level: Int?,

            val smei_id: String?,

            val uid: Long,

            val bean: String,

            val ward_level: Int?,

            val wealth_level: Int?,
        ) : Serializable

        /**
         * action_text and prize_text are mutable, and because equality is generated from every
         * property, changing them also changes equals and hashCode.
         */
        data class Effect(
            var action_text: String?,

            val action_text_custom:List<SystemMsgData.Custom>?,

            val all_time: Long?,

            val all_type: String?,

            val audio: String?,

            val full_effect: String?,

            val bag_notice: String?,

            val prefix_text: String?,

            val prize_text_custom: List<SystemMsgData.Custom>?,

            val prize_pic: String?,

            var prize_text: String?,

            val room_time: Long?,

            val room_type: String?,

            val self_type: String?,

            val self_time: Long?
        ) : Serializable


        data class GiftLog(
            val audio: String?,

            var combo: Int?,//0普通 1开始 2继续
            val combo_new: String?,

            val combo_number: Int?,

            val combo_pic: String?,

            val doodle: List<List<DoodleData?>?>?,

            val gift_id: String?,

            val like_count: String?,

            val msg_show: String?,

            val name: String?,

            val number: Int?,//礼物数量

            val pic: String?,

            val id: Long?,

            val room_id: Long?,

            val sticker_file: String?,

            val to_uid: Long?,

            val type: String?,

            val video: String?,
            // 需要的魅力豆
            val bean_need: Long?,

            // 声量值（只有绿锌/红锌)
            val volume: Int?,

            val pk_lucky_text: String?,

            val skill_content: String?,

            val result_audio: String?
        ) :
            Serializable {
            // Identity is the gift id only
            override fun equals(other: Any?): Boolean {
                // Two entries with the same gift_id are equal even when number, combo or any other
                // field differs, so a set of GiftLog keeps only one entry per gift id; two entries
                // whose gift_id are both null are also equal.
                return if (other is GiftLog) {
                    other.gift_id==gift_id
                } else {
                    false
                }
            }

            /**
             * Hashes only gift_id, to match equals; a null id hashes to 0, so every entry without
             * an id lands in the same bucket.
             */
            override fun hashCode(): Int {
                return gift_id?.hashCode() ?: 0
            }

            /**
             * Holds an x,y pair; GiftLog.doodle nests these as a list of lists, and any level of
             * that nesting may be null.
             */
            data class DoodleData(
                val x: Float?,
                val y: Float?
            ) : Serializable
        }

        data class ExtraGift(
            val combo_pic: String?,

            val name: String?,

            val number: Long?,

            val pic: String?,

            val rate: String?,

            val video: String?,
        ) : Serializable

    }
}
