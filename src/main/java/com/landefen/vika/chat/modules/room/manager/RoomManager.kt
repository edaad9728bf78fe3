/*
 * Keeps the state of the single room the user is in and drives the TRTC push and play streams, the
 * room fragments and the event-bus signals that follow from it. Entry points such as userRoomIn,
 * changeRoom, startLive, fromKillRoom and resumeRoom store a RoomStateInfo and then call initRoom
 * or resume, which pick the live or voice fragment from is_live and run the stream setup once that
 * fragment reports activity creation. Four ViewLive slots registered through addView are shared by
 * every video method: index 0 shows the room stream, indices 1 and 2 show seat videos and index 3
 * shows the PK opponent. Most methods return early when roomStateInfo is null, so quiteRoom, which
 * nulls it, turns them into no-ops until the next room is entered. Chat topics are kept in step
 * with MQTT through reSubscribe, and play URLs are built from the room's prefix and suffix.
 */
package com.landefen.vika.chat.modules.room.manager

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.model.PkInfoData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.ViewLive
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.RoomSlideBean
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.chatroom.fragment.PKRoomFragment
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.GiftEffectMusicManager
import com.landefen.vika.chat.modules.chatroom.widget.RoomStickerGiftView
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.model.Msg
import com.landefen.vika.chat.modules.session.gift.GiftPickerView
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.tencent.liteav.beauty.TXBeautyManager

object RoomManager {

    /**
     * Slots in the fixed order set by addView: 0 live, 1 and 2 seat video, 3 PK. The seat loops
     * use `1 until size - 1`, which with four views visits only indices 1 and 2.
     */
    private val mViewLiveList: MutableList<ViewLive> = mutableListOf()
    /**
     * Read from TrtcV2Manager on every access rather than cached, so it follows whatever engine
     * TrtcV2Manager holds at that moment.
     */
    internal val beautyManager: TXBeautyManager get() = TrtcV2Manager.getBeautyManager()
    fun getBeautyManager() = beautyManager

    /**
     * Replaces the slot list with exactly these four views; the argument order fixes the index
     * each later method relies on, so swapping two arguments would route streams into the wrong
     * view.
     */
    fun addView(liveView: ViewLive, playAndPushView1: ViewLive, playAndPushView2: ViewLive, pkView: ViewLive) {
        clearView()
        mViewLiveList.addAll(arrayOf(liveView, playAndPushView1, playAndPushView2, pkView))
    }

    fun clearView() {
        mViewLiveList.clear()
    }

    /**
     * Returns the first slot, or null before addView or after clearView.
     */
    fun getLiveView(): ViewLive? {
        return if (mViewLiveList.isNotEmpty()) {
            mViewLiveList[0]
        } else {
            null
        }
    }

    /**
     * Index 3 is only present when addView was used, since that is the only way items enter the
     * list; an empty list gives null.
     */
    private fun getPkView(): ViewLive? {
        return if (mViewLiveList.isNotEmpty()) {
            mViewLiveList[3]
        } else {
            null
        }
    }

    /**
     * 房间数据
     */
    internal var roomStateInfo: RoomStateInfo? = null
    /**
     * Holds the current room; null means no room, and nearly every method below then returns
     * without acting.
     */
    fun getRoomStateInfo() = roomStateInfo

    /**
     * 房间封面
     */
    private var roomCover: String? = null
    /**
     * Set by updateRoomCover and reset to null by quiteRoom.
     */
    fun getRoomCover() = roomCover

    /**
     * 房间fragment
     */
    private var liveRoomFragment: LiveRoomFragment? = null
    /**
     * The three fragment references are replaced together by initFragment.
     */
    fun getLiveRoomFragment() = liveRoomFragment

    private var voiceRoomFragment: VoiceRoomFragment? = null
    fun getVoiceRoomFragment() = voiceRoomFragment

    internal var pkRoomFragment: PKRoomFragment? = null
    fun getPkRoomFragment() = pkRoomFragment

    /**
     * 我要上麦的标记
     */
    const val UNKNOW = "unknown"
    /**
     * These strings are the values written to roomCreateInAction by userRoomIn, changeRoom,
     * startLive and initVoiceRoomFromLive.
     */
    const val ROOM_WANT_TALK = "want_talk"
    const val ROOM_END_WANT_TALK = ""
    const val ROOM_VOICE = "voice_live"
    const val ROOM_LIVE = "live"
    const val ROOM_TALK = "talk"


    /**
     * Each call overwrites all three references, so any fragment not passed becomes null and the
     * matching room type then quits in initRoom.
     */
    fun initFragment(
        liveRoomFragment: LiveRoomFragment? = null,
        voiceRoomFragment: VoiceRoomFragment? = null,
        pkRoomFragment: PKRoomFragment? = null
    ) {
        this.liveRoomFragment = liveRoomFragment
        this.voiceRoomFragment = voiceRoomFragment
        this.pkRoomFragment = pkRoomFragment
    }

    /**
     * 获取房间的fragment
     */
    fun getNowFragment(l: (BaseRoomFragment?) -> Unit) {
        if (roomStateInfo == null) return
        roomStateInfo?.run {
            if (this.is_live == 1) {
                l.invoke(liveRoomFragment)
            } else {
                l.invoke(voiceRoomFragment)
            }
        }
    }

    /**
     * Index of the current room inside mSlideList, moved by updateRoomPosition and reset only by
     * quiteRoom(true).
     */
    private var mRoomPosition = 0
    private val mSlideList: MutableList<RoomSlideBean> = mutableListOf()

    /**
     * 开始直播
     */
    fun startLive(msg: Msg) {
        if (roomStateInfo == null) return
        roomStateInfo?.run {
            reSubscribe(msg)
            this.id = msg.msg.user.uid
            this.nickname = msg.msg.user.nickname
            this.is_live = 1
            this.isClose_other_room_msg = true
            this.isMicOn = true
            this.roomCreateInAction = ROOM_LIVE

            EventBusUtils.hideStartLiveView()
            TrtcV2Manager.startPushAudio()
            TrtcV2Manager.startPushVideo()
            TrtcV2Manager.startPush(getPushUrl(this.room_stream_id))

            updateMicrophoneVolume(MMKVUtils.getMicrophoneVolume())
            TrtcV2Manager.startMicrophone()

            initRoom()
        }
    }

