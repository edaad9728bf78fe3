/*
 * Turns room push messages into changes to the shared room state, the screen and the stream
 * settings; each handler is called with the message's fields already split out. Most handlers read
 * the current room's state from RoomManager.getRoomStateInfo(), return at once when there is none,
 * and act only when the message's room_id equals that room's id. They write the new values into
 * that state object, or into MMKVUtils for values kept per user, and then post an EventBusUtils
 * event so views can redraw. Text messages go first to any open game dialog whose topics match and
 * otherwise to RoomMsgHelper's text list. Most handlers wrap their work in runCatching, so bad
 * JSON or a missing field drops the message with no error shown.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.model.PkInfoData
import com.landefen.utils.model.PkScoreData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.ClubNameData
import com.landefen.vika.chat.model.EndWantTalk
import com.landefen.vika.chat.model.FreeTalkData
import com.landefen.vika.chat.model.JoinClubData
import com.landefen.vika.chat.model.LevelData
import com.landefen.vika.chat.model.MakeDownlineTaskData
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.model.PkApplyData
import com.landefen.vika.chat.model.RoomGameData
import com.landefen.vika.chat.model.SkillListData
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.model.UserRebornData
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomMotionEntity
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBlindBoxDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameUrlDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMixGiftDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMonsterDialog
import com.landefen.vika.chat.modules.index.game.IndexGameActivity
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.floating.FloatGameManager
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A singleton with no fields of its own; every handler works on RoomManager's room state,
 * MMKVUtils and the current activity, so calls may come in any order.
 */
object MsgHelper {

    /**
     * 普通消息刷新
     */
    fun refreshMessage(
        type: String?,
        room_id: String?,
        data: String?,
        jsonData: String?,
        isGameHistoryMsg: Boolean = false
    ) {
        // With no current activity the dialog routing below is skipped and the message goes
        // straight to the room text list.
        val mCurrentActivity = MyApplication.instance().mCurrentActivity
        if (null != mCurrentActivity) {
            //魔灵对战的游戏信息回显
            if (TextUtils.equals(room_id, "monster")) {
                // Monster messages never reach the room text list: they return here whether or not
                // the RoomMonsterDialog is open. jsonData must be non-null for them, because the
                // !! below is not caught.
                val fragment: Fragment? = mCurrentActivity
                    .getSupportFragmentManager()
                    .findFragmentByTag("RoomMonsterDialog")
                if (fragment is RoomMonsterDialog) {
                    fragment.addMonsterMsg(jsonData!!)
                }
                return
            } else if (null != room_id && room_id != "broadcast") {
                val roomStateInfo = RoomManager.getRoomStateInfo()
                //不是当前房间，判断是否需要在游戏窗口弹幕
                if (room_id != roomStateInfo?.id) {
                    // Three game dialogs are tried in turn: game URL, blind box, then mix gift.
                    // The first one whose topics match takes the message and returns, so the later
                    // dialogs and the text list never see it.
                    val fragment: Fragment? = mCurrentActivity
                        .getSupportFragmentManager()
                        .findFragmentByTag("RoomGameUrlDialog")
                    if (fragment is RoomGameUrlDialog) {
                        val gameTopic: List<String>? = fragment.getGameTopic()
                        var isSame = false;
                        if (null != gameTopic) {
                            // Topics are joined with commas and searched for room_id as a
                            // substring. For example, topics [a, b] give "a,b", and room_id "b"
                            // matches.
                            val joinString = TextUtils.join(",", gameTopic)
                            isSame = joinString?.contains(room_id) == true
                        }
                        if (isSame) {
                            // Returning here keeps a message shown in the game dialog out of the
                            // room text list.
                            fragment.addGameMsg(jsonData!!)
                            return
                        }
                    }
                    //盲盒游戏是否需要回显
                    val fragmentBlindBox: Fragment? = mCurrentActivity
                        .getSupportFragmentManager()
                        .findFragmentByTag("RoomBlindBoxDialog")
                    if (fragmentBlindBox is RoomBlindBoxDialog) {
                        val gameTopic: List<String>? = fragmentBlindBox.getGameTopic()
                        var isSame = false
                        if (null != gameTopic) {
                            val joinString = TextUtils.join(",", gameTopic)
                            isSame = joinString?.contains(room_id) == true
                        }
                        if (isSame) {
                            fragmentBlindBox.addGameMsg(jsonData!!)
                            return
                        }
                    }
                    //杂货铺游戏是否需要回显
                    val fragmentGoodsMarket: Fragment? = mCurrentActivity
                        .getSupportFragmentManager()
                        .findFragmentByTag("RoomMixGiftDialog")
                    if (fragmentGoodsMarket is RoomMixGiftDialog) {
                        val gameTopic: List<String>? =
                            fragmentGoodsMarket.getGameTopic()
                        var isSame = false
                        if (null != gameTopic) {
                            val joinString = TextUtils.join(",", gameTopic)
                            isSame = joinString?.contains(room_id) == true
                        }
                        if (isSame) {
                            fragmentGoodsMarket.addGameMsg(jsonData!!)
                            return
                        }
                    }
                }
            }
        }
        //用于刷新房间和连麦房间的弹幕
        refreshMessage(type, room_id, data, isGameHistoryMsg)
    }

