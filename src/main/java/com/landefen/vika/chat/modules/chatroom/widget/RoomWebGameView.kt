/*
 * Shows a voice or live room while a web game is open: a WebView plays the room's game page, and
 * around it are the anchor seat (seat 0), guest seats 1 to 8, a music title switcher, lock and
 * name controls, and PK views inflated on demand. The view registers on the default EventBus when
 * it is built. onMessageEvent receives HashMap events keyed by "type" on the main thread, reads
 * shared state from RoomManager.roomStateInfo and sends each event to the matching update method.
 * A Handler that holds the view weakly runs the delayed work: it cycles the title every 3 s and
 * stops a seat's speaking animation 2 s after the last positive volume report. Callers use init()
 * to show the view and load the game, and updateStatus to hide or reshow it; clear(), which also
 * runs on detach, cancels messages, empties seats and blanks the WebView.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context

import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.customview.webview.GameJS
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomMotionEntity
import com.landefen.vika.chat.modules.chatroom.module.ChatRoomMemberList
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomVoiceGameBinding
import com.landefen.vika.databinding.RoomVoiceGameItemBinding
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The class is its own long-click listener, so seats 1 to 8 share one long-press handler, while
 * clicks go through the shared doubleClickListener.
 */
class RoomWebGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnLongClickListener {

    /**
     * Assigned in initLayout from the init block, so it is set before any other member can run.
     */
    lateinit var binding: RoomVoiceGameBinding
    /**
     * Inflated lazily from its ViewStub by getPkInviteView on the first PK invite event, then
     * cached.
     */
    private var pkInviteView: RoomPkInviteView? = null
    /**
     * Inflated lazily from its ViewStub by initRoomPkView; clear() only hides it and does not
     * release it.
     */
    private var roomPkView: RoomVoicePkView? = null

    /**
     * Holds the last music payload parsed from an "update_room_music" event; while it is null,
     * updateMusic hides the music title and stops cycling.
     */
    private var chatRoomMemberList: ChatRoomMemberList? = null
    /**
     * Created once in initLayout; every delayed message in this view goes through it, and clear()
     * removes them all.
     */
    private var mMyHandler: MyHandler? = null
    /**
     * While true, nextTitle returns at once, so the switcher stops cycling; updateMusic sets it
     * according to whether a music title is shown.
     */
    private var isNeedStopTitleScroll = true
    /**
     * Captured in init(); onMessageEvent drops events when the current room kind no longer matches
     * this value.
     */
    private var isVoiceRoom: Boolean = false
    /**
     * Created lazily by updateWebGameVideoStatus when a live room's camera preview is closed; set
     * back to null by updateStatus(hide) and clear().
     */
    private var roomWebGameAudioFloating: RoomWebGameAudioFloating? = null

    /**
     * One listener instance serves every clickable child and dispatches on the view id; seat ids
     * map to the numbers 1 to 8 that clickSeatView and getSeatView use.
     */
    private val doubleClickListener: NoDoubleClickListener = object : NoDoubleClickListener(500) {
        override fun onNoDoubleClick(v: View) {
            when (v.id) {
                R.id.menu -> RoomHelper.clickVoiceTopRightMenu(context)
                R.id.room_online -> RoomHelper.clickRoomRankDialog(context)
                R.id.music_name -> RoomHelper.clickMusicName(context)
                // The anchor seat has its own handler because clickSeatView only covers guest
                // seats.
                R.id.seat_anchor ->
                    RoomHelper.clickVoiceAnchorAvatar(context)

                R.id.seat1 -> clickSeatView(1)
                R.id.seat2 -> clickSeatView(2)
                R.id.seat3 -> clickSeatView(3)
                R.id.seat4 -> clickSeatView(4)
                R.id.seat5 -> clickSeatView(5)
                R.id.seat6 -> clickSeatView(6)
                R.id.seat7 -> clickSeatView(7)
                R.id.seat8 -> clickSeatView(8)
                // room_name and room_lock get this listener only in init(), and only when the
                // current user owns the room, so other users' taps do nothing.
                R.id.room_name -> {
                    RoomHelper.clickRoomName(context)
                }

                R.id.room_lock -> {
                    RoomHelper.clickRoomLock(context)
                }
            }
        }
    }

    /**
     * Running initLayout here means every constructor overload ends with the binding, handler and
     * listeners in place.
     */
    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Passing attachToParent true makes the inflated layout this view's own children.
        binding = RoomVoiceGameBinding.inflate(inflater, this, true)
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        mMyHandler = MyHandler(this)
        binding.musicName.setOnClickListener(doubleClickListener)
        binding.menu.setOnClickListener(doubleClickListener)
        binding.roomOnline.setOnClickListener(doubleClickListener)
        binding.seatAnchor.root.setOnClickListener(doubleClickListener)