    /**
     * 用户进入房间开启初始化房间相关
     */
    fun userRoomIn(info: RoomStateInfo, isStartLive: Boolean = false) {
        info.updateJoinTime()
        clearLastRoomInfo(isStartLive)
        // For the owner, isMicOn is taken from the server's is_live before is_live is overwritten
        // by isStartLive, so the order of these two lines matters. Example: server is_live 1 and
        // isStartLive false gives isMicOn true and is_live 0.
        if (info.id == MMKVUtils.getUid().toString()) {
            info.isClose_other_room_msg = true
            info.isMicOn = info.is_live == 1
            info.is_live = if (isStartLive) 1 else 0
            info.roomCreateInAction = if (info.is_live == 1) {
                ""
            } else {
                ROOM_VOICE
            }
            TrtcV2Manager.init(AppHelper.mContext)
        }
        roomStateInfo = info
        if (mSlideList.size == 0) {
            val roomBean = RoomSlideBean()
            roomBean.id = info.id
            roomBean.room_cover = info.room_cover
            mSlideList.add(roomBean)
        }
        // When starting live, initRoom is skipped here; startLive calls it after the push is set
        // up.
        if (isStartLive) return
        initRoom()
    }

    /**
     * 用户切换房间开启初始化房间相关
     */
    fun changeRoom(info: RoomStateInfo) {
        info.updateJoinTime()
        RoomHelper.quiteBeforeRoom()
        clearLastRoomInfo(false)
        if (info.id == MMKVUtils.getUid().toString()) {
            info.isClose_other_room_msg = true
            info.isMicOn = info.is_live == 1
            info.roomCreateInAction = if (info.is_live == 1) {
                ROOM_LIVE
            } else {
                ROOM_VOICE
            }
            TrtcV2Manager.init(AppHelper.mContext)
        }
        roomStateInfo = info
    }

    /**
     * 用户进入房间用来记录滑动房间列表
     */
    fun addSlideRoom(data: RoomSlideBean, index: Int = -1) {
        if (index != -1) {
            mSlideList.add(index, data)
        } else {
            mSlideList.add(data)
        }
    }

    fun updateRoomCover(cover: String? = null) {
        roomCover = cover
    }

    /**
     * 根据类型获取下一个或者上一个房间信息
     */
    fun getSlideRoomList(isNext: Boolean): RoomSlideBean? {
        return if (isNext) {
            if (mSlideList.isEmpty() || mRoomPosition + 1 < 0) return null
            if (mSlideList.size > mRoomPosition + 1) {
                mSlideList[mRoomPosition + 1]
            } else {
                null
            }
        } else {
            if (mSlideList.isEmpty() || mRoomPosition - 1 < 0) return null
            if (mSlideList.size > mRoomPosition - 1) {
                mSlideList[mRoomPosition - 1]
            } else {
                null
            }
        }
    }

    /**
     * Moving forward is unbounded, so the position can pass the end of the list and
     * getSlideRoomList then returns null for next; moving back stops at 0.
     */
    fun updateRoomPosition(isNext: Boolean) {
        if (isNext) {
            mRoomPosition += 1
        } else {
            if (mRoomPosition > 0) {
                mRoomPosition -= 1
            }
        }
    }

    /**
     * 用户退出房间时更新数据
     */
    private fun clearLastRoomInfo(isStartLive: Boolean) {
        MqttHelper.unSubscribe()
        EventBusUtils.clearRoomCache()
        GiftPickerView.clear()
        RoomStickerGiftView.clear()
        GiftEffectMusicManager.getInstance().stop()
        RoomMusicManager.destory()
        if (!isStartLive) {
            mViewLiveList.forEach {
                it.container.removeAllViews()
                it.container.setBackgroundColor(ContextCompat.getColor(AppHelper.mContext, R.color.black))
            }
            stopPushOnMic()
        }
        //使用事件总线关闭定位房间弹框
        EventBusUtils.endRoomPk()
        EventBusUtils.hideRoomDialog(true)
        RoomPkHelper.pkComplete()
        RoomPkHelper.clearTopic()
        RoomRankPkHelper.pkEnd()
        RoomGiftsManager.clear()
    }

