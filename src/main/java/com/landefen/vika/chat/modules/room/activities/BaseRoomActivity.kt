/*
 * Runs one room screen that switches between live, voice and PK fragments, and turns touch
 * gestures into one of three actions: switching rooms, sliding the room overlay away, or opening
 * the room's homepage. onCreate either restores a room saved while the app was in the background
 * and resumes it through RoomManager, or reads the intent to resume, initialise or request a room.
 * A vertical drag moves rootView together with two cover images parked one screen height above and
 * below it. onTouchEvent follows the drag and prefetches the neighbouring room, and
 * dispatchTouchEvent settles the gesture on release. Fragment and PK layout changes arrive as
 * HashMap events over EventBus while the activity is registered.
 */
package com.landefen.vika.chat.modules.room.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.ViewLive
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.RoomSlideBean
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.fragment.PKRoomFragment
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.RoomStickerGiftView
import com.landefen.vika.chat.modules.chatroom.widget.dialog.InputTextMsgDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomViewHelper
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.widgets.StartLiveLayout
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.ChatListViewModel
import com.landefen.vika.databinding.ActivityBaseRoomBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.blankj.utilcode.util.BarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class BaseRoomActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityBaseRoomBinding
    private var pkRoomFragment: PKRoomFragment? = null

    /**
     * True from onStop until the next onResume; other classes can read it, but only this activity
     * writes it.
     */
    var isStop:Boolean = false
        private set

    /**
     * Kept so that show/hide transactions, getLiveFragmentView and getVoiceFragmentView work on
     * the same instances that onCreate passed to RoomManager.initFragment.
     */
    private var liveRoomFragment: LiveRoomFragment? = null
    private var voiceRoomFragment: VoiceRoomFragment? = null

    /**
     * Set when the neighbour-room request returns no data or fails, so a settle animation that
     * ends afterwards resets the covers instead of waiting for a room to enter; every ACTION_DOWN
     * clears it.
     */
    private var isNoIntent = false
    /**
     * Room above the current one (reached by dragging down), and below it the room reached by
     * dragging up; each is filled from RoomManager's slide list or by initNextRoom and entered
     * when the matching settle animation ends.
     */
    internal var mRoomLastBean: RoomSlideBean? = null
    internal var mRoomNextBean: RoomSlideBean? = null
    /**
     * Filled lazily by getStartLiveLayout; hasStartLiveLayout only reports whether that has
     * happened yet.
     */
    internal var startLiveLayout: StartLiveLayout? = null


    /**
     * Pointer position at ACTION_DOWN; every move offset is measured from it, and an ACTION_UP at
     * exactly the same coordinates counts as a tap.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Starts true and is set true again whenever dispatchTouchEvent settles a drag; while it is
     * true, ACTION_MOVE is ignored until the next ACTION_DOWN clears it.
     */
    private var isUp = true
    /**
     * Latched to true once OtherUtils reports a magic window and never cleared here; it makes
     * configuration changes hide the covers and the next touch show them again.
     */
    private var isInMagicWindow = false

    /**
     * Armed by a horizontal drag that cannot move the fragment in that direction;
     * dispatchTouchEvent opens HomepageActivity on the following ACTION_UP while it is set.
     */
    private var isToHomepage = false
    /**
     * -1 until a vertical settle finishes in this gesture, 0 after the slide to the upper room
     * ends, 1 after the slide to the lower room ends; a late initNextRoom response uses it to
     * enter the room straight away.
     */
    private var isAnimationEnd = -1
    /**
     * Whether the live or voice fragment view is currently slid off to the right; it decides which
     * way a horizontal drag may move the view and which release threshold applies.
     */
    private var liveFragmentIsGone = false
    private var voiceFragmentIsGone = false

    /**
     * Axis of the current gesture: it stays UNKNOW until one offset passes the touch slop, then
     * stays fixed until the next ACTION_DOWN.
     */
    enum class SlideType {
        UNKNOW,
        LEFTRIGHT,
        TOPBOTTOM
    }

    private var slideType = SlideType.UNKNOW

    /**
     * Distance at which the covers are parked above and below rootView, and the base of the
     * one-fifth switch threshold; it is first set in the post block of initViews.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * 0 before any prefetch in the gesture, 1 after looking up the upper room, 2 after the lower
     * one; this stops repeated lookups while the finger stays past 100 px, but crossing to the
     * other side looks up again.
     */
    private var mNeedDownloadCover = 0
    /**
     * Written only through setPkClick; on a tap in PK mode, 1 sends clickRoomPkLive(true) and 2
     * sends clickRoomPkLive(false), and every UP or CANCEL resets it to 0.
     */
    private var mPkClick = 0

    val chatListViewModel by viewModel<ChatListViewModel>()

    companion object {
        // 50dp converted to pixels: the bottom margin kept under the big video group for an anchor
        // in black-layout mode, and subtracted from that anchor's slide height.
        val ANCHOR_STYLE_BOTTOM_HIGHT = 50f.getDp().toInt()
    }

    /**
     * Passes the cached layout and the bound placeholder to RoomViewHelper and caches what it
     * returns; binding must already be inflated, so this cannot run before onCreate has set the
     * content view.
     */
    fun getStartLiveLayout(): StartLiveLayout? {
        startLiveLayout = RoomViewHelper.getStartLiveLayout(startLiveLayout, binding.startLiveLayout)
        return startLiveLayout
    }

    fun hasStartLiveLayout(): Boolean = startLiveLayout != null

    fun setPkClick(pkClick: Int) {
        this.mPkClick = pkClick
    }

    /**
     * Bar and status settings are applied before super.onCreate. isFromKillRoom runs first
     * because, for any non-null bundle, it also restores RoomManager's room state and the
     * chat-loaded flag, even when it then returns false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val fromKillRoom = isFromKillRoom(savedInstanceState)
        setBaseRoomStatus(true)
        if (OtherUtils.needBlackLayout(this@BaseRoomActivity)) setDefaultStatus(true)
        if (OtherUtils.isSamsung()) {
            window.navigationBarColor = Color.BLACK
        } else if (!OtherUtils.hasNotchScreen(this@BaseRoomActivity) && !OtherUtils.needBlackLayout(this@BaseRoomActivity)) {
            setRemoveStatusInfo(true)
        }
        super.onCreate(savedInstanceState)
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // For a restore from the background, this reuses the fragments the fragment manager
        // recreated under their tags, creates any that are missing, and hands all three to
        // RoomManager; pkRoomFragment is then non-null, so the next block is skipped.
        if (fromKillRoom == true) {
            val pkFragment = supportFragmentManager.findFragmentByTag("PKRoomFragment")
            pkRoomFragment =
                (if (pkFragment != null) pkFragment else PKRoomFragment()) as PKRoomFragment?
            val liveFragment = supportFragmentManager.findFragmentByTag("LiveRoomFragment")
            liveRoomFragment =
                (if (liveFragment != null) liveFragment else LiveRoomFragment()) as LiveRoomFragment?
            val voiceFragment = supportFragmentManager.findFragmentByTag("VoiceRoomFragment")
            voiceRoomFragment =
                (if (voiceFragment != null) voiceFragment else VoiceRoomFragment()) as VoiceRoomFragment?
            RoomManager.initFragment(liveRoomFragment, voiceRoomFragment, pkRoomFragment)

        }

        // Fresh start, or a saved state that was not from background: reuse any restored tagged
        // fragments and create the rest.
        if (pkRoomFragment == null) {
            // The as? cast means a tagged fragment of another type is replaced by a new instance
            // instead of throwing.
            pkRoomFragment = supportFragmentManager.findFragmentByTag("PKRoomFragment") as? PKRoomFragment ?: PKRoomFragment()
            liveRoomFragment = supportFragmentManager.findFragmentByTag("LiveRoomFragment") as? LiveRoomFragment ?: LiveRoomFragment()
            voiceRoomFragment = supportFragmentManager.findFragmentByTag("VoiceRoomFragment") as? VoiceRoomFragment ?: VoiceRoomFragment()
            RoomManager.initFragment(liveRoomFragment, voiceRoomFragment, pkRoomFragment)
        }
        // The binding is inflated only after the fragments exist; initViews then registers the
        // video views with RoomManager and sets up the slide covers.
        binding = ActivityBaseRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()

        // Swipe-back is turned off so that horizontal drags reach this activity's own fragment
        // sliding and homepage handling.
        setSwipeBackEnable(false)
        if (OtherUtils.isInMagicWindow(this)) {
            isInMagicWindow = true
        }
        //判断是否要自己重开房间
        if (fromKillRoom) {
            // A restored room skips the intent, the permission request and the cover logic;
            // RoomManager resumes the saved room directly.
            RoomStickerGiftView.clear()
            RoomManager.resumeRoom()
            return
        }
        //请求蓝牙权限
        PermissionUtils.requestPermissionBlueTooth()
        //解析Intent，开房
        onParseIntent()

        //设置封面
        val needLoadCover = intent?.getBooleanExtra("isLive", false) ?: false
        val isAnchor = intent?.getBooleanExtra("isAnchor", false) ?: false
        if (!RoomManager.isAnchor() && !isAnchor) {
            if (TextUtils.equals("1", intent.getStringExtra("start_type")) == false) {
                val coverURL = RoomManager.getRoomCover()
                if (coverURL != null && coverURL.isNotEmpty()) {
                    binding.ivRoomEnterCover.visibility = View.VISIBLE
                    ImageUtil.loadImageBitmap(this@BaseRoomActivity, coverURL) { bitmap ->
                        binding.ivRoomEnterCover.setImageBitmap(bitmap)
                    }
                }
            }
        } else {
            //主播不显示封面
            binding.ivRoomEnterCover.visibility = View.GONE
        }


        // An anchor opening a live room never sees the entry cover; if a start-live layout exists,
        // start_type "1" (which onParseIntent treats as resuming) hides it, and any other value
        // shows it.
        if (needLoadCover && isAnchor) {
            binding.ivRoomEnterCover.visibility = View.GONE
            if (getStartLiveLayout() != null) {
                if (intent != null && TextUtils.equals(
                        "1",
                        intent.getStringExtra("start_type")
                    )
                ) {
                    EventBusUtils.hideStartLiveView()
                } else {
                    EventBusUtils.showStartLiveView()
                }
            }
        }
    }

    /**
     * Returns true only for a non-null bundle whose state was saved while the app was in the
     * background and for which RoomManager then holds room state. A configuration change saved in
     * the foreground stores isFromBackground false, so it returns false and the fresh path runs.
     */
    private fun isFromKillRoom(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState != null) {
            // The as? cast gives null when roomInfo is absent or has another type; what
            // RoomManager keeps in that case decides the check below.
            RoomManager.fromKillRoom(savedInstanceState.getSerializable("roomInfo") as? RoomStateInfo)

            val isChatLoaded = savedInstanceState.getBoolean("isChatLoaded", false)
            AppHelper.setChatLoaded(isChatLoaded)

            val isFromBackground = savedInstanceState.getBoolean("isFromBackground", false)

            if (RoomManager.getRoomStateInfo() != null && isFromBackground) {
                return true
            }
        }
        return false
    }

    /**
     * 进入到本页面的方式
     */
    private fun onParseIntent() {
        // start_type "1" resumes the room RoomManager already holds, "2" initialises one, and
        // anything else, including a missing extra, requests entry to roomId with the other
        // extras. onNewIntent runs this again for a new room.
        when (intent?.getStringExtra("start_type")) {
            "1" -> {
                RoomManager.resumeRoom()
            }

            "2" -> {
                // initRoom runs only when an intent exists, but nothing from the intent is passed
                // to it.
                intent?.let {
                    RoomManager.initRoom()
                }
            }
            else -> {
                intent?.let {
                    val roomId = it.getStringExtra("roomId")
                    val isLive = it.getBooleanExtra("isLive", false)
                    // from_uid defaults to 0 when the extra is absent; isLive defaults to false.
                    val fromUid = it.getLongExtra("from_uid", 0)

                    val gameId = it.getStringExtra("gameId")
                    val roomKind = it.getStringExtra("inAction")
                    BaseRoomHelper.requestRoomIn(
                        this@BaseRoomActivity,
                        roomId,
                        isLive,
                        fromUid,
                        gameId,
                        inAction = roomKind
                    )
                }
            }
        }
    }

    /**
     * Must run after setContentView. The post defers sizing until the slide layout has been laid
     * out, so the cover heights read inside it are real values and not 0.
     */
    private fun initViews() {
        //添加视频view
        RoomManager.addView(
            binding.vlBigView, binding.playAndPushLiveView1, binding.playAndPushLiveView2,
            binding.vlPkView
        )
        //设置封面图片
        binding.ivRoomSlideLayout.post {
            // Slide height: an anchor in black-layout mode uses the top cover height minus the
            // bottom margin, e.g. a 2000 px cover minus 150 px (50dp at density 3) gives 1850.
            // Others use the cover height in black-layout mode and getScreenHeight otherwise.
            val isAnchor = this@BaseRoomActivity.intent?.getBooleanExtra("isAnchor", false) ?: false
            if (isAnchor) {
                if (OtherUtils.needBlackLayout(this@BaseRoomActivity)) {
                    binding.anchorStyleBottom.visibility = View.VISIBLE
                    binding.anchorStyleBottom1.visibility = View.VISIBLE
                    // An anchor resuming while a PK is running is put straight into the PK layout;
                    // otherwise the big video group gets the fixed bottom margin.
                    if (this@BaseRoomActivity.intent?.getStringExtra("start_type") == "1" && RoomPkHelper.isPking()) {
                        RoomPkHelper.changeViewToPk(
                            binding.vlPkView, binding.llBigViewGroup,
                            this
                        )
                    } else {
                        val params =
                            binding.llBigViewGroup.layoutParams as RelativeLayout.LayoutParams
                        params.setMargins(0, 0, 0, ANCHOR_STYLE_BOTTOM_HIGHT)
                        binding.llBigViewGroup.layoutParams = params
                    }
                    screenHeight = binding.ivRoomSlideTopCover.height - ANCHOR_STYLE_BOTTOM_HIGHT
                } else {
                    screenHeight = getScreenHeight()
                }
            } else {
                screenHeight = if (OtherUtils.needBlackLayout(this@BaseRoomActivity)) {
                    binding.ivRoomSlideTopCover.height
                } else {
                    getScreenHeight()
                }
            }
            screenWidth = OtherUtils.getScreenWidth(this)
            binding.ivRoomSlideTopCover.setImageResource(R.drawable.default_slide_cover)
            binding.ivRoomSlideBottomCover.setImageResource(R.drawable.default_slide_cover)
            // Covers start exactly one screen height above and below, just out of view; vertical
            // drags shift them together with rootView.
            binding.ivRoomSlideTopCover.translationY = -screenHeight.toFloat()
            binding.ivRoomSlideBottomCover.translationY = screenHeight.toFloat()
        }

        binding.playAndPushLiveView1.setOnClickListener(this)
        binding.playAndPushLiveView2.setOnClickListener(this)
        // measure(0, 0) gives the slide layout a measured height before layout; if that height is
        // still 0, getScreenHeight falls back to the display height.
        binding.ivRoomSlideLayout.measure(0, 0)

        // Both clear-screen buttons also snap the slid-away room fragment back into view, which
        // hides these buttons again.
        binding.giftBtn.setOnClickListener {
            RoomHelper.clickGiftView()
            resetFragment()
        }

        binding.messageBtn.setOnClickListener {
            InputTextMsgDialog().show(supportFragmentManager, "InputTextMsgDialog")
            resetFragment()
        }
        resetRootViewMargin()
    }

    /**
     * Receives only the events no child view consumed, and does nothing extra without room state.
     * DOWN resets per-gesture state, MOVE picks an axis and drags, and UP handles PK taps;
     * dispatchTouchEvent, which runs before this, settles the drag on release.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        //根据页面状态，划分左右滑、上下滑
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // In a magic window the covers are hidden on configuration change; the first touch
                // after that recomputes the height, re-parks the covers and shows them again.
                if (isInMagicWindow) {
                    if (binding.ivRoomSlideTopCover.visibility == View.GONE) {
                        screenHeight = getScreenHeight()
                        resetCovers()
                        binding.ivRoomSlideTopCover.visibility = View.VISIBLE
                    }
                    if (binding.ivRoomSlideBottomCover.visibility == View.GONE) {
                        binding.ivRoomSlideBottomCover.visibility = View.VISIBLE

                    }
                }

                isToHomepage = false
                isUp = false
                isNoIntent = false
                isAnimationEnd = -1
                downY = event.y
                downX = event.x
                mRoomLastBean = null
                mRoomNextBean = null
                mNeedDownloadCover = 0
                slideType = SlideType.UNKNOW
            }

            MotionEvent.ACTION_UP -> {
                // Exact equality means the finger did not move at all; only in PK mode does such a
                // tap forward the side stored in mPkClick.
                if (downX == event.x && downY == event.y) {
                    if (RoomPkHelper.isPKMode()) {
                        if (mPkClick == 1) {
                            EventBusUtils.clickRoomPkLive(true)
                        } else if (mPkClick == 2) {
                            EventBusUtils.clickRoomPkLive(false)
                        }
                    }
                }
                mPkClick = 0
            }
            MotionEvent.ACTION_MOVE -> {
                // Anchors never drag, and isUp blocks further moves after a settle until the next
                // DOWN.
                if (!RoomManager.isAnchor() && !isUp) {
                    //主播不能滑动
                    val moveY = event.y - downY
                    val moveX = event.x - downX

                    // The axis locks to whichever offset first exceeds the system touch slop;
                    // horizontal cannot be chosen in PK mode, so there only a vertical drag can
                    // start.
                    val mTouchSlop = ViewConfiguration.get(this).scaledTouchSlop
                    if (abs(moveX) > mTouchSlop && slideType == SlideType.UNKNOW && !RoomPkHelper.isPKMode()) {
                        //左右滑动
                        slideType = SlideType.LEFTRIGHT
                    } else if (abs(moveY) > mTouchSlop && slideType == SlideType.UNKNOW) {
                        //上下滑动
                        slideType = SlideType.TOPBOTTOM
                    }
                    val liveFragmentView = getLiveFragmentView()
                    val voiceFragmentView = getVoiceFragmentView()

                    // In a live room with the fragment visible, a rightward drag moves it with the
                    // finger and a leftward one arms the homepage jump. With the fragment gone, a
                    // leftward drag pulls it back from the right edge, e.g. moveX -300 on a 1080
                    // px screen puts it at 780.
                    if (liveFragmentView != null && (slideType == SlideType.LEFTRIGHT)) {
                        //在直播间并且横向滑动，处理底下直播间左右滑动
                        if (liveFragmentIsGone) {
                            if (moveX < 0) {
                                liveFragmentView.translationX = moveX + screenWidth
                            } else {
                                isToHomepage = false
                            }
                        } else {
                            if (moveX > 0) {
                                liveFragmentView.translationX = moveX
                            } else {
                                isToHomepage = true
                            }
                        }
                    } else if (voiceFragmentView != null && (slideType == SlideType.LEFTRIGHT)) {
                        //在语音房并且横向滑动，处理底下语音房左右滑动
                        if (roomStateInfo.playVideoByUid != 0L) {
                            //连麦
                            if (voiceFragmentIsGone) {
                                if (moveX < 0) {
                                    voiceFragmentView.translationX = moveX + screenWidth
                                } else {
                                    isToHomepage = false
                                }
                            } else {
                                if (moveX > 0) {
                                    voiceFragmentView.translationX = moveX
                                } else {
                                    isToHomepage = true
                                }
                            }
                        } else {
                            if (moveX < 0) {
                                isToHomepage = true
                            }
                        }
                    } else if (slideType == SlideType.TOPBOTTOM && roomStateInfo.roomCreateInAction != "talk") {
                        //聊天房 - 不处理上下滑动
                        isToHomepage = false
                        // rootView and both covers shift by the same moveY, so the neighbouring
                        // cover follows the finger in, e.g. moveY 400 with a 2000 px height puts
                        // the top cover at -1600.
                        binding.rootView.translationY = moveY
                        binding.ivRoomSlideTopCover.translationY = -screenHeight + moveY
                        binding.ivRoomSlideBottomCover.translationY = screenHeight + moveY
                        // Past 100 px down, the upper room is taken from RoomManager's slide list
                        // with false or else requested by initNextRoom(0); past 100 px up, the
                        // lower room uses true or initNextRoom(1). Cached covers load at once.
                        if ((moveY > 100) && (mNeedDownloadCover != 1)) {
                            mNeedDownloadCover = 1
                            val roomSlideBean = RoomManager.getSlideRoomList(false)
                            if (roomSlideBean != null) {
                                //直接设置封面
                                mRoomLastBean = roomSlideBean
                                ImageUtil.loadImage(
                                    binding.ivRoomSlideTopCover,
                                    mRoomLastBean?.room_cover
                                )
                            } else {
                                //请求房间数据
                                initNextRoom(0)
                            }
                        } else if (moveY < -100 && mNeedDownloadCover != 2) {
                            mNeedDownloadCover = 2
                            val roomSlideBean = RoomManager.getSlideRoomList(true)
                            if (roomSlideBean != null) {
                                //直接设置封面
                                mRoomNextBean = roomSlideBean
                                ImageUtil.loadImage(
                                    binding.ivRoomSlideBottomCover,
                                    mRoomNextBean?.room_cover
                                )
                            } else {
                                //请求房间数据
                                initNextRoom(1)
                            }
                        }
                    }
                }
            }

            MotionEvent.ACTION_CANCEL ->
                mPkClick = 0
        }
        return super.onTouchEvent(event)
    }

    /**
     * Entering a magic window hides both covers; they stay hidden until the next ACTION_DOWN shows
     * them again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (OtherUtils.isInMagicWindow(this)) {
            isInMagicWindow = true
        }
        if (isInMagicWindow) {
            binding.ivRoomSlideTopCover.visibility = View.GONE
            binding.ivRoomSlideBottomCover.visibility = View.GONE
        }
    }

    /**
     * Runs before any view sees the event. On UP or CANCEL it settles the drag that onTouchEvent
     * left behind, and then still dispatches the event through super, except in the homepage case
     * without room state.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A non-zero rootView offset means a vertical drag is still open.
        if (binding.rootView.translationY != 0f && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            //上下滑
            isUp = true
            val translationY = binding.rootView.translationY
            // The threshold is one fifth of screenHeight with integer division: at 2000 px, a
            // release at 400 or more completes the switch, and one at 399 snaps back.
            if (abs(translationY) >= screenHeight / 5) {
                if (translationY > 0) {
                    //向下滑动，上一个房间在上面
                    binding.rootView
                        .animate()
                        .translationY(screenHeight.toFloat())
                        .setDuration(200)
                        .start()
                    // Only the cover animation carries the listener. When it ends, rootView
                    // returns to 0 under the now full-screen cover, and the room is entered if its
                    // data has already arrived; the covers are reset once entry completes.
                    binding.ivRoomSlideTopCover
                        .animate()
                        .translationY(0f)
                        .setDuration(200)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.rootView.translationY = 0f
                                binding.ivRoomSlideBottomCover.translationY = screenHeight
                                    .toFloat()
                                if (mRoomLastBean != null) {
                                    RoomHelper.enterRoom(
                                        this@BaseRoomActivity,
                                        mRoomLastBean?.getId()
                                    ) {
                                        resetCovers()
                                    }
                                }
                                // Recording which side finished lets a later initNextRoom response
                                // enter that room itself; if the request has already failed, the
                                // covers are reset immediately.
                                isAnimationEnd = 0
                                if (isNoIntent) resetCovers()
                            }
                        })
                        .start()
                } else {
                    // Mirror of the downward case: rootView leaves upward, and the bottom cover
                    // takes the screen before the lower room is entered.
                    binding.rootView
                        .animate()
                        .translationY(-screenHeight.toFloat())
                        .setDuration(200)
                        .start()
                    binding.ivRoomSlideBottomCover
                        .animate()
                        .translationY(0f)
                        .setDuration(200)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.rootView.translationY = 0f
                                binding.ivRoomSlideTopCover.translationY = -screenHeight
                                    .toFloat()
                                if (mRoomNextBean != null) {
                                    RoomHelper.enterRoom(
                                        this@BaseRoomActivity,
                                        mRoomNextBean?.getId()
                                    ) {
                                        resetCovers()
                                    }
                                }
                                isAnimationEnd = 1
                                if (isNoIntent) resetCovers()
                            }
                        }).start()
                }
            } else {
                // Below the threshold, every view animates back to its parked position. The
                // listeners are replaced because a ViewPropertyAnimator keeps its last listener,
                // so an earlier settle callback would otherwise fire again.
                binding.rootView
                    .animate()
                    .translationY(0f)
                    .setDuration(200)
                    .start()
                binding.ivRoomSlideTopCover
                    .animate()
                    .translationY(-screenHeight.toFloat())
                    .setDuration(200)
                    .setListener(null)
                    .start()
                binding.ivRoomSlideBottomCover
                    .animate()
                    .translationY(screenHeight.toFloat())
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {})
                    .start()
            }
        }

        val liveFragmentView = getLiveFragmentView()
        val voiceFragmentView = getVoiceFragmentView()

        // A horizontal drag is open when the current fragment view is offset; only one of the two
        // views can be non-null, because each depends on is_live.
        if (liveFragmentView != null && liveFragmentView.translationX != 0f && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            //直播间左右滑动，处理自己直播间
            isUp = true
            val translationX = liveFragmentView.translationX
            if (liveFragmentIsGone) {
                // Bringing a hidden fragment back needs a pull past one third: on 1080 px, an
                // offset above 720 stays hidden. A 300 px pull (780) slides it away again, and a
                // 400 px pull (680) brings it back.
                if (abs(translationX) > screenWidth / 3 * 2) {
                    liveFragmentView
                        .animate()
                        .translationX(screenWidth.toFloat())
                        .setDuration(200)
                        .start()
                    // setSlideStatus records the gone state for this room kind, and the
                    // clear-screen buttons are shown only while the fragment is away.
                    setSlideStatus(true)
                    setClearScreenVisibility(View.VISIBLE)
                } else {
                    liveFragmentView.animate().translationX(0f).setDuration(200).start()
                    setSlideStatus(false)
                    setClearScreenVisibility(View.GONE)
                }
            } else {
                // Hiding a visible fragment needs one third of the width: on 1080 px, a 360 px
                // drag hides it, and a 359 px drag returns it.
                if (Math.abs(translationX) >= screenWidth / 3) {
                    liveFragmentView
                        .animate()
                        .translationX(screenWidth.toFloat())
                        .setDuration(200)
                        .start()
                    setSlideStatus(true)
                    setClearScreenVisibility(View.VISIBLE)
                } else {
                    liveFragmentView.animate().translationX(0f).setDuration(200).start()
                    setSlideStatus(false)
                    setClearScreenVisibility(View.GONE)
                }
            }
        } else if (voiceFragmentView != null && voiceFragmentView.translationX != 0f && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            //语音房左右滑动，处理自己直播间
            isUp = true
            val translationX = voiceFragmentView.translationX
            if (voiceFragmentIsGone) {
                if (Math.abs(translationX) > screenWidth / 3 * 2) {
                    voiceFragmentView
                        .animate()
                        .translationX(screenWidth.toFloat())
                        .setDuration(200)
                        .start()
                    setSlideStatus(true)
                    setClearScreenVisibility(View.VISIBLE)
                } else {
                    voiceFragmentView.animate().translationX(0f).setDuration(200).start()
                    setSlideStatus(false)
                    setClearScreenVisibility(View.GONE)
                }
            } else {
                if (abs(translationX) >= screenWidth / 3) {
                    voiceFragmentView
                        .animate()
                        .translationX(screenWidth.toFloat())
                        .setDuration(200)
                        .start()
                    setSlideStatus(true)
                    setClearScreenVisibility(View.VISIBLE)
                } else {
                    voiceFragmentView.animate().translationX(0f).setDuration(200).start()
                    setSlideStatus(false)
                    setClearScreenVisibility(View.GONE)
                }
            }
        } else if (isToHomepage && ev.action == MotionEvent.ACTION_UP) {
            // Without room state the event is reported as not handled and is not dispatched to the
            // views.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return false
            isToHomepage = false
            if (!roomStateInfo.isShowWebGame || roomStateInfo.isShowWebGameFloating) {
                val intent = Intent(
                    this@BaseRoomActivity, HomepageActivity::class.java
                )
                intent.putExtra("uid", roomStateInfo.id.toLong())
                this@BaseRoomActivity.startActivity(intent)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Instantly (duration 0) returns the current room kind's fragment to 0 if it is offset, and
     * records it as visible; for a non-voice room the live view is null unless is_live is 1.
     */
    fun resetFragment() {
        val voiceRoom = RoomManager.isVoiceRoom()
        val voiceFragmentView = getVoiceFragmentView()
        val liveFragmentView = getLiveFragmentView()
        if (voiceRoom) {
            if (voiceFragmentView != null && voiceFragmentView.translationX != 0f) {
                voiceFragmentView.animate().translationX(0f).setDuration(0).start()
                setSlideStatus(false)
                setClearScreenVisibility(View.GONE)
            }
        } else {
            if (liveFragmentView != null && liveFragmentView.translationX != 0f) {
                liveFragmentView.animate().translationX(0f).setDuration(0).start()
                setSlideStatus(false)
                setClearScreenVisibility(View.GONE)
            }
        }
    }

    /**
     * Opposite of resetFragment: instantly moves an unshifted fragment to the right edge.
     * updateFragmentStatus needs screenWidth to be set first, or the view would move to 0.
     */
    private fun goneFragment() {
        if (RoomManager.isVoiceRoom()) {
            val voiceFragmentView = getVoiceFragmentView()
            if (voiceFragmentView != null && voiceFragmentView.translationX == 0f) {
                voiceFragmentView.animate().translationX(screenWidth.toFloat()).setDuration(0)
                    .start()
                setSlideStatus(true)
                setClearScreenVisibility(View.VISIBLE)
            }
        } else {
            //交友房间: 视频滑动
            val liveFragmentView = getLiveFragmentView()
            if (liveFragmentView != null && liveFragmentView.translationX == 0f) {
                liveFragmentView.animate().translationX(screenWidth.toFloat()).setDuration(0)
                    .start()
                setSlideStatus(true)
                setClearScreenVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Writes the gone flag to RoomStateInfo, which is saved and read back by updateFragmentStatus,
     * and to the local flag used during drags; without room state, neither is written.
     */
    private fun setSlideStatus(isGone: Boolean) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (RoomManager.isVoiceRoom()) roomStateInfo.isSlide_voice_fragment_gone =
            isGone else roomStateInfo.isSlide_live_fragment_gone = isGone
        if (RoomManager.isVoiceRoom()) voiceFragmentIsGone =
            isGone else liveFragmentIsGone = isGone
    }

    /**
     * The button tag marks that the gift animation asset has been loaded, so it loads only the
     * first time the buttons become visible. The id label is refreshed whenever room state exists,
     * even when hiding.
     */
    private fun setClearScreenVisibility(visibility: Int) {
        binding.giftBtn.visibility = visibility
        binding.messageBtn.visibility = visibility
        if(visibility==View.VISIBLE){
            val stringTag = binding.giftBtn.tag
            if(stringTag==null || TextUtils.isEmpty(stringTag as CharSequence)) {
                OtherUtils.setLoactionAssetWeb(binding.giftWebp, "gift_webp.webp")
                binding.giftBtn.tag = "gift_webp"
            }
        }

        binding.roomAnchorId.visibility = visibility
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        binding.roomAnchorId.text = String.format(
            resources.getString(R.string.app_id),
            roomStateInfo.id.toLong()
        )
    }

    /**
     * 请求下一个房间数据，在没有下一条数据的时候调用
     */
    private fun initNextRoom(orientation: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val params = "&id=" + roomStateInfo.id + "&room_type=" + if (roomStateInfo.is_live == 1) {
            "live"
        } else {
            "voice"
        }

        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiRoomNext(params),
            null,
            Response.Listener { response: JSONObject? ->
                try {
                    //解析数据
                    val jsonObject = MySingleton.decodeJson(this@BaseRoomActivity, response)
                    if (jsonObject != null) {
                        val roomSlideBean = JSON.parseObject(
                            jsonObject.toString(),
                            RoomSlideBean::class.java
                        )
                        if (orientation == 0) {
                            mRoomLastBean = roomSlideBean
                            ImageUtil.loadImage(
                                binding.ivRoomSlideTopCover,
                                mRoomLastBean?.room_cover
                            )
                            if (isAnimationEnd == 0) {
                                RoomHelper.enterRoom(
                                    this@BaseRoomActivity,
                                    roomSlideBean?.getId()
                                ) {
                                    resetCovers()
                                }
                            }
                        } else {
                            mRoomNextBean = roomSlideBean
                            ImageUtil.loadImage(
                                binding.ivRoomSlideBottomCover,
                                mRoomNextBean?.room_cover
                            )
                            if (isAnimationEnd == 1) {
                                RoomHelper.enterRoom(
                                    this@BaseRoomActivity,
                                    roomSlideBean?.getId()
                                ) {
                                    resetCovers()
                                }
                            }
                        }
                    } else {
                        isNoIntent = true
                        resetCovers()
                    }
                } catch (e: Exception) {
                    // A parse failure also marks the room as missing, and resets the covers
                    // through a post to rootView.
                    e.printStackTrace()
                    isNoIntent = true
                    onViewStreamLoadSuccess()
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                MySingleton.showVolleyError(this@BaseRoomActivity, error)
                isNoIntent = true
                resetCovers()
            })
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.addToRequestQueue(jsonObjectRequest)
    }

    /**
     * Posts resetCovers to the root view's message queue so it runs on the main thread after
     * pending work; the "room_in_finish" event uses it too.
     */
    private fun onViewStreamLoadSuccess() {
        binding.rootView.post(
            Runnable {
                resetCovers()
            })
    }

    /**
     * Uses the slide layout's measured height, falling back to OtherUtils' screen height while
     * that is still 0.
     */
    private fun getScreenHeight(): Int {
        return if (binding.ivRoomSlideLayout.measuredHeight == 0) {
            OtherUtils.getScreenHeight(this)
        } else {
            binding.ivRoomSlideLayout.measuredHeight
        }
    }

    /**
     * Cancels running animations on all three views before parking them: rootView at 0, the covers
     * one screen height away with the default image. It also hides the entry cover.
     */
    internal fun resetCovers() {
        binding.rootView.animate().cancel()
        binding.ivRoomSlideTopCover.animate().cancel()
        binding.ivRoomSlideBottomCover.animate().cancel()
        binding.rootView.translationY = 0f
        binding.ivRoomSlideTopCover.translationY = -screenHeight.toFloat()
        binding.ivRoomSlideBottomCover.translationY = screenHeight.toFloat()
        binding.ivRoomSlideTopCover.setImageResource(R.drawable.default_slide_cover)
        binding.ivRoomSlideBottomCover.setImageResource(R.drawable.default_slide_cover)
        binding.ivRoomEnterCover.visibility = View.GONE
    }

    /**
     * Clears every margin on rootView; initViews calls it last.
     */
    private fun resetRootViewMargin() {
        val params = binding.rootView.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        binding.rootView.layoutParams = params
    }

    /**
     * setIntent comes first so that onParseIntent and later reads of intent see the new extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        //跳转到新的直播间，处理数据
        onParseIntent()
    }

    /**
     * keepScreenOn is paired with clearScreenOn in onDestroy and floatRoom.
     */
    override fun onResume() {
        super.onResume()
        keepScreenOn()

        isStop = false;
    }

    override fun onStop() {
        super.onStop()
        isStop = true;
    }

    /**
     * Unregisters before super.onDestroy; overridePendingTransition(0, 0) removes the transition
     * animation.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        overridePendingTransition(0, 0)
        clearScreenOn()
    }

    /**
     * 悬浮房间
     */
    fun floatRoom() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        clearScreenOn()
        RoomManager.initFragment()
        RoomManager.clearView()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // 1、删除 直播 Fragment 实例
        var fragment: Fragment? = fragmentManager.findFragmentByTag("LiveRoomFragment")
        if (fragment != null) {
            fragmentTransaction.remove(fragment)
        }
        // 2、删除 PK Fragment 实例
        fragment = fragmentManager.findFragmentByTag("PKRoomFragment")
        if (fragment != null) {
            fragmentTransaction.remove(fragment)
        }
        //3、删除 语音房 Fragment 实例
        fragment = fragmentManager.findFragmentByTag("VoiceRoomFragment")
        if (fragment != null) {
            fragmentTransaction.remove(fragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides the voice fragment if it is attached. If no live fragment is tagged yet, it adds the
     * PK fragment hidden and then the live fragment to the same container, and finally shows the
     * container and the live fragment. It relies on liveRoomFragment having been set in onCreate.
     */
    private fun showLiveRoom() {
        tryShowBlackLayout(true)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        //1、隐藏语音房 Fragment
        var fragment = fragmentManager.findFragmentByTag("VoiceRoomFragment")
        if (fragment != null) {
            voiceRoomFragment?.let { fragmentTransaction.hide(it) }
        }
        //2、添加直播 Fragment
        fragment = fragmentManager.findFragmentByTag("LiveRoomFragment")
        if (fragment == null) {
            //恢复PK Fragment
            var pkFragment: Fragment? = supportFragmentManager.findFragmentByTag("PKRoomFragment")

            if (pkFragment == null && pkRoomFragment != null) {
                val preTag = "PKRoomFragment"
                if (!pkRoomFragment!!.isAdded) {
                    fragmentTransaction.add(binding.container.id, pkRoomFragment!!, preTag)
                }
                fragmentTransaction.hide(pkRoomFragment!!)
            }
            //显示直播 Fragment
            if (liveRoomFragment != null && !liveRoomFragment!!.isAdded) {
                val preTag = "LiveRoomFragment"
                fragmentTransaction.add(binding.container.id, liveRoomFragment!!, preTag)
            }
        }
        //设置背景
        binding.voiceContainer.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        fragmentTransaction.show(liveRoomFragment!!)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides the live fragment if it is attached, adds the voice fragment to its own container the
     * first time, and swaps the container visibility so that only the voice container shows.
     */
    private fun showVoiceRoom() {
        tryShowBlackLayout(false)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        //1、隐藏直播Fragment
        var fragment = fragmentManager.findFragmentByTag("LiveRoomFragment")
        if (fragment != null) {
            liveRoomFragment?.let { fragmentTransaction.hide(it) }
        }
        //2、显示语音房
        fragment = fragmentManager.findFragmentByTag("VoiceRoomFragment")
        if (fragment == null && voiceRoomFragment != null) {
            val preTag = "VoiceRoomFragment"
            if (!voiceRoomFragment!!.isAdded) {
                fragmentTransaction.add(binding.voiceContainer.id, voiceRoomFragment!!, preTag)
            }
        }
        //设置背景
        binding.container.visibility = View.GONE
        binding.voiceContainer.visibility = View.VISIBLE
        fragmentTransaction.show(voiceRoomFragment!!)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The PK fragment shares the live container; it is added only when it is neither tagged nor
     * added, and is then shown on top.
     */
    private fun showPKRoomFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        //显示PK Fragment
        val fragment: Fragment? = fragmentManager.findFragmentByTag("PKRoomFragment")
        if (fragment == null && pkRoomFragment != null) {
            val preTag = "PKRoomFragment"
            if (!pkRoomFragment!!.isAdded) {
                fragmentTransaction.add(binding.container.id, pkRoomFragment!!, preTag)
            }
        }
        fragmentTransaction.show(pkRoomFragment!!)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides the PK fragment only when a tagged one exists; otherwise it commits an empty
     * transaction.
     */
    private fun hidePKRoomFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragment: Fragment? = fragmentManager.findFragmentByTag("PKRoomFragment")
        if (fragment != null) {
            pkRoomFragment?.let { fragmentTransaction.hide(it) }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Returns a view only for a live room (is_live 1) whose fragment has a view;
     * getVoiceFragmentView is the converse, so at most one of the two is non-null.
     */
    private fun getLiveFragmentView(): View? {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return null
        return if (roomStateInfo.is_live == 1) {
            (liveRoomFragment as? LiveRoomFragment)?.let {
                it.view
            }
        } else null
    }

    private fun getVoiceFragmentView(): View? {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return null
        return if (roomStateInfo.is_live != 1) {
            (voiceRoomFragment as? VoiceRoomFragment)?.let {
                it.view
            }
        } else null
    }


    /**
     * 更新房间左右滑动后的首选状态
     */
    fun updateFragmentStatus() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        //首先更新出现的偏移量
        if (screenWidth == 0) {
            screenWidth = OtherUtils.getScreenWidth(this)
        }
        if (RoomManager.isVoiceRoom()) {
            if (roomStateInfo.isSlide_voice_fragment_gone) {
                goneFragment()
                setClearScreenVisibility(View.VISIBLE)
            } else {
                resetFragment()
                setClearScreenVisibility(View.GONE)
            }
        } else {
            if (roomStateInfo.isSlide_live_fragment_gone) {
                goneFragment()
                setClearScreenVisibility(View.VISIBLE)
            } else {
                resetFragment()
                setClearScreenVisibility(View.GONE)
            }
        }
    }

    /**
     * 虚拟按键 返回按钮
     */
    override fun onBackPressed() {
        RoomManager.getRoomStateInfo() ?: let {
            finish()
            return
        }
        RoomManager.getNowFragment { fragment -> fragment?.let(BackPressFragmentHandler) }
    }


    /**
     * Does nothing in a live room. In a voice room where a video is played and this user pushes
     * video, tapping the small view swaps uids and big flags. With view1 holding uid A as big and
     * view2 holding uid B, tapping view2 gives view1 B as small and view2 A as big.
     */
    override fun onClick(v: View) {
        if (RoomManager.isLiveRoom()) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        when (v.id) {
            R.id.play_and_push_live_view_1, R.id.play_and_push_live_view_2 -> {
                if (roomStateInfo.playVideoByUid != 0L && roomStateInfo.isPushVideo && !(v as ViewLive).isBigView) {
                    val smallId = binding.playAndPushLiveView1.uid
                    val bigId = binding.playAndPushLiveView2.uid
                    val isBigView = binding.playAndPushLiveView1.isBigView
                    binding.playAndPushLiveView1.uid = bigId
                    binding.playAndPushLiveView1.isBigView = !isBigView
                    binding.playAndPushLiveView2.uid = smallId
                    binding.playAndPushLiveView2.isBigView = isBigView
                }
            }
        }
    }

    /**
     * Receives every posted object on the main thread, because the parameter type is Any. Only
     * HashMaps are read, by their "type" value, and runCatching swallows any exception thrown by a
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) return
        runCatching {
            if (event is HashMap<*, *>) {
                val type = event["type"]
                when {

                    type == "beauty_filter_request" -> {
                        // page defaults to 1 when it is missing or not an Int.
                        val page = event["page"] as? Int
                        BaseRoomHelper.requestFilter(this@BaseRoomActivity, page ?: 1)
                    }

                    type == "beauty_system_makeup_request" -> {
                        BaseRoomHelper.requestSystemMakeUp(this@BaseRoomActivity)
                    }

                    type == "beauty_sticker_request" -> {
                        val page = event["page"] as? Int
                        BaseRoomHelper.requestSticker(this@BaseRoomActivity, page ?: 1)
                    }

                    // A wish picked in the wish dialog opens the gift panel on its wish tab.
                    type == "click_wish_gift" -> RoomHelper.clickGiftView(isWish = true, wishId = event["giftId"] as? Int ?: 0)

                    type == "show_live_fragment" -> showLiveRoom()
                    type == "show_voice_fragment" -> showVoiceRoom()
                    type == "show_pk_room_fragment" -> // 打开PK房展示
                        showPKRoomFragment()

                    type == "hide_pk_room_fragment" -> hidePKRoomFragment()

                    // changeRoom defaults to false when it is missing or not a Boolean.
                    type == "hide_room_dialog" -> {
                        val isToStartLiveOrMatchRoom =
                            event["changeRoom"] as? Boolean ?: false
                        RoomManager.hideRoomDialog(this@BaseRoomActivity, isToStartLiveOrMatchRoom)
                    }

                    type == "show_room_cover" -> {
                        val cover = event["cover"] as? String
                        showRoomCover(cover)
                    }

                    type == "room_in_finish" -> {
                        onViewStreamLoadSuccess()
                    }

                    // Ending a PK hides both PK backgrounds and moves the video back to the live
                    // layout; starting one shows them, switches to the PK layout and snaps any
                    // slid-away fragment back.
                    type == "end_room_pk" -> {
                        binding.pkBg.visibility = View.GONE
                        binding.pkImageBg.visibility = View.GONE
                        // 切换到直播
                        RoomPkHelper.changeViewToLive(
                            binding.vlPkView,
                            binding.llBigViewGroup,
                            this@BaseRoomActivity
                        )
                    }

                    type == "start_room_pk" -> {
                        binding.pkBg.visibility = View.VISIBLE
                        binding.pkImageBg.visibility = View.VISIBLE
                        // 切换到pk
                        RoomPkHelper.changeViewToPk(
                            binding.vlPkView,
                            binding.llBigViewGroup,
                            this@BaseRoomActivity
                        )
                        resetFragment()

                    }

                    // Both room containers are hidden while the start-live view is up; hiding it
                    // brings back only the voice container, with the black top bar removed.
                    type == "show_start_live_view" -> {
                        binding.container.visibility = View.GONE
                        binding.voiceContainer.visibility = View.GONE
                        tryShowBlackLayout(true)
                    }

                    type == "hide_start_live_view" -> {
                        binding.container.visibility = View.GONE
                        binding.voiceContainer.visibility = View.VISIBLE
                        tryShowBlackLayout(false)
                    }
                    type == "update_fav_from_next" -> {
                        requestGooglePay()
                    }
                }
            }
        }
    }

    /**
     * Both overloads write the same three keys that isFromKillRoom reads back; the system calls
     * the persistable variant only for activities that persist across reboots.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putSerializable("roomInfo", RoomManager.getRoomStateInfo())
        outState.putBoolean("isFromBackground", MyApplication.instance().mIsOnBackground)
        outState.putBoolean("isChatLoaded", AppHelper.isChatLoaded())
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("roomInfo", RoomManager.getRoomStateInfo())
        outState.putBoolean("isFromBackground", MyApplication.instance().mIsOnBackground)
        outState.putBoolean("isChatLoaded", AppHelper.isChatLoaded())
        super.onSaveInstanceState(outState)
    }

    /**
     * The default image is set first, so a previous bitmap is not visible while the new cover
     * loads; resetCovers hides this view again.
     */
    private fun showRoomCover(cover: String?) {
        binding.ivRoomEnterCover.visibility = View.VISIBLE
        binding.ivRoomEnterCover.setImageResource(R.drawable.default_slide_cover)
        ImageUtil.loadImageBitmap(this@BaseRoomActivity, cover) { bitmap ->
            binding.ivRoomEnterCover.setImageBitmap(bitmap)
        }
    }

    /**
     * For live rooms in black-layout mode, the status-bar spacer gets the real status bar height
     * and light mode is turned off. On non-Samsung phones without a notch or black layout, it is
     * set to 0 with light mode on. Voice rooms always get 0 and light mode on.
     */
    private fun tryShowBlackLayout(isLive: Boolean) {
        if (isLive) {
            if (OtherUtils.needBlackLayout(this@BaseRoomActivity)) {
                //增加头部黑色边框
                val layoutParams = binding.statusBar.layoutParams
                layoutParams.height = OtherUtils.getStatusBarHeight(this@BaseRoomActivity)
                binding.statusBar.layoutParams = layoutParams
                BarUtils.setStatusBarLightMode(this@BaseRoomActivity, false)
            }
            if (!OtherUtils.isSamsung()) {
                if (!OtherUtils.hasNotchScreen(this@BaseRoomActivity) && !OtherUtils.needBlackLayout(this@BaseRoomActivity)) {
                    //无刘海屏
                    val layoutParams = binding.statusBar.layoutParams
                    layoutParams.height = 0
                    binding.statusBar.layoutParams = layoutParams
                    BarUtils.setStatusBarLightMode(this@BaseRoomActivity, true)
                }
            }
        } else {
            // 语音交友移除黑色头部
            val layoutParams = binding.statusBar.layoutParams
            layoutParams.height = 0
            binding.statusBar.layoutParams = layoutParams
            BarUtils.setStatusBarLightMode(this@BaseRoomActivity, true)
        }
    }

}
