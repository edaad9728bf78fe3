/*
 * Queues and paces the on-screen gift and award effects of a chat room, or of the
 * AvChatViewActivity call screen, from one shared singleton. The public add and start methods sort
 * incoming GiftLogData entries into separate queues: combo gifts, video (luxury) gifts, doodles,
 * small award pops, awards from other rooms, and road/full banners. Each private start method
 * finds its target view in AvChatViewActivity or the current LiveRoomFragment/VoiceRoomFragment
 * and caches it. It shows what the view can take now, and if entries remain it posts a one-second
 * delayed message so MyHandler calls it again. PK routing needs setPKRoomGiftContainerView and
 * setPKRoomAwardContainerView to have been called. clear() must run when leaving a room, since all
 * queues, cached views and the room id live in this object.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.os.Handler
import android.os.Message
import android.view.View
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.avchat.activity.AvChatViewActivity
import com.landefen.vika.chat.modules.avchat.widgets.AVChatGiftPickerView
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.chatroom.widget.PKRoomAwardContainerView
import com.landefen.vika.chat.modules.chatroom.widget.PKRoomGiftContainerView
import com.landefen.vika.chat.modules.chatroom.widget.RoomAllMicGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomCommonAwardView
import com.landefen.vika.chat.modules.chatroom.widget.RoomCommonOtherAwardView
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftContainerView
import com.landefen.vika.chat.modules.chatroom.widget.RoomDoodleGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandBigView
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandSmallView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLuxuryGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomMyContinueGiftView
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.session.gift.GiftPickerView
import java.util.Collections
import java.util.LinkedList

/**
 * 房间同屏礼物管理
 */
object RoomGiftsManager {
    /**
     * Message codes handled by MyHandler. Codes 0, 1, 3, 4 and 7 are posted as delayed retries by
     * the matching start methods, and their hasMessages checks keep at most one pending retry per
     * code.
     */
    private const val MESSAGE_WHAT_START_CONTINUE_GIFT = 0
    private const val MESSAGE_WHAT_START_LUXURY_GIFT = 1
    private const val MESSAGE_WHAT_QUERY_CONTINUE_GIFT = 2
    private const val MESSAGE_WHAT_START_AWARD_INFO = 3
    private const val MESSAGE_WHAT_START_ISLAND = 4
    private const val MESSAGE_WHAT_START_DOODLE_GIFT = 7
    /**
     * Retry delays in milliseconds for the continue, award, luxury and doodle queues; the award
     * delay is also used for the island queue.
     */
    private const val TIME_QUERY_CONTINUE_NULL_SPACE = 1000
    private const val TIME_QUERY_AWARD_SPACE = 1000
    private const val TIME_QUERY_LUXURY_SPACE = 1000
    private const val TIME_QUERY_DOODLE_SPACE = 1000
    /**
     * Set from outside. While their dialogs are open, startMyAwardEffect shows own award pops in
     * these pickers, and clear() drops both.
     */
    var aVChatGiftPickerView: AVChatGiftPickerView? = null
    var giftPickerView: GiftPickerView? = null
    /**
     * 0 before first use and -1 after clear(); any value <= 0 makes getRoomId reload it from
     * RoomManager.
     */
    private var roomId: Long = 0
    /**
     * Looked up on every access, so a non-null result means the call screen is currently
     * registered with AppHelper. Most view lookups try it before the room fragments.
     */
    private val avChatViewActivity: AvChatViewActivity?
        get() {
            return AppHelper.getActivity("AvChatViewActivity") as? AvChatViewActivity
        }