    /**
     * 根据房间类型初始化房间页面
     */
    fun initRoom() {
        if (roomStateInfo == null) return
        roomStateInfo?.run {

            if (this.is_live == 1) {
                if (liveRoomFragment == null) {
                    RoomHelper.quiteRoom()
                    return
                }
                if (liveRoomFragment?.onActivityCreated != true) {
                    liveRoomFragment?.setFragmentOnActivityCreated {
                        // Viewers see the room cover while the anchor stream loads; the anchor
                        // does not.
                        if (!isAnchor()) {
                            EventBusUtils.showRoomCover(this.room_cover)
                        }
                        if (room_chat_topic != null) {
                            MqttHelper.subscribe(room_chat_topic as ArrayList<String>)
                        }
                        // Only a viewer pulls the anchor stream into slot 0; the anchor already
                        // pushes it.
                        if (this.id != MMKVUtils.getUid().toString()) {
                            TrtcV2Manager.startPlay(
                                AppHelper.mContext,
                                getLiveView(),
                                this.id.toLong(),
                                getRoomPlayUrl(room_stream_id)
                            )
                        }
                        initRoomLiveData()
                    }
                    EventBusUtils.showLiveFragment()
                } else {
                    EventBusUtils.showLiveFragment()
                    if (!isAnchor()) {
                        EventBusUtils.showRoomCover(this.room_cover)
                    }
                    if (room_chat_topic != null) {
                        MqttHelper.subscribe(room_chat_topic as ArrayList<String>)
                    }
                    if (this.id != MMKVUtils.getUid().toString()) {
                        TrtcV2Manager.startPlay(
                            AppHelper.mContext,
                            getLiveView(),
                            this.id.toLong(),
                            getRoomPlayUrl(room_stream_id)
                        )
                    }
                    initRoomLiveData()
                }
            } else {

                if (voiceRoomFragment == null) {
                    RoomHelper.quiteRoom()
                    return
                }
                // Computed once so the deferred callback uses the owner check made at entry time.
                val isAnchor = this.id == MMKVUtils.getUid().toString()
                //语音房切换
                if (voiceRoomFragment?.onActivityCreated != true) {

                    voiceRoomFragment?.setFragmentOnActivityCreated {
                        if (isAnchor) {

                            // The anchor's microphone follows isMicOn, but audio push and
                            // startPush always run so the stream exists even when muted.
                            if (this.isMicOn) {
                                TrtcV2Manager.startMicrophone()
                                updateMicrophoneVolume(MMKVUtils.getMicrophoneVolume())
                            } else {
                                TrtcV2Manager.stopMicrophone()
                            }

                            TrtcV2Manager.startPushAudio()
                            TrtcV2Manager.startPush(getPushUrl(this.room_stream_id))

                        } else {
                            // Voice viewers play the anchor with a null view, which gives audio
                            // only until a seat video is requested.
                            TrtcV2Manager.startPlay(
                                AppHelper.mContext,
                                null,
                                this.id.toLong(),
                                getRoomPlayUrl(room_stream_id)
                            )
                        }
                        if (room_chat_topic != null) {
                            MqttHelper.subscribe(room_chat_topic as ArrayList<String>)
                        }
                        initRoomVoiceData()
                    }
                    EventBusUtils.showVoiceFragment()
                } else {
                    EventBusUtils.showVoiceFragment()

                    if (isAnchor) {

                        TrtcV2Manager.startPush(getPushUrl(this.room_stream_id))

                        if (this.isMicOn) {
                            TrtcV2Manager.startMicrophone()
                            updateMicrophoneVolume(MMKVUtils.getMicrophoneVolume())
                        } else {
                            TrtcV2Manager.stopMicrophone()
                        }
                        TrtcV2Manager.startPushAudio()

                    } else {
                        TrtcV2Manager.startPlay(
                            AppHelper.mContext,
                            null,
                            this.id.toLong(),
                            getRoomPlayUrl(room_stream_id)
                        )
                    }
                    if (room_chat_topic != null) {
                        MqttHelper.subscribe(room_chat_topic as ArrayList<String>)
                    }
                    initRoomVoiceData()
                }

            }
        }
        // Posted only when a room was present and a fragment was found; also posted when the setup
        // is still waiting for the fragment.
        EventBusUtils.roomInFinish()
    }

    /**
     * 语音房切换直播房
     */
    fun initLiveRoomFromVoice(msg: Msg) {
        if (roomStateInfo == null) return
        roomStateInfo?.run {

            if (!RoomHelper.showRoomFloat && liveRoomFragment == null) {
                RoomHelper.quiteRoom()
                return
            }

            if (playVideoByUid == this.id.toLong()) {
                stopPlayVideoOnMic(playVideoByUid)
            }

            GiftEffectMusicManager.getInstance().stop()
            RoomGiftsManager.clear()
            RoomStickerGiftView.clear()
            EventBusUtils.clearRoomCache()
            GiftPickerView.clear()
            EventBusUtils.endRoomPk()
            EventBusUtils.hideRoomDialog()
            RoomRankPkHelper.pkEnd()
            RoomPkHelper.pkComplete()

            reSubscribe(msg)
            stopPushVideoOnMic()

            this.is_live = 1
            this.isMuteRoomAudio = false
            // Unmuting through switchAudio also re-stops each user in muteAudioUser, so
            // single-user mutes survive the switch.
            switchAudio(this.isMuteRoomAudio)

            if (liveRoomFragment?.onActivityCreated != true) {
                liveRoomFragment?.setFragmentOnActivityCreated {
                    initRoomLiveData(true)
                    if (this.id != MMKVUtils.getUid().toString()) {
                        // The anchor stream is stopped before being played again so it is bound to
                        // the live view instead of the earlier audio-only playback.
                        TrtcV2Manager.stopPlay(this.id.toLong())
                        TrtcV2Manager.startPlay(
                            AppHelper.mContext,
                            getLiveView(),
                            this.id.toLong(),
                            getRoomPlayUrl(room_stream_id)
                        )
                    }
                }
                EventBusUtils.showLiveFragment()
            } else {
                EventBusUtils.showLiveFragment()
                initRoomLiveData(true)
                if (this.id != MMKVUtils.getUid().toString()) {
                    TrtcV2Manager.stopPlay(this.id.toLong())
                    TrtcV2Manager.startPlay(
                        AppHelper.mContext,
                        getLiveView(),
                        this.id.toLong(),
                        getRoomPlayUrl(room_stream_id)
                    )
                }
            }
        }
    }

    /**
     * 直播房切换语音房
     */
    fun initVoiceRoomFromLive(msg: Msg) {
        if (roomStateInfo == null) return
        roomStateInfo?.run {

            if (!RoomHelper.showRoomFloat && voiceRoomFragment == null) {
                RoomHelper.quiteRoom()
                return
            }

            if (MMKVUtils.getUid() == this.id.toLong()) {
                this.roomCreateInAction = ROOM_VOICE
                TrtcV2Manager.stopPreview()
            }

            GiftEffectMusicManager.getInstance().stop()
            RoomGiftsManager.clear()
            RoomStickerGiftView.clear()
            EventBusUtils.clearRoomCache()
            GiftPickerView.clear()
            EventBusUtils.endRoomPk()
            EventBusUtils.hideRoomDialog()
            RoomRankPkHelper.pkEnd()
            RoomPkHelper.pkComplete()

            reSubscribe(msg)
            this.is_live = 0

            if (voiceRoomFragment?.onActivityCreated == true) {
                EventBusUtils.showVoiceFragment()
                initRoomVoiceData(true)
            } else {
                voiceRoomFragment?.setFragmentOnActivityCreated {
                    initRoomVoiceData(true)
                }
                EventBusUtils.showVoiceFragment()
            }
        }
    }