    /**
     * Overload with no jsonData, used as the fallback from the overload above; it only passes the
     * message on to RoomMsgHelper.
     */
    fun refreshMessage(
        type: String?,
        room_id: String?,
        data: String?,
        isGameHistoryMsg: Boolean = false
    ) {
        RoomMsgHelper.refreshTextListView(type, room_id, data, isGameHistoryMsg)
    }

    /**
     * 自定义奖品
     */
    fun refreshCustomPrize(room_id: String?, data: String?) {
        try {
            // Every step is in the try block, so a parse error or a missing "effect" object ends
            // in the catch below, and nothing is shown.
            val json = JSONObject.parseObject(data)
            // With no current room the prize is not shown, and the bag red dot is not set either.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            val effect = json.getJSONObject("effect")
            val user = if (json.containsKey("user")) json.getJSONObject("user") else null
            var isNeedCloseSelfRoomMsg = false
            var isNeedCloseOtherRoomMsg = false
            // Filtering applies only when the message has both a room and a bean amount. Otherwise
            // neither close flag is set.
            if (json.containsKey("room") && effect.containsKey("bean")) {
                val room = json.getJSONObject("room")
                // A prize from the user's own room is checked against isClose_room_msg, and one
                // from any other room against isClose_other_room_msg.
                if (roomStateInfo.id == room.getString("room_id")) {
                    if (roomStateInfo.isClose_room_msg) {
                        //房间内礼物屏蔽
                        val beans = effect.getLong("bean")
                        // For example, 9999 beans with the setting on hides the message, while
                        // 10000 beans is still shown.
                        if (beans < 10000) {
                            //判断是否关闭“10000金币以下礼物提醒“
                            isNeedCloseSelfRoomMsg = true
                        }
                    }
                } else {
                    if (roomStateInfo.isClose_other_room_msg) {
                        //关闭其他房间礼物信息
                        val beans = effect.getLong("bean")
                        if (beans < 10000) {
                            //判断是否关闭“10000金币以下礼物提醒“
                            isNeedCloseOtherRoomMsg = true
                        }
                    }
                }
            }
            // The bag red dot is set before the filter check, so it is saved even when the message
            // itself is hidden.
            if ((null != user && user.containsKey("uid"))) {
                val uid = user.getLong("uid")
                val myUid = MMKVUtils.getUid()
                if (null != uid && uid == myUid && effect.containsKey("bag_notice")) {
                    // 背包有新道具刷新小红点
                    val bagNotice = effect.getString("bag_notice")
                    // Only the string "1" sets the flag. Other values leave the saved red dot as
                    // it was.
                    if (TextUtils.equals(bagNotice, "1")) {
                        MMKVUtils.saveBagRed(true)
                    }
                }
            }
            if (effect.containsKey("msg")) {
                val msg = effect.getJSONObject("msg")
                // A msg with no content, or empty content, is never posted.
                if (msg.containsKey("content") && !TextUtils.isEmpty(msg.getString("content"))) {
                    //是否开启公屏礼物信息/是否需要发滚屏信息
                    if (!isNeedCloseSelfRoomMsg && !isNeedCloseOtherRoomMsg) {
                        if ((null != user && user.containsKey("uid"))) {
                            val uid = user.getLong("uid")
                            val myUid = MMKVUtils.getUid()
                            // The user's own win is always posted once it passes the filter. The
                            // return stops it being posted a second time by the show_luck branch.
                            if (null != uid && uid == myUid) {
                                //是自己中奖，公屏显示
                                RoomMsgHelper.refreshTextListView(
                                    "room_sys_msg_custom_prize",
                                    room_id,
                                    msg.toJSONString(),
                                    false
                                )
                                return
                            }
                        }
                        // 是否显示其他在线用户幸运礼物中奖
                        if (roomStateInfo.show_luck == 1) {
                            RoomMsgHelper.refreshTextListView(
                                "room_sys_msg_custom_prize",
                                room_id,
                                msg.toJSONString(),
                                false
                            )
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure is only printed to the log; the room list is not touched.
            e.printStackTrace()
        }
    }


    /**
     * 刷新用户列表
     */
    fun refreshUserList(
        count: Int,
        countHide: Int,
        room_id: String?,
        data: String?
    ) {
        val roomStateInfo = RoomManager.getRoomStateInfo()
        // With no room state, or a room with a null id, the update is dropped.
        val id = roomStateInfo?.id ?: return
        if (TextUtils.equals(room_id, id)) {
            // Both events get the same data payload, so one message updates the online count and
            // the music view.
            EventBusUtils.updateRoomOnline(count, countHide, data)
            EventBusUtils.updateRoomMusic(data)
        }
    }

    /**
     * 刷新麦位列表
     */
    fun refreshMicList(
        roomId: String?,
        data: String?
    ) {
        // Mic lists for rooms other than the current one are ignored.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        if (roomId == roomStateInfo.id) {//only when the same id
            // A parse failure is swallowed and the old mic list stays in place.
            runCatching {
                val talkUserList: TalkUserList? = JSON.parseObject(data, TalkUserList::class.java)
                if (null != talkUserList) {
                    // The new list is stored before refreshMicListPlay and the event run, so both
                    // read it.
                    roomStateInfo.talkUserList = talkUserList
                    RoomManager.refreshMicListPlay()
                    EventBusUtils.updateRoomMicList()
                }
            }
        }
    }

    /**
     * 被管理员邀请上台
     */
    fun beInvitedMic(seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // When roomCreateInAction is "want_talk", the user goes on the mic at once with no
        // confirmation. endWantTalk clears this flag.
        if (roomStateInfo.roomCreateInAction == "want_talk") {
            BaseRoomHelper.requestOnMic(null, seat)
        } else {
            val mCurrentActivity = MyApplication.instance().mCurrentActivity
            // The popup is shown only in a room activity. In any other activity the invitation is
            // dropped.
            if (mCurrentActivity is BaseRoomActivity) {
                // Launching in the activity's lifecycleScope ties the auto-close timer to the
                // activity, so the coroutine is cancelled if the activity is destroyed.
                mCurrentActivity.lifecycleScope.launch {
                    val popConfirmView =
                        PopConfirmView.getInstance()
                    // Auto-dismiss is turned off so that the 10 second timer below is what closes
                    // the popup.
                    popConfirmView.setNoAutoDismiss()
                    // Voice rooms use a second layout with a title and a tips line. Other rooms
                    // show a single text line.
                    if (RoomManager.isVoiceRoom()) {
                        popConfirmView.setLayoutId(R.layout.customview_popconfirmview2)
                        popConfirmView.setTitle(mCurrentActivity.getResources().getString(R.string.voice_room_mic_be_invited))
                        popConfirmView.setText(mCurrentActivity.getResources().getString(R.string.room_mic_be_invited_tips))
                    } else {
                        popConfirmView.setText(mCurrentActivity.getResources().getString(R.string.room_mic_be_invited))
                    }
                    popConfirmView
                        .setYesText(
                            mCurrentActivity
                                .getResources().getString(R.string.room_mic_be_invited_ok)
                        )
                        .setNoText(
                            mCurrentActivity
                                .getResources().getString(R.string.room_mic_be_invited_cancel)
                        )
                        .setYesClickListener(object : NoDoubleClickListener(1000) {
                            // The 1000 ms NoDoubleClickListener guard stops a fast double tap from
                            // sending two mic requests.
                            override fun onNoDoubleClick(v: View) {
                                BaseRoomHelper.requestOnMic(null, seat)
                            }
                        })
                        .setOnDismissListener {
                            // 弹窗关闭时取消自动关闭的计时
                            this@launch.cancel()
                        }
                    popConfirmView.show(mCurrentActivity);
                    // After 10 seconds the popup closes itself. If the user dismisses it first,
                    // the dismiss listener cancels this coroutine, delay throws, and close is not
                    // reached.
                    delay(10000L)
                    popConfirmView.close(mCurrentActivity)
                }
            }
        }
    }

    /**
     * 用户被抱上麦
     */
    fun upUserMic(seat: Int) {
        // Unlike beInvitedMic, there is no confirmation and no check of the current room.
        BaseRoomHelper.requestOnMic(null, seat)
    }

    /**
     * 结束抱麦
     */
    fun endWantTalk(data: String?) {
        // The return inside runCatching leaves endWantTalk, because runCatching is inline.
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            val endWantTalk: EndWantTalk? = JSON.parseObject(data, EndWantTalk::class.java)
            if (null != endWantTalk && null != endWantTalk.to_user) {
                // The local uid is compared as a string with to_user.uid. Only that user's state
                // is reset, which sends later invitations back to the confirmation popup in
                // beInvitedMic.
                if (MMKVUtils.getUid().toString() == endWantTalk.to_user.uid) {
                    //房主使用抱麦时，会收到结束抱麦的消息。
                    roomStateInfo.roomCreateInAction = ""
                }
            }
        }
    }

    /**
     * 刷新房间公告
     */
    fun handleRoomNotice(data: String?) {
        // No room_id check is made: the notice is applied to whatever room is current.
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            roomStateInfo.room_notice = JSON.parseObject(data)
                .getString("room_notice")
            EventBusUtils.updateRoomNotice()
        }
    }

    /**
     * 刷新房间技能按钮
     */
    fun handleRoomSkill(data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            val jsonObject = JSON.parseObject(data)
            if (null != jsonObject) {
                // The skill list is replaced only when the payload's room_id matches the current
                // room.
                if (TextUtils.equals(jsonObject.getString("room_id"), roomStateInfo.id)) {
                    val dataObject = jsonObject.getJSONObject("data")
                    if (null != dataObject) {
                        val dataList = JSON.parseArray(
                            dataObject.getString("skill_list"),
                            SkillListData::class.java
                        )
                        // The list is replaced as a whole, not merged, and is copied into an
                        // ArrayList.
                        roomStateInfo.skill_list = ArrayList(dataList)
                        EventBusUtils.updateRoomSkill()
                    }
                }
            }
        }
    }

