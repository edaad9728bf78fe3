package com.landefen.vika.chat.modules.chatroom.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ApiRoomUserListData
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.model.ToJoinRoomData
import com.landefen.vika.chat.modules.chatroom.adapter.AudienceAdapter
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomMotionEntity
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.facebook.drawee.view.SimpleDraweeView

class RoomVoiceView : ConstraintLayout, View.OnLongClickListener {

    private lateinit var binding: VoiceRoomSeatViewBinding
    private var seatScoreBig = 0f
    private var seatScoreSmall = 0f
    private var seatScoreNumber = 0
    private var seatUserNumber = 0 //座位上用户数量

    //设置排麦列表
    private fun setTalkList() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val seat_list = talkUserList.seat_list ?: return
        for (seatData in seat_list) {
            // Scores are gathered from every occupied seat first, so the big/small thresholds are
            // known before each seat's score view is drawn.
            if (seatData.uid != 0L && seatData.user != null) {
                updateSeatScore(seatData.user)
            }
            val seatUi = getSeatView(seatData.seat)

            updateVideoIcon(seatData)
            val mute = seatData.mute == 1
            if (seatData.close == 1) {
                closeSeat(seatData)
            } else {
                if (seatData.uid == 0L) {
                    removeSeat(seatData.seat)
                } else {
                    updateSeatInfo(seatData)
                }
                // An empty but muted seat shows the closed-mic image; the empty avatar tag forces
                // a full reload when a user later sits here.
                if (mute && seatData.uid == 0L) {
                    seatUi.avatar.setImageResource(RoomSeatRes.getCloseMicImage(seatData.seat_role))
                    seatUi.avatar.tag = ""
                    seatUi.avatar.visibility = VISIBLE
                    seatUi.seatBg.visibility = GONE
                }
                // muteAudioUser marks users whose audio is muted locally; the volume-off icon
                // shows only when the seat is not already muted at the server, so the two icons
                // never show together.
                val mySelf = roomStateInfo.muteAudioUser.contains(seatData.uid)
                val showMicClose = mute && seatData.uid != 0L
                val showMicCloseBg = showMicClose || mySelf
                seatUi.micClose.visibility = if (showMicClose) VISIBLE else GONE
                seatUi.micCloseBg.visibility = if (showMicCloseBg) VISIBLE else GONE
                seatUi.volumeClose.visibility = if (!showMicClose && mySelf) VISIBLE else GONE
            }
            if (seatData.isWardMic) {
                RoomSeatRes.getSeatTextColor(seatData.seat_role)?.let {
                    seatUi.nickname.setTextColor(it.toInt())
                }
                //没有坐人的座位
                if (seatData.user == null) {
                    seatUi.seatBg.setImageResource(
                        RoomSeatRes.getSeatAdd(
                            seatData.seat_role
                        )
                    )
                    seatUi.nickname.text = seatData.seat_name
                }
                // A seated user who cannot show the mic frame hides it; an empty seat (user null)
                // keeps the frame for its seat role.
                val noShowFrame = seatData.user?.canShowMicFrame() == false
                seatUi.seatFrame.visibility = if (noShowFrame) GONE else {
                    // A frame resource of 0 means the role has no frame, so the frame stays hidden
                    // and the avatar background is left as it is.
                    if (RoomSeatRes.getSeatFrame(seatData.seat_role) != 0) {
                        seatUi.avatarBg.visibility = GONE
                        seatUi.seatFrame.setImageResource(RoomSeatRes.getSeatFrame(seatData.seat_role))
                        VISIBLE
                    } else GONE
                }
            } else {
                seatUi.seatFrame.visibility = GONE
                seatUi.seatBg.setImageResource(R.drawable.icon_yyl_add)
                seatUi.nickname.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            val showVipSeat = roomStateInfo.is_hall == 1
            // In a hall room, seat 8 shows a special background while it is empty.
            if (showVipSeat && seatData.seat == 8 && seatData.user == null) {
                seatUi.seatBg.setImageResource(if (seatData.isWardMic) R.drawable.yyf_boss_hong else R.drawable.yyf_boss_maiwei)
            }
        }
    }