    /**
     * 初始化当前直播房数据
     */
    private fun initRoomLiveData(isLive: Boolean = false) {
        if (roomStateInfo == null) return
        roomStateInfo?.run {

            this.isRoomIning = false

            EventBusUtils.initRoom()
            liveRoomFragment?.initRoadView()
            liveRoomFragment?.initHornView()

            if (!isLive) {
                RoomHelper.showLocalRoomIn()
            }
            talkUserList?.seat_list?.forEach {
                if (it.uid != 0L && it.uid == playVideoByUid) {
                    stopPlayVideoOnMic(it.uid)
                }
            }
            RoomGiftsManager.clear()
            RoomGiftsManager.setRoomId(this.id.toLong())

            // PK video is restored only for a non-empty opponent list with type friend or skill;
            // startPlayPkVideo(true) stops any earlier playback of the opponent before playing it
            // again.
            if (this.pk_data != null) {
                pk_data?.run {
                    if (pk_user_list != null && pk_user_list.isNotEmpty() && (this.pk_type == "friend" || this.pk_type == "skill")) {
                        RoomPkHelper.initPKInfo(this, false)
                        startPlayPkVideo(true)
                    }
                }
            }
        }

    }

    /**
     * 初始化当前语音房数据
     */
    private fun initRoomVoiceData(isLive: Boolean = false) {
        if (roomStateInfo == null) return
        roomStateInfo?.run {
            EventBusUtils.showRoomBackgroundCover()
            EventBusUtils.initRoom()

            voiceRoomFragment?.initRoadView()
            voiceRoomFragment?.initHornView()

            if (!isLive) {
                RoomHelper.showLocalRoomIn()
            }
            RoomGiftsManager.setRoomId(this.id.toLong())
        }
    }

    /**
     * 恢复当前语音房数据
     */
    private fun resumeRoomVoiceData() {
        if (roomStateInfo == null) return
        roomStateInfo?.run {

            EventBusUtils.showRoomBackgroundCover()
            EventBusUtils.initRoom(true)

            if (this.playVideoByUid != 0L) {
                if (this.playVideoByUid == this.id.toLong()) {
                    // The play URL is passed as startPlayVideoOnMic's streamId, which is used
                    // directly as the URL.
                    startPlayVideoOnMic(this.playVideoByUid, getRoomPlayUrl(this.room_stream_id))
                } else {
                    this.talkUserList?.seat_list?.firstOrNull { it.uid == this.playVideoByUid }?.let {
                        startPlayVideoOnMic(
                            this.playVideoByUid,
                            getRoomPlayUrl(it.stream_id)
                        )
                    }
                }
                EventBusUtils.showVideoView()
            }

            if (this.isPushVideo) {
                startPushVideoOnMic()
                EventBusUtils.showVideoView()
            }
        }

    }

    /**
     * 显示定位房间逻辑
     */
    fun fromKillRoom(info: RoomStateInfo?) {
        if (info != null) roomStateInfo = info
        if (roomStateInfo == null) return
        roomStateInfo?.run {
            if (this.id == MMKVUtils.getUid().toString()) {

                TrtcV2Manager.init(AppHelper.mContext)
                TrtcV2Manager.stopCamera()
                TrtcV2Manager.stopPushVideo()

                if (this.isMicOn) {
                    TrtcV2Manager.startMicrophone()
                    updateMicrophoneVolume(MMKVUtils.getMicrophoneVolume())
                    TrtcV2Manager.startPushAudio()
                }
                TrtcV2Manager.startPush(getPushUrl(this.room_stream_id))

                if (this.is_live == 1) {
                    TrtcV2Manager.startPushVideo()
                } else {
                    if (this.isPushVideo) {
                        TrtcV2Manager.startPushVideo()
                    }
                }

            } else {
                // Users who are neither owner nor seated push nothing and only resubscribe to
                // topics.
                if (talkUserList?.seat_list?.any { it.uid == MMKVUtils.getUid() } == true) {

                    TrtcV2Manager.init(AppHelper.mContext)
                    TrtcV2Manager.stopCamera()
                    TrtcV2Manager.stopPushVideo()

                    startPushAudioOnMic()

                    if (this.is_live != 1) {
                        if (this.isPushVideo) {
                            TrtcV2Manager.startPushVideo()
                        }
                    }
                }
            }

            if (this.room_chat_topic != null) {
                MqttHelper.subscribe(this.room_chat_topic as ArrayList<String>)
            }
        }

    }

    /**
     * 根据定位房间逻辑恢复房间
     */
    fun resumeRoom() {
        if (roomStateInfo == null) return
        roomStateInfo?.run {
            val isAnchor = this.id == MMKVUtils.getUid().toString()

            if (this.is_live == 1) {
                if (RoomHelper.showRoomFloat && liveRoomFragment == null) {
                    RoomHelper.quiteRoom()
                    return
                }
                if (liveRoomFragment?.onActivityCreated != true) {
                    liveRoomFragment?.setFragmentOnActivityCreated {

                        if (isAnchor) {
                            TrtcV2Manager.resumePreview(getLiveView())
                        } else {
                            TrtcV2Manager.stopPlay(this.id.toLong())
                            TrtcV2Manager.startPlay(
                                AppHelper.mContext,
                                getLiveView(),
                                this.id.toLong(),
                                getRoomPlayUrl(room_stream_id)
                            )
                        }

                        EventBusUtils.initRoom(true)

                        if (this.pk_data != null) {
                            pk_data?.run {
                                if (pk_user_list != null && pk_user_list.isNotEmpty() && (this.pk_type == "friend" || this.pk_type == "skill")) {
                                    RoomPkHelper.initPKInfo(this, false)
                                    startPlayPkVideo(true)
                                }
                            }
                        }
                    }
                    EventBusUtils.showLiveFragment()
                } else {
                    EventBusUtils.showLiveFragment()

                    if (isAnchor) {
                        TrtcV2Manager.resumePreview(getLiveView())
                    } else {
                        TrtcV2Manager.stopPlay(this.id.toLong())
                        TrtcV2Manager.startPlay(
                            AppHelper.mContext,
                            getLiveView(),
                            this.id.toLong(),
                            getRoomPlayUrl(room_stream_id)
                        )
                    }

                    EventBusUtils.initRoom(true)

                    if (this.pk_data != null) {
                        pk_data?.run {
                            if (pk_user_list != null && pk_user_list.isNotEmpty() && (this.pk_type == "friend" || this.pk_type == "skill")) {
                                RoomPkHelper.initPKInfo(this, false)
                                startPlayPkVideo(true)
                            }
                        }
                    }
                }
            } else {
                if (RoomHelper.showRoomFloat && voiceRoomFragment == null) {
                    RoomHelper.quiteRoom()
                    return
                }
                if (voiceRoomFragment?.onActivityCreated != true) {
                    voiceRoomFragment?.setFragmentOnActivityCreated {
                        resumeRoomVoiceData()
                    }
                    EventBusUtils.showVoiceFragment()
                } else {
                    EventBusUtils.showVoiceFragment()
                    resumeRoomVoiceData()
                }
            }

        }
    }

