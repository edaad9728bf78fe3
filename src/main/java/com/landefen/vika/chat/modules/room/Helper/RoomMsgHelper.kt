/*
 * Routes incoming room messages to the chat lists and to the room's on-screen effects.
 * refreshTextListView is the entry point. getChatEntity builds an entity from the raw type and
 * data, triggers side effects such as gift animations, energy-ball and level updates, dialogs and
 * room switches, and returns null for messages that must not reach the chat list. pkMsg and
 * otherMsg then filter what remains. notifyRefreshListView merges the entity into two lists kept
 * on RoomManager.roomStateInfo: the game list and the main list. Each merge either replaces a
 * recent entry or inserts or appends one, then reports the position through RoomEventBus.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.text.TextUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.helper.RoomEventBus
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.AwardChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.ChatEntityFactory
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.PackGiftEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomAlertEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomBulletEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomEndTalkEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomHornEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomLiveUpEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomMotionEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomRoadEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomTextEntity
import com.landefen.vika.chat.modules.chatroom.widget.RoomLevelUpView
import com.landefen.vika.chat.modules.chatroom.widget.RoomStickerGiftView
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomPerformanceDialog
import com.landefen.vika.chat.modules.room.floating.FloatManager
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.model.Msg
import com.alibaba.fastjson.JSON

/**
 * Stateless singleton. All mutable state it touches lives in RoomManager.roomStateInfo and in the
 * helpers it calls.
 */
object RoomMsgHelper {


    /**
     * Pipeline for one message: build and apply side effects, drop PK-filtered messages, drop
     * hidden messages, merge into the lists, bump the unread count. isGameHistoryMsg marks
     * replayed history, which only restores the game list and must not count as unread.
     */
    fun refreshTextListView(type: String?, room_id: String?, data: String?,isGameHistoryMsg:Boolean=false) {
        // A null type or data stops processing before any side effect runs.
        type?: return
        data?: return

        // A null result means getChatEntity already consumed the message, blocked it, or failed to
        // parse it. Nothing is shown in that case.
        val chatEntity = getChatEntity(type, room_id, data)
        chatEntity?.let {

            // pkMsg runs before otherMsg, and both run after getChatEntity. Side effects such as
            // gift stickers therefore fire even for messages these filters later drop.
            if(pkMsg(chatEntity)){
                return
            }
            if(otherMsg(chatEntity)){
                return
            }

            // Only messages that passed both filters reach the lists.
            notifyRefreshListView(chatEntity,isGameHistoryMsg)

            // History replays skip the unread counter, so restoring old messages does not inflate
            // the badge.
            if(!isGameHistoryMsg){
                EventBusUtils.refreshRoomMsgUnreadCount()
            }
        }
    }

