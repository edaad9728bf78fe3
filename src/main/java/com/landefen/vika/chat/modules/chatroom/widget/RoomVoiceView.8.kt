package com.landefen.vika.chat.modules.chatroom.widget

import android.os.Handler
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.landefen.vika.R
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.adapter.AudienceAdapter
import com.landefen.vika.chat.modules.chatroom.module.ChatRoomMemberList
import com.landefen.vika.chat.modules.chatroom.module.UserListData
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class RoomVoiceView : ConstraintLayout, View.OnLongClickListener {

    companion object

    private var chatRoomMemberList: ChatRoomMemberList? = null

    private var audienceLoading: Boolean = false
    private var mMyHandler: MyHandler? = null
    private var energyBall: RoomEnergyBallView? = null
    private var audiencePage = 1

    var roomGamePopupWindow: RoomGamePopupWindow? = null
    lateinit var binding: VoiceRoomSeatViewBinding

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        event?.runCatching {
            // These guards return from the whole handler, so every event is dropped while is_live
            // is 1, while room state is missing, or while the host activity is finishing.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return@onMessageEvent
            if (roomStateInfo.is_live == 1) return@onMessageEvent
            if (context is BaseRoomActivity && (context as BaseRoomActivity).isFinishing) return@onMessageEvent
            // Only HashMap events carry a "type". runCatching also swallows ClassCastException or
            // NullPointerException from the hard casts below, such as a missing "seat" for `as
            // Int`.
            if (event !is HashMap<*, *>) return@runCatching
            when (event["type"] as String?) {
                "remove_room_password" -> binding.roomLock.setImageResource(R.drawable.icon_hw_suo_on)

                "clear_room_cache" -> clearCache()

                "update_mic_status" -> updateAnchorMicStatus()

                "click_anchor_video" -> clickAnchorVideoIcon()

                "update_wish" -> {
                    val room_id = event["room_id"] as? String
                    val jsonString = event["jsonString"] as? String
                    updateWish(room_id, jsonString)
                }

                "update_room_energy_ball" -> updateBall()

                "update_room_password" -> binding.roomLock.setImageResource(R.drawable.icon_hw_suo_off1)

                "long_click_room_seat" ->longClickSeatView(event["seat"] as Int)

                "update_room_mic_list" -> updateMicList()

                "update_room_club_name" -> updateFav()

                "click_room_seat" -> clickSeatView(event["seat"] as Int)

                "update_room_name" -> updateRoomName()

                "init_room" -> init()

                "change_my_voice_video_status" -> updateMyVideoIcon()

                "show_video_view" -> showVideoView()

                "hide_video_view" -> hideVideoView()

                "update_anchor_fav" -> updateFav()

                "room_sud_game_id" -> updateSudGame()

                "update_room_notice" -> updateNotice()

                "update_sud_game_view" -> {
                    val isShow = event["is_show"] as Boolean
                    // The seat view shows only when no game is displayed, no one's video is
                    // playing (playVideoByUid is 0) and no video is being pushed. Any one of these
                    // hides it.
                    isVisible = !(isShow || roomStateInfo.playVideoByUid != 0L || roomStateInfo.isPushVideo())
                }

                "update_web_game_view" -> {
                    val isShow = event["is_show"] as Boolean
                    isVisible = !(isShow || roomStateInfo.playVideoByUid != 0L || roomStateInfo.isPushVideo())
                }

                "update_room_admin_status" -> {
                    updateNotice()
                    updateRoomNameEditStatus()
                }

                "update_room_lock" -> updateLockState()

                "room_sign_in_success" -> binding.userSignIn.setVisibility(GONE)

                "update_room_level" -> updateRoomLevel()

                "update_room_music" -> {
                    chatRoomMemberList =
                        JSON.parseObject(event["data"] as? String, ChatRoomMemberList::class.java)
                    updateMusic()
                }

                "init_room_music_view" -> getRoomMusicView()

                "update_web_game" -> updateGame(event["data_type"] as? String)

                "update_motion" -> {
                    val type = event["motion_type"] as? String
                    val room_id = event["room_id"] as? String
                    val data = event["data"] as? String
                    updateMotion(type, room_id, data)
                }

                "join_joy_room" -> joinJoyRoom(event["data"] as? String )

                "update_room_online" -> {
                    val count = event["count"] as Int
                    val data = event["data"] as? String
                    binding.roomOnline.text = count.toString()
                    updateUserList(data)
                }

                "update_seat_volume" -> {
                    val uid = event["uid"] as Long
                    val volume = event["volume"] as Int
                    updateSeatVolume(uid, volume)
                }

                "click_voice_video_icon" -> {
                    val seat = event["seat"] as Int
                    // Seat 0 is the anchor, and seats 1 to 8 are the regular seats.
                    if (seat == 0) clickAnchorVideoIcon()
                    else clickVideoIcon(seat)
                }

                "update_transfer" -> {
                    val uid = event["uid"] as Long?
                    if (roomStateInfo.id == uid.toString()) {
                        updateTransfer()
                        updateRoomLevel()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregister first so no further events reach this view while it is being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        clearCache()
    }

    private fun clearCache() {
        // Drop pending messages so delayed animation-close or user-list messages never run after
        // detach.
        mMyHandler?.run {
            removeCallbacksAndMessages(null)
        }
        roomGamePopupWindow?.popDismiss()
        roomGamePopupWindow = null
        // The handler and popup are released even when init never created the binding. Everything
        // below needs the binding.
        if (!::binding.isInitialized) return
        if (binding.notice.ellipsize != null) {
            binding.notice.ellipsize = null
        }
        RoomManager.getNowFragment { }
        binding.notice.isSelected = false
        energyBall?.setProgress(0)
        if (binding.musicName.ellipsize != null) {
            binding.notice.ellipsize = null
        }
        binding.musicName.isSelected = false
        binding.musicName.text = ""
        binding.musicName.setVisibility(GONE)
        clearAvatarFrameWebp(
            arrayOf(
                binding.topAnchorAvatarFrame,
                binding.beanWebp,
                binding.userSignIn,
                binding.anchorAvatarFrame,
                binding.anchorScoreWebp
            )
        )
        closeAnchorAnimation()
        binding.anchorMotion.reset(false)
        // Resets seats 1 to 8, matching the seat range handled by MyHandler.
        var i = 1
        while (i < 9) {
            removeSeat(i)
            getSeatView(i).motion.reset(false)
            i++
        }
    }

    /**
     * The WeakReference lets queued or delayed messages not keep a detached view alive. Handler()
     * binds to the looper of the thread that constructs it.
     */
    private class MyHandler(roomVoiceView: RoomVoiceView) : Handler() {
        private val mRoomVoiceView: WeakReference<RoomVoiceView> = WeakReference(roomVoiceView)
        override fun handleMessage(msg: Message) {
            val roomVoiceView = mRoomVoiceView.get() ?: return
            val info = RoomManager.getRoomStateInfo()
            if (info == null) return
            // In a live room, all queued work is discarded instead of being handled.
            if (RoomManager.isLiveRoom()){
                removeCallbacksAndMessages(null)
                return
            }
            when (msg.what) {
                99 -> {
                    roomVoiceView.closeAnchorAnimation()
                }

                // The seat number comes from the offset from 100. For example, what 103 closes the
                // animation on seat 3.
                101, 102, 103, 104, 105, 106, 107, 108 -> {
                    roomVoiceView.closeAnimation(msg.what - 100)
                }

                1000 -> roomVoiceView.updateUserList(msg)
            }
        }
    }

    private fun handleAudienceResponse(
        response: JSONObject,
        isRefresh: Boolean,
        audienceAdapter: AudienceAdapter,
        roomStateInfo: RoomStateInfo
    ) {
        try {
            val decodedString =
                MySingleton.decodeJson(context, response) ?: return
            val data =
                JSON.parseObject(
                    decodedString.toString(),
                    UserListData::class.java
                )
            // Cleared before the empty check, so an empty page still allows the next load.
            audienceLoading = false
            if (data == null || data.user_list == null || data.user_list.size <= 0) return
            // A non-refresh load replaces the list, and a refresh appends to it.
            if (!isRefresh) audienceAdapter.clear()
            // On page 1, the first entry is the anchor when its uid equals the room id. It feeds
            // the anchor avatar and is removed so it is not listed as audience.
            if (audiencePage == 1 && data.user_list[0].uid.toString() == roomStateInfo.id) {
                data.user_list[0].run {
                    updateAnchorAvatar(
                        avatar,
                        avatar_frame,
                        avatar_frame_pro
                    )
                }
                data.user_list.removeAt(0)
            }
            audienceAdapter.addAll(data.user_list)
            binding.roomAudienceRecyclerview.visibility =
                if (data.user_list.size > 0) VISIBLE else GONE
            binding.roomOnline.text = data.online_count
        } catch (e: Exception) {
            // Decode or parse failures are logged and not rethrown. The adapter keeps whatever it
            // held before the failure.
            e.printStackTrace()
        }
    }

}
