/*
 * Runs a matching flow that calls several hosts for a video chat at once and opens a call with
 * whichever one connects. startCall checks the shared call state, the network and any current
 * room, then, once permissions are granted, opens the matching screen. startDating moves
 * AvChatViewController from EMPTY to ENTER and sets isDating. Each addDating then adds a
 * DatingUser and sends a call request. The response updates that user's status and stream fields
 * and can schedule a retry job or an auto-cancel job, using millisecond delays the server sends.
 * chatStart, acceptCall, endAVChat and removeAll cancel those jobs and drop users from
 * datingUserList.
 */
package com.landefen.vika.chat.modules.avchat.manager

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.landefen.middleware.IAvChatDatingManager
import com.landefen.middleware.utils.ApiUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.AvStatus
import com.landefen.utils.middleware.AvType
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.avchat.activity.AvChatDatingActivity
import com.landefen.vika.chat.modules.avchat.activity.AvChatViewActivity
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.floating.FloatManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

object AvChatDatingManager : IAvChatDatingManager {
    /**
     * Gates addDating. It is set by startDating and by a successful call response, and cleared
     * only by removeAll. endAVChat reads it to decide whether to post repeatDatingFind.
     */
    var isDating = false //是否在配对中

    /**
     * addDating does not reject a uid that is already present, and every lookup here stops at the
     * first entry with a matching uid.
     */
    var datingUserList = mutableListOf<DatingUser>() //当前配对中的用户

    //可配对的主播
    class DatingUser {
        var retryTimeJob: Job? = null //呼叫失败后重新呼叫的倒计时
        var displayTimeJob: Job? = null //呼叫中关闭时间倒计时
        var calledTimeJob: Job? = null //收到呼叫时的倒计时
        // Set to true by addDating and checked twice: before a retry is scheduled and again when
        // its delay ends.
        var needCallAgain: Boolean = false //是否需要重新呼叫
        var nowAvStatus: AvStatus = AvStatus.EMPTY   //当前状态
        var uid: Long = 0 //配对中主播uid
        var timeRelateText: String? = null //语音提示
        var streamId: String? = null
        var livePushPrefix: String? = null //推流地址前缀
        var livePushSuffix: String? = null //推流地址后缀
    }

    override fun init(context: Context?) {
    }

    override fun enterDating(context: Context?) {
        startCall(context);
    }