    /**
     * Merges one entity into the game list first and then into the main list, rewriting nowRoomMsg
     * in place. It publishes (changePosition, insertPosition, entity) so the view can apply the
     * same edit. A change position replaces that index, an insert position inserts before it, and
     * both at -1 means append. A null entity means nothing was stored.
     */
    fun notifyRefreshListView(chatEntity: CommonChatEntity?,isGameHistoryMsg:Boolean=false){
        chatEntity?:let {
            return
        }

        // The state is read once. Every branch below mutates the list owned by this same
        // RoomStateInfo instance.
        val roomStateInfo = RoomManager.roomStateInfo

        // With no room state there is nothing to merge into. The entity is still published to the
        // game channel as a plain append.
        roomStateInfo?:let {
            RoomEventBus.addNewRoomGameMsg(-1, -1,chatEntity)
            return
        }

        // The game list is updated even for history messages. That is the only place a history
        // replay lands.
        notifyRefreshRoomGameListView(chatEntity)

        // History messages stop here so they do not reach the main list or its listeners.
        if(isGameHistoryMsg == true){
            //游戏历史消息还原
            return
        }

        // The cast exposes the room's own list for in-place edits. Listeners receive positions
        // into this list, so it must not be reordered anywhere else between the edit and the
        // event.
        val roomMsg: MutableList<CommonChatEntity> = roomStateInfo.nowRoomMsg as MutableList<CommonChatEntity>
        // 被丢弃的消息以 null 通知
        var msgEntity: CommonChatEntity? = chatEntity
        // Both positions stay -1 unless a branch replaces an entry or inserts before the last one.
        var changePosition = -1
        var insertPosition = -1

        // The first message of any type is appended as is. No merging or thumbs-up refresh runs
        // for it, so an empty list also stores custom_prize entries.
        if (roomMsg.isEmpty()) {
            roomMsg.add(chatEntity)
        } else {
            val lastMsg = roomMsg[roomMsg.size - 1]
            val lastSecondMsg = if (roomMsg.size >= 2) roomMsg[roomMsg.size - 2] else null
            val lastThirdMsg = if (roomMsg.size >= 3) roomMsg[roomMsg.size - 3] else null
            val lastFourthMsg = if (roomMsg.size >= 4) roomMsg[roomMsg.size - 4] else null

            // Consecutive entries of type room_in collapse. A new one replaces the last entry only
            // when that entry has room_show_in == 0. Otherwise both are kept.
            if (TextUtils.equals(chatEntity.type, "room_in")) {
                if (TextUtils.equals(lastMsg.type, "room_in")) {
                    val roomInEntity = lastMsg as RoomInEntity
                    if (roomInEntity?.room_show_in == 0) {
                        changePosition = roomMsg.size - 1
                        roomMsg[changePosition] = chatEntity
                    } else {
                        roomMsg.add(chatEntity)
                    }
                } else {
                    roomMsg.add(chatEntity)
                }
                // The like count travels with the entry message. A missing value resets the
                // displayed count to 0.
                if (chatEntity is RoomInEntity) {
                    refreshThumbUp(if (chatEntity.like_Count != null) Integer.parseInt(chatEntity.like_Count) else 0)
                }
            } else if (TextUtils.equals(chatEntity.type, "gift_log")) {
                // A gift that continues a combo replaces the matching entry among the last four,
                // checked from newest to oldest. For example, with 10 entries and a match only at
                // index 8, changePosition becomes 8 and index 8 holds the new entity. With no
                // match the gift is appended.
                if (chatEntity is GiftChatEntity) {
                    if (isSameUserGiftMsg(lastMsg, chatEntity)) {
                        changePosition = roomMsg.size - 1
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserGiftMsg(lastSecondMsg, chatEntity)) {
                        changePosition = roomMsg.size - 2
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserGiftMsg(lastThirdMsg, chatEntity)) {
                        changePosition = roomMsg.size - 3
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserGiftMsg(lastFourthMsg, chatEntity)) {
                        changePosition = roomMsg.size - 4
                        roomMsg[changePosition] = chatEntity
                    } else {
                        roomMsg.add(chatEntity)
                    }
                    val giftChatEntity = chatEntity as GiftChatEntity
                    // The like count comes from the gift log. When the count is absent, the
                    // display is set to 0 through the elvis branch.
                    giftChatEntity.giftModel?.data?.gift_log?.like_count?.let {
                        refreshThumbUp(
                            Integer.parseInt(
                                giftChatEntity.giftModel?.data?.gift_log?.like_count ?: "0"
                            )
                        )
                    } ?: refreshThumbUp(0)
                } else {
                    // A gift_log entity of another class is neither stored nor shown. Listeners
                    // receive null with both positions at -1.
                    msgEntity = null
                }

            } else if (TextUtils.equals(chatEntity.type, "pack_gift_log")) {
                // Pack gifts use the same four-slot look-back as gift_log. Matching here compares
                // the whole set of pack logs, not a combo flag.
                if (chatEntity is PackGiftEntity) {
                    if (isSameUserPackGiftMsg(lastMsg, chatEntity)) {
                        changePosition = roomMsg.size - 1
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserPackGiftMsg(lastSecondMsg, chatEntity)) {
                        changePosition = roomMsg.size - 2
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserPackGiftMsg(lastThirdMsg, chatEntity)) {
                        changePosition = roomMsg.size - 3
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserPackGiftMsg(lastFourthMsg, chatEntity)) {
                        changePosition = roomMsg.size - 4
                        roomMsg[changePosition] = chatEntity
                    } else {
                        roomMsg.add(chatEntity)
                    }

                    val packGiftChatEntity = chatEntity as PackGiftEntity
                    packGiftChatEntity.giftModel?.data?.gift_log?.like_count?.let {
                        refreshThumbUp(
                            Integer.parseInt(
                                packGiftChatEntity.giftModel?.data?.gift_log?.like_count ?: "0"
                            )
                        )
                    } ?: refreshThumbUp(0)
                } else {
                    // As with gift_log, a mismatched class is dropped and announced as null.
                    msgEntity = null
                }
            } else if (TextUtils.equals(chatEntity.type, "group_gift_log")) {
                // Group gifts merge on the same sender, gift id and recipient group. Unlike the
                // branches above, the entity is merged even if it is not a GiftChatEntity, and
                // only the thumbs-up step checks the class.
                if (isSameAllUserGiftMsg(lastMsg, chatEntity)) {
                    changePosition = roomMsg.size - 1
                    roomMsg[changePosition] = chatEntity
                } else if (isSameAllUserGiftMsg(lastSecondMsg, chatEntity)) {
                    changePosition = roomMsg.size - 2
                    roomMsg[changePosition] = chatEntity
                } else if (isSameAllUserGiftMsg(lastThirdMsg, chatEntity)) {
                    changePosition = roomMsg.size - 3
                    roomMsg[changePosition] = chatEntity
                } else if (isSameAllUserGiftMsg(lastFourthMsg, chatEntity)) {
                    changePosition = roomMsg.size - 4
                    roomMsg[changePosition] = chatEntity
                } else {
                    roomMsg.add(chatEntity)
                }

                if (chatEntity is GiftChatEntity) {
                    val giftChatEntity = chatEntity as GiftChatEntity
                    giftChatEntity.giftModel?.data?.gift_log?.like_count?.let {
                        refreshThumbUp(
                            Integer.parseInt(
                                giftChatEntity.giftModel?.data?.gift_log?.like_count ?: "0"
                            )
                        )
                    } ?: refreshThumbUp(0)
                }
            } else if (TextUtils.equals(chatEntity?.type, "custom_prize") && chatEntity is AwardChatEntity) {
                // Prize messages are never stored in the list. They only refresh the like count,
                // and only when the prize's room id, or 0 when missing, matches the current room
                // id as text.
                chatEntity?.let {
                    val awardChatEntity = chatEntity as AwardChatEntity
                    if (TextUtils.equals((awardChatEntity.awardModel?.data?.room?.room_id ?: 0L).toString(), roomStateInfo.id)) {
                        awardChatEntity?.let {
                            awardChatEntity.awardModel?.data?.gift_log?.like_count?.let {
                                refreshThumbUp(Integer.parseInt(awardChatEntity.awardModel?.data?.gift_log?.like_count?:"0"))
                            }?: refreshThumbUp(0)
                        }
                    }

                }
                // Listeners are told nothing was stored.
                msgEntity = null
            } else {
                // If the list ends with a room_in entry, other messages go just before it, so the
                // entry banner stays at the bottom. For example, with 5 entries and the last being
                // room_in, the new message is inserted at index 4 and the room_in moves to index
                // 5.
                if (TextUtils.equals(lastMsg.type, "room_in")) {
                    insertPosition = roomMsg.size - 1
                    roomMsg.add(insertPosition, chatEntity)
                } else {
                    roomMsg.add(chatEntity)
                }

                // Only room_text messages carry a like count among the remaining types.
                if (TextUtils.equals(chatEntity.type, "room_text")) {
                    if (chatEntity is RoomTextEntity) {
                        refreshThumbUp(if (chatEntity.like_Count != null) Integer.parseInt(chatEntity.like_Count) else 0)


                    }

                }
            }

        }

        // One event per call, fired even when the entity was dropped, so listeners always hear
        // exactly one result.
        RoomEventBus.addNewRoomMsg(changePosition, insertPosition, msgEntity)

    }

