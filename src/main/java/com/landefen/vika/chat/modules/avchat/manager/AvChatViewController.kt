/*
 * Keeps the single state of a one-to-one video call and runs its transitions. startCall and
 * requestCalling handle the calling side, onNewMessageByChatTo handles an incoming call,
 * onNewMessageByChatStart handles the answer, and refuseEnd or endAVChat finishes the call. Volley
 * replies change nowAvStatus only while it still holds the value they expect, so a late reply
 * can't undo a cancel. One coroutine timer guards the unanswered phase, and reset returns
 * everything to EMPTY.
 */
package com.landefen.vika.chat.modules.avchat.manager

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.AvStatus
import com.landefen.utils.middleware.AvType
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.avchat.AVChatSoundPlayer
import com.landefen.vika.chat.modules.avchat.activity.AvChatViewActivity
import com.landefen.vika.chat.modules.avchat.avchatfloat.FloatAvChatManager
import com.landefen.vika.chat.modules.avchat.avchatfloat.FloatCallingView
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.android.volley.toolbox.JsonObjectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID

/**
 * 1对1音视频通话状态机
 *
 * EMPTY 空闲 → WATING 拨号中(主叫) / COMING 来电中(被叫) → ACCEPT 已应答 → ESTABLISH 通话中 → 结束后回到 EMPTY
 */
class AvChatViewController private constructor() {

    companion object {
        private val controller by lazy { AvChatViewController() }

        fun get(): AvChatViewController = controller

        //未接听时的默认超时(毫秒)，服务端给了 display_mtime 时以服务端为准
        const val CALL_TIMEOUT = 60 * 1000L
    }

    /**
     * This is public and writable, so AvCallFragment sets ACCEPT itself. END appears only briefly
     * inside endAVChat before reset sets EMPTY.
     */
    var nowAvStatus: AvStatus = AvStatus.EMPTY

    //空闲以外的状态都视为占线
    internal val isAvBusy: Boolean get() = nowAvStatus != AvStatus.EMPTY
    fun isAvBusy() = isAvBusy

    val isEstablish: Boolean get() = nowAvStatus == AvStatus.ESTABLISH

    var micEnable = true
    var isToUserPreview = false
    var isHasFloatService = false

    //对方头像昵称 悬浮窗与来电显示用
    var avatar: String? = null
    var nickname: String? = null

    //语音提示与推流信息 来自 msg/chat-to
    var timeRelateText: String? = null
    var livePushPrefix: String? = null
    var livePushSuffix: String? = null
    var streamId: String? = null

    //通话双方 主叫uid 与被叫uid
    private var hostUid: Long = 0
    private var toUid: Long = 0

    //未接通前的超时任务
    private var timeoutJob: Job? = null

    /**
     * 主动发起视频通话
     */
    fun startCall(context: Context?, toUid: Long) {
        context ?: return
        if (nowAvStatus != AvStatus.EMPTY) {
            context.resources.getString(R.string.avchat_is_dating_tost).toast()
            return
        }
        if (!context.isConnectedNetwork()) {
            context.resources.getString(R.string.network_is_not_available).toast()
            return
        }
        // 主播开播中不能通话，听众接通时会退出房间
        if (RoomManager.getRoomStateInfo() != null && RoomManager.isAnchor()) {
            context.resources.getString(R.string.out_room_ann).toast()
            return
        }
        // The state is checked again after permission is granted because an incoming call can move
        // it away from EMPTY while the request is on screen.
        PermissionUtils.requestPermissionAnchor {
            if (nowAvStatus == AvStatus.EMPTY) {
                requestCalling(context, toUid)
            }
        }
    }

