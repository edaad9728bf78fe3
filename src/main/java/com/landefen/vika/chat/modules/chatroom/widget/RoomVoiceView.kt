/*
 * Draws and drives a voice-room seat panel: one anchor seat, eight numbered seats, a scrolling
 * audience strip and header widgets such as notice, lock, level, music and check-in. Updates
 * mainly arrive as HashMap events whose "type" key onMessageEvent dispatches to update functions
 * that reread RoomManager.getRoomStateInfo(). The audience strip is filled by paged Volley
 * requests and by online-count events relayed through MyHandler. Volume events start a seat's
 * rocking animation, and a delayed handler message, 99 for the anchor or 100 + seat, ends it.
 * updateMicList totals seat scores before any score badge is drawn.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.facebook.drawee.view.SimpleDraweeView
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.dp
import com.landefen.utils.model.PkInfoData
import com.landefen.utils.model.PkScoreData
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.model.ToJoinRoomData
import com.landefen.vika.chat.modules.chatroom.adapter.AudienceAdapter
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomMotionEntity
import com.landefen.vika.chat.modules.chatroom.module.ChatRoomMemberList
import com.landefen.vika.chat.modules.chatroom.module.UserListData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomTaskFragmentDialog
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomVoiceGridItemBinding
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class RoomVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnLongClickListener {

    companion object {
        private const val MESSAGE_TIME_REFRESH_USER_LIST = 5000
        private const val MESSAGE_WHAT_REFRESH_USER_LIST = 1000
        private const val MSG_CLOSE_ANIMATION_DELAYED = 2000L
        private const val WHAT_CLOSE_ANCHOR_ANIMATION = 99
        private const val WHAT_CLOSE_ANIMATION_1 = 101
        private const val WHAT_CLOSE_ANIMATION_2 = 102
        private const val WHAT_CLOSE_ANIMATION_3 = 103
        private const val WHAT_CLOSE_ANIMATION_4 = 104
        private const val WHAT_CLOSE_ANIMATION_5 = 105
        private const val WHAT_CLOSE_ANIMATION_6 = 106
        private const val WHAT_CLOSE_ANIMATION_7 = 107
        private const val WHAT_CLOSE_ANIMATION_8 = 108
    }

    /**
     * Created once in initLayout; fetchData hands this same instance to handleAudienceResponse,
     * and the handler path in updateUserList(Message) writes to it too.
     */
    private var audienceAdapter: AudienceAdapter? = null
    /**
     * Raw JSON of the last online-list payload that was posted to the handler; a payload equal to
     * it is dropped before posting.
     */
    private var audienceJsonData: String? = null
    /**
     * True while a page request is in flight. It stops the scroll listener from firing a second
     * page request and makes updateUserList(Message) ignore live updates. Both Volley listeners
     * set it back to false.
     */
    private var audienceLoading = false
    /**
     * Time of the last scroll in milliseconds; updateUserList(String) skips live list updates for
     * 5000 ms after it, so the strip is not replaced during or right after a scroll.
     */
    private var audienceScrollTime = 0L
    lateinit var binding: VoiceRoomSeatViewBinding
    private var chatRoomMemberList: ChatRoomMemberList? = null
    private var energyBall: RoomEnergyBallView? = null
    /**
     * Weakly holds this view; pending messages are removed only by clearCache or when the handler
     * sees a live room.
     */
    private var mMyHandler: MyHandler? = null
    var roomGamePopupWindow: RoomGamePopupWindow? = null
    /**
     * Inflated lazily from roomMusicStub by getRoomMusicView and kept here, since a ViewStub can
     * be inflated only once.
     */
    private var roomMusicView: RoomMusicView? = null
    /**
     * The next four fields are statistics over occupied seats, gathered only when
     * room_show_seat_score is 1: highest and lowest positive seat_score, how many seats have a
     * positive score, and how many seated users were counted. setSeatScore resets and refills
     * them; updateScoreView reads them to choose each seat's badge.
     */
    private var seatScoreBig = 0f
    private var seatScoreNumber = 0
    private var seatScoreSmall = 0f
    private var seatUserNumber = 0
    /**
     * Last audience page requested. It is reset to 1 by a first load and by every live update the
     * handler applies.
     */
    private var audiencePage = 1
    /**
     * One AnimatorSet per seat for the speaking rock animation, the anchor included;
     * resetAnimatorSeat swaps in a fresh set, so child animators from earlier runs do not pile up.
     */
    private var animatorSeatAnchor = AnimatorSet()
    private var animatorSeat1 = AnimatorSet()
    private var animatorSeat2 = AnimatorSet()
    private var animatorSeat3 = AnimatorSet()
    private var animatorSeat4 = AnimatorSet()
    private var animatorSeat5 = AnimatorSet()
    private var animatorSeat6 = AnimatorSet()
    private var animatorSeat7 = AnimatorSet()
    private var animatorSeat8 = AnimatorSet()

    /**
     * A single listener instance shared by every clickable child wired up in this class; it is
     * given this view.
     */
    private val doubleClickListener = RoomVoiceViewDoubleClickListener(this)

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // attachToParent is true, so the inflated layout becomes a child of this ConstraintLayout,
        // and binding must exist before anything below touches views.
        binding = VoiceRoomSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        mMyHandler = MyHandler(this)
        // Guarded so a view that is already registered is not registered a second time; the
        // matching unregister happens in onDetachedFromWindow.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        binding.roomAudienceRecyclerview.setRightGradient(true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.roomAudienceRecyclerview.layoutManager = layoutManager
        audienceAdapter = AudienceAdapter(context)
        binding.roomAudienceRecyclerview.adapter = audienceAdapter
        (binding.roomAudienceRecyclerview.itemAnimator as SimpleItemAnimator?)?.let {
            it.supportsChangeAnimations = false
            it.changeDuration = 0
        }
        // With no item animator at all, rows the adapter replaces or appends show up without any
        // animation.
        binding.roomAudienceRecyclerview.itemAnimator = null
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on each update.
        binding.roomAudienceRecyclerview.setHasFixedSize(true)
        binding.roomAudienceRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scrolled pixel refreshes this timestamp, which updateUserList(String)
                // compares against its 5000 ms window.
                audienceScrollTime = System.currentTimeMillis()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the zero-based index into a count. With 20 items and index 19
                // visible, 20 == 20, so the next page is requested. The check runs on every
                // scroll-state change, and audienceLoading blocks repeats until the request
                // finishes.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1
                if (lastVisibleItemPosition == binding.roomAudienceRecyclerview.adapter!!.itemCount && !audienceLoading) {
                    audienceLoading = true
                    fetchData(true)
                }
            }
        })
        // Measures seat 1 and the anchor avatar once, so getSeatSize and getAnchorAvatarSize have
        // widths to return before the first layout pass.
        measureSeat()
        // Sizes all eight seats from the screen width and attaches their tap, long-press and
        // video-icon handlers.
        setUserSeat()
        binding.roomOnline.setOnClickListener(doubleClickListener)
        binding.anchorTaskLayout.setOnClickListener(doubleClickListener)
        binding.topRightMenu.setOnClickListener(doubleClickListener)
        binding.anchorClub.setOnClickListener(doubleClickListener)
        binding.notice.setOnClickListener(doubleClickListener)
        binding.musicName.setOnClickListener(doubleClickListener)
        binding.anchorVideoIcon.setOnClickListener(doubleClickListener)
        binding.anchorAvatar.setOnClickListener(doubleClickListener)
        binding.topAnchorAvatar.setOnClickListener(doubleClickListener)
        binding.roomRank.setOnClickListener(doubleClickListener)
        binding.roomRank.background = ImageUtil.createGradient(
            "FF7C91",
            "FF5E78",
            12f,
            "99FFFFFF",
            1f
        )

        // 豆豆
        OtherUtils.setLoactionAssetWeb(binding.beanWebp, "bean.webp")
    }

    /** seat长按事件 */
    override fun onLongClick(view: View): Boolean {
        // Seat view ids map to seat numbers 1 to 8; any other view id is ignored.
        when (view.id) {
            R.id.seat1 -> longClickSeatView(1)
            R.id.seat2 -> longClickSeatView(2)
            R.id.seat3 -> longClickSeatView(3)
            R.id.seat4 -> longClickSeatView(4)
            R.id.seat5 -> longClickSeatView(5)
            R.id.seat6 -> longClickSeatView(6)
            R.id.seat7 -> longClickSeatView(7)
            R.id.seat8 -> longClickSeatView(8)
        }
        // Returning true consumes the long press in every case, so a normal click does not also
        // fire once the finger is lifted.
        return true
    }

    /**
     * Rebuilds the whole panel from the current room state: it resets seats and timers, starts the
     * first audience load, then refreshes each header widget in turn. Without room state it
     * returns before touching anything.
     */
    fun init() {
        // 防止空指针
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        (context as BaseRoomActivity).updateFragmentStatus()

        // Clearing first drops pending close-animation messages and empties all eight seats, so
        // nothing drawn for a previous room stays on screen.
        clearCache()

        // false starts at page 1, and handleAudienceResponse then replaces the adapter's contents
        // instead of appending.
        fetchData(false)

        initGameCenter()

        val avatar = roomStateInfo.avatar
        updateAnchorAvatar(avatar)
        binding.anchorNickname.text = roomStateInfo.nickname
        // The room id is held as a String and parsed with toLong for this label, so it must be
        // numeric here and in the other places that call toLong on it.
        binding.roomId.text = String.format(resources.getString(R.string.app_id), roomStateInfo.id.toLong())
        binding.roomRank.visibility =
            if (roomStateInfo.show_room_rank == 1) View.VISIBLE else View.GONE

        updateRoomName()

        updateRoomNameEditStatus()

        // Ownership is decided by comparing the room id with the logged-in uid as strings; only
        // the owner gets the mic button, is shown as present, and has the mic state drawn.
        if (TextUtils.equals(roomStateInfo.id, MMKVUtils.getUid().toString())) {
            binding.anchorMic.setOnClickListener(doubleClickListener)
            binding.anchorMic.visibility = View.VISIBLE
            setMasterOnline(true)
            updateAnchorMicStatus()
        }

        BaseRoomHelper.requestRoomPassword(context)

        binding.game.init()

        updateLockState()

        BaseRoomHelper.requestMicList(null)

        // pk
        initPkData(roomStateInfo.pk_data)

        // 签到
        initSignIn()

        updateNotice()

        updateFav()

        // 能量球
        updateBall()

        updateMusic()

        updateTransfer()

        updateSudGame()

        updateRoomLevel()

        RoomHelper.openRoomAction(context)

        // Lyrics are set up only while music is neither Empty nor Pause and the room allows paid
        // music; the words URL is passed only when showMusicWords is on, otherwise null.
        // getRoomMusicView inflates the music stub on first use.
        if (RoomMusicManager.nowStatus != RoomMusicManager.MusicStatus.Empty &&
            RoomMusicManager.nowStatus != RoomMusicManager.MusicStatus.Pause
            && roomStateInfo.isShow_music_pay
        ) {
            getRoomMusicView()?.initLyricsView(if (RoomMusicManager.showMusicWords) RoomMusicManager.getUrlWords() else null)
        }
    }

    /**
     * The owner or any admin (is_admin above 0) can tap the name and lock and sees an edit icon
     * after the name. Everyone else has those listeners removed and the icon cleared, so the
     * method can be rerun when admin status changes.
     */
    private fun updateRoomNameEditStatus() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        if (TextUtils.equals(
                roomStateInfo.id,
                MMKVUtils.getUid().toString()
            ) || isAdmin
        ) {
            binding.roomLock.setOnClickListener(doubleClickListener)
            binding.roomName.setOnClickListener(doubleClickListener)
            val drawable = context.resources.getDrawable(R.drawable.yyf_bianji)
            // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic
            // size is set first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.roomName.setCompoundDrawables(null, null, drawable, null)
        } else {
            binding.roomLock.setOnClickListener(null)
            binding.roomName.setCompoundDrawables(null, null, null, null)
            binding.roomName.setOnClickListener(null)
        }
    }

    private fun updateRoomName() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val params = binding.roomName.layoutParams
        //房间名
        binding.roomName.text = roomStateInfo.room_title
        // measure(0, 0) passes UNSPECIFIED specs, giving the title's natural width regardless of
        // the current layout params.
        binding.roomName.measure(0, 0)
        val maxWidth = 95f.dp.roundToInt()
        // Example: if 95f.dp comes to 285 px, a title measuring 300 px is pinned at 285 px and
        // scrolls, while a 200 px title keeps wrap_content and stays still.
        if (binding.roomName.measuredWidth >= maxWidth) {
            // 宽度超过maxWidth时固定宽度并跑马灯显示
            params.width = maxWidth
            binding.roomName.ellipsize = TextUtils.TruncateAt.MARQUEE
            // A TextView marquee scrolls only while the view is selected, hence isSelected = true
            // here and false in the other branch.
            binding.roomName.isSelected = true
        } else {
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
        // The work is handed to the current fragment through RoomVoiceViewUpdateSudGame; when
        // getNowFragment yields null, nothing happens.
        RoomManager.getNowFragment { fragment -> fragment?.let(RoomVoiceViewUpdateSudGame(roomStateInfo)) }
    }

    /**
     * 转账
     */
    private fun updateTransfer() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // Only the owner's own room is handled; for anyone else the transfer views keep whatever
        // visibility they already had.
        if (roomStateInfo.id == MMKVUtils.getUid().toString()) {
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
        // A null list and an empty list both hide the game center, and no click listener is
        // attached in that case.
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
        // Only an anchor's button changes. With the mic on it gets the close text and half opacity
        // but is set GONE; with the mic off it shows the open text at full opacity.
        if (RoomManager.isAnchor()) {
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
            binding.anchorMic.visibility = if (microphoneOpen) View.GONE else View.VISIBLE
        }
    }

    /**
     * 麦位测量
     */
    private fun measureSeat() {
        // Seat 1 is measured on behalf of all eight seats, since setUserSeat gives every seat the
        // same size.
        getSeatView(1).seatLayout.measure(0, 0)
        binding.anchorAvatar.measure( /*widthSpec =*/0,  /*heightSpec =*/0)
    }

    /***
     * 获取普通麦位 WH
     */
    fun getSeatSize(): Int {
        // Falls back in three steps: the cached measured width, then a fresh measure, then a fixed
        // 52dp, so a size is returned even before layout.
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
        // Same fallback chain as getSeatSize, for the anchor avatar, with 85dp as the last resort.
        var w = 0
        val layout = binding.anchorAvatar
        if ((layout.getMeasuredWidth() != 0)) {
            w = layout.getMeasuredWidth()
        } else {
            measureSeat()
            if ((layout.getMeasuredWidth() != 0)) {
                w = layout.getMeasuredWidth()
            } else {
                w = OtherUtils.dpToPx(85)
            }
        }
        return w
    }

    fun getAnchorSeatLocation(): IntArray {
        // Filled with x and y of the avatar's top-left corner in screen pixels.
        val location = IntArray(2)
        binding.anchorAvatar.getLocationOnScreen(location)
        return location
    }

    fun getUserSeatLocation(index: Int): IntArray {
        // An index outside 1 to 8 reports seat 1's position, because of getSeatView's fallback.
        val location = IntArray(2)
        getSeatView(index).seatLayout.getLocationOnScreen(location)
        return location
    }

    /**
     * 设置主播离线和在线 主播不在麦位显示离开状态button text
     */
    private fun setMasterOnline(isOnline: Boolean) {
        // Online hides both the leave background and leave text over the anchor seat; offline
        // shows both.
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
        val pkScoreData: PkScoreData? = RoomRankPkHelper.getPkScoreData()
        // Only PK data whose type starts with the six characters "season" is handled: "season_a"
        // passes, while "pk" (too short) or "weekly" is ignored. pkScoreData was read before
        // updatePkInfo runs, and that value is what gets posted.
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

        // Only the exact string "1" turns check-in on. Null or any other value hides it.
        if (roomShowCheckIn) {
            binding.userSignIn.visibility = View.VISIBLE
            ImageUtil.setWebp(binding.userSignIn, AssetUrl.checkIn())
            binding.userSignIn.setOnClickListener(doubleClickListener)
        } else {
            binding.userSignIn.visibility = View.GONE
        }
    }


    private fun updateLockState() {
        // The isInitialized check makes this a no-op if it is reached before initLayout has
        // created binding.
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
        // The label shows the raw percent string with "%" appended, while the progress bar below
        // uses the parsed number.
        binding.roomLevelPercent.text = roomStateInfo.next_live_level_percent + "%"
        val nextLiveLevelPercent: String = roomStateInfo.getNext_live_level_percent()
        binding.roomLevelProgress
            .progress =
            nextLiveLevelPercent
                .toDouble().toInt()
    }

    private fun updateNotice() {
        // Guarded like updateLockState, since events can call this before binding exists.
        if (!::binding.isInitialized) return
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val text = roomStateInfo.room_notice
        // Both branches dereference room_notice with !!, so the notice must be non-null whenever
        // this runs.
        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        // The room owner and admins always see the notice, with a prompt when it is empty
        if (TextUtils.equals(MMKVUtils.getUid().toString(), roomStateInfo.id) || isAdmin) {
            binding.notice.visibility = View.VISIBLE
            if (text!!.isEmpty()) {
                binding.notice.text = resources.getString(R.string.set_topic)
                if (binding.notice.ellipsize != null) {
                    binding.notice.ellipsize = null
                }
                binding.notice.isSelected = false

                // The width is reset to wrap_content, so the short prompt is not left in the 100dp
                // box a previous long notice set.
                val layoutParams = binding.notice.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

            } else {
                val layoutParams = binding.notice.layoutParams
                // Length picks the width: more than 7 characters fixes it at 100dp and scrolls, so
                // a 12-character notice moves while a 5-character one wraps and still has the
                // marquee set.
                if (text.length > 7) {
                    layoutParams.width = OtherUtils.dpToPx(100)
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.notice.text = text
                binding.notice.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.notice.isSelected = true
            }
        } else {
            // Other users see nothing when the notice is empty, and the marquee is switched off
            // along with the view.
            if (text!!.isEmpty()) {
                binding.notice.visibility = View.GONE
                if (binding.notice.ellipsize != null) {
                    binding.notice.ellipsize = null
                }
                binding.notice.isSelected = false
            } else {

                val layoutParams = binding.notice.layoutParams
                if (text.length > 7) {
                    layoutParams.width = OtherUtils.dpToPx(100)
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                binding.notice.visibility = View.VISIBLE
                binding.notice.text = text
                binding.notice.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.notice.isSelected = true
            }
        }
    }

    private fun updateBall() {
        val info = RoomManager.getRoomStateInfo() ?: return
        val ballPercent = info.ball_percent
        // A zero percent only updates a ball that was already inflated and never inflates the
        // stub; a non-zero value goes through roomEnergyBallView, which inflates it on first use.
        // A room whose ball stays at 0 therefore never creates the view.
        if (ballPercent.toInt() == 0) {
            energyBall?.setProgress(info.ball_percent.toInt(), info.ball_pic)
        } else {
            roomEnergyBallView?.setProgress(info.ball_percent.toInt(), info.ball_pic)
        }
    }

    private fun updateMusic() {
        val info = RoomManager.getRoomStateInfo() ?: return
        // chatRoomMemberList is set only by the update_room_music event, so until that event
        // arrives the music label stays hidden.
        if (chatRoomMemberList != null) {
            if (TextUtils.isEmpty(chatRoomMemberList!!.room_music)) {
                // With no song playing: an anchor, or a room whose roomCreateInAction is "talk",
                // sees the play prompt when user.show_music is 1; otherwise a non-anchor sees the
                // choose prompt if paid music is on; any other case hides the label.
                if ((RoomManager.isAnchor() || info.roomCreateInAction == "talk") && info.user.show_music == 1) {
                    binding.musicName.visibility = View.VISIBLE
                    binding.musicName.text = resources.getString(R.string.play_music)
                } else if (!RoomManager.isAnchor() && info.isShow_music_pay) {
                    binding.musicName.visibility = View.VISIBLE
                    binding.musicName.text = resources.getString(R.string.choose_music)
                } else {
                    binding.musicName.visibility = View.GONE
                    binding.musicName.text = ""
                }
                if (binding.musicName.ellipsize != null) {
                    binding.musicName.ellipsize = null
                    binding.musicName.isSelected = false
                }
            } else {
                binding.musicName.visibility = View.VISIBLE
                // Text and marquee are reset only when the song name changed, so repeated events
                // for the same song do not restart the scroll.
                if (!TextUtils.equals(chatRoomMemberList!!.room_music, binding.musicName.text)) {
                    binding.musicName.ellipsize = TextUtils.TruncateAt.MARQUEE
                    binding.musicName.isSelected = true
                    binding.musicName.text = chatRoomMemberList!!.room_music
                }
            }
        } else {
            binding.musicName.visibility = View.GONE
        }
    }

    private fun setUserSeat() {
        // Each seat's mic area is a square one fifth of the screen wide. Example at 1080 px and
        // density 3: width 216 px, avatar frame and score image (216 - 60) * 5 / 3 = 260 px, root
        // width (216 - 54) * 5 / 3 = 270 px, all in integer arithmetic.
        val width = OtherUtils.getScreenWidth(context) / 5
        for (seat in 1..8) {
            val seatView = getSeatView(seat)

            val constraintLLayoutParamsMic = seatView.micLayout.layoutParams
            constraintLLayoutParamsMic.width = width
            constraintLLayoutParamsMic.height = width
            seatView.micLayout.layoutParams = constraintLLayoutParamsMic

            seatView.nickname.maxWidth = width

            val constraintLLayoutParams = seatView.avatarFrame.layoutParams

            // These sizes match what updateSeatSizeSmall sets, so a seat starts in its idle, not
            // speaking, size.
            constraintLLayoutParams.width = (width - OtherUtils.dpToPx(20)) * 5 / 3
            constraintLLayoutParams.height = (width - OtherUtils.dpToPx(20)) * 5 / 3

            val seatScoreWebpLayoutParams = seatView.seatScoreWebp.layoutParams

            seatScoreWebpLayoutParams.width = (width - OtherUtils.dpToPx(20)) * 5 / 3
            seatScoreWebpLayoutParams.height = (width - OtherUtils.dpToPx(20)) * 5 / 3


            val rlParams =
                seatView.root.layoutParams
            rlParams.width = (width - OtherUtils.dpToPx(18)) * 5 / 3

            // Root taps go through the shared listener and long presses to onLongClick; the
            // video-icon lambda captures this loop's seat number.
            seatView.root.setOnClickListener(doubleClickListener)
            seatView.root.setOnLongClickListener(this)
            seatView.videoIcon.setOnClickListener {
                clickVideoIcon(seat)
            }
        }
    }

    /**
     * Finds the seat by its seat field, not by list position. A closed seat runs the empty-seat
     * long-click action, an occupied one shows the user card, and an empty one runs
     * onEmptySeatClicked; a seat number absent from the list does nothing.
     */
    internal fun clickSeatView(seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val list = talkUserList.seat_list
        for (data in list) {
            if (data.seat == seat) {
                if (data.close == 1) {
                    RoomHelper.longClickEmptySeat(
                        context,
                        seat,
                        data
                    )
                } else {
                    if (data.uid != 0L) {
                        RoomHelper.showRoomUserCardDialog(data.uid, seat)
                    } else {
                        RoomHelper.onEmptySeatClicked(
                            context,
                            seat,
                            data
                        )
                    }
                }
                break
            }
        }
    }

    /**
     * Unlike a tap, the close flag is not checked: any seat with a user shows the card, and any
     * empty seat, closed or open, gets longClickEmptySeat.
     */
    private fun longClickSeatView(seat: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val list = talkUserList.seat_list
        for (data in list) {
            if (data.seat == seat) {
                if (data.uid != 0L) {
                    RoomHelper.showRoomUserCardDialog(data.uid, seat)
                } else {
                    RoomHelper.longClickEmptySeat(
                        context,
                        seat,
                        data
                    )
                }
                break
            }
        }
    }


    // 添加常聊
    private fun updateFav() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // The anchor always sees the club view. A non-anchor who has favorited sees the club when
        // club_name is set, else a disabled label; one who has not sees an enabled add-favorite
        // label wired to the shared listener.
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
                    // A disabled view performs no clicks, so a listener left on the label from the
                    // not-favorited branch has no effect here.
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

        // An empty avatar ends the call before the game icon and frames are touched.
        if (TextUtils.isEmpty(avatar)) {
            return
        }
        val roomStateInfo = RoomManager.roomStateInfo ?: return

        // The avatar URL is cached in the view's tag; both avatars are reloaded, and
        // roomStateInfo's avatar overwritten, only when the URL differs, so repeated updates for
        // the same anchor skip the image load.
        if (!TextUtils.equals(binding.anchorAvatar.tag as CharSequence?, avatar)) {
            binding.anchorAvatar.tag = avatar
            binding.topAnchorAvatar.tag = avatar
            roomStateInfo.setAvatar(avatar)
            ImageUtil.loadImage(binding.anchorAvatar, avatar, false, true, 0.0f)
            ImageUtil.loadImage(binding.topAnchorAvatar, avatar, false, true, 0.0f)
        }

        // The game icon hides when is_cn is 1 or no icon URL is passed; otherwise it loads into
        // topHostGame and is shown.
        if (roomStateInfo.is_cn == 1 || userGameIcon.isNullOrEmpty()) {
            binding.topHostGame.visibility = GONE
        } else {
            ImageUtil.loadImage(binding.topHostGame, userGameIcon, false, false, 0.0f)
            binding.topHostGame.visibility = VISIBLE
        }

        // Frames are applied on every call, even when the avatar did not change; from init both
        // frame arguments are null.
        ImageUtils.setAvatarFrame(avatarFrame, avatarFramePro, binding.topAnchorAvatarFrame, binding.topAnchorAvatarBg)
        ImageUtils.setAvatarFrame(avatarFrame, avatarFramePro, binding.anchorAvatarFrame, binding.anchorAvatarBg)
    }

    // 更新主播状态
    private fun updateAnchorSeat(masterData: TalkUserList.MasterSeatDataBean?) {

        // noble_level 1 maps to imageNoble[0], so a level must not exceed the size of
        // ImageRes.imageNoble. A missing seat, user or level 0 hides both badges.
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
        // Images are cleared only when neither frame is given; removeSeat and clearCache call it
        // without frames, so for them it always clears.
        if (avatarFrame.isNullOrEmpty() && avatarFramePro.isNullOrEmpty()) {
            webpViewList.forEach {
                it.setImageDrawable(null)
            }
        }
    }



    // 更新队列分数
    private fun updateSeatScore(user: TalkUserList.SeatData.User) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // Example with scores 30, 10, 50: after 30, small = big = 30 and the count is 1; 10 is
        // below big and below small, so small = 10; 50 is at least big, so big = 50. A zero score
        // raises only seatUserNumber.
        if (roomStateInfo.room_show_seat_score == 1) {
            seatUserNumber++
            val score = user.seat_score.toFloat()
            if (score > 0) {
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
    private fun updateUserList(data: String?) {
        // Runs on each online-count event. The parsed list is forwarded only when it is non-empty
        // as an object, differs from the last forwarded payload, and more than 5000 ms have passed
        // since the last scroll.
        val userListData = JSON.parseObject(data, UserListData::class.java)

        if (userListData != null
            && !TextUtils.equals(audienceJsonData, data)
            && System.currentTimeMillis() - audienceScrollTime > 5000
            && userListData.user_list != null
        ) {
            // The list crosses to the handler in a Bundle through putSerializable, so UserListData
            // must be Serializable. audienceJsonData changes only when a message is sent, so a
            // payload skipped during a scroll is applied if it arrives again later.
            val message = Message.obtain()
            message.what = MyHandler.WHAT_UPDATE_USERLIST
            val bundle = Bundle()
            bundle.putSerializable("data", userListData)
            message.data = bundle
            mMyHandler?.sendMessage(message)
            audienceJsonData = data
        }
    }

    // 更新观众列表
    private fun updateUserList(msg: Message) {

        // Ignored while a page request runs; audiencePage is then left as it is.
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
                // An empty list after removing the owner hides the strip.
                binding.roomAudienceRecyclerview.visibility = if (userListData.user_list.size > 0) VISIBLE else GONE
            }

        }
        // Resetting here means the next end-of-list scroll asks for page 2 again.
        audiencePage = 1
    }

    // 更新座位布局
    private fun updateSeatSizeBig(seat: Int) {
        // Speaking size. Example at 1080 px and density 3: (216 - 54) * 5 / 3 = 270 px, against
        // 260 px idle, plus a 1.09 scale on frame and score image and 1.05 on the ward, with
        // margins trimmed from 7dp to 6dp.
        val seatView = this.getSeatView(seat)
        val layoutSeat: RelativeLayout.LayoutParams = seatView.seatLayout.layoutParams as RelativeLayout.LayoutParams
        layoutSeat.setMargins(OtherUtils.dpToPx(6), OtherUtils.dpToPx(6), OtherUtils.dpToPx(6), OtherUtils.dpToPx(6))
        seatView.seatLayout.layoutParams = layoutSeat
        val avatarFrame = seatView.avatarFrame.layoutParams
        val layoutSeatScoreWebp = seatView.seatScoreWebp.layoutParams
        val imageSize = (OtherUtils.getScreenWidth(context) / 5 - OtherUtils.dpToPx(18)) * 5 / 3
        avatarFrame.width = imageSize
        avatarFrame.height = imageSize
        seatView.avatarFrame.layoutParams = avatarFrame

        layoutSeatScoreWebp.width = imageSize
        layoutSeatScoreWebp.height = imageSize
        seatView.seatScoreWebp.layoutParams = layoutSeatScoreWebp

        seatView.seatFrame.scaleX = 1.09f
        seatView.seatFrame.scaleY = 1.09f
        seatView.seatWard.scaleX = 1.05f
        seatView.seatWard.scaleY = 1.05f
        seatView.seatScoreWebp.scaleX = 1.09f
        seatView.seatScoreWebp.scaleY = 1.09f

    }

    /**
     * Restores the idle size set by setUserSeat: 7dp margins, the (width - 20dp) * 5 / 3 image
     * size and all scales back to 1.
     */
    private fun updateSeatSizeSmall(seat: Int) {
        val seatView = this.getSeatView(seat)
        val layoutSeat: RelativeLayout.LayoutParams = seatView.seatLayout.layoutParams as RelativeLayout.LayoutParams
        layoutSeat.setMargins(OtherUtils.dpToPx(7), OtherUtils.dpToPx(7), OtherUtils.dpToPx(7), OtherUtils.dpToPx(7))
        seatView.seatLayout.layoutParams = layoutSeat


        val avatarFrame = seatView.avatarFrame.layoutParams
        val layoutSeatScoreWebp = seatView.seatScoreWebp.layoutParams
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
     * Speaking size for the anchor: seat 90dp and frame plus score image 129dp, against 78dp and
     * 112dp in updateAnchorSeatSizeSmall.
     */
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
        // Any number outside 1 to 8, including 0 and -1, falls through to seat 1's binding.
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
        return binding.seat1
    }

    /**
     * 获取能量球实例
     */
    private val roomEnergyBallView: RoomEnergyBallView?
        get() {
            // ViewStub.inflate works only once, so the result is kept in energyBall and returned
            // later; if inflation throws, null comes back and energyBall stays null, so the next
            // call tries again.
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
    fun getRoomMusicView(): RoomMusicView? {
        // Same lazy pattern as roomEnergyBallView, except the visibility is left as the inflated
        // layout sets it.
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

    private fun roomInOpenSeatVideo() {
        // 进入房间打开指定麦位视频
        val stateInfo = RoomManager.roomStateInfo ?: return
        if (context is AppCompatActivity) {
            // first_seat_video is read as an int: 0 or below opens the anchor's video, 1 to 8 that
            // seat's video, anything else is ignored. It is cleared afterwards, so this runs once
            // per room entry even though every mic-list update calls it.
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
        // The dialog opens only when the context is an AppCompatActivity; otherwise only the click
        // animation plays.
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
        // Works only once a seat list exists. The owner never toggles their own video here.
        // shouldClose is true when the anchor's video is what is playing now, so the same tap
        // either opens or closes it.
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val seatList = roomStateInfo.talkUserList?.seat_list ?: return

        // 自己是房主时不处理
        if (roomStateInfo.id == MMKVUtils.getUid().toString()) {
            return
        }
        val shouldClose: Boolean = roomStateInfo.playVideoByUid == roomStateInfo.id.toLong()
        BaseRoomHelper.requestOpenVideo(
            context,
            roomStateInfo.id.toLong(),
            shouldClose,
            RoomVoiceViewClickAnchorVideoIcon(shouldClose, roomStateInfo.id.toLong(), this, roomStateInfo, seatList)
        )
    }

    /**
     * 点击视频按钮
     * @param seat 点击的座位号
     */
    private fun clickVideoIcon(seat: Int) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val seatList = talkUserList.seat_list ?: return

        // Seat n is read at list index n - 1, so seat_list must hold seats in order starting with
        // seat 1. A seat with no stream_id is ignored.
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
            shouldClose,
            RoomVoiceViewClickVideoIcon(shouldClose, uid, this, seat, roomStateInfo, seatList, streamId)
        )
    }

    /**
     * 更新自己连麦视频状态
     */
    private fun updateMyVideoIcon() {
        // Redraws only the current user's own seat icon; when the user holds no seat, nothing
        // changes.
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val seatList = talkUserList.seat_list ?: return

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
        // Icon rules for an occupied seat: with video on, the icon shows and reads close when that
        // user's video is playing or it is the current user pushing video, open otherwise. With
        // video off it shows only for the current user pushing video, as close. Empty seats hide
        // it.
        val stateInfo = RoomManager.roomStateInfo ?: return
        val seat = seatData.seat
        // 麦位用户id
        val roomID = seatData.uid
        // 获取当前麦位
        val view = getSeatView(seat)
        // 视频按钮
        val videoIcon = view.videoIcon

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
        // Applies the same open/close icon rules as updateVideoIcon to the anchor, keyed on the
        // room id, and also toggles the mute marks for an anchor in muteAudioUser.
        val roomInfo = RoomManager.roomStateInfo ?: return
        val userId: Long = roomInfo.id.toLong()

        val isSelfWatch = roomInfo.playVideoByUid == userId

        // 判断主持人是否上麦
        if (isMasterOnline) {
            // 判断主持人是否静音/禁言
            val isMute: Boolean =
                roomInfo.muteAudioUser.contains(userId)

            // 显示禁言遮罩/关闭声音
            binding.anchorLeaveBg.visibility = if (isMute) VISIBLE else GONE
            binding.anchorCloseVolume.visibility = if (isMute) VISIBLE else GONE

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



    /**
     * Counters are reset first because updateSeatScore only increments and compares. The anchor is
     * counted before the eight seats, and only seats with a non-zero uid and a user object count.
     */
    private fun setSeatScore(masterSeat: TalkUserList.MasterSeatDataBean?) {
        seatScoreNumber = 0
        seatUserNumber = 0
        seatScoreBig = 0f
        seatScoreSmall = 0f
        masterSeat?.let {
            if (masterSeat.uid != 0L) {
                masterSeat.user?.apply {
                    updateSeatScore(this)
                }
            }
        }
        val seatList = RoomManager.roomStateInfo?.talkUserList?.seat_list ?: return
        seatList.forEach { seat ->
            if (seat.uid != 0L) {
                seat.user?.apply {
                    updateSeatScore(this)
                }
            }
        }
        // The anchor's score view is drawn once the totals are complete; an anchor with no user is
        // drawn with score "0".
        updateScoreView(binding.anchorScoreWebp, binding.anchorScore,
            masterSeat?.user?.seat_score ?: "0")
    }


    fun showVideoView() {
        // Acts only when the current fragment is a VoiceRoomFragment: the seat panel is hidden and
        // an open-voice-video event is posted.
        RoomManager.getNowFragment {
            if (it is VoiceRoomFragment) {
                it.getRoomVoiceVideoView()
                visibility = View.GONE
                EventBusUtils.openVoiceVideo()
            }
        }
    }

    /**
     * 隐藏视频
     */
    fun hideVideoView() {
        RoomManager.roomStateInfo?.let {
            // The panel comes back only when no web game (game_url) and no sud game is active; the
            // close event is posted in both cases while room state exists.
            visibility = if (!it.game_url.isNullOrEmpty() || it.room_sud_game_id != 0L) {
                View.GONE
            } else {
                View.VISIBLE
            }
            EventBusUtils.closeVoiceVideo()
        }
    }

    /**
     * 点击主持头像
     */
    fun clickAnchorAvatar() {
        RoomManager.roomStateInfo?.let {
            // -1 stands for the anchor's seat, as it does in getAnimatorSeat.
            RoomHelper.showRoomUserCardDialog((it.id).toLong(), -1)
        }
    }

    /**
     * 点击标识
     */
    fun clickAnchorLabel() {
        // The favorite request is sent only from a BaseRoomActivity.
        if (context is BaseRoomActivity) {
            BaseRoomHelper.requestFavAnchor()
        }
    }

    /**
     * 签到
     */
    fun clickSign() {
        RoomManager.roomStateInfo?.let {
            RoomHelper.clickSign(
                context, RoomManager.isAnchor(), it.check_in_tips, it.id)
        }

    }

    private fun startRotateTogetherAnimation(viewList: Array<View?>, seat: Int) {
        if (context == null) return
        // A set that is already running is reused and gets no new children; an idle one is
        // replaced by a fresh set, so animators added on earlier runs are discarded. Seat numbers
        // other than -1 and 1 to 8 return here.
        val animatorSeat = getAnimatorSeat(seat)?.let { if (it.isRunning) it else resetAnimatorSeat(seat) } ?: return
        viewList.forEach { view ->
            if (view != null && !animatorSeat.isRunning && view.visibility == View.VISIBLE) {
                // Each view swings from 15 to -15 degrees in 1000 ms and back again, forever,
                // until stopTogetherAnimation cancels the set. Only visible views join, so hidden
                // frames are not animated.
                val animator = ObjectAnimator.ofFloat(view, "rotation", 15f, -15f)
                animator.duration = 1000
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
                animatorSeat.playTogether(animator)
            }
        }
        animatorSeat.start()
    }

    private fun stopTogetherAnimation(viewList: Array<View?>, seat: Int) {
        if (context == null) return
        val animatorSeat = getAnimatorSeat(seat) ?: return
        // Rotation is reset only when the set was running; an idle set leaves the views as they
        // are.
        if (animatorSeat.isRunning) {
            animatorSeat.cancel()
            viewList.forEach { view ->
                view?.rotation = 0f
            }
        }
    }

    private fun getAnimatorSeat(seat: Int): AnimatorSet? {
        return when (seat) {
            -1 -> animatorSeatAnchor
            1 -> animatorSeat1
            2 -> animatorSeat2
            3 -> animatorSeat3
            4 -> animatorSeat4
            5 -> animatorSeat5
            6 -> animatorSeat6
            7 -> animatorSeat7
            8 -> animatorSeat8
            else -> null
        }
    }

    /**
     * Stores the fresh set in the field for that seat, so later getAnimatorSeat calls return it;
     * unknown seat numbers get null.
     */
    private fun resetAnimatorSeat(seat: Int): AnimatorSet? {
        val set = AnimatorSet()
        when (seat) {
            -1 -> animatorSeatAnchor = set
            1 -> animatorSeat1 = set
            2 -> animatorSeat2 = set
            3 -> animatorSeat3 = set
            4 -> animatorSeat4 = set
            5 -> animatorSeat5 = set
            6 -> animatorSeat6 = set
            7 -> animatorSeat7 = set
            8 -> animatorSeat8 = set
            else -> return null
        }
        return set
    }

    private fun startAlphaAnimation(view: View?) {
        if (view == null || context == null) return
        // The fade is started only when the view has no animation attached, so repeated volume
        // events do not restart it each time.
        if (view.animation == null) {
            AnimationUtils.loadAnimation(context,
                R.anim.anim_red_seat_show)?.let {
                view.startAnimation(it)
            }
        }
    }

    private fun removeSeat(seat: Int) {
        // Returns a seat to the empty state: no mic marks, avatar, noble badge or score, the add
        // icon shown and the idle size restored. Tags are cleared so updateSeatInfo treats the
        // next occupant as a change and redraws everything.
        getSeatView(seat).apply {
            clearAvatarFrameWebp(arrayOf(seatScoreWebp))
            micClose.visibility = View.GONE
            micCloseBg.visibility = View.GONE
            volumeClose.visibility = View.GONE
            noble.setImageDrawable(null)
            noble.visibility = View.GONE
            noble.tag = ""
            avatar.visibility = View.GONE
            avatar.tag = ""
            avatarBg.visibility = View.GONE
            nickname.text = ""
            nickname.setCompoundDrawables(null, null, null, null)
            seatBg.visibility = View.VISIBLE
            seatBg.setImageResource(R.drawable.icon_yyl_add)
            micAnimBg.visibility = View.GONE
            updateSeatSizeSmall(seat)
            stopTogetherAnimation(arrayOf(avatar, avatarFrame, seatWard, seatFrame, seatScoreWebp), seat)
            OtherUtils.stopViewAnimation(redAnimBg)
            // Drops this seat's pending close message, so no timer later runs closeAnimation on
            // the now empty seat.
            mMyHandler?.removeMessages(100 + seat)
            redAnimBg.visibility = View.GONE

            seatScoreWebp.tag = ""
            seatScoreWebp.visibility = View.GONE
            seatScore.visibility = View.GONE

            motion.reset(false)

            seatWard.tag = ""
            RoomHelper.updateAvatarBg(
                0, null, null, seatWard, avatarFrame, null
            )
        }
    }

    private fun updateSeatVolume(tsUid: Long, volume: Int) {
        RoomManager.roomStateInfo?.let {
            val talkUserList = it.talkUserList ?: return
            // The room owner is matched by room id and animates the anchor seat; any other uid is
            // looked up among the eight seats.
            if (it.id.toLong() == tsUid) {
                // Effective volume is 0 when the speaker is the current user with the mic off, or
                // is in muteAudioUser, so muted users never animate.
                val res = if(MMKVUtils.getUid() == tsUid && !it.isMicOn ||
                    it.muteAudioUser.contains(tsUid)){
                    0
                }else{
                    volume
                }
                if (res > 0) {
                    updateAnchorSeatSizeBig()
                    binding.anchorAvatarBg.visibility = View.GONE
                    binding.anchorAnimBg.visibility = View.VISIBLE
                    binding.anchorRedAnimBg.visibility = View.VISIBLE
                    startRotateTogetherAnimation(
                        arrayOf(
                            binding.anchorAvatar, binding.anchorAvatarFrame, binding.anchorRedAnimBg, binding.anchorScoreWebp,
                        ), -1
                    )
                    // Each positive volume restarts a 2000 ms timer, so the animation ends 2 s
                    // after the last loud event: events at 0 s and 1.5 s close it at 3.5 s.
                    mMyHandler?.removeMessages(99)
                    mMyHandler?.sendEmptyMessageDelayed(99, 2000)
                } else {
                    closeAnchorAnimation()
                }
            } else {
                talkUserList.seat_list.forEach { seat ->
                    if (tsUid == seat.uid) {
                        val index = seat.seat
                        // For seats a seat-level mute also zeroes the volume.
                        val res = if (seat.mute == 1 || (tsUid == MMKVUtils.getUid() && !it.isMicOn) || it.muteAudioUser.contains(tsUid)){
                            0
                        }else{
                            volume
                        }
                        val seatView = getSeatView(index)
                        if (res > 0) {
                            updateSeatSizeBig(index)
                            seatView.avatarBg.visibility = View.GONE
                            // The mic ring shows when the seat has no visible avatar frame or is
                            // not a ward mic.
                            seatView.micAnimBg.visibility = if(seatView.avatarFrame.visibility!=View.VISIBLE || !seat.isWardMic()) View.VISIBLE else View.GONE
                            seatView.redAnimBg.visibility = View.VISIBLE
                            startRotateTogetherAnimation(
                                arrayOf(seatView.avatar, seatView.avatarFrame, seatView.seatWard, seatView.seatFrame, seatView.seatScoreWebp), index
                            )
                            startAlphaAnimation(seatView.redAnimBg)
                            mMyHandler?.removeMessages(100 + index)
                            mMyHandler?.sendEmptyMessageDelayed(100 + index, 2000)
                        } else {
                            closeAnimation(index)
                        }
                        // return@let stops at the first seat holding this uid.
                        return@let
                    }
                }
            }
        }
    }

    private fun closeAnimation(seat: Int) {
        val seatView = getSeatView(seat)

        mMyHandler?.removeMessages(100 + seat)
        updateSeatSizeSmall(seat)
        // The plain avatar background comes back only when no ward, avatar frame or seat frame is
        // visible on the seat.
        seatView.avatarBg.visibility = if(seatView.seatWard.visibility==View.VISIBLE || seatView.avatarFrame.visibility==View.VISIBLE || seatView.seatFrame.visibility==View.VISIBLE) View.GONE else View.VISIBLE
        seatView.micAnimBg.visibility = View.GONE
        seatView.redAnimBg.visibility = View.GONE
        OtherUtils.stopViewAnimation(seatView.redAnimBg)

        stopTogetherAnimation(
            arrayOf(
                seatView.avatar, seatView.avatarFrame, seatView.seatWard, seatView.seatFrame , seatView.seatScoreWebp
            ), seat
        )
    }

    private fun closeAnchorAnimation() {
        mMyHandler?.removeMessages(99)
        updateAnchorSeatSizeSmall()
        binding.anchorAnimBg.visibility = View.GONE
        binding.anchorRedAnimBg.visibility = View.GONE
        // The anchor's plain background comes back only when no avatar frame is visible.
        binding.anchorAvatarBg.visibility = if (binding.anchorAvatarFrame.visibility != View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        stopTogetherAnimation(
            arrayOf(binding.anchorAvatar, binding.anchorAvatarFrame, binding.anchorRedAnimBg, binding.anchorScoreWebp), -1
        )
    }

    //设置排麦列表
    private fun setTalkList() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        val seat_list = talkUserList.seat_list ?: return
        for (seatData in seat_list) {
            // Scores were gathered from every occupied seat by setSeatScore, so the big/small
            // thresholds are known before each seat's score view is drawn.
            val seatUi = getSeatView(seatData.seat)

            updateVideoIcon(seatData)
            val mute = seatData.mute == 1
            // A closed seat is redrawn as blocked whether or not someone is on it; otherwise an
            // empty seat is reset and an occupied one updated.
            if (seatData.close == 1) {
                closeSeat(seatData)
            } else {
                if (seatData.uid == 0L) {
                    removeSeat(seatData.seat)
                } else {
                    updateSeatInfo(seatData)
                }
                // A muted empty seat shows the close-mic image for its seat_role in place of the
                // add icon.
                if (mute && seatData.uid == 0L) {
                    seatUi.avatar.setImageResource(RoomSeatRes.getCloseMicImage(seatData.seat_role))
                    seatUi.avatar.tag = ""
                    seatUi.avatar.visibility = VISIBLE
                    seatUi.seatBg.visibility = GONE
                }
                // mySelf is true when the seat's user is in the local muteAudioUser list. micClose
                // marks a seat-muted user, micCloseBg shows for either kind of mute, and
                // volumeClose shows only for a local mute without a seat mute.
                val mySelf = roomStateInfo.muteAudioUser.contains(seatData.uid)
                val showMicClose = mute && seatData.uid != 0L
                val showMicCloseBg = showMicClose || mySelf
                seatUi.micClose.visibility = if (showMicClose) VISIBLE else GONE
                seatUi.micCloseBg.visibility = if (showMicCloseBg) VISIBLE else GONE
                seatUi.volumeClose.visibility = if (!showMicClose && mySelf) VISIBLE else GONE
            }
            // Ward mic seats take text color, empty-seat image and frame from RoomSeatRes by
            // seat_role; a zero frame resource or a user whose canShowMicFrame is false hides the
            // frame.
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
                val noShowFrame = seatData.user?.canShowMicFrame() == false
                seatUi.seatFrame.visibility = if (noShowFrame) GONE else {
                    if (RoomSeatRes.getSeatFrame(seatData.seat_role) != 0) {
                        // The plain avatar background is hidden whenever a seat frame is drawn
                        // over the seat.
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
            // In a hall room, an empty seat 8 shows a boss image, with a different drawable for
            // ward mics.
            val showVipSeat = roomStateInfo.is_hall == 1
            if (showVipSeat && seatData.seat == 8 && seatData.user == null) {
                seatUi.seatBg.setImageResource(if (seatData.isWardMic) R.drawable.yyf_boss_hong else R.drawable.yyf_boss_maiwei)
            }
        }
    }

    //关闭座位
    private fun closeSeat(seatData: TalkUserList.SeatData) {
        RoomManager.getRoomStateInfo() ?: return
        val seatUi = getSeatView(seatData.seat)
        // removeSeat runs first so every user element is cleared before the blocked image is
        // placed on the avatar view.
        removeSeat(seatData.seat)
        if (seatData.isWardMic) {
            seatUi.avatar.setImageResource(RoomSeatRes.getBlockImage(seatData.seat_role))
        } else {
            seatUi.avatar.setImageResource(R.drawable.maiwei_feng)
        }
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
        // root.tag holds the uid string of the user last drawn here; when the seat's uid differs,
        // the tag is cleared and any running speaking animation on the seat is stopped.
        if (!TextUtils.equals(seatUi.root.tag as CharSequence?, seatData.uid.toString())) {
            seatUi.root.tag = ""
            closeAnimation(seatData.seat)
        }
        val user = seatData.user ?: return
        // A tag that differs from the user's uid means a new occupant, so everything is redrawn;
        // otherwise only fields whose cached tag changed are touched, to skip needless image
        // loads.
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
            // An empty nickname or avatar from the server keeps what is already shown.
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
            // With the ward level unchanged, the frame is redrawn only when avatarFrame's tag
            // matches neither frame URL of the user.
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
        // Runs for every occupied seat, after setSeatScore has filled the totals.
        updateScoreView(seatUi.seatScoreWebp,seatUi.seatScore, user.seat_score)
    }

    /**
     * score must parse as a float. Example with seated scores 50, 10 and 30: the 50 seat gets the
     * seat_score_huangguan image tagged "big", the 10 seat seat_score_cao tagged "small", and the
     * 30 seat has its image hidden; equal top scores all get the "big" image.
     */
    private fun updateScoreView(seatScoreWebp: SimpleDraweeView, seatScore: TextView, score: String) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.room_show_seat_score == 1) {
            if (seatScore.visibility != VISIBLE) {
                seatScore.visibility = VISIBLE
            }
            if (score.toFloat() > 0) {
                //头像座位展示积分
                seatScore.text = score
                seatScore.compoundDrawablePadding = OtherUtils.dpToPx(2)
            } else {
                seatScore.text = ""
                seatScore.compoundDrawablePadding = 0
            }
            // With exactly one seated user neither badge is shown. The crown also needs more than
            // one positive score, and it is checked first, so when all scores are equal the crown
            // wins.
            if (seatUserNumber != 1) {
                if (seatScoreBig != 0f && seatScoreNumber > 1 && seatScoreBig == score.toFloat()) {
                    // The tag check avoids reloading the same WebP on every refresh.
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

    private fun updateMotion(type: String?, room_id: String?, data: String?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // Motions are dropped while any video is being watched or pushed, or while a web or sud
        // game runs.
        if (roomStateInfo.playVideoByUid != 0L) return
        if (!roomStateInfo.game_url.isNullOrEmpty() || roomStateInfo.room_sud_game_id != 0L || roomStateInfo.isPushVideo) return
        // The motion's created_by decides its target: equal to the room id goes to the anchor,
        // otherwise the seat whose uid matches; no match shows nothing.
        val dateType = RoomMotionEntity(room_id, data).created_by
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

    private fun updateWish(room_id: String?, jsonString: String?) {
        if (::binding.isInitialized) {
            // Guarded because events may arrive before binding exists.
            binding.roomWish.updateWish(room_id, jsonString)
        }
    }

    private fun updateGame(dateType: String?) {
        if (::binding.isInitialized) {
            binding.game.updateGame(dateType)
        }
    }

    /**
     * 收到邀请加入娱乐房的消息，被邀请方弹窗确认
     */
    private fun joinJoyRoom(joinData: String?) {
        // Only the invited user, to_user, sees the confirm dialog, and only inside a
        // BaseRoomActivity; a missing user or to_user drops the message.
        val toJoinRoomData = JSON.parseObject(joinData, ToJoinRoomData::class.java)
        val context = context
        if (toJoinRoomData != null && toJoinRoomData.user != null && toJoinRoomData.to_user != null) {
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
                    // 拒绝邀请
                    dialog.setOnClickRefuseListener(RefuseJoinJoyRoomListener(toJoinRoomData))
                    // 同意邀请
                    dialog.setOnClickConfirmListener(AgreeJoinJoyRoomListener(toJoinRoomData))
                }
            }
        }
    }

    private fun updateMicList() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // Expects talkUserList to be present, as it is read without a null check. The order
        // matters: the score totals from setSeatScore must exist before setTalkList draws each
        // seat's badge, and the first-seat video opens only after the seats are drawn.
        val master_seat_data = roomStateInfo.talkUserList.master_seat_data
        val isMasterOnline = master_seat_data != null && master_seat_data.online == 1
        val isMasterVideo = master_seat_data != null && master_seat_data.video == 1
        updateAnchorSeat(master_seat_data)
        setSeatScore(master_seat_data)
        setHostIcon(isMasterOnline, isMasterVideo)
        setTalkList()
        roomInOpenSeatVideo()
        updateMusic()

    }

    private fun fetchData(more: Boolean = false) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        audienceAdapter?.let { adapter ->
            var url = "&id=" + roomStateInfo.id
            // Paging only advances when the adapter already has rows. Example: after page 1,
            // reaching the end builds "&id=<room id>&page=2"; a first load sends only the id and
            // resets the page to 1.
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

                    // 请求成功，处理响应数据: a page load appends, a first load replaces the list
                    handleAudienceResponse(response, more, adapter, roomStateInfo)
                }, Response.ErrorListener { error ->
                    audienceLoading = false
                    // 请求失败，处理错误
                    error.printStackTrace()
                }
            )
            request.retryPolicy = DefaultRetryPolicy(
                5000,
                3,  // 最大重试次数
                1f
            )
            // The request goes through the shared Volley queue; the response runs
            // handleAudienceResponse with more as its refresh flag.
            MySingleton.requestQueue?.add(request)
        }
    }

    /**
     * Receives every EventBus post on the main thread and acts only on HashMap events with a
     * "type" key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        // runCatching swallows any exception from a handler below, such as a failed cast of
        // event["seat"] or event["is_show"], so a bad event is dropped without crashing.
        event?.runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return@onMessageEvent
            // Live rooms (is_live 1) and finishing activities ignore all events.
            if (roomStateInfo.is_live == 1) return@onMessageEvent
            if (context is BaseRoomActivity && (context as BaseRoomActivity).isFinishing) return@onMessageEvent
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
                    // The panel stays visible only when the game is not shown and no video is
                    // watched or pushed; update_web_game_view below follows the same rule.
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
                    // Seat 0 stands for the anchor here, while the seat buttons use 1 to 8.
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
        // Unregistering before clearCache means no event can redraw a seat once the view is
        // detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        clearCache()
    }

    private fun clearCache() {
        // Removing every message first stops pending close-animation and list-update messages from
        // running on a view being reset.
        mMyHandler?.run {
            removeCallbacksAndMessages(null)
        }
        roomGamePopupWindow?.popDismiss()
        roomGamePopupWindow = null
        // Everything after this touches views, so it waits for binding to exist.
        if (!::binding.isInitialized) return
        if (binding.notice.ellipsize != null) {
            binding.notice.ellipsize = null
        }
        RoomManager.getNowFragment { it?.let(RoomVoiceViewClearCache) }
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
        // The anchor and all eight seats return to their idle, empty state, with motion effects
        // reset.
        closeAnchorAnimation()
        binding.anchorMotion.reset(false)
        var i = 1
        while (i < 9) {
            removeSeat(i)
            getSeatView(i).motion.reset(false)
            i++
        }
    }

    /**
     * Runs on the main looper, so updates posted from other threads touch views on the UI thread.
     * The WeakReference lets queued or delayed messages not keep a detached view alive; messages
     * that arrive after that are dropped.
     */
    private class MyHandler(roomVoiceView: RoomVoiceView) : Handler(Looper.getMainLooper()) {
        private val mRoomVoiceView: WeakReference<RoomVoiceView> = WeakReference(roomVoiceView)
        override fun handleMessage(msg: Message) {
            // A collected view ends handling; with no room state the message is dropped.
            val roomVoiceView = mRoomVoiceView.get() ?: return
            val info = RoomManager.getRoomStateInfo()
            if (info == null) return
            // In a live room every queued message is dropped at once.
            if (RoomManager.isLiveRoom()){
                removeCallbacksAndMessages(null)
                return
            }
            when (msg.what) {
                // 100 + seat ends a seat's speaking animation, 99 ends the anchor's
                99 -> {
                    roomVoiceView.closeAnchorAnimation()
                }

                101, 102, 103, 104, 105, 106, 107, 108 -> {
                    // 101 to 108 map back to seats 1 to 8 by subtracting 100.
                    roomVoiceView.closeAnimation(msg.what - 100)
                }

                WHAT_UPDATE_USERLIST -> roomVoiceView.updateUserList(msg)
            }
        }

        companion object {

            const val WHAT_UPDATE_USERLIST: Int = 1000
        }
    }

    /**
     * isRefresh carries fetchData's more flag: false clears the adapter and then adds, true
     * appends the page. Only page 1 has its first entry checked for the owner, who is moved to the
     * anchor avatar and removed from the list.
     */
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
            audienceLoading = false
            // An empty or unparsable page returns here, leaving the adapter and online count as
            // they were.
            if (data == null || data.user_list == null || data.user_list.size <= 0) return
            if (!isRefresh) audienceAdapter.clear()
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
            // The online count shown comes from the response's online_count, overriding the count
            // set by online events.
            binding.roomOnline.text = data.online_count
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