    /**
     * Same merge rules as notifyRefreshListView, applied to gameRoomMsg and published on the game
     * channel. Any edit rule changed there should be changed here too, or the two lists diverge.
     * Like counts are refreshed here as well.
     */
    private fun notifyRefreshRoomGameListView(chatEntity: CommonChatEntity?){
        chatEntity?:let {
            return
        }

        // Without a room, or without a game list, this does nothing. The caller already handles
        // the no-room case separately.
        val roomStateInfo: RoomStateInfo = RoomManager.roomStateInfo ?: return

        roomStateInfo.gameRoomMsg ?: return

        // The edit happens in place on the room's game list. Published positions index into it.
        val roomMsg: MutableList<CommonChatEntity> = roomStateInfo.gameRoomMsg as MutableList<CommonChatEntity>
        // 被丢弃的消息以 null 通知
        var msgEntity: CommonChatEntity? = chatEntity
        var changePosition = -1
        var insertPosition = -1

        // An empty game list accepts the first message of any type unmerged.
        if (roomMsg.isEmpty()) {
            roomMsg.add(chatEntity)
        } else {
            val lastMsg = roomMsg[roomMsg.size - 1]
            val lastSecondMsg = if (roomMsg.size >= 2) roomMsg[roomMsg.size - 2] else null
            val lastThirdMsg = if (roomMsg.size >= 3) roomMsg[roomMsg.size - 3] else null
            val lastFourthMsg = if (roomMsg.size >= 4) roomMsg[roomMsg.size - 4] else null

            // Collapses a new room_in into a trailing room_in only when the trailing entry has
            // room_show_in == 0.
            if (TextUtils.equals(chatEntity.type, "room_in")) {
                if (TextUtils.equals(lastMsg.type, "room_in")) {
                    val roomInEntity = lastMsg as RoomInEntity
                    if (roomInEntity?.room_show_in == 0) {
                        changePosition = roomMsg.size - 1
                        roomMsg[changePosition] = chatEntity
                    } else {
                        roomMsg.add(chatEntity)
                    }
                } else {
                    roomMsg.add(chatEntity)
                }
                if (chatEntity is RoomInEntity) {
                    refreshThumbUp(if (chatEntity.like_Count != null) Integer.parseInt(chatEntity.like_Count) else 0)
                }
            } else if (TextUtils.equals(chatEntity.type, "gift_log")) {
                // Same four-entry look-back as the main list. The closest match wins.
                if (chatEntity is GiftChatEntity) {
                    if (isSameUserGiftMsg(lastMsg, chatEntity)) {
                        changePosition = roomMsg.size - 1
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserGiftMsg(lastSecondMsg, chatEntity)) {
                        changePosition = roomMsg.size - 2
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserGiftMsg(lastThirdMsg, chatEntity)) {
                        changePosition = roomMsg.size - 3
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserGiftMsg(lastFourthMsg, chatEntity)) {
                        changePosition = roomMsg.size - 4
                        roomMsg[changePosition] = chatEntity
                    } else {
                        roomMsg.add(chatEntity)
                    }
                    val giftChatEntity = chatEntity as GiftChatEntity
                    giftChatEntity.giftModel?.data?.gift_log?.like_count?.let {
                        refreshThumbUp(
                            Integer.parseInt(
                                giftChatEntity.giftModel?.data?.gift_log?.like_count ?: "0"
                            )
                        )
                    } ?: refreshThumbUp(0)
                } else {
                    msgEntity = null
                }

            } else if (TextUtils.equals(chatEntity.type, "pack_gift_log")) {
                // The pack-gift look-back uses isSameUserPackGiftMsg.
                if (chatEntity is PackGiftEntity) {
                    if (isSameUserPackGiftMsg(lastMsg, chatEntity)) {
                        changePosition = roomMsg.size - 1
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserPackGiftMsg(lastSecondMsg, chatEntity)) {
                        changePosition = roomMsg.size - 2
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserPackGiftMsg(lastThirdMsg, chatEntity)) {
                        changePosition = roomMsg.size - 3
                        roomMsg[changePosition] = chatEntity
                    } else if (isSameUserPackGiftMsg(lastFourthMsg, chatEntity)) {
                        changePosition = roomMsg.size - 4
                        roomMsg[changePosition] = chatEntity
                    } else {
                        roomMsg.add(chatEntity)
                    }

                    val packGiftChatEntity = chatEntity as PackGiftEntity
                    packGiftChatEntity.giftModel?.data?.gift_log?.like_count?.let {
                        refreshThumbUp(
                            Integer.parseInt(
                                packGiftChatEntity.giftModel?.data?.gift_log?.like_count ?: "0"
                            )
                        )
                    } ?: refreshThumbUp(0)
                } else {
                    msgEntity = null
                }
            } else if (TextUtils.equals(chatEntity.type, "group_gift_log")) {
                // Group gifts are merged on sender, gift id and recipient group.
                if (isSameAllUserGiftMsg(lastMsg, chatEntity)) {
                    changePosition = roomMsg.size - 1
                    roomMsg[changePosition] = chatEntity
                } else if (isSameAllUserGiftMsg(lastSecondMsg, chatEntity)) {
                    changePosition = roomMsg.size - 2
                    roomMsg[changePosition] = chatEntity
                } else if (isSameAllUserGiftMsg(lastThirdMsg, chatEntity)) {
                    changePosition = roomMsg.size - 3
                    roomMsg[changePosition] = chatEntity
                } else if (isSameAllUserGiftMsg(lastFourthMsg, chatEntity)) {
                    changePosition = roomMsg.size - 4
                    roomMsg[changePosition] = chatEntity
                } else {
                    roomMsg.add(chatEntity)
                }

                if (chatEntity is GiftChatEntity) {
                    val giftChatEntity = chatEntity as GiftChatEntity
                    giftChatEntity.giftModel?.data?.gift_log?.like_count?.let {
                        refreshThumbUp(
                            Integer.parseInt(
                                giftChatEntity.giftModel?.data?.gift_log?.like_count ?: "0"
                            )
                        )
                    } ?: refreshThumbUp(0)
                }
            } else if (TextUtils.equals(chatEntity?.type, "custom_prize") && chatEntity is AwardChatEntity) {
                // Prizes only update likes, for the matching room, and are never stored.
                chatEntity?.let {
                    val awardChatEntity = chatEntity as AwardChatEntity
                    if (TextUtils.equals((awardChatEntity.awardModel?.data?.room?.room_id ?: 0L).toString(), roomStateInfo.id)) {
                        awardChatEntity?.let {
                            awardChatEntity.awardModel?.data?.gift_log?.like_count?.let {
                                refreshThumbUp(Integer.parseInt(awardChatEntity.awardModel?.data?.gift_log?.like_count?:"0"))
                            }?: refreshThumbUp(0)
                        }
                    }

                }
                msgEntity = null
            } else {
                // Keeps a trailing room_in entry last by inserting before it.
                if (TextUtils.equals(lastMsg.type, "room_in")) {
                    insertPosition = roomMsg.size - 1
                    roomMsg.add(insertPosition, chatEntity)
                } else {
                    roomMsg.add(chatEntity)
                }

                if (TextUtils.equals(chatEntity.type, "room_text")) {
                    if (chatEntity is RoomTextEntity) {
                        refreshThumbUp(if (chatEntity.like_Count != null) Integer.parseInt(chatEntity.like_Count) else 0)

                    }

                }
            }

        }

        // Publishes the game-list edit. A null entity means nothing was stored.
        RoomEventBus.addNewRoomGameMsg(changePosition, insertPosition, msgEntity)

    }

