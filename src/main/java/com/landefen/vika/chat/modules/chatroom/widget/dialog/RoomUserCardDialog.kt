/*
 * Shows a bottom card with a room member's profile and the actions the local user may take on that
 * member in a voice or live room. On activity creation it reads the current room state from
 * RoomManager and the target uid, seat and PK flag from the arguments. It then loads the profile
 * with a Volley GET in initData and fills the layout, picking one of five action layouts by who is
 * looking at whom. Every tap goes through one onClick, which ignores taps until the profile has
 * loaded. Most actions send another GET, open a dialog or start an activity, then dismiss the
 * card. Between onCreate and onDestroy the dialog stays registered on EventBus, so an
 * "update_intimate" event reloads the profile.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.AppUtils
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.giftrecord.GiftRecordDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.SignBrokerData
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.model.UserCardData
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.chatroom.fragment.RoomDressUpDialog
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.dressup.GiftDressUpDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.homepage.fragment.GiftWallDialogFragment
import com.landefen.vika.chat.modules.homepage.widget.RemarkDialog
import com.landefen.vika.chat.modules.me.BindAnchorActivity
import com.landefen.vika.chat.modules.me.ContactUsActivity
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.DialogRoomUserCardBinding
import com.landefen.vika.databinding.ItemIntimateViewBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * A fragment dialog that is also the click listener for every action view. The fields below are
 * set in onActivityCreated and in the profile reply, and onClick and the request helpers read them
 * afterwards.
 */
@SuppressLint("SetTextI18n")
class RoomUserCardDialog: BaseFragmentDialog(), View.OnClickListener {
    private lateinit var binding: DialogRoomUserCardBinding
    /**
     * True when the current room's id string equals the local uid as a string, meaning the viewer
     * owns the room. For example, room id "1001" and local uid 1001 give true. It stays false when
     * there is no room state.
     */
    private var mIsAnchor: Boolean = false
    /**
     * Comes from the "pk_anchor" argument. In initData the PK layout is chosen only if neither
     * earlier branch matched, so this flag has no effect when the target is the room owner.
     */
    private var mIsClickRoomPkAnchor: Boolean = false
    /**
     * The uid of the user whose card is shown, read from the "uid" argument. Every request and
     * navigation in this class targets it. It stays 0 when the dialog has no arguments.
     */
    private var mUid: Long = 0L
    /**
     * The numeric form of the current room id, or 0 when there is no room state. It is compared
     * with mUid to detect taps on the room owner, and it is sent in most request queries.
     */
    private var mRoomId: Long = 0L
    /**
     * The parsed profile. It is null until the first reply is bound, and onClick does nothing
     * while it is null. A reload replaces it, and confirm callbacks that read it see the newest
     * value.
     */
    private var mUserCardData: UserCardData? = null
    /**
     * The target's mic seat number, or -1 when the "seat" argument is missing. -1 means the target
     * is not on a seat, so getSeatData returns null, the seat actions stay hidden and kickOut
     * leaves out the seat parameter.
     */
    var mSeat: Int = 0
    /**
     * A snapshot of the room's seat list, taken once when the activity is created. getSeatData
     * searches it by seat number, so later seat changes in the room are not seen here.
     */
    private var seatDataMap: List<TalkUserList.SeatData>? = null

    /**
     * Registers for EventBus before any view exists, so an intimate update posted while the card
     * is open triggers a reload. The isRegistered guard avoids the exception EventBus throws when
     * the same subscriber is registered twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here. onActivityCreated, initData and setFavState all use
        // it through the lateinit property.
        binding = DialogRoomUserCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Fills the state fields, starts the profile request and wires every click. Room state is read
     * before the arguments so that mRoomId is already set when initData puts it into the query.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no room state, mIsAnchor stays false, mRoomId stays 0 and the seat list stays null.
        // The profile reply also returns early in that case, so the card's actions stay inactive.
        val roomStateInfo = RoomManager.getRoomStateInfo()
        roomStateInfo?.let {
            mIsAnchor = it.id == MMKVUtils.getUid().toString()
            mRoomId = it.id.toLong()
            seatDataMap = it.talkUserList?.seat_list
        }
        // With no arguments, no profile is requested. The listeners below are still attached, but
        // onClick ignores every tap because the profile never arrives.
        arguments?.let {
            this@RoomUserCardDialog.mUid = it.getLong("uid")
            this@RoomUserCardDialog.mSeat = it.getInt("seat", -1)
            this@RoomUserCardDialog.mIsClickRoomPkAnchor = it.getBoolean("pk_anchor", false)
            // initData runs before AppHelper.initLocate, so this first query uses whatever
            // coordinates LocateHelper holds at this moment.
            initData()
            AppHelper.initLocate(this)
        }
        // Every action view, shown or hidden, routes to the one onClick. Which ones the user can
        // reach depends on the visibility set when the profile arrives.
        binding.run {
            root.setOnClickListener(this@RoomUserCardDialog)
            itemAvatar.setOnClickListener(this@RoomUserCardDialog)
            itemAvatarFrame.setOnClickListener(this@RoomUserCardDialog)
            itemReport.setOnClickListener(this@RoomUserCardDialog)
            itemGiftWall.setOnClickListener(this@RoomUserCardDialog)
            itemRank.setOnClickListener(this@RoomUserCardDialog)
            like.setOnClickListener(this@RoomUserCardDialog)
            itemNicknameEdit.setOnClickListener(this@RoomUserCardDialog)
            itemIdCopy.setOnClickListener(this@RoomUserCardDialog)
            itemGift.setOnClickListener(this@RoomUserCardDialog)
            itemAnchorGift.setOnClickListener(this@RoomUserCardDialog)
            itemFav.setOnClickListener(this@RoomUserCardDialog)
            itemAnchorFav.setOnClickListener(this@RoomUserCardDialog)
            itemAt.setOnClickListener(this@RoomUserCardDialog)
            itemGag.setOnClickListener(this@RoomUserCardDialog)
            itemKick.setOnClickListener(this@RoomUserCardDialog)
            itemAdmin.setOnClickListener(this@RoomUserCardDialog)
            itemSignIn.setOnClickListener(this@RoomUserCardDialog)

            itemAnchorChat.setOnClickListener(this@RoomUserCardDialog)
            itemChat.setOnClickListener(this@RoomUserCardDialog)
            itemMicDown.setOnClickListener(this@RoomUserCardDialog)
            itemMicProhibit.setOnClickListener(this@RoomUserCardDialog)
            itemMicClose.setOnClickListener(this@RoomUserCardDialog)
            itemStartVideo.setOnClickListener(this@RoomUserCardDialog)
            itemCloseVoice.setOnClickListener(this@RoomUserCardDialog)
            itemMicInvite.setOnClickListener(this@RoomUserCardDialog)
            itemAnchorStartLive.setOnClickListener(this@RoomUserCardDialog)
            itemAnchorHomepage.setOnClickListener(this@RoomUserCardDialog)
            itemCloseMic.setOnClickListener(this@RoomUserCardDialog)

            itemPkFav.setOnClickListener(this@RoomUserCardDialog)
            itemPkChat.setOnClickListener(this@RoomUserCardDialog)
            itemPkRoom.setOnClickListener(this@RoomUserCardDialog)
            itemPkGift.setOnClickListener(this@RoomUserCardDialog)

            btnCloseVideo.setOnClickListener(this@RoomUserCardDialog)
            btnCloseAudio.setOnClickListener(this@RoomUserCardDialog)
            btnCloseAll.setOnClickListener(this@RoomUserCardDialog)

            itemPerformance.setOnClickListener(this@RoomUserCardDialog)
            itemGiftRecord.setOnClickListener(this@RoomUserCardDialog)

            itemRemoveScore.setOnClickListener(this@RoomUserCardDialog)
            itemEnterJoy.setOnClickListener(this@RoomUserCardDialog)

            bindAnchor.setOnClickListener(this@RoomUserCardDialog)

            itemLock.setOnClickListener(this@RoomUserCardDialog)
            itemRoomGame.setOnClickListener(this@RoomUserCardDialog)
            itemJoinBroker.setOnClickListener(this@RoomUserCardDialog)
            itemSignBroker.setOnClickListener(this@RoomUserCardDialog)
            itemRenewBroker.setOnClickListener(this@RoomUserCardDialog)
            itemDressUp.setOnClickListener(this@RoomUserCardDialog)

            itemOpenFans.setOnClickListener(this@RoomUserCardDialog)
            itemOpenProtect.setOnClickListener(this@RoomUserCardDialog)

            btnUpMic.setOnClickListener(this@RoomUserCardDialog)
        }
    }

    /**
     * Sets the base dialog's dimAmount to zero before super.onStart() runs, so the value is in
     * place when the base class starts the dialog.
     */
    override fun onStart() {
        dimAmount = 0.0f
        super.onStart()
    }

