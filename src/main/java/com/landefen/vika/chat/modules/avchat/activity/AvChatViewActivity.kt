/*
 * Runs one video call screen on top of the shared AvChatViewController singleton, which holds the
 * call status that every branch here reads or writes. onCreate reads the two user ids and the
 * origin from the intent and closes at once if either id is zero. For DATING or FLOAT origins it
 * calls acceptChatStart, whose success sets the status to ESTABLISH, leaves any open room,
 * subscribes the MQTT topics, opens the audio page and starts a one-second timer. The timer calls
 * apiChatIn to report the call as live and calls apiChatEnd when reports fail. EventBus events
 * bring remote cancel, refuse and end signals, beauty-resource requests, and gift and prize
 * messages for RoomGiftsManager; onDestroy undoes the subscriptions and the timer.
 */
package com.landefen.vika.chat.modules.avchat.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.navigation.Navigation

import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.AvStatus
import com.landefen.utils.middleware.AvType
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.avchat.AVChatSoundPlayer
import com.landefen.vika.chat.modules.avchat.avchatfloat.FloatAvChatManager
import com.landefen.vika.chat.modules.avchat.fragment.AVChatGiftPickerDialogFragment
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewManager
import com.landefen.vika.chat.modules.avchat.model.Msg
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.AwardChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.ChatEntityFactory
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.chatroom.widget.RoomCommonAwardView
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftContainerView
import com.landefen.vika.chat.modules.chatroom.widget.RoomDoodleGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandBigView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLuxuryGiftView
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.chat.modules.room.floating.FloatManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.Log
import com.landefen.vika.databinding.ActivityAvChatViewBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Per-call state lives in this activity: the two ids, the timer counters, the MQTT topic list and
 * the lazily inflated gift views.
 */
class AvChatViewActivity : BaseActivity() {
    private val TAG = javaClass.simpleName
    private lateinit var binding: ActivityAvChatViewBinding
    /**
     * One dialog instance is created on first use and reused by every showGiftDialog call.
     */
    private val giftDialog by lazy {
        AVChatGiftPickerDialogFragment()
    }

    //岛屿大礼物，豪华礼物，涂鸦礼物，普通奖励
    private var mRoomIslandBigView: RoomIslandBigView? = null
    private var mRoomLuxuryGiftView: RoomLuxuryGiftView? = null
    private var mRoomDoodleGiftView: RoomDoodleGiftView? = null
    private var mRoomCommonAwardView: RoomCommonAwardView? = null

    /**
     * Holds the topics taken from the chat-start response, so onDestroy can unsubscribe exactly
     * the list that was subscribed.
     */
    private val topicList by lazy {
        arrayListOf<String>()
    }

    /**
     * Read from the "to_uid" extra; a zero value makes onCreate close the screen.
     */
    var toUid: Long = 0            // 接听电话用 通话方id 非队友情况下，永远不会为0
        private set
    /**
     * Read from the "host_uid" extra; comparing it with MMKVUtils.uid tells whether the local user
     * placed the call, which changes the answer parameter and the end flow.
     */
    var hostUid: Long = 0          // 非队友情况下，为主叫uid
        private set
    private var timer: Timer? = null
    /**
     * Read from the "created_from" extra; only DATING and FLOAT make init accept the call
     * automatically.
     */
    var createFrom: AvType? = null
        private set
    /**
     * The other party's id. Example: hostUid 100 and toUid 200 give 200 when the local uid is 100,
     * and 100 when the local uid is 200.
     */
    val toUserUid: Long get() = if (hostUid == MMKVUtils.uid) toUid else hostUid
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAvChatViewBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Turns off the BaseActivity swipe-back gesture for this screen.
        setSwipeBackEnable(false)

        //注册EventBusUtils
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        forbiddenScreenCapture()  //禁止截屏

        keepScreenOn()
        //初始化 Extra
        intent?.run {
            toUid = getLongExtra("to_uid", 0)
            hostUid = getLongExtra("host_uid", 0)
            createFrom = (getSerializableExtra("created_from") as? AvType)
        }

