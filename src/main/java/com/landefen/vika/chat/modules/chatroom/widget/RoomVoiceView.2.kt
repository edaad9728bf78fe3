package com.landefen.vika.chat.modules.chatroom.widget

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.dp
import com.landefen.utils.model.PkInfoData
import com.landefen.utils.model.PkScoreData
import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding
import kotlin.math.roundToInt

class RoomVoiceView : ConstraintLayout, View.OnLongClickListener {

    lateinit var binding: VoiceRoomSeatViewBinding

    // 房间头部按钮(转账、游戏中心、签到)共用的点击监听
    private val doubleClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private fun updateRoomName() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val params = binding.roomName.layoutParams
        //房间名
        binding.roomName.text = roomStateInfo.room_title
        // Measuring with 0, 0 passes unspecified specs, so the measured width is the full
        // single-line text width before any width limit is set.
        binding.roomName.measure(0, 0)
        val maxWidth = 95f.dp.roundToInt()
        // Names at or above 95dp get a fixed width and scroll as a marquee, which only runs while
        // the view is selected. Shorter names go back to wrap_content and stop scrolling.
        if (binding.roomName.measuredWidth >= maxWidth) {
            // 宽度超过maxWidth时固定宽度并跑马灯显示
            params.width = maxWidth
            binding.roomName.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.roomName.isSelected = true
        } else {
            // This branch resets ellipsize on notice, not on roomName, so roomName keeps MARQUEE.
            // It only stops scrolling because isSelected is set to false.
            if (binding.notice.ellipsize != null) {
                binding.notice.ellipsize = null
            }
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.roomName.isSelected = false
        }
    }

    /**
     * 游戏中心
     */
    private fun updateSudGame() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        RoomManager.getNowFragment { fragment -> fragment.updateSudGame(roomStateInfo) }
    }

    /**
     * 转账
     */
    private fun updateTransfer() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // Only runs when the room id matches the current user's uid. For anyone else the transfer
        // views keep whatever visibility they already had.
        if (roomStateInfo.id == MMKVUtils.uid.toString()) {
            val flag = roomStateInfo.getShow_income_stage()
            if (flag == 1) {
                binding.transfer.visibility = View.VISIBLE
                binding.transferText.visibility = View.VISIBLE
                binding.transfer
                    .setImageResource(
                        ImageRes.transferUserLiveLevel[roomStateInfo.user.income_stage]
                    )
                binding.transfer.setOnClickListener(doubleClickListener)
            } else {
                binding.transfer.visibility = View.GONE
                binding.transferText.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化游戏中心
     */
    private fun initGameCenter() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val result =
            roomStateInfo.getRoom_game_list() == null || roomStateInfo.getRoom_game_list().isEmpty()

        if (result) {
            binding.gameCenter.visibility = View.GONE
        } else {
            binding.gameCenter.visibility = View.VISIBLE
            binding.gameCenter.setOnClickListener(doubleClickListener)
        }
    }

    /**
     * 主播麦位状态
     */
    private fun updateAnchorMicStatus() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (RoomManager.isAnchor) {
            val microphoneOpen = roomStateInfo.isMicOn()
            binding
                .anchorMic.text =
                if (microphoneOpen) {
                    resources.getString(R.string.room_mic_anchor_close)
                } else {
                    resources
                        .getString(R.string.room_mic_anchor_open)
                }
            binding.anchorMic.alpha = if (microphoneOpen) 0.5f else 1.0f
            // The anchor button is hidden while the mic is on. The close text and the 0.5 alpha
            // only show if something else makes the button visible again.
            binding.anchorMic.visibility = if (microphoneOpen) View.GONE else View.VISIBLE
        }
    }

    /**
     * 麦位测量
     */
    private fun measureSeat() {
        // Measures both the seat at index 1 and the anchor avatar with unspecified specs, so
        // either size getter can read a width before the first layout pass has run.
        getSeatView(1).seatLayout.measure(0, 0)
        binding.anchorAvatar.measure( /*widthSpec =*/0,  /*heightSpec =*/0)
    }

    /***
     * 获取普通麦位 WH
     */
    fun getSeatSize(): Int {
        // Falls back in order: the width from layout, then a forced measure, then a fixed 52dp.
        // The caller therefore never gets 0, even when the view has not been attached yet.
        var w = 0
        val layout = getSeatView(1).seatLayout
        if (layout.getMeasuredWidth() != 0) {
            w = layout.getMeasuredWidth()
        } else { // is 0 ,需要自己测量一次
            measureSeat()
            if ((layout.getMeasuredWidth() != 0)) {
                w = layout.getMeasuredWidth()
            } else {
                w = OtherUtils.dpToPx(52)
            }
        }
        return w
    }

    /**
     * 获取主播麦位
     */
    fun getAnchorAvatarSize(): Int {
        var w = 0
        val layout = binding.anchorAvatar
        if ((layout.getMeasuredWidth() != 0)) {
            w = layout.getMeasuredWidth()
        } else {
            measureSeat()
            if ((layout.getMeasuredWidth() != 0)) {
                w = layout.getMeasuredWidth()
            } else {
                // When even a forced measure gives 0, the fixed 85dp anchor size is used instead.
                w = OtherUtils.dpToPx(85)
            }
        }
        return w
    }

    fun getAnchorSeatLocation(): IntArray {
        // Screen coordinates come back as [x, y]. Before the view is laid out they are not yet
        // meaningful.
        val location = IntArray(2)
        binding.anchorAvatar.getLocationOnScreen(location)
        return location
    }

    fun getUserSeatLocation(index: Int): IntArray {
        val location = IntArray(2)
        getSeatView(index).seatLayout.getLocationOnScreen(location)
        return location
    }

    /**
     * 设置主播离线和在线 主播不在麦位显示离开状态button text
     */
    private fun setMasterOnline(isOnline: Boolean) {
        if (isOnline) {
            binding.anchorLeaveBg.visibility = GONE
            binding.anchorLeaveText.visibility = GONE
        } else {
            binding.anchorLeaveBg.visibility = VISIBLE
            binding.anchorLeaveText.visibility = VISIBLE
        }
    }

    /**
     * 设置 pk榜数据
     */
    private fun initPkData(pkInfoData: PkInfoData?) {
        // The score data is read before updatePkInfo runs, so the event carries the object as it
        // was read here.
        val pkScoreData: PkScoreData = RoomRankPkHelper.getPkScoreData()
        // Checking the length before substring(0, 6) keeps types shorter than 6 characters from
        // throwing. Only types that start with "season" are handled.
        if ((pkInfoData != null && pkInfoData.pk_type != null && pkInfoData.pk_type.length >= 6)) {
            val pkType: String = pkInfoData.pk_type.substring(0, 6)
            if ("season" == pkType) {
                //更新pk信息
                RoomRankPkHelper.updatePkInfo(pkInfoData)
                //将数据发送给依赖的地方
                EventBusUtils.updateRankPkScoreData(pkScoreData)
            }
        }
    }

    /**
     * 签到
     */
    private fun initSignIn() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val roomShowCheckIn = TextUtils.equals("1", roomStateInfo.room_show_check_in)

        // Only the exact string "1" turns check-in on. Null or any other value hides it. The on
        // branch never sets VISIBLE, so the icon keeps its existing visibility.
        if (roomShowCheckIn) {
            ImageUtil.setWebp(binding.userSignIn, AssetUrl.checkIn())
            binding.userSignIn.setOnClickListener(doubleClickListener)
        } else {
            binding.userSignIn.visibility = View.GONE
        }
    }


    private fun updateLockState() {
        // This can be called before binding is assigned, so the isInitialized check avoids an
        // UninitializedPropertyAccessException.
        if (::binding.isInitialized) {
            val roomStateInfo = RoomManager.roomStateInfo ?: return
            val roomLock = roomStateInfo.room_lock
            binding
                .roomLock
                .setImageResource(
                    if (TextUtils.equals(
                            roomLock,
                            "0"
                        )
                    ) R.drawable.icon_hw_suo_on else R.drawable.icon_hw_suo_off1
                )
        }
    }

    private fun updateRoomLevel() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        binding.roomLevelFrom
            .text = String.format(
            context.resources
                .getString(R.string.homepage_level), roomStateInfo.live_level
        )
        binding.roomLevelPercent.text = roomStateInfo.next_live_level_percent + "%"
        val nextLiveLevelPercent: String = roomStateInfo.getNext_live_level_percent()
        binding.roomLevelProgress
            .progress =
            nextLiveLevelPercent
                .toDouble().toInt()
    }
}