        // Seat 0 is styled as the host seat, and its height is one ninth of the screen width; for
        // example, a 1080 px wide screen gives a height of 120 px.
        val firstSeatView = getSeatView(0)
        val layoutParams1 = firstSeatView.root.layoutParams
        layoutParams1.height = OtherUtils.getScreenWidth(context) / 9
        firstSeatView.root.layoutParams = layoutParams1
        firstSeatView.avatarBg.setBackgroundResource(R.drawable.circle_maincolor60)
        firstSeatView.avatarBg.visibility = View.VISIBLE
        firstSeatView.seatBg.visibility = View.GONE
        firstSeatView.hostIcon.visibility = View.VISIBLE
        firstSeatView.root.setOnClickListener(doubleClickListener)

        val webView = binding.webView
        webView.setBackgroundColor(Color.TRANSPARENT)
        // An empty document is loaded so the WebView shows nothing until init() loads the game
        // URL.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.webViewClient = object : WebViewClient() {
            // Loading the URL here and returning true keeps every navigation inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // After a load error, the page is replaced with an empty document so no error page
                // is left on screen.
                super.onReceivedError(view, errorCode, description, failingUrl)
                binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                super.onReceivedSslError(view, handler, error)
            }
        }
        // The game page needs JavaScript. GameJS is exposed to page scripts under the name
        // "android", and LOAD_NO_CACHE makes each load fetch fresh content.
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.addJavascriptInterface(GameJS(), "android")

        // Seat 0 is measured once here so getSeatSize has a width before the first layout pass;
        // setUserSeat then wires seats 1 to 8.
        measureSeat()
        setUserSeat()
    }

    /**
     * Does nothing if there is no handler, if a scroll message is already pending (which keeps to
     * one chain at a time) or if scrolling is stopped. Otherwise a live room pins the switcher
     * without animation and sets no new message, and any other room animates to the next child and
     * posts MESSAGE_WHAT_START_SCROLL after 3000 ms; MyHandler then calls back here, which forms
     * the loop.
     */
    private fun nextTitle() {
        if (mMyHandler == null || mMyHandler!!.hasMessages(
                MESSAGE_WHAT_START_SCROLL
            ) || isNeedStopTitleScroll
        )
            return

        val liveRoom: Boolean = RoomManager.isLiveRoom()
        if (liveRoom) {
            if (binding.switcher.inAnimation != null) {
                binding.switcher.inAnimation = null
                binding.switcher.outAnimation = null
            }
            // STATE_ROTATION_A is a child index of the switcher, so a live room always shows child
            // 1.
            if (binding.switcher.displayedChild != STATE_ROTATION_A) {
                binding.switcher.displayedChild = STATE_ROTATION_A
            }
        } else {
            if (binding.switcher.inAnimation == null) {
                binding.switcher.setInAnimation(
                    context,
                    R.anim.anim_enter_from_top
                )
                binding.switcher.setOutAnimation(context, R.anim.anim_exit_to_bottom)
            }
            binding.switcher.showNext()
            mMyHandler!!.sendEmptyMessageDelayed(
                MESSAGE_WHAT_START_SCROLL,
                MESSAGE_WHAT_DELAYED
            )
        }
    }

    /**
     * Inflates the PK stub only once; runCatching swallows a failed inflate or cast and leaves
     * roomPkView null.
     */
    private fun initRoomPkView() {
        runCatching {
            if (roomPkView == null) {
                val inflate = binding.roomPkView.inflate()
                roomPkView = inflate as RoomVoicePkView
            }
        }
    }

    /**
     * Returns the cached invite view, inflating and showing it on first use; it returns null if
     * inflation or the cast fails, so callers chain with ?.
     */
    private fun getPkInviteView(): RoomPkInviteView? {
        try {
            if (pkInviteView == null) {
                val inflate = binding.roomPkInviteStub.inflate()
                pkInviteView = inflate as RoomPkInviteView
                pkInviteView?.setVisibility(VISIBLE)
            }
        } catch (e: Exception) {
            e.stackTrace
            return null
        }
        return pkInviteView
    }

    /**
     * Wires seats 1 to 8 ("1 until 9" excludes 9) for click and long press; seat 0 gets only a
     * click listener in initLayout, so the anchor seat has no long press.
     */
    private fun setUserSeat() {
        for (i in 1 until 9) {
            getSeatView(i).root.setOnClickListener(doubleClickListener)
            getSeatView(i).root.setOnLongClickListener(this)
        }
    }

    /**
     * Returns true for every view, which consumes the long press so a click does not follow it.
     */
    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.seat1 -> longClickSeatView(1)
            R.id.seat2 -> longClickSeatView(2)
            R.id.seat3 -> longClickSeatView(3)
            R.id.seat4 -> longClickSeatView(4)
            R.id.seat5 -> longClickSeatView(5)
            R.id.seat6 -> longClickSeatView(6)
            R.id.seat7 -> longClickSeatView(7)
            R.id.seat8 -> longClickSeatView(8)
        }
        return true
    }

    /**
     * The 1-based seat number is forwarded through EventBusUtils and handled outside this view.
     */
    private fun longClickSeatView(position: Int) {
        EventBusUtils.longClickRoomSeat(position)
    }

    internal fun clickSeatView(seat: Int) {
        EventBusUtils.clickRoomSeat(seat)
    }

    /**
     * Makes the view visible before the null check, so it shows even when no room state exists. It
     * then marks the game as shown, sets the video state and anchor avatar, fills the id, title
     * and lock controls for the room kind, and loads the game page last.
     */
    fun init() {
        visibility = VISIBLE
        var roomStateInfo = RoomManager.roomStateInfo ?: return

        isVoiceRoom = RoomManager.isVoiceRoom()
        // This has to be set before updateWebGameVideoStatus, which hides the live view whenever
        // isShowWebGame is false.
        roomStateInfo.isShowWebGame = true
        updateWebGameVideoStatus(true)
        updateAnchorAvatar(roomStateInfo.avatar)

        // The room id is a string converted with toLong, so it must be numeric; otherwise the call
        // throws.
        binding.roomId.text = String.format(
            resources.getString(R.string.app_id),
            roomStateInfo.id.toLong()
        )

        if (RoomManager.isVoiceRoom()) {
            binding.roomName.visibility = VISIBLE
            binding.roomLock.visibility = VISIBLE
            binding.roomName.text = roomStateInfo.room_title

            // A room whose id equals the current user's uid belongs to that user, who gets
            // editable name and lock controls and an edit icon 12 dp square to the right of the
            // name.
            if (TextUtils.equals(roomStateInfo.id, MMKVUtils.uid.toString())) {
                binding.roomLock.setOnClickListener(doubleClickListener)
                binding.roomName.setOnClickListener(doubleClickListener)

                val drawable = context.resources.getDrawable(R.drawable.wd_bianji)
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set before the call.
                drawable.setBounds(
                    0, 0, OtherUtils.dpToPx(12), OtherUtils.dpToPx(12)
                )
                binding.roomName.setCompoundDrawables(null, null, drawable, null)
            }
        } else {

            binding.roomName.visibility = GONE
            binding.roomLock.visibility = GONE
        }

        EventBusUtils.showRoomWebGameCover()

        // Closing the live preview clears isOpenWebGameLive, and the rerun with open=false shows
        // the audio floating window and calls startPushVideoOnWebGame with false.
        binding.liveView.setOnHideVideoListener {
            roomStateInfo.isOpenWebGameLive = false
            updateWebGameVideoStatus(false)
        }

        updateLockState()
        EventBusUtils.updateRoomSkill()

        // The game is loaded only when game_url is present. Cache and history are cleared first so
        // nothing from an earlier game remains. The uid is appended with "&", so the URL is
        // expected to carry a query already; for example, "game?a=1" becomes "game?a=1&_uid=42".
        roomStateInfo.game_url?.let {
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
            binding.webView.loadUrl(it + "&_uid=" + MMKVUtils.uid)
        }
    }

    /**
     * Outside a live room, while the floating window is shown, or while the game is hidden, it
     * closes the audio floating window and hides the live view. In a live room, an open camera
     * shows the small live view, and a closed camera hides it and shows the floating window. The
     * push calls then run in the live fragment's lifecycleScope.
     */
    private fun updateWebGameVideoStatus(open: Boolean) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val liveRoom: Boolean = RoomManager.isLiveRoom()

        if (!liveRoom || roomStateInfo.isShowWebGameFloating || !roomStateInfo.isShowWebGame) {
            roomWebGameAudioFloating?.close()
            binding.liveView.visibility = GONE
        } else {
            if (roomStateInfo.isOpenWebGameLive) {
                roomWebGameAudioFloating?.close()

                binding.liveView.visibility = VISIBLE
                binding.liveView.setBigView(false)
            } else {
                binding.liveView.visibility = GONE

                if (roomWebGameAudioFloating == null)
                    roomWebGameAudioFloating = RoomWebGameAudioFloating(context)
                roomWebGameAudioFloating?.createFloating()
            }

            RoomManager.getNowFragment { fragment: BaseRoomFragment? ->
                if (fragment is LiveRoomFragment) {
                    fragment.lifecycleScope.launch {
                        // With open=true the push is first turned off after 500 ms and then on
                        // after another 500 ms, 1 s in total; with open=false only the off call
                        // runs, after 500 ms. The coroutine is cancelled if the fragment's
                        // lifecycle ends first.
                        if (open) {
                            delay(500)
                            RoomManager.startPushVideoOnWebGame(binding.liveView, false)
                        }
                        delay(500)
                        RoomManager.startPushVideoOnWebGame(binding.liveView, open)
                    }
                }
            }
        }
    }

    /**
     * Chooses the music title text from chatRoomMemberList, sets isNeedStopTitleScroll and then
     * calls nextTitle so the title cycling starts or stops to match.
     */
    private fun updateMusic() {
        val roomStateInfo: RoomStateInfo = RoomManager.roomStateInfo ?: return

        if (chatRoomMemberList != null) {
            binding.musicName.visibility = VISIBLE
            if (TextUtils.isEmpty(chatRoomMemberList!!.room_music)) {
                // With no song playing, an anchor (or a "talk" room creator) with show_music 1
                // sees the play prompt, a non-anchor sees the choose prompt when music paying is
                // enabled, and anyone else gets a hidden title with cycling stopped.
                if ((RoomManager.isAnchor() || TextUtils.equals(roomStateInfo.roomCreateInAction, "talk")) &&
                    roomStateInfo.user.show_music == 1
                ) {
                    binding.musicName.text = resources.getString(R.string.play_music)
                    isNeedStopTitleScroll = false
                } else {
                    if (!RoomManager.isAnchor() && roomStateInfo.isShow_music_pay) {
                        binding.musicName.text = resources.getString(R.string.choose_music)
                        isNeedStopTitleScroll = false
                    } else {
                        binding.musicName.visibility = GONE
                        binding.musicName.text = ""
                        isNeedStopTitleScroll = true
                    }
                }
                // Fixed prompts do not scroll, so any marquee left from an earlier song is
                // switched off.
                if (binding.musicName.ellipsize != null) {
                    binding.musicName.ellipsize = null
                    binding.musicName.isSelected = false
                }
            } else {
                isNeedStopTitleScroll = false
                val text = chatRoomMemberList!!.room_music
                // The marquee is set up only when the song text changes, so identical updates do
                // not restart the scroll.
                if (!TextUtils.equals(text, binding.musicName.text)) {
                    binding.musicName.ellipsize = TextUtils.TruncateAt.MARQUEE
                    binding.musicName.isSelected = true
                    binding.musicName.text = chatRoomMemberList!!.room_music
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
     * Ignores an empty avatar. The avatar view's tag holds the last loaded URL, so the image
     * reloads and roomStateInfo.avatar is updated only when the URL changes. game defaults to 0,
     * so the call from init() hides the game badge.
     */
    private fun updateAnchorAvatar(avatar: String?, game: Int = 0) {
        if (TextUtils.isEmpty(avatar)) return
        val roomStateInfo = RoomManager.roomStateInfo ?: return

        getSeatView(0).let {
            if (!TextUtils.equals(it.avatar.tag as String?, avatar)) {
                it.avatar.tag = avatar
                roomStateInfo.avatar = avatar
                ImageUtil.loadImage(it.avatar, avatar, false, true, 0.0f)
            }
            it.game.visibility =
                if (game == 1) VISIBLE else GONE
        }
    }

    /**
     * The creator of the motion comes from RoomMotionEntity. If it matches the room id, the motion
     * plays on the anchor seat; otherwise it plays on the first seat in seat_list whose uid
     * matches, and if none matches nothing happens.
     */
    private fun updateMotion(type: String?, room_id: String?, data: String?) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return

        val roomMotionEntity = RoomMotionEntity(room_id, data)
        val motionUid = roomMotionEntity.created_by
        if (TextUtils.equals(roomStateInfo.id, motionUid)) {
            getSeatView(0).motion.setMotion(type, room_id, data)
        } else {
            if (roomStateInfo.talkUserList == null) return
            if (roomStateInfo.talkUserList.seat_list == null) return

            for (datum in roomStateInfo.talkUserList.seat_list) {
                if (TextUtils.equals(datum.uid.toString(), motionUid)) {
                    getSeatView(datum.seat).motion.setMotion(type, room_id, data)
                    break
                }
            }
        }
    }

    /**
     * Maps 0 to the anchor seat and 1 to 8 to the guest seats; any other value returns seat 1's
     * binding.
     */
    private fun getSeatView(seat: Int): RoomVoiceGameItemBinding {
        return when (seat) {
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
     * room_lock equal to the string "0" selects icon_hw_suo_on; any other value, null included,
     * selects icon_hw_suo_off1.
     */
    private fun updateLockState() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val roomLock = roomStateInfo.room_lock
        binding.roomLock.setImageResource(
            if (TextUtils.equals(
                    roomLock,
                    "0"
                )
            ) R.drawable.icon_hw_suo_on else R.drawable.icon_hw_suo_off1
        )
    }

    /**
     * Runs only while RoomHelper reports the web game view as active. It refreshes the anchor from
     * master_seat_data and sets the anchor's volume badge from muteAudioUser, then walks
     * seat_list: closed seats are cleared and skip the badge step, empty seats are reset, occupied
     * seats are drawn, and empty muted seats show the closed-mic image for their role.
     */
    private fun updateWebGameTalkList() {
        if (!RoomHelper.isInWebGameView()) return
        val roomStateInfo = RoomManager.roomStateInfo ?: return

        val seatList = roomStateInfo.talkUserList.seat_list

        val master = roomStateInfo.talkUserList.master_seat_data
        val anchorUser = master?.user
        if (master != null && anchorUser != null)
            updateAnchorAvatar(anchorUser.avatar, master.game)

        val userAudioFe = roomStateInfo.muteAudioUser.contains(roomStateInfo.id.toLong())
        getSeatView(0).volumeClose.visibility = if (userAudioFe) VISIBLE else GONE
        for (data in seatList!!) {
            val seatView = getSeatView(data.seat)
            val isMuted = data.mute == 1
            if (data.close == 1) {
                closeSeat(data.seat)
                continue
            } else {
                if (data.uid == 0L) {
                    removeSeat(data.seat)
                } else {
                    updateSeatInfo(data)
                }
                if (isMuted) {
                    if (data.uid == 0L) {
                        seatView.seatBg.setImageResource(
                            RoomSeatRes.getCloseMicImage(data.seat_role)
                        )
                        seatView.seatBg.visibility = VISIBLE
                    }
                }
            }

            // Example: uid 5 with mute 1 shows micClose and micCloseBg. uid 5 with mute 0 but
            // listed in muteAudioUser shows micCloseBg and volumeClose. An empty seat (uid 0)
            // never counts as muted by seat mute.
            val isContainMuted = roomStateInfo.muteAudioUser.contains(data.uid)
            val isMuteAll = isMuted && data.uid != 0L

            val showMuteAll = isMuteAll || isContainMuted

            seatView.micClose.visibility = if (isMuteAll) VISIBLE else GONE
            seatView.micCloseBg.visibility = if (showMuteAll) VISIBLE else GONE
            seatView.volumeClose.visibility = if (!isMuteAll && isContainMuted) VISIBLE else GONE

        }
    }

    /**
     * The root tag holds the occupant's uid as a string. When it differs from the seat's uid, the
     * tag is cleared and the speaking animation stops, so the full redraw branch below runs. When
     * the user is the same, the code updates only the game badge, an avatar whose URL changed and
     * a noble level that changed.
     */
    private fun updateSeatInfo(seatData: TalkUserList.SeatData?) {
        if (seatData == null) return

        val seatView = getSeatView(seatData.seat)

        if (!TextUtils.equals(seatView.root.tag as String?, seatData.uid.toString())) {
            seatView.root.tag = ""
            closeAnimation(seatData.seat)
        }

        val user: TalkUserList.SeatData.User = seatData.user ?: return

        if (!TextUtils.equals(seatView.root.tag as String?, user.uid.toString())) {
            seatView.root.tag = seatData.uid.toString()
            ImageUtil.loadImage(seatView.avatar, user.avatar, false, true, 0.0f)
            seatView.root.visibility = VISIBLE
            seatView.avatar.tag = user.avatar
            seatView.seatBg.visibility = INVISIBLE
            seatView.avatar.visibility = VISIBLE
            seatView.avatarBg.visibility = VISIBLE
            seatView.game.visibility = if (seatData.game == 1) {
                VISIBLE
            } else {
                GONE
            }
            if (user.noble_level > 0) {
                seatView.noble.visibility = VISIBLE

                // The noble level is 1-based in imageNoble; for example, level 3 uses index 2, so
                // a level must not exceed the array size.
                seatView.noble.setImageResource(
                    ImageRes.imageNoble[user.noble_level - 1]
                )
            } else {
                seatView.noble.visibility = GONE
            }
            seatView.noble.tag = user.noble_level.toString()
        } else {
            seatView.game.visibility = if (seatData.game == 1) {
                VISIBLE
            } else {
                GONE
            }
            if (user.avatar.isNotEmpty() && !TextUtils.equals(
                    seatView.avatar.tag as String?,
                    user.avatar
                )
            ) {
                seatView.root.visibility = VISIBLE
                ImageUtil.loadImage(seatView.avatar, user.avatar, false, true, 0.0f)
                seatView.avatar.tag = user.avatar
                seatView.seatBg.visibility = INVISIBLE
                seatView.avatar.visibility = VISIBLE
                seatView.avatarBg.visibility = VISIBLE
            }

            val s = seatView.noble.tag as String?
            if (!TextUtils.equals(s, user.noble_level.toString())) {
                if (user.noble_level > 0) {
                    seatView.noble.visibility = VISIBLE
                    seatView.noble.setImageResource(
                        ImageRes.imageNoble[user.noble_level - 1]
                    )
                } else {
                    seatView.noble.visibility = GONE
                }
                seatView.noble.tag = user.noble_level.toString()
            }
        }
    }

    /**
     * removeSeat sets the add icon, so the closed-seat image has to be applied after it.
     */
    private fun closeSeat(seat: Int) {
        val seatView = getSeatView(seat)
        removeSeat(seat)
        seatView.seatBg.setImageResource(R.drawable.maiwei_feng)
    }

    /**
     * Resets every badge and image and sets the tags to "" so the next updateSeatInfo treats any
     * occupant as new. It also stops the avatar animation, resets the motion and cancels the
     * seat's pending close message (seat + 100).
     */
    private fun removeSeat(seat: Int) {
        val seatView = getSeatView(seat)
        seatView.apply {
            micClose.visibility = GONE
            micCloseBg.visibility = GONE
            volumeClose.visibility = GONE
            noble.setImageDrawable(null)
            noble.visibility = GONE
            noble.tag = ""
            avatar.setImageDrawable(null)
            avatar.tag = ""
            root.tag = ""
            avatar.visibility = INVISIBLE
            seatBg.visibility = VISIBLE
            seatBg.setImageResource(R.drawable.icon_yyl_add)
            avatarBg.visibility = GONE
            micAnimBg.visibility = GONE
            game.visibility = GONE

            OtherUtils.stopViewAnimation(avatar)
            motion.reset(false)
        }
        mMyHandler?.removeMessages(seat + 100)
    }

    /**
     * Returns the seat root's on-screen position as [x, y].
     */
    fun getUserSeatLocation(position: Int): IntArray {
        val location = IntArray(2)
        val seatView = getSeatView(position)
        seatView.root.getLocationOnScreen(location)
        return location
    }

    /**
     * Uses seat 0's measured width, measures again if the width is 0, and finally falls back to
     * one ninth of the screen width, the same size initLayout gives the seat's height.
     */
    fun getSeatSize(): Int {
        val root = getSeatView(0).root
        return if (root.measuredWidth != 0) {
            root.measuredWidth
        } else {
            measureSeat()
            if (root.measuredWidth != 0) {
                root.measuredWidth
            } else OtherUtils.getScreenWidth(context) / 9
        }
    }

    private fun measureSeat() {
        val seatView = getSeatView(0)
        val view: View = seatView.root
        // MeasureSpec.UNSPECIFIED used as a full spec means size 0 with no constraint, so the view
        // reports its desired size.
        val widthMeasureSpec: Int = View.MeasureSpec.UNSPECIFIED
        val heightMeasureSpec: Int = View.MeasureSpec.UNSPECIFIED
        view.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The anchor is the uid equal to the room id, and guests are found in seat_list. The level
     * becomes 0 if this is the current user with the mic off, if the uid is in muteAudioUser or,
     * for guests, if the seat is muted. A positive level shows the ring and reposts a close
     * message 2 s ahead, so the animation runs while reports keep arriving and stops 2 s after the
     * last one.
     */
    private fun updateSeatVolume(uid: Long, volume: Int) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val rtc = roomStateInfo.talkUserList ?: return

        if (uid == roomStateInfo.id.toLong()) {
            var level: Int = volume
            if (uid == MMKVUtils.uid && !roomStateInfo.isMicOn) {
                level = 0
            }
            if (roomStateInfo.muteAudioUser.contains(uid)) {
                level = 0
            }
            val seatView = getSeatView(0)
            if (level > 0) {
                seatView.micAnimBg.visibility = VISIBLE
                RoomHelper.startRotateAnimation(seatView.avatar)

                mMyHandler?.removeMessages(WHAT_CLOSE_ANCHOR_ANIMATION)
                mMyHandler?.sendEmptyMessageDelayed(
                    WHAT_CLOSE_ANCHOR_ANIMATION, MSG_CLOSE_ANIMATION_DELAYED
                )
            } else {
                closeAnchorAnimation()
            }
        } else {
            for (datum in rtc.seat_list!!) {
                if (uid == datum.uid) {
                    val seat = datum.seat
                    var level: Int = volume
                    if (datum.mute == 1) {
                        level = 0
                    }
                    if (uid == MMKVUtils.uid && !roomStateInfo.isMicOn) {
                        level = 0
                    }
                    if (roomStateInfo.muteAudioUser.contains(uid)) {
                        level = 0
                    }
                    val seatView = getSeatView(seat)
                    if (level > 0) {
                        seatView.micAnimBg.visibility = VISIBLE

                        RoomHelper.startRotateAnimation(seatView.avatar)
                        // For seat 4 this is message 104: each positive report removes the pending
                        // message and posts it again.
                        mMyHandler?.removeMessages(seat + 100)
                        mMyHandler?.sendEmptyMessageDelayed(
                            seat + 100,
                            MSG_CLOSE_ANIMATION_DELAYED
                        )
                    } else {
                        closeAnimation(seat)
                    }
                    break
                }
            }
        }
    }

    /**
     * The pending close message is cancelled first so it cannot fire on a seat whose animation was
     * already stopped or restarted.
     */
    private fun closeAnimation(seat: Int) {
        mMyHandler?.removeMessages(seat + 100)
        val seatView = getSeatView(seat)
        seatView.micAnimBg.visibility = GONE
        OtherUtils.stopViewAnimation(seatView.avatar)
    }

    private fun closeAnchorAnimation() {
        mMyHandler?.removeMessages(WHAT_CLOSE_ANCHOR_ANIMATION)
        val seatView = getSeatView(0)
        seatView.micAnimBg.visibility = GONE
        OtherUtils.stopViewAnimation(seatView.avatar)
    }

    /**
     * Holding the view weakly means pending messages do not keep a detached view in memory. The
     * no-argument Handler binds to the looper of the thread that builds it. In a live room, or
     * when there is no game URL, it drops every message, which also ends the title loop.
     */
    private class MyHandler(roomWebGameView: RoomWebGameView) : Handler() {
        private val mRoomWebGameView: WeakReference<RoomWebGameView>
        override fun handleMessage(msg: Message) {
            val roomWebGameView = mRoomWebGameView.get() ?: return
            val roomStateInfo = RoomManager.roomStateInfo ?: return

            if (RoomManager.isLiveRoom() ||
                roomStateInfo.game_url.isNullOrEmpty() ||
                roomWebGameView.binding == null
            ) {
                removeCallbacksAndMessages(null)
                return
            }
            when (msg.what) {
                MESSAGE_WHAT_START_SCROLL -> {
                    roomWebGameView.nextTitle()
                }

                // seat animation messages use 100 + seat index
                WHAT_CLOSE_ANIMATION_1, WHAT_CLOSE_ANIMATION_2, WHAT_CLOSE_ANIMATION_3,
                WHAT_CLOSE_ANIMATION_4, WHAT_CLOSE_ANIMATION_5, WHAT_CLOSE_ANIMATION_6,
                WHAT_CLOSE_ANIMATION_7, WHAT_CLOSE_ANIMATION_8 -> {
                    // The seat comes from the message code; for example, 105 calls
                    // closeAnimation(5).
                    roomWebGameView.closeAnimation(msg.what - 100)
                }

                WHAT_CLOSE_ANCHOR_ANIMATION -> {
                    roomWebGameView.closeAnchorAnimation()
                }
            }
        }

        init {
            mRoomWebGameView = WeakReference(roomWebGameView)
        }
    }

    /**
     * Subscribes to Any, so it receives every event posted on the default bus, but it acts only on
     * HashMaps. runCatching swallows failures such as a wrong value type, which ignores that
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(o: Any?) {
        if (o == null) return
        runCatching {
            val roomStateInfo = RoomManager.roomStateInfo ?: return
            val game_url = roomStateInfo.game_url
            if (game_url.isNullOrEmpty()) return

            // Events stop once the room kind differs from the one captured in init().
            if (isVoiceRoom && RoomManager.isLiveRoom()) return
            else if (!isVoiceRoom && RoomManager.isVoiceRoom()) return

            if (o is HashMap<*, *>) {
                when (o["type"]) {
                    "init_web_game_pk_view" -> {
                        initRoomPkView()
                    }

                    "update_room_mic_list" -> {
                        updateWebGameTalkList()
                    }

                    "update_seat_volume" -> {
                        // uid must arrive as a boxed Long and volume as an Int; a mismatch throws
                        // inside runCatching and the event is dropped.
                        val uid: Long = o["uid"] as Long
                        val volume: Int = o["volume"] as Int
                        updateSeatVolume(uid, volume)
                    }

                    "update_room_name" -> {
                        binding.roomName.text = roomStateInfo.room_title
                    }

                    "update_room_lock" -> {
                        updateLockState()
                    }

                    "update_room_music" -> {
                        // data must be a JSON string; anything else becomes null through the safe
                        // cast, and the parsed result replaces chatRoomMemberList.
                        val response = o["data"]
                        chatRoomMemberList =
                            JSON.parseObject<ChatRoomMemberList>(
                                response as? String,
                                ChatRoomMemberList::class.java
                            )
                        updateMusic()
                    }

                    "update_room_online" -> {
                        val count = o["count"] as Int
                        binding.roomOnline.text = count.toString()
                    }

                    "update_motion" -> {
                        val motionType = o["motion_type"] as? String
                        val roomId = o["room_id"] as? String
                        val data = o["data"] as? String
                        updateMotion(motionType, roomId, data)
                    }

                    "click_web_game_audio_floating" -> {
                        updateWebGameVideoStatus(true)
                    }

                    "update_invite_pk_time" -> {
                        // time must be a Long; the invite view is inflated on the first such
                        // event.
                        val time = o["time"] as Long
                        getPkInviteView()?.updateInvitePkTime(time)
                    }

                    "update_invite_pk_info" -> {
                        getPkInviteView()?.handleInvitePk(o["data"] as? String)
                    }
                }
            }
        }
    }

    /**
     * Hiding sets the view to GONE, destroys the floating window and hides the game cover. Showing
     * refreshes only the video state if the game is already marked shown, and otherwise runs the
     * full init().
     */
    fun updateStatus(hide: Boolean) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (hide) {
            visibility = GONE
            roomWebGameAudioFloating?.close()
            roomWebGameAudioFloating = null
        } else {
            visibility = VISIBLE
            if (roomStateInfo.isShowWebGame) {
                updateWebGameVideoStatus(true)
            } else {
                init()
            }
        }

        if (hide) {
            EventBusUtils.hideRoomWebGameCover()
        } else {
            EventBusUtils.showRoomWebGameCover()
        }
    }

    /**
     * Messages are cancelled first so no delayed callback touches seats while they are reset. Only
     * seats 1 to 8 are cleared; the anchor seat keeps its state. With no room state the cover
     * events are skipped; is_live 1 hides the game cover, and any other value shows the background
     * cover.
     */
    fun clear() {
        mMyHandler?.removeCallbacksAndMessages(null)
        roomWebGameAudioFloating?.close()
        roomWebGameAudioFloating = null

        visibility = GONE

        for (i in 1..8)
            removeSeat(i)

        roomPkView?.visibility = GONE
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView.clearCache(true)
        binding.webView.clearHistory()

        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (roomStateInfo.is_live == 1) {
            EventBusUtils.hideRoomWebGameCover()
        } else {
            EventBusUtils.showRoomBackgroundCover()
        }
    }

    /**
     * Unregisters from EventBus before clear(), so no event arrives while the view is being reset.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
        clear()
    }

    companion object {

        /**
         * Index of the switcher child a live room is pinned to.
         */
        private const val STATE_ROTATION_A = 1
        /**
         * The title loop posts this message every MESSAGE_WHAT_DELAYED milliseconds (3000).
         */
        private const val MESSAGE_WHAT_START_SCROLL = 1001
        private const val MESSAGE_WHAT_DELAYED: Long = 3000

        /**
         * Seat close messages are 100 plus the seat number, 101 to 108, and do not overlap 99 or
         * 1001.
         */
        private const val WHAT_CLOSE_ANIMATION_1 = 101
        private const val WHAT_CLOSE_ANIMATION_2 = 102
        private const val WHAT_CLOSE_ANIMATION_3 = 103
        private const val WHAT_CLOSE_ANIMATION_4 = 104
        private const val WHAT_CLOSE_ANIMATION_5 = 105
        private const val WHAT_CLOSE_ANIMATION_6 = 106
        private const val WHAT_CLOSE_ANIMATION_7 = 107
        private const val WHAT_CLOSE_ANIMATION_8 = 108
        private const val WHAT_CLOSE_ANCHOR_ANIMATION = 99
        /**
         * A speaking animation stops this many milliseconds after the last positive volume report.
         */
        private const val MSG_CLOSE_ANIMATION_DELAYED = 2000L
    }
}
