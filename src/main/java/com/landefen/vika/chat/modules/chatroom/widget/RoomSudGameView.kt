/*
 * Shows a game room screen: an anchor seat and eight seat slots around an embedded game view, with
 * the room title, lock icon, music marquee and online count. The view registers on the default
 * EventBus when inflated, and nearly all later updates arrive through onMessageEvent as HashMap
 * events keyed by "type", which read the shared RoomManager.roomStateInfo and redraw the seats.
 * init() creates the game view model, fetches the game start data through the current
 * VoiceRoomFragment and attaches the game view from LiveData; clear() undoes this. A Handler that
 * holds the view weakly runs the timed work: switching the title every 3 s and stopping a seat's
 * speaking animation 2 s after its last volume report. Tags on the seat views remember the last
 * drawn uid, avatar, noble level and ward level, so an unchanged value skips a redraw.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.model.GameSudStartData
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomMotionEntity
import com.landefen.vika.chat.modules.chatroom.module.ChatRoomMemberList
import com.landefen.vika.chat.modules.index.game.QuickStartGameViewModel
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomSudGameBinding
import com.landefen.vika.databinding.RoomVoiceGameItemBinding
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.sud.mgp.core.SudMGP

/**
 * Implements OnLongClickListener itself so the eight seat roots share one long-click handler that
 * maps view ids to seat numbers.
 */