    private fun startCall(context: Context?) {
        if (context == null) {
            return
        }
        // Any status other than EMPTY means a call or a match is already in progress, so a second
        // one is refused.
        if (AvChatViewController.get().nowAvStatus != AvStatus.EMPTY) {
            context.resources.getString(R.string.avchat_is_dating_tost).toast()
            return
        }
        //判断网络是否可用
        if (context.isConnectedNetwork()) {
            // While the user is in a room, an anchor is only told to leave it first. Anyone else
            // gets a confirm dialog, and the room is left before permissions are requested.
            if (RoomManager.getRoomStateInfo() != null) {
                if (RoomManager.isAnchor()) {
                    Toast.makeText(context, R.string.out_room_ann, Toast.LENGTH_SHORT).show();
                } else {
                    PopConfirmView.getInstance()
                            .setTitle("确认通话？")
                            .setText("当前正在房间中，确认通话会退出当前房间！")
                            .setNoText("取消")
                            .setYesText("确定")
                            .setYesClickListener { view ->
                                //判断当前是否悬浮窗口
                                if (RoomHelper.showRoomFloat) {
                                    // When the room is shown as a floating window, the room is
                                    // exited through quiteBeforeRoom and the float is closed too.
                                    RoomHelper.quiteBeforeRoom()
                                    FloatManager.get().close(AppHelper.mContext)
                                } else {
                                    RoomHelper.quiteRoom()
                                }

                                checkPermissions(context)
                            }.show(context)
                }
            } else {
                checkPermissions(context);
            }
        } else {
            Toast.makeText(context, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The status is checked again inside the permission callback because another call may have
     * started between startCall's check and the grant.
     */
    private fun checkPermissions(context: Context) {
        PermissionUtils.requestPermissionAnchor {
            //是否在聊天中
            if (AvChatViewController.get().nowAvStatus == AvStatus.EMPTY) {
                context.startActivity(Intent(context, AvChatDatingActivity::class.java))
            } else {
                Toast.makeText(context, "已在通话中，请勿重复操作", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 开始配对
     */
    fun startDating() {
        // Works only from EMPTY; from any other status it does nothing and leaves isDating
        // unchanged.
        if (AvChatViewController.get().nowAvStatus == AvStatus.EMPTY) {
            AvChatViewController.get().nowAvStatus = AvStatus.ENTER;
            isDating = true;
        }
    }

    /**
     * 加入配对用户并发起呼叫
     */
    fun addDating(context: Context, toUid: Long) {
        if (isDating) {
            val datingUser = DatingUser()
            datingUser.uid = toUid
            datingUser.nowAvStatus = AvStatus.ENTER
            datingUser.needCallAgain = true

            datingUserList.add(datingUser)

            // The id is a random UUID with its hyphens removed, which gives 32 hex characters. It
            // is reused for every retry to this host, because requestCalling passes it to itself.
            var chatToId = UUID.randomUUID().toString()
            chatToId = chatToId.replace("-", "")
            // Only the first request sends new=1; retries pass null, so they omit the new
            // parameter.
            requestCalling(context, toUid, "1", chatToId);
        }
    }

    /**
     * 呼叫
     */
    internal fun requestCalling(context: Context, toUid: Long, isNew: String?, chatToId: String) {
        // For toUid 42, isNew "1" and chatToId "ab12" this builds
        // "&type=video&chat_to_id=ab12&to_uid=42&new=1&t=<millis>". A toUid of 0 leaves out
        // to_uid, and the timestamp makes each URL different.
        var reqPrams = "&type=video&chat_to_id=" + chatToId
        if (toUid != 0L) {
            reqPrams += "&to_uid=" + toUid
        }
        if (isNew != null && isNew.length > 0) {
            reqPrams += "&new=$isNew"
        }
        reqPrams += "&t=" + System.currentTimeMillis()
        val url: String = ApiUtils.getApiMsgChatTo(reqPrams)
        val jsonObjectRequest = JsonObjectRequest(url, null,
                Response.Listener { response ->
                    var oldselected: DatingUser? = null;
                    // A response counts only if its host is still in the list. Once endAVChat or
                    // removeAll has dropped the host, the reply is ignored, and no retry or
                    // auto-cancel is scheduled.
                    for (user in datingUserList) {
                        if (toUid == user.uid) {
                            oldselected = user
                            break;
                        }
                    }
                    if (oldselected == null) {
                        return@Listener;
                    }

                    try {
                        // When decodeJson yields null, the host is removed from the list and the
                        // rest of the reply is skipped.
                        val jsonObject: JSONObject = MySingleton.decodeJson(context,
                                response) ?: return@Listener endAVChat(oldselected.uid)
                        // "ok" moves the host to WATING. Any other status resets both the host and
                        // the controller to EMPTY, and both err branches do the same thing.
                        // Without a status key no state changes, but retry and display handling
                        // still run.
                        if (jsonObject.has("status")) {
                            if (TextUtils.equals("ok",
                                            jsonObject.getString("status"))) {
                                if (jsonObject.has("stream_id")) {
                                    oldselected.streamId = jsonObject.getString("stream_id")
                                }
                                oldselected.nowAvStatus = AvStatus.WATING;

                                if (AvChatViewController.get().nowAvStatus == AvStatus.ENTER) {
                                    // Only the first successful host moves the controller from
                                    // ENTER to WATING; later successes leave it as it is.
                                    AvChatViewController.get().nowAvStatus = AvStatus.WATING
                                    isDating = true;
                                }

                                //语音提示
                                oldselected.timeRelateText = jsonObject.optString("time_relate_text");
                                oldselected.livePushPrefix = jsonObject.optString("live_push_prefix");
                                oldselected.livePushSuffix = jsonObject.optString("live_push_suffix");
                            } else if ("err" == jsonObject.getString("status")) {
                                if ("no_bean" == jsonObject.getString("err_code")) {
                                    oldselected.nowAvStatus = AvStatus.EMPTY
                                    AvChatViewController.get().nowAvStatus = AvStatus.EMPTY
                                } else {
                                    oldselected.nowAvStatus = AvStatus.EMPTY
                                    AvChatViewController.get().nowAvStatus = AvStatus.EMPTY
                                }
                            } else {
                                oldselected.nowAvStatus = AvStatus.EMPTY
                                AvChatViewController.get().nowAvStatus = AvStatus.EMPTY
                            }
                        }
                        // A non-zero retry_mtime schedules another call after that many
                        // milliseconds, with the same chat id and no new flag. Each reply that has
                        // retry_mtime can schedule the next one, so the chain runs until a reply
                        // lacks it or the host is removed.
                        if (jsonObject.has("retry_mtime")) {
                            val retry = jsonObject.getLong("retry_mtime")
                            if (retry != 0L && oldselected.needCallAgain) {
                                // The delay runs in an IO async block and is awaited, so the
                                // follow-up request is made back on Main.
                                oldselected.retryTimeJob = GlobalScope.launch(Dispatchers.Main) {
                                    val time = async(Dispatchers.IO) {
                                        delay(retry)
                                    }
                                    time.await()
                                    // Checked again after the wait, since the flag may have
                                    // changed during the delay.
                                    if (oldselected.needCallAgain) {
                                        requestCalling(context, toUid, null, chatToId)
                                    }
                                }
                            }
                        }
                        // The value is read as a string and converted with toLong. For "30000",
                        // chatCancel runs 30 seconds later.
                        if (jsonObject.has("display_mtime")) {
                            val display = jsonObject.getString("display_mtime")
                            if (display.length > 0) {
                                //倒计时关闭
                                if (oldselected.displayTimeJob != null) {
                                    // The earlier countdown is cancelled, so only the latest
                                    // display_mtime can trigger chatCancel.
                                    oldselected.displayTimeJob?.cancel()
                                }
                                oldselected.displayTimeJob = GlobalScope.launch(Dispatchers.Main) {
                                    val time = async(Dispatchers.IO) {
                                        delay(display.toLong())
                                    }
                                    time.await()
                                    chatCancel(toUid)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // This covers JSONException, for example from getString on a missing
                        // err_code, and drops the host.
                        endAVChat(oldselected.uid)
                    }
                },
                Response.ErrorListener { error ->
                    error.printStackTrace();

                    // A network or HTTP error also drops the host.
                    endAVChat(toUid);
                });
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                2 * 2500, 0,
                1.0f)
        MySingleton.addToRequestQueue(jsonObjectRequest)
    }

    /**
     * 取消呼叫
     */
    internal fun chatCancel(toUid: Long) {
        // The host is marked END and stays in the list until the cancel request's callbacks call
        // endAVChat. An unknown uid does nothing.
        for (user in datingUserList) {
            if (toUid == user.uid) {
                user.nowAvStatus = AvStatus.END
                cancelCalling(toUid)
                break
            }
        }
    }

    /**
     * 加入房间
     */
    fun chatStart(jsonObject: JSONObject) {
        // A missing uid reads as 0. If it matches a host, that host's stream and push data are
        // copied to the controller before the call screen opens. Whether or not it matches, the
        // list is cleared and the matching screen is finished.
        val uid = jsonObject.optLong("uid", 0)
        for (user in datingUserList) {
            if (uid == user.uid) {
                AvChatViewManager.logoutRoom();
                AvChatViewController.get().livePushPrefix = user.livePushPrefix;
                AvChatViewController.get().livePushSuffix = user.livePushSuffix;
                AvChatViewController.get().timeRelateText = user.timeRelateText;
                AvChatViewController.get().streamId = user.streamId;

                val intent = Intent(AppHelper.mContext, AvChatViewActivity::class.java)
                // Needed because the activity is started from AppHelper.mContext rather than from
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("to_uid", uid)
                intent.putExtra("host_uid", MMKVUtils.uid)
                intent.putExtra("created_from", AvType.DATING)
                AppHelper.mContext.startActivity(intent)
                break;
            }
        }
        removeAll();
        EventBusUtils.finishDatingActivity();
    }

    /**
     * 接受被叫
     */
    fun acceptCall() {
        // Same teardown as chatStart, but no call screen is opened here.
        AvChatViewManager.logoutRoom();
        removeAll();
        EventBusUtils.finishDatingActivity();
    }

    /**
     * 从列表移除
     */
    fun endAVChat(toUid: Long) {
        // Finds the first entry with toUid, cancels its three jobs and removes it. An unknown uid
        // or an empty list leaves everything unchanged, so calling it again for the same host does
        // nothing.
        var index: Int = -1;
        for (i in 0..(datingUserList.size - 1)) {
            if (toUid == datingUserList[i].uid) {
                index = i;
                datingUserList[i].retryTimeJob?.cancel();
                datingUserList[i].displayTimeJob?.cancel();
                datingUserList[i].calledTimeJob?.cancel();
                break;
            }
        }

        if (index > -1) {
            // repeatDatingFind is posted only while matching is still active; after removeAll it
            // is skipped.
            if (isDating) {
                EventBusUtils.repeatDatingFind(toUid);
            }
            datingUserList.removeAt(index);
        }
    }

    /**
     * 清除所有配对主播及定时任务
     */
    fun removeAll() {
        // Cancelling every job stops any pending retry or auto-cancel from acting on hosts that
        // are about to be cleared. The controller's status is not touched here.
        for (user in datingUserList) {
            user.retryTimeJob?.cancel();
            user.displayTimeJob?.cancel();
            user.calledTimeJob?.cancel();
        }
        datingUserList.clear();
        isDating = false;
    }

    fun cancelCalling(toUid: Long) {
        // Only to_uid is sent; the chat_to_id used for the call is not included.
        val reqPrams = "&type=video&to_uid=" + toUid;
        val cancelUrl: String = ApiUtils.getApiMsgChatCancel(reqPrams)
        val jsonObjectRequest = JsonObjectRequest(cancelUrl, null,
                Response.Listener { response ->
                    try {
                        // When decodeJson yields null the listener returns before endAVChat, so
                        // the host stays in the list with status END.
                        var jsonObject: JSONObject = MySingleton.decodeJson(AppHelper.mContext,
                                response)
                                ?: return@Listener;
                        //清除被配对列表
                        endAVChat(toUid)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        endAVChat(toUid)
                    }
                },
                Response.ErrorListener { error ->
                    endAVChat(toUid)

                    error.printStackTrace()
                })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(2 * 2500, 0,
                1.0f)
        MySingleton.addToRequestQueue(jsonObjectRequest)
    }

}
