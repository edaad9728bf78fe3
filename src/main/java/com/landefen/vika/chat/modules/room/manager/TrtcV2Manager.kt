/*
 * Drives one shared Tencent live pusher for the local user's camera, microphone, background music
 * and SEI messages, and one live player per remote uid for the users on the mic list. The pusher
 * is created once by init and kept in a field; most pusher methods quietly return while it is
 * null, but the music, video-quality and beauty methods dereference it with !! and throw if init
 * has not run. Remote players and their render views are kept in two insertion-ordered maps keyed
 * by uid. startPlay and stopPlay add and remove entries, refreshMicListPlay reconciles them with a
 * new mic list, and destroy tears everything down. Players hand received SEI data to
 * RoomMusicManager tagged with the sender's uid.
 */
package com.landefen.vika.chat.modules.room.manager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.landefen.vika.chat.customview.ViewLive
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.faceunity.FUHelper
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlin.math.max

/**
 * 腾讯云推拉流管理类
 */
object TrtcV2Manager {
    private const val TAG = "TrtcV2Manager"

    //SEI 消息的 payloadType，推流发送与拉流接收一致
    const val SEI_PAYLOAD_TYPE = 242

    //Trtc推流器
    private var mV2TXLivePusher: V2TXLivePusher? = null

    //Trtc多人拉流
    private val mV2TXLivePlayerMap: MutableMap<Long, V2TXLivePlayer> = linkedMapOf()

    //麦位的视图
    private val mV2TXCloudVideoViewMap: MutableMap<Long, TXCloudVideoView> = linkedMapOf()

    //美颜类型 相芯美颜/Trtc美颜/不集成美颜
    private var beautyStyle = BeautyStyle.UNKNOW