    // 获取对应的 ItemIntimateViewBinding
    private fun getSeatView(seat: Int): ItemIntimateViewBinding {
        // Maps intimate slot numbers 1 to 4 to their included layouts. Any other number, such as 0
        // or 5, falls back to slot 1, so that slot would be rewritten rather than an exception
        // being thrown.
        return when (seat) {
            1 -> binding.seat1
            2 -> binding.seat2
            3 -> binding.seat3
            4 -> binding.seat4
            else -> binding.seat1 // 默认返回第一个，防止出现非法座位号
        }
    }

    /**
     * The whole dispatch runs inside mUserCardData?.let, so `it` is the loaded profile and taps
     * before it loads do nothing. Branches that only open a confirm may keep the card open. A few
     * branches return early, which skips their dismiss.
     */
    override fun onClick(v: View) {
        mUserCardData?.let {
        when (v.id) {
            R.id.like -> initLike(it)
            // All three chat entries behave the same. Tapping your own card shows a tip. Otherwise
            // the IM chat screen opens with the profile's nickname and avatar, but only while the
            // host activity exists and is not finishing.
            R.id.item_chat, R.id.item_anchor_chat, R.id.item_pk_chat -> {
                when {
                    mUid == MMKVUtils.getUid() ->
                        toast(requireContext(), resources.getString(R.string.do_chat_tips))
                    activity != null && !requireActivity().isFinishing && mUid != MMKVUtils.getUid() -> {
                        NIMManger.startActivity(requireActivity(), mUid, it.nickname, it.avatar)
                        dismiss()
                    }
                }
            }
            // The avatar, the avatar frame and the owner's homepage button all open the target's
            // homepage. They pass the uid and a "room" origin tag, then close the card.
            R.id.item_avatar, R.id.item_anchor_homepage, R.id.item_avatar_frame -> {
                val intent = Intent(activity, HomepageActivity::class.java)
                intent.putExtra("uid", mUid)
                intent.putExtra("created_in", "room")
                startActivity(intent)
                dismiss()
            }
            // The card is dismissed right after the remark dialog is shown. The remark dialog's
            // success callback still calls initData on this instance.
            R.id.item_nickname_edit -> { //现有备注弹窗
                showRemarks()
                dismiss()
            }
            // The report type is "room" when the viewer owns the room and "user" otherwise. The
            // target uid goes along in both cases. If there is no activity, the report screen is
            // skipped but the card still closes.
            R.id.item_report -> {
                val type = if (mIsAnchor) "room" else "user"
                activity?.let { ContactUsActivity.startIntent(it, type, mUid, true) }
                dismiss()
            }
            R.id.item_gift_wall -> { //礼物墙
                // The gift wall is shown on the activity's fragment manager, not the child
                // manager, so it stays open after this card is dismissed.
                val bottomSheetFragment = GiftWallDialogFragment()

                val bundle = Bundle()
                bundle.putLong("uid", mUid)
                bundle.putString("name", it.nickname)
                bottomSheetFragment.arguments = bundle

                activity?.supportFragmentManager?.let { manager -> bottomSheetFragment.show(manager, "GiftWallDialogFragment") }
                dismiss()
            }
            R.id.item_rank -> {
                // Opens the room rank dialog for the target, using the "in_room_exp" tag.
                RoomHelper.clickRoomRankDialog(activity, "in_room_exp", mUid)
                dismiss()
            }
            R.id.item_room_game -> {
                // inviteGame sends its request, and the card closes without waiting for the reply.
                inviteGame()
                dismiss()
            }
            R.id.item_id_copy -> {
                // Copies the numeric uid as plain text. For example, uid 12345 copies "12345".
                AppUtils.copyTextToClipboard(activity, mUid.toString())
                dismiss()
            }
            R.id.item_sign_in -> {
                // Passes whether the target is the viewer, the profile's check_in_tips and the
                // uid. dismiss is handed over as a callback, so the card closes only when
                // RoomHelper invokes it.
                RoomHelper.clickSign(context, mUid == MMKVUtils.getUid(), it.check_in_tips, mUid.toString()) {
                    dismiss()
                }
            }
            R.id.item_gift, R.id.item_pk_gift -> {
                // The gift panel opens only after the user confirms. The confirm dialog is a child
                // of this card, and the card is dismissed from the confirm callback, not here.
                val confirmDialog = ConfirmDialog()
                val bundle = Bundle()
                bundle.putString("uid", mUid.toString())
                bundle.putString("title", resources.getString(R.string.is_giving_them_gifts))
                bundle.putString("tips", resources.getString(R.string.not_host_room_send_gift))
                confirmDialog.arguments = bundle
                confirmDialog.show(childFragmentManager, "ConfirmDialog")
                confirmDialog.setOnClickConfirmListener( object : OnClickConfirmListener {
                    override fun onclick() {
                        RoomHelper.clickGiftView(mUid, it.nickname, it.avatar)
                        dismiss()
                    }
                })
            }
            R.id.item_anchor_gift -> {
                // Unlike the plain gift button, the owner-layout gift button opens the gift panel
                // directly, with no confirm step.
                RoomHelper.clickGiftView(mUid, it.nickname, it.avatar)
                dismiss()
            }
            R.id.item_at -> {
                // The cases are checked in order: a self tap shows a tip; a target with gender 2
                // whose in_room is not this room is refused; any other target gets the input box
                // with an @ mention.
                when {
                    mUid == MMKVUtils.getUid() ->
                        toast(requireContext(), resources.getString(R.string.do_at_tips))
                    it?.gender == 2 && mRoomId != it.in_room ->
                        toast(context, resources.getString(R.string.toast_not_in_room_no_talk))
                    else -> {
                        // The value is the fragment tagged "RoomMonsterDialog", or null. Any value
                        // that is not a RoomMonsterDialog, null included, lets the input box open.
                        // While that dialog is showing, only a toast appears and the card stays
                        // open.
                        val fragmentManager = activity?.supportFragmentManager?.findFragmentByTag("RoomMonsterDialog")
                        if (fragmentManager !is RoomMonsterDialog) {
                            RoomHelper.showRoomInputDialog(activity, mUid.toString(), it.nickname)
                            dismiss()
                        } else {
                            toast(context, resources.getString(R.string.toast_nian_no_talk))
                        }
                    }
                }
            }
            R.id.item_anchor_fav, R.id.item_fav, R.id.item_pk_fav -> {
                // is_fav decides the direction: true cancels the follow and false creates it. The
                // self case returns before dismiss, so the card stays open after the tip.
                when {
                    MMKVUtils.getUid() == mUid -> {
                        toast(activity, resources.getString(R.string.do_fav_tips))
                        return
                    }
                    it.is_fav -> doCancelFav()
                    else -> doFav()
                }
                dismiss()
            }
            R.id.item_dress_up -> {
                // A self tap opens the room dress-up dialog, and any other user gets the gift
                // dress-up dialog with their uid, avatar and nickname. The card closes even when
                // the context is not an AppCompatActivity and nothing was shown.
                if (context is AppCompatActivity) {
                    if (mUid == MMKVUtils.getUid()) {
                        val giftRecordDialog = RoomDressUpDialog()
                        giftRecordDialog.show((context as AppCompatActivity).supportFragmentManager, " RoomDressUpDialog")
                    } else {
                        val giftRecordDialog = GiftDressUpDialog()
                        val bundle = Bundle()
                        bundle.putLong("uid", it.uid)
                        bundle.putString("avatar", it.avatar)
                        bundle.putString("nickname", it.nickname)
                        giftRecordDialog.arguments = bundle
                        giftRecordDialog.show((context as AppCompatActivity).supportFragmentManager, " GiftDressUpDialog")
                    }
                }
                dismiss()
            }
            R.id.item_enter_joy -> { //进入跳房
                // show_join_room 1 picks the join wording and any other value the leave wording.
                // The card is not dismissed here; setRoomToJoin and setQuitJoin dismiss it when
                // the user confirms.
                if (context is AppCompatActivity) {
                    val confirmDialog = ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", mUid.toString())
                    bundle.putString("title", resources.getString(
                        if (it.show_join_room == 1) R.string.whether_join_their_fun_room else R.string.whether_out_their_fun_room
                    ))
                    bundle.putString("tips", it.join_room_intro)
                    bundle.putString("confirm", resources.getString(
                        if (it.show_join_room == 1) R.string.confirm_join else R.string.confirm
                    ))
                    confirmDialog.arguments = bundle
                    confirmDialog.show((context as AppCompatActivity).supportFragmentManager, "ConfirmDialog")
                    confirmDialog.setOnClickConfirmListener( object : OnClickConfirmListener {
                            override fun onclick() {
                                // The profile is read again at confirm time, not captured when the
                                // button was tapped. If a reload changed show_join_room in
                                // between, the newer value decides the request.
                                if (mUserCardData!!.show_join_room == 1) {
                                    setRoomToJoin()
                                } else {
                                    setQuitJoin()
                                }
                            }
                        })
                }
            }
            R.id.item_gift_record -> { //赠送礼物记录
                // A dialog listing the gifts exchanged with the target, keyed by uid. The context
                // is cast to AppCompatActivity with no check, unlike the branches above.
                val giftRecordDialog = GiftRecordDialog()
                val bundle = Bundle()
                bundle.putLong("uid", mUid)
                giftRecordDialog.arguments = bundle
                giftRecordDialog.show((context as AppCompatActivity).supportFragmentManager, "GiftRecordDialog")
                dismiss()
            }
            R.id.item_kick -> {
                // The card closes at once in both cases. kickOut runs later, from the confirm's
                // yes button, and reads mUid and mSeat then.
                when {
                    mUid == MMKVUtils.getUid() ->
                        toast(requireContext(), resources.getString(R.string.kick_tips))
                    else -> PopConfirmView.getInstance()
                            .setTitle(resources.getString(R.string.kick_room))
                            .setText(resources.getString(R.string.whether_kick_out_room))
                            .setYesClickListener {
                                kickOut()
                            }
                            .show(activity)
                }
                dismiss()
            }
            R.id.item_gag -> {
                // A shut_up_state above 0 counts as currently silenced, and confirming sends the
                // opposite. For example, state 3 gives isSilenced true, so setTempMute(false) runs
                // and its toast reads as lifted.
                val isSilenced = it.shut_up_state > 0
                PopConfirmView.getInstance().setTitle(resources.getString(R.string.gag_set))
                    .setText(resources.getString(if (isSilenced) R.string.whether_gag_person else R.string.whether_not_gag_person))
                    .setYesClickListener {
                        setTempMute(!isSilenced)
                    }
                    .show(activity)
                dismiss()
            }
            R.id.item_admin -> {
                // is_admin equal to 1 means the target is an admin, so the text offers to cancel.
                // Only 1 counts; any other value offers to set. setAdmin gets the current state
                // and only uses it to pick the toast.
                val isAdmin = it.is_admin == 1
                val content = resources.getString(if (isAdmin) R.string.whether_cancel_admin else R.string.whether_set_admin)
                PopConfirmView.getInstance()
                    .setTitle(resources.getString(R.string.administrator))
                    .setText(content)
                    .setYesClickListener {
                        setAdmin(isAdmin)
                    }
                    .show(activity)
                dismiss()
            }
            R.id.item_mic_down -> {
                // A target not found in the seat snapshot, including mSeat -1, returns before
                // dismiss, so nothing happens and the card stays open.
                val seatData = getSeatData() ?: return
                BaseRoomHelper.requestDownMic(seatData.uid, mSeat)
                dismiss()
            }
            R.id.item_close_mic -> {
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
                // For the owner's own seat the microphone stops only once the confirm is accepted;
                // on other seats it stops at once.
                if (roomStateInfo.isMicOn) {
                    // The confirm path is used only when the card's target is the room owner. Its
                    // toggle runs inside the yes callback, after the card has already been
                    // dismissed below.
                    if (mUid == mRoomId) {
                        PopConfirmView.getInstance()
                            .setTitle(resources.getString(R.string.tips))
                            .setText(resources.getString(R.string.Whether_to_turn_off_microphone))
                            .setYesClickListener {
                                // Each path flips the shared isMicOn flag first and then posts the
                                // mic-status event, so subscribers read the new value before the
                                // microphone is actually stopped.
                                roomStateInfo.isMicOn = !roomStateInfo.isMicOn
                                EventBusUtils.updateMicStatus()
                                TrtcV2Manager.stopMicrophone()
                            }
                            .show(context)
                    } else {
                        roomStateInfo.isMicOn = !roomStateInfo.isMicOn
                        EventBusUtils.updateMicStatus()
                        TrtcV2Manager.stopMicrophone()
                    }
                } else {
                    // The saved volume is applied before capture restarts and audio is pushed.
                    // Only after that is the flag flipped and the mic-status event posted.
                    TrtcV2Manager.updateMicrophoneVolume(MMKVUtils.getMicrophoneVolume())
                    TrtcV2Manager.startMicrophone()
                    TrtcV2Manager.startPushAudio()
                    roomStateInfo.isMicOn = !roomStateInfo.isMicOn
                    EventBusUtils.updateMicStatus()
                }
                dismiss()
            }
            R.id.item_mic_prohibit -> {
                // If there is no matching seat, the branch returns without dismissing.
                val seatData = getSeatData() ?: return
                // MicToggleAction opens a muted seat's mic and closes any other.
                RoomManager.getNowFragment { it?.let(MicToggleAction(seatData, this)) }
                dismiss()
            }
            R.id.item_mic_invite -> {
                // Asks the target to take a mic seat, with no seat number chosen here.
                BaseRoomHelper.requestInviteMic(mUid)
                dismiss()
            }
            R.id.item_mic_close -> {
                // Closes the seat this card was opened from. With mSeat -1 the helper receives -1
                // as it is.
                BaseRoomHelper.requestCloseSeat(activity, mSeat)
                dismiss()
            }
            R.id.item_start_video -> {
                // The order matters. The first case needs the viewer to own the room, and the
                // second catches anyone else tapping the owner while not live. Only then is the
                // seat snapshot used, and if it has no match the branch returns without
                // dismissing.
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
                when {
                    mIsAnchor && mUid == mRoomId && roomStateInfo.is_live != 1 ->  // 房主没上麦且没开播开视频
                        RoomHelper.switchVideo(-1)
                    mUid == mRoomId && roomStateInfo.is_live != 1 ->   // 房主没开播点击开启语音跳房的视频
                        EventBusUtils.clickAnchorVideo()
                    else -> {
                        val seatData = getSeatData() ?: return
                        // Tapping your own seat toggles your own video on that seat. Another
                        // user's seat reacts only when its video flag is 1; otherwise the card
                        // just closes.
                        if (seatData.uid == MMKVUtils.getUid()) { // 点击自己或做普通用户上麦后点击自己的头像
                            RoomHelper.switchVideo(mSeat)
                        } else if (1 == seatData.video) { // 点击他人开视频
                            EventBusUtils.clickVoiceVideoIcon(mSeat)
                        }
                    }
                }
                dismiss()
            }
            R.id.item_close_voice -> {
                // A target already in muteAudioUser has their audio resumed at once. A non-owner
                // silencing the owner must confirm first. Any other target is silenced directly.
                // The card closes before any confirm is answered.
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
                when {
                    roomStateInfo.muteAudioUser.contains(mUid) ->
                        RoomManager.startPlayAudioOnMic(mUid)
                    mUid == mRoomId && !mIsAnchor -> {
                        PopConfirmView.getInstance()
                            .setTitle(resources.getString(R.string.tips))
                            .setText(resources.getString(R.string.room_close_voice))
                            .setYesClickListener {
                                RoomManager.stopPlayAudioOnMic(mUid)
                            }
                            .show(activity)
                    }
                    else -> RoomManager.stopPlayAudioOnMic(mUid)
                }
                dismiss()
            }
            R.id.btn_close_video -> {
                // Only in PK mode with a BaseRoomActivity context. 1 means open and 0 means
                // closed. Video is flipped and audio keeps its state: open video (isClosePkVideo
                // false) sends video 0, and open audio (closePkAudioUid 0) sends audio 1
                // unchanged.
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
                when {
                    RoomPkHelper.isPKMode() && context is BaseRoomActivity -> {
                        updateAudioVideo(if (roomStateInfo.isClosePkVideo) 1 else 0,
                            if (roomStateInfo.closePkAudioUid == 0L) 1 else 0,
                            true, false)
                    }
                }
                dismiss()
            }
            R.id.btn_close_audio -> {
                // The mirror of the video button. Video keeps its state and audio is flipped:
                // closed audio (closePkAudioUid not 0) sends 1 to reopen it, and open audio sends
                // 0.
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
                when {
                    RoomPkHelper.isPKMode() && activity is BaseRoomActivity -> {
                        updateAudioVideo(if (!roomStateInfo.isClosePkVideo) 1 else 0,
                            if (roomStateInfo.closePkAudioUid != 0L) 1 else 0,
                            false, true)
                    }
                }
                dismiss()
            }
            R.id.item_anchor_start_live -> {
                // Outside a voice room the tap does nothing and the card stays open.
                if (RoomManager.isVoiceRoom()) {
                    RoomManager.startVoicePreview()
                    dismiss()
                }
            }
            // Taps on the four intimate slots, whose roots initIntimate registers with this
            // listener, go to clickSeat with a slot number counted from 1.
            R.id.seat_1 -> clickSeat(1)
            R.id.seat_2 -> clickSeat(2)
            R.id.seat_3 -> clickSeat(3)
            R.id.seat_4 -> clickSeat(4)
            R.id.btn_close_all -> {
                // Only when both video and audio are already closed does this reopen both with
                // 1,1. Any mixed state closes both. For example, closed video with open audio
                // sends 0,0.
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
                when {
                    RoomPkHelper.isPKMode() && activity is BaseRoomActivity -> {
                        if (roomStateInfo.isClosePkVideo && roomStateInfo.closePkAudioUid != 0L) {
                            updateAudioVideo(1, 1, true, true)
                        } else {
                            updateAudioVideo(0, 0, true, true)
                        }
                    }
                }
                dismiss()
            }
            R.id.item_performance -> {
                // Three cases: the room owner viewing their own card with no skills set gets the
                // settings dialog; any other self view gets their own performance list; other
                // users get the target's performance, keyed by uid and name. The card closes even
                // without room state.
                val roomStateInfo = RoomManager.getRoomStateInfo()
                roomStateInfo?.let { info ->
                    when {
                        info.skill_list.isEmpty() && (mUid == MMKVUtils.getUid() && info.id.toLong() == MMKVUtils.getUid()) -> {
                            val giftRecordDialog = SettingPerformanceDialog()
                            giftRecordDialog.show((context as AppCompatActivity).supportFragmentManager, "SettingPerformanceDialog")
                        }
                        mUid == MMKVUtils.getUid() -> {
                            val myPerformanceDialog = MyPerformanceDialog()
                            myPerformanceDialog.show((context as AppCompatActivity).supportFragmentManager, "MyPerformanceDialog")
                        }
                        else -> {
                            val anchorPerformanceDialog = AnchorPerformanceDialog()
                            val bundle = Bundle()
                            bundle.putLong("uid", mUid)
                            bundle.putString("name", it.nickname)
                            anchorPerformanceDialog.arguments = bundle
                            anchorPerformanceDialog.show((context as AppCompatActivity).supportFragmentManager, "AnchorPerformanceDialog")
                        }
                    }
                }
                dismiss()
            }
            R.id.item_pk_room -> {
                // Enters the target's own room, using their uid as the room id.
                RoomHelper.enterRoom(activity, it.uid.toString())
                dismiss()
            }
            R.id.item_remove_score -> {
                // removeScore dismisses the card itself and clears the scores with no confirm
                // step.
                removeScore()
            }
            R.id.bind_anchor -> {
                // Opens the bind screen prefilled with the target's avatar, uid and nickname, then
                // closes the card.
                if (context is AppCompatActivity) {
                    val intent = Intent(context, BindAnchorActivity::class.java)
                    intent.putExtra("avatar", it.avatar)
                    intent.putExtra("uid", it.uid.toString())
                    intent.putExtra("nickname", it.nickname)
                    startActivity(intent)
                }
                dismiss()
            }
            R.id.item_lock -> {
                // A state of -1 selects the unlock wording; any other value selects the block
                // wording. RoomLockDialog gets the raw state as well, and this card is not
                // dismissed.
                if (context is AppCompatActivity) {
                    val lockDialog = RoomLockDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", mUid.toString())
                    bundle.putString("title", resources.getString(if (it.state == -1) R.string.whether_unlock_their else R.string.whether_ban_their))
                    bundle.putInt("state", it.state)
                    lockDialog.arguments = bundle
                    lockDialog.show((context as AppCompatActivity).supportFragmentManager, "RoomLockDialog")
                }
            }
            R.id.item_video_chat -> {
                // Starts a one-to-one video call to the target through the shared call controller,
                // then closes the card.
                AvChatViewController.get().startCall(context, mUid)
                dismiss()
            }
            // Asks for a mic seat for the local user with no seat chosen (-1). The card stays
            // open.
            R.id.btn_up_mic -> BaseRoomHelper.requestOnMic(null, -1)
            R.id.item_join_broker -> requestJoinBrokerRule()
            // Signing and renewing share one request, which fetches the terms and the selectable
            // periods before any apply is sent.
            R.id.item_sign_broker, R.id.item_renew_broker -> requestSignBrokerRule()
            R.id.item_open_fans -> RoomHelper.clickClub(context, mUid)
            // The club protect entry also passes the target's in_club_ward value.
            R.id.item_open_protect -> RoomHelper.clickProtect(context, mUid, it.in_club_ward)
        }
        }
    }

