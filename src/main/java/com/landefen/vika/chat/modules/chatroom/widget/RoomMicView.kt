/*
 * Drives the connect-mic area of a live room: eight seat widgets, the fold/open toggle for the
 * seat row, the apply/connect mic button, the follow/club corner and the performance button. Every
 * redraw reads from RoomManager.roomStateInfo. The view registers on EventBus when it is
 * constructed and redraws the matching part when a HashMap event with a known "type" arrives on
 * the main thread. Seat widgets keep the shown uid, level, avatar, noble and ward values in their
 * view tags, so repeated mic-list updates only reload what changed. Speaking effects start on
 * positive volume events and are closed by a delayed per-seat handler message unless another event
 * pushes it back.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomClubCreateDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomClubDialog
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.LiveRoomConnectMicItemBinding
import com.landefen.vika.databinding.RoomMicConnectViewBinding
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Compound view that inflates its layout into itself and routes every clickable child through the
 * single onClick below. JvmOverloads generates the one-, two- and three-argument constructors that
 * code and layout inflation call.
 */
class RoomMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * View binding attached to this layout; each seatN field is a LiveRoomConnectMicItemBinding
     * reached through getSeatView.
     */
    private var binding: RoomMicConnectViewBinding
    /**
     * Posts the delayed per-seat close messages; it is assigned in init and emptied of messages on
     * detach and in clearAnimation.
     */
    private var mHandler: MyHandler?

    companion object{
        // Message codes are the seat number plus 100, so 101 to 108 map to seats 1 to 8;
        // closeAnimation and updateSeatVolume build the same code as seat + 100.
        private const val WHAT_CLOSE_ANIMATION_1 =  101
        private const val WHAT_CLOSE_ANIMATION_2 =  102
        private const val WHAT_CLOSE_ANIMATION_3 =  103
        private const val WHAT_CLOSE_ANIMATION_4 =  104
        private const val WHAT_CLOSE_ANIMATION_5 =  105
        private const val WHAT_CLOSE_ANIMATION_6 =  106
        private const val WHAT_CLOSE_ANIMATION_7 =  107
        private const val WHAT_CLOSE_ANIMATION_8 =  108

        // Delay in milliseconds (2000) after the last positive volume event before a seat's
        // speaking effects are closed.
        private const val MSG_CLOSE_ANIMATION_DELAYED = 2 * 1000
    }
    init {
        // Attaching to root makes the layout a child of this view; binding must be set before
        // initLayout wires listeners on its children.
        binding = RoomMicConnectViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The handler holds this view only weakly, so queued messages do not keep a detached view
        // reachable.
        mHandler = MyHandler(this)
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // Guarded by isRegistered because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.changeRoom.setOnClickListener(this)

        binding.seat1.root.setOnClickListener(this)
        binding.seat2.root.setOnClickListener(this)
        binding.seat3.root.setOnClickListener(this)
        binding.seat4.root.setOnClickListener(this)
        binding.seat5.root.setOnClickListener(this)
        binding.seat6.root.setOnClickListener(this)
        binding.seat7.root.setOnClickListener(this)
        binding.seat8.root.setOnClickListener(this)

        binding.seatFold.setOnClickListener(this)
        binding.seatOpen.setOnClickListener(this)

        binding.connectMicLayout.setOnClickListener(this)
        binding.applyConnectMicLayout.setOnClickListener(this)
        binding.fav.setOnClickListener(this)
        binding.club.setOnClickListener(this)
        binding.roomPerfermance.setOnClickListener(this)


        setConnectMicViewStatus()
        // Pre-measures seat 1 so getSeatViewMeasure can report a width before the first layout
        // pass.
        measureView()
        setRoomCleanStatus()
    }


    /**
     * Public reset, also reached through the init_room event. It refreshes the mic button and
     * follow corner when room state exists, then empties all eight seats and stops their effects
     * in every case.
     */
    fun init(){
        val roomInfo = RoomManager.roomStateInfo
        if (roomInfo != null) {
            setConnectMicViewStatus()
            updateFav()
        }
        clearTalkUserList()
        clearAnimation()
    }

    /**
     * Uses the clean-mode background and change-room icon only when the room is a live room and
     * the stored clean-mode flag is set; every other case restores the default pair.
     */
    private fun setRoomCleanStatus(){
        val isLiveRoom = RoomManager.isLiveRoom()
        if(isLiveRoom && MMKVUtils.getRoomCleanMode()){
            binding.connectMicBg.setImageResource(R.drawable.icon_jj_youxia_bg)
            binding.changeRoom.setImageResource(R.drawable.icon_jj_youxia_hgzb_clean)
        }else{
            binding.connectMicBg.setImageResource(R.drawable.room_circle_bg)
            binding.changeRoom.setImageResource(R.drawable.zbj_huangezhubo1)
        }
    }

    /**
     * Maps a 1-based seat number to its binding; any number outside 1 to 8, including 0 or -1,
     * falls back to seat 1.
     */
    private fun getSeatView(seat: Int): LiveRoomConnectMicItemBinding{
        return when(seat){
            1 -> binding.seat1
            2 -> binding.seat2
            3 -> binding.seat3
            4 -> binding.seat4
            5 -> binding.seat5
            6 -> binding.seat6
            7 -> binding.seat7
            8 -> binding.seat8
            else -> binding.seat1
        }
    }

    /**
     * Single handler for every listener set in initLayout; OtherUtils.isFastDoubleClick ends the
     * call before any branch runs.
     */
    override fun onClick(v: View) {
        if ( OtherUtils.isFastDoubleClick)
            return
        when(v.id){
            R.id.change_room -> {
                OtherUtils.clickAnimation(binding.changeRoom)
                BaseRoomHelper.requestChangeRoom(context)
            }
            R.id.connect_mic_layout,
            R.id.apply_connect_mic_layout -> {
                RoomHelper.onClickMic(context)
            }
            R.id.seat_open -> {
                // Expanding only swaps the toggle buttons and shows the seat row; collapsing goes
                // through fold, which checks the current state first.
                binding.seatOpen.visibility = View.GONE
                binding.seatFold.visibility = View.VISIBLE
                binding.allSeatLayout.visibility =  View.VISIBLE
            }
            R.id.seat_fold -> {
                fold()
            }
            R.id.fav -> {
                OtherUtils.clickAnimation(binding.fav)
                BaseRoomHelper.requestFavAnchor()
            }
            R.id.club -> {
                // The club dialogs need an activity's fragment manager, so the tap is ignored when
                // the context is not a BaseRoomActivity.
                if (context is BaseRoomActivity) {
                    OtherUtils.clickAnimation(binding.club)
                    clickClub()
                }
            }
            R.id.room_perfermance -> {
                RoomHelper.clickPerformance(context)
            }
            // Seat views map to the 1-based seat numbers used by the seat field of the server seat
            // list.
            R.id.seat_1 -> clickSeatView(1)
            R.id.seat_2 -> clickSeatView(2)
            R.id.seat_3 -> clickSeatView(3)
            R.id.seat_4 -> clickSeatView(4)
            R.id.seat_5 -> clickSeatView(5)
            R.id.seat_6 -> clickSeatView(6)
            R.id.seat_7 -> clickSeatView(7)
            R.id.seat_8 -> clickSeatView(8)
            else -> {}
        }
    }

    /**
     * Hides all eight seats and both toggle buttons; allSeatLayout keeps its current visibility.
     */
    private fun clearTalkUserList() {
        for (i in 1..8){
            noDataSeat(i)
        }
        binding.seatFold.visibility = View.GONE
        binding.seatOpen.visibility = View.GONE
    }

    /**
     * Acts only while the fold button is visible, so calling it when already collapsed or when no
     * toggle is showing changes nothing.
     */
    private fun fold() {
        if (binding.seatFold.visibility == View.VISIBLE) {
            binding.seatFold.visibility = View.GONE
            binding.seatOpen.visibility = View.VISIBLE
            binding.allSeatLayout.visibility = View.GONE
        }
    }

    /**
     * Overrides View.clearAnimation with a full reset. Every pending close message is dropped.
     * Each seat is then shrunk back, its speaking glow and red ring are hidden, its animations are
     * stopped and its frame tag is emptied.
     */
    override fun clearAnimation(){
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }

        for (i in 1..8){
            if (getSeatView(i).seatSpeakingBg.visibility == View.VISIBLE) {
                getSeatView(i).seatSpeakingBg.visibility = View.GONE
                showSmallView(i)
            }
            // The plain avatar ring is shown and the frame hidden here without checking frames,
            // unlike closeAnimation, which keeps the ring hidden when a frame or ward badge is
            // showing.
            getSeatView(i).seatAvatarBg.visibility = View.VISIBLE
            getSeatView(i).seatSpeakingRed.visibility = View.GONE
            OtherUtils.stopViewAnimation(getSeatView(i).seatSpeakingRed)
            OtherUtils.stopViewAnimation(getSeatView(i).seatSpeakingLayout)
            OtherUtils.stopViewAnimation(getSeatView(i).seatAvatarFrame)
            getSeatView(i).seatAvatarFrame.tag = ""
            getSeatView(i).seatAvatarFrame.visibility = View.GONE
        }
    }

    /**
     * Empties one seat: stops its effects, hides it and resets every cached tag to an empty
     * string, so the next occupant takes the full redraw branch of hasDataSeat.
     */
    private fun noDataSeat(seat: Int) {
        closeAnimation(seat)
        getSeatView(seat).root.tag = ""
        getSeatView(seat).seatLevel.tag = ""
        getSeatView(seat).seatAvatar.tag = ""
        getSeatView(seat).seatNoble.tag = ""
        getSeatView(seat).seatWard.tag = ""
        getSeatView(seat).root.visibility = View.GONE
    }

    // 更新麦序
    private fun updateMicList() {
        // Redraws every seat from talkUserList.seat_list. A seat counts as occupied only when its
        // uid is non-zero and user data is present; anything else is emptied. For example, uid 0
        // with a user object still clears the seat.
        val roomData = RoomManager.roomStateInfo ?: return
        if (roomData.talkUserList == null) {
            return
        }
        setConnectMicViewStatus()
        val seat_list = roomData.talkUserList!!.seat_list
        var hasDataSeat = false
        for (data in seat_list) {
            val seat = data.seat
            val uid = data.uid
            if (uid != 0L && data.user != null) {
                hasDataSeat(seat, data)
                val muteAudio = roomData.muteAudioUser.contains(uid)   //muteAudio 房间内单方面静音
                val mute = data.mute == 1   //mute 服务器的禁麦
                // The server lock icon wins over the local mute icon when both apply; the dark
                // overlay shows for either one.
                if (mute || muteAudio) {
                    getSeatView(seat).seatVolumeClose.setImageResource(if (mute) R.drawable.yuyinfang_jinmai else R.drawable.close_volume)
                    getSeatView(seat).seatVolumeClose.visibility = View.VISIBLE
                } else {
                    getSeatView(seat).seatVolumeClose.visibility = View.GONE
                }
                getSeatView(seat).seatVolumeCloseBg.visibility = if(mute || muteAudio) View.VISIBLE else View.GONE
                hasDataSeat = true
            } else {  // 空麦位 清空标记
                noDataSeat(seat)
            }
        }
        // Toggle buttons are left alone inside the web game view. Otherwise, when at least one
        // seat is occupied, the button that matches the row's current state is made visible; with
        // no occupants both are hidden.
        if (!RoomHelper.isInWebGameView()) {
            if (hasDataSeat) {
                if (binding.allSeatLayout.visibility == View.VISIBLE) {
                    binding.seatFold.visibility = View.VISIBLE
                } else {
                    binding.seatOpen.visibility = View.VISIBLE
                }
            } else {
                binding.seatFold.visibility = View.GONE
                binding.seatOpen.visibility = View.GONE
            }
        }
    }

    // 更新房间技能状态   直接看Skill下有没有东西
    // UPDATE_ROOM_SKILL
    private fun updateRoomSkill() {
        // Shows the performance button and hides its spacer for the anchor inside the web game
        // view, or for a viewer there when skill_list is non-empty; outside the web game view the
        // button is hidden.
        val roomData = RoomManager.roomStateInfo ?: return
        val inWebGameView = RoomHelper.isInWebGameView()
        if (inWebGameView) {
            if (RoomManager.isAnchor()) {  //我是主播 显示按钮
                binding.roomPerfermance.visibility = View.VISIBLE
                binding.space.visibility = View.GONE
            } else {   //看观众有没有技能
                if (roomData.skill_list != null){
                    if (roomData.skill_list!!.size != 0) {
                        binding.roomPerfermance.visibility = View.VISIBLE
                        binding.space.visibility = View.GONE
                    } else {
                        binding.roomPerfermance.visibility = View.GONE
                        binding.space.visibility = View.VISIBLE
                    }
                }else{
                    binding.roomPerfermance.visibility = View.GONE
                    binding.space.visibility = View.VISIBLE
                }
            }
        } else {
            binding.roomPerfermance.visibility = GONE
            binding.space.visibility = View.VISIBLE
        }
    }

    // 更新互动麦序   UPDATE_ROOM_MIC_LIST
    private fun updateWebGameTalkList() {
        // Runs the normal seat redraw first, then hides the seat row and both toggles while the
        // web game view is open. For the anchor, found by comparing the stored uid with the room
        // id as strings, the pending-application count drives the mic button.
        val roomData = RoomManager.roomStateInfo ?: return
        val roomTalkUserList = roomData.talkUserList
        updateMicList()
        if (RoomHelper.isInWebGameView()) {
            binding.seatOpen.visibility = View.GONE
            binding.seatFold.visibility = View.GONE
            binding.allSeatLayout.visibility = View.GONE
        }
        if ((MMKVUtils.getUid().toString() == roomData.id)) {   //主播
            setConnectMicAnimation(roomTalkUserList.want_talk_count) //等待连麦按钮   主播
        }
    }

    /**
     * Stops one seat's speaking effects and cancels its pending close message (code seat + 100, so
     * seat 5 uses 105), so the handler does not fire a second close later.
     */
    private fun closeAnimation(seat: Int){
        val whatCloseAnimation = seat + 100
        if(mHandler!=null && mHandler!!.hasMessages(whatCloseAnimation)) {
            mHandler!!.removeMessages(whatCloseAnimation)
        }

        getSeatView(seat).seatSpeakingBg.visibility = View.GONE
        showSmallView(seat)
        // The plain ring stays hidden when an avatar frame or ward badge is visible, because those
        // take its place.
        getSeatView(seat).seatAvatarBg.visibility = if(getSeatView(seat).seatAvatarFrame.visibility == View.VISIBLE || getSeatView(seat).seatWard.visibility == View.VISIBLE) View.GONE else  View.VISIBLE
        getSeatView(seat).seatSpeakingRed.visibility = View.GONE
        OtherUtils.stopViewAnimation(getSeatView(seat).seatSpeakingLayout)
        OtherUtils.stopViewAnimation(getSeatView(seat).seatSpeakingRed)
        OtherUtils.stopViewAnimation(getSeatView(seat).seatAvatarFrame)
    }

    /**
     * Speaking size: the seat grows from 52 dp to 56 dp and its frame from 56 dp to 61 dp.
     */
    private fun showBigView(seat: Int){
        getSeatView(seat).seatLayout.layoutParams.apply {
            width = OtherUtils.dpToPx(56)
            height = OtherUtils.dpToPx(56)
        }
        getSeatView(seat).seatAvatarFrame.layoutParams.apply {
            width = OtherUtils.dpToPx(61)
            height = OtherUtils.dpToPx(61)
        }
    }

    /**
     * Idle size, restored by closeAnimation and clearAnimation; 52 dp is also the fallback width
     * in getSeatViewMeasure.
     */
    private fun showSmallView(seat: Int){
        getSeatView(seat).seatLayout.layoutParams.apply {
            width = OtherUtils.dpToPx(52)
            height = OtherUtils.dpToPx(52)
        }
        getSeatView(seat).seatAvatarFrame.layoutParams.apply {
            width = OtherUtils.dpToPx(56)
            height = OtherUtils.dpToPx(56)
        }
    }

    /**
     * Any non-empty auto_start_talk refreshes the button label. Only the anchor with the value "1"
     * also resets the button to the plain connect layout, because a count of 0 always takes that
     * branch of setConnectMicAnimation.
     */
    private fun updateRoomAutoStartTalk(){
        val roomData = RoomManager.roomStateInfo ?: return
        if( !TextUtils.isEmpty(roomData.auto_start_talk) ){
            updateMicStatus()
        }
        //主播设置了auto_start_talk , 直接显示
        if (RoomManager.isAnchor() && TextUtils.equals(roomData.auto_start_talk, "1")) {
            setConnectMicAnimation(0)
        }
    }

    /**
     * Fills an occupied seat. When the root tag differs from the user's uid, the seat is treated
     * as new and fully redrawn. Otherwise only the fields whose cached tag differs are reloaded;
     * for example, the same uid with wealth level going from 3 to 4 updates only the level icon
     * and its tag.
     */
    private fun hasDataSeat(seat: Int, data: TalkUserList.SeatData){
        val seatView = getSeatView(seat)
        val user = data.user
        if (!TextUtils.equals(seatView.root.tag as CharSequence?, user.uid.toString())) {
            val ward = user.ward_level
            val frame = user.avatar_frame
            val frame_pro = user.avatar_frame_pro
            RoomHelper.updateAvatarBg(ward,frame,frame_pro, seatView.seatWard, seatView.seatAvatarFrame, seatView.seatAvatarBg)

            //清空动画
            closeAnimation(seat)
            ImageUtil.loadImage(seatView.seatAvatar, user.avatar, false, true)
            seatView.seatAvatar.visibility = View.VISIBLE

            setLevel(seat,user.wealth_level)
            setNobleIcon(seat,user.noble_level)
            seatView.root.visibility = View.VISIBLE
            // Tags are written after drawing and serve as the cache that the else branch compares
            // against; noDataSeat resets them to empty strings.
            seatView.root.tag = user.uid.toString()
            seatView.seatLevel.tag = user.wealth_level.toString()
            seatView.seatAvatar.tag = user.avatar
            seatView.seatNoble.tag = user.noble_level.toString()
            seatView.seatWard.tag = user.ward_level.toString()
        } else {
            // An empty avatar URL keeps the current image instead of clearing it.
            if (user.avatar.isNotEmpty() && !TextUtils.equals(seatView.seatAvatar.tag as CharSequence?, user.avatar)) {
                ImageUtil.loadImage(seatView.seatAvatar, user.avatar, false, true)
                seatView.seatAvatar.tag = user.avatar
            }
            if (!TextUtils.equals(seatView.seatLevel.tag as CharSequence?, user.wealth_level.toString())) {
                setLevel(seat,user.wealth_level)
                seatView.seatLevel.tag = user.wealth_level.toString()
            }
            if (!TextUtils.equals(seatView.seatNoble.tag as CharSequence?, user.noble_level.toString())) {
                setNobleIcon(seat,user.noble_level)
                seatView.seatNoble.tag = user.noble_level.toString()
            }
            // The frame is redrawn when the ward level changed, or when the frame tag matches
            // neither avatar_frame nor avatar_frame_pro. This method writes only the ward tag
            // before the redraw.
            if ((!TextUtils.equals(seatView.seatWard.tag as CharSequence?,user.ward_level.toString())) || (!TextUtils.equals(seatView.seatAvatarFrame.tag as CharSequence?, user.avatar_frame) && !TextUtils.equals(seatView.seatAvatarFrame.tag as CharSequence?, user.avatar_frame_pro))) {
                seatView.seatWard.tag = user.ward_level.toString()
                val ward = user.ward_level
                val frame = user.avatar_frame
                val frame_pro = user.avatar_frame_pro
                RoomHelper.updateAvatarBg(ward,frame,frame_pro, seatView.seatWard, seatView.seatAvatarFrame, seatView.seatAvatarBg)
            }
            seatView.seatAvatar.visibility = View.VISIBLE
            seatView.root.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the follow/club corner. The anchor always gets the club entry labelled as fans. A
     * viewer who does not follow gets the follow button. A follower gets the club entry only when
     * the room has a club_name, labelled by whether they have joined.
     */
    private fun updateFav() {
        val roomInfo = RoomManager.roomStateInfo ?: return
        if (RoomManager.isAnchor()) {  //主播是看粉丝
            binding.fav.visibility = View.GONE
            binding.club.visibility = View.VISIBLE
            updateFavAvatar(View.VISIBLE)
            binding.club.text = resources.getString(R.string.fans)
        } else {
            if (roomInfo.is_fav) {   //已关注   隐藏未关注按钮   显示粉丝头像框   显示粉丝文字/添加粉丝文字
                if (!TextUtils.isEmpty(roomInfo.club_name)) {
                    binding.fav.visibility = View.GONE
                    binding.club.visibility = View.VISIBLE
                    updateFavAvatar(View.VISIBLE)
                    if (roomInfo.user.is_join_club == 1) {  //已是粉丝  显示粉丝
                        binding.club.text = resources.getString(R.string.fans)
                    } else {   //添加粉丝
                        binding.club.text = resources.getString(R.string.add_fans)
                    }
                } else {  //没有club_name不显示右下角
                    binding.fav.visibility = View.GONE
                    binding.club.visibility = View.GONE
                    updateFavAvatar(View.GONE)
                }
            } else {   //未关注   显示关注按钮
                binding.fav.visibility = View.VISIBLE
                binding.club.visibility = View.GONE
                updateFavAvatar(View.VISIBLE)
            }
        }
    }

    /**
     * Takes a View visibility constant. The room avatar is loaded only when showing, and the
     * container gets the passed visibility.
     */
    private fun updateFavAvatar(isShow: Int) {
        val roomInfo = RoomManager.roomStateInfo ?: return
        if (isShow == View.VISIBLE) {
            ImageUtil.loadImage(binding.roomFavClubAvatar, roomInfo.avatar, false, true)
        }
        binding.roomFavClubLayout.visibility = isShow
    }

    /**
     * For the anchor, the change-room button is hidden and updateMicStatus sets the label. A
     * viewer whose roomCreateInAction is "talk" gets the leave-mic label on the static background.
     * Any other viewer gets the status label and the change-room button.
     */
    private fun setConnectMicViewStatus() {
        val roomData = RoomManager.roomStateInfo ?: return
        if (RoomManager.isAnchor()) {
            binding.changeRoom.visibility = View.GONE

            updateMicStatus()
        } else {
            if (roomData.roomCreateInAction == "talk") {
                binding.connectMicAni.visibility = View.GONE
                binding.connectMicBg.visibility = View.VISIBLE
                binding.connectMicText.text = resources.getString(R.string.room_mic_down)
                binding.changeRoom.visibility = View.GONE
            } else {
                updateMicStatus()
                binding.changeRoom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The application layout with its count appears only when at least one user is waiting and
     * auto_start_talk is exactly "0". Otherwise the plain connect layout shows and the animated
     * image is cleared. For example, 3 waiting with "0" shows 3 followed by the unit string.
     */
    private fun setConnectMicAnimation(wantTalkCount: Int) {
        val roomData = RoomManager.roomStateInfo ?: return
        if (wantTalkCount != 0 && TextUtils.equals(roomData.auto_start_talk,"0")) {  //等待队列上
            binding.applyConnectMicLayout.visibility = View.VISIBLE
            binding.connectMicLayout.visibility = View.GONE
            OtherUtils.setLoactionAssetWeb(binding.applyConnectAni, "room_mic_ani.webp")
            binding.applyConnectCount.setText(wantTalkCount.toString() + resources.getString(R.string.pserson))
        } else {
            binding.applyConnectMicLayout.visibility = View.GONE
            binding.connectMicLayout.visibility = View.VISIBLE
            binding.applyConnectAni.setImageDrawable(null)
        }
    }

    /**
     * Owner check compares the room id with the stored uid as strings. The owner's label depends
     * only on whether auto_start_talk is "0". Viewers see the animated applying state only under
     * "0" while roomCreateInAction is "want_talk".
     */
    private fun updateMicStatus() {
        val roomData = RoomManager.roomStateInfo ?: return
        val isMonster = roomData.id == MMKVUtils.getUid().toString()
        if (isMonster) {  //是主播  显示自由连麦
            binding.connectMicText.text = resources.getString(if(TextUtils.equals(roomData.auto_start_talk, "0")) R.string.room_mic else R.string.free_mic)
        } else {  //不是主播    自由连麦和直接申请连麦
            if (TextUtils.equals(roomData.auto_start_talk, "0")) {
                if(roomData.roomCreateInAction == "want_talk"){   //等我去连麦
                    binding.connectMicAni.visibility = View.VISIBLE
                    binding.connectMicBg.visibility = View.GONE
                    binding.connectMicText.text = resources.getString(R.string.applying_for)
                    OtherUtils.setLoactionAssetWeb(binding.connectMicAni , "room_mic_ani.webp")
                }else{
                    binding.connectMicAni.visibility = View.GONE
                    binding.connectMicBg.visibility = View.VISIBLE
                    binding.connectMicText.text = resources.getString(R.string.apply_for_mic)
                }
            } else {
                binding.connectMicAni.visibility = View.GONE
                binding.connectMicBg.visibility = View.VISIBLE
                binding.connectMicText.text = resources.getString(R.string.click_for_mic)
            }
        }
    }

    /**
     * Passes a motion event to the seat whose uid, as a string, equals created_by; only the first
     * match receives it. Nothing happens inside the web game view or when the seat list is null.
     */
    private fun setMotion(
        type: String?,
        room_id: String?,
        data: String?,
        created_by: String?
    ) {
        val roomData = RoomManager.roomStateInfo ?: return
        if (roomData.talkUserList == null) {
            return
        }
        if (!RoomHelper.isInWebGameView()) {
            for (seatData in roomData.talkUserList!!.seat_list ?: return) {
                if (TextUtils.equals(
                        seatData.uid.toString(),
                        created_by
                    )
                ) {
                    getSeatView(seatData.seat).seatMotion.setMotion(type, room_id, data)
                    break
                }
            }
        }
    }

    // 更新发言状态
    private fun updateSeatVolume(uid: Long, volume: Int) {
        // Drives speaking effects for one user; the anchor, whose uid equals the room id, is
        // skipped. Effective volume becomes 0 when the seat is server-muted, when this is the
        // local user with the mic off, or when the user is in muteAudioUser; only a positive
        // result starts effects.
        val roomData = RoomManager.roomStateInfo ?: return
        val talkUserList = roomData.talkUserList ?: return
        if (uid == roomData.id.toLong()) {  //主播除外
            return
        }
        for (seatData in talkUserList.seat_list) {
            if (uid == seatData.uid) {
                val seat = seatData.seat  //麦序
                var newVolume =
                    if (seatData.mute == 1) {  //服务器禁麦
                        0
                    } else if (uid == MMKVUtils.getUid() && !roomData.isMicOn) {  //自己开启了禁麦
                        0
                    } else {
                        if (roomData.muteAudioUser.contains(uid)) {  //部分静音列表里有该用户
                            0
                        } else {   //否则取当前音量值
                            volume
                        }
                    }
                // Each positive update starts a rotation only if none is running, because the
                // start helpers skip views that already hold an animation.
                if (newVolume > 0) {   //开始正常唰的效果和自己动效和声浪
                    getSeatView(seat).seatSpeakingBg.visibility = View.VISIBLE
                    showBigView(seat)
                    getSeatView(seat).seatAvatarBg.visibility = View.GONE
                    startViewRoateAnimation(getSeatView(seat).seatSpeakingLayout)
                    startViewRoateAnimation(getSeatView(seat).seatAvatarFrame)
                    getSeatView(seat).seatSpeakingRed.visibility = View.VISIBLE
                    startViewAlphaAnimation(getSeatView(seat).seatSpeakingRed)

                    //发个2s延时，如果2s内被清空则不会走动画关闭
                    val whatCloseAnimation = seat + 100
                    // Rescheduling the close on every positive event keeps the effects running
                    // while volume keeps arriving. For example, events at 0 s and 1.5 s for seat 2
                    // move its close (code 102) to 3.5 s.
                    if(mHandler!=null) {
                        if(mHandler!!.hasMessages(whatCloseAnimation)) {
                            mHandler!!.removeMessages(whatCloseAnimation)
                        }
                        mHandler!!.sendEmptyMessageDelayed(whatCloseAnimation, MSG_CLOSE_ANIMATION_DELAYED.toLong())
                    }
                } else {   //否则直接关闭
                    closeAnimation(seat)
                }
                break
            }
        }
    }

    private fun clickClub(){
        // Needs an AppCompatActivity for its fragment manager and returns otherwise. With no
        // club_name only the anchor gets the create dialog; with one, any user gets the club
        // dialog with the room id passed as uid.
        val activity = if (context is AppCompatActivity) context as AppCompatActivity else return
        val roomInfo = RoomManager.roomStateInfo
        if (roomInfo != null){
            if(TextUtils.isEmpty(roomInfo.club_name)){
                if (RoomManager.isAnchor()) {
                    RoomClubCreateDialog().show(activity.supportFragmentManager, "RoomClubCreateDialog")
                }
            }else{
                val roomClubDialog = RoomClubDialog()
                val bundle = Bundle()
                bundle.putLong("uid", roomInfo.id.toLong())
                roomClubDialog.arguments = bundle
                roomClubDialog.show(activity.supportFragmentManager, "RoomClubDialog")
            }
        }
    }

    /**
     * Returns the 1-based seat of the uid, or -1 when there is no room state, no seat list or no
     * matching seat.
     */
    fun getUserSeat(uid: Long): Int {
        val roomData = RoomManager.roomStateInfo ?: return -1
        val talkUserList = roomData.talkUserList ?: return -1
        for (seatData in talkUserList.seat_list) {
            if (seatData.uid == uid) {
                return seatData.seat
            }
        }
        return -1
    }

    /**
     * Screen x and y of the seat's root view; an out-of-range seat reports seat 1's position
     * because of getSeatView's fallback.
     */
    fun getlocation(seat: Int): IntArray {
        val avatar = IntArray(2)
        getSeatView(seat).root.getLocationOnScreen(avatar)
        return avatar
    }

    /**
     * Width of seat 1: the measured value if it has one, else the value after an unspecified
     * re-measure, else 52 dp, the idle seat size.
     */
    fun getSeatViewMeasure(): Int {
        if (binding.seat1.root.measuredWidth != 0) {
            return binding.seat1.root.measuredWidth
        } else {
            measureView()
            if (binding.seat1.root.measuredWidth != 0) {
                return binding.seat1.root.measuredWidth
            } else
                return OtherUtils.dpToPx(52)
        }
    }

    /**
     * Noble level N uses entry N-1 of ImageRes.imageNoble; a level of 0 or below hides the badge.
     */
    private fun setNobleIcon(seat: Int, noble: Int) {
        if (noble > 0) {
            getSeatView(seat).seatNoble.visibility = View.VISIBLE
            getSeatView(seat).seatNoble.setImageResource(ImageRes.imageNoble[noble - 1])
        } else {
            getSeatView(seat).seatNoble.visibility = View.GONE
        }
    }

    /**
     * Only hides the follow/club container; updateFav must run to show it again.
     */
    private fun updateFavFromNext(){
        binding.roomFavClubLayout.visibility = View.GONE
    }

    /**
     * Loads and starts the rotation only when the view has no animation attached, so repeated
     * volume events do not restart it.
     */
    private fun startViewRoateAnimation(view: View?) {
        if (view == null || context == null){
            return
        }
        if (view.animation == null) {
            val animator = AnimationUtils.loadAnimation(context, R.anim.anim_room_talk_rotate) ?: return
            view.startAnimation(animator)
        }
    }

    /**
     * Same guard as the rotation helper, applied to the red ring's fade animation.
     */
    private fun startViewAlphaAnimation(view: View?) {
        if (view == null || context == null){
            return
        }
        if (view.animation == null) {
            val animator = AnimationUtils.loadAnimation(context, R.anim.anim_red_seat_show) ?: return
            view.startAnimation(animator)
        }
    }

    /**
     * Handles a tapped seat. A closed seat goes to the empty-seat long-press handler, an occupied
     * seat opens the user card, and an empty open seat goes to onEmptySeatClicked. Only the first
     * entry with that seat number is used; a seat missing from the list does nothing.
     */
    private fun clickSeatView(seat: Int){
        val roomData = RoomManager.roomStateInfo ?: return
        val talkUserList = roomData.talkUserList ?: return
        for (seatData in talkUserList.seat_list) {
            if (seatData.seat == seat) {
                if (seatData.close == 1) {  //this seat is locked 麦已关闭
                    RoomHelper.longClickEmptySeat(context, seat, seatData)
                } else {
                    if (seatData.uid != 0L) {   //有人   不去管那个人是谁，只要有人就显示用户卡片对话框
                        RoomHelper.showRoomUserCardDialog(seatData.uid, seat)
                    } else {   //无人
                        RoomHelper.onEmptySeatClicked(context, seat, seatData)
                    }
                }
                break
            }
        }
    }

    /**
     * Long-press variant reached through the long_click_room_seat event. Unlike clickSeatView, it
     * ignores the close flag and sends any empty seat to longClickEmptySeat.
     */
    private fun longClickSeatView(seat: Int){
        val roomData = RoomManager.roomStateInfo ?: return
        val talkUserList = roomData.talkUserList ?: return
        for (seatData in talkUserList.seat_list) {
            if (seatData.seat == seat) {
                if (seatData.uid != 0L) {   //有人   不去管那个人是谁，只要有人就显示用户卡片对话框
                    RoomHelper.showRoomUserCardDialog(seatData.uid, seat)
                } else {   //无人
                    RoomHelper.longClickEmptySeat(context, seat, seatData)
                }
                break
            }
        }
    }

    private fun measureView() {
        // Unspecified width and height let seat 1 report its natural size before layout.
        val width= MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)
        val height= MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)
        binding.seat1.root.measure(width,height)
    }

    /**
     * True only while the fold button is visible, which means the seat row was expanded through
     * the toggle or by updateMicList.
     */
    fun isCanSendAllMic(): Boolean{
        return binding.seatFold.visibility == View.VISIBLE
    }

    private fun setLevel(seat: Int, level: Int) {
        UserUtils.userLevel(getSeatView(seat).seatLevel, level)
    }

    /**
     * Receives every posted event object; only HashMaps whose "type" matches a case do anything.
     * Voice rooms and a finishing BaseRoomActivity are ignored. An exception inside, such as a
     * failed cast of uid, volume or seat, is caught by runCatching and dropped, so one bad event
     * does not crash the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //固定main  不然子线程更新UI闪退
    fun onMessageEvent(messageEvent: Any?) {
        if (messageEvent == null) {
            return
        }
        runCatching {
            // This return leaves onMessageEvent itself, because runCatching takes an inline
            // lambda.
            if (RoomManager.isVoiceRoom()) {
                return
            }
            if(context is BaseRoomActivity && (context as BaseRoomActivity).isFinishing){
                return
            }
            if (messageEvent is HashMap<*, *>) {
                when (messageEvent["type"] as String?) {
                    "update_seat_volume" -> {
                        // uid must arrive as a Long and volume as an Int; other numeric types fail
                        // the cast.
                        updateSeatVolume(messageEvent["uid"] as Long, messageEvent["volume"] as Int)
                    }

                    "clear_room_cache"  -> {
                        // Resets the mic button to the plain connect layout, since a count of zero
                        // always takes that branch.
                        setConnectMicAnimation(0)
                    }

                    "update_motion" -> {
                        setMotion(
                            messageEvent["motion_type"] as? String,
                            messageEvent["room_id"] as? String,
                            messageEvent["data"] as? String,
                            messageEvent["createdBy"] as? String
                        )
                    }

                    "update_room_auto_start_talk"->{
                        updateRoomAutoStartTalk()
                    }

                    "update_room_clean_status"->{
                        setRoomCleanStatus()
                    }

                    "update_room_skill" -> updateRoomSkill()

                    "update_fav_from_next" -> updateFavFromNext()
                    "init_room" -> init()
                    "click_web_game_floating" -> {
                        updateRoomSkill()
                    }
                    "long_click_room_seat" -> {      //长按开麦  发送给麦位
                        longClickSeatView(messageEvent["seat"] as Int)
                    }
                    "update_room_club_name" -> {
                        updateFav()
                    }

                    "close_free_mic" -> {
                        updateMicStatus()
                    }
                    "update_anchor_fav" ->  updateFav()
                    "show_web_game_floating" -> updateRoomSkill()

                    "update_room_mic_list" -> updateWebGameTalkList()
                    "update_web_game_view" -> updateRoomSkill()

                    "click_room_seat" ->{
                        clickSeatView( messageEvent["seat"] as Int)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the superclass detaches, then drops pending close messages so none of
        // them runs after detach.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the view;
     * messages for a view that has been garbage-collected are ignored.
     */
    private class MyHandler(roomMicView: RoomMicView): Handler(){
        private val mRoomMicView = WeakReference<RoomMicView>(roomMicView)
        override fun handleMessage(msg: Message) {
            val roomMicView: RoomMicView = mRoomMicView.get()?: return
            when (msg.what) {
                WHAT_CLOSE_ANIMATION_1,
                WHAT_CLOSE_ANIMATION_2,
                WHAT_CLOSE_ANIMATION_3,
                WHAT_CLOSE_ANIMATION_4,
                WHAT_CLOSE_ANIMATION_5,
                WHAT_CLOSE_ANIMATION_6,
                WHAT_CLOSE_ANIMATION_7,
                WHAT_CLOSE_ANIMATION_8  -> {
                    // Recovers the seat number from the code, so 106 closes seat 6.
                    roomMicView.closeAnimation(msg.what - 100)
                }
            }
        }
    }
}
