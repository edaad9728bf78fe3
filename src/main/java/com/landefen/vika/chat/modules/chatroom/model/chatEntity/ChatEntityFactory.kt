/*
 * Maps a message type string to the matching chat entity and builds it from the room id and raw
 * payload. Some gift and prize entities are also inspected after construction: they are dropped
 * when parsing failed, or flagged when they echo the current user's own gift. Unknown types give
 * null, while any exception thrown while building an entity produces a generic entry instead.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.init.AppHelper

object ChatEntityFactory {

    /**
     * Returns null both for unsupported types and for messages that the checks below reject.
     */
    fun createChatEntity(type: String, room_id: String?, data: String?): CommonChatEntity? = runCatching {
        when (type) {
            //房间内消息, 所有人都会收到
            "start_live" -> RoomStartLiveEntity(room_id, data)//开始直播
            "room_end_live" -> EndLiveEntity(room_id, data)//结束直播
            "live_level_up" -> RoomLiveUpEntity(type, room_id, data)//直播等级升级
            "wealth_level_up" -> RoomLiveUpEntity(type, room_id, data)//财富等级升级
            "room_road" -> RoomRoadEntity(room_id, data)
            "room_in" -> RoomInEntity(room_id, data)//进入房间
            "room_speaker" -> RoomHornEntity(room_id, data)
            "room_shared" -> RoomOperaEntity(type, room_id, data)//分享

            //房间内文本
            "text" -> RoomSystemEntity(room_id, data)
            "room_text" -> RoomTextEntity(room_id, data)
            "alert" -> RoomAlertEntity(room_id, data)

            //房间内操作
            "room_set_shut_up" -> RoomOperaEntity(type, room_id, data)
            "room_unset_shut_up" -> RoomOperaEntity(type, room_id, data)
            "room_set_admin" -> RoomOperaEntity(type, room_id, data)
            "room_unset_admin" -> RoomOperaEntity(type, room_id, data)
            "room_kick" -> RoomOperaEntity(type, room_id, data)

            "group_gift_log" -> GiftChatEntity(room_id, data, allmic = true).run {
                // Group gifts sent by the current user (MMKVUtils.uid) are not shown again, and
                // neither are gifts that failed to parse.
                return@run if (giftModel == null || giftModel?.data?.user?.uid == MMKVUtils.uid) {
                    null
                } else {
                    this
                }
            }

            "gift_log" -> GiftChatEntity(room_id, data).run {
                if (giftModel == null) {//解析失败
                    return@run null
                }
                if (giftModel?.data?.user?.uid == MMKVUtils.uid) {
                    // An own gift whose type is not "9", sent from this device (matching smeiId),
                    // is flagged with onlyUpdateFlower(true); every other parsed gift is returned
                    // unflagged.
                    if (giftModel?.data?.gift_log?.type != "9" && giftModel?.data?.user?.smei_id == AppHelper.smeiId) {
                        this.onlyUpdateFlower(true)
                        return@run this
                    } else {
                        return@run this
                    }
                } else {
                    return@run this
                }
            }
            "pack_gift_log" -> PackGiftEntity(room_id, data).run {
                if (giftModel == null) {//解析失败
                    return@run null
                }
                if (giftModel?.data?.user?.uid == MMKVUtils.uid) {
                    // Like gift_log but with no gift-type check: any own pack gift from this
                    // device is flagged.
                    if (giftModel?.data?.user?.smei_id == AppHelper.smeiId) {
                        this.onlyUpdateFlower(true)
                        return@run this
                    } else {
                        return@run this
                    }
                } else {
                    return@run this
                }

            }
            "custom_prize" -> AwardChatEntity(room_id, data).run {
                return@run if (awardModel == null) {//解析失败或不显示
                    null
                } else {
                    this
                }
            }
            "firework_data" -> RoomFireworkEntity(room_id, data).run {
                // A firework with award 0 means nothing was won, so no entry is made.
                return@run if (award == 0L) {
                    null//未中奖 则不显示
                } else {
                    this
                }
            }
            "user_fav" -> FavChatEntity(room_id, data)

            "room_user_at" -> RoomUserAtEntity(room_id, data)

            "pk_info" -> PKInfoEntity(data)

            "pk_refuse" -> PKRefuseEntity(data)

            "end_talk" -> RoomEndTalkEntity(room_id, data)

            "bullet" -> RoomBulletEntity(room_id, data)

            "motion" -> RoomMotionEntity(room_id, data)

            "room_sys_msg_custom_prize" -> RoomSystemEntity(room_id, data)

            else -> {
                // Unknown types throw nothing, so they give null rather than the fallback entry
                // below.
                null
            }
        }
    }.onFailure {
        it.printStackTrace()
    }.getOrElse {
        // Reached only when building an entity threw; shows the type as sender and the raw payload
        // as content.
        CommonChatEntity().apply {
            senderName = type
            avatar = ""
            content = data
            return@getOrElse this
        }
    }
}