    /**
     * Returns true when the message must be hidden because a PK is running. It returns false with
     * no room state or outside both PK modes.
     */
    private fun pkMsg(entity: CommonChatEntity):Boolean{
        val roomStateInfo = RoomManager.roomStateInfo ?: return false
        // In normal PK mode, text survives only if it is a broadcast or from this room. Follows
        // and entries survive only from this room. Every other type passes.
        if(RoomPkHelper.isPKMode){
           return  when(entity.type){
                "text"-> if(TextUtils.equals(entity.room_id, "broadcast")) false else if(TextUtils.equals(entity.room_id, roomStateInfo.id)) false else true
                "user_fav","room_in"-> if(TextUtils.equals(entity.room_id, roomStateInfo.id)) false else true
                else -> false

            }
        }else if(RoomRankPkHelper.isPkMode){
           // In ranked PK mode, text and room_text broadcasts always pass.
           when(entity.type){
                "text","room_text"-> if(TextUtils.equals(entity.room_id, "broadcast")) return false
            }
            // Messages from this room always pass. The inner check returns false, and so does the
            // fall-through at the end.
            if(TextUtils.equals(entity.room_id, roomStateInfo.id)){
                when(entity.type){
                    "room_text","gift_log","custom_prize"-> {
                        if(RoomRankPkHelper.pkInfoData != null){
                            return false
                        }
                    }
                }
            }else{
                // Messages from other rooms are hidden only while PK info exists and its pk_stage
                // is not 0.
                if(RoomRankPkHelper.pkInfoData != null && RoomRankPkHelper.pkInfoData?.pk_stage != 0){
                    return true
                }
            }
        }
        // Every case not hidden above passes.
        return false
    }