    /**
     * Loads the target's profile and binds it to the views. It is called on open, after a remark
     * is saved, and on an "update_intimate" event. The query carries the uid, tracking tags and
     * room id, and adds coordinates as x (latitude) and y (longitude) when either one is positive.
     * For example, latitude 0 with longitude 0 adds nothing.
     */
    @SuppressLint("RestrictedApi")
    private fun initData() {
        var params = "&name=card&uid=" + mUid +
                "&from_track=user_card&created_in=room&created_in_id=" + mRoomId
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            params += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
        }
        val url = ApiUtils.getApiUserPage(params)
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            Response.Listener { response ->
                try {
                    // decodeJson gets the dialog itself, so requireDialog() throws if the dialog
                    // has already gone. The surrounding try catches that, and nothing is bound.
                    MySingleton.decodeJson(context, response, this@RoomUserCardDialog.requireDialog())?.let { data ->
                        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return@Listener
                        // Assigning the field before binding matters: initIntimate and the later
                        // clicks read mUserCardData, not the local cardData.
                        mUserCardData = JSON.parseObject(data.toString(), UserCardData::class.java)
                        mUserCardData?.let { cardData ->
                            binding.run {
                                homepageAgent.visibility = if (cardData.is_agent == 1) View.VISIBLE else View.GONE
                                ImageUtil.loadImage(itemAvatar, cardData.avatar, false, true)
                                ImageUtil.loadImage(layoutBg, cardData.background, 8f, 8f, 0f, 0f, false)
                                // Needs mUserCardData, which was just assigned above.
                                initIntimate()
                                // A remark name takes the main name slot, and the real nickname
                                // appears below it. Without a remark, the nickname is shown and
                                // the remark line keeps its layout default.
                                if (!TextUtils.isEmpty(cardData.remark_name)) {
                                    itemNickname.text = cardData.remark_name
                                    itemNicknameRemark.text = String.format(resources.getString(R.string.homepage_nick), cardData.nickname)
                                    itemNicknameRemark.visibility = View.VISIBLE
                                } else {
                                    itemNickname.text = cardData.nickname
                                }
                                // The broker title follows broker_name. Each join, renew and sign
                                // button below is shown only when the profile grants that right.
                                if (!TextUtils.isEmpty(cardData.broker_name)) {
                                    itemBrokerTitle.text = cardData.broker_name
                                    itemBrokerTitle.visibility = View.VISIBLE
                                } else {
                                    itemBrokerTitle.visibility = View.GONE
                                }
                                itemJoinBroker.visibility = if (cardData.isCan_join_broker) View.VISIBLE else View.GONE
                                itemRenewBroker.visibility = if (cardData.isCan_renew_broker) View.VISIBLE else View.GONE
                                itemSignBroker.visibility = if (cardData.isCan_sign_broker) View.VISIBLE else View.GONE
                                // This text is shown only when non-empty. It is never hidden here,
                                // so on a reload it keeps the last state set.
                                if (!TextUtils.isEmpty(cardData.day_live_length_text)) {
                                    itemCardDayLiveLengthText.visibility = View.VISIBLE
                                    itemCardDayLiveLengthText.text = cardData.day_live_length_text
                                }
                                itemId.text = String.format(resources.getString(R.string.app_id), mUid)
                                // City and distance are joined with a middle dot. For example,
                                // city "A" with distance "2km" shows "A·2km", an empty city shows
                                // "·2km", and an empty distance shows "A". The line is hidden only
                                // when both are empty.
                                if (!TextUtils.isEmpty(cardData.city) || !TextUtils.isEmpty(cardData.distance_text)) {
                                    itemLocation.text = (if (TextUtils.isEmpty(cardData.city)) "" else cardData.city) +
                                        (if (!TextUtils.isEmpty(cardData.distance_text)) "·${cardData.distance_text}" else "")
                                    itemLocation.visibility = View.VISIBLE
                                } else {
                                    itemLocation.visibility = View.GONE
                                }
                                bindAnchor.visibility = if (cardData.isCan_bind_broker) View.VISIBLE else View.GONE
                                ImageUtils.setAvatarFrame(cardData.avatar_frame, cardData.avatar_frame_pro, itemAvatarFrame, null)
                                // The live level and the wealth level are shown by two separate
                                // UserUtils helpers.
                                UserUtils.userLiveLevel(itemLiveLevel, cardData.live_level)
                                UserUtils.userLevel(itemLevel, cardData.wealth_level)
                                ImageUtil.loadImage(
                                    itemOpenProtect,
                                    AssetUrl.protectLevel(4),
                                    false
                                )
                                ImageUtil.loadImage(
                                    itemOpenFans,
                                    AssetUrl.userCardFan(),
                                    false
                                )
                                // Gender 2 picks one background, icon and age colour set; any
                                // other value, including unset, picks the other set.
                                if (cardData.gender == 2) {
                                    itemAge.setBackgroundResource(R.drawable.nv_bg)
                                    itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                                    itemAge.setTextColor(resources.getColor(R.color.mainColor))
                                } else {
                                    itemAge.setBackgroundResource(R.drawable.nan_bg)
                                    itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                                    itemAge.setTextColor(resources.getColor(R.color.boy_age_color))
                                }
                                // Noble level n uses index n-1 of imageNoble, so level 1 takes the
                                // first entry. Zero or below hides the badge.
                                if (cardData.noble_level > 0) {
                                    itemNoble.setImageResource(ImageRes.imageNoble[cardData.noble_level - 1])
                                    itemNoble.visibility = View.VISIBLE
                                } else {
                                    itemNoble.visibility = View.GONE
                                }
                                // The club level is held as a string and parsed with toInt for the
                                // background and colour lookups. The next block repeats this and
                                // decides the final state.
                                if (!TextUtils.isEmpty(cardData.in_club_name)) {
                                    itemClubBg.visibility = View.VISIBLE
                                    itemClubLevel.visibility = View.VISIBLE
                                    itemClubName.visibility = View.VISIBLE
                                    itemClubBg.setImageResource(ImageRes.getClubBg(cardData.in_club_level.toInt()))
                                    itemClubLevel.text = cardData.in_club_level
                                    itemClubLevel.setTextColor(ImageRes.getClubTextColor(cardData.in_club_level.toInt()))
                                    itemClubName.text = cardData.in_club_name
                                } else {
                                    itemClubBg.visibility = View.GONE
                                    itemClubLevel.visibility = View.GONE
                                    itemClubName.visibility = View.GONE
                                }
                                // When both a club and a ward value above 0 exist, the protect
                                // badge replaces the club row. Ward w uses protectBg[w-1], and the
                                // text becomes "level name". For example, ward 2 at level "5" in
                                // club "C" shows protectBg[1] with "5 C".
                                if (!TextUtils.isEmpty(cardData.in_club_name)) {
                                    if (cardData.in_club_ward > 0) {
                                        itemClubBg.visibility = View.GONE
                                        itemClubLevel.visibility = View.GONE
                                        itemClubName.visibility = View.GONE
                                        itemProtect.visibility = View.VISIBLE
                                        itemProtectText.visibility = View.VISIBLE
                                        itemProtect.setImageResource(ImageRes.protectBg[cardData.in_club_ward - 1])
                                        itemProtectText.text = cardData.in_club_level + " " + cardData.in_club_name
                                    } else {
                                        itemProtect.visibility = View.GONE
                                        itemProtectText.visibility = View.GONE
                                        itemClubBg.visibility = View.VISIBLE
                                        itemClubLevel.visibility = View.VISIBLE
                                        itemClubName.visibility = View.VISIBLE
                                        itemClubBg.setImageResource(ImageRes.getClubBg(cardData.in_club_level.toInt()))
                                        itemClubLevel.text = cardData.in_club_level
                                        itemClubLevel.setTextColor(ImageRes.getClubTextColor(cardData.in_club_level.toInt()))
                                        itemClubName.text = cardData.in_club_name
                                    }
                                } else {
                                    itemClubBg.visibility = View.GONE
                                    itemClubLevel.visibility = View.GONE
                                    itemClubName.visibility = View.GONE
                                    itemProtect.visibility = View.GONE
                                    itemProtectText.visibility = View.GONE
                                }
                                itemAge.text = cardData.age
                                itemStarSign.text = cardData.star_sign
                                itemStarSign.visibility = if (TextUtils.isEmpty(cardData.star_sign)) View.GONE else View.VISIBLE
                                // The unit suffix is added only when there is a value. Visibility
                                // is then set from the same emptiness test, so an empty height
                                // hides the old text.
                                if (!TextUtils.isEmpty(cardData.height)) {
                                    itemHeight.text = cardData.height + "cm"
                                }
                                itemHeight.visibility = if (TextUtils.isEmpty(cardData.height)) View.GONE else View.VISIBLE
                                if (!TextUtils.isEmpty(cardData.weight)) {
                                    itemWeight.text = cardData.weight + "kg"
                                }
                                itemWeight.visibility = if (TextUtils.isEmpty(cardData.weight)) View.GONE else View.VISIBLE
                                itemJob.text = cardData.job
                                itemJob.visibility = if (TextUtils.isEmpty(cardData.job)) View.GONE else View.VISIBLE
                                itemSign.text = cardData.sign
                                itemSign.visibility = if (TextUtils.isEmpty(cardData.sign)) View.GONE else View.VISIBLE
                                // Only the exact string "1" shows check-in; null or any other text
                                // hides it.
                                if (TextUtils.equals("1", cardData.room_show_check_in)) {
                                    itemSignIn.visibility = View.VISIBLE
                                } else {
                                    itemSignIn.visibility = View.GONE
                                }
                                // Follow buttons are set before the role layouts, so the
                                // owner-self branch below can still turn the owner homepage button
                                // back on.
                                setFavState(cardData.is_fav)
                                // Reporting, editing a remark and liking are offered only for
                                // other users.
                                if (mUid == MMKVUtils.getUid()) {
                                    itemReport.visibility = View.GONE
                                    itemNicknameEdit.visibility = View.GONE
                                    like.visibility = View.GONE
                                } else {
                                    like.visibility = View.VISIBLE
                                    ImageUtil.setWebp(like, AssetUrl.nearLike2())
                                    itemReport.visibility = View.VISIBLE
                                    itemNicknameEdit.visibility = View.VISIBLE
                                }
                                when {
                                    mIsAnchor && mUid == mRoomId -> {
                                        itemGiftWall.text = resources.getString(R.string.my_gift_collect)
                                        itemPerformance.text = resources.getString(R.string.my_performance)

                                        itemGiftRecord.visibility = View.VISIBLE
                                        itemClickAnchorLayout.visibility = View.VISIBLE
                                        itemClickUserLayout.visibility = View.GONE
                                        itemClickAdminLayout.visibility = View.GONE
                                        itemClickUserOnmicLayout.visibility = View.GONE
                                        itemCloseMic.visibility = View.VISIBLE
                                        // The mic button label follows the shared isMicOn flag;
                                        // onClick flips that flag when the button is tapped.
                                        itemCloseMic.text = resources.getString(if (roomStateInfo.isMicOn) R.string.room_mic_anchor_close else R.string.room_mic_anchor_open)
                                        // 语音房显示去除积分、开启视频
                                        if (RoomManager.isVoiceRoom() && TextUtils.isEmpty(roomStateInfo.game_url)) {
                                            itemRemoveScore.visibility = View.VISIBLE
                                            itemRemoveScoreLine.visibility = View.VISIBLE

                                            itemAnchorStartLive.visibility = View.VISIBLE
                                            itemStartVideo.visibility = View.VISIBLE
                                            itemStartVideoLine.visibility = View.VISIBLE
                                            itemStartVideo.text = resources.getString(if (!roomStateInfo.isPushVideo) R.string.room_video_open else R.string.room_video_close)
                                        } else {
                                            itemAnchorHomepage.visibility = View.VISIBLE
                                            itemStartVideo.visibility = View.GONE
                                            itemStartVideoLine.visibility = View.GONE
                                        }
                                    }
                                    mUid == mRoomId -> { // 点击的房主
                                        itemClickAnchorLayout.visibility = View.VISIBLE
                                        itemClickUserLayout.visibility = View.GONE
                                        itemClickAdminLayout.visibility = View.GONE
                                        itemClickUserOnmicLayout.visibility = View.GONE
                                        // The audio label is "open" when the owner is already in
                                        // muteAudioUser and "close" otherwise, which matches the
                                        // branch order in the close-voice click.
                                        itemCloseVoice.visibility = View.VISIBLE
                                        itemCloseVoice.text = resources.getString(if (roomStateInfo.muteAudioUser.contains(mUid)) R.string.room_volume_open else R.string.room_volume_close)
                                        // isOnMic becomes true only in a voice room whose master
                                        // seat reports video 1. Then the video label says "close"
                                        // only when the video playing is the owner's
                                        // (playVideoByUid equal to the room id).
                                        var isOnMic = false
                                        if (RoomManager.isVoiceRoom()) {
                                            val talkUserList = roomStateInfo.talkUserList
                                            val master_seat_data = talkUserList?.master_seat_data
                                            isOnMic = talkUserList != null && master_seat_data != null && master_seat_data.video == 1
                                        }
                                        if (isOnMic) {
                                            itemStartVideo.visibility = View.VISIBLE
                                            itemStartVideoLine.visibility = View.VISIBLE
                                            itemStartVideo.text = resources.getString(
                                                if (roomStateInfo.playVideoByUid != roomStateInfo.id.toLong()) R.string.room_video_open else R.string.room_video_close)
                                        } else {
                                            itemStartVideo.visibility = View.GONE
                                            itemStartVideoLine.visibility = View.GONE
                                        }
                                        if (RoomManager.isVoiceRoom()) { // 语音房跳房
                                            // show_join_room 2 shows the leave wording and 1 the
                                            // join wording; any other value hides the button.
                                            // Outside a voice room it is always hidden.
                                            if (cardData.show_join_room == 1 || cardData.show_join_room == 2) {
                                                itemEnterJoy.visibility = View.VISIBLE
                                                itemEnterJoy.text = resources.getString(if (cardData.show_join_room == 2) R.string.out_fun_room else R.string.join_fun_room)
                                            } else {
                                                itemEnterJoy.visibility = View.GONE
                                            }
                                        } else {
                                            itemEnterJoy.visibility = View.GONE
                                        }
                                        // Locking follows isCan_lock, with the wording picked by
                                        // state -1 as in the lock click.
                                        itemLock.visibility = if (cardData.isCan_lock) View.VISIBLE else View.GONE
                                        itemLock.text = resources.getString(
                                            if (cardData.state == -1) R.string.unlock_account else R.string.blocked_account)
                                        RoomManager.getRoomStateInfo()?.let { info ->
                                            info.user?.let { user ->
                                                if (user.is_admin > 0) {
                                                    info.talkUserList?.master_seat_data?.seat
                                                }
                                            }
                                        }
                                    }
                                    mIsClickRoomPkAnchor -> { // 点击的主播
                                        // PK labels show the current state: closed video offers to
                                        // open it, and a non-zero closePkAudioUid means the audio
                                        // is closed. "Open all" appears only when both are closed,
                                        // matching the close-all click.
                                        itemClickRoomPkLayout.visibility = View.VISIBLE
                                        pkCloseLayout.visibility = View.VISIBLE
                                        btnCloseVideo.text = resources.getString(if (roomStateInfo.isClosePkVideo) R.string.room_open_video else R.string.room_close_video)
                                        btnCloseAudio.text = resources.getString(if (roomStateInfo.closePkAudioUid != 0L) R.string.room_open_audio else R.string.room_close_audio)
                                        if (roomStateInfo.isClosePkVideo && roomStateInfo.closePkAudioUid != 0L) {
                                            btnCloseAll.text = resources.getString(R.string.room_open_all)
                                        } else {
                                            btnCloseAll.text = resources.getString(R.string.room_close_all)
                                        }
                                    }
                                    mUid == MMKVUtils.getUid() -> { // 点击自己
                                        itemGiftWall.text = resources.getString(R.string.my_gift_collect)
                                        itemPerformance.text = resources.getString(R.string.my_performance)

                                        itemGiftRecord.visibility = View.VISIBLE
                                        itemClickAnchorLayout.visibility = View.GONE
                                        itemClickUserLayout.visibility = View.VISIBLE
                                        itemClickAdminLayout.visibility = View.GONE
                                        itemReport.visibility = View.GONE
                                        // The on-mic controls appear only when the seat snapshot
                                        // holds the viewer on mSeat. If mSeat is -1 or does not
                                        // match, the card shows the plain user layout.
                                        getSeatData()?.let { seatData ->
                                        var isSelfOnMic = mUid == seatData.uid
                                        if (isSelfOnMic) {
                                            itemClickUserOnmicLayout.visibility = View.VISIBLE
                                            itemCloseMic.visibility = View.VISIBLE
                                            itemMicDown.visibility = View.VISIBLE
                                            itemCloseMic.text = resources.getString(if (roomStateInfo.isMicOn) R.string.room_mic_anchor_close else R.string.room_mic_anchor_open)
                                            if (RoomManager.isVoiceRoom() && TextUtils.isEmpty(roomStateInfo.game_url)) {
                                                itemRemoveScore.visibility = View.VISIBLE
                                                itemRemoveScoreLine.visibility = View.VISIBLE
                                                itemStartVideo.visibility = View.VISIBLE
                                                itemStartVideoLine.visibility = View.VISIBLE
                                                itemStartVideo.text = resources.getString(if (!roomStateInfo.isPushVideo) R.string.room_video_open else R.string.room_video_close)
                                            }
                                        }
                                        }
                                    }
                                    else -> { // 点击其他用户
                                        // Only the room owner, whose uid equals the room id, sees
                                        // the admin switch. Kick and gag follow the server's
                                        // can_kick and can_shut_up flags.
                                        itemAdmin.visibility = if (mRoomId == MMKVUtils.getUid()) View.VISIBLE else View.GONE
                                        itemAdmin.text = resources.getString(if (cardData.is_admin == 1) R.string.manager_cancel else R.string.manager_set)
                                        itemKick.visibility = if (cardData.can_kick) View.VISIBLE else View.GONE
                                        itemGag.visibility = if (cardData.can_shut_up) View.VISIBLE else View.GONE
                                        itemGag.text = resources.getString(if (cardData.shut_up_state > 0) R.string.gag_cancel else R.string.gag_set)
                                        itemLock.visibility = if (cardData.isCan_lock) View.VISIBLE else View.GONE
                                        itemLock.text = resources.getString(if (cardData.state == -1) R.string.unlock_account else R.string.blocked_account)
                                        itemClickAnchorLayout.visibility = View.GONE
                                        itemClickUserLayout.visibility = View.VISIBLE
                                        // The admin row follows the kick button's visibility, so
                                        // it is shown exactly when can_kick is true.
                                        itemClickAdminLayout.visibility = itemKick.visibility

                                        if (mSeat == -1) { // 点击的用户不在麦位上
                                            itemMicProhibit.visibility = View.GONE
                                            itemMicClose.visibility = View.GONE
                                            itemMicDown.visibility = View.GONE
                                            // In a voice room, inviting to the mic is allowed for
                                            // the owner or when the server grants can_invite_talk;
                                            // in other rooms only the owner may invite.
                                            if (RoomManager.isVoiceRoom()) {
                                                itemMicInvite.visibility = if (mIsAnchor || cardData.can_invite_talk) View.VISIBLE else View.GONE
                                            } else {
                                                itemMicInvite.visibility = if (mIsAnchor) View.VISIBLE else View.GONE
                                            }
                                            itemStartVideo.visibility = View.GONE
                                            itemStartVideoLine.visibility = View.GONE
                                            itemCloseVoice.visibility = View.GONE
                                            itemCloseVoiceLine.visibility = View.GONE
                                        } else {
                                            // Seat controls need owner rights or kick rights. The
                                            // same test decides the mic-down button below.
                                            if (mIsAnchor || cardData.can_kick) {
                                                itemClickUserOnmicLayout.visibility = View.VISIBLE
                                            }
                                            getSeatData()?.let { seatData ->
                                                if (cardData.can_mute_seat) {
                                                    // A seat mute of 1 offers to unmute; anything else
                                                    // offers to mute. The button is shown only when
                                                    // can_mute_seat is true.
                                                    itemMicProhibit.text = resources.getString(if (seatData.mute == 1) R.string.room_mic_prohibit_open else R.string.room_mic_prohibit)
                                                    itemMicProhibit.visibility = View.VISIBLE
                                                }
                                                itemCloseVoice.visibility = View.VISIBLE
                                                itemCloseVoice.text = resources.getString(if (roomStateInfo.muteAudioUser.contains(mUid)) R.string.room_volume_open else R.string.room_volume_close)
                                                itemMicClose.visibility = if (cardData.can_close_seat && RoomManager.isVoiceRoom()) View.VISIBLE else View.GONE
                                                itemMicInvite.visibility = View.GONE
                                                itemMicDown.visibility = if (mIsAnchor || cardData.can_kick) View.VISIBLE else View.GONE
                                                // The video toggle appears only for a seat with
                                                // video 1. It reads "open" unless this seat's uid is
                                                // the one playing and is not 0.
                                                if (1 == seatData.video) {
                                                    itemStartVideo.visibility = View.VISIBLE
                                                    itemStartVideoLine.visibility = View.VISIBLE
                                                    itemStartVideo.text = resources.getString(if (roomStateInfo.playVideoByUid !=
                                                        seatData.uid || seatData.uid == 0L) R.string.room_video_open else R.string.room_video_close)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (t: Throwable) {
                }
            },
            Response.ErrorListener {
            })
        // Every request in this class uses the same retry arguments: 5000, 3 and 1.0.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy( 5000, 3, 1.0f)
        // If the shared queue is null, the request is never sent and the card keeps its layout
        // defaults.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Binds the four intimate slots. All slot roots are registered for clicks first. On the
     * viewer's own card every slot starts as an empty '+' slot. Then each list entry with a
     * non-zero uid fills the slot at its index plus one, taking its background from intimateBg at
     * the same index. For example, entries [A, 0, B] fill slots 1 and 3 and leave slot 2 as it
     * was.
     */
    private fun initIntimate() = mUserCardData?.let { cardData ->
        for (i in 1..4) {
            getSeatView(i).root.setOnClickListener(this)
        }
        if (mUid == MMKVUtils.getUid()) {
            for (i in 1..4) {
                getSeatView(i).run {
                    root.visibility = View.VISIBLE
                    itemSeatBg.visibility = View.VISIBLE // 显示‘+’
                    itemAvatar.visibility = View.GONE // 隐藏他人头像
                    itemAvatarBg.visibility = View.GONE // 隐藏他人头像边框
                    itemTip.visibility = View.GONE // 隐藏他人印象
                }
            }
        }
        cardData.user_intimate_list?.forEachIndexed { index, data ->
            if (data.uid != 0L) {
                getSeatView(index + 1).run {
                    root.visibility = View.VISIBLE
                    itemSeatBg.visibility = View.GONE // 隐藏‘+’
                    itemAvatar.visibility = View.VISIBLE // 显示他人头像
                    itemAvatarBg.visibility = View.VISIBLE // 显示他人头像边框
                    itemTip.visibility = View.VISIBLE // 显示他人印象
                    // 加载头像
                    ImageUtil.loadImage(itemAvatar, data.avatar, false, true)
                    // 设置 TextView 的背景
                    itemTip.setBackgroundResource(ImageRes.intimateBg[index])
                    // 设置 TextView 的文字
                    itemTip.text = data.comment
                }
            }
        }
    }

    /**
     * Passes the slot number, whether the card is the viewer's own, and the slot's uid. The uid is
     * taken only when the intimate list has at least four entries. With three entries, every slot
     * passes 0, even filled ones.
     */
    private fun clickSeat(seat: Int) {
        if (mUserCardData != null) {
            RoomHelper.clickIntimateSeat(context, seat, mUid == MMKVUtils.getUid(),
                if (mUserCardData!!.user_intimate_list == null || mUserCardData!!.user_intimate_list.isEmpty()
                    || mUserCardData!!.user_intimate_list.size < 4) 0L
                else mUserCardData!!.user_intimate_list[seat - 1].uid)
        }
    }

    /**
     * Searches the seat snapshot for the entry whose seat equals mSeat and returns the first
     * match. It returns null when the list is null or empty, when mSeat is -1, or when no seat
     * matches.
     */
    private fun getSeatData(): TalkUserList.SeatData? {
        if (seatDataMap != null && mSeat != -1 && seatDataMap!!.isNotEmpty()) {
            for (data in seatDataMap!!) {
                if (data.seat == mSeat) {
                    return data
                }
            }
        }
        return null
    }

    /**
     * Removes the follow on the target, tagged with this room. On success it tells RoomHelper the
     * target is no longer followed and shows a toast. The reply uses the application context
     * because onClick has already dismissed the card by then.
     */
    private fun doCancelFav() {
        val favTo = mUid
        val favRoomId = mRoomId
        var params = "&to_uid=$favTo&room_id=$favRoomId&created_in=room&created_in_id=$favRoomId"
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            params += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
        }
        val url = ApiUtils.getApiUserFavDelete(params)
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val data = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (data != null) {
                        RoomHelper.updateFavAnchorStatus(false, mUid)
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.do_fav_tips_cancel))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
            }) {
        }
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
                5000,
                3,
                1f))
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * The mirror of doCancelFav against the create endpoint. On success it marks the target as
     * followed through RoomHelper and shows the success toast, using the application context.
     */
    private fun doFav() {
        val favTo = mUid
        val favRoomId = mRoomId
        var params = "&to_uid=$favTo&room_id=$favRoomId&created_in=room&created_in_id=$favRoomId"
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            params += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
        }
        val url = ApiUtils.getApiUserFavCreate(params)
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val data = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (data != null) {
                        RoomHelper.updateFavAnchorStatus(true, mUid)
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.do_fav_tips_ok))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
            }) {
        }
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
                5000,
                3,
                1f))
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * The same shut-up URL is sent for both directions, so the server decides whether to mute or
     * unmute. isMuted only picks the toast. For example, true shows the gag-success text.
     */
    private fun setTempMute(isMuted: Boolean) {
        dismiss()
        val shutupId = mUid
        val roomId = mRoomId
        val url = ApiUtils.getApiRoomShutUp("&uid=$shutupId&id=$roomId&room_id=$roomId")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET, url, null
        ,
        Response.Listener { response ->
            try {
                val data = MySingleton.decodeJson(AppHelper.mContext, response)
                if (data != null) {
                    if (isMuted) {
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.gag_success))
                    } else {
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.gag_lifted))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
        Response.ErrorListener {
        })
        {
        }
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Dismisses first, then asks the server to remove the target from the room. The seat is added
     * only when mSeat is above 0. For example, seat 3 adds "&seat=3", while -1 or 0 adds nothing.
     */
    private fun kickOut() {
        dismiss()
        val uid = mUid
        val roomId = mRoomId
        var params = "&uid=$uid&room_id=$roomId&id=$roomId"
        if (mSeat > 0) {
            params += "&seat=$mSeat"
        }
        val url = ApiUtils.getApiRoomKick(params)
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET, url, null
        ,
        Response.Listener { response ->
            try {
                val data = MySingleton.decodeJson(AppHelper.mContext, response)
                if (data != null) {
                    toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_kick_room))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
        }) {
        }
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
                5000,
                3,
                1f))
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * isAdmin is the target's state before the change. The request is the same either way, and the
     * toast reads "cancelled" when it was true and "set" when it was false.
     */
    private fun setAdmin(isAdmin: Boolean) {
        dismiss()
        val setAdminId = mUid
        val roomId = mRoomId
        val url = ApiUtils.getApiRoomSetAdmin("&uid=$setAdminId&id=$roomId")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET, url, null
        ,
        Response.Listener { response ->
            try {
                val data = MySingleton.decodeJson(AppHelper.mContext, response)
                if (data != null) {
                    if (isAdmin) {
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_cancel_success))
                    } else {
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_set_success))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
        })
        { }
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
                5000,
                3,
                1f))
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Asks the server to join the target's fun room. The reply only goes through decodeJson, so
     * this class shows no toast of its own.
     */
    private fun setRoomToJoin() {
        dismiss()
        val uid = mUid
        val roomId = mRoomId
        val url = ApiUtils.getApiRoomToJoin("&to_uid=$uid&id=$roomId")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener {
            }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * The leave counterpart of setRoomToJoin. It uses the same parameters against the quit
     * endpoint and also handles the reply only with decodeJson.
     */
    private fun setQuitJoin() {
        dismiss()
        val uid = mUid
        val roomId = mRoomId
        val url = ApiUtils.getApiRoomQuitJoin("&to_uid=$uid&id=$roomId")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener {
            }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Clears the seat scores of the whole room. Only the room id is sent, so the target uid does
     * not matter here.
     */
    private fun removeScore() {
        dismiss()
        val roomId = mRoomId
        val url = ApiUtils.getApiRoomRemoveSeatScore("&id=$roomId")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener {
            }) {
        }
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Fetches the broker_join_intro text for the target and shows it in a confirm dialog;
     * confirming calls joinBroker. The card stays open until then, and the reply uses the
     * fragment's resources and context.
     */
    private fun requestJoinBrokerRule() {
        val id = mUid
        val url = ApiUtils.getApiUserInfo("broker_join_intro&id=$id")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val data = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (data != null) {
                        val confirmDialog = ConfirmDialog()
                        val bundle = Bundle()
                        bundle.putString("uid", id.toString())
                        bundle.putString("title", resources.getString(R.string.apply_join_broker))
                        bundle.putString("tips", data.getString("broker_join_intro"))
                        bundle.putString("confirm", resources.getString(R.string.apply))
                        confirmDialog.arguments = bundle
                        confirmDialog.show((context as AppCompatActivity).supportFragmentManager, "ConfirmDialog")
                        confirmDialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                            override fun onclick() {
                                joinBroker(id)
                            }
                        })
                    }
                } catch (t: Throwable) {
                }
            }, Response.ErrorListener {
            }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Dismisses the card and sends the apply-to-join request for the given uid. On success it
     * shows the sent toast through the application context.
     */
    public fun joinBroker(uid: Long) {
        dismiss()
        val url = ApiUtils.getApiBrokerApplyJoin("&id=$uid")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val data = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (data != null) {
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_send_success))
                    }
                } catch (t: Throwable) {
                }
            }, Response.ErrorListener {
            }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Asks for two fields, joined by '|', parsed into SignBrokerData. The intro text and the
     * serialised list of periods go to RenewBrokerDialog. The chosen period comes back through a
     * SignBrokerRenewListener that holds this dialog and the uid.
     */
    private fun requestSignBrokerRule() {
        val id = mUid
        val url = ApiUtils.getApiUserInfo("broker_sign_intro|broker_sign_time&id=$id")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val data = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (data != null) {
                        val signBrokerData: SignBrokerData = JSON.parseObject(data.toString(), SignBrokerData::class.java)
                        val confirmDialog = RenewBrokerDialog()
                        val bundle = Bundle()
                        bundle.putString("uid", id.toString())
                        bundle.putString("tips", signBrokerData.broker_sign_intro)
                        bundle.putSerializable("list", signBrokerData.broker_sign_time as Serializable)
                        confirmDialog.arguments = bundle
                        confirmDialog.show((context as AppCompatActivity).supportFragmentManager, "ConfirmDialog")
                        confirmDialog.setOnRenewBrokerListener(SignBrokerRenewListener(this@RoomUserCardDialog, id))
                    }
                } catch (t: Throwable) {
                }
            }, Response.ErrorListener {
            }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Dismisses the card and sends the sign request with the uid and the chosen day string as
     * given. On success it shows the sent toast.
     */
    fun signBroker(uid: Long, day: String) {
        dismiss()
        val url = ApiUtils.getApiBrokerApplySign("&id=$uid&day=$day")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val data = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (data != null) {
                        toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_send_success))
                    }
                } catch (t: Throwable) {
                }
            }, Response.ErrorListener {
            }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Sends the PK opponent's video and audio state, where 1 means open and 0 closed. Local state
     * changes only after a successful reply. The two flags choose which streams are restarted.
     */
    private fun updateAudioVideo(closeVideo: Int,
                                 closeAudio: Int,
                                 isNeedUpdateVideo: Boolean,
                                 isNeedUpdateAudio: Boolean) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val url = ApiUtils.getApiRoomSetPkVideo("&uid=$mUid&id=$mRoomId&video=$closeVideo&audio=$closeAudio")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET, url, null,
            Response.Listener { response ->
                try {
                    if (MySingleton.decodeJson(AppHelper.mContext, response) != null) {
                        // For example, closeVideo 0 with closeAudio 1 sets isClosePkVideo true and
                        // closePkAudioUid 0. With video updates on, this stops the PK video and
                        // posts closeRoomPkVideo(true).
                        roomStateInfo.isClosePkVideo = closeVideo == 0
                        roomStateInfo.closePkAudioUid = if (closeAudio == 0) mUid else 0L
                        if (isNeedUpdateAudio) {
                            // Audio plays only when it is not closed and the whole room's audio is
                            // not muted. Otherwise it is stopped, even if the server reported it
                            // as open.
                            if (roomStateInfo.closePkAudioUid == 0L && !roomStateInfo.isMuteRoomAudio) {
                                RoomManager.startPlayAudioOnPk(mUid)
                            } else {
                                RoomManager.stopPlayAudioOnPk(mUid)
                            }
                        }
                        if (isNeedUpdateVideo) {
                            if (roomStateInfo.isClosePkVideo) {
                                RoomManager.stopPlayVideoForPk(mUid)
                            } else {
                                RoomManager.startPlayVideoForPk(mUid)
                            }
                            EventBusUtils.closeRoomPkVideo(closeVideo == 0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * The like button fetches the msg_gift_text text for the target and shows it in a confirm
     * dialog. Confirming opens the gift panel for that user and closes the card, so a like is sent
     * as a gift.
     */
    private fun initLike(data: UserCardData) {
        val url = ApiUtils.getApiUserInfo("msg_gift_text&to_uid=" + data.uid)
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null && context is AppCompatActivity) {
                        val msg = json.getString("msg_gift_text")
                        val confirmDialog = ConfirmDialog()
                        val bundle = Bundle()
                        bundle.putString("uid", data.uid.toString())
                        bundle.putString("title", resources.getString(R.string.do_u_like_them))
                        bundle.putString("tips", msg)
                        confirmDialog.arguments = bundle
                        confirmDialog.show((context as AppCompatActivity).supportFragmentManager, "ConfirmDialog")
                        confirmDialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                            override fun onclick() {
                                RoomHelper.clickGiftView(data.uid, data.nickname, data.avatar)
                                dismiss()
                            }
                        })
                    }
                } catch (t: Throwable) {
                }
            }, Response.ErrorListener {
            }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Invites the target to the room's current game. The game id is read from the room state when
     * the tap happens. Network errors are reported through showVolleyError.
     */
    private fun inviteGame() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val roomId = roomStateInfo.id
        val mUid = mUid
        val gameId = roomStateInfo.game_data?.id?.toString()
        val url = ApiUtils.getApiRoomInviteGame("&id=$roomId&uid=$mUid&game_id=$gameId")
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET, url, null,
            Response.Listener { response ->
                try {
                    MySingleton.decodeJson(AppHelper.mContext, response)
                    toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_send_seat_invite))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                MySingleton.showVolleyError(AppHelper.mContext, error)
            }) {}
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * When the target is followed, the follow buttons in all three layouts are hidden and the
     * owner layout shows the homepage button in their place. When not followed, it is the reverse.
     */
    private fun setFavState(isFav: Boolean) {
        if (isFav) {
            binding.itemAnchorFav.visibility = View.GONE
            binding.itemAnchorHomepage.visibility = View.VISIBLE
            binding.itemFav.visibility = View.GONE
            binding.itemPkFav.visibility = View.GONE
        } else {
            binding.itemAnchorFav.visibility = View.VISIBLE
            binding.itemAnchorHomepage.visibility = View.GONE
            binding.itemFav.visibility = View.VISIBLE
            binding.itemPkFav.visibility = View.VISIBLE
        }
    }

    /**
     * Prefills the remark dialog with the current remark, or an empty string. When the remark is
     * saved, initData reloads the profile so the new name is shown.
     */
    private fun showRemarks() {
        val remarkDialog1 = RemarkDialog()
        val bundle = Bundle()
        bundle.putString("remark_name", mUserCardData?.remark_name ?: "")
        bundle.putLong("uid", this.mUid)
        remarkDialog1.arguments = bundle
        activity?.supportFragmentManager?.let {
            remarkDialog1.show(it, "RemarkDialog")
        }
        remarkDialog1.setOnRemarksSuccessListener {
            initData()
        }
    }

    /**
     * Takes every event on the main thread. Only a HashMap whose "type" is "update_intimate"
     * triggers a reload, and anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        event ?: return
        try {
            if (event is HashMap<*, *>) {
                if (event["type"] == "update_intimate") {
                    initData()
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Unregisters the subscriber that was added in onCreate, so events stop reaching this dialog
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