    //关闭座位
    private fun closeSeat(seatData: TalkUserList.SeatData) {
        RoomManager.getRoomStateInfo() ?: return
        val seatUi = getSeatView(seatData.seat)
        // The seat is cleared before the blocked image is set, so the closed image is not replaced
        // by the empty-seat state.
        removeSeat(seatData.seat)
        if (seatData.isWardMic) {
            seatUi.avatar.setImageResource(RoomSeatRes.getBlockImage(seatData.seat_role))
        } else {
            seatUi.avatar.setImageResource(R.drawable.maiwei_feng)
        }
        // Clearing the avatar tag makes the next user's avatar load even if the URL equals the
        // previous one.
        seatUi.avatar.tag = ""
        seatUi.avatar.visibility = VISIBLE
        seatUi.seatBg.visibility = GONE
    }

    /**
     * 更新座位上用户信息
     */
    private fun updateSeatInfo(seatData: TalkUserList.SeatData?) {
        seatData ?: return
        RoomManager.getRoomStateInfo() ?: return
        val seatUi = getSeatView(seatData.seat)
        // root.tag holds the uid of the user last drawn on this seat; a different uid clears the
        // tag and stops the seat animation before the new user is drawn.
        if (!TextUtils.equals(seatUi.root.tag as CharSequence?, seatData.uid.toString())) {
            seatUi.root.tag = ""
            closeAnimation(seatData.seat)
        }
        val user = seatData.user ?: return
        // This compares against user.uid while the tag is set from seatData.uid, so the full
        // redraw runs only when the tag does not match user.uid; matching values take the cheaper
        // per-field refresh below.
        if (!TextUtils.equals(seatUi.root.tag as CharSequence?, user.uid.toString())) {
            //座位上的用户变更了
            seatUi.root.tag = seatData.uid.toString()
            seatUi.nickname.text = user.nickname
            ImageUtil.loadImage(seatUi.avatar, user.avatar, false, true)
            seatUi.avatar.tag = user.avatar
            seatUi.avatar.visibility = VISIBLE
            seatUi.avatarBg.visibility = VISIBLE
            seatUi.seatBg.visibility = GONE
            if (user.noble_level > 0) {
                seatUi.noble.visibility = VISIBLE
                // noble_level is used as a 1-based index, so level 1 maps to imageNoble[0]; a
                // level above the array size throws.
                seatUi.noble.setImageResource(ImageRes.imageNoble[user.noble_level - 1])
            } else {
                seatUi.noble.visibility = GONE
            }
            seatUi.noble.tag = user.noble_level.toString()
            seatUi.seatWard.tag = user.ward_level.toString()
            RoomHelper.updateAvatarBg(
                user.ward_level,
                user.avatar_frame,
                user.avatar_frame_pro,
                seatUi.seatWard,
                seatUi.avatarFrame, seatUi.avatarBg
            )
        } else {
            if (user.nickname.isNotEmpty() && !TextUtils.equals(seatUi.nickname.text, user.nickname)) {
                seatUi.nickname.text = user.nickname
            }
            if (user.avatar.isNotEmpty() && !TextUtils.equals(seatUi.avatar.tag as CharSequence?, user.avatar)) {
                ImageUtil.loadImage(seatUi.avatar, user.avatar, false, true)
                seatUi.avatar.tag = user.avatar
                seatUi.avatar.visibility = VISIBLE
                seatUi.seatBg.visibility = GONE
            }

            if (!TextUtils.equals(seatUi.noble.tag as CharSequence?, user.noble_level.toString())) {
                if (user.noble_level > 0) {
                    seatUi.noble.visibility = VISIBLE
                    seatUi.noble.setImageResource(ImageRes.imageNoble[user.noble_level - 1])
                } else {
                    seatUi.noble.visibility = GONE
                }
                seatUi.noble.tag = user.noble_level.toString()
            }
            // When the ward level is unchanged, the avatar background is redrawn only if the frame
            // tag matches neither avatar_frame nor avatar_frame_pro.
            if (TextUtils.equals(seatUi.seatWard.tag as CharSequence?, user.ward_level.toString())) {
                //头像框
                if (TextUtils.equals(seatUi.avatarFrame.tag as CharSequence?, user.avatar_frame)
                    || TextUtils.equals(
                        seatUi.avatarFrame.tag as CharSequence?,
                        user.avatar_frame_pro
                    )
                ) {
                    //相同不需要刷新
                } else {
                    seatUi.seatWard.tag = user.ward_level.toString()
                    RoomHelper.updateAvatarBg(
                        user.ward_level,
                        user.avatar_frame,
                        user.avatar_frame_pro,
                        seatUi.seatWard,
                        seatUi.avatarFrame, seatUi.avatarBg
                    )
                }
            } else {
                seatUi.seatWard.tag = user.ward_level.toString()
                RoomHelper.updateAvatarBg(
                    user.ward_level,
                    user.avatar_frame,
                    user.avatar_frame_pro,
                    seatUi.seatWard,
                    seatUi.avatarFrame, seatUi.avatarBg
                )
            }
        }
        // The score view is refreshed on every call, even when the seat shows nothing else new,
        // and is skipped when the seat has no user.
        updateScoreView(seatUi.seatScoreWebp,seatUi.seatScore, user.seat_score)
    }