    private fun requestCalling(context: Context, toUid: Long) {
        // WATING is set before the request goes out, so a second startCall is refused and an
        // incoming chat_to is answered busy while this call is being placed.
        nowAvStatus = AvStatus.WATING
        // Each attempt gets a fresh 32-character hex id without dashes, and t carries the current
        // time in milliseconds.
        val chatToId = UUID.randomUUID().toString().replace("-", "")
        val params = "&type=video&chat_to_id=$chatToId&to_uid=$toUid&new=1&t=${System.currentTimeMillis()}"
        val request = JsonObjectRequest(ApiUtils.getApiMsgChatTo(params), null, { response ->
            try {
                val json = MySingleton.decodeJson(context, response)
                // The reply is used only if the state is still WATING. After a cancel or refusal,
                // reset has already set EMPTY, so a late reply opens no page.
                if (json != null && nowAvStatus == AvStatus.WATING) {
                    streamId = json.optString("stream_id")
                    timeRelateText = json.optString("time_relate_text")
                    livePushPrefix = json.optString("live_push_prefix")
                    livePushSuffix = json.optString("live_push_suffix")
                    startAudioChatActivity(context, MMKVUtils.uid, toUid, AvType.CALLING)
                    // display_mtime sets the wait: for example, 30000 gives 30 s. A missing key
                    // gives CALL_TIMEOUT, and startTimeout replaces 0 or a negative value with
                    // CALL_TIMEOUT.
                    startTimeout(json.optLong("display_mtime", CALL_TIMEOUT)) {
                        cancelCalling(toUid)
                    }
                    return@JsonObjectRequest
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This is reached on an undecodable reply, a changed state or an exception. Reverting
            // only from WATING leaves any newer state alone.
            if (nowAvStatus == AvStatus.WATING) {
                nowAvStatus = AvStatus.EMPTY
            }
        }, {
            it.printStackTrace()
            if (nowAvStatus == AvStatus.WATING) {
                nowAvStatus = AvStatus.EMPTY
            }
        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 0, 1f)
        MySingleton.addToRequestQueue(request)
    }

    /**
     * 主叫取消呼叫
     */
    fun cancelCalling(toUid: Long) {
        // Both listeners call refuseEnd, so local teardown happens whether or not the server
        // answers.
        val request = JsonObjectRequest(ApiUtils.getApiMsgChatCancel("&type=video&to_uid=$toUid"), null, {
            refuseEnd("cancel")
        }, {
            refuseEnd("cancel")
        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 0, 1f)
        MySingleton.addToRequestQueue(request)
    }

    /**
     * 拒绝来电
     */
    fun refuseCalling(type: String?, toUid: Long, action: String?) {
        // An empty type or action is left out. For example, ("video", 123, "busy") builds
        // &type=video&to_uid=123&action=busy, while (null, 123, null) builds &to_uid=123.
        var params = ""
        if (!TextUtils.isEmpty(type)) params += "&type=$type"
        params += "&to_uid=$toUid"
        if (!TextUtils.isEmpty(action)) params += "&action=$action"
        // The reply is decoded and then dropped. This method changes no local state, so callers
        // that end the call pair it with refuseEnd.
        val request = JsonObjectRequest(ApiUtils.getApiMsgChatRefuse(params), null, {
            MySingleton.decodeJson(AppHelper.mContext, it)
        }, {
            it.printStackTrace()
        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 0, 1f)
        MySingleton.addToRequestQueue(request)
    }

    /**
     * 收到来电 chat_to: 空闲时弹出来电悬浮条，占线时直接拒绝
     */
    fun onNewMessageByChatTo(json: JSONObject) {
        val fromUid = json.optLong("uid", 0)
        // A missing uid reads as 0 and is ignored, as is a message from this user.
        if (fromUid == 0L || fromUid == MMKVUtils.uid) return
        if (nowAvStatus != AvStatus.EMPTY) {
            refuseCalling("video", fromUid, "busy")
            return
        }
        // data may arrive as an object or as a JSON string. Anything unparseable becomes an empty
        // object, so the optString reads below return empty strings.
        val data = json.optJSONObject("data") ?: json.optString("data").let {
            runCatching { JSONObject(it) }.getOrNull()
        } ?: JSONObject()
        nowAvStatus = AvStatus.COMING
        hostUid = fromUid
        toUid = MMKVUtils.uid
        avatar = data.optString("avatar")
        nickname = data.optString("nickname")
        timeRelateText = data.optString("time_relate_text")
        FloatCallingView.get().setData(
            avatar,
            nickname,
            data.optString("sign"),
            data.optInt("gender"),
            hostUid,
            toUid,
            AvType.CALLED
        ).showFloat(MyApplication.instance.mCurrentActivity)
        // 无人接听时按拒绝处理
        startTimeout(data.optLong("display_mtime", CALL_TIMEOUT)) {
            // This acts only if nobody answered or refused meanwhile, since an answer moves the
            // state to ACCEPT.
            if (nowAvStatus == AvStatus.COMING) {
                refuseCalling("video", fromUid, "timeout")
                refuseEnd("timeout")
            }
        }
    }

    /**
     * 对方接听 chat_start: 配对中交给配对管理，否则通知通话页面
     */
    fun onNewMessageByChatStart(jsonObject: JSONObject) {
        // Dating is checked first, so its chat_start never reaches the call page. Otherwise only a
        // WATING caller moves to ACCEPT, and chat_start in any other state is ignored.
        if (AvChatDatingManager.isDating) {
            AvChatDatingManager.chatStart(jsonObject)
        } else if (nowAvStatus == AvStatus.WATING) {
            nowAvStatus = AvStatus.ACCEPT
            EventBusUtils.onNewMessageByChatStart(jsonObject)
        }
    }

    /**
     * 打开通话页
     */
    fun startAudioChatActivity(context: Context, hostUid: Long, toUid: Long, createdFrom: AvType) {
        this.hostUid = hostUid
        this.toUid = toUid
        FloatCallingView.get().closeFloat()
        val intent = Intent(context, AvChatViewActivity::class.java)
        // The context may not be an Activity, and starting an activity from such a context needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("to_uid", toUid)
        intent.putExtra("host_uid", hostUid)
        intent.putExtra("created_from", createdFrom)
        // This is the topic_json key AvCallFragment checks in its arguments. Null values are
        // written as empty strings, so the fragment hides the bean text.
        intent.putExtra("topic_json", JSONObject().apply {
            put("avatar", avatar ?: "")
            put("nickname", nickname ?: "")
            put("time_relate_text", timeRelateText ?: "")
        }.toString())
        context.startActivity(intent)
    }

    /**
     * 从通话悬浮窗回到通话页
     */
    fun startAudioChatActivityFromFloat(context: Context) {
        val activity = AppHelper.getActivity("AvChatViewActivity")
        // A running call page is brought forward instead of opening a second one. With none left,
        // a page marked FLOAT is rebuilt only while a call is still active.
        if (activity != null) {
            val intent = Intent(context, activity.javaClass)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        } else if (nowAvStatus != AvStatus.EMPTY) {
            startAudioChatActivity(context, hostUid, toUid, AvType.FLOAT)
        }
    }

    private fun startTimeout(time: Long, onTimeout: () -> Unit) {
        removeAllJob()
        // GlobalScope on Main runs the callback on the main thread outside any lifecycle, so
        // removeAllJob is the only way to stop it.
        timeoutJob = GlobalScope.launch(Dispatchers.Main) {
            delay(if (time > 0) time else CALL_TIMEOUT)
            onTimeout()
        }
    }

    /**
     * 去掉未接通的超时任务
     */
    fun removeAllJob() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /**
     * 主叫挂断时先停掉本地推拉流
     */
    fun chatEnd() {
        // This only leaves the stream room, and nowAvStatus and the page stay as they are.
        AvChatViewManager.logoutRoom()
    }

    /**
     * 未接通结束: 拒绝/取消/超时
     */
    fun refuseEnd(reason: String = "") {
        removeAllJob()
        AVChatSoundPlayer.instance().stop()
        FloatCallingView.get().closeFloat()
        // A call already in progress goes through the full endAVChat teardown instead, which also
        // leaves the stream room and closes the float window.
        if (nowAvStatus == AvStatus.ESTABLISH) {
            endAVChat(reason)
            return
        }
        reset()
        EventBusUtils.finishActivity()
    }

    /**
     * 结束通话: 停止推拉流、关闭悬浮窗与通话页，回到空闲
     */
    fun endAVChat(reason: String = "") {
        // Returns at once when idle, so repeated end calls do nothing.
        if (nowAvStatus == AvStatus.EMPTY) return
        removeAllJob()
        nowAvStatus = AvStatus.END
        AVChatSoundPlayer.instance().stop()
        AvChatViewManager.logoutRoom()
        FloatAvChatManager.get().close()
        reset()
        EventBusUtils.finishActivity()
    }

    private fun reset() {
        nowAvStatus = AvStatus.EMPTY
        micEnable = true
        isToUserPreview = false
        hostUid = 0
        toUid = 0
        streamId = null
        livePushPrefix = null
        livePushSuffix = null
        timeRelateText = null
    }
}
