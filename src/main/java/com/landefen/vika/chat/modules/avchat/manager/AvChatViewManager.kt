/*
 * Drives the audio and video streams of a one-to-one call through TrtcV2Manager. init prepares the
 * pusher once the call is set up, publishAudioStream pushes local audio and plays the other side,
 * startPreview and startPush add video, and logoutRoom stops all of it. Both sides push into one
 * stream whose code is the controller's streamId, or hostUid when that is empty. The other side is
 * picked by its uid, which is read from the open AvChatViewActivity, so play calls are skipped
 * when that page is not open.
 */
package com.landefen.vika.chat.modules.avchat.manager

import android.text.TextUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.customview.ViewLive
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.avchat.activity.AvChatViewActivity
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager

/**
 * 1对1通话的推拉流: 双方推到同一路通话流(主叫建立时返回的 stream_id，没有时用主叫uid)，
 * 对方的流按 uid 拉取
 */
object AvChatViewManager {

    /**
     * Fallback stream code for getStreamCode when the controller has no streamId. logoutRoom
     * resets it to 0, so a push after logout without a new init and without a streamId would use
     * "0".
     */
    private var hostUid: Long = 0

    //对方 uid 取自当前通话页
    private val toUserUid: Long
        get() = (AppHelper.getActivity(AvChatViewActivity::class.java.simpleName) as? AvChatViewActivity)?.toUserUid
            ?: 0L

    /**
     * 通话建立时初始化推流器
     */
    fun init(hostUid: Long) {
        this.hostUid = hostUid
        TrtcV2Manager.init(AppHelper.mContext)
        TrtcV2Manager.initBeauty(MyApplication.getInstance().mBeautyStyle ?: "")
        // Records the mic as on, to match publishAudioStream, which starts the microphone;
        // apiEnableMic keeps this flag in step afterwards.
        AvChatViewController.get().micEnable = true
    }

    /**
     * 语音通话: 推自己的音频并拉对方的音频
     */
    fun publishAudioStream() {
        TrtcV2Manager.startMicrophone()
        TrtcV2Manager.startPushAudio()
        TrtcV2Manager.startPush(getPushUrl())
        val uid = toUserUid
        // 0 means no call page is open, so there is no remote user to play.
        if (uid != 0L) {
            TrtcV2Manager.startPlay(AppHelper.mContext, null, uid, getPlayUrl(uid))
        }
    }

    /**
     * 视频通话: 小窗预览自己，大窗播放对方(大窗 uid 已设为对方)
     */
    fun startPreview(bigView: ViewLive, smallView: ViewLive) {
        smallView.setUid(MMKVUtils.getUid())
        smallView.isBigView = false
        bigView.isBigView = true
        TrtcV2Manager.startPreview(smallView, smallView.context)
        val uid = bigView.uid
        if (uid != 0L) {
            // 语音阶段的纯音频播放换成带画面的播放
            TrtcV2Manager.stopPlay(uid)
            TrtcV2Manager.startPlay(smallView.context, bigView, uid, getPlayUrl(uid))
        }
    }

    /**
     * 开始推自己的视频
     */
    fun startPush() {
        TrtcV2Manager.startPushVideo()
    }

    /**
     * 页面回到前台时重新挂上预览画面
     */
    fun onResumePreview(view: ViewLive) {
        TrtcV2Manager.resumePreview(view)
    }

    /**
     * 开关麦克风
     */
    fun apiEnableMic(enable: Boolean) {
        if (enable) {
            TrtcV2Manager.startMicrophone()
        } else {
            TrtcV2Manager.stopMicrophone()
        }
        AvChatViewController.get().micEnable = enable
    }

    /**
     * 退出通话流: 停止推流、采集与对方的播放
     */
    fun logoutRoom() {
        val uid = toUserUid
        if (uid != 0L) {
            TrtcV2Manager.stopPlay(uid)
        }
        TrtcV2Manager.stopMicrophone()
        TrtcV2Manager.stopCamera()
        TrtcV2Manager.stopPush()
        hostUid = 0
    }

    private fun getStreamCode(): String {
        val streamId = AvChatViewController.get().streamId
        // Example: with streamId null or empty and hostUid 123 the code is "123"; otherwise
        // streamId is used unchanged.
        return if (TextUtils.isEmpty(streamId)) hostUid.toString() else streamId!!
    }

    /**
     * 推流地址: trtc 前缀带上鉴权参数，否则为 前缀/流id后缀；没有前缀时用 trtc 推流地址
     */
    private fun getPushUrl(): String {
        val prefix = AvChatViewController.get().livePushPrefix
        val suffix = AvChatViewController.get().livePushSuffix ?: ""
        val streamCode = getStreamCode()
        // An empty prefix, or one starting with trtc, gets the trtc form with sdkappid, userId and
        // usersig query parameters. Any other prefix P with suffix S and stream code 123 gives
        // "P/123S".
        return if (TextUtils.isEmpty(prefix) || prefix!!.startsWith("trtc")) {
            "${if (TextUtils.isEmpty(prefix)) "trtc://cloud.tencent.com/push" else prefix}/$streamCode?sdkappid=${MMKVUtils.getTslSdkAppId()}&userId=${MMKVUtils.getUid()}&usersig=${MMKVUtils.getTslSign()}"
        } else {
            "$prefix/$streamCode$suffix"
        }
    }

    /**
     * 对方的拉流地址: 同一路通话流中按对方 uid 区分
     */
    private fun getPlayUrl(uid: Long): String {
        return "trtc://cloud.tencent.com/play/${getStreamCode()}?sdkappid=${MMKVUtils.getTslSdkAppId()}&userId=${MMKVUtils.getUid()}&usersig=${MMKVUtils.getTslSign()}&remoteUserId=$uid"
    }
}