    /**
     * Returns true for messages that must not be listed even though they were parsed. Returns
     * false when there is no room state.
     */
    private fun otherMsg(entity: CommonChatEntity):Boolean{
        val roomStateInfo = RoomManager.roomStateInfo ?: return false
        // Gifts are hidden when msg_show is "hide" or "0". Prize and speaker messages are hidden
        // unless in_room equals the current room id.
        when(entity.type){
            "gift_log"->{
                val giftChatEntity = entity as GiftChatEntity
                val msgShow = giftChatEntity.giftModel?.data?.gift_log?.msg_show
                return TextUtils.equals(msgShow,"hide") ||TextUtils.equals(giftChatEntity.giftModel?.data?.gift_log?.msg_show,"0")
            }
            "pack_gift_log"->{
                val packGiftEntity = entity as PackGiftEntity
                val msgShow = packGiftEntity.giftModel?.data?.gift_log?.msg_show
                return TextUtils.equals(msgShow,"hide") ||TextUtils.equals(packGiftEntity.giftModel?.data?.gift_log?.msg_show,"0")
            }
            "custom_prize"->{
                 return  if(TextUtils.equals(entity.in_room, roomStateInfo.id.toString())) false else true
            }

            "text"->{
                // Broadcast gift_skill texts are hidden only when the room has turned off
                // performance messages from other rooms. Other text passes.
                if(TextUtils.equals(entity.room_id, "broadcast") && TextUtils.equals(entity.data_type, "gift_skill")){
                    return if(roomStateInfo.isClose_other_performance_msg) true else false
                }

            }

            "room_speaker"->{
                return if(TextUtils.equals(entity.in_room, roomStateInfo.id.toString())) false else true
            }
        }
        return false
    }