    //初始化Trtc推流
    fun init(context: Context) {
        // The pusher is built only on the first call, so later calls keep the first Context, and
        // FUHelper.initBuild runs only once alongside that creation.
        if (mV2TXLivePusher == null) {
            mV2TXLivePusher =
                V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC)
            FUHelper.initBuild()
            // Routes the pusher's audio to the media volume type; startMicrophone sets the same
            // type again before opening the mic.
            mV2TXLivePusher!!.deviceManager.setSystemVolumeType(
                TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeMedia
            )
        }
    }

    //初始化美颜
    fun initBeauty(style: String) {
        // Matching is exact and case-sensitive, so any other string, such as "trtc", falls back to
        // UNKNOW.
        beautyStyle = when (style) {
            "TRTC" -> {
                BeautyStyle.TRTC
            }
            "XIANGXIN" -> {
                BeautyStyle.XIANGXIN
            }
            else -> {
                BeautyStyle.UNKNOW
            }
        }
    }

    //开始预览
    fun startPreview(view: View?, context: Context) {
        // This check runs before init, so the init call below always finds the pusher already
        // built and does nothing; callers must have called init beforehand.
        if (mV2TXLivePusher == null) return
        if (view is ViewLive) {
            init(context)
            val frameLayout = view.container
            val pusherView = TXCloudVideoView(context).apply {
                visibility = View.VISIBLE
            }
            // Existing children are removed first, so the container holds only the new render
            // view.
            frameLayout.removeAllViews()
            frameLayout.addView(pusherView)
            val ret = mV2TXLivePusher!!.setRenderView(pusherView)
            // The render view is attached before the camera starts; mirroring and custom
            // processing are then applied to this new preview.
            startCamera(true)
            setRenderMirror(true)
            enableCustomVideoProcess()
            showLog(ret, "startPreview")
        }
    }

    //设置观察者
    fun startObserver(observer: V2TXLivePusherObserver) {
        if (mV2TXLivePusher == null) return
        mV2TXLivePusher!!.setObserver(observer)
        showLog(0, "startObserver")
    }

    //停止预览
    fun stopPreview() {
        // Pauses the video push before closing the camera and leaves the render view in place;
        // resumePreview builds a fresh one.
        stopPushVideo()
        stopCamera()
    }

    //恢复预览 重新创建新的View进行预览
    fun resumePreview(view: View?) {
        if (mV2TXLivePusher == null) return
        if (view is ViewLive) {
            val frameLayout = view.container
            view.visibility = View.VISIBLE
            val pusherView = TXCloudVideoView(view.context).apply {
                visibility = View.VISIBLE
            }
            // Unlike startPreview, the container is not cleared, so the new render view is added
            // beside any views already in it.
            frameLayout.addView(pusherView)
            val ret = mV2TXLivePusher!!.setRenderView(pusherView)
            startCamera(true)
            setRenderMirror(true)
            enableCustomVideoProcess()
            showLog(ret, "resumePreview")
        }
    }

    //开启采集服务
    fun startCamera(isFront: Boolean = true) {
        if (mV2TXLivePusher == null) return
        val ret = mV2TXLivePusher!!.startCamera(isFront)
        showLog(ret, "startCamera")
    }

    //切换摄像头
    fun switchCamera(isFront: Boolean) {
        if (mV2TXLivePusher == null) return
        val ret = mV2TXLivePusher!!.deviceManager.switchCamera(isFront)
        showLog(ret, "switchCamera")
    }

    //停止采集服务
    fun stopCamera() {
        if (mV2TXLivePusher == null) return
        val ret = mV2TXLivePusher!!.stopCamera()
        showLog(ret, "stopCamera")
    }

    //开启麦克风
    fun startMicrophone() {
        if (mV2TXLivePusher == null) return
        mV2TXLivePusher!!.deviceManager.setSystemVolumeType(TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeMedia)
        val ret = mV2TXLivePusher!!.startMicrophone()
        showLog(ret, "startMicrophone")
    }

    //更新麦克风音量
    fun updateMicrophoneVolume(volume: Int) {
        if (mV2TXLivePusher == null) return
        mV2TXLivePusher!!.audioEffectManager.setVoiceCaptureVolume(volume)
    }

    //停止麦克风
    fun stopMicrophone() {
        if (mV2TXLivePusher == null) return
        val ret = mV2TXLivePusher!!.stopMicrophone()
        showLog(ret, "stopMicrophone")
    }

    //开始推视频
    fun startPushVideo() {
        if (mV2TXLivePusher == null) return
        // resumeVideo only unpauses video on the pusher; the stream itself is started by
        // startPush.
        val ret = mV2TXLivePusher!!.resumeVideo()
        showLog(ret, "startPushVideo")
    }

    //停止推视频
    fun stopPushVideo() {
        if (mV2TXLivePusher == null) return
        val ret = mV2TXLivePusher!!.pauseVideo()
        showLog(ret, "stopPushVideo")
    }

    //开始推音频
    fun startPushAudio() {
        if (mV2TXLivePusher == null) return
        mV2TXLivePusher!!.resumeAudio()
    }

    //停止推音频
    fun stopPushAudio() {
        if (mV2TXLivePusher == null) return
        val ret = mV2TXLivePusher!!.pauseAudio()
        showLog(ret, "stopPushAudio")
    }

    //设置视频处理回调
    private fun enableCustomVideoProcess() {
        if (mV2TXLivePusher == null) return
        // Requests frames as 2D textures in texture buffers; it is called after each setRenderView
        // so every new preview gets custom processing.
        val ret = mV2TXLivePusher!!.enableCustomVideoProcess(
            true,
            V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D,
            V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture
        )
        showLog(ret, "enableCustomVideoProcess")
    }

    //开始推流
    fun startPush(url: String?) {
        // A null url returns silently; volume evaluation at a 1000 ms interval is switched on even
        // when startPush reports a nonzero code.
        if (url == null) return
        if (mV2TXLivePusher == null) return
        val ret = mV2TXLivePusher!!.startPush(url)
        mV2TXLivePusher!!.enableVolumeEvaluation(1000)
        showLog(ret, "startPush")
    }

    //停止推流
    fun stopPush() {
        if (mV2TXLivePusher == null) return
        // isPushing is 1 only while a push is active; otherwise nothing is stopped and volume
        // evaluation stays as it was.
        if (mV2TXLivePusher!!.isPushing == 1) {
            val ret = mV2TXLivePusher!!.stopPush()
            mV2TXLivePusher!!.enableVolumeEvaluation(0)
            showLog(ret, "stopPush")
        }
    }

    //设置镜像
    fun setRenderMirror(isMirror: Boolean) {
        if (mV2TXLivePusher == null) return
        // Render and encoder mirroring are always set together, so the local preview and the
        // pushed picture flip the same way.
        val ret = if (isMirror) {
            mV2TXLivePusher!!.setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable)
        } else {
            mV2TXLivePusher!!.setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable)
        }
        setEncoderMirror(isMirror)
        showLog(ret, "setRenderMirror")
    }

    //设置编码镜像
    private fun setEncoderMirror(isMirror: Boolean) {
        if (mV2TXLivePusher == null) return
        val ret = mV2TXLivePusher!!.setEncoderMirror(isMirror)
        showLog(ret, "setEncoderMirror")
    }

    //设置视频质量
    fun setVideoQuality(
        videoBitrate: Int, minVideoBitrate: Int, liveResolution: Int, videoFps: Int
    ) {
        // Maps a level to a resolution, e.g. 2 gives 960x540 and 3 gives 1280x720, while 0, 4 or
        // any other value falls back to 640x360.
        val resolution = when (liveResolution) {
            1 -> V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360
            2 -> V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540
            3 -> V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720
            else -> V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360
        }
        val videoEncoderParam = V2TXLiveDef.V2TXLiveVideoEncoderParam(resolution)
        videoEncoderParam.videoFps = videoFps
        videoEncoderParam.minVideoBitrate = minVideoBitrate
        videoEncoderParam.videoBitrate = videoBitrate
        // Unlike most pusher methods there is no null check here, so calling this before init
        // throws.
        val ret = mV2TXLivePusher!!.setVideoQuality(videoEncoderParam)
        showLog(ret, "setVideoQuality")
    }

    //播放第一段音乐
    fun startPlayLocalMusic(
        originMusicParam: TXAudioEffectManager.AudioMusicParam,
        originId: Int,
        accompId: Int,
        originVolume: Int,
        bgmNotify: TXAudioEffectManager.TXMusicPlayObserver?
    ) {
        // publish = true mixes the track into the pushed stream, not just local playout;
        // setMusicStyle then sets it to max(originVolume, 15) and silences accompId, which this
        // path never starts.
        mV2TXLivePusher!!.audioEffectManager.setMusicObserver(originMusicParam.id, bgmNotify)
        originMusicParam.publish = true
        mV2TXLivePusher!!.audioEffectManager.startPlayMusic(originMusicParam)
        setMusicStyle(true, originId, accompId, originVolume, 0)
    }

    //多段
    fun startPlayMusic(
        originMusicParam: TXAudioEffectManager.AudioMusicParam,
        accompMusicParam: TXAudioEffectManager.AudioMusicParam,
        isOrigin: Boolean,
        originId: Int,
        accompId: Int,
        originVolume: Int,
        accompanyVolume: Int,
        bgmNotify: TXAudioEffectManager.TXMusicPlayObserver?
    ) {
        // The observer is registered only for the original track. Both tracks start together, so
        // later switching between original and accompaniment is only a volume change in
        // setMusicStyle and keeps them in step.
        mV2TXLivePusher!!.audioEffectManager.setMusicObserver(originMusicParam.id, bgmNotify)
        originMusicParam.publish = true
        accompMusicParam.publish = true
        mV2TXLivePusher!!.audioEffectManager.startPlayMusic(originMusicParam)
        mV2TXLivePusher!!.audioEffectManager.startPlayMusic(accompMusicParam)
        setMusicStyle(isOrigin,originId,accompId,originVolume,accompanyVolume)
    }

    //发送SEI数据
    fun sendSeiMessage(data: ByteArray?, repeatCount: Int) {
        if (mV2TXLivePusher == null) return
        // The fixed payload type matches what startPlay asks each player to receive; repeatCount
        // is not passed on.
        mV2TXLivePusher!!.sendSeiMessage(SEI_PAYLOAD_TYPE, data)
    }

    //原唱与伴奏二选一播放与发送，音量至少为15
    fun setMusicStyle(isOrigin: Boolean,originId: Int,accompId: Int,originVolume: Int,accompanyVolume: Int){
        // The chosen track gets the same volume for local playout and for publishing, floored at
        // 15, and the other gets 0. Example: isOrigin true with originVolume 10 sets originId to
        // 15 and accompId to 0; originVolume 60 gives 60. A requested 0 still yields 15.
        if (isOrigin) {
            mV2TXLivePusher!!.audioEffectManager.setMusicPlayoutVolume(originId, max(originVolume, 15))
            mV2TXLivePusher!!.audioEffectManager.setMusicPlayoutVolume(accompId, 0)
            mV2TXLivePusher!!.audioEffectManager.setMusicPublishVolume(
                originId,
                max(originVolume, 15)
            )
            mV2TXLivePusher!!.audioEffectManager.setMusicPublishVolume(accompId, 0)
        } else {
            mV2TXLivePusher!!.audioEffectManager.setMusicPlayoutVolume(originId, 0)
            mV2TXLivePusher!!.audioEffectManager.setMusicPlayoutVolume(
                accompId,
                max(accompanyVolume, 15)
            )
            mV2TXLivePusher!!.audioEffectManager.setMusicPublishVolume(originId, 0)
            mV2TXLivePusher!!.audioEffectManager.setMusicPublishVolume(
                accompId,
                max(accompanyVolume, 15)
            )
        }
    }
    //停止伴奏
    fun stopPlayMusic(originId: Int, accompId: Int) {
        // Both ids are stopped; after startPlayLocalMusic the accompaniment id was never started.
        mV2TXLivePusher!!.audioEffectManager.stopPlayMusic(originId)
        mV2TXLivePusher!!.audioEffectManager.stopPlayMusic(accompId)
    }

    //暂停伴奏
    fun pausePlayMusic(originId: Int, accompId: Int) {
        mV2TXLivePusher!!.audioEffectManager.pausePlayMusic(originId)
        mV2TXLivePusher!!.audioEffectManager.pausePlayMusic(accompId)
    }

    //播放伴奏
    fun resumePlayMusic(originId: Int, accompId: Int) {
        mV2TXLivePusher!!.audioEffectManager.resumePlayMusic(originId)
        mV2TXLivePusher!!.audioEffectManager.resumePlayMusic(accompId)
    }

    //改变伴奏音量
    fun setAllMusicVolume(volume: Int) {
        // Uses the pusher with !!, so this throws before init, as do the other music methods.
        mV2TXLivePusher!!.audioEffectManager.setAllMusicVolume(volume)
    }

    //开始播放
    fun startPlay(context: Context, view: View?, uid: Long, url: String?) {
        // A null url returns before any player is created.
        if (url == null) return
        if (view is ViewLive) {
            // Duplicate uids are skipped only for a ViewLive; the other branch has no such check,
            // and refreshMicListPlay only passes uids not yet in the map.
            if (mV2TXLivePlayerMap.containsKey(uid)) return
            val player = V2TXLivePlayerImpl(context)
            player.enableVolumeEvaluation(1000)
            player.enableReceiveSeiMessage(true, SEI_PAYLOAD_TYPE)
            // Each player gets its own observer that captures uid, so SEI data is tagged with the
            // user who sent it.
            player.setObserver(seiObserver(uid))
            val container = view.container
            view.visibility = View.VISIBLE
            val txCloudVideoView = TXCloudVideoView(view.context)
            txCloudVideoView.visibility = View.VISIBLE
            container.addView(txCloudVideoView)

            // Only this branch records a view, so stopPlay finds view entries only for players
            // shown in a ViewLive.
            mV2TXCloudVideoViewMap[uid] = txCloudVideoView
            player.setRenderView(txCloudVideoView)
            val ret = player.startLivePlay(url)
            showLog(ret, "startLivePlay:$url")
            // The player is stored even if startLivePlay returned a nonzero code, so a later call
            // for this uid is skipped until stopPlay removes it.
            mV2TXLivePlayerMap[uid] = player
        }else{
            val player = V2TXLivePlayerImpl(context)
            player.enableVolumeEvaluation(1000)
            player.enableReceiveSeiMessage(true, SEI_PAYLOAD_TYPE)
            player.setObserver(seiObserver(uid))
            // Without a view this is an audio-only player: video is paused before playback starts
            // and no render view is set.
            player.pauseVideo()
            val ret = player.startLivePlay(url)
            showLog(ret, "startLivePlay:$url")
            mV2TXLivePlayerMap[uid] = player
        }
    }

    //拉流收到的 SEI 消息交给音乐歌词同步
    private fun seiObserver(uid: Long) = object : V2TXLivePlayerObserver() {
        override fun onReceiveSeiMessage(player: V2TXLivePlayer?, payloadType: Int, data: ByteArray?) {
            // The payload type is not checked here; data is forwarded as is with the uid converted
            // to a string.
            RoomMusicManager.onRecvSEIMsg(uid.toString(), data)
        }
    }

    //停止播放
    fun stopPlay(uid: Long) {
        // The view entry and the player entry are cleaned up independently, since either may be
        // absent.
        if (mV2TXCloudVideoViewMap.containsKey(uid)) {
            mV2TXCloudVideoViewMap[uid]?.clearLastFrame(true)
            mV2TXCloudVideoViewMap.remove(uid)
        }
        if (mV2TXLivePlayerMap.containsKey(uid)) {
            val livePlayer = mV2TXLivePlayerMap[uid]
            // isPlaying is 1 only while playing; a player that is not playing is removed from the
            // map without these calls.
            if (livePlayer != null && livePlayer.isPlaying == 1) {
                livePlayer.stopPlay()
                livePlayer.enableVolumeEvaluation(0)
                livePlayer.setObserver(null)
            }
            mV2TXLivePlayerMap.remove(uid)
            showLog(0, "stopPlay：$uid")
        }
    }

    //刷新麦位
    fun refreshMicListPlay(micList: Map<Long, String>, context: Context) {
        // Diffs the current players against the new mic list. Example: players {1, 2} and micList
        // {2, 3} give cutList [1] and newList {3}; uid 2 keeps its player even if its url changed.
        // Removals run before additions, and new players get a null view, so they start
        // audio-only.
        val slaveList = mV2TXLivePlayerMap.keys.toList()
        val newList: MutableMap<Long, String> = mutableMapOf()
        val cutList: MutableList<Long> = mutableListOf()
        micList.forEach { (uid, url) ->
            if (!slaveList.contains(uid)) {
                newList[uid] = url
            }
        }
        slaveList.forEach {
            if (!micList.containsKey(it)) {
                cutList.add(it)
            }
        }
        cutList.forEach {
            stopPlay(it)
        }
        newList.forEach {
            startPlay(context, null, it.key, it.value)
        }
    }

    //静音与默音
    fun switchAudio(isMute: Boolean) {
        // Only players that are playing are paused or resumed; a player not playing keeps its
        // audio state.
        mV2TXLivePlayerMap.forEach {
            if (it.value.isPlaying == 1) {
                if (isMute) {
                    val isReturn = it.value.pauseAudio()
                    showLog(isReturn, "switchAudio isMute:$isMute")
                } else {
                    val isReturn = it.value.resumeAudio()
                    showLog(isReturn, "switchAudio isMute:$isMute")
                }
            }
        }
    }

    //暂停其他人的视频
    fun stopPlayVideo(uid: Long) {
        // Unknown uids and players that are not playing are ignored here and in the three methods
        // below.
        if (mV2TXLivePlayerMap.containsKey(uid)) {
            val livePlayer = mV2TXLivePlayerMap[uid]
            if (livePlayer != null && livePlayer.isPlaying == 1) {
                val isReturn = livePlayer.pauseVideo()
                showLog(isReturn, "stopPlayVideo:$uid")
            }
        }
    }

    //播放其他人的视频
    fun startPlayVideo(uid: Long) {
        if (mV2TXLivePlayerMap.containsKey(uid)) {
            val livePlayer = mV2TXLivePlayerMap[uid]
            if (livePlayer != null && livePlayer.isPlaying == 1) {
                val isReturn = livePlayer.resumeVideo()
                showLog(isReturn, "startPlayVideo:$uid")
            }
        }
    }

    //静音其他人
    fun stopPlayAudio(uid: Long) {
        if (mV2TXLivePlayerMap.containsKey(uid)) {
            val livePlayer = mV2TXLivePlayerMap[uid]
            if (livePlayer != null && livePlayer.isPlaying == 1) {
                val isReturn = livePlayer.pauseAudio()
                showLog(isReturn, "stopPlayAudio:$uid")
            }
        }
    }

    //播放其他人的音频
    fun startPlayAudio(uid: Long) {
        if (mV2TXLivePlayerMap.containsKey(uid)) {
            val livePlayer = mV2TXLivePlayerMap[uid]
            if (livePlayer != null && livePlayer.isPlaying == 1) {
                val isReturn = livePlayer.resumeAudio()
                showLog(isReturn, "startPlayAudio:$uid")
            }
        }
    }

    //停止所有播放
    private fun stopAllPlay() {
        // Views are cleared before players are stopped, and both maps are emptied at the end;
        // destroy is the only caller shown.
        mV2TXCloudVideoViewMap.forEach {
            it.value.clearLastFrame(true)
        }
        mV2TXCloudVideoViewMap.clear()
        mV2TXLivePlayerMap.forEach {
            if (it.value.isPlaying == 1) {
                it.value.stopPlay()
            }
        }
        mV2TXLivePlayerMap.clear()
        showLog(0, "stopAllPlay")
    }

    //获取美颜处理器
    fun getBeautyManager(): TXBeautyManager {
        // Throws if init has not created the pusher.
        return mV2TXLivePusher!!.beautyManager
    }

    //销毁
    fun destroy() {
        // The camera, microphone and push are stopped in that order. mV2TXLivePusher is not set
        // back to null, so a later init reuses the same pusher.
        if (mV2TXLivePusher != null) {
            stopCamera()
            stopMicrophone()
            stopPush()
            RoomMusicManager.destory()
        }
        // Remote players are torn down whether or not a pusher exists.
        stopAllPlay()
        showLog(0, "destroy")
    }

    private fun showLog(code: Int, methodName: String) {
    }

    //推流中的音乐播放回调 开始成功/失败/结束
    open class PublishingMusicObserver : TXAudioEffectManager.TXMusicPlayObserver {
        /**
         * Splits the SDK callbacks into simpler hooks without the music id: onStart with errCode 0
         * calls onStart(), any other code calls onError, and completion always passes its code to
         * onComplete. Progress callbacks are ignored.
         */
        open fun onStart() {}

        open fun onError(errorCode: Int) {}

        open fun onComplete(errorCode: Int) {}

        override fun onStart(id: Int, errCode: Int) {
            if (errCode == 0) onStart() else onError(errCode)
        }

        override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {}

        override fun onComplete(id: Int, errCode: Int) {
            onComplete(errCode)
        }
    }

    /**
     * Set only by initBeauty; UNKNOW also covers strings that match neither known style.
     */
    private enum class BeautyStyle {
        TRTC, XIANGXIN, UNKNOW
    }


}
