package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.chatroom.adapter.AudienceAdapter
import com.landefen.vika.chat.modules.chatroom.module.UserListData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomVoiceGridItemBinding
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding
import com.alibaba.fastjson.JSON
import com.facebook.drawee.view.SimpleDraweeView
import java.lang.ref.WeakReference

class RoomVoiceView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    View.OnLongClickListener {

    private var audienceAdapter: AudienceAdapter? = null

    private var mMyHandler: MyHandler? = null

    private var audienceJsonData: String? = null
    private var audienceScrollTime: Long = 0

    private var audiencePage = 1
    private var audienceLoading = false

    lateinit var binding: VoiceRoomSeatViewBinding

    // 保护按钮双击
    private val doubleClickListener = DoubleClickListener(this)

    // 座位分数统计
    private var seatScoreSmall: Float = 0f
    private var seatScoreBig: Float = 0f

    private var seatScoreNumber: Int = 0
    private var seatUserNumber: Int = 0


    // 添加常聊
    private fun updateFav() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val isAnchor = RoomManager.isAnchor()
        if (isAnchor) {
            binding.anchorLabel.visibility = GONE
            binding.anchorClub.visibility = VISIBLE
        } else {
            if (roomStateInfo.is_fav()) {
                if (!TextUtils.isEmpty(roomStateInfo.club_name)) {
                    binding.anchorLabel.visibility = GONE
                    binding.anchorClub.visibility = VISIBLE
                } else {
                    binding.anchorClub.visibility = GONE
                    binding.anchorLabel.visibility = VISIBLE
                    binding.anchorLabel.text = context.resources.getText(R.string.room_club_anchor)
                    binding.anchorLabel.isEnabled = false
                }

            } else {
                binding.anchorClub.visibility = GONE
                binding.anchorLabel.visibility = VISIBLE
                binding.anchorLabel.text = context.resources.getText(R.string.room_add_fav_1)
                binding.anchorLabel.isEnabled = true
                binding.anchorLabel.setOnClickListener(doubleClickListener)
            }

        }
    }

    // 主播头像
    private fun updateAnchorAvatar(
        avatar: String?,
        avatarFrame: String? = null,
        avatarFramePro: String? = null,
        userGameIcon: String? = null,
    ) {

        if (TextUtils.isEmpty(avatar)) {
            return
        }
        val roomStateInfo = RoomManager.roomStateInfo ?: return

        // The avatar URL is kept in the view tag so the same URL is not reloaded; both avatar
        // views share it, so only anchorAvatar's tag is compared.
        if (!TextUtils.equals(binding.anchorAvatar.tag as CharSequence?, avatar)) {
            binding.anchorAvatar.tag = avatar
            binding.topAnchorAvatar.tag = avatar
            roomStateInfo.setAvatar(avatar)
            ImageUtil.loadImage(binding.anchorAvatar, avatar, false, true, 0.0f)
            ImageUtil.loadImage(binding.topAnchorAvatar, avatar, false, true, 0.0f)
        }

        // The game icon is hidden when is_cn is 1 or there is no icon.
        if (roomStateInfo.is_cn == 1 || userGameIcon.isNullOrEmpty()) {
            binding.topHostGame.visibility = GONE
        } else {
            ImageUtil.loadImage(binding.topHostGame, userGameIcon, false, false, 0.0f)
            binding.topHostGame.visibility = VISIBLE
        }

        ImageUtils.setAvatarFrame(avatarFrame, avatarFramePro, binding.topAnchorAvatarFrame, binding.topAnchorAvatarBg)
        ImageUtils.setAvatarFrame(avatarFrame, avatarFramePro, binding.anchorAvatarFrame, binding.anchorAvatarBg)
    }

    // 更新主播状态
    private fun updateAnchorSeat(masterData: TalkUserList.MasterSeatDataBean?) {

        // noble_level is 1-based, so level 1 maps to imageNoble[0]; a level above the array size
        // throws.
        if (masterData != null && masterData.user != null && masterData.user.noble_level > 0) {
            binding.anchorNoble.visibility = VISIBLE
            binding.topAnchorNoble.visibility = VISIBLE
            binding.anchorNoble.setImageResource(ImageRes.imageNoble[masterData.user.noble_level - 1])
            binding.topAnchorNoble.setImageResource(ImageRes.imageNoble[masterData.user.noble_level - 1])

        } else {
            binding.anchorNoble.visibility = GONE
            binding.topAnchorNoble.visibility = GONE
        }
    }

    // 清除头像框webp
    private fun clearAvatarFrameWebp(
        webpViewList: Array<SimpleDraweeView>,
        avatarFrame: String? = null,
        avatarFramePro: String? = null,
    ) {
        // Frames are cleared only when both frame URLs are null or empty; otherwise the views keep
        // what they show.
        if (avatarFrame.isNullOrEmpty() && avatarFramePro.isNullOrEmpty()) {
            webpViewList.forEach {
                it.setImageDrawable(null)
            }
        }
    }



    // 更新队列分数
    private fun updateSeatScore(user: TalkUserList.SeatData.User) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (roomStateInfo.room_show_seat_score == 1) {
            seatUserNumber++
            val score = user.seat_score.toFloat()
            if (score > 0) {
                // 0 means no smallest score yet, so the first positive score sets it. With scores
                // 5, 3, 8: small goes 5, 3, 3 and big goes 5, 5, 8.
                if (seatScoreSmall == 0f) {
                    seatScoreSmall = score
                }
                seatScoreNumber++
                if (score >= seatScoreBig) {
                    seatScoreBig = score
                } else if (score < seatScoreSmall) {
                    seatScoreSmall = score
                }
            }
        }
    }


    // 更新观众列表
    private fun updateUserList(data: String) {
        // Re-posts only when the payload text differs from the last one sent, no scroll happened
        // in the past 5000 ms, and user_list is present; a payload dropped for the scroll window
        // is not queued and waits for the next differing payload.
        val userListData = JSON.parseObject(data, UserListData::class.java)

        if (userListData != null
            && !TextUtils.equals(audienceJsonData, data)
            && System.currentTimeMillis() - audienceScrollTime > 5000
            && userListData.user_list != null
        ) {
            val message = Message.obtain()
            message.what = MyHandler.WHAT_UPDATE_USERLIST
            val bundle = Bundle()
            bundle.putSerializable("data", userListData)
            message.data = bundle
            mMyHandler?.sendMessage(message)
            // Recorded only after posting, so a payload skipped for any reason can still be posted
            // when it arrives again.
            audienceJsonData = data
        }
    }

    // 更新观众列表
    private fun updateUserList(msg: Message) {

        // While audience paging is loading, the refresh is dropped so it doesn't overwrite the
        // loaded pages; audiencePage is left unchanged in that case.
        if (audienceLoading) {
            return
        }
        if (msg.data != null && msg.data.get("data") != null) {
            val roomStateInfo = RoomManager.roomStateInfo ?: return
            val userListData = msg.data.getSerializable("data") as UserListData?
            if (userListData != null && userListData.user_list != null && userListData.user_list.size > 0) {
                // 头像展示
                if (TextUtils.equals(
                        userListData.user_list[0].uid.toString(),
                        roomStateInfo.id
                    )
                ) {
                    val anchorData = userListData.user_list[0]

                    updateAnchorAvatar(
                        anchorData.avatar,
                        anchorData.avatar_frame,
                        anchorData.avatar_frame_pro,
                    )

                    userListData.user_list.removeAt(0)
                }

                audienceAdapter?.update(userListData.user_list)
                // The list is hidden when removing the anchor leaves it empty.
                binding.roomAudienceRecyclerview.visibility = if (userListData.user_list.size > 0) VISIBLE else GONE
            }

        }
        // Any refresh that gets past the loading check resets paging to the first page, even when
        // the message held no usable list.
        audiencePage = 1
    }

    // 更新座位布局
    private fun updateSeatSizeBig(seat: Int) {
        val seatView = this.getSeatView(seat)
        val layoutSeat: RelativeLayout.LayoutParams = seatView.seatLayout.layoutParams as RelativeLayout.LayoutParams
        layoutSeat.setMargins(OtherUtils.dpToPx(6), OtherUtils.dpToPx(6), OtherUtils.dpToPx(6), OtherUtils.dpToPx(6))
        seatView.seatLayout.layoutParams = layoutSeat
        val avatarFrame = seatView.avatarFrame.layoutParams
        val layoutSeatScoreWebp = seatView.seatScoreWebp.layoutParams
        // A seat is a fifth of the screen width, less 18 dp, scaled by 5/3. For a 1080 px screen
        // at 3x density: (216 - 54) * 5 / 3 = 270 px. Integer division truncates.
        val imageSize = (OtherUtils.getScreenWidth(context) / 5 - OtherUtils.dpToPx(18)) * 5 / 3
        avatarFrame.width = imageSize
        avatarFrame.height = imageSize
        seatView.avatarFrame.layoutParams = avatarFrame

        layoutSeatScoreWebp.width = imageSize
        layoutSeatScoreWebp.height = imageSize
        seatView.seatScoreWebp.layoutParams = layoutSeatScoreWebp

        // The frame and the score webp scale to 1.09 and the ward to 1.05; updateSeatSizeSmall
        // sets them back to 1.
        seatView.seatFrame.scaleX = 1.09f
        seatView.seatFrame.scaleY = 1.09f
        seatView.seatWard.scaleX = 1.05f
        seatView.seatWard.scaleY = 1.05f
        seatView.seatScoreWebp.scaleX = 1.09f
        seatView.seatScoreWebp.scaleY = 1.09f

    }

    private fun updateSeatSizeSmall(seat: Int) {
        val seatView = this.getSeatView(seat)
        val layoutSeat: RelativeLayout.LayoutParams = seatView.seatLayout.layoutParams as RelativeLayout.LayoutParams
        layoutSeat.setMargins(OtherUtils.dpToPx(7), OtherUtils.dpToPx(7), OtherUtils.dpToPx(7), OtherUtils.dpToPx(7))
        seatView.seatLayout.layoutParams = layoutSeat


        val avatarFrame = seatView.avatarFrame.layoutParams
        val layoutSeatScoreWebp = seatView.seatScoreWebp.layoutParams
        // Same as the big layout but less 20 dp and with 7 dp margins, so the small avatar frame
        // is slightly smaller; every scale goes back to 1.
        val imageSize = (OtherUtils.getScreenWidth(context) / 5 - OtherUtils.dpToPx(20)) * 5 / 3
        avatarFrame.width = imageSize
        avatarFrame.height = imageSize
        seatView.avatarFrame.layoutParams = avatarFrame
        layoutSeatScoreWebp.width = imageSize
        layoutSeatScoreWebp.height = imageSize
        seatView.seatScoreWebp.layoutParams = layoutSeatScoreWebp

        seatView.seatFrame.scaleX = 1f
        seatView.seatFrame.scaleY = 1f
        seatView.seatWard.scaleX = 1f
        seatView.seatWard.scaleY = 1f
        seatView.seatScoreWebp.scaleX = 1f
        seatView.seatScoreWebp.scaleY = 1f
    }

    /**
     * Returning true consumes the long press, so no click or default long-press handling follows
     * it.
     */
    override fun onLongClick(v: View?): Boolean {
        return true
    }

    /**
     * Runs on the main looper, so updates posted from other threads touch views on the UI thread.
     * The weak reference lets the view be collected while messages are pending; messages that
     * arrive after that are dropped.
     */
    private class MyHandler(roomVoiceView: RoomVoiceView?) : Handler(Looper.getMainLooper()) {
        private val roomVoiceViewReference: WeakReference<RoomVoiceView?> = WeakReference(roomVoiceView)

        override fun handleMessage(msg: Message) {
            val mainActivity: RoomVoiceView? = roomVoiceViewReference.get()
            if (mainActivity != null) {
                when (msg.what) {
                    WHAT_UPDATE_USERLIST -> {
                        mainActivity.updateUserList(msg)
                    }

                    WHAT_UPDATE_SPEAKING -> {
                        // The seat item is found by the view tag matching the "id" string; if no
                        // view carries that tag, the update is ignored.
                        val itemView = mainActivity.binding.root.findViewWithTag<View>(
                            msg.data.getString(WHAT_UPDATE_SPEAKINGID)
                        )?.let { RoomVoiceGridItemBinding.bind(it) } ?: return
                        when (msg.data.getBoolean(WHAT_UPDATE_SPEAKINGSTATUS)) {
                            true -> {
                                // The speaking indicator is shown only on a seat whose user group
                                // is visible, so an empty seat never shows it.
                                if (itemView.userViewGroup.visibility != VISIBLE) return
                                if (itemView.speaking.visibility != VISIBLE) {
                                    itemView.speaking.visibility = VISIBLE
                                }
                            }

                            false -> if (itemView.speaking.visibility != GONE) {
                                itemView.speaking.visibility = GONE
                            }
                        }
                    }
                }
            }
        }

        companion object {

            const val WHAT_UPDATE_USERLIST: Int = 1000

            const val WHAT_UPDATE_SPEAKING: Int = 3000
            const val WHAT_UPDATE_SPEAKINGID: String = "id"
            const val WHAT_UPDATE_SPEAKINGSTATUS: String = "status"
        }
    }
}