    /**
     * 刷新房间用户信息
     */
    fun handleRoomShowSeatScore(data: String?) {
        runCatching {
            // return@runCatching ends only the lambda, but nothing follows it, so the effect is
            // the same as the plain return used elsewhere.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return@runCatching
            val jsonObject = JSON.parseObject(data)
            if (null != jsonObject) {
                if (TextUtils.equals(jsonObject.getString("room_id"), roomStateInfo.id)) {
                    val dataObject = jsonObject.getJSONObject("data")
                    if (null != dataObject) {
                        // A missing key makes the !! throw. The error is caught and the old value
                        // is kept.
                        val show_seat_score =
                            dataObject.getInteger("room_show_seat_score")!!
                        // No event is posted after this update, unlike the notice and title
                        // handlers.
                        roomStateInfo.room_show_seat_score = show_seat_score
                    }
                }
            }
        }
    }

    /**
     * 更新房间名
     */
    fun handleRoomTitle(data: String?) {
        runCatching {
            // Like the notice, the title is applied to the current room with no room_id check.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            roomStateInfo.room_title = JSON.parseObject(data)
                .getString("room_title")
            EventBusUtils.updateRoomName()
        }
    }

    /**
     * 更新房间锁
     */
    fun handleRoomLock(data: String?) {
        runCatching {
            // The lock value is stored as the raw string from the payload.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            roomStateInfo.room_lock = JSON.parseObject(data)
                .getString("room_lock")
            EventBusUtils.updateRoomLock()
        }
    }