class RoomSudGameView : ConstraintLayout, View.OnLongClickListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The other constructors delegate here, so initLayout runs once per instance whichever
     * constructor inflates the view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    /**
     * Assigned in initLayout during construction, so it is ready for every method called
     * afterwards.
     */
    private lateinit var binding: RoomSudGameBinding

    /**
     * Schedules the title switch and the delayed speaking-animation stops; created in initLayout.
     */
    private var mMyHandler: MyHandler? = null
    private var roomWebGameAudioFloating: RoomWebGameAudioFloating? = null
    /**
     * Kept after the first inflate so the stub is inflated at most once; stays null until an
     * "init_web_game_pk_view" event arrives.
     */
    private var roomPkView: RoomVoicePkView? = null
    /**
     * Inflated lazily by getPkInviteView on the first PK invite event.
     */
    private var pkInviteView: RoomPkInviteView? = null
    /**
     * When true, nextTitle does nothing. It starts true, so the title does not cycle until
     * updateMusic finds a song or a prompt to show.
     */
    private var isNeedStopTitleScroll = true
    /**
     * Captured in init(); while true, onMessageEvent ignores every event when RoomManager reports
     * a live room.
     */
    private var isVoiceRoom = false
    /**
     * Last music payload parsed from an "update_room_music" event; null makes updateMusic hide the
     * music name.
     */
    private var chatRoomMemberList: ChatRoomMemberList? = null
    /**
     * Non-null means init() has already run, so init returns early; clear() nulls it, which lets
     * init run again.
     */
    private var gameViewModel: QuickStartGameViewModel? = null

    private fun initLayout(context: Context) {

        // Inflates with attachToParent = true, so the layout's children become children of this
        // ConstraintLayout.
        binding = RoomSudGameBinding.inflate(LayoutInflater.from(context), this, true)

        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // re-inflation from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The handler holds this view only through a WeakReference, so delayed messages do not
        // keep a detached view alive.
        mMyHandler = MyHandler(this)

        // Room lock and room name get this listener only in updateRoomName, and only for the owner
        // or an admin.
        binding.musicName.setOnClickListener(doubleClickListener)
        binding.menu.setOnClickListener(doubleClickListener)
        binding.roomOnline.setOnClickListener(doubleClickListener)
        binding.seatAnchor.root.setOnClickListener(doubleClickListener)

        // Anchor seat height is one ninth of the screen width; on a 1080 px wide screen that is
        // 120 px.
        val seatView = getSeatView(0)
        val layoutParams = seatView.root.layoutParams
        layoutParams.height = OtherUtils.getScreenWidth(context) / 9
        seatView.root.layoutParams = layoutParams
        // The anchor seat always shows the avatar background and host icon and never the
        // empty-seat background.
        seatView.avatarBg.setBackgroundResource(R.drawable.circle_maincolor60)
        seatView.avatarBg.visibility = VISIBLE
        seatView.seatBg.visibility = GONE
        seatView.hostIcon.visibility = VISIBLE
        seatView.root.setOnClickListener(doubleClickListener)

        // Measures once up front so getSeatSize can return a width before the first layout pass.
        measureSeat()

        setUserSeat()
    }

    private fun nextTitle() {
        // Returns while a scroll message is pending. If mMyHandler is null, the safe call yields
        // null, null != false is true, and the method also returns.
        if (mMyHandler?.hasMessages(MESSAGE_WHAT_START_SCROLL) != false) {
            return
        }
        if (isNeedStopTitleScroll) {
            return
        }
        // In a live room the switcher is pinned to child 1 with no animation and nothing is
        // rescheduled, so the cycling stops.
        if (RoomManager.isLiveRoom()) {
            if (binding.switcher.inAnimation != null) {
                binding.switcher.inAnimation = null
                binding.switcher.outAnimation = null
            }
            if (binding.switcher.displayedChild != 1) {
                binding.switcher.displayedChild = 1
            }
        } else {
            // Animations are set once, then showNext flips the child and posts
            // MESSAGE_WHAT_START_SCROLL after 3000 ms. The handler calls nextTitle again, forming
            // a loop that runs until the stop flag is set or the handler clears its queue.
            if (binding.switcher.inAnimation == null) {
                binding.switcher.setInAnimation(context, R.anim.anim_enter_from_top)
                binding.switcher.setOutAnimation(context, R.anim.anim_exit_to_bottom)
            }
            binding.switcher.showNext()
            mMyHandler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_SCROLL, MESSAGE_WHAT_DELAYED)
        }
    }

    /**
     * Ignores repeat clicks inside 500 ms, then dispatches by view id. Seat ids map to seat
     * numbers 1 to 8, and seat_anchor is the host seat.
     */
    private val doubleClickListener: NoDoubleClickListener =
        object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View) {
                when (v.id) {
                    R.id.music_name -> {
                        RoomHelper.clickMusicName(context)
                    }
                    R.id.room_lock -> {
                        RoomHelper.clickRoomLock(context)
                    }
                    R.id.room_name -> {
                        RoomHelper.clickRoomName(context)
                    }
                    R.id.seat_anchor -> {
                        RoomHelper.clickVoiceAnchorAvatar(context)
                    }
                    R.id.seat1 -> {
                        clickSeatView(1)
                    }
                    R.id.seat2 -> {
                        clickSeatView(2)
                    }
                    R.id.seat3 -> {
                        clickSeatView(3)
                    }
                    R.id.seat4 -> {
                        clickSeatView(4)
                    }
                    R.id.seat5 -> {
                        clickSeatView(5)
                    }
                    R.id.seat6 -> {
                        clickSeatView(6)
                    }
                    R.id.seat7 -> {
                        clickSeatView(7)
                    }
                    R.id.seat8 -> {
                        clickSeatView(8)
                    }
                    R.id.room_online -> {
                        RoomHelper.clickRoomRankDialog(context)
                    }
                    R.id.menu -> {
                        RoomHelper.clickVoiceTopRightMenu(context)
                    }
                }
            }
        }

    /**
     * Inflates the invite stub on first use and shows it. Any exception during inflation or the
     * cast yields null, so callers use ?. and skip the update.
     */
    private fun getPkInviteView(): RoomPkInviteView? {
        try {
            if (pkInviteView == null) {
                pkInviteView = binding.roomPkInviteStub.inflate() as RoomPkInviteView
                pkInviteView?.visibility = VISIBLE
            }
            return pkInviteView
        } catch (e: Exception) {
            e.stackTrace
            return null
        }
    }

    /**
     * runCatching swallows an inflation or cast failure; roomPkView then stays null and the next
     * "init_web_game_pk_view" event tries again.
     */
    private fun initRoomPkView() {
        runCatching {
            if (roomPkView == null) {
                roomPkView = binding.roomPkView.inflate() as RoomVoicePkView
            }
        }
    }

    /**
     * Wires click and long click and sizes seats 1 to 8 only. With width = screen/9 = 120 px and
     * 10 dp = 30 px at density 3, the avatar frame is (120 − 30) × 5/3 = 150 px square and the
     * ward view is 120 + 12 = 132 px square.
     */
    private fun setUserSeat() {
        for (position in 1..8) {
            val binding = getSeatView(position)
            binding.root.setOnClickListener(doubleClickListener)
            binding.root.setOnLongClickListener(this)
            var params = binding.avatarFrame.layoutParams
            val width = OtherUtils.getScreenWidth(context) / 9
            params.width = (width - 10f.getDp().toInt()) * 5 / 3
            params.height = params.width
            binding.avatarFrame.layoutParams = params

            params = binding.seatWard.layoutParams
            params.width = width + 4f.getDp().toInt()
            params.height = params.width
            binding.seatWard.layoutParams = params
        }
    }

    /**
     * Always returns true and so consumes the long click, which keeps Android from also firing the
     * normal click on the same seat.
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
     * Runs once until clear(). The view becomes visible before the state check, so with no
     * roomStateInfo it stays visible but uninitialised, and a later call retries.
     */
    fun init() {
        if (gameViewModel != null) {
            return
        }
        visibility = VISIBLE
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        isVoiceRoom = RoomManager.isVoiceRoom()
        // Writes to the shared room state that a web game is showing.
        roomStateInfo.showWebGame = true


        updateAnchorAvatar(roomStateInfo.avatar)
        // roomStateInfo.id is a String converted to Long here, so a non-numeric id throws
        // NumberFormatException.
        binding.roomId.text =
            String.format(
                resources.getString(R.string.app_id),
                roomStateInfo.id.toLong()
            )
        binding.roomName.text = roomStateInfo.room_title
        updateRoomName()
        updateLockState()
        EventBusUtils.updateRoomSkill()
        // gameViewModel is set even when the context is not an AppCompatActivity. In that case no
        // game view is wired, initRoomData requests nothing, and init will not retry.
        gameViewModel = QuickStartGameViewModel()
        if (context is AppCompatActivity) {
            gameViewModel?.let {
                val model = it.getGameConfigModel()
                // Hides the game's own background, table image and loading background so the room
                // visuals show behind it.
                model.ui.game_bg.hide = true
                model.ui.game_table_image.hide = true
                SudMGP.getCfg().setShowLoadingGameBg(false)
                it.updateView(this)
                // Observes with the activity as lifecycle owner. A null game view empties the
                // container; a non-null one is added to fill it.
                it.gameViewLiveData.observe(context as AppCompatActivity) { gameView ->
                    if (gameView == null) {
                        binding.gameContainer.removeAllViews()
                    } else {
                        binding.gameContainer.addView(
                            gameView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                }
            }
        }
        // Starts the network request whose response selects and launches the game.
        initRoomData(roomStateInfo.room_sud_game_id)
    }


    /**
     * Only voice rooms show the name and lock. The owner (room id equals the local uid) or an
     * admin (is_admin > 0; a null user counts as 0) gets the click listeners and an edit icon.
     * Others lose the listeners, so the debounced listener's room_lock and room_name branches
     * never fire for them.
     */
    private fun updateRoomName() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val isAdmin = roomStateInfo.user?.is_admin ?: 0
        val isHostRole = isAdmin > 0
        val isVoiceRoom = RoomManager.isVoiceRoom()
        if (isVoiceRoom) {
            binding.roomName.visibility = VISIBLE
            binding.roomLock.visibility = VISIBLE
            if (TextUtils.equals(roomStateInfo.id, MMKVUtils.uid.toString()) || isHostRole) {
                binding.roomLock.setOnClickListener(doubleClickListener)
                binding.roomName.setOnClickListener(doubleClickListener)
                val drawable = context.resources.getDrawable(R.drawable.wd_bianji)
                // setCompoundDrawables uses the drawable's bounds as given, so they must be set to
                // 12 dp here or the icon would not show at that size.
                drawable.setBounds(
                    0, 0, 12f.getDp().roundToInt(),
                    12f.getDp().roundToInt()
                )
                binding.roomName.setCompoundDrawables(null, null, drawable, null)
            } else {
                binding.roomLock.setOnClickListener(null)
                binding.roomName.setCompoundDrawables(null, null, null, null)
                binding.roomName.setOnClickListener(null)
            }
        } else {
            binding.roomName.visibility = GONE
            binding.roomLock.visibility = GONE
        }
    }

    /**
     * Sends "&id=<gameId>" through the current VoiceRoomFragment's view model. Only a non-null
     * response with a non-empty code posts the game background and switches the game (a null
     * game_id becomes 0). Any other outcome does nothing and is not retried.
     */
    private fun initRoomData(gameId: Long) {
        val url = "&id=$gameId"
        val api = ApiUtils.getApiGameSudData(url)
        if (context is AppCompatActivity) {
            RoomManager.getNowFragment { roomFragment ->
                if (roomFragment is VoiceRoomFragment) {
                    roomFragment.viewModel.requestRepository(
                        api,
                        GameSudStartData::class.java
                    ) {
                        if (it != null) {
                            if (!it.code.isNullOrEmpty()) {
                                EventBusUtils.showRoomSudGameBackground(it.background)
                                gameViewModel?.switchGame(
                                    context as AppCompatActivity,
                                    it.code,
                                    it.room_id,
                                    it.game_id ?: 0L,
                                    it.app_id,
                                    it.app_key
                                )

                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Makes the same request but hands the result to the caller: the code when it is non-empty,
     * otherwise null. The listener is never called if the context is not an AppCompatActivity or
     * the current fragment is not a VoiceRoomFragment.
     */
    fun initErrorCode(gameId: Long, listener: ((String?) -> Unit)) {
        val url = "&id=$gameId"
        val api = ApiUtils.getApiGameSudData(url)
        if (context is AppCompatActivity) {
            RoomManager.getNowFragment { roomFragment ->
                if (roomFragment is VoiceRoomFragment) {
                    roomFragment.viewModel.requestRepository(
                        api,
                        GameSudStartData::class.java
                    ) {
                        if (it != null) {
                            if (!it.code.isNullOrEmpty()) {
                                listener.invoke(it.code)
                            } else {
                                listener.invoke(null)
                            }
                        } else {
                            listener.invoke(null)
                        }

                    }
                }
            }
        }
    }


    /**
     * Chooses the music label and whether the title cycles. With no payload the label is hidden
     * and cycling stops. With no song, the anchor or a talk-created room with show_music == 1 gets
     * the play-music prompt, and a non-anchor in a paid-music room gets the choose-music prompt.
     * Anyone else gets a hidden label.
     */
    private fun updateMusic() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (chatRoomMemberList != null) {
            binding.musicName.visibility = VISIBLE
            if (TextUtils.isEmpty(chatRoomMemberList?.room_music)) {
                if ((RoomManager.isAnchor() || roomStateInfo.roomCreateInAction == "talk") &&
                    roomStateInfo.user.show_music == 1
                ) {
                    // 点歌
                    binding.musicName.text = resources.getString(R.string.play_music)
                    isNeedStopTitleScroll = false
                } else if (!RoomManager.isAnchor() && roomStateInfo.isShow_music_pay) {
                    binding.musicName.text = resources.getString(R.string.choose_music)
                    isNeedStopTitleScroll = false
                } else {
                    //停止跑马灯
                    binding.musicName.visibility = GONE
                    binding.musicName.text = ""
                    isNeedStopTitleScroll = true
                }
                // Prompts do not scroll; the marquee is cleared only when it is set.
                if (binding.musicName.ellipsize != null) {
                    binding.musicName.ellipsize = null
                    binding.musicName.isSelected = false
                }
            } else {
                isNeedStopTitleScroll = false
                // Skips the reset when the same song arrives again, so the running marquee is not
                // restarted. isSelected must be true for a TextView marquee to move.
                if (!TextUtils.equals(
                        chatRoomMemberList?.room_music,
                        binding.musicName.text
                    )
                ) {
                    binding.musicName.ellipsize = TextUtils.TruncateAt.MARQUEE
                    binding.musicName.isSelected = true
                    binding.musicName.text = chatRoomMemberList?.room_music
                }
            }
            // Both branches end in nextTitle, which starts or skips cycling based on the flag set
            // above.
            nextTitle()
        } else {
            isNeedStopTitleScroll = true
            binding.musicName.visibility = GONE
            nextTitle()
        }
    }


    /**
     * 设置主播头像
     */
    private fun updateAnchorAvatar(
        avatar: String?,
        game: Int = 0,
        ward_level: Int = 0,
        nobleLevel: Int = 0,
        avatar_frame: String? = null,
        avatar_frame_pro: String? = null
    ) {
        // An empty avatar returns before the frame, noble and game parts run. init() passes only
        // the avatar, so the defaults hide the game and noble icons and set the ward level to 0.
        if (TextUtils.isEmpty(avatar)) {
            return
        }
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val seatView = getSeatView(0)
        // The avatar tag caches the loaded URL, so the image reloads only when the URL changes;
        // the new URL is also written back to roomStateInfo.
        if (!TextUtils.equals(seatView.avatar.tag as String?, avatar)
        ) {
            seatView.avatar.tag = avatar
            roomStateInfo.avatar = avatar //会当账号处于房间时，有变化  就更新
            ImageUtil.loadImage(seatView.avatar, avatar, false, true, 0f)
        }
        // 爵位
        if (
            !TextUtils.equals(seatView.seatWard.tag as String?, ward_level.toString()) ||
            !TextUtils.equals(seatView.avatarFrame.tag as String?, avatar_frame) &&
            !TextUtils.equals(seatView.avatarFrame.tag as String?, avatar_frame_pro)
        ) {
            seatView.seatWard.tag = ward_level.toString()
            RoomHelper.updateAvatarBg(
                ward_level,
                avatar_frame,
                avatar_frame_pro,
                seatView.seatWard,
                seatView.avatarFrame,
                seatView.avatarBg
            )
        }
        seatView.game.visibility = if (game == 1) VISIBLE else GONE
        // Noble level N uses entry N − 1 of the table, so level 1 maps to the first image.
        if (nobleLevel > 0) {
            seatView.noble.visibility = VISIBLE
            seatView.noble.setImageResource(ImageRes.getImageNoble()[nobleLevel - 1])
        } else {
            seatView.noble.visibility = GONE
        }
    }

    /**
     * 麦位 账号动作
     * @param type 动作类型
     */
    private fun updateMotion(type: String?, room_id: String?, data: String?) {
        // The entity built from room_id and data supplies created_by. A match with the room owner
        // id animates the anchor seat; otherwise the first seat whose uid matches is animated. The
        // return inside the inline forEach exits updateMotion, and an unmatched creator changes
        // nothing.
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val motionEntity = RoomMotionEntity(room_id, data)
        if (TextUtils.equals(roomStateInfo.id, motionEntity.created_by)) {
            getSeatView(0).motion.setMotion(type, room_id, data)
        } else {
            roomStateInfo.talkUserList?.seat_list?.let {
                it.forEach { seatData ->
                    if (TextUtils.equals(seatData.uid.toString(), motionEntity.created_by)) {
                        getSeatView(seatData.seat).motion.setMotion(type, room_id, data)
                        return
                    }
                }
            }
        }


    }

    /**
     * Forwards the seat number (1 to 8) as an event; the seat action is handled elsewhere.
     */
    private fun longClickSeatView(seat: Int) {
        EventBusUtils.longClickRoomSeat(seat)
    }

    private fun clickSeatView(seat: Int) {
        EventBusUtils.clickRoomSeat(seat)
    }

    /**
     * Seat 0 is the anchor and 1 to 8 are the guest seats. Any other number falls back to seat 1,
     * so an out-of-range seat number redraws seat 1.
     */
    private fun getSeatView(seat: Int): RoomVoiceGameItemBinding {
        return when (seat) {
            0 -> {
                binding.seatAnchor
            }
            1 -> {
                binding.seat1
            }
            2 -> {
                binding.seat2
            }
            3 -> {
                binding.seat3
            }
            4 -> {
                binding.seat4
            }
            5 -> {
                binding.seat5
            }
            6 -> {
                binding.seat6
            }
            7 -> {
                binding.seat7
            }
            8 -> {
                binding.seat8
            }
            else -> {
                binding.seat1
            }
        }

    }

    /**
     * room_lock "0" shows the on icon. Any other value, including null, which TextUtils.equals
     * treats as unequal, shows the off icon.
     */
    private fun updateLockState() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val roomLock = roomStateInfo.room_lock
        binding.roomLock.setImageResource(if (TextUtils.equals(roomLock, "0")) R.drawable.icon_hw_suo_on else R.drawable.icon_hw_suo_off1)
    }


    /**
     * Redraws all seats from talkUserList: the anchor from master_seat_data, then each listed
     * seat. A closed seat is blocked, uid 0 is emptied, and anything else is drawn as occupied.
     * Background, frame and hall overrides are applied afterwards.
     */
    private fun updateGameTalkList() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val talkUserList = roomStateInfo.talkUserList
        val seatList = talkUserList.seat_list
        val masterSeatData = talkUserList.master_seat_data
        //更新房主头像相关展示相关动画
        if (masterSeatData != null) {
            if (masterSeatData.user != null) {
                updateAnchorAvatar(
                    masterSeatData.user.avatar,
                    masterSeatData.game,
                    masterSeatData.user.ward_level,
                    masterSeatData.user.noble_level,
                    masterSeatData.user.avatar_frame,
                    masterSeatData.user.avatar_frame_pro
                )
            }
        }
        //是否被主播关闭音量
        val isAnchorMute = roomStateInfo.muteAudioUser
            .contains(roomStateInfo.id.toLong())
        getSeatView(0).volumeClose.visibility =
            if (isAnchorMute)
                VISIBLE
            else
                GONE
        seatList.forEach { seatData ->
            val seatView = getSeatView(seatData.seat)
            val isMute = seatData.mute == 1
            if (seatData.close == 1) {
                //麦位关闭
                closeSeat(seatData)
            } else {
                if (seatData.uid == 0L) {
                    removeSeat(seatData.seat)
                } else {
                    updateSeatInfo(seatData)
                }
                // A muted empty seat replaces the plus icon that removeSeat just set with the
                // role's closed-mic image.
                if (isMute && seatData.uid == 0L) {
                    val image = RoomSeatRes.getCloseMicImage(seatData.seat_role)
                    seatView.seatBg.setImageResource(image)
                    seatView.seatBg.visibility = VISIBLE
                }
                //账号被主播关闭音量
                val isMuteAudio = roomStateInfo.muteAudioUser
                    .contains(seatData.uid)

                //是否闭麦
                val isCloseVoice = isMute && seatData.uid != 0L

                //是否需要展示闭麦背景
                val isCloseMicShow = isCloseVoice || isMuteAudio

                seatView.micClose.visibility = if (isCloseVoice) VISIBLE else GONE
                seatView.micCloseBg.visibility = if (isCloseMicShow) VISIBLE else GONE
                seatView.volumeClose.visibility = if (!isCloseVoice && isMuteAudio) VISIBLE else GONE
            }
            //座位展示
            val keepSeatBg = seatData.close == 1 || isMute && seatData.uid == 0L
            // Ward mic seats use role-specific add images and frames. A seated user who disallows
            // the frame hides it, and a frame resource of 0 means the role has none. A shown frame
            // hides the avatar background.
            if (seatData.isWardMic) {
                if (seatData.user == null && !keepSeatBg) {
                    //加号背景展示
                    val image = RoomSeatRes.getSeatAdd(seatData.seat_role)
                    seatView.seatBg.setImageResource(image)
                }
                if (seatData.user != null && !seatData.user.canShowMicFrame()) {
                    // 账号不允许展示麦框
                    seatView.seatFrame.visibility = GONE
                } else {
                    val seatFrame = RoomSeatRes.getSeatFrame(seatData.seat_role)
                    if (seatFrame != 0) {
                        seatView.seatFrame.visibility = VISIBLE
                        seatView.seatFrame.setImageResource(seatFrame)
                        seatView.avatarBg.visibility = GONE
                    } else {
                        seatView.seatFrame.visibility = GONE
                    }
                }
            } else {
                seatView.seatFrame.visibility = GONE
                if (!keepSeatBg) {
                    seatView.seatBg.setImageResource(R.drawable.icon_yyl_add)
                }
            }
            // In hall rooms an empty seat 8 shows the boss image. This runs last, so it overrides
            // even a closed or muted seat's background.
            if (roomStateInfo.is_hall == 1) {
                if (seatData.seat == 8) {
                    if (seatData.user == null) {
                        seatView.seatBg.setImageResource(if (seatData.isWardMic) R.drawable.yyf_boss_hong else R.drawable.yyf_boss_maiwei)
                    }
                }
            }
        }
    }

    /**
     * root.tag holds the uid string of the drawn occupant. A different uid clears the tag and
     * stops the old speaking animation. The tag is then "" and cannot match, so the new occupant
     * gets a full redraw; the same uid takes the else branch and redraws only what changed.
     */
    private fun updateSeatInfo(data: TalkUserList.SeatData?) {
        data ?: return
        val seatView = getSeatView(data.seat)
        val nowUid = seatView.root.tag as? String
        if (!TextUtils.equals(nowUid, data.uid.toString())) {
            seatView.root.tag = ""
            closeAnimation(data.seat)
        }

        // Leaves the seat cleared but untouched when the data has no user object.
        val userData = data.user ?: return

        if (!TextUtils.equals(seatView.root.tag as? String, userData.uid.toString())) {
            seatView.root.tag = data.uid.toString()
            ImageUtil.loadImage(seatView.avatar, userData.avatar, false, true, 0f)
            seatView.avatar.tag = userData.avatar
            // INVISIBLE rather than GONE keeps the empty-seat background's space in the layout.
            seatView.seatBg.visibility = View.INVISIBLE
            seatView.avatar.visibility = View.VISIBLE
            seatView.avatarBg.visibility = View.VISIBLE
            seatView.game.visibility = if (data.game == 1) VISIBLE else GONE
            if (userData.noble_level > 0) {
                seatView.noble.visibility = VISIBLE
                seatView.noble.setImageResource(ImageRes.getImageNoble()[userData.noble_level - 1])
            } else {
                seatView.noble.visibility = GONE
            }
            // Noble and ward tags are cached so the else branch can detect later changes for the
            // same occupant.
            seatView.noble.tag = userData.noble_level.toString()

            // 爵位
            seatView.seatWard.tag = userData.ward_level.toString()

            RoomHelper.updateAvatarBg(
                userData.ward_level, userData.avatar_frame, userData.avatar_frame_pro,
                seatView.seatWard, seatView.avatarFrame, seatView.avatarBg
            )
        } else {
            // Same occupant: the avatar reloads only when the new URL is non-empty and differs
            // from the cached tag.
            seatView.game.visibility = if (data.game == 1) VISIBLE else GONE
            if (userData.avatar.isNotEmpty() && !TextUtils.equals(
                    seatView.avatar.tag as String?,
                    userData.avatar
                )
            ) {
                ImageUtil.loadImage(seatView.avatar, userData.avatar, false, true, 0f)
                seatView.avatar.tag = userData.avatar
                seatView.seatBg.visibility = View.INVISIBLE
                seatView.avatar.visibility = View.VISIBLE
            }
            // 勋爵
            if (!TextUtils.equals(
                    seatView.noble.tag as String?,
                    userData.noble_level.toString()
                )
            ) {
                if (userData.noble_level > 0) {
                    seatView.noble.visibility = VISIBLE
                    seatView.noble.setImageResource(ImageRes.getImageNoble()[userData.noble_level - 1])
                } else {
                    seatView.noble.visibility = GONE
                }
                seatView.noble.tag = userData.noble_level.toString()
            }
            // 爵位
            if (!TextUtils.equals(
                    seatView.seatWard.tag as String?,
                    userData.ward_level.toString()
                ) ||
                !TextUtils.equals(
                    seatView.avatarFrame.tag as String?,
                    userData.avatar_frame
                ) ||
                !TextUtils.equals(
                    seatView.avatarFrame.tag as String?,
                    userData.avatar_frame_pro
                )
            ) {
                seatView.seatWard.tag = userData.ward_level.toString()
                RoomHelper.updateAvatarBg(
                    userData.ward_level, userData.avatar_frame, userData.avatar_frame_pro,
                    seatView.seatWard, seatView.avatarFrame, seatView.avatarBg
                )
            }
        }
    }

    /**
     * removeSeat sets the plus icon, so it must run first; the blocked image then replaces it
     * (role-specific for ward mics, generic otherwise).
     */
    private fun closeSeat(seatData: TalkUserList.SeatData) {
        val seatView = getSeatView(seatData.seat)
        removeSeat(seatData.seat)
        if (seatData.isWardMic) {
            seatView.seatBg.setImageResource(RoomSeatRes.getBlockImage(seatData.seat_role))
        } else {
            seatView.seatBg.setImageResource(R.drawable.maiwei_feng)
        }
    }

    /**
     * Returns a seat to empty. Clearing the avatar, noble and root tags to "" makes the next
     * updateSeatInfo treat any occupant as new.
     */
    private fun removeSeat(seat: Int) {
        val seatView = getSeatView(seat)
        seatView.micClose.visibility = GONE
        seatView.micCloseBg.visibility = GONE
        seatView.volumeClose.visibility = GONE
        seatView.noble.setImageDrawable(null)
        seatView.noble.visibility = GONE
        seatView.noble.tag = ""
        seatView.avatar.setImageDrawable(null)
        seatView.avatar.tag = ""
        seatView.root.tag = ""
        seatView.avatar.visibility = View.INVISIBLE
        seatView.seatBg.visibility = VISIBLE
        seatView.seatBg.setImageResource(R.drawable.icon_yyl_add)

        seatView.avatarBg.visibility = GONE
        seatView.micAnimBg.visibility = GONE
        seatView.game.visibility = GONE

        OtherUtils.stopViewAnimation(seatView.avatar)
        OtherUtils.stopViewAnimation(seatView.seatFrame)
        OtherUtils.stopViewAnimation(seatView.avatarFrame)
        OtherUtils.stopViewAnimation(seatView.seatWard)
        seatView.motion.reset(false)

        // Cancels the seat's pending stop message (seat + 100, for example 103 for seat 3) so it
        // cannot fire on an emptied seat.
        mMyHandler?.removeMessages(seat + 100)

        // Ward level 0 with null frames resets the ward and frame views; null leaves the avatar
        // background out of the reset.
        RoomHelper.updateAvatarBg(
            0, null, null,
            seatView.seatWard, seatView.avatarFrame, null
        )

    }

    /**
     * Returns the seat root's top-left corner as [x, y] in screen coordinates; position 0 is the
     * anchor.
     */
    fun getUserSeatLocation(position: Int): IntArray {
        val vLocations = IntArray(2)
        getSeatView(position).root.getLocationOnScreen(vLocations)
        return vLocations
    }

    /**
     * Uses the anchor seat's measured width. If it is 0, the seat is measured and read again. If
     * it is still 0, the result is screen width / 9 (120 px on a 1080 px screen).
     */
    fun getSeatSize(): Int {
        val seatView = getSeatView(0)
        val width: Int = when {
            seatView.root.measuredWidth != 0 -> {
                seatView.root.measuredWidth
            }
            else -> {
                measureSeat()
                when {
                    seatView.root.measuredWidth != 0 -> {
                        seatView.root.measuredWidth
                    }
                    else -> {
                        OtherUtils.getScreenWidth(context) / 9
                    }
                }
            }
        }
        return width
    }

    private fun measureSeat() {
        val seatView = getSeatView(0)
        // UNSPECIFIED lets the seat report its preferred size without changing the parent's
        // layout.
        seatView.root.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
    }


    /**
     * Volume reports drive the speaking animation; an effective volume of 0 stops it at once.
     */
    private fun updateSeatVolume(uid: Long, volume: Int) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return

        val seatList = talkUserList.seat_list
        //主播麦位处理

        if (uid == roomStateInfo.id.toLong()) {
            // Parsed as (local user is owner && mic off) || owner muted by the anchor. A positive
            // volume restarts the 2 s stop timer, so the rotation lasts while reports keep coming
            // and ends 2 s after the last one.
            val realVolume =
                if (uid == MMKVUtils.uid && !roomStateInfo.isMicOn || roomStateInfo.muteAudioUser.contains(
                        uid
                    )
                ) //闭麦
                    0
                else volume
            val seatView = getSeatView(0)
            if (realVolume > 0) {
                seatView.micAnimBg.visibility = VISIBLE
                RoomHelper.startRotateAnimation(seatView.avatar)
                mMyHandler?.removeMessages(WHAT_CLOSE_ANCHOR_ANIMATION)
                mMyHandler?.sendEmptyMessageDelayed(
                    WHAT_CLOSE_ANCHOR_ANIMATION,
                    MSG_CLOSE_ANIMATION_DELAYED
                )
            } else {
                closeAnchorAnimation()
            }
            return
        }
        // The first seat whose uid matches is used and the return exits the method; a uid on no
        // seat is ignored. A seat mute flag also forces volume 0.
        seatList.forEach { seatData ->
            if (uid == seatData.uid) {
                var seat = seatData.seat
                val realVolume =
                    if (seatData.mute == 1 || uid == MMKVUtils.uid && !roomStateInfo.isMicOn
                        || roomStateInfo.muteAudioUser.contains(uid)
                    ) //闭麦
                        0
                    else volume
                val seatView = getSeatView(seat)
                if (realVolume > 0) {
                    seatView.micAnimBg.visibility = VISIBLE
                    RoomHelper.startRotateAnimation(seatView.avatar)
                    RoomHelper.startRotateAnimation(seatView.avatarFrame)
                    RoomHelper.startRotateAnimation(seatView.seatWard)
                    if (seatView.seatFrame.visibility == VISIBLE) {
                        RoomHelper.startRotateAnimation(seatView.seatFrame)
                    }
                    // Message what = seat + 100; seat 3 gives 103, which the handler maps back to
                    // closeAnimation(3).
                    seat += 100
                    mMyHandler?.removeMessages(seat)
                    mMyHandler?.sendEmptyMessageDelayed(seat, MSG_CLOSE_ANIMATION_DELAYED)
                } else {
                    closeAnimation(seat)
                }
                return
            }
        }

    }



    /**
     * Cancels every handler message, destroys the game model and nulls it so init can run again,
     * hides the view, empties seats 1 to 8 and hides the PK view. The anchor seat is not reset,
     * and the EventBus registration is kept.
     */
    fun clear() {
        mMyHandler?.removeCallbacksAndMessages(null)
        gameViewModel?.onDestroy()
        gameViewModel = null
        EventBusUtils.showRoomBackgroundCover()
        roomWebGameAudioFloating?.close()
        roomWebGameAudioFloating = null
        visibility = GONE
        for (i in 1..8) {
            removeSeat(i)
        }
        roomPkView?.visibility = GONE
    }

    /**
     * Unregisters before clearing, so no event can redraw the view during or after teardown.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        clear()
    }

    /**
     * The parameter type is Any, so with EventBus's default event inheritance every event posted
     * on the default bus arrives here on the main thread. Events are ignored when null, with no
     * room state, with a game id of 0, in a live voice room, or when not a HashMap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {

        if (event == null) {
            return
        }
        // The return statements inside the inline runCatching exit onMessageEvent. A cast failure,
        // such as an Int uid in "update_seat_volume", is swallowed and the event dropped.
        runCatching {
            val roomStateInfo = RoomManager.roomStateInfo ?: return
            if (roomStateInfo.room_sud_game_id == 0L) {
                return
            }
            if (isVoiceRoom) {
                if (RoomManager.isLiveRoom()) {
                    return
                }
            }
            if (event !is HashMap<*, *>) {
                return
            }
            when (event["type"]) {
                "init_web_game_pk_view" -> {
                    initRoomPkView() // web game pk
                }
                "update_room_mic_list" -> {
                    //房间麦位列表
                    updateGameTalkList()
                }
                "update_seat_volume" -> {
                    val uid = event["uid"] as Long
                    val volume = event["volume"] as Int
                    updateSeatVolume(uid, volume)
                }
                "update_room_name" -> {
                    //房间名
                    binding.roomName.text = roomStateInfo.room_title
                }
                "update_room_lock" -> {
                    //房间锁情况
                    updateLockState()
                }
                "update_room_music" -> {
                    // Replaces the stored payload with whatever "data" parses to; updateMusic
                    // treats a null result as no music.
                    chatRoomMemberList =
                        JSON.parseObject(
                            event["data"] as? String,
                            ChatRoomMemberList::class.java
                        )
                    updateMusic()
                }
                "update_room_online" -> {
                    // "count" must be an Int; any other type is dropped by runCatching.
                    binding.roomOnline.text = (event["count"] as Int).toString()
                }
                "update_motion" -> {
                    val motionType = event["motion_type"] as? String
                    val roomId = event["room_id"] as? String
                    val data = event["data"] as? String
                    updateMotion(motionType, roomId, data)
                }
                "update_invite_pk_time" -> {
                    // "time" must be a Long for the cast to succeed.
                    val time = event["time"] as Long
                    getPkInviteView()?.updateInvitePkTime(time)
                }
                "update_invite_pk_info" -> {
                    val data = event["data"] as? String
                    getPkInviteView()?.handleInvitePk(data)
                }
                "update_room_admin_status" -> {
                    updateRoomName()
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the creating thread's Looper, here the UI thread from the
     * constructor. Messages are handled only when the room is not live and game_url is non-empty;
     * otherwise the whole queue is purged, so no title switch or animation stop runs.
     */
    private class MyHandler(roomWebGameView: RoomSudGameView) : Handler() {

        private val mRoomWebGameView = WeakReference(roomWebGameView)
        override fun handleMessage(msg: Message) {
            val roomWebGameView = mRoomWebGameView.get() ?: return
            val roomStateInfo = RoomManager.roomStateInfo ?: return
            when {
                RoomManager.isLiveRoom() -> {
                    removeCallbacksAndMessages(null)
                    return
                }
                !roomStateInfo.game_url.isNullOrEmpty() -> {
                    when (roomWebGameView.binding != null) {
                        true -> {
                            when (msg.what) {
                                MESSAGE_WHAT_START_SCROLL -> {
                                    roomWebGameView.nextTitle()
                                }
                                WHAT_CLOSE_ANCHOR_ANIMATION -> {
                                    roomWebGameView.closeAnchorAnimation()
                                }
                                WHAT_CLOSE_ANIMATION_1, WHAT_CLOSE_ANIMATION_2,
                                WHAT_CLOSE_ANIMATION_3, WHAT_CLOSE_ANIMATION_4,
                                WHAT_CLOSE_ANIMATION_5, WHAT_CLOSE_ANIMATION_6,
                                WHAT_CLOSE_ANIMATION_7, WHAT_CLOSE_ANIMATION_8 -> {
                                    // Subtracting the 100 offset turns 101 to 108 back into seats
                                    // 1 to 8.
                                    roomWebGameView.closeAnimation(msg.what - 100)
                                }
                            }
                        }
                        else -> {
                            removeCallbacksAndMessages(null)
                        }
                    }
                }
                else -> {
                    removeCallbacksAndMessages(null)
                }
            }
        }
    }

    /**
     * Removing the pending message first keeps a later stop from firing for this seat. The seat
     * frame is stopped only when visible, which mirrors when updateSeatVolume started it.
     */
    private fun closeAnimation(seat: Int) {
        mMyHandler?.removeMessages(seat + 100)
        val seatView = getSeatView(seat)
        seatView.micAnimBg.visibility = GONE
        OtherUtils.stopViewAnimation(seatView.avatar)
        OtherUtils.stopViewAnimation(seatView.avatarFrame)
        OtherUtils.stopViewAnimation(seatView.seatWard)
        if (seatView.seatFrame.visibility == VISIBLE) {
            OtherUtils.stopViewAnimation(seatView.seatFrame)
        }
    }

    /**
     * Only the anchor avatar is rotated in updateSeatVolume, so only it is stopped here.
     */
    private fun closeAnchorAnimation() {
        mMyHandler?.removeMessages(WHAT_CLOSE_ANCHOR_ANIMATION)
        val seatView = getSeatView(0)
        seatView.micAnimBg.visibility = GONE
        OtherUtils.stopViewAnimation(seatView.avatar)
    }


    companion object {
        //跑马灯
        private const val MESSAGE_WHAT_START_SCROLL = 1001

        //一次展示的时长
        private const val MESSAGE_WHAT_DELAYED = 3000L

        /**
         * How long a speaking animation outlives the last positive volume report.
         */
        private const val MSG_CLOSE_ANIMATION_DELAYED = 2000L

        //关闭动画
        private const val WHAT_CLOSE_ANCHOR_ANIMATION = 99
        /**
         * Each value is a seat number plus 100, matching how updateSeatVolume and removeSeat build
         * the message; they must stay distinct from 99 and 1001.
         */
        private const val WHAT_CLOSE_ANIMATION_1 = 101
        private const val WHAT_CLOSE_ANIMATION_2 = 102
        private const val WHAT_CLOSE_ANIMATION_3 = 103
        private const val WHAT_CLOSE_ANIMATION_4 = 104
        private const val WHAT_CLOSE_ANIMATION_5 = 105
        private const val WHAT_CLOSE_ANIMATION_6 = 106
        private const val WHAT_CLOSE_ANIMATION_7 = 107
        private const val WHAT_CLOSE_ANIMATION_8 = 108

    }

}
