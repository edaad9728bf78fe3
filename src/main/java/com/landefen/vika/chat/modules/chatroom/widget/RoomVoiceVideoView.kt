/*
 * Renders the voice/video room header: the anchor seat, eight guest seats, room title, id, notice,
 * lock, music marquee, sign-in, game center and energy ball. All of it is read from
 * RoomManager.getRoomStateInfo() rather than held locally. Updates arrive as HashMap events on the
 * default EventBus, and onMessageEvent routes them by their "type" key to update methods that
 * rewrite seat bindings fetched through getSeatView. A MyHandler drives two timed loops: flipping
 * the title switcher every 3 s, and stopping a seat's speaking animation 2 s after its last
 * positive volume. View tags on each seat cache the last drawn uid, avatar, noble and ward values
 * so repeated list updates skip reloading images.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomMotionEntity
import com.landefen.vika.chat.modules.chatroom.module.ChatRoomMemberList
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomVoiceVideoViewBinding
import com.landefen.vika.databinding.RoomVoiceVideoViewItemBinding
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Long presses on guest seats 1–8 come in through onLongClick. Single clicks on seats and header
 * controls all go to the shared doubleClickListener.
 */
class RoomVoiceVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnLongClickListener {
    /**
     * Created in initLayout and carries the title-scroll and animation-stop messages; nullable, so
     * every use goes through a safe call.
     */
    private var myHandler: MyHandler? = null
    /**
     * Lazily inflated from roomMusicStub by getRoomMusicView, then reused.
     */
    private var roomMusicView: RoomMusicView? = null
    /**
     * Last music payload parsed from an update_room_music event; while it is null, updateMusic
     * hides the music line.
     */
    private var chatRoomMemberList: ChatRoomMemberList? = null
    /**
     * When true, nextTitle stops posting further switcher flips, so the title loop ends on its
     * next tick. updateMusic sets it depending on whether there is a music line to show.
     */
    private var isNeedStopTitleScroll: Boolean = true
    internal lateinit var binding: RoomVoiceVideoViewBinding
    /**
     * Lazily inflated from roomEnergyBallStub and stays null until a nonzero ball percent is
     * shown.
     */
    private var energyBall: RoomEnergyBallView? = null
    /**
     * Only ever set to null here; closeVoiceVideo and clear dismiss the popup first.
     */
    internal var roomGamePopupWindow: RoomGamePopupWindow? = null
    /**
     * One listener instance, constructed with this view, serves the music title, menu, online
     * count, notice, seats, anchor mic, lock, name, sign-in and game center.
     */
    private val doubleClickListener: RoomVoiceVideoViewDoubleClickListener = RoomVoiceVideoViewDoubleClickListener(this)

    /**
     * Runs after the property initializers above it, so doubleClickListener is already set when
     * initLayout attaches it.
     */
    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // Passing this with attach set to true makes the inflated layout a child of this
        // ConstraintLayout.
        binding = RoomVoiceVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        // EventBus throws when an already registered subscriber registers again, hence the guard;
        // onDetachedFromWindow undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.switcher.setInAnimation(context, R.anim.anim_enter_from_top)
        binding.switcher.setOutAnimation(context, R.anim.anim_exit_to_bottom)

        myHandler = MyHandler(this)

        binding.musicName.setOnClickListener(doubleClickListener)
        binding.menu.setOnClickListener(doubleClickListener)
        binding.roomOnline.setOnClickListener(doubleClickListener)
        binding.notice.setOnClickListener(doubleClickListener)

        // Seat 0 is the anchor. It gets one ninth of the screen width as its height (120 px on a
        // 1080 px screen), a filled circle background, no empty-seat image and the host badge.
        val seatViewBinding = getSeatView(0)
        seatViewBinding.root.layoutParams = seatViewBinding.root.layoutParams.apply {
            height = OtherUtils.getScreenWidth(context) / 9
        }

        seatViewBinding.avatarBg.setBackgroundResource(R.drawable.circle_maincolor60)
        seatViewBinding.avatarBg.visibility = VISIBLE
        seatViewBinding.seatBg.visibility = GONE
        seatViewBinding.hostIcon.visibility = VISIBLE

        seatViewBinding.root.setOnClickListener(doubleClickListener)