    /**
     * 更新房间背景
     */
    fun handleRoomBackground(data: String?) {
        runCatching {
            // The background is also set with no room_id check before the cover event is posted.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            roomStateInfo.room_background = JSON.parseObject(data)
                .getString("room_background")
            EventBusUtils.showRoomBackgroundCover()
        }
    }

    /**
     * 更新房间公会名
     */
    fun handleClubName(data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            val clubNameData = JSON.parseObject(data, ClubNameData::class.java)
            // Club names for other rooms are ignored.
            if (roomStateInfo.id == clubNameData.room_id) {
                roomStateInfo.club_name = clubNameData.data.club_name
                EventBusUtils.updateRoomClubName()
            }
        }
    }

    /**
     * 房间人员Level Reborn
     */
    fun handleReborn(data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            // This payload is read with Gson, while most handlers here use fastjson.
            val userReborn: UserRebornData = Gson().fromJson(data, UserRebornData::class.java)
            // A room whose id equals the user's uid is treated as that user's own room, so this
            // user is the owner.
            val sameUid = roomStateInfo.id == userReborn.uid.toString();
            if (sameUid) {
                //房主
                roomStateInfo.live_level = userReborn.live_level?:0
                roomStateInfo.next_live_level_percent = userReborn.next_live_level_percent
                roomStateInfo.user.income_stage = userReborn.income_stage ?: 0
            }
            if (MMKVUtils.getUid() == userReborn.uid) {
                // The exp stage changes only for the local user's own reborn message.
                roomStateInfo.user.exp_stage = userReborn.exp_stage ?: 0
            }
            // The transfer event fires when the reborn user is either the local user or the room
            // owner. For other users nothing is posted.
            if (MMKVUtils.getUid() == userReborn.uid || roomStateInfo.id == userReborn.uid.toString()) {
                EventBusUtils.updateTransfer(
                    userReborn.uid,
                    userReborn.wealth_level,
                    userReborn.next_wealth_level_percent
                )
            }
        }
    }

    /**
     * 我加入了主播的公会
     */
    fun handleJoinClub(data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            val joinClubData = JSON.parseObject(data, JoinClubData::class.java)

            if (roomStateInfo.id == joinClubData.room_id) {
                // Only the local user's own join flips is_join_club, and only in the matching
                // room.
                if (joinClubData.data.uid == MMKVUtils.getUid()) {
                    roomStateInfo.user.is_join_club = 1

                    EventBusUtils.updateRoomClubName()
                }
            }
        }
    }

    /**
     * 心愿单
     */
    fun handleWish(room_id: String?, data: String?) {
        // A null payload is dropped. There is no room check; receivers get room_id and decide.
        data ?: return
        EventBusUtils.updateWish(room_id, data)
    }

    /**
     * H5游戏
     */
    fun handleGameUpdate(room_id: String?, json: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                val jsonObject = JSON.parseObject(json)
                // game_data takes precedence: when it is present, game_url in the same message is
                // ignored.
                if (jsonObject.containsKey("game_data")) {
                    val gameData = JSON.parseObject(
                        jsonObject.getString("game_data"),
                        RoomGameData::class.java
                    )
                    // The stored game object is swapped only when the id changes. For example, a
                    // second message for game 5 keeps the existing object.
                    if (roomStateInfo.game_data?.id != gameData?.id) {
                        roomStateInfo.game_data = gameData
                    }
                } else if (jsonObject.containsKey("game_url")) {
                    roomStateInfo.game_url = jsonObject.getString("game_url")
                }
                var game_status: String? = null
                if (jsonObject.containsKey("data_type")) {
                    game_status = jsonObject.getString("data_type")
                }
                // Closing clears the fields in place. The game_data object stays, with id 0 and
                // empty strings.
                if (game_status == "game_close") {
                    //游戏关闭时清空游戏信息
                    roomStateInfo.game_url = null
                    roomStateInfo.game_data?.id = 0L
                    roomStateInfo.game_data?.name = ""
                    roomStateInfo.game_data?.icon = ""
                    roomStateInfo.game_data?.background = ""
                    roomStateInfo.game_data?.game_name = ""
                }
                // The event is posted for every matching message. The status is null when
                // data_type is missing.
                EventBusUtils.updateWebGame(game_status)
            }
        }
    }

    /**
     * 更新游戏邀请信息
     */
    fun handleGameInvite(room_id: String?, json: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // Only a refresh of the web game view is triggered; the payload is not read.
                EventBusUtils.updateWebGame()
            }
        }
    }

    /**
     * 关闭sud游戏
     */
    fun handleCloseSudGame(room_id: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // An id of 0 is stored to mean that no sud game is running.
                roomStateInfo.room_sud_game_id = 0L
                EventBusUtils.updateRoomSudGameId()
            }
        }
    }

    /**
     * 准备游戏回调
     */
    fun handlePrepareSudGame(gameId: String?, batchId: String?) {
        runCatching {
            // Errors from the prepare request are swallowed.
            FloatGameManager.requestPrepareGame(gameId, batchId)
        }
    }


    /**
     * 开始游戏回调
     */
    fun handleStartSudGame(gameId: Long?, roomId: String?) {
        runCatching {
            // There is no room check here. The game activity opens from whatever activity is
            // current.
            val activity = MyApplication.instance.mCurrentActivity
            if (activity != null){
                var intent = Intent(activity, IndexGameActivity::class.java)
                intent.putExtra("game_id",gameId)
                intent.putExtra("room_id",roomId)
                activity.startActivity(intent)
                // The floating game window is closed after the game activity is started.
                FloatGameManager.close()
            }
        }
    }



    /**
     * sud游戏
     */
    fun handleSudGame(room_id: String?, json: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // The inner runCatching catches parse errors, so the outer one only guards the
                // room state lookup.
                runCatching {
                    val jsonObject = JSON.parseObject(json)
                    if (jsonObject.containsKey("room_sud_game_id")) {
                        // A key present with a null value throws at the !!, and the old game id is
                        // kept.
                        val gameId = jsonObject.getLong("room_sud_game_id")!!
                        roomStateInfo.room_sud_game_id = gameId
                        EventBusUtils.updateRoomSudGameId()
                    }
                }
            }
        }
    }

    /**
     * 房间守护
     */
    fun handleProtect(room_id: String?, json: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // The work runs in the getNowFragment callback. The fragment may be null, and the
                // event below is still posted then.
                RoomManager.getNowFragment { roomFragment ->
                    //房间守护二级页面
                    if (null != roomFragment) {
                        // Live and voice room fragments both have getRoomProtectView, so the same
                        // call is made on each.
                        if (roomFragment is LiveRoomFragment) {
                            //直播间
                            roomFragment.getRoomProtectView()
                        } else if (roomFragment is VoiceRoomFragment) {
                            //房间
                            roomFragment.getRoomProtectView()
                        }
                    }
                    //触发用户守护通知
                    EventBusUtils.updateProject(json)
                }
            }
        }
    }

    /**
     * 贵族变更
     */
    fun handleNoble(room_id: String?, json: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // Same pattern as handleProtect: refresh the fragment's noble view, then always
                // post the event.
                RoomManager.getNowFragment { roomFragment ->
                    //更新贵族二级页面
                    if (null != roomFragment) {
                        if (roomFragment is LiveRoomFragment) {
                            //直播间
                            roomFragment.getRoomNobleView()
                        } else if (roomFragment is VoiceRoomFragment) {
                            //房间
                            roomFragment.getRoomNobleView()
                        }
                    }
                    //触发用户贵族通知
                    EventBusUtils.updateNoble(json)
                }
            }
        }
    }

    /**
     * 设置/取消房间管理员
     */
    fun handleAdmin(room_id: String?, isAdmin: Boolean, json: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                runCatching {
                    val jsonObject = JSON.parseObject(json)
                    if (null != jsonObject && jsonObject.containsKey("user")) {
                        val user = jsonObject.getJSONObject("user")
                        val user_uid = user.getLong("uid")
                        val uid = MMKVUtils.getUid()
                        // Only the local user's own role changes. The caller's isAdmin value
                        // decides between 1 and 0.
                        if (null != user_uid && user_uid == uid) {
                            roomStateInfo.user.is_admin = if (isAdmin) 1 else 0
                            EventBusUtils.updateRoomAdminStatus()
                        }
                    }
                }
            }
        }
    }

    /**
     * 改变房间麦位等级
     */
    fun handleShowSeatLevel(room_id: String?, json: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                runCatching {
                    val jsonObject = JSON.parseObject(json)
                    if (null != jsonObject && jsonObject.containsKey("room_show_seat_level")) {
                        // The value is stored with no event posted.
                        val room_show_seat_level = jsonObject.getInteger("room_show_seat_level")!!
                        roomStateInfo.room_show_seat_level = room_show_seat_level
                    }
                }
            }
        }
    }

    /**
     * 主播收到点歌礼物
     */
    fun handleMusicPay(room_id: String?, json: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // 判断是否是主播直播间
                if (roomStateInfo.id == MMKVUtils.getUid().toString()) {
                    val musicOrderGiftData =
                        Gson().fromJson(json, MusicOrderGiftData::class.java)
                    RoomMusicManager.addPayMusic(musicOrderGiftData)
                }
            }
        }
    }

    /**
     * 房间升级
     */
    fun handleLiveLevel(data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            // A null parse result or a room mismatch leaves the level as it is.
            val levelData = JSON.parseObject(data, LevelData::class.java)
            if (null != levelData) {
                if (roomStateInfo.id == levelData.room_id) {
                    roomStateInfo.live_level = levelData.data.live_level
                    roomStateInfo.next_live_level_percent =
                        levelData.data.next_live_level_percent
                    EventBusUtils.updateRoomLevel()
                }
            }
        }
    }

    /**
     * 更新自由连麦内容
     */
    fun handleRoomAutoStartTalk(data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            val freeTalkData = JSON.parseObject(data, FreeTalkData::class.java)
            if (null != freeTalkData) {
                if (roomStateInfo.id == freeTalkData.room_id) {
                    // An empty auto_start_talk keeps the old value, but the event is still posted.
                    if (!TextUtils.isEmpty(freeTalkData.data.auto_start_talk)) {
                        roomStateInfo.auto_start_talk = (freeTalkData.data.auto_start_talk)
                    }
                    EventBusUtils.updateRoomAutoStartTalk()
                }
            }
        }
    }

    /**
     * 魔灵对战游戏起始
     */
    fun handleRoomMonster(data: String?) {
        // A null payload returns before the dialog lookup.
        data ?: return
        runCatching() {
            val currentActivity = MyApplication.instance().mCurrentActivity
            if (currentActivity is BaseRoomActivity) {
                val fragmentRoomMonsterDialog: Fragment? =
                    currentActivity.supportFragmentManager.findFragmentByTag("RoomMonsterDialog")
                // The update is passed on only if the monster dialog is open in a room activity.
                if (fragmentRoomMonsterDialog is RoomMonsterDialog) {
                    fragmentRoomMonsterDialog.updateData(data)
                }
            }
        }
    }

    /**
     * 房间|连麦码率推流变化
     */
    fun handleLiveBitrate(room_id: String?, data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // A null parse result throws at the !!, and the exception is caught, so the video
                // settings are left as they are.
                val jsonObject = JSON.parseObject(data)!!
                if (jsonObject.containsKey("live_bitrate")) {
                    // Only the room owner saves the new bitrate. Other members of the room skip
                    // the save.
                    if (TextUtils.equals(room_id, MMKVUtils.getUid().toString())) {
                        val liveBitrate = jsonObject.getInteger("live_bitrate")!!
                        MMKVUtils.saveLiveBitrate(liveBitrate)
                    }
                }
                // Every member of the matching room reapplies all four stored values, whether or
                // not this message changed them.
                TrtcV2Manager.setVideoQuality(
                    MMKVUtils.getLiveBitrate(),
                    MMKVUtils.getMinLiveBitrate(),
                    MMKVUtils.getLiveResolution(),
                    MMKVUtils.getLiveFps()
                )
            }
        }
    }

    // 设置房间自己推流的最小码率
    fun handleMinLiveBitrate(room_id: String?, data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // Same flow as handleLiveBitrate, for the minimum bitrate.
                val jsonObject = JSON.parseObject(data)!!
                if (jsonObject.containsKey("min_live_bitrate")) {
                    if (TextUtils.equals(room_id, MMKVUtils.getUid().toString())) {
                        val minLiveBitrate =
                            jsonObject.getInteger("min_live_bitrate")!!
                        MMKVUtils.saveMinLiveBitrate(minLiveBitrate)
                    }
                }
                TrtcV2Manager.setVideoQuality(
                    MMKVUtils.getLiveBitrate(),
                    MMKVUtils.getMinLiveBitrate(),
                    MMKVUtils.getLiveResolution(),
                    MMKVUtils.getLiveFps()
                )
            }
        }
    }

    // 设置房间自己推流的分辨率
    fun handleResolution(room_id: String?, data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // Same flow again: the owner saves the resolution, then the stored quality is
                // reapplied.
                val jsonObject = JSON.parseObject(data)!!
                if (jsonObject.containsKey("live_resolution")) {
                    if (TextUtils.equals(room_id, MMKVUtils.getUid().toString())) {
                        val resolution =
                            jsonObject.getInteger("live_resolution")!!
                        MMKVUtils.saveLiveResolution(resolution)
                    }
                }
                TrtcV2Manager.setVideoQuality(
                    MMKVUtils.getLiveBitrate(),
                    MMKVUtils.getMinLiveBitrate(),
                    MMKVUtils.getLiveResolution(),
                    MMKVUtils.getLiveFps()
                )
            }
        }
    }

    // 设置房间自己推流的帧数
    fun handleFps(room_id: String?, data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // Same flow, for the frame rate.
                val jsonObject = JSON.parseObject(data)!!
                if (jsonObject.containsKey("live_fps")) {
                    if (TextUtils.equals(room_id, MMKVUtils.getUid().toString())) {
                        val fps = jsonObject.getInteger("live_fps")!!
                        MMKVUtils.saveLiveFps(fps)
                    }
                }
                TrtcV2Manager.setVideoQuality(
                    MMKVUtils.getLiveBitrate(),
                    MMKVUtils.getMinLiveBitrate(),
                    MMKVUtils.getLiveResolution(),
                    MMKVUtils.getLiveFps()
                )
            }
        }
    }

    fun refreshMotion(type: String?, room_id: String?, data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            // The entity is built before the room check, so any error it throws is caught whatever
            // the room.
            val motionEntity = RoomMotionEntity(room_id, data)
            val uid = motionEntity.getCreated_by()
            // The creator uid is sent with the event only for the current room.
            if (roomStateInfo.id == room_id) {
                EventBusUtils.updateMotion(type, room_id, data, uid)
            }
        }
    }

    /**
     * PK对决消息
     */
    fun handlePKMsg(type: String, data: String?) {
        runCatching {
            // Only pk_apply and pk_refuse are handled. Any other type does nothing.
            if (TextUtils.equals(type, "pk_apply")) {
                // 收到主播邀请
                val pkApplyData =
                    JSON.parseObject(data, PkApplyData::class.java)
                RoomPkHelper.showAnswerPKDialog(pkApplyData)
            } else if (TextUtils.equals(type, "pk_refuse")) {
                // 收到主播拒绝-请重新邀请主播
                RoomPkHelper.pkRefuse()
            }
        }
    }

    /**
     * 房间关闭音量
     */
    fun handleRoomOffVolume(data: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            // Only a room_off_volume of 1 marks the room as muted. A missing key reads as 0
            // through getIntValue.
            val isRoomOffVolume =
                JSON.parseObject(data).getIntValue("room_off_volume") == 1
            roomStateInfo.isRoom_off_volume = isRoomOffVolume

            // Pushing audio is stopped after the flag is stored.
            TrtcV2Manager.stopPushAudio()

        }
    }

    /**
     * PK邀请
     */
    fun handleInvitePk(data: String?, room_id: String?) {
        data ?: return
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            val jsonObject = JSON.parseObject(data)
            if (roomStateInfo.id == room_id) {
                // The invite event goes only to the room owner. Everyone in the room still gets
                // the text line below.
                if (roomStateInfo.id == MMKVUtils.getUid().toString()) {
                    // 收到主播邀请
                    EventBusUtils.updateInvitePkInfo(data)
                }
                // 公屏收到邀请
                if ((null != jsonObject
                            && null != jsonObject.getJSONObject("msg")
                            && null != jsonObject.getJSONObject("msg")
                        .get("content")
                            && !TextUtils.isEmpty(
                        jsonObject.getJSONObject("msg")
                            .getString("content")
                    ))
                ) {
                    // The msg object is posted as plain "text" through the overload that skips the
                    // game dialogs.
                    refreshMessage(
                        "text",
                        room_id,
                        jsonObject.getJSONObject("msg").toString(),
                        false
                    )
                }
            }
        }
    }

    /**
     * 房间PK插件消息回调
     */
    fun handleRoomPk(data: String?) {
        runCatching {
            val pkInfoData = JSON.parseObject(data, PkInfoData::class.java)
            // Friend and skill PKs are handled only in live rooms. In a voice room the return
            // skips them.
            if (TextUtils.equals(pkInfoData.pk_type, "friend") ||
                TextUtils.equals(pkInfoData.pk_type, "skill")
            ) {
                if (RoomManager.isVoiceRoom()) return
                RoomPkHelper.updatePkInfo(pkInfoData!!)
            } else if (pkInfoData.pk_type != null && pkInfoData.pk_type.length >= 6 &&
                TextUtils.equals(
                    pkInfoData.pk_type.substring(
                        0,
                        6
                    ), "season"
                )
            ) {
                // Any pk_type starting with "season", such as "season1", goes to the rank PK
                // helper. The length check guards the substring.
                RoomRankPkHelper.updatePkInfo(pkInfoData!!)
            } else {
                // Other types are used only at stage 0. Both helpers may receive the same data
                // when the room is a live room in rank PK mode.
                if (pkInfoData.pk_stage == 0) {
                    if (RoomManager.isLiveRoom()) {
                        RoomPkHelper.updatePkInfo(pkInfoData!!)
                    }
                    if (RoomRankPkHelper.isPkMode()) {
                        RoomRankPkHelper.updatePkInfo(pkInfoData!!)
                    }
                }
            }
        }
    }

    /**
     * 加入多人麦上
     */
    fun handleToJoinRoom(data: String?, room_id: String?) {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.id == room_id) {
                // The join event is posted only for the current room.
                EventBusUtils.joinJoyRoom(data)
            }
        }
    }

    /**
     * 推送收徒邀请
     */
    fun handleToMakeDownLineTask(data: String?) {
        runCatching {
            val mCurrentActivity = MyApplication.instance.mCurrentActivity
            if (mCurrentActivity is BaseRoomActivity) {
                // Destructuring follows the data class's component order: id, to_user, from_user.
                val (id, to_user, from_user) = Gson().fromJson(
                    data,
                    MakeDownlineTaskData::class.java
                )
                // Only the invited user sees the dialog, and only inside a room activity.
                if (to_user.uid == MMKVUtils.getUid()) {
                    val confirmDialog = ConfirmDialog()
                    val args = Bundle()
                    args.putString("uid", from_user.uid)
                    args.putString("title", "Ta向你发出收徒邀请")
                    // The task id is passed in the tips argument.
                    args.putString("tips", id)
                    args.putString("rule", "downline_make_intro")
                    args.putString("cancel", "拒绝")
                    args.putString("confirm", "同意")
                    args.putBoolean("time", true)
                    confirmDialog.setArguments(args)
                    confirmDialog.show(mCurrentActivity.supportFragmentManager, "ConfirmDialog")
                    // The listener is set after show, which works because the click can only
                    // happen once the dialog has been drawn.
                    confirmDialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                        override fun onclick() {
                            // Agreeing sends the inviter's uid. Rejecting makes no request.
                            BaseRoomHelper.requestAgreeApprentice(from_user.uid)
                        }
                    })
                }
            }
        }
    }


    /**
     * 海选分数变更回调
     */
    fun handleRoomPkScore(data: String?) {
        runCatching {
            // A payload without pk_score_data is ignored.
            val pk_score_data = JSON.parseObject(data).getJSONObject("pk_score_data")
            if (null != pk_score_data) {
                var pkScoreData =
                    JSON.parseObject(pk_score_data.toString(), PkScoreData::class.java)
                //如果是多人场海选
                if (RoomRankPkHelper.isPkMode()) {
                    // The multi-person PK helper gets the score when its mode is active.
                    RoomRankPkHelper.updatePkScoreData(pkScoreData)
                }
                //如果是单人场海选
                if (RoomPkHelper.isPKMode()) {
                    // In single-person PK mode the score goes out as an event. Both branches can
                    // run for the same message.
                    EventBusUtils.updatePkScoreInfo(pkScoreData)
                }
            }
        }
    }

}
