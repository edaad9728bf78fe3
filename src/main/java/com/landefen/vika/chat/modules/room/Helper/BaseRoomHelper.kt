/*
 * Wraps the chat-room HTTP endpoints in one-shot Volley GET calls, plus one signed POST, and
 * applies each reply to the shared room state. Most methods first read the current room from
 * RoomManager.getRoomStateInfo() and return silently when there is none. They then build an
 * "&key=value" query string, send it through MySingleton's queue and, on a usable reply, change
 * fields such as talkUserList, isMicOn or roomCreateInAction before posting EventBusUtils updates.
 * roomCreateInAction is set by the mic methods ("talk", "want_talk", "unknown") and read back by
 * requestRoomOut and the heartbeat as created_in_action. Some replies start audio, video or PK
 * flows through RoomManager, RoomPkHelper and RoomRankPkHelper, or open dialogs on the given
 * Context.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.PopInfoView
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.http.NormalPostRequest
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.RoomSlideBean
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.Room_User_Info
import com.landefen.vika.chat.model.SignSuccessBean
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMatch3Dialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMonsterDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomSignInDialog
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.me.AuthFaceActivity
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.modules.me.widget.UpLoadAuthDialog
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.floating.FloatManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.landefen.vika.chat.modules.room.model.Msg
import com.landefen.vika.chat.modules.social.weight.EnterRoomDialog
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.alibaba.fastjson.JSON
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.faceunity.FUHelper
import com.faceunity.nama.FURenderManager
import com.google.gson.Gson
import kotlin.ranges.IntRange
import java.util.HashMap

/**
 * Holds no state of its own: everything shared lives in RoomManager's room state and in
 * RoomHelper's flags and timestamps, so results depend on which room is current when each callback
 * runs.
 */
object BaseRoomHelper {
    /**
     * Asks the server to let the user into roomId; the reply either hands a RoomStateInfo to
     * RoomManager or leads to an error toast, a room exit or a password prompt that calls this
     * method again with the same arguments and the new password.
     */
    fun  requestRoomIn(
        context: Context,
        roomId: String?,
        isStartLive: Boolean,
        fromUid: Long? = 0,
        gameId: String? = null,
        password: String? = null,
        isChangeRoom: Boolean = false,
        inAction: String? = null
    ){
        // Raised before the request is sent and lowered in both the success and the error
        // callback, so other code can tell that an entry is still in flight.
        RoomHelper.mIsEnteringRoom = true
        var params = "&id=$roomId"

        // 房间密码
        if (!TextUtils.isEmpty(password))
            // An empty or null password adds nothing, so the first attempt at a locked room goes
            // out without one and relies on the need_password reply.
            params += "&password=$password"

        // 推流进入房间
        if (isStartLive && roomId == MMKVUtils.getUid().toString())
            // The live room type is requested only when the user opens their own room, which here
            // means the room id equals the stored uid as a string; for example uid 1001 and roomId
            // "1001" with isStartLive true add "&room_type=live".
            params += "&room_type=live"

        // 地理位置
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0)
            // Coordinates are sent only when at least one of them is above 0, so a position where
            // both values are 0 or below is left out of the request.
            params += "&x=${LocateHelper.LATITUDE}&y=${LocateHelper.LONGITUDE}"

        // Only a fromUid of exactly 0, which is the default, leaves from_uid out of the query.
        if (fromUid == null || fromUid != 0L)
            params += "&from_uid=$fromUid"

        // 游戏 id
        if (!TextUtils.isEmpty(gameId))
            params += "&game_id=$gameId"

        // 进房 action
        if (!TextUtils.isEmpty(inAction)) params += "&in_action=$inAction"