    /**
     * 开始推入pk对方的视频流
     */
    private fun startPlayPkVideo(isResume: Boolean = false): Map<Long, String>? {
        if (RoomPkHelper.isPKMode()) {
            if (roomStateInfo != null) {
                roomStateInfo?.run roomInfo@{
                    pk_data?.run {
                        pk_user_list?.forEach pkUserList@{
                            if (it.uid != this@roomInfo.id) {
                                val playUrl = getRoomPlayUrl(it.live_code)
                                val playUrlMap = LinkedHashMap<Long, String>()
                                playUrlMap[it.uid.toLong()] = playUrl
                                getPkView()?.run {
                                    this.setVisibility(View.VISIBLE)
                                    // On resume an earlier playback of the same uid is stopped
                                    // first so the new view takes over.
                                    if (isResume) TrtcV2Manager.stopPlay(it.uid.toLong())
                                    TrtcV2Manager.startPlay(
                                        AppHelper.mContext,
                                        this,
                                        it.uid.toLong(),
                                        playUrl
                                    )

                                    // isClosePkVideo keeps the opponent's audio playing while its
                                    // video stays off.
                                    if (this@roomInfo.isClosePkVideo) {
                                        TrtcV2Manager.stopPlayVideo(it.uid.toLong())
                                    } else {
                                        TrtcV2Manager.startPlayVideo(it.uid.toLong())
                                    }
                                }
                                return playUrlMap
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 网页游戏恢复直播播放
     */
    fun resumeLiveFromWebGame() {

        roomStateInfo?.run {
            val liveRoomView = getLiveView() ?: return
            if (isAnchor()) {
                TrtcV2Manager.resumePreview(liveRoomView)
            } else {
                TrtcV2Manager.stopPlay(this.id.toLong())
                TrtcV2Manager.startPlay(
                    AppHelper.mContext,
                    liveRoomView,
                    this.id.toLong(),
                    getRoomPlayUrl(room_stream_id)
                )
            }
        }
    }

    /**
     * 切换语音或者静音
     */
    fun switchAudio(isMute: Boolean) {
        TrtcV2Manager.switchAudio(isMute)
        if (!isMute) {
            roomStateInfo?.muteAudioUser?.forEach {
                TrtcV2Manager.stopPlayAudio(it)
            }
        }
    }

    /**
     * 退出房间用来关闭麦上的人的视频流和释放直播视频流
     */
    fun quiteRoom(isClose: Boolean = false) {
        roomCover = null
        roomStateInfo = null
        if (isClose) {
            mSlideList.clear()
            mRoomPosition = 0
        }
        //如果存在的就释放
        mViewLiveList.forEach {
            it.setFree()
        }
        TrtcV2Manager.destroy()
    }

    /**
     * 关闭摄像头
     */
    fun stopCamera() {
        TrtcV2Manager.stopCamera()
    }

    /**
     * 开启摄像头
     */
    fun resumeCamera() {
        // Restarts the camera with true as its argument and mirrors the local render.
        TrtcV2Manager.startCamera(true)
        TrtcV2Manager.setRenderMirror(true)
    }

    /**
     * 关闭预览
     */
    fun stopVoicePreview() {
        EventBusUtils.hideStartLiveView()
        getLiveView()?.run {
            this.setVisibility(View.GONE)
        } ?: return
        TrtcV2Manager.stopPreview()
    }

    /**
     * 打开主播预览
     */
    fun startVoicePreview() {
        if (roomStateInfo == null) {
            return
        }
        roomStateInfo?.run {
            if (this.isPushVideo) {
                AppHelper.mContext.toast(AppHelper.mContext.resources.getString((R.string.toast_start_live_close_video)))
                return
            }
            getNowFragment { it?.let(StartVoicePreviewPermissionAction) }
        }
    }

    /**
     * 预览直播
     */
    fun startLivePreview() {
        getLiveView()?.run {
            this.setVisibility(View.VISIBLE)
            TrtcV2Manager.init(AppHelper.mContext)
            TrtcV2Manager.startPreview(this, AppHelper.mContext)
        } ?: return
    }

    /**
     * 重新开启直播预览
     */
    fun restartLivePreview() {
        if (roomStateInfo == null) return
        roomStateInfo?.run {
            if (this.id == MMKVUtils.getUid().toString() && this.is_live == 1) {
                TrtcV2Manager.stopCamera()
                TrtcV2Manager.startCamera()
            } else {
                if (this.is_live == 0) {
                    if (this.isPushVideo) {
                        TrtcV2Manager.stopCamera()
                        TrtcV2Manager.startCamera()
                    }
                }
            }
        }
    }

    /**
     * 上麦开启推自己的视频流
     */
    @Suppress("UNREACHABLE_CODE")
    fun startPushVideoOnMic() {
        if (roomStateInfo == null) {
            return
        }
        roomStateInfo?.run {
            this.isPushVideo = true
            EventBusUtils.showVideoView()
            EventBusUtils.changeMyVoiceVideoStatus(true)

            if (mViewLiveList.isEmpty()) return
            for (index in 1 until mViewLiveList.size - 1) {
                val view = mViewLiveList[index]
                if (view.uid == 0L) {
                    view.setUid(MMKVUtils.getUid())
                    view.setBigView(true)
                    view.setVisibility(View.VISIBLE)
                    TrtcV2Manager.stopPushVideo()
                    TrtcV2Manager.startPreview(view, AppHelper.mContext)
                    TrtcV2Manager.startPushVideo()
                    if (this.playVideoByUid != 0L) {
                        for (index2 in 1 until mViewLiveList.size - 1) {
                            val view2 = mViewLiveList[index2]
                            if (view2.uid == this.playVideoByUid) {
                                view2.setBigView(false)
                                return
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * 下麦停止推自己的视频流
     */
    fun stopPushVideoOnMic() {
        if (roomStateInfo == null) {
            return
        }
        roomStateInfo?.run {
            this.isPushVideo = false
            if (this.playVideoByUid != 0L) {
                EventBusUtils.showVideoView()
            } else {
                EventBusUtils.hideVideoView()
            }
            EventBusUtils.changeMyVoiceVideoStatus(false)

            if (mViewLiveList.isEmpty()) return
            for (index in 1 until mViewLiveList.size - 1) {
                val liveView = mViewLiveList[index]
                if (liveView.uid == MMKVUtils.getUid()) {
                    liveView.setFree()
                    TrtcV2Manager.stopCamera()
                    TrtcV2Manager.stopPushVideo()
                    if (this.playVideoByUid != 0L) {
                        for (index2 in 1 until mViewLiveList.size - 1) {
                            val tempView = mViewLiveList[index2]
                            if (tempView.uid == this.playVideoByUid) {
                                tempView.setBigView(true)
                                return
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * 网页小窗模式恢复显示视频流
     */
    @Suppress("UNREACHABLE_CODE")
    fun startPushVideoOnWebGame(liveView: ViewLive, needShow: Boolean) {
        if (roomStateInfo == null) {
            return
        }
        roomStateInfo?.run {
            if (needShow) {
                if (isAnchor()) {
                    TrtcV2Manager.startPreview(liveView, AppHelper.mContext)
                } else {
                    if (isLiveRoom()) {
                        TrtcV2Manager.stopPlay(this.id.toLong())
                        TrtcV2Manager.startPlay(
                            AppHelper.mContext,
                            liveView,
                            this.id.toLong(),
                            getRoomPlayUrl(room_stream_id)
                        )
                    }
                }
            }
        }
    }

    /**
     * 自己下麦停止推流并且停止拉自己的视频流
     */
    fun stopPushOnMic() {
        if (roomStateInfo == null) return
        roomStateInfo?.run {
            TrtcV2Manager.stopMicrophone()
            TrtcV2Manager.stopPush()
            RoomMusicManager.destory()
            if (this.isPushVideo) {
                this.isPushVideo = false
                TrtcV2Manager.stopCamera()
                BaseRoomHelper.requestEndVideo()
            }
            if (this.playVideoByUid != 0L) {
                EventBusUtils.showVideoView()
            } else {
                EventBusUtils.hideVideoView()
            }
            EventBusUtils.changeMyVoiceVideoStatus(false)
        }
    }

    /**
     * 上麦开启推自己的音频流
     */
    fun startPushAudioOnMic() {
        if (roomStateInfo == null) return
        roomStateInfo?.apply {

            TrtcV2Manager.init(AppHelper.mContext)
            val isMute = talkUserList?.seat_list?.firstOrNull { it.uid == MMKVUtils.getUid() }?.mute == 1
            if (this.isMicOn && !isMute) {
                TrtcV2Manager.startMicrophone()
                updateMicrophoneVolume(MMKVUtils.getMicrophoneVolume())
            } else {
                TrtcV2Manager.stopMicrophone()
            }
            TrtcV2Manager.startPushAudio()
            TrtcV2Manager.startPush(getPushUrl(this.my_stream_id))
        }
    }

    /**
     * 用户pk时停止视频流的播放
     */
    fun stopPlayVideoForPk(uid: Long?) {
        if (roomStateInfo == null) return
        uid?.run {
            TrtcV2Manager.stopPlayVideo(this)
        }
    }

    /**
     * 用户pk时互答案后首次开始观看对方视频流
     */
    fun startPlayVideoForPk(uid: Long?) {
        if (roomStateInfo == null) return
        roomStateInfo?.run roomInfo@{
            uid?.run {
                pk_data?.pk_user_list?.firstOrNull { it.uid != this@roomInfo.id }?.let {
                    TrtcV2Manager.startPlay(
                        AppHelper.mContext,
                        getPkView(),
                        it.uid.toLong(),
                        getRoomPlayUrl(it.live_code)
                    )
                }
                stopPlayVideoForPk(this)
            }
        }
    }

    /**
     * 下麦后后停止拉取麦上的人的直播流
     */
    fun stopPlayVideoOnMic(uid: Long?) {
        if (roomStateInfo == null) return
        uid?.run {
            if (this == 0L) return
            roomStateInfo?.run {
                this.playVideoByUid = 0L
            }
            for (index in 1 until mViewLiveList.size - 1) {
                val view = mViewLiveList[index]
                if (view.uid == this) {
                    view.setFree()
                    if (roomStateInfo?.isPushVideo == true) {
                        for (index2 in 1 until mViewLiveList.size - 1) {
                            val tempView = mViewLiveList[index2]
                            if (tempView.uid == MMKVUtils.getUid()) {
                                tempView.setBigView(true)
                                break
                            }
                        }
                    }
                    break
                }
            }
            TrtcV2Manager.stopPlayVideo(this)
        }
    }

    /**
     * 上麦后开始拉取麦上的人的直播流
     */
    fun startPlayVideoOnMic(uid: Long?, streamId: String?) {
        if (roomStateInfo == null) return
        uid?.run {
            if (streamId == null) return
            roomStateInfo?.run {
                if (isVoiceRoom()) {
                    this.playVideoByUid = uid
                }
            }
            for (index in 1 until mViewLiveList.size - 1) {
                val tempViewLive = mViewLiveList[index]
                if (tempViewLive.uid == MMKVUtils.getUid()) {
                    continue
                }
                tempViewLive.setFree()
                tempViewLive.setUid(this)
                tempViewLive.setBigView(true)
                tempViewLive.setVisibility(View.VISIBLE)
                TrtcV2Manager.stopPlay(this)
                TrtcV2Manager.startPlay(
                    AppHelper.mContext,
                    tempViewLive,
                    this,
                    streamId
                )
                if (roomStateInfo?.isPushVideo == true) {
                    for (index2 in 1 until mViewLiveList.size - 1) {
                        val view2 = mViewLiveList[index2]
                        if (view2.uid == MMKVUtils.getUid()) {
                            view2.setBigView(false)
                            break
                        }
                    }
                }
                break
            }
            TrtcV2Manager.startPlayVideo(this)
        }
    }

    /**
     * 闭麦的时候停止拉麦上的人音频流
     */
    fun stopPlayAudioOnMic(uid: Long?) {
        if (roomStateInfo == null) return
        roomStateInfo?.run roomInfo@{
            uid?.run {
                if (!this@roomInfo.muteAudioUser.contains(this)) {
                    this@roomInfo.muteAudioUser.add(this)
                }
                TrtcV2Manager.stopPlayAudio(this)
            }
        }
    }

    /**
     * 开麦的时候开始拉麦上的人音频流
     */
    fun startPlayAudioOnMic(uid: Long?) {
        if (roomStateInfo == null) return
        roomStateInfo?.run roomInfo@{
            uid?.run {
                if (this@roomInfo.muteAudioUser.contains(this)) {
                    this@roomInfo.muteAudioUser.remove(this)
                }
                if (isMuteRoomAudio) return
                TrtcV2Manager.startPlayAudio(this)
            }
        }
    }

    /**
     * 开始pk时候停止拉pk对方音频流
     */
    fun stopPlayAudioOnPk(uid: Long?) {
        uid?.run {
            TrtcV2Manager.stopPlayAudio(this)
        }
    }

    /**
     * 开始pk时候开始拉pk对方音频流
     */
    fun startPlayAudioOnPk(uid: Long?) {
        uid?.run {
            TrtcV2Manager.startPlayAudio(this)
        }
    }

    /**
     * 更新麦上流播放
     */
    fun refreshMicListPlay() {
        if (roomStateInfo == null) return
        roomStateInfo?.talkUserList?.seat_list ?: return
        roomStateInfo?.run roomInfo@{
            val map = LinkedHashMap<Long, String>()
            talkUserList?.seat_list?.forEach {
                if (it.uid != 0L) {
                    map[it.uid] = getRoomPlayUrl(it.stream_id)
                    if (it.uid == playVideoByUid) {
                        if (it.video != 1) {
                            stopPlayVideoOnMic(it.uid)
                        }
                    }
                }
            }
            if (is_live == 1) {///直播间
                if ((MMKVUtils.getUid().toString() != this.id)) {
                    map[this.id.toLong()] = getRoomPlayUrl(this.room_stream_id)
                }
                if (RoomPkHelper.isPKMode()) {
                    val pkMap = startPlayPkVideo(false)
                    pkMap?.run {
                        if (pkMap.isNotEmpty()) {
                            for ((key, value) in pkMap) {
                                map[key] = value
                            }
                        }
                    }
                } else {
                    getPkView()?.run {
                        this.setVisibility(View.GONE)
                    }
                }
            } else {///语音房间
                // A watched user who is neither the anchor nor still seated loses video.
                if (this.playVideoByUid != 0L && this.playVideoByUid != this.id.toLong()) {
                    val uids: MutableList<Long?> = arrayListOf()
                    talkUserList?.seat_list?.forEach {
                        uids.add(it.uid)
                    }
                    if (!uids.contains(this.playVideoByUid)) {
                        stopPlayVideoOnMic(this.playVideoByUid)
                    }
                }
                talkUserList?.master_seat_data?.run {
                    if (this.online == 1) {
                        if (MMKVUtils.getUid() != this.uid) {
                            map[this@roomInfo.id.toLong()] = getRoomPlayUrl(this@roomInfo.room_stream_id)
                        }
                    }
                }
                // A watched anchor loses video when the master seat is offline, shows no video or
                // is missing.
                if (playVideoByUid == this.id.toLong()) {
                    talkUserList?.master_seat_data?.run {
                        if (this.online != 1 || this.video != 1) {
                            stopPlayVideoOnMic(this@roomInfo.id.toLong())
                        }
                    } ?: stopPlayVideoOnMic(this@roomInfo.id.toLong())
                }
            }
            TrtcV2Manager.refreshMicListPlay(map, AppHelper.mContext)
            // The own seat decides the push: seat mute stops audio push; otherwise the microphone
            // follows isMicOn and audio push resumes.
            talkUserList?.seat_list?.firstOrNull { it.uid == MMKVUtils.getUid() }?.let {
                if (it.mute == 1) {
                    TrtcV2Manager.stopPushAudio()
                } else {
                    if (this.isMicOn) {
                        TrtcV2Manager.startMicrophone()
                        updateMicrophoneVolume(MMKVUtils.getMicrophoneVolume())
                    } else {
                        TrtcV2Manager.stopMicrophone()
                    }
                    TrtcV2Manager.startPushAudio()
                }
                EventBusUtils.updateMicStatus()
            }
            // Mutes are reapplied after the refresh, which could otherwise leave them playing: the
            // whole room, each user in muteAudioUser and the closed PK audio uid.
            if (this.isMuteRoomAudio) {
                switchAudio(true)
            } else {
                this.muteAudioUser.forEach {
                    TrtcV2Manager.stopPlayAudio(it)
                }
            }
            if (this.closePkAudioUid != 0L) {
                TrtcV2Manager.stopPlayAudio(this.closePkAudioUid)
            }
            // In a voice room the video area is hidden when nobody is watched and the own video is
            // off.
            if (this.is_live != 1 && this.playVideoByUid == 0L && !this.isPushVideo) {
                EventBusUtils.hideVideoView()
            }
        }
    }

    fun updateMicrophoneVolume(volume: Int) {
        TrtcV2Manager.updateMicrophoneVolume(volume)
    }

    /**
     * Brings MQTT subscriptions in line with the message's topics. With no stored topics the new
     * ones are subscribed but not stored. With new topics absent all stored ones are dropped.
     * Otherwise only the difference changes: stored [a, b] and new [b, c] unsubscribe [a],
     * subscribe [c] and store [b, c]. The stored list is replaced only when one existed.
     */
    private fun reSubscribe(msg: Msg) {
        if (roomStateInfo == null) return
        roomStateInfo?.run {

            if (roomStateInfo?.room_chat_topic == null) {
                if (msg.msg.user.room_chat_topic != null) {
                    MqttHelper.subscribe(msg.msg.user.room_chat_topic as ArrayList<String>)
                }
            } else {
                if (msg.msg.user.room_chat_topic == null) {
                    roomStateInfo?.run {
                        MqttHelper.unSubscribe(this.room_chat_topic as ArrayList<String>)
                    }
                } else {
                    val needUnsubscribeList: ArrayList<String> = arrayListOf()
                    roomStateInfo?.run {
                        this.room_chat_topic?.forEach { roomTopic ->
                            if (!msg.msg.user.room_chat_topic?.contains(roomTopic)!!) {
                                needUnsubscribeList.add(roomTopic)
                            }
                        }
                    }
                    MqttHelper.unSubscribe(needUnsubscribeList)

                    val needSubscribeList: ArrayList<String> = arrayListOf()
                    msg.msg.user.room_chat_topic?.forEach { roomTopic ->
                        if (!this.room_chat_topic?.contains(roomTopic)!!) {
                            needSubscribeList.add(roomTopic)
                        }
                    }

                    MqttHelper.subscribe(needSubscribeList)
                }
                this.room_chat_topic = msg.msg.user.room_chat_topic
            }
        }
    }

    /**
     * 获取播流地址
     */
    fun getRoomPlayUrl(streamId: String): String {
        roomStateInfo?.run {
            val livePlayPrefix = this.live_play_prefix
            val livePlaySuffix = this.live_play_suffix
            return getPlayUrl(livePlayPrefix, streamId, livePlaySuffix)
        }
        return ""
    }

    /**
     * 获取推流推流地址
     */
    private fun getPushUrl(streamCode: String?): String? {
        if (streamCode == null) {
            return null
        }
        return "trtc://cloud.tencent.com/push/$streamCode?sdkappid=${MMKVUtils.getTslSdkAppId()}&userId=${MMKVUtils.getUid()}&usersig=${MMKVUtils.getTslSign()}"
    }

    /**
     * 获取拉流地址
     */
    private fun getPlayUrl(livePlayPrefix: String, streamCode: String, livePlaySuffix: String): String {
        // Expects a prefix of at least four characters. A prefix starting with trtc gets the app
        // id, uid and signature as query parameters; any other prefix is joined with the stream
        // code and the suffix.
        var url = ""
        if (TextUtils.equals(livePlayPrefix.substring(0, 4), "trtc")) {
            url =
                "$livePlayPrefix/$streamCode?sdkappid=${MMKVUtils.getTslSdkAppId()}&userId=${MMKVUtils.getUid()}&usersig=${MMKVUtils.getTslSign()}"
        } else {
            url = "$livePlayPrefix/$streamCode$livePlaySuffix"
        }
        return url
    }

    /**
     * 关闭房间相关弹框
     *
     * @param changeRoom 切换房间关闭传true，其他房间状态改变关闭传false
     */
    fun hideRoomDialog(context: Context, changeRoom: Boolean) {
        if (context is AppCompatActivity) {
            dismissDialog(context, "RoomNoticeDialog")
            dismissDialog(context, "RoomNoticeSettingDialog")
            dismissDialog(context, "RoomShareDialog")
            dismissDialog(context, "RoomUserCardDialog")
            dismissDialog(context, "RoomTaskFragmentDialog")
            dismissDialog(context, "RoomRankDialog")
            dismissDialog(context, "RoomClubDialog")
            dismissDialog(context, "RoomCloseMsgDialog")
            dismissDialog(context, "NobleFragmentDialog")
            dismissDialog(context, "RoomBlindBoxDialog")
            dismissDialog(context, "RoomEggRecordDialog")
            dismissDialog(context, "OtherGameDialog")
            dismissDialog(context, "MyGameDialog")
            dismissDialog(context, "RoomMotionDialog")
            dismissDialog(context, "RoomWishDialog")
            dismissDialog(context, "RoomCardGameDialog")
            dismissDialog(context, "RoomMixGiftDialog")
            dismissDialog(context, "RoomMoreFragmentDialog")
            dismissDialog(context, "InputTextMsgDialog")
            dismissDialog(context, "AnchorPerformanceDialog")
            if (changeRoom) {
                dismissDialog(context, "RoomMatch3Dialog")
            }
        }
    }

    /**
     * isLiveRoom and isVoiceRoom are both false when no room is loaded, so they are not simple
     * negations of each other.
     */
    fun isLiveRoom(): Boolean {
        roomStateInfo?.let {
            return it.is_live == 1
        }
        return false
    }

    fun isVoiceRoom(): Boolean {
        roomStateInfo?.let {
            return it.is_live != 1
        }
        return false
    }

    /**
     * Compares the room id as a number with the own uid; false without a room.
     */
    fun isAnchor(): Boolean {
        roomStateInfo?.let {
            return it.id.toLong() == MMKVUtils.getUid()
        }
        return false
    }

    /**
     * In either PK mode returns the first PK user whose uid differs from the room id; null outside
     * PK mode, without PK data or without such a user.
     */
    val pkAnchorId: String? get() {
        roomStateInfo?.let {
            if (RoomPkHelper.isPKMode() || RoomRankPkHelper.isPkMode()) {
                it.pk_data?.let {
                    it.pk_user_list?.forEach { userInfo ->
                        if (roomStateInfo?.id != userInfo.uid) {
                            return userInfo.uid
                        }
                    }
                }

            }
        }
        return null
    }

    /**
     * Only a DialogFragment found under the tag is dismissed, and dismissAllowingStateLoss allows
     * this after the activity has saved its state.
     */
    private fun dismissDialog(context: AppCompatActivity, tag: String) {
        val fragment = context.supportFragmentManager.findFragmentByTag(tag)
        if (fragment is DialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

}