        // Without both ids no request, timer or subscription is started.
        if (toUid == 0L || hostUid == 0L) {
            finishAfterTransition()
            return
        }
        init()


    }

    private fun init() {
        // Other origins send no start request from here; the arguments are the caller's id, type
        // "video" and answer "1".
        if (createFrom == AvType.DATING || createFrom == AvType.FLOAT) {
            acceptChatStart(hostUid, "video", "1")
        }

    }

    /**
     * While ringing (COMING), back refuses the call and closes the screen; once established it
     * sends the task to the background and shows the floating call window. In any other state back
     * does nothing, because super is not called.
     */
    override fun onBackPressed() {
        if (AvChatViewController.get().nowAvStatus == AvStatus.COMING) {
            AvChatViewController.get().refuseCalling(
                getChatType(),
                hostUid,
                "default"
            )
            AvChatViewController.get().refuseEnd("refuse")
            finishAfterTransition()
        } else if (AvChatViewController.get().isEstablish) {
            moveTaskToBack(true)
            FloatAvChatManager.get().showByData()
        }

    }

    /**
     * Leaving the screen while the call is still ringing counts as a refusal; an established call
     * keeps running in the background.
     */
    override fun onStop() {
        super.onStop()
        if (AvChatViewController.get().nowAvStatus == AvStatus.COMING) {
            AvChatViewController.get().refuseCalling(
                getChatType(),
                hostUid,
                "default"
            )
            AvChatViewController.get().refuseEnd("refuse")
            finishAfterTransition()
        }
    }

    /**
     * Gifts from the dialog are aimed at toUserUid, the other party, whatever the call direction.
     */
    fun showGiftDialog(nickname: String, avatar: String) {
        giftDialog.show(this, supportFragmentManager, "", toUserUid, nickname, avatar)
    }


    /**
     * Gets every EventBus post on the main thread. Only map payloads with a "type" key are
     * handled; a failed cast or a parse error inside a branch is swallowed by the catch, so a
     * malformed event is dropped without notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: Any?) {
        data ?: return
        try {
            data as HashMap<String, *>?
            when (data?.get("type")) {
                //挂断：Android对方取消   接听：Android对方拒绝
                "chat_cancel" -> {
                    // A cancel only counts when the message uid is the caller's; it ends the call
                    // with refuseEnd, not endAVChat.
                    JSON.parseObject(
                        data["jsonObject"].toString(),
                        Msg::class.java
                    ).let {
                        if (it.uid.toLong() == hostUid) {
                            Toast.makeText(
                                this@AvChatViewActivity,
                                "对方取消了通话",
                                Toast.LENGTH_SHORT
                            ).show()
                            AvChatViewController.get().refuseEnd("onNewMessageByChatCancel")
                        }
                    }

                }
                "chat_refuse" -> {
                    // The Msg data field is itself a JSON string; its "text" is shown only when
                    // non-empty, and the call is ended either way once the uid matches the caller.
                    JSON.parseObject(data["jsonObject"].toString(), Msg::class.java).apply {
                        if (uid.toLong() == hostUid) {
                            JSON.parseObject(this.data).getString("text").let { text ->
                                if (!TextUtils.isEmpty(text)) {
                                    Toast.makeText(
                                        this@AvChatViewActivity,
                                        text,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            AvChatViewController.get().endAVChat("onNewMessageByChatRefuse")
                        }
                    }
                }
                "chat_end" -> {
                    //收到对方结束通话的消息
                    AvChatViewController.get().endAVChat("onNewMessageByChatEnd")
                    // Unlike cancel and refuse, the end message is not checked against any uid.
                    Toast.makeText(
                        this@AvChatViewActivity,
                        "对方结束了通话",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                "finish_avchat_activity" -> {
                    finish()
                }

                "beauty_sticker_request" -> {
                    // The page falls back to 1 when the key is missing or not an Int; the filter
                    // branch does the same.
                    val page = data["page"] as? Int ?: 1
                    initSticker(page)
                }
                "beauty_system_makeup_request" -> {
                    initSystemMakeUp()
                }
                "beauty_filter_request" -> {
                    val page = data["page"] as? Int ?: 1
                    initFilter(page)
                }
                "custom_prize" -> {
                    // A prize may first mark the bag red dot, then goes through the same gift
                    // pipeline; payloads that are not JSONObject are ignored.
                    val giftJson = data["jsonObject"]
                    if (giftJson is JSONObject) {
                        refreshBagNotice(giftJson)
                        mqttMsg(giftJson)
                    }
                }
                "gift_log" -> {
                    val giftJson = data["jsonObject"]
                    if (giftJson is JSONObject) {
                        mqttMsg(giftJson)
                    }
                }
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Set to 1 by the first successful apiChatIn sent with new="1"; the timer then switches from
     * the startup phase to the heartbeat phase.
     */
    private var first = 0 // 0为未接受 1为接受
    /**
     * Ticks since the last reset; the timer resets it on each heartbeat and apiChatIn resets it
     * when the call is first accepted.
     */
    private var second = 0L // 计数
    /**
     * Network errors since the last decoded apiChatIn response; the timer ends the call once this
     * passes 3.
     */
    private var errorCheck = 0 // 记录联网失败次数
    /**
     * The task runs at once and then every 1000 ms on the timer thread. Phase 0: ticks 1 to 3 each
     * send apiChatIn with new="1", and tick 4 ends the call if none succeeded. Phase 1: second
     * climbs 1, 2, 3; at 3 it resets and a heartbeat is sent, so one report goes out every 3 s.
     * Four failed reports in a row push errorCheck to 4, and the next due tick calls apiChatEnd
     * instead.
     */
    private fun callStart() {
        first = 0
        second = 0
        errorCheck = 0
        // Cancels any earlier timer so a second callStart never leaves two tasks counting the same
        // fields.
        stopTimer()
        timer = Timer("Timer-AVChat")
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Any status other than ESTABLISH ends the call and skips the counting for this
                // tick.
                if (AvChatViewController.get().nowAvStatus != AvStatus.ESTABLISH) {
                    AvChatViewController.get().endAVChat("TimerTask nowAvStatus != AvStatus.ESTABLISH")
                    return
                }
                second++
                Log.d(
                    TAG,
                    "timerTask: second: $second"
                )
                if (first == 0) {
                    // 1、await ：3s
                    if (second <= 3) {
                        apiChatIn(getChatType(), "1")
                    } else {
                        // 3s 未接通话。直接强制退出
                        apiChatEnd(getChatType(), "网络状况不佳，已断开!!!")
                    }
                } else if (first == 1) {
                    // Ticks 1 and 2 of each cycle only count; the network is touched on the third.
                    if (second >= 3) {
                        if (errorCheck <= 3) {//联网失败请求次数 小于等于3
                            second = 0
                            apiChatIn(getChatType(), null)
                        } else {
                            apiChatEnd(getChatType(), "网络状况不佳，已断开!!!")
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * Timer.cancel can be called more than once, so onDestroy and the error paths may both call
     * this.
     */
    private fun stopTimer() {
        timer?.cancel()
    }

    // 通话中定时上报
    private fun apiChatIn(type: String, new: String?) {
        // Example for the callee with toUserUid 200 and new "1":
        // "&type=video&to_uid=200&new=1&answer=1&t=<millis>"; the caller sends no answer. The
        // timestamp makes each URL distinct.
        var answer: String? = if (hostUid != MMKVUtils.uid) "1" else null
        var msgKey = if (type.isNotEmpty()) "&type=$type" else ""
        if (toUserUid != 0L)
            msgKey += "&to_uid=$toUserUid"
        if (new.isNullOrEmpty() != true) {
            msgKey += "&new=$new"
        }
        if (answer.isNullOrEmpty() != true) {
            msgKey += "&answer=$answer"
        }
        msgKey += "&t=${System.currentTimeMillis()}"
        val apiMsgChatIn = ApiUtils.getApiMsgChatIn(msgKey)
        val request = JsonObjectRequest(
            apiMsgChatIn,
            null,
            { response ->
                try {
                    // Any decoded reply to a startup report (new set) marks the call as accepted,
                    // whatever its status. For heartbeats, a status other than "ok" stops the
                    // timer and ends the call with err_msg as the toast text.
                    val json =
                        MySingleton.decodeRealJson(
                            this@AvChatViewActivity,
                            response
                        )
                    json?.let {
                        run {
                            if (!new.isNullOrEmpty()) {
                                first = 1
                                second = 0
                            } else if (!TextUtils.equals(
                                    json.getString("status"),
                                    "ok"
                                )
                            ) {
                                stopTimer()
                                val message =
                                    if (json.has("err_msg")) json.optString("err_msg") else null
                                apiChatEnd(type, message)

                                // An err_code of "no_bean" also opens the recharge screen, tagged
                                // as coming from video chat.
                                if (json.has("err_code") && TextUtils.equals(
                                        json.optString("err_code"),
                                        "no_bean"
                                    )
                                ) {
                                    val intent = Intent(
                                        this@AvChatViewActivity,
                                        RechargeActivity::class.java
                                    )
                                    intent.putExtra("from", "video_chat")
                                    startActivity(intent)
                                }
                            }
                        }
                        // Any decoded reply, even one with a failing status, clears the error
                        // count the timer checks.
                        errorCheck = 0
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                Log.w(TAG, "apiChatIn : onErrorResponse: ")
                // Only network errors add to errorCheck; a reply that fails to decode leaves it
                // unchanged.
                errorCheck++
                it.printStackTrace()
            })
        // Chat start and end use the same 5000 and 0 arguments; the beauty, video and favourite
        // requests pass 3 as the second value.
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 0, 1f
        )
        MySingleton.addToRequestQueue(request)
    }

    // 接听通话
    fun acceptChatStart(toUid: Long, type: String? = "video", answer: String? = null) {
        var msgKey = if (type.isNullOrEmpty() != true) "&type=$type" else ""
        if (toUid != 0L)
            msgKey += "&to_uid=$toUid"
        if (answer.isNullOrEmpty() != true) {
            msgKey += "&answer=$answer"
        }
        val apiMsgChatStart = ApiUtils.getApiMsgChatStart(msgKey)
        val request = JsonObjectRequest(apiMsgChatStart, null, { response ->
            try {
                val jsonObject =
                    MySingleton.decodeJson(
                        AppHelper.mContext,
                        response
                    )
                jsonObject?.let {
                    if (AvChatViewController.get().nowAvStatus == AvStatus.COMING ||
                        AvChatViewController.get().nowAvStatus == AvStatus.ACCEPT ||
                        AvChatViewController.get().nowAvStatus == AvStatus.WATING
                    ) {
                        // ESTABLISH must be set before onCallEstablish starts the timer; its first
                        // tick runs at once and would end a call in any other status.
                        AvChatViewController.get().nowAvStatus = AvStatus.ESTABLISH
                        //去掉timeout延迟任务
                        AvChatViewController.get().removeAllJob()
                        onCallEstablish(jsonObject)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AvChatViewController.get()
                    .endAVChat("acceptChatStart error:${e.printStackTrace()}")
            }
        }, {
            //当前 状态不正确 mAvChatStatus
            AvChatViewController.get().endAVChat("当前状态不正确 mAvChatStatus:")
            it.printStackTrace()
        }

        )
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 0, 1f
        )
        MySingleton.addToRequestQueue(request)
    }

    // 结束通话
    fun apiChatEnd(type: String?, tips: String?) {
        var answer: String? = if (hostUid == MMKVUtils.uid) null else "1"
        if (hostUid == MMKVUtils.uid) {
            AvChatViewController.get().chatEnd()
            answer = null
        }
        var msgKey = if (type.isNullOrEmpty() != true) "&type=$type" else ""
        if (toUserUid != 0L)
            msgKey += "&to_uid=$toUserUid"
        if (answer.isNullOrEmpty() != true) {
            msgKey += "&answer=$answer"
        }
        msgKey += "&t=${System.currentTimeMillis()}"
        val apiMsgChatEnd = ApiUtils.getApiMsgChatEnd(msgKey)
        val request = JsonObjectRequest(apiMsgChatEnd, null, { response ->
            try {
                val json =
                    MySingleton.decodeJson(
                        AppHelper.mContext,
                        response
                    )
                json?.let {
                    AvChatViewController.get().endAVChat("apiChatEnd $tips")
                    if (!TextUtils.isEmpty(tips)) {
                        Toast.makeText(this, tips, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(this, "通话结束", Toast.LENGTH_SHORT)
                            .show()
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            Log.w(TAG, "apiChatEnd : onErrorResponse: ")
            AvChatViewController.get()
                .endAVChat("apiChatEnd $tips onErrorResponse volleyError.toString(): $it")
            if (!TextUtils.isEmpty(tips)) {
                Toast.makeText(this, tips, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "通话结束", Toast.LENGTH_SHORT).show()
            }
            it.printStackTrace()
        })
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 0, 1f
        )
        MySingleton.addToRequestQueue(request)

    }

    /**
     * Stops the ringtone, leaves any open room (closing its floating window first), resets the
     * call's gift state with the caller's id, and clears old gifts. Subscribing and opening the
     * audio page need a non-null response, but the timer starts either way.
     */
    private fun onCallEstablish(jsonObject: JSONObject?) {
        AVChatSoundPlayer.instance().stop()
        if (RoomManager.getRoomStateInfo() != null) {
            if (RoomHelper.showRoomFloat) {
                FloatManager.get().close(AppHelper.mContext)
            }
            RoomHelper.quiteRoom()
        }
        AvChatViewManager.init(hostUid)
        RoomGiftsManager.clear()

        if (jsonObject != null) {
            //开启订阅
            subscribe(jsonObject)
            Navigation.findNavController(this, R.id.nav_host_fragment)
                .navigate(R.id.action_call_to_audio)
        }
        //开启定时器
        callStart()
    }

    /**
     * The decoded reply is discarded and network errors are ignored, so the caller gets no result
     * from this request.
     */
    fun startVideo() {
        val msgKey = "&to_uid=$toUserUid"
        val apiMsgStartVideo = ApiUtils.getApiMsgStartVideo(msgKey)
        val request = JsonObjectRequest(apiMsgStartVideo, null, { response ->
            try {
                MySingleton.decodeJson(this@AvChatViewActivity, response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {

        })
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 3, 1f
        )
        MySingleton.requestQueue?.add(request)
    }

    /**
     * The callback l and the success toast run only when the reply decodes to a non-null object.
     */
    fun inviteVideo(l: () -> Unit) {
        val msgKey = "&to_uid=$toUserUid"
        val apiMsgInviteVideo = ApiUtils.getApiMsgInviteVideo(msgKey)
        val request = JsonObjectRequest(apiMsgInviteVideo, null, { response ->
            try {
                val json = MySingleton.decodeJson(this@AvChatViewActivity, response)
                json ?: return@JsonObjectRequest
                com.landefen.utils.ext.toast("视频请求发送成功！")
                l()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {

        })
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 3, 1f
        )
        MySingleton.requestQueue?.add(request)
    }

    /**
     * The list is cleared only after "dating_chat_topic" is read, so a missing key leaves the
     * previous topics in place and subscribes nothing new.
     */
    private fun subscribe(jsonObject: JSONObject) {
        try {
            val jsonArray = jsonObject.getJSONArray("dating_chat_topic")
            val arrayList =
                JSON.parseArray(jsonArray.toString(), String::class.java)
            topicList.clear()
            topicList.addAll(arrayList)
            MqttHelper.addSubscriptions(topicList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Skips the MQTT call when no topics were ever subscribed.
     */
    private fun unSubscribe() {
        if (topicList.isNotEmpty()) {
            MqttHelper.unSubscribe(topicList)
        }
    }

    /**
     * Only messages whose room_id is the local uid or the other party's uid pass; the factory
     * turns them into chat entities, and null results are dropped.
     */
    private fun mqttMsg(data: JSONObject) {
        try {
            val type = data.optString("type")
            val roomId = data.optString("room_id")

            //只处理与自己或通话对方相关的消息
            if (TextUtils.equals(
                    roomId,
                    MMKVUtils.uid.toString()
                ) || TextUtils.equals(roomId, toUserUid.toString())
            ) {
                val chatEntity =
                    ChatEntityFactory.createChatEntity(type, roomId, data.toString())
                chatEntity ?: return
                when (type) {
                    "gift_log" -> {
                        // For "gift_log" the factory result is cast to GiftChatEntity; a different
                        // type throws and is caught below. Entities that only update the flower
                        // count are not added.
                        val giftModel = (chatEntity as GiftChatEntity).giftModel
                        if (giftModel != null) {
                            if ((chatEntity as GiftChatEntity).isOnlyUpdateFlower) {
                                return
                            }
                            RoomGiftsManager.addGiftInfo(giftModel)
                        }
                    }
                    "custom_prize" -> {
                        // An award is kept only when it carries a room id, which is set on
                        // RoomGiftsManager before the award is added.
                        if (chatEntity is AwardChatEntity) {
                            val awardModel = chatEntity.awardModel
                            awardModel?.data?.room?.room_id?.let {
                                RoomGiftsManager.setRoomId(it)
                                RoomGiftsManager.addAwardInfo(awardModel)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 自己获得奖励且需要背包提示时，标记背包红点
     */
    private fun refreshBagNotice(data: JSONObject) {
        try {
            if (data.has("data")) {
                val dataObject = data.getJSONObject("data")
                if (dataObject.has("user") && dataObject.has("effect")) {
                    val userObject = dataObject.getJSONObject("user")
                    val effectObject = dataObject.getJSONObject("effect")
                    if (userObject.has("uid")
                        && userObject.getLong("uid") == MMKVUtils.uid
                        && effectObject.has("bag_notice")
                    ) {
                        if (
                            TextUtils.equals(
                                effectObject.getString("bag_notice"),
                                "1"
                            )
                        ) {
                            MMKVUtils.saveBagRed(true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化贴纸
     */
    private fun initSticker(page: Int) {
        // The page number is sent with the sticker_list key to the user-info endpoint.
        val msgKey = "sticker_list&page=$page"
        val apiUserInfo = ApiUtils.getApiUserInfo(msgKey)
        // A decoded reply posts its JSON string; a null decode, a thrown exception or a network
        // error posts the no-argument event instead, so listeners always get a result.
        val request = JsonObjectRequest(apiUserInfo, null, { response ->
            try {
                val json = MySingleton.decodeJson(this, response)
                if (json != null) {
                    EventBusUtils.beautyStickerDownload(json.toString())
                    return@JsonObjectRequest
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //发送出错事件
            EventBusUtils.beautyStickerDownload()

        }, {
            //发送出错事件
            EventBusUtils.beautyStickerDownload()
        })
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 3, 1f
        )
        MySingleton.requestQueue?.add(request)
    }

    /**
     * 初始化滤镜
     */
    private fun initFilter(page: Int) {
        // Same flow as initSticker: success posts the JSON string, and every failure posts the
        // no-argument event.
        val msgKey = "filter_list&page=$page"
        val apiUserInfo = ApiUtils.getApiUserInfo(msgKey)
        val request = JsonObjectRequest(apiUserInfo, null, { response ->
            try {
                val json = MySingleton.decodeJson(this, response)
                if (json != null) {
                    //发送成功事件
                    EventBusUtils.beautyFilterDownload(json.toString())
                    return@JsonObjectRequest
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //发送出错事件
            EventBusUtils.beautyFilterDownload()

        }, {
            //发送出错事件
            EventBusUtils.beautyFilterDownload()
        })
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 3, 1f
        )
        MySingleton.requestQueue?.add(request)
    }

    /**
     * 初始系统妆容
     */
    private fun initSystemMakeUp() {
        // Same flow as initSticker, but makeup_list takes no page.
        val apiUserInfo = ApiUtils.getApiUserInfo("makeup_list")
        val request = JsonObjectRequest(apiUserInfo, null, { response ->
            try {
                val json = MySingleton.decodeJson(this, response)
                if (json != null) {
                    //发送成功事件
                    EventBusUtils.beautySystemMakeUpDownload(json.toString())
                    return@JsonObjectRequest
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //发送出错事件
            EventBusUtils.beautySystemMakeUpDownload()

        }, {
            //发送出错事件
            EventBusUtils.beautySystemMakeUpDownload()
        })
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 3, 1f
        )
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Sends created_in=video_chat with the other party's id; the toast and the callback l run only
     * when the reply decodes to non-null.
     */
    fun fav(l: () -> Unit) {
        val msgKey = "&to_uid=$toUserUid&created_in=video_chat"
        val apiUserFavCreate = ApiUtils.getApiUserFavCreate(msgKey)
        val request = JsonObjectRequest(apiUserFavCreate, null, { response ->
            try {
                val json = MySingleton.decodeJson(this@AvChatViewActivity, response)
                json ?: return@JsonObjectRequest
                this@AvChatViewActivity.toast(resources.getString(R.string.toast_fav_success))
                l()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {

        })
        request.retryPolicy = DefaultRetryPolicy(
            5 * 1000, 3, 1f
        )
        MySingleton.requestQueue?.add(request)
    }

    /**
     * 房间岛屿大礼物view
     */
    fun getRoomIslandBigView(): RoomIslandBigView? {
        try {
            if (mRoomIslandBigView == null) {
                mRoomIslandBigView = binding.islandBigView.inflate() as RoomIslandBigView
            }
            return mRoomIslandBigView
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    /**
     * 房间豪华礼物view
     */
    fun getRoomLuxuryGiftView(): RoomLuxuryGiftView? {
        try {
            if (mRoomLuxuryGiftView == null) {
                mRoomLuxuryGiftView = binding.luxuryGiftView.inflate() as RoomLuxuryGiftView
            }
            return mRoomLuxuryGiftView
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    /**
     * 房间涂鸦礼物view
     */
    fun getRoomDoodleGiftView(): RoomDoodleGiftView? {
        try {
            if (mRoomDoodleGiftView == null) {
                mRoomDoodleGiftView = binding.doodleGiftView.inflate() as RoomDoodleGiftView
            }
            return mRoomDoodleGiftView
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    /**
     * 房间普通奖励view
     */
    fun getRoomCommonAwardView(): RoomCommonAwardView? {
        try {
            if (mRoomCommonAwardView == null) {
                mRoomCommonAwardView = binding.commonAwardView.inflate() as RoomCommonAwardView
            }
            return mRoomCommonAwardView
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    /**
     * 房间连续礼物view
     */
    fun getRoomContinueGiftContainerView(): RoomContinueGiftContainerView {
        return binding.continueGiftContainer
    }


    /**
     * Unregistering first stops events from arriving while the call is torn down. A call that
     * never started or is still ringing ends as a refusal; any other status ends through
     * endAVChat.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            //注销EventBus
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        unSubscribe()
        stopTimer()
        if (AvChatViewController.get().nowAvStatus === AvStatus.EMPTY || AvChatViewController.get().nowAvStatus === AvStatus.COMING) {
            AvChatViewController.get().refuseEnd()
        } else {
            AvChatViewController.get().endAVChat()
        }
    }

    /**
     * Every request in this screen sends "video" as the chat type.
     */
    private fun getChatType(): String {
        return "video"
    }
}