        val api = ApiUtils.getApiRoomIn(params)
        val request = JsonObjectRequest(Request.Method.GET, api, null, { response ->
            try {
                // decodeRealJson is used here because the body's own status field is checked
                // below, which lets err_code and err_msg be read on a refused entry.
                val jsonObject = MySingleton.decodeRealJson(context, response)
                RoomHelper.mIsEnteringRoom = false
                if (jsonObject != null) {
                    if (jsonObject.getString("status").equals("ok", true)) { // 成功
                        val roomStateInfo = JSON.parseObject(
                            jsonObject.toString(),
                            RoomStateInfo::class.java
                        )

                        // A room switch replaces the state through RoomManager.changeRoom and then
                        // starts the room activity again for the same roomId and gameId, instead
                        // of going through the normal userRoomIn path.
                        if (isChangeRoom) {
                            RoomManager.changeRoom(roomStateInfo)
                            RoomHelper.startBaseRoomActivity(context, roomId, "2", 0L, gameId)
                        } else {
                            // The second argument repeats the live test from the query, so
                            // RoomManager learns whether this entry opened the user's own room for
                            // streaming.
                            RoomManager.userRoomIn(
                                roomStateInfo, isStartLive && roomId == MMKVUtils.getUid().toString()
                            )
                        }
                    } else { // 返回 status=err
                        val err_code = jsonObject.getString("err_code")
                        val err_msg = jsonObject.getString("err_msg")

                        // Being kicked and a missing room both toast the server message and leave
                        // the room; a blacklist refusal only toasts, and every other code goes to
                        // the shared error display.
                        if (err_code.equals("kicked", true)) { // 踢出
                            toast(context, err_msg)

                            RoomHelper.quiteRoom()
                        } else if (err_code.equals("room_404", true)) { // 房间不存在
                            toast(context, err_msg)

                            RoomHelper.quiteRoom()
                        } else if (err_code.equals("in_blacklist", true)) { // 已经在黑名单
                            toast(context, err_msg)
                        } else {
                            MySingleton.showErrorCode(context, jsonObject)
                        }

                        // Runs after the branches above, so a need_password or password_error
                        // reply is first reported by showErrorCode and then gets the password
                        // dialog, but only when the Context is an AppCompatActivity that can host
                        // it.
                        if (context is AppCompatActivity) { // 房间密码输入框
                            if (TextUtils.equals(err_code, "need_password")
                                || TextUtils.equals(err_code, "password_error")
                            ) {
                                RoomHelper.showRoomInPasswordDialog(
                                    roomId, err_msg
                                ) { pwd ->
                                    requestRoomIn(
                                        context,
                                        roomId,
                                        isStartLive,
                                        fromUid,
                                        gameId,
                                        pwd,
                                        isChangeRoom,
                                        inAction
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        }, { error ->
            RoomHelper.mIsEnteringRoom = false
            // A network failure closes the screen only while no room state exists yet, which means
            // a failed first entry from a BaseRoomActivity; when a room is already loaded the
            // failure is ignored.
            if (RoomManager.getRoomStateInfo() == null && context is BaseRoomActivity) {
                toast(context, context.resources.getString(R.string.toast_request_again))

                context.finish()
            }
        })

        // Each call here sets a 5000 ms timeout with a multiplier of 1.0; the retry count changes
        // per method, with 3 here and 0 for actions such as taking a seat, leaving or answering
        // requests.
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        // The non-null assertion throws if MySingleton's queue has not been created yet, whereas
        // the methods that use ?. or addToRequestQueue skip or delegate in that case.
        MySingleton.requestQueue!!.add(request)
    }
    /**
     * Puts the current user on a seat; seat is always sent, even its default 0, and on success the
     * reply's talk list replaces the local one before audio push starts.
     */
    fun requestOnMic(gameSeat: String? = null, seat: Int = 0) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        var params = "&id=" + roomStateInfo.id
        params += "&uid=" + MMKVUtils.getUid()

        // 是否游戏房上麦
        if (!TextUtils.isEmpty(gameSeat))
            // A non-empty gameSeat marks the request as a game-room seat and adds both is_game=1
            // and the seat value.
            params += "&is_game=1&game_seat=$gameSeat"

        // 指定麦位
        params += "&seat=$seat"

        val apiUrl = ApiUtils.getApiRoomStartTalk(params)
        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonObject != null) {
                        val talkUserList =
                            JSON.parseObject(jsonObject.toString(), TalkUserList::class.java)

                        // The stream id from the reply is stored before the push starts, since
                        // startPushAudioOnMic is called after it in this same callback.
                        roomStateInfo.my_stream_id = talkUserList.stream_id
                        roomStateInfo.talkUserList = talkUserList

                        // Only a change into "talk" turns isMicOn on; if the action was already
                        // "talk", the current mic flag is kept as it is.
                        if (roomStateInfo.roomCreateInAction != "talk") {
                            roomStateInfo.roomCreateInAction = "talk"
                            roomStateInfo.isMicOn = true
                        }

                        // The mic list and up/down status events are posted before audio push
                        // begins, so listeners see the new seat list first.
                        EventBusUtils.updateRoomMicList()
                        EventBusUtils.updateUpDownMicStatus()
                        RoomManager.startPushAudioOnMic()
                    }
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            0, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Takes uid off a seat, which is the current user by default; a host can pass another uid.
     * Local mic and push state are reset only when that uid is the user's own.
     */
    fun requestDownMic(uid: Long = MMKVUtils.getUid(), seatView: Int = 0) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        var params = "&id=" + roomStateInfo.id
        params += "&uid=$uid"

        // A positive seatView is sent as is; otherwise the seat is looked up in the local seat
        // list, and if uid is not on any seat the request goes out with no seat parameter.
        if (seatView > 0) params += "&seat=$seatView"
        else { // 如果没有指定麦位，从麦位列表中找到用户 id 对应的麦位下麦
            roomStateInfo.talkUserList?.seat_list?.firstOrNull { it.uid == uid }?.let {
                params += "&seat=" + it.seat
            }
        }

        val apiUrl = ApiUtils.getApiRoomEndTalk(params)
        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonObject != null) {
                        val talkUserList =
                            JSON.parseObject(jsonObject.toString(), TalkUserList::class.java)
                        roomStateInfo.talkUserList = talkUserList

                        EventBusUtils.updateRoomMicList()
                        EventBusUtils.updateUpDownMicStatus()

                        // When someone else is taken down, only the refreshed list and events
                        // apply, and the user's own mic flag and push are left untouched.
                        if (uid == MMKVUtils.getUid()) {
                            roomStateInfo.isMicOn = false
                            roomStateInfo.roomCreateInAction = "unknown"
                            RoomManager.stopPushOnMic()
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Accepts another user's request for a seat by calling the same start-talk endpoint as
     * requestOnMic with created_from=agree; the reply is decoded but no local state is changed, so
     * seat updates must come by another route.
     */
    fun requestAgreeUserApplyMic(uid: Long) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        var params = "&id=" + roomStateInfo.id
        params += "&uid=$uid"
        params += "&created_from=agree"

        val apiUrl = ApiUtils.getApiRoomStartTalk(params)
        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            0, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Stops the current user's video; nothing is sent when there is no seat list, and the local
     * video push stops only after the server accepts.
     */
    fun requestEndVideo() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        val seatList = roomStateInfo.talkUserList?.seat_list ?: return
        var seatNum = seatList.firstOrNull { it.uid == MMKVUtils.getUid() }?.seat ?: 0

        var params = "&id=" + roomStateInfo.id
        params += "&uid=" + MMKVUtils.getUid()
        // The room owner, whose uid equals the room id, always sends seat -1 whatever seat the
        // list shows; other users send their seat from the list, or 0 when they are not found on
        // it.
        if (roomStateInfo.id == MMKVUtils.getUid().toString()) seatNum = -1
        params += "&seat=$seatNum"

        val apiUrl = ApiUtils.getApiRoomEndVideo(params)
        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonObject != null)
                        RoomManager.stopPushVideoOnMic()
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Asks the server to start video on the given seat, and RoomManager starts pushing video only
     * after a decodable reply.
     */
    fun requestStartVideo(seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        var params = "&id=" + roomStateInfo.id
        params += "&uid=" + MMKVUtils.getUid()
        params += "&seat=$seat"

        val apiUrl = ApiUtils.getApiRoomStartVideo(params)
        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonObject != null)
                        RoomManager.startPushVideoOnMic()
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    fun requestFavAnchor() {
        // The room id is sent as both to_uid and room_id, so the follow target is the user whose
        // uid matches the room id; on success it is converted with toLong for
        // updateFavAnchorStatus.
        val to_uid = RoomManager.getRoomStateInfo()?.id ?: return
        var params = "&to_uid=" + to_uid
        params += "&room_id=$to_uid"
        params += "&created_in=room"

        val apiUrl = ApiUtils.getApiUserFavCreate(params)

        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
                val jsonData = MySingleton.decodeJson(AppHelper.mContext, response)
                if (jsonData != null) {
                    toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_fav_success))

                    RoomHelper.updateFavAnchorStatus(true, to_uid.toLong())
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(request)
    }
    /**
     * Reloads the seat list of the current room and passes the raw reply to
     * MsgHelper.refreshMicList; l is called once whatever the result.
     */
    fun requestMicList(l: (() -> Unit)?) {
        val id = RoomManager.getRoomStateInfo()?.id ?: return

        var params = "&id=$id"

        val api = ApiUtils.getApiRoomSeatListData(params)

        val request = JsonObjectRequest(Request.Method.GET, api,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonObject != null) {
                        val room_id = id
                        val talkUserList = jsonObject.toString()
                        // The room id captured before sending is passed along, so the refresh is
                        // tied to the room the request was made for even if the user has moved to
                        // another room since.
                        MsgHelper.refreshMicList(room_id, talkUserList)
                    }
                } catch (e: Throwable) {
                }

                // Called after the try block and in the error listener, so a caller waiting on l,
                // for example to end a refresh spinner, is released on success, on a bad body and
                // on network failure.
                if (l != null) l()
            }, { error ->
                if (l != null) l()
            })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * isJoin picks the agree or the refuse endpoint; both get the same to_uid and room id, and the
     * reply is only decoded.
     */
    fun requestAgreeJoinJoyRoom(isJoin: Boolean, uid: Long) {
        val roomId = RoomManager.getRoomStateInfo()?.id ?: return

        var params = "&to_uid=" + uid
        params += "&id=$roomId"

        val apiUrl =
            if (isJoin)
                ApiUtils.getApiRoomAgreeJoin(params)
            else
                ApiUtils.getApiRoomRefuseJoin(params)

        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            0, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    fun requestRoomPassword(context: Context?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        // The first part is a field list for the user-info endpoint, with names joined by "|", and
        // the uid given is the room id, so the fields read are the room owner's.
        val params =
            "room_password|room_lock" + "&uid=" + roomStateInfo.id

        val apiUrl = ApiUtils.getApiUserInfo(params)
        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
                try {
                    val jsonData = MySingleton.decodeJson(context, response)
                    if (jsonData != null) {
                        // Both values are stored on the current room state and then announced with
                        // updateRoomLock, so views read the new lock state from RoomStateInfo.
                        roomStateInfo.roomPassword = jsonData.getString("room_password")
                        roomStateInfo.room_lock = jsonData.getString("room_lock")

                        EventBusUtils.updateRoomLock()
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    //退出房间
    fun requestRoomOut() {
        // Tells the server the user is leaving; if the user is on a seat, audio and video push are
        // stopped locally first, before the request is sent and without waiting for its reply.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        val seatList = roomStateInfo.talkUserList?.seat_list
        var seatNum: Int? = null
        if (seatList != null) {
            // Stops at the first seat holding the user's uid, so only that seat number is
            // reported.
            for (seatData in seatList)
                if (seatData.uid == MMKVUtils.getUid()) {
                    seatNum = seatData.seat

                    RoomManager.stopPushOnMic()
                    break
                }
        }

        var params = "&id=" + roomStateInfo.id
        // Sends the last action recorded by the mic methods, such as "talk" or "want_talk", so the
        // server knows what state the user left in.
        params += "&created_in_action=" + roomStateInfo.roomCreateInAction
        if (seatNum != null) params += "&seat=$seatNum"

        val apiUrl = ApiUtils.getApiRoomOut(params)
        val request = JsonObjectRequest(Request.Method.GET, apiUrl,
            null, { response ->
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            0, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Checks in to the room with id uid; on success shows the reward dialog and, if that room is
     * the current one, hides its check-in prompt.
     */
    fun requestSign(uid: String?,context: Context,listener: (() -> Unit)? = null) {
            var params = "&id=$uid"
            val api = ApiUtils.getApiRoomCheckIn(params)
            val request = JsonObjectRequest(
                Request.Method.GET, api, null,
                { response ->
                    try {
                        val jsonObject = MySingleton.decodeJson(context, response)
                        if (jsonObject != null) {
                            // A reply counts as failed only if it has a status that is not exactly
                            // "ok" and also has an err_code; any other decodable reply, including
                            // one without a status, is parsed as a SignSuccessBean.
                            if (jsonObject.has("status") && !jsonObject.getString("status").equals("ok") && jsonObject.has("err_code")) {
                                MySingleton.showErrorCode(context, jsonObject)
                            }else {
                                val signSuccessBean = JSON.parseObject(jsonObject.toString(), SignSuccessBean::class.java)
                                val signInDialog = RoomSignInDialog(context,signSuccessBean)
                                signInDialog.show()
                                val roomStateInfo = RoomManager.getRoomStateInfo()
                                // TextUtils.equals also returns true when both are null, but the
                                // lines inside use ?. so a missing room state changes nothing.
                                if (TextUtils.equals(uid, roomStateInfo?.id)) {
                                    roomStateInfo?.room_show_check_in = "0"
                                    EventBusUtils.roomSignInSuccess()
                                }
                                // listener runs only on the success path, after the dialog is
                                // shown, never on error or network failure.
                                if (listener != null) listener()
                            }
                        }
                    } catch (e: Throwable) {
                    }
                },
                { error ->
                })

            request.retryPolicy = DefaultRetryPolicy(
                5000,  // 5s
                0,  // 重试次数
                1.0f // 退避乘数
            )
            MySingleton.requestQueue?.add(request)
    }
    /**
     * Withdraws from PK matching, and does nothing unless the current room is marked as matching.
     */
    fun requestCancelMatching(context: Context? = AppHelper.mContext) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (!roomStateInfo.isMatchingPk) return
        val api = ApiUtils.pkCancel()
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        // Cancel posts updateRankPkImage with 2 and a started match posts it with
                        // 1, so both paths feed the same listener.
                        EventBusUtils.updateRankPkImage(2)
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            0,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    /**
     * Joins a PK matching pool named by type; "skill" goes to a separate endpoint and carries text
     * as skill_pk_text, and every other type goes to the season endpoint.
     */
    fun requestStartPkMatching(context: Context?, type: String, text: String? = null) {
        var params = StringBuilder()
        // The beauty value follows the app's beauty style: "XIANGXIN" sends 3, "UNKNOW" sends 0,
        // and any other style sends no beauty parameter.
        if (TextUtils.equals(
                MyApplication.getInstance().mBeautyStyle,
                "XIANGXIN"
            )
        ) {
            params.append("&beauty=3")
        } else if (TextUtils.equals(
                MyApplication.getInstance().mBeautyStyle,
                "UNKNOW"
            )
        ) {
            params.append("&beauty=0")
        }
        params.append("&pool=" + type)

        val api =
            if (TextUtils.equals(type, "skill")) {
                params.append("&skill_pk_text=" + text)
                ApiUtils.pkJoinSkill(params.toString())
            } else ApiUtils.pkJoinSeason(params.toString())
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        EventBusUtils.updateRankPkImage(1)
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    /**
     * Fetches the pk_bonus_intro field and shows it in a RankRuleDialog; a failed request shows
     * nothing.
     */
    fun requestRankPkAwardRule(context: Context?) {
        val api = ApiUtils.getApiUserInfo("pk_bonus_intro")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        RankRuleDialog(context,jsonObject.getString("pk_bonus_intro")).show()
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    fun requestRankPkAward(context: Context?) {
        val api = ApiUtils.getApiPkGetBonus()
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        val prize = JSON.parseObject(jsonObject.toString(), User_Vip_Gift::class.java).prize
                        // The reward dialog opens only when the prize list is non-null and has at
                        // least one entry, so an empty award leaves the screen unchanged.
                        if (prize != null && prize.isNotEmpty()) {
                            ReceiveRewardDialog(context,prize).show()
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    /**
     * Removes an intimate relation with uid; on success shows a toast when a Context is present
     * and always posts updateIntimate.
     */
    fun requestRemoveIntimate(context: Context?, uid: Long) {
        val api = ApiUtils.getApiUserInimateRemove("&to_uid=$uid")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        if (context != null) toast(context.resources.getString(R.string.toast_remove_success))
                        EventBusUtils.updateIntimate()
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    fun requestOpenVideo(context: Context?, uid: Long?, isClose: Boolean, l: () -> Unit) {
        // Closing needs no server call: l runs at once. Opening runs l only after the server
        // accepts, so the caller's toggle happens only on success.
        if (isClose) {
            l()
            return
        }
        val api = ApiUtils.getApiRoomOpenVideo("&to_uid=$uid")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        l()
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    fun requestLongClickEmptySeat(context: Context?, listener: ((Room_User_Info) -> Unit)?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // Requests the user's mute, seat and admin permissions within the current room in one
        // field list; the empty-seat menu is then built from the parsed Room_User_Info.
        val api = ApiUtils.getApiUserInfo("shut_up_state|can_close_seat|can_mute_seat|can_kick|can_shut_up|is_admin&created_in=room&created_in_id=${roomStateInfo.id}")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        val data = JSON.parseObject(jsonObject.toString(), Room_User_Info::class.java)
                        if (listener != null) listener(data)
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    /**
     * This method and the three after it change one seat of the current room (close, open, mute,
     * unmute) and only decode the reply; none of them changes local seat state here.
     */
    fun requestCloseSeat(context: Context?, seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val api = ApiUtils.getApiRoomCloseSeat("&id=${roomStateInfo.id}&seat=$seat")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    fun requestOpenSeat(context: Context?, seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val api = ApiUtils.getApiRoomOpenSeat("&id=${roomStateInfo.id}&seat=$seat")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    fun requestCloseMic(context: Context?, seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val api = ApiUtils.getApiRoomCloseMic("&id=${roomStateInfo.id}&seat=$seat")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    /**
     * Unlike its sibling seat methods, a network failure here is shown to the user through
     * showVolleyError.
     */
    fun requestOpenMic(context: Context?, seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val api = ApiUtils.getApiRoomOpenMic("&id=${roomStateInfo.id}&seat=$seat")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                } catch (e: Throwable) {
                }
            }, { error ->
                MySingleton.showVolleyError(context, error)
            })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    /**
     * Switches free mic-taking on or off: state 1 calls the open endpoint and any other value the
     * close endpoint; both get the value as state too.
     */
    fun requestCloseFreeMic(state: Int, context: Context?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val params = "&id=" + roomStateInfo.id + "&state=" + state
        val api: String
        api = if (state == 1) {
            ApiUtils.getApiRoomOpenFreeTalk(params)
        } else {
            ApiUtils.getApiRoomCloseFreeTalk(params)
        }
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    // The local flag is updated only after a decodable reply, and closeFreeMic is
                    // posted in both directions so the view can read the flag again.
                    if (jsonObject != null) {
                        // 0 关闭 1 打开
                        roomStateInfo.auto_start_talk = if (state == 0) "0" else "1"
                        EventBusUtils.closeFreeMic()
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            0,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Asks for a seat in room_id for uid; the status inside the reply picks one of several
     * dialogs, and a room state must exist even though the room id comes from the argument.
     */
    fun requestWantMic(room_id: Long, uid: Long, context: Context?, seat: Int? = -1) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        var params = "&id=" + room_id
        params += "&uid=$uid"
        // The default -1 and null both mean no preferred seat, so the server picks one.
        if (seat != null && seat != -1) params += "&seat=$seat"

        val api = ApiUtils.getApiRoomWantTalk(params)
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeRealJson(context, response)
                    if (jsonObject != null) {
                        // Any non-empty msg from the server replaces the default text of the
                        // success popup.
                        if (jsonObject.getString("status").equals("ok", true)) {
                            var message = context?.resources?.getString(R.string.room_mic_request_send_succ)
                            if (jsonObject.has("msg")) {
                                val msg = jsonObject.getString("msg")
                                if (msg.isNotEmpty())
                                    message = jsonObject.getString("msg")
                            }

                            PopInfoView.getInstance()
                                .setText(message)
                                .setTitle(context?.resources?.getString(R.string.room_mic_request_send_succ_title))
                                .show(context)
                            // Marks the user as waiting so that the heartbeat and room exit report
                            // "want_talk" until the request is cancelled or a seat is taken.
                            roomStateInfo.roomCreateInAction = "want_talk"
                        } else {
                            val err_code = jsonObject.getString("err_code")
                            val err_msg = jsonObject.getString("err_msg")

                            // no_talk only informs; wait offers to keep waiting or to cancel
                            // through requestCancelWantMic; in_talk offers requestDownMic for the
                            // same uid; any other code is shown as a toast.
                            if (err_code.equals("no_talk", true)) {
                                PopInfoView.getInstance().setText(err_msg)
                                    .show(context)
                            } else if (err_code.equals("wait", true)) {
                                PopConfirmView.getInstance()
                                    .setTitle(context?.resources?.getString(R.string.room_mic_in_request_title))
                                    .setText(err_msg)
                                    .setYesText(context?.resources?.getString(R.string.room_mic_in_request_continue))
                                    .setNoText(context?.resources?.getString(R.string.room_mic_in_request_cancel))
                                    .setYesClickListener { }
                                    .setOnNoClickListener { requestCancelWantMic(room_id, uid, context) }
                                    .show(context)
                            } else if (err_code.equals("in_talk", true)) {
                                PopConfirmView.getInstance()
                                    .setTitle(context?.resources?.getString(R.string.room_mic_query_down_title))
                                    .setText(context?.resources?.getString(R.string.room_mic_query_down))
                                    .setYesText(context?.resources?.getString(R.string.room_mic_down))
                                    .setYesClickListener { requestDownMic(uid) }
                                    .show(context)
                            } else {
                                if (context != null) toast(context,err_msg)
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Withdraws a pending seat request and, when the reply parses, replaces the local seat list
     * with it.
     */
    private fun requestCancelWantMic(room_id: Long, uid: Long, context: Context?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val params = "&id=" + room_id + "&uid=" + uid
        val api = ApiUtils.getApiRoomEndWantTalk(params)
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        val talkUserList = JSON.parseObject(
                            jsonObject.toString(),
                            TalkUserList::class.java
                        )
                        if (talkUserList != null) {
                            roomStateInfo.talkUserList = talkUserList
                            EventBusUtils.updateRoomMicList()
                        }

                        // The action falls back to "unknown" only when the user has not already
                        // reached "talk", so a seat granted in the meantime is not lost.
                        if (roomStateInfo.roomCreateInAction != "talk")
                            roomStateInfo.roomCreateInAction = "unknown"
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Sends the SUD game clear call; a room must be current even though nothing from it goes into
     * the request.
     */
    fun requestCloseSudGame(context: Context?) {
        RoomManager.getRoomStateInfo() ?: return
        val params = ApiUtils.getApiGameSudClear()
        val request = JsonObjectRequest(Request.Method.GET, params, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    fun requestStartLive(context: Context?, listener: () -> Unit) {
        // Needs an AppCompatActivity, because the auth dialogs and activity launches below require
        // one; any other Context sends nothing.
        val context = (context as? AppCompatActivity) ?: return
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        val params = StringBuilder()
        // video=1 is added only when the room is set to push video; the beauty value follows the
        // same style mapping as requestStartPkMatching.
        params.append(if (roomStateInfo.isPushVideo) "&video=1" else "")
        if (TextUtils.equals(
                MyApplication.getInstance().mBeautyStyle,
                "XIANGXIN"
            )
        ) {
            params.append("&beauty=3")
        } else if (TextUtils.equals(
                MyApplication.getInstance().mBeautyStyle,
                "UNKNOW"
            )
        ) {
            params.append("&beauty=0")
        }

        val api = ApiUtils.getApiRoomStartLive(params.toString())
        val request = JsonObjectRequest(Request.Method.GET, api,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeRealJson(context, response)
                    if (jsonObject != null) {
                        if (jsonObject.getString("status").equals("ok", true)) { //成功
                            val msg = JSON.parseObject(jsonObject.toString(), Msg::class.java)

                            // The caller's listener runs before RoomManager.startLive, so anything
                            // it prepares is ready when the live state built from the parsed Msg
                            // starts.
                            listener()
                            RoomManager.startLive(msg)
                        } else {
                            val err_code = jsonObject.getString("err_code")
                            val err_msg = jsonObject.getString("err_msg")

                            // Every refusal with a message is toasted first, and then err_code
                            // picks a further dialog, so the user sees the message twice for the
                            // cases below.
                            if (!TextUtils.isEmpty(err_msg)) toast(context,err_msg)

                            // After being kicked the screen closes when the info popup is
                            // dismissed, and only if the Context is a BaseRoomActivity.
                            if (err_code.equals("kicked", true)) {
                                PopInfoView.getInstance().setText(err_msg)
                                    .setOnDismissListener {
                                        if (context is BaseRoomActivity)
                                            context.finish()
                                    }
                                    .show(context)
                            } else {
                                // Each auth code leads to its own step: name check opens
                                // AuthNameActivity, face check opens AuthFaceActivity, and a
                                // missing ID card opens the upload dialog.
                                when (err_code) {
                                    "no_auth" -> {
                                        PopConfirmView.getInstance()
                                            .setText(err_msg)
                                            .setTitle(context.resources.getString(R.string.user_auth))
                                            .setYesClickListener { context.startActivity(Intent(context, AuthNameActivity::class.java)) }
                                            .setYesText(context.resources.getString(R.string.go_auth))
                                            .show(context)
                                    }
                                    "auth_face" -> {
                                        PopConfirmView.getInstance()
                                            .setText(err_msg)
                                            .setTitle(context.resources.getString(R.string.face_compare))
                                            .setYesClickListener { context.startActivity(Intent(context, AuthFaceActivity::class.java)) }
                                            .setYesText(context.resources.getString(R.string.go_compare))
                                            .show(context)
                                    }
                                    "no_auth_card" -> {
                                        // The upload dialog is hosted by the app's current
                                        // activity, not by the given Context, and is skipped when
                                        // there is none.
                                        val mContext = MyApplication.getInstance().mCurrentActivity
                                        if (mContext != null) {
                                            val uploadAuthDialog = UpLoadAuthDialog()
                                            uploadAuthDialog.show(mContext.supportFragmentManager,"UpLoadAuthDialog")
                                        }
                                    }
                                    else -> {
                                        PopInfoView.getInstance().setText(err_msg).show(context)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            3,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue!!.add(request)
    }
    /**
     * Accepts a task from uid in the current room and sends it once; the reply is decoded only for
     * its side effects.
     */
    fun requestAgreeApprentice(uid: String) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        var params = "&to_uid=$uid"
        params += "&id=" + roomStateInfo.id

        val api = ApiUtils.getApiRoomAgreeDownLineTask(params)

        val request =
            JsonObjectRequest(Request.Method.GET, api, null, { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5s
            0,  // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * This method and the three after it answer a broker join or sign request sent once, echoing
     * the request's apply_time and, for signing, the day; no local state changes.
     */
    fun requestApplyJoinBroker(uid: String?, apply_time: Long?) {
        var params = "&id=$uid"
        params += "&apply_time=$apply_time"
        val api = ApiUtils.getApiBrokerJoin(params)
        val request =
            JsonObjectRequest(Request.Method.GET, api, null, { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Throwable) {
                }
            }, { })

        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.addToRequestQueue(request)
    }
    fun requestApplyRefuseBroker(uid: String?, apply_time: Long?) {
        var params = "&id=$uid"
        params += "&apply_time=$apply_time"
        val api = ApiUtils.getApiBrokerRefuseJoin(params)
        val request =
            JsonObjectRequest(Request.Method.GET, api, null, { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Throwable) {
                }
            }, {})

        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.addToRequestQueue(request)
    }
    fun requestSignBroker(uid: String?, day: String?, apply_time: Long?) {
        var params = "&id=$uid"
        params += "&day=$day"
        params += "&apply_time=$apply_time"
        val api = ApiUtils.getApiBrokerSign(params)
        val request =
            JsonObjectRequest(Request.Method.GET, api, null, { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Throwable) {
                }
            }, {})

        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.addToRequestQueue(request)
    }
    fun requestSignRefuseBroker(uid: String?, apply_time: Long?) {
        var params = "&id=$uid"
        params += "&apply_time=$apply_time"
        val api = ApiUtils.getApiBrokerRefuseSign(params)
        val request =
            JsonObjectRequest(Request.Method.GET, api, null, { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Throwable) {
                }
            }, {})

        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.addToRequestQueue(request)
    }

    /**
     * Ends a live session. PK dialogs, PK modes and matching are torn down locally before the
     * request goes out, and endRoom decides whether the user then leaves the room or stays on as a
     * voice room.
     */
    fun requestEndLive(endRoom: Boolean) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // Only one PK kind is ended: a normal PK is completed first, and the ranked PK is ended
        // only when no normal PK is active.
        RoomHelper.stopPkTimeCount()
        RoomPkHelper.dismissPKDialog()
        if (RoomPkHelper.isPKMode()) {
            RoomPkHelper.pkComplete()
        }else if (RoomRankPkHelper.isPkMode()) {
            RoomRankPkHelper.pkEnd()
        }

        // Also goes through requestCancelMatching's guard, so it only calls the server when the
        // room was matching.
        BaseRoomHelper.requestCancelMatching()

        val params = "&id=" + roomStateInfo.id
        val api = ApiUtils.getApiRoomEndLive(params)
        // A network failure always leaves the room, whatever endRoom says, so the user cannot stay
        // in a live state the server may not have closed.
        val request = JsonObjectRequest(Request.Method.GET, api,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeRealJson(AppHelper.mContext, response)
                    if (jsonObject != null) {
                        if (jsonObject.getString("status").equals("ok", true)) {
                            // With endRoom false the room is rebuilt from the reply's Msg through
                            // initVoiceRoomFromLive; a reply without msg leaves the room as it is.
                            if (endRoom) RoomHelper.quiteRoom() else if (jsonObject.has("msg")) {
                                val msg = JSON.parseObject(jsonObject.toString(), Msg::class.java)
                                RoomManager.initVoiceRoomFromLive(msg)
                            }
                        } else {
                            val err_code = jsonObject.getString("err_code")
                            val err_msg = jsonObject.getString("err_msg")
                            toast(AppHelper.mContext, err_msg)

                            // A kicked user sees the message on the current activity and leaves
                            // the room when it is dismissed.
                            if (err_code.equals("kicked", true)) {
                                val context =
                                    MyApplication.getInstance().mCurrentActivity

                                PopInfoView.getInstance()
                                    .setText(err_msg)
                                    .setOnDismissListener { RoomHelper.quiteRoom() }
                                    .show(context)
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { error -> RoomHelper.quiteRoom() })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue!!.add(request)
    }
    fun requestInviteMic(uid: Long, seat: Int? = null) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        var params = "&id=" + roomStateInfo.id
        params += "&uid=$uid"

        // Only seats 1 through 8 are sent; for example seat 9, 0 or null invites without a seat
        // and the server picks one.
        if (seat != null && IntRange(1, 8).contains(seat))
            params += "&seat=$seat"

        val api = ApiUtils.getApiRoomInviteTalk(params)

        val request = JsonObjectRequest(Request.Method.GET, api,
            null, { response ->
                try {
                    val jsonData = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonData != null) {
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_send_seat_invite))
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            0, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }
    /**
     * Saves the FaceUnity beauty values on the server as a user setting, only when the app's
     * beauty style is "XIANGXIN"; the map is turned into JSON before that check.
     */
    fun requestUploadBeautyConfig(list: Map<String, String>) {
        val beauty_list = Gson().toJson(list)

        if (!TextUtils.equals(
                MyApplication.getInstance().mBeautyStyle,
                "XIANGXIN"
            )
        ) return

        var params_up = HashMap<String, String>()
        val roomParams = ApiUtils.getRoomParams()

        params_up.put("value", beauty_list)

        // The key used to build the URL leaves out the value, while the string passed to the
        // signer includes it, so the signature covers the JSON that goes in the body.
        val sign_key = "&key=android_beauty_param_faceunity$roomParams"
        val paramsStr = "&key=android_beauty_param_faceunity&value=$beauty_list$roomParams"
        // Element 0 of the result goes into the URL and element 1 into the _sign body field, which
        // falls back to an empty string when it is null.
        val sign = EncryptionHelper.getPostApiCommon(paramsStr)
        params_up["_sign"] = sign[1] ?: ""

        val api = ApiUtils.getApiUserSettingCreate(sign[0], sign_key)

        val request = NormalPostRequest(api,
            Response.Listener { response ->
                try {
                    val jsonData = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonData != null) {
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_upload_success))
                    }
                } catch (e: Throwable) {
                }
            },
            Response.ErrorListener { }, params_up)
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            0, // 重试次数
            1.0f // 退避乘数
        )
        val requestQueue: RequestQueue? =
            MySingleton.requestQueue
        requestQueue!!.add(request)
    }
    /**
     * Loads the saved beauty setting and applies it through FURenderManager to RoomManager's
     * beauty manager; an empty field only shows the "never saved" toast.
     */
    fun requestDownloadBeautyConfig() {
        val params = "android_beauty_param_faceunity" //获取美颜
        val api = ApiUtils.getApiUserInfo(params)

        val request = JsonObjectRequest(Request.Method.GET, api,
            null, { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonObject != null) {
                        if (TextUtils.isEmpty(jsonObject.getString("android_beauty_param_faceunity"))) {
                            toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_never_save_config))
                        } else {
                            FURenderManager.downloadBeauty(
                                AppHelper.mContext,
                                jsonObject,
                                RoomManager.getBeautyManager()
                            )

                            toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_save_config_success))
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            0, // 重试次数
            1.0f // 退避乘数
        )
        val requestQueue = MySingleton.requestQueue
        requestQueue!!.add(request)
    }

    /**
     * Asks for the next room after the current one, of the same kind, and enters it unless the
     * server returns the room the user is already in.
     */
    fun requestChangeRoom(context: Context?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        // is_live equal to 1 asks for another live room; any other value asks for a voice room.
        val params =
            ("&id=" + roomStateInfo.id) + "&room_type=" + if (roomStateInfo.is_live == 1) "live" else "voice"

        val api = ApiUtils.getApiRoomNext(params)

        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonData = MySingleton.decodeJson(context, response)
                    if (jsonData != null) {
                        val roomObj = JSON.parseObject(jsonData.toString(), RoomSlideBean::class.java)
                        if (roomObj != null && roomObj.id != null) {
                            if (roomObj.id == roomStateInfo.id) {
                                if (context != null) toast(context, context.resources.getString(R.string.room_in_room))
                            } else {
                                // The cover is set before entering and again in enterRoom's
                                // callback, so it stays in place after the new room's state is
                                // loaded.
                                RoomManager.updateRoomCover(roomObj.room_cover)
                                RoomHelper.enterRoom(context, roomObj.id) {
                                    RoomManager.updateRoomCover(roomObj.room_cover)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }

    /**
     * Checks a room password and passes it to listener when accepted; a null decode is taken as a
     * wrong password and opens a dialog whose new password is checked by calling this method
     * again.
     */
    fun requestCheckRoomPassword(
        context: Context,
        roomId: String?,
        password: String,
        listener: ((String) -> Unit)?
    ) {
        val paramsBase = "&id=" + roomId + "&password=" + password
        val api = ApiUtils.getApiRoomVoiceCheckPwd(paramsBase)
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonData = MySingleton.decodeJson(context, response)
                    if (jsonData != null) {
                        if (listener != null) listener(password)
                    } else {
                        // The retry dialog needs an AppCompatActivity's fragment manager; with any
                        // other Context a wrong password ends the flow with no listener call.
                        if (context is AppCompatActivity) {
                            val enterRoomDialog = EnterRoomDialog()
                            val bundle = Bundle()
                            bundle.putString("title", context.resources.getString(R.string.password_error))
                            enterRoomDialog.arguments = bundle
                            enterRoomDialog.show(
                                context.supportFragmentManager,"EnterRoomDialog"
                            )
                            // 重新输入密码后再次校验
                            enterRoomDialog.setPasswordCallBack { pwd ->
                                requestCheckRoomPassword(context, roomId, pwd, listener)
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.addToRequestQueue(request)
    }

    /**
     * Loads one page of stickers; the result is delivered only through EventBusUtils, never to the
     * caller.
     */
    fun requestSticker(
        context: Context?,
        page: Int
    ) {
        val api = ApiUtils.getApiUserInfo("sticker_list&page=$page")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        // On success the payload event fires and the callback returns, so the
                        // no-argument event below runs only for a null decode, a caught exception
                        // or, in the error listener, a network failure.
                        EventBusUtils.beautyStickerDownload(jsonObject.toString())
                        return@JsonObjectRequest
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                EventBusUtils.beautyStickerDownload()
            }, { EventBusUtils.beautyStickerDownload() })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )

        MySingleton.requestQueue?.add(request)
    }

    /**
     * Works like requestSticker for one page of filters, with the same payload and no-payload
     * events.
     */
    fun requestFilter(
        context: Context?,
        page: Int
    ) {
        val api = ApiUtils.getApiUserInfo("filter_list&page=$page")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        EventBusUtils.beautyFilterDownload(jsonObject.toString())
                        return@JsonObjectRequest
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                EventBusUtils.beautyFilterDownload()
            }, { EventBusUtils.beautyFilterDownload() })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )

        MySingleton.requestQueue?.add(request)
    }

    /**
     * Works like requestSticker for the full makeup list, which has no page parameter.
     */
    fun requestSystemMakeUp(
        context: Context?
    ) {
        val api = ApiUtils.getApiUserInfo("makeup_list")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        EventBusUtils.beautySystemMakeUpDownload(jsonObject.toString())
                        return@JsonObjectRequest
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                EventBusUtils.beautySystemMakeUpDownload()
            }, { EventBusUtils.beautySystemMakeUpDownload() })

        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )

        MySingleton.requestQueue?.add(request)
    }
    /**
     * Toggles the local mic flag after the server agrees. When the mic is now on, the microphone
     * volume is restored from storage before capture and audio push start; when off, capture stops.
     */
    fun requestRoomOpenTalk(context: Context?) {
        val api = ApiUtils.getApiRoomOpenTalk()
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        // If the room was left while the request was in flight, the callback stops
                        // here and the mic flag stays as it was.
                        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return@JsonObjectRequest
                        roomStateInfo.isMicOn = !roomStateInfo.isMicOn
                        EventBusUtils.updateMicStatus()

                        if (roomStateInfo.isMicOn) {
                            TrtcV2Manager.updateMicrophoneVolume(MMKVUtils.getMicrophoneVolume())
                            TrtcV2Manager.startMicrophone()

                            TrtcV2Manager.startPushAudio()
                        } else {
                            TrtcV2Manager.stopMicrophone()
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    /**
     * Loads the match-3 game address and user code, saves the code with MMKVUtils first and then
     * opens RoomMatch3Dialog with the address.
     */
    fun requestMatch3(context: AppCompatActivity?) {
        context ?: return
        val api = ApiUtils.getApiUserInfo("match3_url|match3_user_code")
        val request = JsonObjectRequest(Request.Method.GET, api, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        val url = jsonObject.getString("match3_url")
                        val match3UserCode = jsonObject.getString("match3_user_code")
                        MMKVUtils.saveMatch3Code(match3UserCode)

                        val roomMatch3Dialog = RoomMatch3Dialog()
                        val bundle = Bundle()
                        bundle.putString("url", url)
                        roomMatch3Dialog.arguments = bundle
                        roomMatch3Dialog.show(context.supportFragmentManager,"RoomMatch3Dialog")
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue?.add(request)
    }
    /**
     * Sends the heartbeat for the current room, reporting what the user is doing, and applies any
     * PK, monster or topic data that comes back.
     */
    fun requestHeart() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        var params = "&created_in=room"
        params += "&created_in_id=" + roomStateInfo.id
        params += "&created_in_action=" + roomStateInfo.roomCreateInAction
        val musicOrderGiftData = RoomMusicManager.nowMusic
        // Music is reported only while RoomMusicManager is in Start; for example song "A" by
        // singers "X" and "Y" is sent as "A-X, Y".
        if (musicOrderGiftData != null && RoomMusicManager.nowStatus == RoomMusicManager.MusicStatus.Start) {
            val artist = TextUtils.join(", ", musicOrderGiftData.music.singerSet)
            val songName = musicOrderGiftData.music.name
            params += "&created_in_music=" + "$songName-$artist"
        }

        //房间当前游戏
        if (roomStateInfo.game_data != null && !TextUtils.isEmpty(roomStateInfo.game_data.game_name))
            // The game name is sent only when game_data exists and has a non-empty name.
            params += "&created_in_game=" + roomStateInfo.game_data.game_name

        //主播直播时上报人脸追踪状态
        if (RoomManager.isAnchor() && RoomManager.isLiveRoom()) {
            // Face tracking state is reported only by the anchor of a live room.
            val isTracking = FUHelper.isTracking()
            params += "&face=$isTracking"
        }

        // 语音房 sud 游戏
        if (RoomManager.isVoiceRoom()) {
            // In voice rooms the SUD game id is always sent, as whatever value room_sud_game_id
            // holds.
            params += "&created_in_sud_game_id=" + roomStateInfo.room_sud_game_id
        }

        //地理位置
        if (LocateHelper.mProvince != null)
            params += "&province_text=" + LocateHelper.mProvince

        // 打妖游戏
        val mContext = MyApplication.getInstance().mCurrentActivity
        // The monster game counts as open when the current activity is a room screen showing a
        // RoomMonsterDialog under that tag.
        if (mContext is BaseRoomActivity) {
            val roomMonsterDialog = mContext.supportFragmentManager
                .findFragmentByTag("RoomMonsterDialog")
            if (roomMonsterDialog is RoomMonsterDialog) {
                params += "&created_in_game=monster"
            }
        }

        //麦位上
        roomStateInfo.talkUserList?.seat_list?.firstOrNull { it.uid == MMKVUtils.getUid() }?.let {
            // The first seat holding the user's uid is reported; a user who is not on a seat sends
            // no seat value.
            val seat = it.seat
            params += "&seat=$seat"
        }
        if (roomStateInfo.isPushVideo) params += "&video=1"

        // The event name and PK flags come before the room parameters; a normal PK and a ranked PK
        // each add the same created_in_event=pk.
        var api = "&name=heart_beat"

        if (RoomRankPkHelper.isPkMode()) api += "&created_in_event=pk"
        if (RoomPkHelper.isPKMode()) api += "&created_in_event=pk"
        api += params

        val apiUrl = ApiUtils.getApiUserPage(api)

        val request = JsonObjectRequest(Request.Method.GET, apiUrl, null,
            { response ->
                try {
                    val jsonData = MySingleton.decodeRealJson(AppHelper.mContext, response)
                    if (jsonData != null) {
                        // Only an explicit status of "err" is handled as an error; replies without
                        // a status still go on to the PK and monster checks.
                        if (jsonData.has("status") && jsonData.getString("status").equals("err", true)) {
                            val err_code = jsonData.getString("err_code")
                            val err_msg = jsonData.getString("err_msg")

                            // Every error message except error_req_id is toasted.
                            if (!TextUtils.equals("error_req_id", err_code))
                                toast(AppHelper.mContext, err_msg)

                            // chat_stop forces the user out: the floating window is closed if
                            // shown, the anchor ends the live and also leaves the room, others
                            // leave their seat, and then the room is left.
                            if (err_code.equals("chat_stop", true)) {
                                if (RoomHelper.showRoomFloat)
                                    FloatManager.get().close(AppHelper.mContext)

                                if (RoomManager.isAnchor())
                                    BaseRoomHelper.requestEndLive(true)
                                else
                                    BaseRoomHelper.requestDownMic()

                                RoomHelper.quiteRoom()
                            }
                        }

                        if (jsonData.has("created_at_ms")) {
                            // PK data is handled only when its timestamp is newer than the last
                            // one seen; the stored time is then updated every time, so an older or
                            // equal reply changes nothing.
                            if (jsonData.getLong("created_at_ms") > RoomHelper.mPkCreateAtTime) {
                                if (jsonData.has("pk_data")) {
                                    val pk_data = jsonData.getString("pk_data")
                                    if (!TextUtils.isEmpty(pk_data))
                                        MsgHelper.handleRoomPk(pk_data)
                                }
                            }

                            RoomHelper.mPkCreateAtTime = jsonData.getLong("created_at_ms")
                        }

                        // Monster data needs a timestamp more than 3000 ms past the last handled
                        // one, and the stored time moves only when that passes; for example with
                        // 10000 stored, 12500 is skipped and 13500 is handled and stored.
                        if (jsonData.has("created_at_ms") && jsonData.getLong("created_at_ms") - 3000 > RoomHelper.mMonsterCreateAtTime) {
                            if (jsonData.has("monster_data")) {
                                val monster_data = jsonData.getString("monster_data")
                                if (!TextUtils.isEmpty(monster_data))
                                    MsgHelper.handleRoomMonster(monster_data)
                            }

                            RoomHelper.mMonsterCreateAtTime = jsonData.getLong("created_at_ms")
                        }
                        // The topic time is passed on as a string, using optString, to
                        // MqttHelper.topicAtMs.
                        if (jsonData.has("topic_at_ms")) {
                            MqttHelper.topicAtMs(jsonData.optString("topic_at_ms"))
                        }
                    }
                } catch (e: Throwable) {
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000, // 5s
            3, // 重试次数
            1.0f // 退避乘数
        )
        MySingleton.requestQueue!!.add(request)
    }
}