    /**
     * Caches the room id once it is positive. While the cache is 0 or negative it asks RoomManager
     * again and stores -1 when there is no room state, so a later call retries.
     */
    private fun getRoomId(): Long {
        if (roomId <= 0) {
            roomId = RoomManager.getRoomStateInfo()?.id?.toLong() ?: -1
        }
        return roomId
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * first initializes this object, and all retries run on that thread.
     */
    private val handler: MyHandler = MyHandler()
    /**
     * Combo gifts waiting for the continue-gift container; addGiftInfo keeps at most one waiting
     * entry per sender.
     */
    private val giftInfoList: MutableList<GiftLogData> = LinkedList()
    /**
     * FIFO queues that their start methods drain one entry at a time. awardListOtherRoom only
     * holds small awards from other rooms outside PK mode.
     */
    private val luxuryList: LinkedList<GiftLogData> = LinkedList()
    private val awardList: LinkedList<GiftLogData> = LinkedList()
    private val awardListOtherRoom: LinkedList<GiftLogData> = LinkedList()
    private val islandList: LinkedList<GiftLogData> = LinkedList()
    private val doodleList: LinkedList<GiftLogData> = LinkedList()
    /**
     * Views are cached after the first successful lookup, and clear() resets and releases them.
     * roomContinueGiftContainerView is instead refetched on each getRoomContinueGiftContainerView
     * call, and the mAV variant belongs to the call screen.
     */
    private var roomContinueGiftContainerView: RoomContinueGiftContainerView? = null
    private var mAVRoomContinueGiftContainerView: RoomContinueGiftContainerView? = null

    private var pkRoomGiftContainerView: PKRoomGiftContainerView? = null
    private var roomMyContinueGiftView: RoomMyContinueGiftView? = null
    private var roomLuxuryGiftView: RoomLuxuryGiftView? = null
    private var roomDoodleGiftView: RoomDoodleGiftView? = null
    private var roomAllMicGiftView: RoomAllMicGiftView? = null
    private var roomCommonAwardView: RoomCommonAwardView? = null
    private var roomCommonAwardView2: RoomCommonOtherAwardView? = null
    private var roomCommonAwardView3: RoomCommonOtherAwardView? = null
    private var roomIslandSmallView: RoomIslandSmallView? = null
    private var roomIslandBigView: RoomIslandBigView? = null
    private var pKRoomAwardContainerView: PKRoomAwardContainerView? = null

    /**
     * Routes each delayed retry back to its start method. Luxury retries always pass false, so the
     * own-gift flag only applies to the immediate call.
     */
    class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MESSAGE_WHAT_START_CONTINUE_GIFT -> startContinueGift()
                MESSAGE_WHAT_START_LUXURY_GIFT -> startLuxuryGift(false)
                MESSAGE_WHAT_START_AWARD_INFO -> startAwardEffect()
                MESSAGE_WHAT_START_DOODLE_GIFT -> startDoodleGift()
                // Reruns the same-sender combo lookup for the GiftLogData in msg.obj. A
                // non-GiftLogData obj is ignored, and runCatching swallows any exception.
                MESSAGE_WHAT_QUERY_CONTINUE_GIFT -> {
                    runCatching {
                        val giftLogData = msg.obj as? GiftLogData
                        giftLogData?.let { queryContinueMsg(it) }
                    }
                }
                MESSAGE_WHAT_START_ISLAND -> startIslandEffect()
            }
        }
    }

    /**
     * Overrides the cached id; a value <= 0 makes getRoomId reload from RoomManager on its next
     * call.
     */
    fun setRoomId(roomId: Long) {
        this.roomId = roomId
    }


    /**
     * 清除豪华礼物列表用
     */
    fun clearLuxuryList() {
        luxuryList.clear()
    }
    /**
     * isPkSend returns true only after both PK containers are set; until then all gifts go through
     * the normal room views.
     */
    fun setPKRoomGiftContainerView(pkRoomGiftContainerView: PKRoomGiftContainerView?) {
        this.pkRoomGiftContainerView = pkRoomGiftContainerView
    }
    fun setPKRoomAwardContainerView(pKRoomAwardContainerView: PKRoomAwardContainerView?) {
        this.pKRoomAwardContainerView = pKRoomAwardContainerView
    }
    /**
     * Pending retries are removed first, so no delayed message runs against the emptied queues or
     * released views. Each view is then reset before its reference is dropped, and roomId -1
     * forces a reload on the next getRoomId.
     */
    fun clear() {
        handler.removeCallbacksAndMessages(null)
        giftInfoList.clear()
        luxuryList.clear()
        doodleList.clear()
        awardList.clear()
        awardListOtherRoom.clear()
        islandList.clear()
        EventBusUtils.resetRoomStubView()
        roomContinueGiftContainerView?.reset()
        roomContinueGiftContainerView  =null
        mAVRoomContinueGiftContainerView?.reset()
        mAVRoomContinueGiftContainerView  =null
        pkRoomGiftContainerView?.reset()
        pkRoomGiftContainerView = null
        roomMyContinueGiftView?.reset()
        roomMyContinueGiftView  =null
        roomLuxuryGiftView?.reset()
        roomLuxuryGiftView  =null
        roomDoodleGiftView?.reset()
        roomDoodleGiftView = null
        roomAllMicGiftView?.reset()
        roomAllMicGiftView = null
        roomCommonAwardView?.reset()
        roomCommonAwardView = null
        roomCommonAwardView2?.reset()
        roomCommonAwardView2 = null
        roomCommonAwardView3?.reset()
        roomCommonAwardView3  =null
        roomIslandSmallView?.rest()
        roomIslandSmallView  =null
        roomIslandBigView?.rest()
        roomIslandBigView = null
        giftPickerView = null
        aVChatGiftPickerView = null
        pKRoomAwardContainerView?.rest()
        pKRoomAwardContainerView = null
        roomId = -1L
    }

    /**
     * 添加中奖信息
     */
    fun addAwardInfo(giftLogData: GiftLogData?) {
        // Entries without an effect or a room id are dropped. The effect type comes from self_type
        // when the sender is the current user, room_type when the award is from this room, and
        // all_type otherwise. Road and full go to the island queue, small goes to the award
        // queues, and any other value is ignored.
        if (giftLogData != null) {
            val data = giftLogData.data
            if (data?.effect == null) {
                return
            }
            val effect = data.effect
            val roomId = data.room?.room_id ?: return
            // Own awards are inserted at the head of their queue, so they play before waiting
            // awards from others. Example: with islandList [A, B], an own full award C gives [C,
            // A, B].
            if (data.user?.uid == MMKVUtils.getUid()) { //赠与人自己
                //全服幸运礼物徽章特效 (room_type只控制房间内飞屏)
                when (effect?.self_type) {
                    "road" -> {
                        islandList.add(0, giftLogData)
                        startIslandEffect()
                        //房间内飞屏
                        if (getRoomId() == roomId) { //收礼人所在房间飞屏
                            // Own road/full awards also open the pop in a picker or play the
                            // effect sound, but only when the award is from the room on screen.
                            startMyAwardEffect(giftLogData)
                        }
                    }
                    "full" -> {
                        islandList.add(0, giftLogData)
                        startIslandEffect()
                        //房间内飞屏
                        if (getRoomId() == roomId) { //收礼人所在房间飞屏
                            startMyAwardEffect(giftLogData)
                        }
                    }
                    "small" -> {
                        awardList.add(0, giftLogData)
                        startAwardEffect()
                        // Small own awards trigger startMyAwardEffect whatever room they come
                        // from.
                        startMyAwardEffect(giftLogData)
                    }
                }

            } else if (roomId == getRoomId()) { //房间内飞屏
                // Awards from the room on screen use room_type and are appended, so they wait
                // behind own awards.
                when (effect?.room_type) {
                    "road" -> {
                        islandList.add(giftLogData)
                        startIslandEffect()
                    }
                    "full" -> {
                        islandList.add(giftLogData)
                        startIslandEffect()
                    }
                    "small" -> {
                        awardList.add(giftLogData)
                        startAwardEffect()
                    }
                }

            } else {
                // Awards from other rooms use all_type.
                when (effect?.all_type) {
                    "road" -> {
                        islandList.add(giftLogData)
                        startIslandEffect()
                    }
                    "full" -> {
                        islandList.add(giftLogData)
                        startIslandEffect()
                    }
                    "small" -> {
                        // In PK mode, other-room small awards join the main award queue. Otherwise
                        // they go to the other-room queue unless clean mode is on, and
                        // startAwardEffect still runs to drain whatever is waiting.
                        if (isPkSend()) {
                            awardList.add(giftLogData)
                        } else {
                            if (!MMKVUtils.getRoomCleanMode()) {  //清爽模式不显示其他房间飞屏
                                awardListOtherRoom.add(giftLogData)
                            }
                        }

                        startAwardEffect()
                    }
                }
            }

        }
    }

    /**
     * 添加连续不静默的礼物消息
     */
    fun addGiftInfo(giftLogData: GiftLogData?) {
        // Only entries without an effect are queued here. Entries with an effect, and a null
        // argument, skip straight to pumping the three queues at the end.
        if (giftLogData != null) {
            if (giftLogData.data?.effect == null) {
                val data = giftLogData.data ?: return
                val roomId = data.room?.room_id ?: return
                val doodle = data.gift_log?.doodle
                // In PK mode, a doodle from the other PK room is queued only when it is addressed
                // to the current user. Every doodle from this room, or any doodle outside PK mode,
                // is queued.
                if (!doodle.isNullOrEmpty()) {
                    if (isPkSend() && getRoomId() != roomId) {
                        val mine = data.to_user?.uid == MMKVUtils.getUid()
                        if(mine){
                            doodleList.add(giftLogData)
                        }
                    }else{
                        doodleList.add(giftLogData)
                    }
                }
                // Gifts from the other PK room that are not addressed to the current user get
                // combo 0 raised to 1, in both gift_log and the first gift_logs entry.
                // getGiftCombo and the sort below then treat them as combo gifts.
                if (isPkSend() && getRoomId() != roomId) {
                    val mine = data.to_user?.uid == MMKVUtils.getUid()
                    if (!mine) {
                        data.gift_log?.let {
                            if (it.combo == 0) {
                                it.combo = 1
                            }
                        }
                        data.gift_logs?.let {
                            if (it.isNotEmpty() && it[0]?.combo == 0) {
                                it[0]?.combo = 1
                            }
                        }
                    }
                }
                // isPkSend guarantees pkRoomGiftContainerView is non-null, so the non-null
                // assertions hold here. A gift is shown at once when hasAnSpace returns true for
                // it; otherwise it is queued below.
                var isTargetShow = false
                if(isPkSend()){
                    if (pkRoomGiftContainerView!!.hasAnSpace(giftLogData)) {
                        pkRoomGiftContainerView!!.showGift(giftLogData, false)
                        isTargetShow = true
                    }
                }else{
                    val target = getRoomContinueGiftContainerView()
                    if (target != null && target.hasAnSpace(giftLogData)) {
                        target.showGift(giftLogData, false)
                        isTargetShow = true
                    }
                }

                // Keeps one waiting entry per sender. The new entry replaces the queued one when
                // its gift id is equal or higher, and moves to the end of the list; a lower id is
                // discarded. Example: queued id 40 from user U, new id 42 from U, and the queue
                // now ends with 42.
                if (!isTargetShow) {
                    var sameUser: GiftLogData? = null
                    for (queued in giftInfoList){
                        val mine = queued.data?.user?.uid == data.user?.uid
                        if(mine){
                            sameUser = queued
                            break
                        }
                    }
                    if (sameUser == null) {
                        //是否已经有连续送礼，没有则放到等待队列中
                        giftInfoList.add(giftLogData)
                    } else {
                        if (getGiftId(giftLogData) >= getGiftId(sameUser)) {
                            giftInfoList.remove(sameUser)
                            giftInfoList.add(giftLogData)
                        }
                    }
                }
                // Video gifts from the current room are also queued for the luxury view when the
                // gift effect setting is on. This happens even when the entry was already shown
                // above.
                if (data.gift_log?.video != null && data.gift_log?.video!!.isNotEmpty() && getRoomId() == roomId && MMKVUtils.getGiftEffect()) {
                    luxuryList.add(giftLogData)
                }
            }
            // Orders only pairs where both entries have combo 1: by created_at_ms, then by gift
            // id, ascending. Every other pair compares as 0. Example: two combo-1 entries at the
            // same millisecond with ids 7 and 5 sort as 5, then 7.
            Collections.sort(
                giftInfoList,
                object : Comparator<GiftLogData> {
                    override fun compare(o1: GiftLogData, o2: GiftLogData): Int {
                        val combo1 = getGiftCombo(o1)
                        val combo2 = getGiftCombo(o2)
                        val giftId1 = getGiftId(o1)
                        val giftId2 = getGiftId(o2)
                        if (combo1 == 1 && combo2 == 1) {
                            return if (o1.created_at_ms <= o2.created_at_ms) {
                                if (o1.created_at_ms == o2.created_at_ms) {
                                    if (giftId1 <= giftId2) {
                                        -1
                                    } else {
                                        1
                                    }
                                } else {
                                    -1
                                }
                            } else {
                                1
                            }
                        }
                        return 0
                    }
                })
        }
        // Pumps all three queues even when nothing was added, so a call with null still retries
        // waiting entries.
        startContinueGift()
        startLuxuryGift(false)
        startDoodleGift()
    }

    /**
     * Queues a video gift without the room check used in addGiftInfo. It starts the luxury view
     * with the own-gift flag set when the sender is the current user.
     */
    fun sendExtraLuxuryGift(mSendGift: GiftLogData?) {
        val data = mSendGift?.data
        if (mSendGift != null && data != null && data.gift_log != null && data.gift_log?.video != null
            && data.gift_log?.video!!.isNotEmpty() && MMKVUtils.getGiftEffect()
        ) {
            luxuryList.add(mSendGift)
            startLuxuryGift(data.user?.uid == MMKVUtils.getUid())
        }

    }
    /**
     * Reads combo from gift_log when present, where a null combo gives 0. Only when gift_log is
     * null does it fall back to the first gift_logs entry, and an empty or missing list gives 0.
     * Example: gift_log null and gift_logs [combo 1, combo 3] returns 1.
     */
    fun getGiftCombo(giftLogData: GiftLogData?): Int {
        if (giftLogData == null) return 0
        return giftLogData.data?.gift_log?.let { it.combo ?: 0 } ?: let {
            giftLogData.data?.gift_logs?.let {
                if (it.isNullOrEmpty()) {
                    return 0
                }
                return it[0]?.combo ?: return 0
            }
            return 0
        }
    }
    /**
     * Same lookup order as getGiftCombo, but for the gift id, with 0 for every missing value.
     */
    fun getGiftId(giftLogData: GiftLogData?): Long {
        if (giftLogData == null) return 0
        return giftLogData.data?.gift_log?.let { it.id ?: 0L } ?: let {
            giftLogData.data?.gift_logs?.let {
                if (it.isNullOrEmpty()) {
                    return 0
                }
                return it[0]?.id ?: return 0
            }
            return 0
        }
    }
    /**
     * Takes the smallest combo_number across the non-null gift_logs entries, and a running value
     * of 0 is replaced by the next entry. A non-null gift_log then overrides that result. Example:
     * numbers 5, 3, 7 give 3, unless gift_log holds 9, which gives 9.
     */
    fun getGiftComboNumber(giftLogData: GiftLogData?): Int {
        var giftComboNumber  = 0
        if (giftLogData == null) return giftComboNumber
        giftLogData.data?.gift_logs?.let {
            it.filterNotNull().forEach {item ->
                if (giftComboNumber == 0) giftComboNumber = item.combo_number!!
                else if (giftComboNumber > item.combo_number!!) giftComboNumber = item.combo_number!!
            }

        }
        giftLogData.data?.gift_log?.let {
            giftComboNumber = it.combo_number!!
        }
        return giftComboNumber
    }

    /**
     * pk礼物的连击幸运礼物的标题需要展示pk相关信息
     */
    fun  getGiftPkLuckyText(giftLogData: GiftLogData?): String? {
        // The return inside the first let exits the function whenever gift_log exists. Its
        // pk_lucky_text is then returned even when null, and gift_logs is never consulted.
        if (giftLogData == null) return null
        return giftLogData.data?.gift_log?.let { return it.pk_lucky_text } ?: let {
            giftLogData.data?.gift_logs?.let {
                if (it.isNullOrEmpty()) {
                    return null
                }
                return it[0]?.pk_lucky_text ?: return null
            }
            return null
        }
    }

    /**
     * 连击音效
     */
    fun  getGiftAudio(giftLogData: GiftLogData?): String? {
        // Same lookup as getGiftPkLuckyText: gift_log's audio wins outright, then the first
        // gift_logs entry's audio, then null.
        if (giftLogData == null) return null
        return giftLogData.data?.gift_log?.let { return it.audio } ?: let {
            giftLogData.data?.gift_logs?.let {
                if (it.isNullOrEmpty()) {
                    return null
                }
                return it[0]?.audio ?: return null
            }
            return null
        }
    }

    /**
     * Drains giftInfoList into the PK container in PK mode, or the room container otherwise. It
     * stops as soon as the container reports no void space or the list ends.
     */
    private fun startContinueGift() {
        if (giftInfoList.isNullOrEmpty()) return
        try {
            val iterator: MutableListIterator<GiftLogData> = giftInfoList.listIterator()
            if(isPkSend()){
                while ((iterator.hasNext() && pkRoomGiftContainerView!!.hasVoidSpace())) {
                    val data: GiftLogData = iterator.next()
                    // Only entries for which hasAnSpace returns false are taken off the list and
                    // shown; the rest stay queued for a later pass.
                    if (!pkRoomGiftContainerView!!.hasAnSpace(data)) {
                        iterator.remove()
                        showContinueGiftInfo(data)
                    }
                }
            }else{
                val target = getRoomContinueGiftContainerView()
                if (target != null) {
                    while ((iterator.hasNext() && target.hasVoidSpace())) {
                        val data: GiftLogData = iterator.next()
                        if (!target.hasAnSpace(data)) {
                            iterator.remove()
                            showContinueGiftInfo(data)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends this pass after logging; the remaining entries are still
            // rescheduled below.
            e.printStackTrace()
        }

        // Schedules one retry a second later while entries remain; hasMessages prevents stacking
        // several pending retries.
        if (!giftInfoList.isNullOrEmpty()) {
            if (!handler.hasMessages(MESSAGE_WHAT_START_CONTINUE_GIFT)) {
                handler.sendEmptyMessageDelayed(
                    MESSAGE_WHAT_START_CONTINUE_GIFT,
                    TIME_QUERY_CONTINUE_NULL_SPACE.toLong()
                )
            }
        }
    }

    /**
     * After showing, chains into queryContinueMsg, so further combo entries from the same sender
     * are shown right behind this one.
     */
    private fun showContinueGiftInfo(data: GiftLogData) {
        if(isPkSend()){
            pkRoomGiftContainerView!!.showGift(data, false)
        }else{
            val target = getRoomContinueGiftContainerView()
            target?.showGift(data, false)
        }

        if (!giftInfoList.isNullOrEmpty()) {
            queryContinueMsg(data)
        }

    }

    /**
     * Finds the first queued entry from the same sender where both it and data have combo 1,
     * removes it and shows it. This recurses through showContinueGiftInfo until no match is left.
     * If data itself is not combo 1, nothing is shown.
     */
    private fun queryContinueMsg(data: GiftLogData) {
        for (i in 0 until giftInfoList.size) {
            val mine = giftInfoList[i].data?.user?.uid == data.data?.user?.uid
            if (mine && getGiftCombo(
                    giftInfoList[i]
                ) == 1 && getGiftCombo(data) == 1
            ) {
                showContinueGiftInfo(
                    giftInfoList.removeAt(i)
                )
                break
            }
        }
    }

    /**
     * Shows one doodle, and only while the doodle view is not visible. When no view can be found
     * it returns without scheduling a retry, so queued doodles wait for the next call.
     */
    private fun startDoodleGift() {
        if (doodleList.size == 0) return
        if (roomDoodleGiftView == null) {
            avChatViewActivity?.let {
                roomDoodleGiftView = it.getRoomDoodleGiftView()
            } ?: let {
                RoomManager.getNowFragment { fragment ->
                    if (fragment is LiveRoomFragment) {
                        roomDoodleGiftView = fragment.getRoomDoodleGiftView()
                    } else if (fragment is VoiceRoomFragment) {
                        roomDoodleGiftView = fragment.getRoomDoodleGiftView()
                    }
                }
            }
        }
        if (roomDoodleGiftView == null) {
            return
        }
        if (roomDoodleGiftView!!.getVisibility() != View.VISIBLE) {
            roomDoodleGiftView!!.showGift(doodleList.poll())
        }

        if (!doodleList.isEmpty()) {
            if (!handler.hasMessages(MESSAGE_WHAT_START_DOODLE_GIFT)) {
                handler.sendEmptyMessageDelayed(
                    MESSAGE_WHAT_START_DOODLE_GIFT,
                    TIME_QUERY_DOODLE_SPACE.toLong()
                )
            }
        }
    }

    /**
     * Works like startDoodleGift for video gifts; isMY is passed to the luxury view for the entry
     * shown now.
     */
    private fun startLuxuryGift(isMY: Boolean) {
        if (luxuryList.size == 0) return
        if (roomLuxuryGiftView == null) {
            avChatViewActivity?.let {
                roomLuxuryGiftView = it.getRoomLuxuryGiftView()
            } ?: let {
                RoomManager.getNowFragment { fragment ->
                    if (fragment is LiveRoomFragment) {
                        roomLuxuryGiftView = fragment.getRoomLuxuryGiftView()
                    } else if (fragment is VoiceRoomFragment) {
                        roomLuxuryGiftView = fragment.getRoomLuxuryGiftView()
                    }
                }
            }
        }
        if (roomLuxuryGiftView == null) {
            return
        }
        if (roomLuxuryGiftView!!.getVisibility() != View.VISIBLE) {
            roomLuxuryGiftView!!.showGift(luxuryList.poll(), isMY)
        }
        if (!luxuryList.isEmpty()) {
            if (!handler.hasMessages(MESSAGE_WHAT_START_LUXURY_GIFT)) {
                handler.sendEmptyMessageDelayed(
                    MESSAGE_WHAT_START_LUXURY_GIFT,
                    TIME_QUERY_LUXURY_SPACE.toLong()
                )
            }
        }
    }

    /**
     * PK routing needs PK mode plus both PK containers; a PK without the containers falls back to
     * the normal room views.
     */
    private fun isPkSend(): Boolean {
        if(RoomPkHelper.isPKMode()  && pkRoomGiftContainerView!=null &&pKRoomAwardContainerView!=null){
            return true
        }
        return false
    }

    /**
     * pk模式下大央视或者其他pk房的全服荣誉礼物不展示
     */
    fun isRoomRankPkSend(giftData: GiftLogData): Boolean {
        // Returns true in rank-PK mode when the gift's room is not the current room, including
        // when the gift has no room id. Outside rank-PK mode it returns false.
        if (RoomRankPkHelper.isPkMode()) {
            val isMyCurRoom = giftData.data?.room?.room_id?.let {
                val currentRoom = getRoomId()
                it == currentRoom
            } ?: let {
                false
            }
            if (!isMyCurRoom) {
                return true
            }
        }
        return false
    }

    /**
     * In the call screen, one award is polled and shown per call and the function returns, so no
     * retry is scheduled there. In a room, own-room awards take precedence over other-room awards.
     * A polled award that show_luck does not allow is discarded, not requeued.
     */
    private fun startAwardEffect(){
        avChatViewActivity?.let {
            roomCommonAwardView = it.getRoomCommonAwardView()
            if (roomCommonAwardView != null) {
                val awardInfo: GiftLogData? = awardList.poll()
                if (awardInfo != null) {
                    roomCommonAwardView?.showAwardInfo(awardInfo)
                }
            }
            return
        }
        run {
            if(isPkSend()){
                // PK branch: with show_luck 1, every award is shown in the PK award container;
                // otherwise only the current user's own awards are.
                if (awardList?.isEmpty() != false) {
                    return@run
                }
                if (pKRoomAwardContainerView == null) {
                    return@run
                }
                val awardInfo: GiftLogData? = awardList.poll()
                if (awardInfo == null){
                    return@run
                }
                val currentRoomStateInfo: RoomStateInfo? = RoomManager.getRoomStateInfo()
                if(currentRoomStateInfo!=null && currentRoomStateInfo?.show_luck == 1){
                    pKRoomAwardContainerView!!.showAward(awardInfo)
                }else{
                    if (awardInfo.data?.user?.uid == MMKVUtils.getUid() ) {
                        pKRoomAwardContainerView!!.showAward(awardInfo)
                    }
                }
            }else{
                // Other-room awards are shown only when show_luck is 1; otherwise they stay queued
                // and the retry below keeps polling.
                if (awardList?.isEmpty() != false) {
                    if (awardListOtherRoom?.isEmpty() != false) {
                        return@run
                    } else { //处理其他房间的全服荣誉礼物
                        val currentRoomStateInfo: RoomStateInfo? = RoomManager.getRoomStateInfo()
                        if (currentRoomStateInfo?.show_luck == 1) {
                            if (roomCommonAwardView2 == null) {
                                RoomManager.getNowFragment { fragment ->
                                    if (fragment is LiveRoomFragment) {
                                        roomCommonAwardView2 = fragment.getRoomCommonOtherAwardView2()
                                    } else if (fragment is VoiceRoomFragment) {
                                        roomCommonAwardView2 = fragment.getRoomCommonOtherAwardView2()
                                    }
                                }
                            }
                            // Uses the second view when it is idle. The third view is tried when
                            // the second is busy or missing; a null third view has no VISIBLE
                            // state, so it is looked up first.
                            if (roomCommonAwardView2 != null && roomCommonAwardView2?.visibility != View.VISIBLE) {
                                val award = awardListOtherRoom.poll()
                                if (award != null) {
                                    roomCommonAwardView2?.showAwardInfo(award)
                                }
                            } else if (roomCommonAwardView3?.visibility != View.VISIBLE) {
                                if (roomCommonAwardView3 == null) {
                                    RoomManager.getNowFragment { fragment ->
                                        if (fragment is LiveRoomFragment) {
                                            roomCommonAwardView3 = fragment.getRoomCommonOtherAwardView3()
                                        } else if (fragment is VoiceRoomFragment) {
                                            roomCommonAwardView3 = fragment.getRoomCommonOtherAwardView3()
                                        }
                                    }
                                }
                                val award = awardListOtherRoom.poll()
                                if (award != null) {
                                    roomCommonAwardView3?.showAwardInfo(award)
                                }
                            }
                        }
                        return@run
                    }
                }
                // Own-room awards: with show_luck 1 all are shown, otherwise only the current
                // user's. With no room state, the polled award is not shown.
                if (roomCommonAwardView == null) {
                    RoomManager.getNowFragment { fragment ->
                        if (fragment is LiveRoomFragment) {
                            roomCommonAwardView = fragment.getRoomCommonAwardView()
                        } else if (fragment is VoiceRoomFragment) {
                            roomCommonAwardView = fragment.getRoomCommonAwardView()
                        }
                    }
                }
                if (roomCommonAwardView == null) {
                    return@run
                }
                val awardInfo: GiftLogData? = awardList.poll()
                val currentRoomStateInfo: RoomStateInfo? = RoomManager.getRoomStateInfo()
                if (awardInfo != null && currentRoomStateInfo != null) {
                    if (currentRoomStateInfo.show_luck == 1) {
                        roomCommonAwardView?.showAwardInfo(awardInfo)
                    } else {
                        if (awardInfo.data?.user?.uid == MMKVUtils.getUid()) {
                            roomCommonAwardView?.showAwardInfo(awardInfo)
                        }
                    }
                }
            }
        }
        // Retries while either award queue has entries; both the PK and room paths reach this
        // point.
        if (!awardList.isEmpty() || !awardListOtherRoom.isEmpty()) {
            if (!handler.hasMessages(MESSAGE_WHAT_START_AWARD_INFO)) {
                handler.sendEmptyMessageDelayed(
                    MESSAGE_WHAT_START_AWARD_INFO,
                    TIME_QUERY_AWARD_SPACE.toLong()
                )
            }
        }
    }

    /**
     * 展示POP框至顶部
     */
    private fun startMyAwardEffect(data: GiftLogData?) {
        // The pop goes to the first open picker dialog, room picker before call picker. Only when
        // neither dialog is showing is the effect audio played, and then only with the tips
        // setting on and a BaseRoomActivity in front.
        var isEffect = true
        giftPickerView?.let {
            if (it.getGiftPickerDialogFragment() != null && !it.getGiftPickerDialogFragment()
                    .isDialogHide()
            ) {
                it.showMyAwardInfo(data)
                isEffect = false
            }
        }
        aVChatGiftPickerView?.let {
          if(isEffect && it.getDialogFragment()!=null && !it.getDialogFragment().isDialoghide){
              it.showMyAwardInfo(data)
              isEffect = false
          }
        }
        if (isEffect && data?.data?.effect?.audio != null && data.data?.effect?.audio!!.isNotEmpty()) { //全服幸运礼物声音特效
            if (MMKVUtils.getSettingTipsSwitch()) {
                MyApplication.instance.mCurrentActivity?.let {
                    if (it is BaseRoomActivity) {
                        RoomSoundPool.startSound(it, data.data?.effect?.audio!!, 0)
                    }
                }
            }
        }
    }

    fun updateUserProgress(data: GiftLogData?, toUid: Long) {
        // Forwards to the room gift picker only while its dialog fragment is added.
        if (giftPickerView != null
            && giftPickerView!!.giftPickerDialogFragment != null
            && giftPickerView!!.giftPickerDialogFragment.isAdded
        ) {
            giftPickerView!!.updateUserProgress(data, toUid)
        }
    }

    private fun startIslandEffect() {
        // Peeks at the head and picks the big or small banner using the same sender, room and
        // all-type rules as addAwardInfo. The head is polled only once the chosen view is idle and
        // not animating.
        if (islandList.isEmpty()) return
        islandList.first()?.let {
            // Both early exits leave the let and skip the retry scheduling at its end;
            // addAwardInfo only queues entries that have an effect and a room id.
            val effect = it.data?.effect ?: return@let
            var isBig: Boolean = false
            var isMini: Boolean = false
            val roomId: Long = it.data?.room?.room_id ?: return@let
            when {
                it.data?.user?.uid == MMKVUtils.getUid() -> {
                    when (effect.self_type) {
                        "road" -> {
                            isMini = true
                        }
                        "full" -> {
                            isBig = true
                        }
                    }
                }
                roomId == getRoomId() -> {
                    when (effect.room_type) {
                        "road" -> {
                            isMini = true
                        }
                        "full" -> {
                            isBig = true
                        }
                    }
                }
                else -> {
                    when (effect.all_type) {
                        "road" -> {
                            isMini = true
                        }
                        "full" -> {
                            isBig = true
                        }
                    }
                }
            }
            // With the big-effect setting off, a full banner falls back to the small banner.
            // Example: another room's all_type full becomes a small banner.
            if (isBig && !MMKVUtils.getHaLiEffect()) {
                isBig = false
                isMini = true
            }

            if (isBig) {
                if (roomIslandBigView == null) {
                    avChatViewActivity?.let {
                        roomIslandBigView = it.getRoomIslandBigView()
                    } ?: let {
                        RoomManager.getNowFragment { fragment ->
                            if (fragment is LiveRoomFragment) {
                                roomIslandBigView = fragment.getRoomIslandBigView()
                            } else if (fragment is VoiceRoomFragment) {
                                roomIslandBigView = fragment.getRoomIslandBigView()
                            }
                        }
                    }
                }
                // After polling, the banner is shown when show_luck is 1, otherwise only for the
                // current user's own award. With no room state it is dropped.
                if (roomIslandBigView != null && roomIslandBigView!!.getVisibility() != View.VISIBLE && !roomIslandBigView!!.isAnimation) {
                    val old = islandList.poll()
                    val currentRoomStateInfo: RoomStateInfo? = RoomManager.getRoomStateInfo()
                    if (currentRoomStateInfo != null) {
                        if (currentRoomStateInfo.show_luck == 1) {
                            roomIslandBigView!!.showAwardInfo(old)
                        } else {
                            if (it.data?.user?.uid == MMKVUtils.getUid()) {
                                roomIslandBigView!!.showAwardInfo(old)
                            }
                        }
                    }
                }
            } else if (isMini) {
                // The small banner is looked up only in room fragments, never in the call screen.
                // A polled entry is shown only when show_luck is 1 and isClose_all_paodao is
                // false.
                val currentRoomStateInfo: RoomStateInfo? = RoomManager.getRoomStateInfo()
                if(roomIslandSmallView==null){
                    RoomManager.getNowFragment { fragment ->
                        if (fragment is LiveRoomFragment) {
                            roomIslandSmallView = fragment.getRoomIslandSmallView()
                        } else if (fragment is VoiceRoomFragment) {
                            roomIslandSmallView = fragment.getRoomIslandSmallView()
                        }
                    }
                }
                if (roomIslandSmallView != null && roomIslandSmallView!!.getVisibility() != View.VISIBLE && !roomIslandSmallView!!.isAnimation) {
                    val old = islandList.poll()
                    if (currentRoomStateInfo != null && currentRoomStateInfo.show_luck == 1) {
                        if(!currentRoomStateInfo.isClose_all_paodao){
                            if (old != null) {
                                roomIslandSmallView!!.showAwardInfo(old)
                            }
                        }

                    }
                }
            }
            // addAwardInfo queues only road or full entries under the same branch rules, so one
            // flag is normally set. A busy view leaves the head in place for this retry.
            if (!islandList.isEmpty()) {
                if (!handler.hasMessages(MESSAGE_WHAT_START_ISLAND)) {
                    handler.sendEmptyMessageDelayed(
                        MESSAGE_WHAT_START_ISLAND,
                        TIME_QUERY_AWARD_SPACE.toLong()
                    )
                }
            }
        }
    }

    /**
     * Shows an all-mic gift immediately, with no queue or retry; without a view from a Live or
     * Voice fragment it does nothing.
     */
    fun startAllMicGift(mSendGift: GiftLogData?) {
        if (roomAllMicGiftView == null) {
            RoomManager.getNowFragment { fragment ->
                if (fragment is LiveRoomFragment) {
                    roomAllMicGiftView = fragment.getRoomAllMicGiftView()
                } else if (fragment is VoiceRoomFragment) {
                    roomAllMicGiftView = fragment.getRoomAllMicGiftView()
                }
            }
        }
        if (roomAllMicGiftView != null) {
            roomAllMicGiftView!!.showGift(mSendGift)
        }
    }

    fun startMyGiftInfo(mSendGift: GiftLogData?) {

        // Handles the current user's own send. A doodle goes through startMyDoodle and returns
        // early, skipping the pumps below. Other gifts are shown in the own combo display and,
        // with a video and gift effects on, queued for the luxury view whatever the room.
        if (mSendGift != null) {
            if (mSendGift.data?.gift_log?.doodle != null && !mSendGift.data?.gift_log?.doodle.isNullOrEmpty()) {
                startMyDoodle(mSendGift)
                return
            } else {
                startMyContinueGiftInfo(mSendGift)
                if (mSendGift.data?.gift_log?.video != null && mSendGift.data?.gift_log?.video!!.isNotEmpty() && MMKVUtils.getGiftEffect()) {
                    luxuryList.add(mSendGift)
                }
            }
        }
        startContinueGift()
        // Starts the luxury view with the own-gift flag set.
        startLuxuryGift(true)
    }

    private fun startMyDoodle(mSendGift: GiftLogData?) {
        // Only a non-empty doodle triggers anything; the gift is then both shown in the own combo
        // display and queued for the doodle view.
        if (mSendGift?.data?.gift_log != null) {
            val doodle = mSendGift.data?.gift_log!!.doodle
            if (doodle != null && doodle.isNotEmpty()) {
                startMyContinueGiftInfo(mSendGift)
                doodleList.add(mSendGift)
                startContinueGift()
                startDoodleGift()
            }
        }
    }

    private fun startMyContinueGiftInfo(mSendGift: GiftLogData) {
        // In the call screen the gift always goes to its continue container. In a room nothing
        // happens without room state. Live rooms use the PK or room continue container; other
        // rooms use the own-combo view, taken from a VoiceRoomFragment only.
        avChatViewActivity?.let {
            if (mAVRoomContinueGiftContainerView == null) {
                mAVRoomContinueGiftContainerView = it.getRoomContinueGiftContainerView()
            }
            mAVRoomContinueGiftContainerView?.showGift(mSendGift, true)
            return
        }
        val currentRoomStateInfo: RoomStateInfo? = RoomManager.getRoomStateInfo()?:return
        if (currentRoomStateInfo?.is_live == 1) {
            if(isPkSend())
            pkRoomGiftContainerView?.showGift(mSendGift, true)
            else getRoomContinueGiftContainerView()?.showGift(mSendGift, true)
        } else {
            if (roomMyContinueGiftView == null) {
                RoomManager.getNowFragment { fragment ->
                    if (fragment is VoiceRoomFragment) {
                        roomMyContinueGiftView = fragment.getRoomMyContinueGiftView()
                    }
                }
            }
            if (roomMyContinueGiftView != null) {
                roomMyContinueGiftView!!.showGift(mSendGift)
            }
        }
    }

    private fun getRoomContinueGiftContainerView(): RoomContinueGiftContainerView? {
        // The call screen's container is cached once. The room container is refetched from the
        // current fragment on every call, keeping the previous reference when the fragment is
        // neither type, and is made visible before being returned.
        avChatViewActivity?.let {
            if (mAVRoomContinueGiftContainerView == null) {
                mAVRoomContinueGiftContainerView = it.getRoomContinueGiftContainerView()
            }
            return mAVRoomContinueGiftContainerView
        }
        RoomManager.getNowFragment { fragment ->
            if (fragment is LiveRoomFragment) {
                roomContinueGiftContainerView = fragment.getRoomContinueGiftContainerView()
            } else if (fragment is VoiceRoomFragment) {
                roomContinueGiftContainerView = fragment.getRoomContinueGiftContainerView()
            }
        }
        if (roomContinueGiftContainerView != null) {
            if (roomContinueGiftContainerView!!.visibility != View.VISIBLE) {
                roomContinueGiftContainerView!!.visibility = View.VISIBLE
            }
        }
        return roomContinueGiftContainerView
    }

}
