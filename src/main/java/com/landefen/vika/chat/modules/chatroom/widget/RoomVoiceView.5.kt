package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomTaskFragmentDialog
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.RoomVoiceGridItemBinding
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding

class RoomVoiceView(context: Context) : ConstraintLayout(context), View.OnLongClickListener {
    internal lateinit var binding: VoiceRoomSeatViewBinding

    private fun updateAnchorSeatSizeBig() {
        // 修改seatLayout宽度高度
        val seatLP = binding.anchorSeatLayout.layoutParams
        seatLP.width = OtherUtils.dpToPx(90)
        seatLP.height = OtherUtils.dpToPx(90)
        binding.anchorSeatLayout.layoutParams = seatLP


        // 修改头像框尺寸
        val anchorLP = binding.anchorAvatarFrame.layoutParams
        anchorLP.width = OtherUtils.dpToPx(129)
        anchorLP.height = OtherUtils.dpToPx(129)
        binding.anchorAvatarFrame.layoutParams = anchorLP

        // 修改能量条尺寸
        val lp = binding.anchorScoreWebp.layoutParams
        lp.width = OtherUtils.dpToPx(129)
        lp.height = OtherUtils.dpToPx(129)
        binding.anchorScoreWebp.layoutParams = lp
    }

    private fun updateAnchorSeatSizeSmall() {
        // 修改seatLayout宽度高度
        val seatLP = binding.anchorSeatLayout.layoutParams
        seatLP.width = OtherUtils.dpToPx(78)
        seatLP.height = OtherUtils.dpToPx(78)
        binding.anchorSeatLayout.layoutParams = seatLP

        // 修改头像框尺寸
        val anchorLP = binding.anchorAvatarFrame.layoutParams
        anchorLP.width = OtherUtils.dpToPx(112)
        anchorLP.height = OtherUtils.dpToPx(112)
        binding.anchorAvatarFrame.layoutParams = anchorLP

        // 修改能量条尺寸
        val lp = binding.anchorScoreWebp.layoutParams
        lp.width = OtherUtils.dpToPx(112)
        lp.height = OtherUtils.dpToPx(112)
        binding.anchorScoreWebp.layoutParams = lp
    }

    /**
     * 获取座位View
     *
     * @param seat 座位号
     */
    internal fun getSeatView(seat: Int): RoomVoiceGridItemBinding {
        when (seat) {
            1 -> return binding.seat1
            2 -> return binding.seat2
            3 -> return binding.seat3
            4 -> return binding.seat4
            5 -> return binding.seat5
            6 -> return binding.seat6
            7 -> return binding.seat7
            8 -> return binding.seat8
        }
        // Any seat number outside 1..8, including 0 and negatives, falls back to seat 1, so a bad
        // index silently drives the first seat's view.
        return binding.seat1
    }

    /**
     * 获取能量球实例
     */
    private var energyBall: RoomEnergyBallView? = null
    /**
     * Inflates the ViewStub on first access only; a stub can be inflated once, so the cached
     * instance is what later calls must use. Any failure is caught and yields null, so callers
     * must handle a missing energy ball.
     */
    private val roomEnergyBallView: RoomEnergyBallView?
        get() {
            try {
                if (energyBall == null) {
                    energyBall = binding.roomEnergyBallStub.inflate() as RoomEnergyBallView
                    energyBall?.visibility = VISIBLE
                }
                return energyBall
            } catch (e: Exception) {
                e.stackTrace
                return null
            }
        }
    private var roomMusicView: RoomMusicView? = null
    /**
     * Same lazy pattern as the energy ball: the music stub is inflated on the first call and
     * cached, and null is returned if inflation throws.
     */
    fun getRoomMusicView(): RoomMusicView? {
        try {
            if (roomMusicView == null) {
                roomMusicView = binding.roomMusicStub.inflate() as RoomMusicView
            }
            return roomMusicView
        } catch (e: Exception) {
            e.stackTrace
            return null
        }
    }

