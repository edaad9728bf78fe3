/*
 * Keeps one MQTT connection to a chat broker whose address, credentials and starting topics come
 * from an HTTP request, and routes the messages that arrive on it. getChatServer tears down the
 * old client and fetches server data with Volley. mqttConnect then builds a new client and hands
 * the server's topics to subscribe(list), which calls startConnect because the new client is not
 * yet connected. After each connect, subscribe() unsubscribes and resubscribes the whole
 * topicFilters set. messageArrived decodes each payload and drops repeats by msg_id. Room and
 * dating payloads are posted to a main-looper Handler, which checks that the topic is still wanted
 * before dispatching. Failure paths call reTry, which keeps at most one delayed getChatServer
 * pending on that Handler.
 */
package com.landefen.vika.chat.thridparty.LMQ

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.ext.log
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.ChatServerData
import com.landefen.vika.chat.model.TopicAtMs
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.Helper.MsgHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.Log
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.json.JSONTokener
import java.util.Arrays
import java.util.LinkedList
import kotlin.math.abs

object MqttHelper {

    /**
     * Replaced by every mqttConnect and stays null until the first server fetch succeeds. reset
     * and close close the client but keep this reference, so mqttConnect can still read the old
     * serverURI to choose the next server.
     */
    private var mqttAndroidClient: MqttAndroidClient? = null//mqtt 客户端
    /**
     * Built in mqttConnect and reused by every startConnect, so a reconnect after connectionLost
     * uses the same server and credentials.
     */
    private var connOpts: MqttConnectOptions? = null//mqtt 配置
    private const val TAG = "MqttHelper"//log 标签
    /**
     * Set before connect is called and cleared by either connect listener, a thrown exception,
     * connectionLost or reset. While it is true, startConnect returns at once, so only one connect
     * attempt runs at a time.
     */
    internal var isStartConnect = false//判断是否正在连接中

    /**
     * Holds the topics from the latest server response. unSubscribe filters these out, so they
     * stay subscribed until the next reset or close.
     */
    private val needTopicFilters = ArrayList<String>() //需要订阅的频道
    /**
     * The set of topics the app wants. subscribe() resubscribes all of it after each connect, and
     * MqttHandler drops messages whose topic no longer matches an entry. reset keeps its contents,
     * while initChatServer and close empty it.
     */
    private val topicFilters = HashSet<String>() //所有的订阅的频道

    /**
     * Message codes for MqttHandler. reTry only sends MESSAGE_WHAT_RETRY, and only when none is
     * already queued.
     */
    private const val MESSAGE_WHAT_RETRY = 100//处理 重试重连的消息 what
    private const val MESSAGE_WHAT_ROOM_MSG = 101//处理 房间内消息的消息 what
    private const val MESSAGE_WHAT_USER_MSG = 102//处理 单聊消息的消息 what
    private const val MESSAGE_WHAT_DATING_MSG = 103//处理交友频道消息 what

    private var reTryCount = 0 //重试重联次数

    /**
     * Bound to the main looper, so the delayed getChatServer and the dispatch of room and dating
     * messages run on the main thread.
     */
    private val handler: MqttHandler = MqttHandler(Looper.getMainLooper()) //主线程 分发mqtt的消息

    /**
     * FIFO of up to 1000 recent room msg_id values, filled by isRepeatMsg. Because it is separate
     * from the user list, the same id on a room topic and on a user topic is not treated as a
     * repeat.
     */
    private val mTempRoomHasMsgIdList = LinkedList<String>()//临时存 房间/用户 收发过的消息 List 用于 去重 重复的消息
    /**
     * Shared by the user and dating branches of messageArrived, so an id seen on one of them
     * counts as a repeat on the other.
     */
    private val mTempUserHasMsgIdList = LinkedList<String>() //临时存 房间/用户 收发过的消息 List 用于 去重 重复的消息

    /**
     * Maps each topic to the last created_at_ms string seen on it, or to the server's at_ms when
     * the topic was not known yet. topicAtMs compares these values against server times to decide
     * whether to resubscribe.
     */
    private val topicAtMsList = HashMap<String, String>() //客户端当前的时间