        // Measures the anchor seat with unspecified specs so it has a measured size before the
        // first layout pass.
        measureSeat()
        setUserSeat()
    }

    /**
     * Flips the switcher once and posts the next flip 3 s later, so each handled
     * MESSAGE_WHAT_START_SCROLL re-enters here and keeps the loop going. The hasMessages check
     * keeps at most one flip pending, so repeated calls from updateMusic don't stack timers.
     */
    private fun nextTitle() {
        myHandler?.apply {
            if (!hasMessages(MESSAGE_WHAT_START_SCROLL) && !isNeedStopTitleScroll) {
                binding.switcher.showNext()
                sendEmptyMessageDelayed(MESSAGE_WHAT_START_SCROLL, MESSAGE_WHAT_DELAYED)
            }
        }
    }

    /**
     * Wires every seat's click and sizes all nine seats. The two branches compute sizes
     * identically and differ only in their long-click and video-icon handlers.
     */
    private fun setUserSeat() {
        for (i in 0..8) {
            val seatViewBinding = getSeatView(i)
            seatViewBinding.root.setOnClickListener(doubleClickListener)
            val width: Int
            if (i == 0) {
                width = OtherUtils.getScreenWidth(context) / 9
                val dp = getDp(10f)
                // Worked example at 1080 px width, assuming getDp(10f) gives 30 px and getDp(4f)
                // gives 12 px: width 120, avatar frame (120 - 30) * 5 / 3 = 150 square, ward ring
                // 120 + 12 = 132 square. The integer division truncates.
                val height = (width - dp.toInt()) * 5 / 3
                seatViewBinding.avatarFrame.updateLayoutParams {
                    this.height = height
                    this.width = height
                }

                seatViewBinding.seatWard.updateLayoutParams {
                    this.height = width + getDp(4f).toInt()
                    this.width = width + getDp(4f).toInt()
                }
                // The anchor seat gets no long-click; its video icon goes through
                // clickAnchorVideoIcon instead.
                seatViewBinding.video.setOnClickListener {
                    clickAnchorVideoIcon()
                }
            } else {
                width = OtherUtils.getScreenWidth(context) / 9
                val dp = getDp(10f)
                val height = (width - dp.toInt()) * 5 / 3
                seatViewBinding.avatarFrame.updateLayoutParams {
                    this.height = height
                    this.width = height
                }

                seatViewBinding.seatWard.updateLayoutParams {
                    this.height = width + getDp(4f).toInt()
                    this.width = width + getDp(4f).toInt()
                }
                // onLongClick maps the seat view id back to a seat number.
                seatViewBinding.root.setOnLongClickListener(this)
                // i is a fresh value on each loop pass, so each lambda passes its own seat number.
                seatViewBinding.video.setOnClickListener { clickVideoIcon(i) }
            }
        }
    }

    /**
     * Returns true for every view, so the long press is always consumed, even for ids outside
     * seat1–seat8, which are otherwise ignored.
     */
    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.seat1 -> {
                longClickSeatView(1)
            }

            R.id.seat2 -> {
                longClickSeatView(2)
            }

            R.id.seat3 -> {
                longClickSeatView(3)
            }

            R.id.seat4 -> {
                longClickSeatView(4)
            }

            R.id.seat5 -> {
                longClickSeatView(5)
            }

            R.id.seat6 -> {
                longClickSeatView(6)
            }

            R.id.seat7 -> {
                longClickSeatView(7)
            }

            R.id.seat8 -> {
                longClickSeatView(8)
            }
        }
        return true
    }

    /**
     * Shows the view and fills the header from the current room state; with no room state it stops
     * after making itself visible. The anchor mic button is only wired when the current uid equals
     * the room id, the case updateNotice calls master.
     */
    fun init() {
        visibility = VISIBLE

        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        updateAnchorAvatar(roomStateInfo.avatar)
        // The room id string goes through toLong, so a non-numeric id throws here.
        binding.roomId.text =
            String.format(resources.getString(R.string.app_id), roomStateInfo.id.toLong())
        binding.roomName.text = roomStateInfo.room_title
        updateRoomName()

        if (roomStateInfo.id == MMKVUtils.getUid().toString()) {
            binding.anchorMic.setOnClickListener(doubleClickListener)
            binding.anchorMic.visibility = VISIBLE
            updateAnchorMicStatus()
        }

        initSignIn()
        initGameCenter()
        updateNotice()
        updateBall()
        updateLockState()

        // The lyrics view is prepared only while music is neither Empty nor Pause and the room
        // shows paid music. Lyrics text is passed only when showing words is enabled, otherwise
        // null.
        if (RoomMusicManager.getNowStatus() != RoomMusicManager.MusicStatus.Empty &&
            RoomMusicManager.getNowStatus() != RoomMusicManager.MusicStatus.Pause &&
            roomStateInfo.isShow_music_pay
        ) {
            val roomMusicView: RoomMusicView? = getRoomMusicView()
            roomMusicView?.initLyricsView(
                if (RoomMusicManager.getShowMusicWords())
                    RoomMusicManager.getUrlWords()
                else null
            )
        }
    }

    /**
     * A master or admin (is_admin > 0) gets click handling on the lock and name, plus a 12 dp edit
     * icon after the name. Everyone else has both listeners and the icon removed, so a lost admin
     * role takes effect on the next call.
     */
    private fun updateRoomName() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return

        val user: RoomStateInfo.UserBean? = roomStateInfo.user
        val isAdmin: Boolean = (user?.is_admin ?: 0) > 0

        if (roomStateInfo.id == MMKVUtils.getUid().toString() || isAdmin) {
            binding.roomLock.setOnClickListener(doubleClickListener)
            binding.roomName.setOnClickListener(doubleClickListener)
            // setCompoundDrawables draws nothing until the drawable has bounds, which is why
            // setBounds comes first.
            val drawable = context.resources.getDrawable(R.drawable.wd_bianji)
            drawable.setBounds(
                0,
                0,
                getDp(12f).roundToInt(),
                getDp(12f).roundToInt()
            )
            binding.roomName.setCompoundDrawables(
                null, null, drawable, null
            )
        } else {
            binding.roomLock.setOnClickListener(null)
            binding.roomName.setCompoundDrawables(
                null,
                null,
                null,
                null
            )
            binding.roomName.setOnClickListener(null)
        }
    }

    /**
     * Decides the music line. With no member list parsed, the line is hidden and scrolling stops.
     * With an empty room_music, anchors or talk-mode creators whose show_music is 1 get a play
     * prompt, non-anchors get a choose prompt when paid music is shown, and anyone else sees the
     * line hidden. A non-empty name becomes a marquee. Every path ends in nextTitle, which
     * restarts or lets the loop lapse.
     */
    private fun updateMusic() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (chatRoomMemberList != null) {
            binding.musicName.visibility = VISIBLE
            if (TextUtils.isEmpty(chatRoomMemberList!!.room_music)) {
                if ((RoomManager.isAnchor() || roomStateInfo.roomCreateInAction == "talk") &&
                    roomStateInfo.user.show_music == 1
                ) {
                    binding.musicName.text = resources.getString(R.string.play_music)
                    isNeedStopTitleScroll = false
                } else if (!RoomManager.isAnchor() && roomStateInfo.isShow_music_pay) {
                    binding.musicName.text = resources.getString(R.string.choose_music)
                    isNeedStopTitleScroll = false
                } else {
                    binding.musicName.visibility = GONE
                    binding.musicName.text = ""
                    isNeedStopTitleScroll = true
                }
                // The static prompts have their marquee turned off so they don't scroll.
                if (binding.musicName.ellipsize != null) {
                    binding.musicName.ellipsize = null
                    binding.musicName.isSelected = false
                }
            } else {
                isNeedStopTitleScroll = false
                val roomMusic: String = chatRoomMemberList!!.room_music ?: ""
                // Text and marquee are only touched when the name changes, so unchanged names
                // leave the current scroll state alone.
                if (!TextUtils.equals(roomMusic, binding.musicName.text)) {
                    // A marquee TextView only scrolls while it is selected, hence
                    // setSelected(true).
                    binding.musicName.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                    binding.musicName.setSelected(true)
                    binding.musicName.text = roomMusic
                }
            }
            nextTitle()
        } else {
            isNeedStopTitleScroll = true
            binding.musicName.visibility = GONE
            nextTitle()
        }
    }

    /**
     * Reloads the anchor image only when the URL differs from the one cached in the avatar's tag,
     * and writes the new URL back into the room state. The defaults (level 0, null frames) apply
     * when init passes only the avatar.
     */
    private fun updateAnchorAvatar(
        avatar: String,
        wardLevel: Int = 0,
        nobleLevel: Int = 0,
        avatarFrame: String? = null,
        avatarFrameUpgrade: String? = null,
    ) {
        // An empty avatar ends the call here, so ward, frame and noble are not refreshed either.
        if (TextUtils.isEmpty(avatar)) {
            return
        }
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val seat: RoomVoiceVideoViewItemBinding = getSeatView(0)
        val imageView = seat.avatar
        if (!TextUtils.equals(imageView.tag as CharSequence?, avatar)) {
            imageView.tag = avatar
            roomStateInfo.avatar = avatar
            ImageUtil.loadImage(imageView, avatar, false, true)
        }

        //刷新头像框
        if (!TextUtils.equals(seat.seatWard.tag as CharSequence?, wardLevel.toString())
            || (!TextUtils.equals(seat.avatarFrame.tag as CharSequence?, avatarFrame) &&
                    !TextUtils.equals(seat.avatarFrame.tag as CharSequence?, avatarFrameUpgrade))
        ) {
            // Reached when the ward level differs from the cached tag, or when the frame tag
            // matches neither the plain nor the upgraded frame.
            seat.seatWard.tag = wardLevel.toString()
            RoomHelper.updateAvatarBg(
                wardLevel,
                avatarFrame, avatarFrameUpgrade,
                seat.seatWard, seat.avatarFrame, seat.avatarBg
            )
        }

        // Noble level n uses imageNoble[n - 1], so level 1 is the first entry; level 0 or below
        // hides the badge.
        if (nobleLevel > 0) {
            seat.noble.visibility = VISIBLE
            seat.noble.setImageResource(ImageRes.imageNoble[nobleLevel - 1])
        } else {
            seat.noble.visibility = GONE
        }
    }

    /**
     * Refreshes the anchor seat from the master seat data. A present user updates the avatar
     * first. Null data or online != 1 then draws the offline state with leave text and the
     * mic-closed overlay; otherwise mute and video icons are drawn.
     */
    private fun updateAnchorSeat(data: TalkUserList.MasterSeatDataBean?) {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val seat: RoomVoiceVideoViewItemBinding = getSeatView(0)

        val user: TalkUserList.SeatData.User? = data?.user
        user?.apply {
            updateAnchorAvatar(avatar, ward_level, noble_level, avatar_frame, avatar_frame_pro)
        }

        if (data == null || data.online != 1) {
            seat.volumeClose.visibility = GONE
            seat.video.visibility = GONE
            seat.micCloseBg.visibility = VISIBLE
            seat.hostLeaveText.visibility = VISIBLE
            return
        }
        // The anchor's uid is the room id. Mute comes from the room's muteAudioUser set, not from
        // the seat data.
        val uid: Long = roomStateInfo.id.toLong()
        val isPlayVideo: Boolean = roomStateInfo.playVideoByUid == uid
        val isMute: Boolean = roomStateInfo.muteAudioUser.contains(uid)
        seat.hostLeaveText.visibility = GONE
        seat.micCloseBg.visibility = if (isMute) VISIBLE else GONE
        seat.volumeClose.visibility = if (isMute) VISIBLE else GONE
        // With video 1, the close icon shows when this anchor's video is playing or the current
        // user is this anchor pushing video; otherwise the open icon shows. With video off, the
        // icon is visible only to the current user while pushing.
        if (data.video == 1) {
            seat.video.visibility = VISIBLE
            if (isPlayVideo) {
                seat.video.setImageResource(R.drawable.icon_guanshipin)
            } else {
                if (roomStateInfo.isPushVideo && uid == MMKVUtils.getUid()) {
                    seat.video.setImageResource(R.drawable.icon_guanshipin)
                } else {
                    seat.video.setImageResource(R.drawable.icon_kaishipin)
                }
            }
        } else {
            if (uid == MMKVUtils.getUid() && (roomStateInfo.isPushVideo)) {
                seat.video.setImageResource(R.drawable.icon_guanshipin)
                seat.video.visibility = VISIBLE
            } else {
                seat.video.setImageResource(R.drawable.icon_kaishipin)
                seat.video.visibility = GONE
            }
        }
    }

    /**
     * Sends a motion to its creator's seat. A creator id equal to the room id means the anchor
     * seat; otherwise it goes to the first guest seat with a matching uid. No match, or no seat
     * list, shows nothing.
     */
    private fun updateMotion(type: String?, roomWish: String?, motionJson: String?) {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val entity = RoomMotionEntity(roomWish, motionJson)
        val createdId: String? = entity.getCreated_by()
        if (roomStateInfo.id != createdId) {
            val list = roomStateInfo.talkUserList?.seat_list ?: return
            for (data in list) {
                if (data.uid.toString() != createdId) {
                    continue
                }
                getSeatView(data.seat).motion.setMotion(type, roomWish, motionJson)
                break
            }
        } else {
            getSeatView(0).motion.setMotion(type, roomWish, motionJson)
        }
    }

    /**
     * Only posts the seat number through EventBusUtils; this view itself does not change on a long
     * press.
     */
    private fun longClickSeatView(position: Int) {
        EventBusUtils.longClickRoomSeat(position)
    }


    /**
     * Passes anchor status, check-in tips and room id on to RoomHelper.clickSign; stops if there
     * is no room state.
     */
    internal fun clickSign() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        RoomHelper.clickSign(
            context,
            RoomManager.isAnchor(),
            roomStateInfo.check_in_tips, roomStateInfo.id
        )
    }

    /**
     * The game center entry appears, and gets its click listener, only when room_game_list is
     * non-null and non-empty.
     */
    private fun initGameCenter() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.room_game_list == null || roomStateInfo.room_game_list.isEmpty()) {
            binding.gameCenter.visibility = GONE
        } else {
            binding.gameCenter.visibility = VISIBLE
            binding.gameCenter.setOnClickListener(doubleClickListener)
        }
    }

    /**
     * With the mic on, the button is hidden even though text and alpha are set. init makes it
     * visible just before calling this, so it ends up visible only while the mic is off.
     */
    private fun updateAnchorMicStatus() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val isMicOn: Boolean = roomStateInfo.isMicOn
        binding.anchorMic.text = resources.getString(
            if (isMicOn) R.string.room_mic_anchor_close else R.string.room_mic_anchor_open
        )
        binding.anchorMic.alpha = if (isMicOn) 0.5f else 1.0f
        binding.anchorMic.visibility = if (isMicOn) GONE else VISIBLE
    }

    /**
     * Posts the seat number through EventBusUtils.
     */
    internal fun clickSeatView(position: Int) {
        EventBusUtils.clickRoomSeat(position)
    }

    /**
     * Seat 0 is the anchor and 1–8 are guest seats. Any other number falls back to seat1, so for
     * example a seat 9 from the data redraws seat1.
     */
    private fun getSeatView(position: Int): RoomVoiceVideoViewItemBinding {
        return when (position) {
            0 -> binding.seatAnchor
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
     * A ViewStub can only be inflated once, so the result is cached and later calls return it. Any
     * exception during inflation or the cast yields null.
     */
    fun getRoomMusicView(): RoomMusicView? {
        try {
            if (roomMusicView == null) {
                roomMusicView = binding.roomMusicStub.inflate() as RoomMusicView
            }
            return roomMusicView
        } catch (ignored: Exception) {
            ignored.stackTrace
            return null
        }
    }

    /**
     * Inflates once and makes the ball visible on first use. Failures yield null, and updateBall
     * then skips the ball.
     */
    private fun getRoomEnergyBallView(): RoomEnergyBallView? {
        try {
            if (energyBall == null) {
                energyBall = binding.roomEnergyBallStub.inflate() as RoomEnergyBallView
                energyBall?.visibility = VISIBLE
            }
            return energyBall
        } catch (ignored: Exception) {
            ignored.stackTrace
            return null
        }
    }

    /**
     * The sign-in image shows only when room_show_check_in is exactly "1".
     */
    private fun initSignIn() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val isShow: Boolean = TextUtils.equals("1", roomStateInfo.room_show_check_in)
        if (isShow) {
            binding.userSignIn.visibility = VISIBLE
            ImageUtil.setWebp(binding.userSignIn, AssetUrl.checkIn()) //签到图
            binding.userSignIn.setOnClickListener(doubleClickListener)
        } else {
            binding.userSignIn.visibility = GONE
        }
    }

    /**
     * Masters and admins always see the notice, with the set-topic prompt when it is empty; others
     * see it only when it is non-empty. Notices over 7 characters get a fixed 100 dp width so the
     * marquee scrolls inside it: 8 characters gives 100 dp, 7 gives wrap content.
     */
    private fun updateNotice() {
        // Returns quietly if binding has not been assigned yet.
        if (!this::binding.isInitialized)
            return
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val notice: String? = roomStateInfo.room_notice
        val user: RoomStateInfo.UserBean? = roomStateInfo.user
        val isAdmin: Boolean = (user?.is_admin ?: 0) > 0
        val isMaster: Boolean = TextUtils.equals(MMKVUtils.getUid().toString(), roomStateInfo.id)
        if (isMaster || isAdmin) {
            binding.notice.visibility = VISIBLE

            // notice is asserted non-null, so a null room_notice throws here; from onMessageEvent
            // that is absorbed by runCatching.
            if (notice!!.isEmpty()) {
                binding.notice.text = resources.getString(R.string.set_topic)
                if (binding.notice.ellipsize != null) {
                    binding.notice.ellipsize = null
                }
                binding.notice.isSelected = false
                val lp: ViewGroup.LayoutParams? = binding.notice.layoutParams
                lp!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                val lp: ViewGroup.LayoutParams = binding.notice.layoutParams
                if (notice.length > 7) lp.width =
                    (OtherUtils.dpToPx(100)) else lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.notice.text = notice
                binding.notice.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.notice.isSelected = true
            }
        } else {
            if (notice!!.isEmpty()) {
                binding.notice.visibility = GONE
                if (binding.notice.ellipsize != null) {
                    binding.notice.ellipsize = null
                }
                binding.notice.isSelected = false
            } else {
                val lp: ViewGroup.LayoutParams = binding.notice.layoutParams
                if (notice.length > 7) lp.width =
                    (OtherUtils.dpToPx(100)) else lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.notice.visibility = VISIBLE
                binding.notice.text = notice
                binding.notice.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.notice.isSelected = true
            }
        }
    }

    /**
     * A zero percent only updates a ball that already exists, so the stub is never inflated just
     * to show nothing. Any other value inflates the ball on first use. Both paths compare the
     * percent after toInt.
     */
    private fun updateBall() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.ball_percent.toInt() == 0) {
            energyBall?.setProgress(
                roomStateInfo.ball_percent.toInt(),
                roomStateInfo.ball_pic
            ) //关闭进度显示
            return
        }
        val roomEnergyBallView = getRoomEnergyBallView()
        roomEnergyBallView?.setProgress(roomStateInfo.ball_percent.toInt(), roomStateInfo.ball_pic)
    }

    /**
     * room_lock equal to "0" selects icon_hw_suo_on; any other value selects icon_hw_suo_off1.
     */
    private fun updateLockState() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val lock: String = roomStateInfo.room_lock
        binding.roomLock.setImageResource(
            if (TextUtils.equals(lock, "0"))
                R.drawable.icon_hw_suo_on
            else
                R.drawable.icon_hw_suo_off1
        )
    }

    /**
     * Acts only on the change to visible, so repeated open events don't re-run init. The black
     * cover is turned off after init.
     */
    private fun openVoiceVideo() {
        if (this.visibility != VISIBLE) {
            this.visibility = VISIBLE
            init()
            EventBusUtils.updateVoiceBlackCover(false)
        }
    }

    /**
     * Hiding and turning the cover on happen only on the change to gone, but popup dismissal and
     * resetFragment run on every close event. The context must be a BaseRoomActivity, or the cast
     * throws.
     */
    private fun closeVoiceVideo() {
        if (this.visibility != GONE) {
            this.visibility = GONE
            EventBusUtils.updateVoiceBlackCover(true)
        }

        roomGamePopupWindow?.popDismiss()
        roomGamePopupWindow = null
        (context as BaseRoomActivity).resetFragment()
    }

    /**
     * Applies the whole talk user list: the anchor seat first, then each guest seat in list order.
     * For each seat it sets the video icon, draws a closed, empty or occupied seat, then the mute
     * overlays, the ward-mic frame and the hall seat-8 image. Later steps overwrite a seatBg set
     * by earlier ones.
     */
    private fun updateMicList() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val list = roomStateInfo.talkUserList ?: return
        val seatList = list.seat_list

        // 刷新房主位置
        updateAnchorSeat(list.master_seat_data)

        // 刷新麦位
        if (seatList != null) {
            for (data in seatList) {
                val seat: RoomVoiceVideoViewItemBinding = getSeatView(data.seat)

                updateVideoIcon(data)

                val isMute: Boolean = data.mute == 1
                if (data.close == 1) {
                    closeSeat(data)
                } else {
                    if (data.uid == 0L) { //无人在麦上 去除麦位信息
                        removeSeat(data.seat)
                    } else {
                        updateSeatInfo(data)
                    }
                    // An empty but muted seat replaces the add image from removeSeat with the
                    // role's closed-mic image.
                    if (isMute && data.uid == 0L) {
                        seat.seatBg.setImageResource(RoomSeatRes.getCloseMicImage(data.seat_role))
                        seat.seatBg.visibility = VISIBLE
                    }
                    // micClose shows for a muted, occupied seat. micCloseBg shows for that or for
                    // a uid in muteAudioUser. volumeClose shows only for a uid in muteAudioUser
                    // whose seat is not muted. Example: mute 0 with the uid in muteAudioUser shows
                    // the background and volumeClose and hides micClose.
                    val isMuteRemote: Boolean = roomStateInfo.muteAudioUser.contains(data.uid)
                    val isShowMicClose: Boolean = isMute && (data.uid != 0L)
                    seat.micClose.visibility = if (isShowMicClose) VISIBLE else GONE
                    val isShowBg: Boolean = isShowMicClose || isMuteRemote
                    seat.micCloseBg.visibility = if (isShowBg) VISIBLE else GONE
                    seat.volumeClose.visibility = if (isShowMicClose || !isMuteRemote) GONE else VISIBLE
                }

                if (data.isWardMic) {
                    if (data.user == null && !isMute && data.close != 1) {
                        seat.seatBg.setImageResource(RoomSeatRes.getSeatAdd(data.seat_role))
                    }
                    // canShowMicFrame() != false counts a null user as true, so empty ward seats
                    // also get the role frame when there is one. A frame id of 0 means none, and
                    // the frame is hidden.
                    if (data.user?.canShowMicFrame() != false) {
                        if (RoomSeatRes.getSeatFrame(data.seat_role) != 0) {
                            seat.seatFrame.visibility = VISIBLE
                            seat.seatFrame.setImageResource(
                                RoomSeatRes.getSeatFrame(data.seat_role)
                            )
                            seat.avatarBg.visibility = GONE
                        } else {
                            seat.seatFrame.visibility = GONE
                        }
                    } else {
                        seat.seatFrame.visibility = GONE
                    }
                } else {
                    seat.seatFrame.visibility = GONE
                    if (data.user == null && !isMute && data.close != 1) {
                        seat.seatBg.setImageResource(R.drawable.icon_yyl_add)
                    }
                }
                // An empty seat 8 in a hall room gets its own image, chosen by whether it is a
                // ward seat.
                if (roomStateInfo.is_hall == 1) { //文化厅房间
                    if (data.seat == 8 && data.user == null) {
                        seat.seatBg.setImageResource(
                            if (data.isWardMic)
                                R.drawable.yyf_boss_hong
                            else
                                R.drawable.yyf_boss_maiwei
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws an occupied seat, using tags to skip redundant work; the root tag holds the uid drawn
     * last. A different uid clears that tag and stops the seat's speaking animation. A tag
     * mismatch then forces a full redraw of avatar, noble and ward frame; otherwise only parts
     * whose cached tags differ are refreshed.
     */
    private fun updateSeatInfo(data: TalkUserList.SeatData?) {
        if (data == null)
            return
        val seatViewBinding = getSeatView(data.seat)

        if (!TextUtils.equals(seatViewBinding.root.tag as CharSequence?, data.uid.toString())) {
            seatViewBinding.root.tag = ""
            closeAnimation(data.seat)
        }

        // A seat with a uid but no user object stops after the reset above.
        val user = data.user ?: return

        if (!TextUtils.equals(seatViewBinding.root.tag as CharSequence?, user.uid.toString())) {
            seatViewBinding.root.tag = data.uid.toString()
            ImageUtil.loadImage(seatViewBinding.avatar, user.avatar, false, true)
            seatViewBinding.avatar.tag = user.avatar
            seatViewBinding.seatBg.visibility = INVISIBLE
            seatViewBinding.avatar.visibility = VISIBLE
            seatViewBinding.avatarBg.visibility = VISIBLE

            if (user.noble_level > 0) {
                seatViewBinding.noble.visibility = VISIBLE
                seatViewBinding.noble.setImageResource(ImageRes.imageNoble[user.noble_level - 1])
            } else {
                seatViewBinding.noble.visibility = GONE
            }
            seatViewBinding.noble.tag = user.noble_level.toString()

            seatViewBinding.seatWard.tag = user.ward_level.toString()
            RoomHelper.updateAvatarBg(
                user.ward_level,
                user.avatar_frame, user.avatar_frame_pro,
                seatViewBinding.seatWard, seatViewBinding.avatarFrame, seatViewBinding.avatarBg
            )
        } else {
            // An empty avatar URL keeps the current image.
            if (user.avatar.isNotEmpty()) {
                if (!TextUtils.equals(seatViewBinding.avatar.tag as CharSequence?, user.avatar)) {
                    ImageUtil.loadImage(seatViewBinding.avatar, user.avatar, false, true)
                    seatViewBinding.avatar.tag = user.avatar
                    seatViewBinding.seatBg.visibility = INVISIBLE
                    seatViewBinding.avatar.visibility = VISIBLE
                }
            }

            if (!TextUtils.equals(seatViewBinding.noble.tag as CharSequence?, user.noble_level.toString())) {
                if (user.noble_level > 0) {
                    seatViewBinding.noble.visibility = VISIBLE
                    seatViewBinding.noble.setImageResource(ImageRes.imageNoble[user.noble_level - 1])
                } else {
                    seatViewBinding.noble.visibility = GONE
                }
                seatViewBinding.noble.tag = user.noble_level.toString()
            }

            if (!TextUtils.equals(seatViewBinding.seatWard.tag as CharSequence?, user.ward_level.toString())
                || !TextUtils.equals(seatViewBinding.avatarFrame.tag as CharSequence?, user.avatar_frame)
                || !TextUtils.equals(seatViewBinding.avatarFrame.tag as CharSequence?, user.avatar_frame_pro)
            ) {
                seatViewBinding.seatWard.tag = user.ward_level.toString()
                RoomHelper.updateAvatarBg(
                    user.ward_level,
                    user.avatar_frame, user.avatar_frame_pro,
                    seatViewBinding.seatWard, seatViewBinding.avatarFrame, seatViewBinding.avatarBg
                )
            }
        }
    }

    /**
     * Toggles playback of the anchor's video for viewers; the owner (uid equal to the room id) is
     * ignored. First, any guest seat currently playing is reset to the open icon. Then the click
     * is posted as seat 0, and the anchor icon is set from playVideoByUid as read after posting.
     */
    private fun clickAnchorVideoIcon() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val list = roomStateInfo.talkUserList?.seat_list ?: return
        if (roomStateInfo.id.toLong() == MMKVUtils.getUid()) {
            return
        }
        if (roomStateInfo.playVideoByUid != 0L) {
            for (data in list) {
                if (data.uid == roomStateInfo.playVideoByUid) {
                    getSeatView(data.seat).video.setImageResource(R.drawable.icon_kaishipin)
                }
            }
        }
        EventBusUtils.clickVoiceVideoIcon(0)
        val seatBinding = getSeatView(0);
        if (roomStateInfo.playVideoByUid == roomStateInfo.id.toLong()) {
            seatBinding.video.setImageResource(R.drawable.icon_guanshipin)
        } else {
            seatBinding.video.setImageResource(R.drawable.icon_kaishipin)
        }
    }

    /**
     * Same toggle for a guest seat; tapping your own seat does nothing. Any seat currently
     * playing, anchor or guest, is reset to the open icon before the click is posted, and this
     * seat's icon is then set from playVideoByUid.
     */
    private fun clickVideoIcon(position: Int) {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val list = roomStateInfo.talkUserList ?: return
        val seatArray = list.seat_list ?: return
        // Seat data is read by list index position - 1, so seat 3 reads index 2; the list must
        // hold at least position entries.
        val data = seatArray[position - 1] ?: return

        val uid = data.uid
        if (uid == MMKVUtils.getUid()) {
            return
        }
        if (roomStateInfo.playVideoByUid != 0L) {
            if (roomStateInfo.playVideoByUid == roomStateInfo.id.toLong()) {
                getSeatView(0).video.setImageResource(R.drawable.icon_kaishipin)
            } else {
                for (d in seatArray) {
                    if (d.uid == roomStateInfo.playVideoByUid) {
                        getSeatView(d.seat).video.setImageResource(R.drawable.icon_kaishipin)
                    }
                }
            }
        }
        EventBusUtils.clickVoiceVideoIcon(position)
        val seat = getSeatView(position)

        if (roomStateInfo.playVideoByUid == uid && uid != 0L) {
            seat.video.setImageResource(R.drawable.icon_guanshipin)
        } else {
            seat.video.setImageResource(R.drawable.icon_kaishipin)
        }
    }

    /**
     * Follows the anchor's icon rules for a guest seat. An empty seat (uid 0) always hides the
     * icon, and isPlayVideo excludes uid 0 so a playVideoByUid of 0 never matches an empty seat.
     */
    private fun updateVideoIcon(data: TalkUserList.SeatData) {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val position = data.seat
        val uid = data.uid
        val seat = getSeatView(position)
        val imageView = seat.video
        val isPlayVideo = roomStateInfo.playVideoByUid == uid && uid != 0L
        if (data.uid != 0L) {
            if (data.video == 1) {
                imageView.visibility = VISIBLE
                if (isPlayVideo) {
                    imageView.setImageResource(R.drawable.icon_guanshipin)
                } else {
                    if (roomStateInfo.isPushVideo && uid == MMKVUtils.getUid()) {
                        imageView.setImageResource(R.drawable.icon_guanshipin)
                    } else {
                        imageView.setImageResource(R.drawable.icon_kaishipin)
                    }
                }
            } else {
                if (uid == MMKVUtils.getUid() && roomStateInfo.isPushVideo) {
                    imageView.setImageResource(R.drawable.icon_guanshipin)
                    imageView.visibility = VISIBLE
                } else {
                    imageView.setImageResource(R.drawable.icon_kaishipin)
                    imageView.visibility = GONE
                }
            }
        } else {
            imageView.visibility = GONE
        }
    }

    /**
     * Resets the seat like an empty one, then sets the blocked image: role-specific for ward
     * seats, maiwei_feng otherwise.
     */
    private fun closeSeat(data: TalkUserList.SeatData) {
        val seat = getSeatView(data.seat)
        removeSeat(data.seat)
        if (data.isWardMic) {
            seat.seatBg.setImageResource(RoomSeatRes.getBlockImage(data.seat_role))
        } else {
            seat.seatBg.setImageResource(R.drawable.maiwei_feng)
        }
    }

    /**
     * Returns a seat to its empty state. It clears the overlays, noble and avatar images with
     * their cache tags and the root uid tag, stops all four ring animations, resets the motion
     * view and redraws the frame for ward level 0 with no frames. Clearing the tags makes the next
     * updateSeatInfo do a full redraw.
     */
    private fun removeSeat(position: Int) {
        val seatBinding = getSeatView(position)
        seatBinding.micClose.visibility = GONE
        seatBinding.micCloseBg.visibility = GONE
        seatBinding.volumeClose.visibility = GONE
        seatBinding.noble.setImageDrawable(null)
        seatBinding.noble.visibility = GONE
        seatBinding.noble.tag = ""
        seatBinding.avatar.setImageDrawable(null)
        seatBinding.avatar.tag = ""
        seatBinding.avatar.visibility = INVISIBLE
        seatBinding.seatBg.visibility = VISIBLE
        seatBinding.seatBg.setImageResource(R.drawable.icon_yyl_add)
        seatBinding.root.tag = ""
        seatBinding.avatarBg.visibility = GONE
        seatBinding.micAnimBg.visibility = GONE
        OtherUtils.stopViewAnimation(seatBinding.avatar)
        OtherUtils.stopViewAnimation(seatBinding.avatarFrame)
        OtherUtils.stopViewAnimation(seatBinding.seatWard)
        OtherUtils.stopViewAnimation(seatBinding.seatFrame)
        seatBinding.motion.reset(false)

        seatBinding.seatWard.tag = ""
        RoomHelper.updateAvatarBg(
            0,
            null, null,
            seatBinding.seatWard, seatBinding.avatarFrame, null
        )
    }

    /**
     * Ignores the update if binding has not been assigned yet.
     */
    private fun updateWish(roomWish: String?, wishJson: String?) {
        if (this::binding.isInitialized) {
            binding.roomWish.updateWish(roomWish, wishJson)
        }
    }

    private fun measureSeat() {
        val seatBinding = getSeatView(0)
        val seat = seatBinding.root
        seat.measure(0, 0)
    }

    /**
     * Returns seat1's measured width. If that is 0, it calls measureSeat and reads seat1 again,
     * then falls back to one ninth of the screen width minus 4 dp, e.g. 1080 / 9 - 12 = 108 px
     * when getDp(4f) is 12.
     */
    fun getSeatViewMeasure(): Int {
        val seat = getSeatView(1).root
        return if (seat.measuredWidth != 0) seat.measuredWidth
        else {
            measureSeat()
            if (seat.measuredWidth != 0)
                seat.measuredWidth
            else
                OtherUtils.getScreenWidth(context) / 9 - (getDp(4f).toInt())
        }
    }

    /**
     * Screen coordinates of the seat's top-left corner as [x, y]; numbers outside 0–8 give seat1's
     * location, as in getSeatView.
     */
    fun getLocation(position: Int): IntArray {
        val location = IntArray(2)
        val seatBinding = getSeatView(position)
        seatBinding.root.getLocationOnScreen(location)
        return location
    }

    /**
     * Drives the speaking animation from volume reports. Volume counts as 0 when the speaker is
     * the current user with the mic off or is in muteAudioUser, and for guests also when the seat
     * is muted. A positive value shows the pulse background only when no frame is visible, starts
     * rotation and re-posts a stop message 2 s out, so the animation ends 2 s after the last
     * positive report. Zero stops it at once.
     */
    private fun updateSeatVolume(uid: Long, volume: Int) {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        if (uid == roomStateInfo.id.toLong()) {
            val tempVolume: Int =
                if (((uid == MMKVUtils.getUid() && !roomStateInfo.isMicOn) ||
                            roomStateInfo.muteAudioUser.contains(uid))
                ) 0 else volume
            if (tempVolume > 0) {
                val seat = getSeatView(0)
                seat.micAnimBg.visibility =
                    if (seat.seatFrame.visibility == View.VISIBLE ||
                        seat.avatarFrame.visibility == View.VISIBLE
                    ) GONE else VISIBLE
                RoomHelper.startRotateAnimation(seat.avatar)
                myHandler?.removeMessages(WHAT_CLOSE_ANCHOR_ANIMATION)
                myHandler?.sendEmptyMessageDelayed(
                    WHAT_CLOSE_ANCHOR_ANIMATION,
                    MSG_CLOSE_ANIMATION_DELAYED
                )
            } else {
                closeAnchorAnimation()
            }
            return
        }
        // Seat stop codes are WHAT_CLOSE_ANIMATION_1 + position - 1: seat 3 gives 101 + 2 = 103,
        // and MyHandler turns 103 back into seat 3 by subtracting 100.
        for (data in talkUserList.seat_list) {
            if (uid != data.uid)
                continue
            val position = data.seat
            val isMute: Boolean = data.mute == 1 ||
                    (uid == MMKVUtils.getUid() && !roomStateInfo.isMicOn) ||
                    roomStateInfo.muteAudioUser.contains(uid)
            val volumeTag: Int = if (isMute) 0 else volume
            val seat = getSeatView(position)
            if (volumeTag > 0) {
                seat.micAnimBg.visibility =
                    if (seat.seatFrame.visibility == View.VISIBLE ||
                        seat.avatarFrame.visibility == View.VISIBLE
                    ) GONE else VISIBLE
                RoomHelper.startRotateAnimation(seat.avatar)
                RoomHelper.startRotateAnimation(seat.avatarFrame)
                RoomHelper.startRotateAnimation(seat.seatWard)
                if (seat.seatFrame.visibility == View.VISIBLE) {
                    RoomHelper.startRotateAnimation(seat.seatFrame)
                }
                myHandler?.removeMessages(WHAT_CLOSE_ANIMATION_1 + position - 1)
                myHandler?.sendEmptyMessageDelayed(
                    WHAT_CLOSE_ANIMATION_1 + position - 1,
                    MSG_CLOSE_ANIMATION_DELAYED
                )
            } else {
                closeAnimation(position)
            }
            break
        }
    }

    /**
     * Cancels the seat's pending stop message and stops its rings now. The seat frame is only
     * stopped while it is visible.
     */
    private fun closeAnimation(position: Int) {
        val seat = getSeatView(position)
        myHandler?.removeMessages(WHAT_CLOSE_ANIMATION_1 + position - 1)
        seat.micAnimBg.visibility = GONE
        OtherUtils.stopViewAnimation(seat.avatar)
        OtherUtils.stopViewAnimation(seat.avatarFrame)
        OtherUtils.stopViewAnimation(seat.seatWard)
        if (seat.seatFrame.visibility == VISIBLE) {
            OtherUtils.stopViewAnimation(seat.seatFrame)
        }
    }

    /**
     * Cancels the pending anchor stop message, hides the pulse and stops the avatar rotation.
     */
    private fun closeAnchorAnimation() {
        myHandler?.removeMessages(WHAT_CLOSE_ANCHOR_ANIMATION)
        val seat = getSeatView(0)
        seat.micAnimBg.visibility = GONE
        OtherUtils.stopViewAnimation(seat.avatar)
    }

    /**
     * Handles only HashMap events, on the main thread. Live rooms (is_live 1) are ignored
     * entirely. Open and close are handled first; every other type is dropped unless some video is
     * playing (playVideoByUid nonzero) or the current user is pushing video. runCatching swallows
     * cast and parse failures, e.g. a missing "uid" makes the Long cast throw and the event is
     * silently lost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        runCatching {
            // runCatching is inline, so this return leaves onMessageEvent itself.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.is_live == 1)
                return
            if (event is java.util.HashMap<*, *>) {
                val map = event as Map<String, Any?>
                var type: String? = null
                if (map.containsKey("type")) {
                    type = map["type"] as String?
                    when (type) {
                        "open_voice_video" -> openVoiceVideo()
                        "close_voice_video" -> closeVoiceVideo()
                    }
                }
                if (roomStateInfo.playVideoByUid == 0L && !roomStateInfo.isPushVideo)
                    return
                if (type != null) {
                    when (type) {
                        "update_room_mic_list" -> {
                            updateMicList()
                            updateMusic()
                        }

                        "update_seat_volume" -> {
                            // The map must hold uid as a Long and volume as an Int; any other type
                            // throws and is absorbed by runCatching.
                            val uid = map["uid"] as Long
                            val volume = map["volume"] as Int
                            updateSeatVolume(uid, volume)
                        }

                        "update_room_music" -> {
                            // The raw payload is parsed into chatRoomMemberList, which updateMusic
                            // then reads.
                            val data = map["data"] as? String
                            chatRoomMemberList =
                                JSON.parseObject(data, ChatRoomMemberList::class.java)
                            updateMusic()
                        }

                        "init_room_music_view" -> getRoomMusicView()
                        "update_mic_status" -> updateAnchorMicStatus()
                        "update_room_admin_status" -> {
                            updateNotice()
                            updateRoomName()
                        }

                        "room_sign_in_success" -> binding.userSignIn.visibility = GONE
                        "update_room_name" -> binding.roomName.text = roomStateInfo.room_title
                        "update_room_lock" -> updateLockState()
                        "update_room_notice" -> updateNotice()
                        "update_room_energy_ball" -> updateBall()

                        "update_room_online" -> {
                            val count = map["count"] as Int
                            binding.roomOnline.text = count.toString()
                        }

                        "update_wish" ->
                            updateWish(map["room_id"] as? String, map["jsonString"] as? String)

                        "update_motion" -> {
                            updateMotion(
                                map["motion_type"] as? String,
                                map["room_id"] as? String,
                                map["data"] as? String
                            )
                        }

                        "clear_room_cache" -> clear()
                    }
                }
            }
        }

    }

    /**
     * The no-argument Handler constructor uses the looper of the thread that constructs the view.
     * The view is held weakly, so pending messages don't keep a detached view alive.
     */
    private class MyHandler(roomVoiceGameView: RoomVoiceVideoView) : Handler() {
        private val mRoomVoiceGameView: WeakReference<RoomVoiceVideoView>

        init {
            this.mRoomVoiceGameView = WeakReference(roomVoiceGameView)
        }

        /**
         * Returns if the view has been collected. Clears every pending message when the room is
         * live, has no game_url or has no binding yet, which also ends the title loop and cancels
         * pending animation stops.
         */
        override fun handleMessage(msg: Message) {
            val roomVoiceGameView = mRoomVoiceGameView.get() ?: return
            val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (RoomManager.isLiveRoom() || roomStateInfo.game_url == null || roomStateInfo.game_url.isEmpty() || !roomVoiceGameView::binding.isInitialized) {
                removeCallbacksAndMessages(null)
                return
            }
            when (msg.what) {
                MESSAGE_WHAT_START_SCROLL -> roomVoiceGameView.nextTitle()
                // Codes 101–108 map to seats 1–8 by subtracting 100.
                WHAT_CLOSE_ANIMATION_1, WHAT_CLOSE_ANIMATION_2, WHAT_CLOSE_ANIMATION_3, WHAT_CLOSE_ANIMATION_4, WHAT_CLOSE_ANIMATION_5, WHAT_CLOSE_ANIMATION_6, WHAT_CLOSE_ANIMATION_7, WHAT_CLOSE_ANIMATION_8 -> roomVoiceGameView.closeAnimation(
                    msg.what - 100
                )

                WHAT_CLOSE_ANCHOR_ANIMATION -> roomVoiceGameView.closeAnchorAnimation()
            }
        }
    }

    /**
     * Cancels every pending message, hides the view, drops the popup and empties seats 1–8; the
     * anchor seat stays as drawn.
     */
    fun clear() {
        myHandler?.removeCallbacksAndMessages(null)
        this.visibility = GONE
        roomGamePopupWindow?.popDismiss()
        roomGamePopupWindow = null
        for (i in 1..8) { removeSeat(i) }
    }

    /**
     * Unregisters before clearing so no further bus events reach the view during teardown.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
        clear()
    }

    /**
     * Message codes are 99 for the anchor, 101–108 for seats 1–8 and 1001 for the title scroll, so
     * the ranges never overlap; delays are in milliseconds.
     */
    companion object {
        private const val WHAT_CLOSE_ANCHOR_ANIMATION: Int = 99
        private const val WHAT_CLOSE_ANIMATION_1: Int = WHAT_CLOSE_ANCHOR_ANIMATION + 2
        private const val WHAT_CLOSE_ANIMATION_2: Int = WHAT_CLOSE_ANIMATION_1 + 1
        private const val WHAT_CLOSE_ANIMATION_3: Int = WHAT_CLOSE_ANIMATION_2 + 1
        private const val WHAT_CLOSE_ANIMATION_4: Int = WHAT_CLOSE_ANIMATION_3 + 1
        private const val WHAT_CLOSE_ANIMATION_5: Int = WHAT_CLOSE_ANIMATION_4 + 1
        private const val WHAT_CLOSE_ANIMATION_6: Int = WHAT_CLOSE_ANIMATION_5 + 1
        private const val WHAT_CLOSE_ANIMATION_7: Int = WHAT_CLOSE_ANIMATION_6 + 1
        private const val WHAT_CLOSE_ANIMATION_8: Int = WHAT_CLOSE_ANIMATION_7 + 1
        private const val MSG_CLOSE_ANIMATION_DELAYED: Long = 2000
        private const val MESSAGE_WHAT_START_SCROLL: Int = 1001
        private const val MESSAGE_WHAT_DELAYED: Long = 3000
    }
}