    /**
     * Decides whether gift msg2, the new one, continues the combo shown by msg1, the older one.
     * Both need the same sender uid and type gift_log.
     */
    private  fun isSameUserGiftMsg(msg1: CommonChatEntity?, msg2: CommonChatEntity?): Boolean {
        return if ((msg1!= null && msg2 != null) && msg1?.uid == msg2?.uid && TextUtils.equals(
                msg1?.type,
                "gift_log"
            ) && TextUtils.equals(msg2?.type, "gift_log")
        ) {
            // The new gift must have combo_new "0" and combo 1. Otherwise it always starts a new
            // entry, even when it matches msg1 in every other respect.
            if ((msg2 as GiftChatEntity).giftModel?.data?.gift_log?.combo_new == "0" && msg2?.giftModel?.data?.gift_log?.combo == 1) {
                val lastUid: Long? =
                    (msg2 as GiftChatEntity).giftModel?.data?.to_user?.uid
                val currentUid: Long? =
                    (msg1 as GiftChatEntity).giftModel?.data?.to_user?.uid
                val giftId: String? =
                    (msg2 as GiftChatEntity).giftModel?.data?.gift_log?.gift_id
                val currentGiftId: String? =
                    (msg1 as GiftChatEntity).giftModel?.data?.gift_log?.gift_id
                // Also needs the same recipient uid and the same gift id. Two nulls compare as
                // equal.
                lastUid == currentUid && giftId == currentGiftId
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Pack gifts from the same sender to the same recipient count as one entry when both carry the
     * same non-empty set of logs. No combo flag is checked.
     */
    private  fun isSameUserPackGiftMsg(msg1: CommonChatEntity?, msg2: CommonChatEntity?): Boolean {
        return if ((msg1 != null && msg2 != null) && msg1?.uid == msg2?.uid && TextUtils.equals(
                msg1?.type,
                "pack_gift_log"
            ) && TextUtils.equals(msg2?.type, "pack_gift_log")
        ) {
            val lastUid: Long? =
                (msg1 as PackGiftEntity).giftModel?.data?.to_user?.uid
            val currentUid: Long? =
                (msg2 as PackGiftEntity).giftModel?.data?.to_user?.uid
            // The sizes must match and msg1 must contain every log of msg2. Membership uses the
            // log objects' own equals.
            if (lastUid == currentUid && (msg1 as PackGiftEntity).giftModel?.data?.gift_logs?.isNotEmpty() == true && msg2.giftModel?.data?.gift_logs?.isNotEmpty() == true && msg1?.giftModel?.data?.gift_logs?.size == msg2?.giftModel?.data?.gift_logs?.size
            ) {
                (msg1 as PackGiftEntity).giftModel!!.data!!.gift_logs!!.containsAll((msg2 as PackGiftEntity).giftModel!!.data!!.gift_logs!!)
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Group-gift counterpart of isSameUserGiftMsg. It requires the same sender, type
     * group_gift_log, the combo flags on msg2, the same gift id and the same recipient groups.
     */
    private fun isSameAllUserGiftMsg(msg1: CommonChatEntity?, msg2: CommonChatEntity?): Boolean {
        return if ((msg1 != null && msg2 != null) && msg1?.uid == msg2?.uid && TextUtils.equals(
                msg1?.type,
                "group_gift_log"
            ) && TextUtils.equals(msg2?.type, "group_gift_log")
        ) {
            // Without combo_new "0" and combo 1 on the new message, it never merges.
            if ((msg2 as GiftChatEntity).giftModel?.data?.gift_log?.combo_new == "0" && msg2?.giftModel?.data?.gift_log?.combo == 1) {
                val lastGroup: List<GiftLogData.Data.Group?>? =
                    (msg1 as GiftChatEntity).giftModel?.data?.group
                val currentGroup: List<GiftLogData.Data.Group?>? =
                    (msg2 as GiftChatEntity).giftModel?.data?.group
                val giftId: String? =
                    (msg2 as GiftChatEntity).giftModel?.data?.gift_log?.gift_id
                val currentGiftId: String? =
                    (msg1 as GiftChatEntity).giftModel?.data?.gift_log?.gift_id
                // A missing group list on either side gives false rather than an error.
                lastGroup?.let {
                    currentGroup?.let {
                        isGroupSame(lastGroup, currentGroup) && giftId == currentGiftId
                    }
                } ?: false
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Order-insensitive comparison of two recipient groups: the sizes are equal and every group in
     * groupList2 appears in groupList1. Two empty lists are equal. Duplicates are not counted, so
     * [a, a] against [a, b] checks only that a is present and returns true.
     */
    private fun isGroupSame(
        groupList1: List<GiftLogData.Data.Group?>,
        groupList2: List<GiftLogData.Data.Group?>
    ): Boolean {
        var isSame = true
        // The loop stops at the first group of groupList2 missing from groupList1.
        if (groupList1.size == groupList2.size) {
            for (group in groupList2) {
                isSame = groupList1.contains(group)
                if (!isSame) break
            }
        } else {
            isSame = false
        }
        return isSame
    }

    /**
     * Pushes the like count to the current fragment. Only a LiveRoomFragment displays it, so voice
     * rooms ignore it.
     */
    private fun refreshThumbUp(like_Count: Int) {
        RoomManager.getNowFragment {
            when (it) {
                is LiveRoomFragment -> {
                    it.refreshThumbUp(like_Count)
                }
            }


        }

    }

    /**
     * Builds the entity for one raw message and performs its side effects. It returns the entity
     * to list it, or null when the message is consumed, blocked or unparsable. Any exception,
     * including parse failures and failed toLong conversions, is printed and yields null.
     */
    private fun getChatEntity(type: String, room_id: String?, data: String): CommonChatEntity? {
        try {
            val roomStateInfo: RoomStateInfo? = RoomManager.roomStateInfo



            // The current room id is used as the reference id. Recipients, senders and room_id
            // values are compared with it, and "0" stands in when there is no room.
            val uid = roomStateInfo?.id ?: "0"

            // The factory decides the concrete entity class. Null means the type or data is not
            // recognised.
            val chatEntity: CommonChatEntity? = ChatEntityFactory.createChatEntity(type, room_id, data)

            chatEntity ?: return null

            var giftModel: GiftLogData? = null
            // Group gifts have splitGiftVideo applied before any other handling.
            if (TextUtils.equals(type, "group_gift_log")) {
                val giftChatentity = chatEntity as? GiftChatEntity
                giftChatentity?.splitGiftVideo()
            }
            // Shared handling for single and pack gifts. The model comes from whichever entity
            // class the factory produced.
            if (TextUtils.equals(type, "gift_log") || TextUtils.equals(type, "pack_gift_log")) {
                giftModel =
                    if (chatEntity is GiftChatEntity) chatEntity.giftModel else (chatEntity as PackGiftEntity).giftModel

                // A model with block "1" is discarded before any effect runs.
                giftModel?.data?.block?.let {
                    if (it == "1") {
                        return null
                    }
                }
                val isOnlyUpdateFlower =
                    if (chatEntity is GiftChatEntity) chatEntity.isOnlyUpdateFlower else (chatEntity as PackGiftEntity).isOnlyUpdateFlower

                if (giftModel != null) {
                    // Flower-only gifts update just the room level when this room is the
                    // recipient, then stop. They never reach the chat list, the stickers or the
                    // gift queue.
                    if (isOnlyUpdateFlower) {
                        //礼物只更新真爱宝座数和花脸, 不显示发布到公屏和弹幕
                        val toUser = giftModel.data?.to_user
                        if (toUser?.next_live_level_percent != null && toUser.uid == uid.toLong()) {
                            val currentRoomStateInfo = RoomManager.roomStateInfo ?: return null
                            currentRoomStateInfo.live_level = toUser.live_level ?: 0
                            currentRoomStateInfo.next_live_level_percent = toUser.next_live_level_percent
                            EventBusUtils.updateRoomLevel()
                        }

                        return null
                    }
                    // Gift queue and skill dialog run only outside the floating window. A
                    // ranked-PK send is consumed here and also skips the sticker and energy-ball
                    // updates below.
                    if (!RoomHelper.showRoomFloat) {
                        //显示至公屏和入场
                        if (RoomGiftsManager.isRoomRankPkSend(giftModel)) {
                            return null
                        } else {
                            RoomGiftsManager.addGiftInfo(giftModel)
                            showSkillDialog(giftModel)
                        }

                    }
                    //显示礼物动效
                    RoomStickerGiftView.addSticker(giftModel)

                    //监听能量球进度变化
                    val to_user = giftModel.data?.to_user
                    val ballPercent = giftModel.data?.room?.ball_percent
                    val ballPic = giftModel.data?.room?.ball_pic
                    // In PK mode, a gift to this room updates both the PK energy ball and the room
                    // ball. A gift to the opponent anchor updates only the PK ball, with false
                    // marking the other side.
                    if (RoomPkHelper.isPKMode) {
                        if (to_user != null && to_user.uid == uid.toLong()) {
                            EventBusUtils.updateRoomPkEnergyBall(ballPercent, ballPic, true)
                            updateRoomBall(ballPercent, ballPic)
                        } else if (TextUtils.equals(
                                to_user?.uid.toString(),
                                RoomManager.pkAnchorId
                            )
                        ) {
                            EventBusUtils.updateRoomPkEnergyBall(ballPercent, ballPic, false)
                        }
                    } else {
                        if (to_user != null && to_user.uid == uid.toLong()) {
                            updateRoomBall(ballPercent, ballPic)
                        }
                    }

                    // Room level fields are copied only when the recipient is this room and a
                    // next-level percent is present. live_level defaults to 0.
                    if (to_user?.next_live_level_percent != null && to_user.uid == uid.toLong()) {
                        val currentRoomStateInfo = RoomManager.roomStateInfo ?: return null
                        currentRoomStateInfo.live_level = to_user.live_level ?: 0
                        currentRoomStateInfo.next_live_level_percent = to_user.next_live_level_percent
                        EventBusUtils.updateRoomLevel()
                    }

                }

            }

            // Group gifts start the all-mic gift effect unless floating. They update the energy
            // ball when this room is the recipient.
            if (TextUtils.equals(type, "group_gift_log")) {
                val giftModel = (chatEntity as GiftChatEntity).giftModel
                if (!RoomHelper.showRoomFloat) {
                    RoomGiftsManager.startAllMicGift(giftModel)
                }

                val toUser = giftModel?.data?.to_user
                if (toUser != null && toUser.uid == uid.toLong()) {
                    updateRoomBall(
                        giftModel?.data?.room?.ball_percent,
                        giftModel?.data?.room?.ball_pic
                    )
                }
            }

            //监听中奖 显示
            if (TextUtils.equals(type, "custom_prize")) {
                // Prizes are queued for display unless floating.
                if (!RoomHelper.showRoomFloat) {
                    RoomGiftsManager.addAwardInfo((chatEntity as AwardChatEntity).awardModel);
                }
                // When the prize message's uid is the logged-in user, the gift picker balance is
                // updated with the prize's bean value, or "0" if missing, plus its timestamp.
                if (chatEntity.uid == MMKVUtils.getUid()) {
                    (chatEntity as AwardChatEntity).awardModel?.data?.user?.bean?.let {
                        EventBusUtils.updateGiftPickerBean(
                            it,
                            (chatEntity as AwardChatEntity).awardModel?.created_at_ms
                        )
                    } ?: EventBusUtils.updateGiftPickerBean(
                        "0",
                        (chatEntity as AwardChatEntity).awardModel?.created_at_ms
                    )

                }

            }

            //监听直播状态变化
            if (TextUtils.equals(type, "room_end_live")) {
                //正常结束
                if (chatEntity.uid == uid.toLong()) {
                    // When this room's own stream ends, viewers switch to the voice room built
                    // from the raw data. The anchor does not switch. End messages for other rooms
                    // are dropped.
                    if (!RoomManager.isAnchor()) {
                        val msg = Msg()
                        msg.msg = JSON.parseObject(data, Msg.MsgBean::class.java)
                        RoomManager.initVoiceRoomFromLive(msg);
                    }

                    return chatEntity
                } else {
                    return null
                }
            }
            //全站消息
            if (TextUtils.equals(type, "bullet")) {
                // Site-wide bullets fly only outside the floating window. getRoomFlyView is called
                // on the current fragment before publishing, and its result is not used. The
                // entity still goes on to the chat list.
                if (chatEntity is RoomBulletEntity) {
                    if (!RoomHelper.showRoomFloat) {
                        RoomManager.getNowFragment {
                            if (it is LiveRoomFragment) {
                                it.getRoomFlyView()
                            } else if (it is VoiceRoomFragment) {
                                it.getRoomFlyView()
                            }
                        }
                        RoomEventBus.addNewRoomFullFly(chatEntity as RoomBulletEntity)
                    }
                }
            }
            //监听喇叭出现
            if (TextUtils.equals(type, "room_speaker")) {
                // Speaker messages get a display time of 60 before showHorn. otherMsg may still
                // keep them off the list if they come from another room.
                if (chatEntity is RoomHornEntity) {
                    if (!RoomHelper.showRoomFloat) {
                        (chatEntity as RoomHornEntity).end_in = 60
                        showHorn((chatEntity as RoomHornEntity))
                    }
                }
            }
            //监听用户进入房间
            if (TextUtils.equals(type, "room_in")) {
                if (chatEntity is RoomInEntity) {
                    // The entry banner shows only when not floating and the entrant is visible,
                    // noble, or has a pet animation. It must also not be the logged-in user, and
                    // the message must be for this room. The entity is listed regardless.
                    if (!RoomHelper.showRoomFloat && ((chatEntity as RoomInEntity).room_show_in == 1 || (chatEntity as RoomInEntity).noble_level >= 1 || !TextUtils.isEmpty(
                            (chatEntity as RoomInEntity).pet_anime
                        )) && MMKVUtils.getUid() != chatEntity.uid && TextUtils.equals(
                            uid,
                            chatEntity.room_id
                        )
                    ) {
                        // 显示至公屏和入场
                        RoomEventBus.addNewRoomUserIn(chatEntity)
                    }
                }

            }
            //监听直播间等级变化
            if (TextUtils.equals(type, "live_level_up") && TextUtils.equals(
                    uid,
                    chatEntity.room_id
                )
            ) {
                // Room level-up messages for this room show the animation and are never listed.
                if (chatEntity is RoomLiveUpEntity) {
                    showLevelUp(chatEntity)
                    return null
                }
            }
            //监听直播间财富等级变化
            if (TextUtils.equals(type, "wealth_level_up") && TextUtils.equals(
                    uid,
                    chatEntity.room_id
                )
            ) {
                // Wealth level-ups animate only for the anchor or for the user who levelled up.
                // For other viewers the entity continues to the chat list.
                if (chatEntity is RoomLiveUpEntity) {
                    if (RoomManager.isAnchor() || (chatEntity.uid == MMKVUtils.getUid())) {
                        showLevelUp(chatEntity)
                        return null
                    }
                }

            }

            //监听不过滤道路显示
            if (TextUtils.equals(type, "room_road")) {
                // Road messages are only animated, and only when not floating. They are always
                // consumed.
                if (chatEntity is RoomRoadEntity) {
                    if (!RoomHelper.showRoomFloat) {
                        showRoad(chatEntity)
                    }
                }
                return null
            }

            if (TextUtils.equals(type, "alert")) {
                // The warning dialog shows only when room_id equals the logged-in uid. The alert
                // is never listed.
                if (chatEntity is RoomAlertEntity) {
                    room_id?.let {
                        if (room_id.toLong() == MMKVUtils.getUid()) {
                            RoomHelper.showLiveWarningDialog(chatEntity.msgContent)
                        }
                    }

                }
                return null
            }

            // room_user_at messages are always consumed without effect.
            if (TextUtils.equals(type, "room_user_at")) {
                return null
            }

            if (TextUtils.equals(type, "end_talk")) {
                // When the logged-in user is the end_talk recipient and a replacement id is
                // present, they are taken off mic with the message title as reason. The entity is
                // still returned for listing.
                val chatEntity1 = chatEntity as RoomEndTalkEntity
                if (chatEntity1.data?.to_user?.uid == MMKVUtils.getUid()) {
                    val formUid = chatEntity1.replaceToUserMsg
                    val reason = chatEntity1.data?.msg_detail?.title?:""
                    if (!formUid.isNullOrEmpty()) {
                        RoomHelper.kickUserDownMic(formUid, reason)
                    }
                }

            }


            // The kick handling has its own try, so a failure while leaving the room is printed
            // and the message is still processed and returned.
            try {
                if (TextUtils.equals(type, "room_kick") && chatEntity.uid == MMKVUtils.getUid()) {
                    toast(chatEntity.content)

                    // Mic release happens before quiteRoom, while the room state still reports a
                    // talk session.
                    if (RoomManager.roomStateInfo?.roomCreateInAction == "talk") {
                        BaseRoomHelper.requestDownMic()
                    }
                    RoomHelper.quiteRoom()
                    // Leaving from the floating window also closes that window.
                    if (RoomHelper.showRoomFloat) {
                        FloatManager.get().close(AppHelper.mContext)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //视频开播提醒
            if (TextUtils.equals(type, "start_live")) {
                // When a live stream starts, non-anchors switch from the voice room to the live
                // room built from the raw data. The entity is still listed.
                if (!RoomManager.isAnchor()) {
                    val msg = Msg()
                    msg.msg = JSON.parseObject(data, Msg.MsgBean::class.java)
                    RoomManager.initLiveRoomFromVoice(msg);
                }
            }

            //房间动画
            if (TextUtils.equals(type, "motion")) {
                // Motion messages without text are dropped.
                if (TextUtils.isEmpty((chatEntity as RoomMotionEntity).getText())) {
                    return null;
                }
            }
            return chatEntity

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Thin wrapper so all energy-ball updates in this object go through one call.
     */
    private fun updateRoomBall(
        ballPercent: String?,
        ballPic: String?
    ) {
        RoomHelper.updateBall(ballPercent, ballPic)
    }

    /**
     * The view is captured inside the getNowFragment callback and used after it returns. If no
     * live or voice fragment matched, it stays null and nothing shows.
     */
    private fun showLevelUp(entity: RoomLiveUpEntity) {
        var roomLevelUpView: RoomLevelUpView? =null
        RoomManager.getNowFragment {
            when(it){
                is LiveRoomFragment->{
                    roomLevelUpView = it.getRoomLevelUpView()
                }
                is VoiceRoomFragment->{
                    roomLevelUpView = it.getRoomLevelUpView()
                }
            }

        }

        roomLevelUpView?.showLevelUp(entity)      //直播间显示等级升级
    }

    /**
     * The performance dialog appears only for gifts to the logged-in user that carry skill content
     * and no video. It also needs a current activity and sender data, and it returns silently
     * without either.
     */
    private fun showSkillDialog(giftModel: GiftLogData?) {
        giftModel?.let {
            if (giftModel.data?.to_user?.uid == MMKVUtils.getUid() && TextUtils.isEmpty(
                    giftModel.data?.gift_log?.video
                ) && !TextUtils.isEmpty(
                    giftModel.data?.gift_log?.skill_content
                )
            ) {

                val currentActivity = MyApplication.getInstance().mCurrentActivity ?: return
                val roomPerformanceDialog = RoomPerformanceDialog(currentActivity)
                val user = it.data?.user ?: return
                roomPerformanceDialog.setContent(
                    user.avatar,
                    user.wealth_level ?: 0,
                    user.nickname,
                    it.data?.gift_log?.skill_content
                )
                // The skill content is passed both to setContent and to upDate before show.
                roomPerformanceDialog.upDate(giftModel.data?.gift_log?.skill_content)
                roomPerformanceDialog.show()
            }
        }

    }

    /**
     * 显示世界喇叭
     */
    private fun showHorn(roomHornEntity: RoomHornEntity) {
        // Only live and voice fragments can show the horn. With any other fragment the message has
        // no visible effect.
        RoomManager.getNowFragment {
            when (it) {
                is LiveRoomFragment -> {
                    it.showHorn(roomHornEntity)
                }
                is VoiceRoomFragment -> {
                    it.showHorn(roomHornEntity)
                }
            }
        }

    }
    /**
     * 显示滚动道路
     */
    private fun showRoad(roomRoadEntity: RoomRoadEntity) {
        // Road display is likewise limited to live and voice fragments.
        RoomManager.getNowFragment {
            when (it) {
                is LiveRoomFragment -> {

                    it.showRoad(roomRoadEntity)
                }
                is VoiceRoomFragment -> {
                    it.showRoad(roomRoadEntity)

                }
            }

        }
    }

}