    /**
     * Runs once per room entry: after acting on first_seat_video it is cleared to an empty string,
     * so a later call does nothing. Values of 0 or below open the host video, 1..8 open that seat,
     * anything else is cleared without action. A non-numeric value makes toInt throw.
     */
    private fun roomInOpenSeatVideo() {
        // 进入房间打开指定麦位视频
        val stateInfo = RoomManager.roomStateInfo ?: return
        if (context is AppCompatActivity) {
            if (stateInfo.first_seat_video?.isNotEmpty() == true) {
                // 0及以下为主持麦, 1-8为普通麦位
                if (stateInfo.first_seat_video!!.toInt() <= 0) {
                    clickAnchorVideoIcon()
                } else if (stateInfo.first_seat_video!!.toInt() in 1..8) {
                    clickVideoIcon(stateInfo.first_seat_video!!.toInt())
                }
                stateInfo.first_seat_video = ""
            }
        }
    }

    /**
     * 点击主持任务
     */
    internal fun clickAnchorTask() {
        // 点击动画
        OtherUtils.clickAnimation(binding.anchorTaskLayout)
        if (context is AppCompatActivity) {
            val dialog = RoomTaskFragmentDialog()
            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "RoomTaskFragmentDialog"
            )
        }
    }

    /**
     * 点击主持视频按钮
     */
    internal fun clickAnchorVideoIcon() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val seatList = roomStateInfo.talkUserList?.seat_list ?: return

        // 自己是房主时不处理
        if (roomStateInfo.id == MMKVUtils.getUid().toString()) {
            return
        }
        // Pressing again while already watching the host toggles the video off; playVideoByUid is
        // compared against the room id as the host's uid.
        val shouldClose: Boolean = roomStateInfo.playVideoByUid == roomStateInfo.id.toLong()
        BaseRoomHelper.requestOpenVideo(
            context,
            roomStateInfo.id.toLong(),
            shouldClose
        ) {
            // 更新观看状态并刷新麦位视频图标
            roomStateInfo.playVideoByUid = if (shouldClose) 0L else roomStateInfo.id.toLong()
            seatList.forEach { it?.let { seatData -> updateVideoIcon(seatData) } }
        }
    }

    /**
     * 点击视频按钮
     * @param seat 点击的座位号
     */
    private fun clickVideoIcon(seat: Int) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val seatList = talkUserList.seat_list ?: return

        // Seats are numbered from 1 while seat_list is 0-based, so seat 3 reads index 2. A seat
        // above the list size throws IndexOutOfBounds.
        val index = seat - 1
        val seatData = seatList[index] ?: return
        val uid = seatData.uid
        val streamId = seatList[index]?.stream_id ?: return

        // 是否是自己
        if (uid == MMKVUtils.getUid()) {
            return
        }

        // 正在观看该用户视频时关闭
        val shouldClose = if (uid != 0L) {
            roomStateInfo.playVideoByUid == uid
        } else {
            false
        }
        BaseRoomHelper.requestOpenVideo(
            context,
            uid,
            shouldClose
        ) {
            // 更新观看状态并刷新该麦位视频图标
            roomStateInfo.playVideoByUid = if (shouldClose) 0L else uid
            seatList[seat - 1]?.let { updateVideoIcon(it) }
        }
    }

    /**
     * 更新自己连麦视频状态
     */
    private fun updateMyVideoIcon() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val seatList = talkUserList.seat_list ?: return

        // Only the first seat holding the current user is updated; if the user is not seated
        // nothing changes.
        var userData: TalkUserList.SeatData? = null
        for (seatData in seatList) {
            if (seatData.uid == MMKVUtils.getUid()) {
                userData = seatData
                break
            }
        }
        userData?.let { updateVideoIcon(it) }
    }

    /**
     * 更新麦位视频图标
     * @param seatData 麦位信息
     */
    private fun updateVideoIcon(seatData: TalkUserList.SeatData) {
        val stateInfo = RoomManager.roomStateInfo ?: return
        val seat = seatData.seat
        // 麦位用户id
        val roomID = seatData.uid
        // 获取当前麦位
        val view = getSeatView(seat)
        // 视频按钮
        val videoIcon = view.videoIcon

        // A uid of 0 means the seat is empty, so the icon is hidden whatever the video flag says.
        if (roomID != 0L) {
            val isSelfWatch = roomID == stateInfo.playVideoByUid
            // 视频
            if (seatData.video == 1) {
                videoIcon.visibility = VISIBLE
                // 如果他在看, 显示关视频
                if (isSelfWatch) {
                    videoIcon.setImageResource(R.drawable.icon_guanshipin)
                } else {
                    // 观众
                    if (stateInfo.isPushVideo && roomID == MMKVUtils.getUid()) {
                        videoIcon.setImageResource(R.drawable.icon_guanshipin)
                    } else {
                        videoIcon.setImageResource(R.drawable.icon_kaishipin)
                    }
                }
            } else {
                // With video off, only the user's own seat while pushing stays visible as "close";
                // every other seat hides the icon and resets it to "open" so it shows correctly
                // when next made visible.
                if (roomID == MMKVUtils.getUid() && stateInfo.isPushVideo) {
                    videoIcon.setImageResource(R.drawable.icon_guanshipin)
                    videoIcon.visibility = VISIBLE
                } else {
                    videoIcon.setImageResource(R.drawable.icon_kaishipin)
                    videoIcon.visibility = GONE
                }
            }
        } else {
            videoIcon.visibility = GONE
        }
    }

    /**
     * 设置房主头像Icon
     */
    private fun setHostIcon(isMasterOnline: Boolean, isMasterVideo: Boolean) {
        val roomInfo = RoomManager.roomStateInfo ?: return
        val userId: Long = roomInfo.id.toLong()

        // The host uid is taken from the room id, so watching the host means playVideoByUid equals
        // that id.
        val isSelfWatch = roomInfo.playVideoByUid == userId

        // 判断主持人是否上麦
        if (isMasterOnline) {
            // 判断主持人是否静音/禁言
            val isMute: Boolean =
                roomInfo.muteAudioUser.contains(userId)

            // 显示禁言遮罩/关闭声音
            binding.anchorLeaveBg.visibility = if (isMute) VISIBLE else GONE
            binding.anchorCloseVolume.visibility = if (isMute) VISIBLE else GONE

            // Icon rules mirror updateVideoIcon for normal seats, applied to the host seat views.
            if (isMasterVideo) {
                binding.anchorVideoIcon.visibility = VISIBLE

                // 如果他在看, 显示关视频
                if (isSelfWatch) {
                    binding.anchorVideoIcon.setImageResource(R.drawable.icon_guanshipin)
                } else {
                    // 观众
                    if (roomInfo.isPushVideo && userId == MMKVUtils.getUid()) {
                        binding.anchorVideoIcon.setImageResource(R.drawable.icon_guanshipin)
                    } else {
                        binding.anchorVideoIcon.setImageResource(R.drawable.icon_kaishipin)
                    }
                }
            } else {
                if (userId == MMKVUtils.getUid() && roomInfo.isPushVideo) {
                    binding.anchorVideoIcon.setImageResource(R.drawable.icon_guanshipin)
                    binding.anchorVideoIcon.visibility = VISIBLE
                } else {
                    binding.anchorVideoIcon.setImageResource(R.drawable.icon_kaishipin)
                    binding.anchorVideoIcon.visibility = GONE
                }
            }

            // 设置房主上麦/房主未上麦
            setMasterOnline(true)
        } else {
            // 隐藏关闭声音
            binding.anchorCloseVolume.visibility = GONE

            // 隐藏视频按钮
            binding.anchorVideoIcon.visibility = GONE

            // 设置房主上麦/房主未上麦
            if (MMKVUtils.getUid() != roomInfo.id.toLong()) {
                setMasterOnline(false)
            }
        }
    }


}