    private fun updateScoreView(seatScoreWebp: SimpleDraweeView, seatScore: TextView, score: String) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.room_show_seat_score == 1) {
            if (seatScore.visibility != VISIBLE) {
                seatScore.visibility = VISIBLE
            }
            // score is parsed as a float, so a non-numeric or empty score string throws
            // NumberFormatException here; "0" or a negative value clears the text and its drawable
            // padding.
            if (score.toFloat() > 0) {
                //头像座位展示积分
                seatScore.text = score
                seatScore.compoundDrawablePadding = OtherUtils.dpToPx(2)
            } else {
                seatScore.text = ""
                seatScore.compoundDrawablePadding = 0
            }
            // When exactly one user is seated, neither ranking image is shown and the code falls
            // through to hiding seatScoreWebp.
            if (seatUserNumber != 1) {
                // With more than one seated user, a seat whose score equals seatScoreBig gets the
                // crown image, but only when seatScoreNumber is above 1 and the top score is
                // non-zero; the early return keeps the later branch from overwriting it.
                if (seatScoreBig != 0f && seatScoreNumber > 1 && seatScoreBig == score.toFloat()) {
                    // The "big"/"small" tag records which image is loaded, so repeated refreshes
                    // skip reloading the same animation.
                    if (!TextUtils.equals(seatScoreWebp.getTag() as CharSequence?, "big")) {
                        seatScoreWebp.setImageResource(R.drawable.seat_score_huangguan)
                        ImageUtil.setWebp(seatScoreWebp, AssetUrl.seatScoreHuangguan())
                        seatScoreWebp.setTag("big")
                        seatScoreWebp.visibility = VISIBLE
                    }
                    return
                }
            }
            if (seatUserNumber != 1) {
                // The low-score image goes to a seat whose score equals a non-zero seatScoreSmall;
                // checking the big score first means a seat matching both values shows the crown.
                if (seatScoreSmall != 0f && seatScoreSmall == score.toFloat()) {
                    if (!TextUtils.equals(seatScoreWebp.getTag() as CharSequence?, "small")) {
                        seatScoreWebp.setImageResource(R.drawable.seat_score_cao)
                        ImageUtil.setWebp(seatScoreWebp, AssetUrl.seatScoreCao())
                        seatScoreWebp.setTag("small")
                        seatScoreWebp.visibility = VISIBLE
                    }
                    return
                }
            }
            if (seatScoreWebp.visibility != GONE) {
                seatScoreWebp.tag = ""
                seatScoreWebp.setImageDrawable(null)
                seatScoreWebp.visibility = GONE
            }

        } else {
            if (seatScoreWebp.visibility != GONE) {
                seatScoreWebp.tag = ""
                seatScoreWebp.setImageDrawable(null)
                seatScoreWebp.visibility = GONE
            }
            if (seatScore.visibility != GONE) {
                seatScore.visibility = GONE
            }
        }
    }

    private fun updateMotion(type: String, room_id: String, data: String) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // Motions are not shown while a video is playing, a game is open, or video is being
        // pushed.
        if (roomStateInfo.playVideoByUid != 0L) return
        if (!roomStateInfo.game_url.isNullOrEmpty() || roomStateInfo.room_sud_game_id != 0L || roomStateInfo.isPushVideo) return
        val dateType = RoomMotionEntity(room_id, data).created_by
        // A motion created by the room id goes to the anchor seat; otherwise it goes to the first
        // seat whose uid matches the creator.
        if (TextUtils.equals(roomStateInfo.id, dateType)) {
            binding.anchorMotion.setMotion(type, room_id, data)
        } else {
            val talkSecondList = roomStateInfo.talkUserList?.seat_list ?: return
            for (it in talkSecondList) {
                if (TextUtils.equals(it.uid.toString(), dateType)) {
                    getSeatView(it.seat).motion.setMotion(type, room_id, data)
                    return
                }
            }
        }
    }

    private fun updateWish(room_id: String, jsonString: String) {
        if (::binding.isInitialized) {
            binding.roomWish.updateWish(room_id, jsonString)
        }
    }

    private fun updateGame(dateType: String) {
        if (::binding.isInitialized) {
            binding.game.updateGame(dateType)
        }
    }

    /**
     * 收到邀请加入娱乐房的消息，被邀请方弹窗确认
     */
    private fun joinJoyRoom(joinData: String) {
        val toJoinRoomData = JSON.parseObject(joinData, ToJoinRoomData::class.java)
        val context = context
        if (toJoinRoomData != null && toJoinRoomData.user != null && toJoinRoomData.to_user != null) {
            // Only the invited user sees the confirm dialog, and only when the view is hosted by a
            // BaseRoomActivity.
            if (MMKVUtils.getUid() == toJoinRoomData.to_user.uid) {
                if (context is BaseRoomActivity) {
                    val dialog = ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", toJoinRoomData.user.uid.toString())
                    bundle.putString("title", "是否同意Ta加入娱乐房？")
                    bundle.putString("cancel", "拒绝")
                    bundle.putString("confirm", "同意")
                    bundle.putBoolean("time", true)
                    dialog.arguments = bundle
                    dialog.show(context.supportFragmentManager, "ConfirmDialog")
                    dialog.setOnClickRefuseListener(
                        object : OnClickConfirmListener {
                            override fun onClick() {
                                // 拒绝邀请
                            }
                        }
                    )
                    dialog.setOnClickConfirmListener(
                        object : OnClickConfirmListener {
                            override fun onClick() {
                                // 同意邀请
                            }
                        }
                    )
                }
            }
        }
    }

    private fun updateMicList() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // talkUserList is read without a null check here, unlike in setTalkList.
        val master_seat_data = roomStateInfo.talkUserList.master_seat_data
        val isMasterOnline = master_seat_data != null && master_seat_data.online == 1
        val isMasterVideo = master_seat_data != null && master_seat_data.video == 1
        updateAnchorSeat(master_seat_data)
        setSeatScore(master_seat_data)
        setHostIcon(isMasterOnline, isMasterVideo)
        // Anchor and host state are set before the seat list, then video and music are refreshed
        // on top of the drawn seats.
        setTalkList()
        roomInOpenSeatVideo()
        updateMusic()

    }
    private var audienceAdapter: AudienceAdapter? = null

    //是否是加载中
    private var audienceLoading = false
    private var audiencePage = 1

    private fun fetchData(more: Boolean = false) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        audienceAdapter?.let { adapter ->
            var url = "&id=" + roomStateInfo.id
            // The page advances only for a "more" request on a non-empty list; any other request
            // restarts at page 1 and sends no page parameter, so the server default applies.
            if (more && adapter.itemCount > 0) {
                audiencePage++
                url += "&page=$audiencePage"
            } else {
                audiencePage = 1
            }
            val request = JsonObjectRequest(
                ApiUtils.getApiRoomUserListData(url),
                null,
                Response.Listener { response ->
                    audienceLoading = false

                    // 请求成功，处理响应数据
                    val responseData =
                        JSON.parseObject(response.toString(), ApiRoomUserListData::class.java)

                    if (responseData != null && responseData.error_code == 0 && responseData.data != null) {
                        if (responseData.data.isNotEmpty()) {
                            if (!more) {
                                adapter.submitList(responseData.data)
                            } else {
                                adapter.addAll(responseData.data)
                            }
                            // A full page of 20 or more items sets audienceLoading to true.
                            if (responseData.data.size >= 20) {
                                audienceLoading = true
                            }
                        }
                        //更新观众在线人数 users_count
                        if (!more) {
                            val userNew: String = responseData.users_count.toString()
                            roomStateInfo.chatUserList?.users_count = userNew
                            userNumber = userNew.toInt()
                            if (userNumber < 0) {
                                userNumber = 0
                                roomStateInfo.chatUserList.users_count = 0.toString()
                            }
                            updateUserNumber()
                        }
                    }
                }, Response.ErrorListener { error ->
                    audienceLoading = false
                    // 请求失败，处理错误
                    error.printStackTrace()
                }
            )
            // Each attempt waits 5000 ms, with up to 3 retries and a backoff multiplier of 1, so
            // the timeout stays at 5000 ms on every retry.
            request.retryPolicy = DefaultRetryPolicy(
                5000,
                3,  // 最大重试次数
                1f
            )
            // If requestQueue is null the request is silently dropped and audienceLoading is left
            // unchanged.
            MySingleton.requestQueue?.add(request)
        }
    }
}