    /**
     * Checks subscription again when a message is handled, not when it arrives, because
     * unSubscribe may have removed the topic while the message waited in the queue.
     */
    class MqttHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MESSAGE_WHAT_RETRY -> { // 获取tcp 重连
                    getChatServer()
                }
                MESSAGE_WHAT_ROOM_MSG -> {
                    val data = msg.data
                    val topic = data.getString("topic", "")
                    val roomMsg = data.getString("data", "")
                    // Matching is by substring in either direction, not by MQTT wildcard rules.
                    // For example, the filter "a/room/1" matches the topic "a/room/12" because the
                    // topic contains the filter.
                    val contain = topicFilters.any {
                        it.contains(topic) || topic.contains(it)
                    }
                    if (contain) { //判断自已是否还在订阅中
                        handleCustomMsg(topic, roomMsg)
                    } else {
                        try {
                            Log.e(TAG, "unsubscribe topic: $topic")
                            // For an unwanted topic, drops its timestamp and unsubscribes at the
                            // broker so that topic stops delivering. If the client is null, the
                            // return leaves handleMessage. An exception schedules a full refetch.
                            if (topic.isNotEmpty()) { //取消订阅频道
                                mqttAndroidClient ?: return
                                topicAtMsList.remove(topic)
                                mqttAndroidClient!!.unsubscribe(topic)
                                Log.e(TAG, "unsubscribe topic: end")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            reTry()
                        }

                    }
                }
                MESSAGE_WHAT_USER_MSG -> { // 单聊消息 通知 (用户/公频 频道消息 MESSAGE_WHAT_USER_MSG = 102)
                    val jsonString = msg.data.getString("data", "")
                    NIMManger.parseObject(jsonString)
                }
                MESSAGE_WHAT_DATING_MSG -> {
                    val data = msg.data
                    val topic = data.getString("topic", "")
                    val roomMsg = data.getString("data", "")
                    val contain = topicFilters.any {
                        it.contains(topic) || topic.contains(it)
                    }
                    if (contain) {
                        // Dating payloads pass to the event bus unparsed, with no isValidMsg
                        // check.
                        EventBusUtils.mqttMsg(roomMsg)
                    } else {
                        try {
                            Log.d(TAG, "unsubscribe topic: $topic")
                            if (topic.isNotEmpty()) {
                                mqttAndroidClient ?: return
                                topicAtMsList.remove(topic)
                                mqttAndroidClient!!.unsubscribe(topic)
                                Log.d(TAG, "unsubscribe topic: end")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            reTry()
                        }
                    }
                }
            }
        }
    }

    /**
     * Set on each new client in mqttConnect. Its callbacks touch the same fields as MqttHandler.
     */
    private val mqttCallback = object : MqttCallback {
        override fun connectionLost(throwable: Throwable?) {//mqtt 链接断开回调
            Log.e(TAG, "connectionLost: begin")
            showLogMsg("mqtt connectionLost")
            // Clears the flag first so startConnect is not blocked by the failed connection.
            // Because automatic reconnect is off in connOpts, this is the only reconnect path
            // after a drop.
            isStartConnect = false
            startConnect()
            Log.e(TAG, "connectionLost: end")
        }

        @Throws(Exception::class)
        override fun messageArrived(topic: String?, mqttMessage: MqttMessage?) {//mqtt 收消息回调
            // runCatching catches exceptions from decoding and dispatch, so a bad payload is
            // dropped and nothing is thrown back to Paho. The returns for null values leave
            // messageArrived.
            kotlin.runCatching {
                mqttMessage ?: return
                topic ?: return
                // The raw payload bytes are turned into a string here, before any JSON parsing.
                val message = EncryptionHelper.decodeMqttApi(mqttMessage.payload)
                "MQTT:$message".log()
                // The timestamp is recorded before the repeat check, so a repeated message still
                // updates topicAtMsList.
                topicAtMsListPut(topic, message)

                // Branches are tried in order by substring, so a topic containing both "room" and
                // "user" only takes the room branch. A topic containing none of the three words is
                // dropped.
                when {
                    topic.contains("room") -> {
                        // A room message is posted only if its msg_id is new and isValidMsg lets
                        // the current user see it. Topic and payload travel to the handler in a
                        // Bundle.
                        if (!isRepeatMsg(mTempRoomHasMsgIdList, message) && isValidMsg(message)) {
                            val msg = handler.obtainMessage(MESSAGE_WHAT_ROOM_MSG)
                            val bundle = Bundle()
                            bundle.putString("topic", topic)
                            bundle.putString("data", message)
                            msg.data = bundle
                            handler.sendMessage(msg)
                        }
                    }
                    topic.contains("user") -> {
                        if (!isRepeatMsg(mTempUserHasMsgIdList, message)) {
                            // User messages skip the handler and are parsed right away on the
                            // callback's thread.
                            NIMManger.parseObject(message)
                        }
                    }
                    topic.contains("dating") -> {
                        if (!isRepeatMsg(mTempUserHasMsgIdList, message)) {
                            val msg = handler.obtainMessage(MESSAGE_WHAT_DATING_MSG)
                            val bundle = Bundle()
                            bundle.putString("topic", topic)
                            bundle.putString("data", message)
                            msg.data = bundle
                            handler.sendMessage(msg)
                        }
                    }
                }
            }
        }

        override fun deliveryComplete(iMqttDeliveryToken: IMqttDeliveryToken?) {
            Log.e(TAG, "deliveryComplete: ${iMqttDeliveryToken?.messageId}")
        }
    }

    /**
     * Schedules a server refetch after 3 s. That refetch resets the client, and mqttConnect then
     * moves on to the next server in the list.
     */
    internal fun reTry() {
        reTry(3 * 1000)
        Log.e(TAG, "reTry")
    }

    /**
     * If a retry is already queued, this call does nothing, even with a different delay. So the
     * first delay scheduled wins, for example 3 s over a later 5 s.
     */
    private fun reTry(delayMillis: Int) {
        if (!handler.hasMessages(MESSAGE_WHAT_RETRY)) {
            handler.sendEmptyMessageDelayed(MESSAGE_WHAT_RETRY, delayMillis.toLong())
        }
    }

    /**
     * Empties topicFilters first, so after the reconnect only the server's topics and any topics
     * subscribed later are active. Calling getChatServer directly keeps the existing topics.
     */
    fun initChatServer() {
        topicFilters.clear()
        getChatServer()
    }

    private var isGetChatServer = false
    fun getChatServer() {
        // The flag stays true until the response or error callback runs. A null jObject (an error
        // reply, already shown) also resets it, so a later call asks again.
        if (isGetChatServer) {
            Log.e(TAG, "isGetChatServer return: ")
            return
        }

        isGetChatServer = true //防止连续调用
        // reset closes the current client and stops MqttService before the request is sent, so
        // there is no live connection while it is in flight. The kept topicFilters are
        // resubscribed once connected.
        reset() //获取tcp发起前 先重置下 发起连接
        val url = ApiUtils.getApiUserInfo("chat_server_data")
        showLogMsg("getChatServer start:")
        Log.e(TAG, "getChatServer url: ")

        val mStringRequest = JsonObjectRequest(url, null, { response ->
            try {
                val jObject = MySingleton.decodeJson(AppHelper.mContext, response)
                Log.e(TAG, "getChatServer status: ${jObject?.optString("status")}")
                if (jObject != null) {
                    // The retry path needs all three of these: a status, a value other than "ok",
                    // and an err_code. A reply like {"status":"fail"} with no err_code falls to
                    // the else branch, where the missing chat_server_data key throws and the catch
                    // block schedules a retry after 5 s.
                    if (jObject.has("status") && jObject.getString("status") != "ok" && jObject.has("err_code")) {
                        isGetChatServer = false
                        reTry()
                    } else {
                        val chatServerData =
                            JSON.parseObject(jObject.getString("chat_server_data"), ChatServerData::class.java)
                        // iv and random are saved through MMKVUtils before any connection is made.
                        MMKVUtils.saveCipher(chatServerData.iv, chatServerData.random)
                        showLogMsg("getChatServer : $chatServerData")
                        // The flag is cleared before mqttConnect, so a call from inside the
                        // connect path can start a new fetch. An exception from mqttConnect, such
                        // as an empty server list, lands in the catch below.
                        isGetChatServer = false
                        reTryCount = 0
                        mqttConnect(chatServerData) //获取到tcp后开始连接
                    }
                } else {
                    isGetChatServer = false
                }

            } catch (e: Exception) {
                Log.e(TAG, "getChatServer e: $e")
                e.printStackTrace()
                isGetChatServer = false
                reTry(5 * 1000)
            }
        }, { error: VolleyError ->
            Log.e(TAG, "getChatServer e: $error")
            error.printStackTrace()
            isGetChatServer = false
            reTry(5 * 1000)
        })
        mStringRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            0,
            1.0f
        )

        MySingleton.requestQueue!!.add(mStringRequest)
    }

    private fun mqttConnect(chatServerData: ChatServerData) {
        // Rotates through the servers. If the previous client's URI contains the address of server
        // i, server i+1 is used; otherwise server[0] is. With servers [A, B, C]: previous A gives
        // B, previous C gives A, and no previous client gives A. Matching is by substring on the
        // address.
        var server = chatServerData.server[0]
        for (i in 0 until chatServerData.server.size) {
            if (mqttAndroidClient != null
                && mqttAndroidClient?.serverURI != null
                && mqttAndroidClient!!.serverURI.isNotEmpty()
                && mqttAndroidClient!!.serverURI.contains(chatServerData.server[i].address)
            ) {
                // 切换到下一个服务器，最后一个则保持使用第一个
                if (i != chatServerData.server.size - 1) {
                    server = chatServerData.server[i+1]
                }
                break
            }
        }

        // A type of "ws" or "wss" keeps that scheme. Any other value, including null, gives tcp.
        val serverUrl = when (server.type) {
            "ws" -> "ws://${server.address}"
            "wss" -> "wss://${server.address}"
            else -> "tcp://${server.address}"
        }

        val clientId = chatServerData.client_id
        // With a clean session the broker keeps no subscriptions across connects, so subscribe()
        // must resubscribe after each one. Keep-alive is 20 s, connect timeout 5 s, and
        // reconnecting is left to connectionLost and reTry.
        connOpts = MqttConnectOptions()
        connOpts?.run {
            userName = chatServerData.username
            serverURIs = arrayOf(serverUrl)
            password = chatServerData.password.toCharArray()
            isCleanSession = true
            keepAliveInterval = 20
            connectionTimeout = 5
            isAutomaticReconnect = false
        }

        // MemoryPersistence keeps in-flight message state only in memory for this client instance.
        mqttAndroidClient = MqttAndroidClient(
            AppHelper.mContext,
            serverUrl,
            clientId,
            MemoryPersistence()
        )

        Log.e(TAG, "mqttConnect to broker: $serverUrl")

        mqttAndroidClient?.setCallback(mqttCallback) // set callback

        // The timestamps and the server topic list are replaced. subscribe(list) adds the topics
        // to topicFilters and, since this new client is not connected, calls startConnect, whose
        // onSuccess subscribes everything.
        topicAtMsList.clear()
        needTopicFilters.clear()
        needTopicFilters.addAll(chatServerData.topic)
        subscribe(needTopicFilters)
    }

    /**
     * Records created_at_ms only when the payload is a JSON object that has that key. Anything
     * else is ignored.
     */
    private fun topicAtMsListPut(topic: String, data: String) {
        kotlin.runCatching {
            val json = JSONTokener(data).nextValue() as JSONObject
            if (json.has("created_at_ms")) {
                topicAtMsList[topic] = json.optString("created_at_ms")
            }
        }
    }

    /**
     * Takes a JSON array of TopicAtMs entries. For each entry with an at_ms other than empty or
     * "0": a known topic is compared with the stored time, and an unknown topic is stored as is. A
     * gap over 10 s on any topic clears all timestamps and resubscribes everything. Example:
     * stored 50000 and server 65000 give minus = -15000; abs(-15000) > 10000, so it resubscribes.
     */
    fun topicAtMs(data: String) {
        kotlin.runCatching {
            val list = JSON.parseArray(data, TopicAtMs::class.java)
            list.forEach { msg ->
                val atMs = msg.at_ms
                if (!TextUtils.isEmpty(atMs) && !TextUtils.equals("0", atMs)) {
                    val topic = msg.topic
                    if (topicAtMsList.containsKey(topic)) {
                        val currentTopic =
                            if (!TextUtils.isEmpty(topicAtMsList[topic])) topicAtMsList[topic] else "0"

                        currentTopic?.let {
                            val currentMs = it.toLong()
                            val serverMs = atMs.toLong()
                            val minus = currentMs - serverMs
                            Log.w(TAG, " serverTopic: $topic serverMs: $serverMs currentMs: $currentMs  minus = $minus")

                            if (abs(minus) > 10 * 1000) {
                                topicAtMsList.clear()
                                subscribe()
                                // forEach and runCatching are both inline, so this return leaves
                                // topicAtMs and skips the rest of the entries. A non-numeric value
                                // throws in toLong and is caught, which also stops the loop.
                                return
                            }
                        }
                    } else {
                        topicAtMsList[topic] = atMs
                    }
                }
            }
        }
    }

    /**
     * Decides visibility for the current user. When hide is 1, the message shows only if show_uid
     * contains the user's uid. Otherwise it hides only if hide_uid contains the uid. A null bean
     * or a parse failure makes the message visible.
     */
    private fun isValidMsg(message: String): Boolean {
        return kotlin.runCatching {
            val bean = JSON.parseObject(message, ValidMsgBean::class.java) ?: return true
            val isValid = if (bean.hide == 1) {
                val showUid = bean.show_uid
                if (!showUid.isNullOrEmpty() && showUid.contains(MMKVUtils.uid.toString())) {
                    true
                } else {
                    false
                }
            } else {
                val hideUid = bean.hide_uid
                if (!hideUid.isNullOrEmpty() && hideUid.contains(MMKVUtils.uid.toString())) {
                    false
                } else {
                    true
                }
            }
            isValid
        }.getOrDefault(true)
    }

    //根据msg id 判断是否重复
    private fun isRepeatMsg(tempHasMsgIdList: LinkedList<String>, msg: String): Boolean {
        // Checks only JSON objects that have msg_id. Typing messages return false without being
        // recorded. A known id returns true, and a new id is appended and returns false. Payloads
        // that fail to parse, or that have no id or an empty one, count as new.
        val jsonTokener = JSONTokener(msg)
        var isRepeat = false
        kotlin.runCatching {
            val json = jsonTokener.nextValue() as JSONObject
            if (json.has("msg_id")) {
                if ("typing" == json.getString("type")) {
                    return false
                }
                val msg_id = json.getString("msg_id")
                if (!TextUtils.isEmpty(msg_id)) {
                    isRepeat = if (tempHasMsgIdList.contains(msg_id)) {
                        true
                    } else {
                        tempHasMsgIdList.offer(msg_id)
                        // After the 1001st id is added, the oldest is removed, so the list holds
                        // the latest 1000 ids.
                        if (tempHasMsgIdList.size > 1000) {
                            tempHasMsgIdList.poll()
                        }
                        false
                    }
                }
            }
        }
        return isRepeat
    }

    /**
     * 订阅频道
     */
    fun subscribe(topicList: ArrayList<String>?) {
        // Adds the topics to the desired set. If connected, it resubscribes the whole set, not
        // just these topics. If not, startConnect does that on success. A null client schedules a
        // refetch, and that fetch's reset keeps the added topics.
        kotlin.runCatching {
            if (topicList == null) return
            Log.e(TAG, "subscribe topicList: $topicList")

            if (topicList.isEmpty()) {
                return
            }

            for (it in topicList) {
                if (!topicFilters.contains(it)) {
                    topicFilters.add(it)
                }
            }

            if (mqttAndroidClient == null) {
                Log.e(TAG, "subscribe topicList mqttAndroidClient = null")
                reTry()
                return
            }
            if (mqttAndroidClient != null && mqttAndroidClient!!.isConnected) {
                subscribe()
            } else {
                Log.e(TAG, "subscribe topicList mqttAndroidClient.isConnected() = false")
                startConnect()
            }
        }
    }

    //开始连接
    private fun startConnect() {
        // With no client there is nothing to connect, so it falls back to fetching server data,
        // which creates one.
        if (mqttAndroidClient == null) {
            Log.e(TAG, "startConnect mqttAndroidClient = null")
            reTry()
            return
        }
        try {
            Log.e(TAG, "startConnect start")
            if (isStartConnect) {//如果正在连接return
                Log.e(TAG, "startConnect 已经正在StartConnect中 return")
                return
            }
            isStartConnect = true
            // The connect is asynchronous. On success, the whole topic set is subscribed. On
            // failure, a refetch is scheduled, and because reset keeps the old reference,
            // mqttConnect then moves to the next server.
            mqttAndroidClient?.connect(
                connOpts,
                AppHelper.mContext,
                object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        Log.e(TAG, "startConnect success")
                        isStartConnect = false

                        //开始订阅
                        subscribe()
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Log.e(TAG, "startConnect fail")
                        exception?.printStackTrace()
                        isStartConnect = false
                        reTry()
                    }
                })
            Log.e(TAG, "startConnect connecting...")
        } catch (e: Exception) {
            Log.e(TAG, "startConnect: Exception" + e)
            e.printStackTrace()
            isStartConnect = false
            reTry()
        }
    }

    /**
     * 订阅频道
     */
    internal fun subscribe() {
        try {
            // With nothing wanted, nothing is sent and no retry happens.
            if (topicFilters.isEmpty()) {
                return
            }

            // Every topic gets QoS 0, one entry per topic, lined up with the array built below.
            val qos = IntArray(topicFilters.size)
            for (i in qos.indices) qos[i] = 0

            // A snapshot taken now, so topics added or removed before the callbacks run do not
            // change this request.
            val mTopicFiltersAry = topicFilters.toTypedArray()

            Log.e(TAG, "subscribe: $topicFilters")
            if (mqttAndroidClient == null) {
                Log.e(TAG, "subscribe mqttAndroidClient = null")
                reTry()
                return
            }
            // The resubscribe is chained after the unsubscribe succeeds. If the unsubscribe fails,
            // the topics are not subscribed and a full refetch is scheduled instead.
            mqttAndroidClient?.unsubscribe(mTopicFiltersAry, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.e(TAG, "subscribe before unsubscribe: onSuccess")
                    subscribe(mTopicFiltersAry, qos) //订阅频道
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.e(
                        TAG,
                        "subscribe before unsubscribe: onFailure: $asyncActionToken exception: ${exception?.toString()
                            ?: "null"}"
                    )
                    reTry()
                }
            })
            Log.e(TAG, "subscribe before unsubscribe: ${Arrays.toString(mTopicFiltersAry)}")
        } catch (e: Exception) {
            Log.e(TAG, "subscribe: $e")
            e.printStackTrace()
            reTry()
        }
    }

    /**
     * 订阅频道 并抛出订阅异常
     */
    fun addSubscriptions(topicList: List<String>?) {
        // Unlike subscribe(list), a connected client subscribes only the given topics. When
        // disconnected, startConnect's onSuccess later subscribes the whole topicFilters set,
        // including these.
        if (topicList == null) {
            return
        }
        Log.d(TAG, "addSubscriptions: $topicList")

        if (topicList.isEmpty()) {
            return
        }

        topicFilters.addAll(topicList)

        if (mqttAndroidClient == null) {
            reTry()
            return
        }
        val isConnected = mqttAndroidClient != null && mqttAndroidClient!!.isConnected
        if (isConnected) {
            val qos = IntArray(topicList.size)
            for (i in qos.indices) qos[i] = 0

            val mTopicFiltersAry = topicList.toTypedArray()
            Log.d(TAG, "addSubscriptions: $topicList")
            if (mqttAndroidClient == null) {
                reTry()
                return
            }
            subscribe(mTopicFiltersAry, qos)
        } else {
            Log.d(TAG, "addSubscriptions mqttAndroidClient.isConnected() = false")
            startConnect()
        }
    }

    /**
     * 订阅频道 并抛出订阅异常
     */
    internal fun subscribe(strings: Array<String>, qos: IntArray) {
        // Adds the topics to topicFilters as well, so a refetch or reconnect after a failure still
        // includes them. This runs from the unsubscribe callback in subscribe() as well as from
        // addSubscriptions.
        try {
            topicFilters.addAll(strings.asList())
            if (mqttAndroidClient == null) {
                reTry()
                return
            }
            if (mqttAndroidClient != null && mqttAndroidClient!!.isConnected) {
                mqttAndroidClient!!.subscribe(strings, qos, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        Log.e(TAG, "subscribe3 onSuccess")
                        val sb = StringBuilder().apply { append("subscribe3 succ topics:") }
                        strings.forEach { str -> sb.append("\n[ ").append(str).append(" ]") }
                        showLogMsg(sb.toString())
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Log.e(
                            TAG,
                            "subscribe3 onFailure: $asyncActionToken exception: ${exception?.toString()
                                ?: "null"}"
                        )
                        val sb = StringBuilder().apply { append("subscribe3 fail topics:") }
                        strings.forEach { str -> sb.append("\n[ ").append(str).append(" ]") }
                        showLogMsg(sb.toString())
                        // A failed subscribe refetches server data and reconnects, and that path
                        // resubscribes every topic.
                        reTry()
                    }
                })
                Log.e(TAG, "subscribe3: subscribing...")
            } else {
                Log.e(TAG, "subscribe3 mqttAndroidClient.isConnected() = false")
                startConnect()
            }
        } catch (e: Exception) {
            Log.e(TAG, "subscribe3: $e")
            e.printStackTrace()
            reTry()
        }
    }

    /**
     * 取消订阅
     */
    fun unSubscribe(topicList: ArrayList<String>?) {
        // Uses the default listener, which only logs the outcome.
        unSubscribe(topicList, null)
    }

    /**
     * 取消订阅
     */
    fun unSubscribe(topicList: ArrayList<String>?, listener: (IMqttActionListener)?) {
        // Server-assigned topics are never unsubscribed here. Example: with needTopicFilters [a]
        // and a request for [a, b], only b is removed. The topics leave topicFilters and
        // topicAtMsList before the client check, so even with a null client MqttHandler treats
        // them as unwanted from then on.
        if (topicList == null) return
        try {
            val newTopic = ArrayList<String>()
            topicList.forEach {
                if (!needTopicFilters.contains(it)) {
                    newTopic.add(it)
                }
            }

            Log.e(TAG, "unSubscribe: $newTopic")
            if (newTopic.isEmpty()) return
            newTopic.forEach {
                topicAtMsList.remove(it)
            }
            if (topicFilters.isNotEmpty()) {
                val temp = ArrayList<String>()
                topicFilters.forEach {
                    if (!newTopic.contains(it)) {
                        temp.add(it)
                    }
                }
                topicFilters.clear()
                topicFilters.addAll(temp)
            }
            val strings = newTopic.toTypedArray()

            if (mqttAndroidClient == null) {
                Log.e(TAG, "unSubscribe mqttAndroidClient == null")
                reTry()
                return
            }
            // A caller-supplied listener replaces the default one that only logs.
            if (listener != null) {
                mqttAndroidClient?.unsubscribe(strings, AppHelper.mContext, listener)
            } else {
                mqttAndroidClient?.unsubscribe(strings, AppHelper.mContext, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        Log.e(TAG, "unSubscribe onSuccess:")
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Log.e(TAG, "unSubscribe onFailure:")
                    }
                })
            }
            Log.e(TAG, "unSubscribe: end")
        } catch (e: Exception) {
            Log.e(TAG, "unSubscribe: $e")
            e.printStackTrace()
            reTry()
        }
    }

    fun unSubscribeOtherRoom() {
        kotlin.runCatching {
            // Without a current room, nothing is removed.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (topicFilters.isNotEmpty()) {
                val unSubscribeRomList = ArrayList<String>()
                topicFilters.forEach {
                    // Picks topics with exactly three "/" segments whose middle segment is "room",
                    // whose third segment OtherUtils.isDigital accepts, and whose third segment
                    // differs from the current room id. With room 12: "p/room/34" is removed,
                    // "p/room/12" is kept, and "p/room/34/x" is skipped because it has four
                    // segments.
                    val arr = it.split("/").toTypedArray()
                    if (arr.size == 3
                        && TextUtils.equals(arr[1], "room")
                        && OtherUtils.isDigital(arr[2])
                        && !TextUtils.equals(arr[2], roomStateInfo.id)
                    ) {
                        unSubscribeRomList.add(it)
                    }
                }
                if (unSubscribeRomList.isNotEmpty()) {
                    Log.e(TAG, "unSubscribeOtherRoom unSubscribe:$unSubscribeRomList")
                    unSubscribe(unSubscribeRomList)
                }
            }
        }
    }

    fun unSubscribe() {
        // Copies the set first, since unSubscribe rebuilds topicFilters while running. Server
        // topics are still kept.
        unSubscribe(ArrayList<String>(topicFilters))
    }

    /**
     * reset the client and stop the mqtt service
     */
    private fun reset() {
        // Unlike close, this keeps the topicFilters contents, so a refetch resubscribes them. Each
        // teardown call has its own runCatching, so a throw in close does not skip disconnect or
        // unregisterResources. The client reference is kept for server rotation.
        isStartConnect = false
        topicAtMsList.clear()
        needTopicFilters.clear()
        val newTopicFilters = HashSet<String>(topicFilters)
        topicFilters.clear()
        topicFilters.addAll(newTopicFilters)
        kotlin.runCatching {
            mqttAndroidClient?.close()
        }
        kotlin.runCatching {
            mqttAndroidClient?.disconnect()
        }
        kotlin.runCatching {
            mqttAndroidClient?.unregisterResources()
        }

        AppHelper.mContext.stopService(
            Intent(
                AppHelper.mContext,
                MqttService::class.java
            )
        )
        Log.e(TAG, "reset")
    }

    fun close() {
        // Empties every topic collection, so a later connect subscribes only topics added again.
        // Unlike reset, it leaves isStartConnect as it is and does not cancel a queued retry.
        topicAtMsList.clear()
        needTopicFilters.clear()
        topicFilters.clear()
        kotlin.runCatching {
            mqttAndroidClient?.close()
        }
        kotlin.runCatching {
            mqttAndroidClient?.disconnect()
        }
        kotlin.runCatching {
            mqttAndroidClient?.unregisterResources()
        }

        AppHelper.mContext.stopService(
            Intent(
                AppHelper.mContext,
                MqttService::class.java
            )
        )
        Log.d(TAG, "close")
    }

    //处理自定义Mqtt 消息
    private fun handleCustomMsg(topic: String, customText: String) {
        kotlin.runCatching {
            val jsonTokener = JSONTokener(customText)
            // The payload must be a JSON object with a String "type" and a "data" key, or it is
            // dropped. A missing "type" throws, and runCatching catches it. room_id defaults to an
            // empty string.
            val json = jsonTokener.nextValue() as JSONObject? ?: return
            if (json["type"] !is String) return

            val roomId = if (json.has("room_id")) json.getString("room_id") else ""
            if (!json.has("data")) return
            // getString returns the text of data even when data is an object. Branches that need
            // fields read json.getJSONObject("data"), which throws when data is a plain string,
            // and runCatching then drops the message.
            val data = json.getString("data") //接收信息内容
            val type = json.getString("type")

            when (type) {
                "room_set_admin", "room_unset_admin" -> {
                    MsgHelper.handleAdmin(roomId, type == "room_set_admin", data)
                    MsgHelper.refreshMessage(type, roomId, data, json.toString())
                }
                "room_mic_agree" -> {
                    // The mic change applies only when the uid in the message is the logged-in
                    // user's. A missing seat counts as seat 0.
                    val uId = json.getJSONObject("data").getLong("uid")
                    val seat = if (json.getJSONObject("data").has("seat")) {
                        json.getJSONObject("data").getInt("seat")
                    } else 0
                    if (uId == MMKVUtils.uid) {
                        MsgHelper.upUserMic(seat)
                    }
                }
                "room_invite_mic" -> {
                    val uId = json.getJSONObject("data").getLong("uid")
                    val seatNum = json.getJSONObject("data").getInt("seat")
                    if (uId == MMKVUtils.uid) {
                        MsgHelper.beInvitedMic(seatNum)
                    }
                }
                "invite_game" -> MsgHelper.handleGameInvite(roomId, data)
                "live_fps" -> MsgHelper.handleFps(roomId, data)
                "room_sud_game_id" -> MsgHelper.handleSudGame(roomId, data)
                "live_bitrate" -> MsgHelper.handleLiveBitrate(roomId, data)
                "live_resolution" -> MsgHelper.handleResolution(roomId, data)
                "to_join_room" -> MsgHelper.handleToJoinRoom(data, roomId)
                "game_update" -> MsgHelper.handleGameUpdate(roomId, data)
                "seat_list_data" -> MsgHelper.refreshMicList(roomId, data)
                "user_list_data" -> {
                    val userListDataObj = json.getJSONObject("data")
                    val onlineCount = userListDataObj.getInt("online_count")
                    // Messages without stealth_count report 0 hidden users.
                    val stealthCount = if (userListDataObj.has("stealth_count")) userListDataObj.getInt("stealth_count") else 0
                    MsgHelper.refreshUserList(onlineCount, stealthCount, roomId, data)
                }
                "music_pay" -> {
                    MsgHelper.handleMusicPay(roomId, data)
                }
                "gift_log", "pack_gift_log" -> {
                    MsgHelper.refreshMessage(type, roomId, json.toString())
                    // A plain text search on the data string decides whether PK score handling
                    // runs as well.
                    if (data.contains("pk_score_data")) {
                        MsgHelper.handleRoomPkScore(data)
                    }
                }
                "group_gift_log" -> MsgHelper.refreshMessage(type, roomId, json.toString())
                "motion" -> MsgHelper.refreshMotion(type, roomId, data)
                "room_background" -> MsgHelper.handleRoomBackground(data)
                "room_notice" -> MsgHelper.handleRoomNotice(data)
                "monster_data" -> {
                    // The monster creation time is stored before the monster handler runs.
                    if (json.has("created_at_ms")) {
                        RoomHelper.mMonsterCreateAtTime = json.getLong("created_at_ms")
                    }
                    MsgHelper.handleRoomMonster(data)
                }
                "custom_prize" -> {
                    MsgHelper.refreshCustomPrize(roomId, data)
                    MsgHelper.refreshMessage(type, roomId, json.toString())
                }
                "pk_data" -> {
                    if (json.has("created_at_ms")) {
                        // A PK update is handled only when it is newer than the stored time. The
                        // stored time then takes this message's time either way. A message without
                        // created_at_ms is ignored.
                        if (json.getLong("created_at_ms") > RoomHelper.mPkCreateAtTime) {
                            MsgHelper.handleRoomPk(data)
                        }
                        RoomHelper.mPkCreateAtTime = json.getLong("created_at_ms")
                    }
                }
                "pk_apply", "pk_refuse" -> MsgHelper.handlePKMsg(type, data)
                "end_want_talk" -> MsgHelper.endWantTalk(data)
                "room_lock" -> MsgHelper.handleRoomLock(data)
                "room_end_live", "room_kick", "start_live", "end_talk" -> {
                    // Without a current room, this return leaves handleCustomMsg. These events are
                    // passed on only for the room the user is in.
                    val currentRoom = RoomManager.getRoomStateInfo() ?: return
                    if (TextUtils.equals(currentRoom.id, roomId)) {
                        MsgHelper.refreshMessage(type, roomId, data, json.toString())
                    }
                }
                "wish_data" -> MsgHelper.handleWish(roomId, data)
                "ward" -> MsgHelper.handleProtect(roomId, data)
                "skill_list" -> MsgHelper.handleRoomSkill(json.toString())
                "room_title" -> MsgHelper.handleRoomTitle(data)
                "join_club" -> MsgHelper.handleJoinClub(json.toString())
                "club_name" -> MsgHelper.handleClubName(json.toString())
                "make_downline_task" -> MsgHelper.handleToMakeDownLineTask(data)
                "game_name_list" -> RoomHelper.updateRoomGame(json.toString())
                "room_off_volume" -> MsgHelper.handleRoomOffVolume(data)
                "auto_start_talk" -> MsgHelper.handleRoomAutoStartTalk(json.toString())
                "sud_clear" -> MsgHelper.handleCloseSudGame(roomId)
                "room_show_seat_score" -> MsgHelper.handleRoomShowSeatScore(json.toString())
                "room_show_seat_level" -> MsgHelper.handleShowSeatLevel(roomId, data)
                "live_level" -> MsgHelper.handleLiveLevel(json.toString())
                "user_reborn" -> MsgHelper.handleReborn(data)
                "min_live_bitrate" -> MsgHelper.handleMinLiveBitrate(roomId, data)
                "skill_pk_apply" -> MsgHelper.handleInvitePk(data, roomId)
                "noble" -> MsgHelper.handleNoble(roomId, data)
                else -> MsgHelper.refreshMessage(type, roomId, data, json.toString())
            }
        }
    }

    fun showLogMsg(content: String) {
    }
}
