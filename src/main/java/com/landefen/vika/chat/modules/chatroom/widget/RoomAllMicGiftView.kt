/*
 * Plays the all-mic gift effect in a chat room. For a gift sent to a group of users, it builds one
 * badge per recipient, made of a count label under the gift picture. Each badge grows while moving
 * down the screen, then shrinks, spins and settles on that recipient's seat. showGift clears the
 * previous run and picks a sender by room kind; the senders differ mainly in which fragment view
 * supplies seat positions and sizes. Each sender first calls initViewNumber to add the badges,
 * then setForAnimation per badge, all into one shared AnimatorSet that is started last and whose
 * end removes the badges.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.vika.R
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomAllmicGiftViewBinding

/**
 * Implements AnimatorListener only so the end of the shared set clears the badges; the other three
 * callbacks do nothing.
 */
class RoomAllMicGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Animator.AnimatorListener {

    private lateinit var binding: RoomAllmicGiftViewBinding
    /**
     * Cached status bar height, filled once in showGift and only on screens with neither a notch
     * nor a black layout; while it stays 0, every sender subtracts the status bar height from seat
     * y values.
     */
    private var mStatusHeight: Int = 0
    /**
     * Shared set into which setForAnimation adds the chains of every badge; showGift replaces it
     * before each gift so chains of two gifts never mix.
     */
    private var set = AnimatorSet()
    /**
     * Sentinel put in the seat index list for recipients without a mic seat in the voice and live
     * paths, which then use the anchor's position and size; no real seat index may equal it.
     */
    private val ANCHOR_SEAT_LOCATION = 100

    init {
        initLayout(context)
    }

    /**
     * 初始化自定义布局
     */
    private fun initLayout(context: Context) {
        // Attaches to this view, so giftLayout is the container every badge is added to and
        // removed from.
        binding = RoomAllmicGiftViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Entry point for one gift: clears old badges and the old set, then dispatches; nothing is
     * shown when giftModel, its data or its group is null.
     */
    fun showGift(giftModel: GiftLogData?) {
        OtherUtils.stopViewAnimation(binding.giftLayout)
        if (binding.giftLayout.childCount != 0) {
            binding.giftLayout.removeAllViews()
        }
        // Drops listeners from the previous set so that its later end callback cannot remove the
        // badges built for this gift.
        set.removeAllListeners()
        set=  AnimatorSet()
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the cast throws.
        if (!OtherUtils.hasNotchScreen(context as Activity) && !OtherUtils.needBlackLayout(context)) {
            if (mStatusHeight == 0) {
                mStatusHeight = OtherUtils.getStatusBarHeight(context)
            }
        }
        // Without room state it returns with the badges already cleared and nothing shown.
        val roomBean = RoomManager.getRoomStateInfo() ?: return
        val isVoiceRoom = RoomManager.isVoiceRoom();
        val gameUrl = roomBean.game_url
        // A voice room that is playing a video (playVideoByUid of 5, say) takes the video path
        // even when game_url is set; a live room with a non-empty game_url takes the game path.
        if (isVoiceRoom) {
            if (roomBean.playVideoByUid != 0L) {
                sendVoiceVideoEffect(giftModel)
            } else if (gameUrl.isNullOrEmpty()) {
                sendVoiceEffect(giftModel)
            } else {
                sendGameEffect(giftModel)
            }
        } else {
            if (gameUrl.isNullOrEmpty()) {
                sendLiveEffect(giftModel)
            } else {
                sendGameEffect(giftModel)
            }
        }


    }


    /**
     * 发送游戏礼物效果
     * @param giftModel GiftLogData?
     */
    private fun sendGameEffect(giftModel: GiftLogData?) {

        val data = giftModel?.data ?: return
        val group = data.group?.filterNotNull() ?: return

        // Stays null when the current fragment is neither room fragment, and then no badge gets an
        // animation.
        var roomWebGameView: RoomWebGameView? = null

        RoomManager.getNowFragment { fragment ->
            if (fragment is LiveRoomFragment) {
                roomWebGameView = fragment.getRoomWebGameView()
            } else if (fragment is VoiceRoomFragment) {
                roomWebGameView = fragment.getRoomWebGameView()
            }
        }
        setVisibility(VISIBLE)
        initViewNumber(giftModel)
        val dpToPx = OtherUtils.dpToPx(35)

        val screenWidth = OtherUtils.getScreenWidth(context)
        val screenHeight = OtherUtils.getScreenHeight(context)
        val indexes = ArrayList<Int>()
        // In the game path a recipient with no seat (position -1) is sent to seat 0, not to the
        // anchor.
        group.forEach {
            val userSeatPosition = RoomHelper.getUserSeatPosition(it.uid)
            if (userSeatPosition != -1) {
                indexes.add(userSeatPosition)
            } else {
                indexes.add(0)
            }
        }
        roomWebGameView?.run {
            // Child count equals the group size because initViewNumber adds one badge per entry of
            // the same filtered list, so indexes[i] always exists.
            for (i in 0 until this@RoomAllMicGiftView.binding.giftLayout.childCount) {
                setForAnimation(
                    i,
                    this.getUserSeatLocation(indexes[i])[0],
                    if (mStatusHeight == 0) {
                        this.getUserSeatLocation(indexes[i])[1] - ScreenUtil.getStatusBarHeight(this@RoomAllMicGiftView.context)
                    } else {
                        this.getUserSeatLocation(indexes[i])[1]
                    }, screenHeight, screenWidth, this.getSeatSize(), dpToPx
                )
            }
        }
        // The listener is added after start; onAnimationEnd is still called when the set finishes.
        set.start()
        set.addListener(this)
    }


    /**
     * 发送声音礼物效果
     * @param giftModel GiftLogData?
     */
    private fun sendVoiceEffect(giftModel: GiftLogData?) {
        val data = giftModel?.data ?: return
        val group = data.group?.filterNotNull() ?: return
        // All the work runs inside the callback and only for a voice room fragment.
        RoomManager.getNowFragment { fragment ->
            if (fragment is VoiceRoomFragment) {
                val roomVoiceView = fragment.getRoomVoiceView()
                setVisibility(VISIBLE)
                initViewNumber(giftModel)
                val dpToPx = OtherUtils.dpToPx(35)
                val screenWidth = OtherUtils.getScreenWidth(context)
                val screenHeight = OtherUtils.getScreenHeight(context)
                val indexes = ArrayList<Int>()
                group.forEach {
                    val userSeatPosition = RoomHelper.getUserSeatPosition(it.uid)
                    if (userSeatPosition != -1) {
                        indexes.add(userSeatPosition)
                    } else {
                        // Recipient not on a mic seat: marked with the sentinel so the loop below
                        // uses the anchor seat.
                        indexes.add(ANCHOR_SEAT_LOCATION)
                    }
                }
                for (i in 0 until binding.giftLayout.childCount) {
                    val x: Int
                    val y: Int
                    val h: Int
                    // Anchor case takes the anchor's location and avatar size; any other index
                    // reads that seat's location and the common seat size.
                    if (indexes[i] == ANCHOR_SEAT_LOCATION) {
                        x = roomVoiceView.getAnchorSeatLocation()[0]
                        y = if (mStatusHeight == 0) {
                            roomVoiceView.getAnchorSeatLocation()[1] - ScreenUtil.getStatusBarHeight(
                                context
                            )
                        } else {
                            roomVoiceView.getAnchorSeatLocation()[1]
                        }
                        h = roomVoiceView.getAnchorAvatarSize()

                    } else {
                        x = roomVoiceView.getUserSeatLocation(indexes[i])[0]
                        y = if (mStatusHeight == 0) {
                            roomVoiceView.getUserSeatLocation(indexes[i])[1] - ScreenUtil.getStatusBarHeight(
                                context
                            )
                        } else {
                            roomVoiceView.getUserSeatLocation(indexes[i])[1]
                        }
                        h = roomVoiceView.getSeatSize()
                    }
                    setForAnimation(i, x, y, screenHeight, screenWidth, h, dpToPx)
                }


                set.start()
                set.addListener(this)
            }
        }
    }

    /**
     * 发送声音视频房礼物效果
     * @param giftModel GiftLogData?
     */
    private fun sendVoiceVideoEffect(giftModel: GiftLogData?) {
        val data = giftModel?.data ?: return
        val group = data.group?.filterNotNull() ?: return
        RoomManager.getNowFragment { fragment ->
            if (fragment is VoiceRoomFragment) {
                // Returns only from the callback, leaving the view unchanged when there is no
                // video view.
                val roomVoiceVideoView = fragment.getRoomVoiceVideoView() ?: return@getNowFragment
                setVisibility(VISIBLE)
                initViewNumber(giftModel)
                val dpToPx = OtherUtils.dpToPx(35)
                val screenWidth = OtherUtils.getScreenWidth(context)
                val screenHeight = OtherUtils.getScreenHeight(context)
                val indexes = ArrayList<Int>()
                group.forEach {
                    val userSeatPosition = RoomHelper.getUserSeatPosition(it.uid)
                    if (userSeatPosition != -1) {
                        indexes.add(userSeatPosition)
                    } else {
                        // As in the game path, a recipient with no seat falls back to index 0.
                        indexes.add(0)
                    }
                }
                for (i in 0 until binding.giftLayout.childCount) {
                    setForAnimation(
                        i,
                        roomVoiceVideoView.getLocation(indexes[i])[0],
                        if (mStatusHeight == 0) {
                            roomVoiceVideoView.getLocation(indexes[i])[1] - ScreenUtil.getStatusBarHeight(
                                context
                            )
                        } else {
                            roomVoiceVideoView.getLocation(indexes[i])[1]
                        }, screenHeight, screenWidth,
                        roomVoiceVideoView.getSeatViewMeasure(),
                        dpToPx
                    )
                }
                set.start()
                set.addListener(this)
            }
        }
    }

    /**
     * 发送直播房礼物效果
     * @param giftModel GiftLogData?
     */
    private fun sendLiveEffect(giftModel: GiftLogData?) {
        val data = giftModel?.data ?: return
        val group = data.group?.filterNotNull() ?: return
        // Filled by the fragment callback; if either stays null the method returns before any
        // badge is added.
        var roomMicView: RoomMicView? = null
        var roomUserList: RoomUserList? = null
        RoomManager.getNowFragment { fragment ->
            if (fragment is LiveRoomFragment) {
                roomMicView = fragment.getRoomMicView()
                roomUserList = fragment.getRoomUserList()
            }
        }
        val micView = roomMicView ?: return
        val userList = roomUserList ?: return
        // When the mic view does not allow an all-mic gift, nothing is shown beyond the clearing
        // done by showGift.
        if (!micView.isCanSendAllMic()) {
            return
        }
        setVisibility(VISIBLE)
        initViewNumber(giftModel)
        val dpToPx = OtherUtils.dpToPx(35)
        val screenWidth = OtherUtils.getScreenWidth(context)
        val screenHeight = OtherUtils.getScreenHeight(context)
        val indexes = ArrayList<Int>()
        group.forEach {
            // Seats here come from the mic view, not from RoomHelper, and a miss maps to the
            // anchor sentinel.
            val userSeat = micView.getUserSeat(it.uid)
            if (userSeat != -1) {
                indexes.add(userSeat)
            } else {
                indexes.add(ANCHOR_SEAT_LOCATION)
            }
        }
        for (i in 0 until binding.giftLayout.childCount) {
            val x: Int
            val y: Int
            val h: Int
            if (indexes[i] == ANCHOR_SEAT_LOCATION) {
                // The anchor's position and size are read from the user list view.
                x = userList.getlocation()[0]
                y = if (mStatusHeight == 0) {
                    userList.getlocation()[1] - ScreenUtil.getStatusBarHeight(context)
                } else {
                    userList.getlocation()[1]
                }
                h = userList.getSeatViewMeasure()
            } else {
                x = micView.getlocation(indexes[i])[0]
                y = if (mStatusHeight == 0) {
                    micView.getlocation(indexes[i])[1] - ScreenUtil.getStatusBarHeight(context)
                } else {
                    micView.getlocation(indexes[i])[1]
                }
                h = micView.getSeatViewMeasure()
            }
            setForAnimation(i, x, y, screenHeight, screenWidth, h, dpToPx)
        }

        set.start()
        set.addListener(this)
    }


    /**
     * 初始化礼物数量数据
     * @param giftModel GiftLogData?
     */
    private fun initViewNumber(giftModel: GiftLogData?) {

        // With no gift_log no badges are added, so each sender's loop over the children runs zero
        // times.
        val data = giftModel?.data ?: return
        val group = data.group?.filterNotNull() ?: return
        val giftLog = data.gift_log ?: return
        val dpToPx = OtherUtils.dpToPx(35)
        // Builds one badge per recipient; the label must be child 0 and the picture child 1, since
        // setForAnimation addresses them by those indexes.
        for (index in group.indices) {
            val layout = RelativeLayout(context)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layout.layoutParams = layoutParams
            val textView = TextView(context)
            val layoutParams1 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                dpToPx
            )
            // Label and picture are both centered in the badge, so the 35dp picture covers the
            // label until it fades out.
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT)
            textView.layoutParams = layoutParams1
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.gravity = Gravity.CENTER
            // Shows the count with a leading X, e.g. number 5 gives "X5".
            textView.text = "X" +giftLog.number
            textView.setSingleLine()
            textView.setPadding(OtherUtils.dpToPx(2), 0, OtherUtils.dpToPx(2), 0)
            textView.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG)
            textView.setTextColor(context.resources.getColor(R.color.colorFFE953))
            textView.setShadowLayer(2f, 2f, 2f, context.resources.getColor(R.color.mainColor))
            layout.addView(textView)

            val imageView = ImageView(context)
            val layoutParamsImg = RelativeLayout.LayoutParams(dpToPx, dpToPx)
            layoutParamsImg.addRule(RelativeLayout.CENTER_IN_PARENT)
            ImageUtil.loadImage(imageView, giftLog.pic, false)
            imageView.layoutParams = layoutParamsImg
            layout.addView(imageView)

            binding.giftLayout.addView(layout)
        }
    }


    /**
     * 给礼物view设置各项动画
     * @param i Int
     * @param seat_x Int
     * @param seat_y Int
     * @param screenHeigh Int
     * @param screenWidth Int
     * @param viewHeightWith Int
     * @param pictureHeightWith Int
     */
    private fun setForAnimation(
        i: Int,
        seat_x: Int,
        seat_y: Int,
        screenHeigh: Int,
        screenWidth: Int,
        viewHeightWith: Int,
        pictureHeightWith: Int
    ) {
        // Badge i, whose animators are all added to the shared set. Timeline: from 0 to 700 ms it
        // moves down and grows to 3x; it holds 300 ms; from 1000 to 1500 ms it moves to the seat,
        // spins once and shrinks to 1x; it holds 100 ms; the picture fades over 300 ms; then the
        // label fades in over 300 ms, holds 400 ms and fades out over 200 ms, ending at 2800 ms.
        val layout = binding.giftLayout.getChildAt(i) as RelativeLayout

        val imageviewDis = -200f

        // Zero duration: the label is hidden at once, so only the picture shows during the flight.
        val alpha1 = ObjectAnimator.ofFloat(layout.getChildAt(0), "alpha", 1.0f, 0.0f)

        // Moves from 200 px above the badge's place to half the screen height below it, e.g. 1200
        // px on a 2400 px screen.
        val textAnimator = ObjectAnimator.ofFloat(
            binding.giftLayout.getChildAt(i),
            "translationY",
            imageviewDis,
            (screenHeigh / 2).toFloat()
        )
        val scalex123 = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "scaleX", 1f, 3f)
        val scaley123 = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "scaleY", 1f, 3f)
        // Same start and end value with no duration set, so it only holds the 3x scale for the
        // default 300 ms.
        val scalex33 = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "scaleX", 3f, 3f)
        val scaley33 = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "scaleY", 3f, 3f)

        textAnimator.interpolator = DecelerateInterpolator()
        scalex123.setInterpolator(DecelerateInterpolator())
        scaley123.setInterpolator(DecelerateInterpolator())

        // With a single value it animates from the current translation. Example: seat_x 100, seat
        // size 60, screen width 1080 gives (100 + 30) - 540 = -410.
        val alpha = ObjectAnimator.ofFloat(
            binding.giftLayout.getChildAt(i),
            "translationX",
            ((seat_x + viewHeightWith / 2) - screenWidth / 2).toFloat()
        )
        // Example: seat_y 500, seat size 60 and a 105 px picture give 530 - 52 = 478, since 105 /
        // 2 is integer division.
        val y = ObjectAnimator.ofFloat(
            binding.giftLayout.getChildAt(i),
            "translationY",
            (seat_y + viewHeightWith / 2).toFloat() - pictureHeightWith / 2
        )


        val rotateAnimator = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "rotation", 0f, 360f)
        val scalex3 = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "scaleX", 3f, 1f)
        val scaley3 = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "scaleY", 3f, 1f)

        val scalex11 = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "scaleX", 1f, 1f)
        val scaley11 = ObjectAnimator.ofFloat(binding.giftLayout.getChildAt(i), "scaleY", 1f, 1f)

        val alpha2 = ObjectAnimator.ofFloat(layout.getChildAt(1), "alpha", 1.0f, 0f)

        alpha1.duration = 0
        textAnimator.duration = 700
        scalex123.setDuration(700)
        scaley123.setDuration(700)
        scalex11.setDuration(500)
        scaley11.setDuration(500)
        alpha.setDuration(500)
        y.setDuration(500)
        rotateAnimator.setDuration(500)
        scalex3.setDuration(500)
        scaley3.setDuration(500)
        // These overwrite the 500 ms set above, so the final hold lasts 100 ms.
        scalex11.setDuration(100)
        scaley11.setDuration(100)

        // Each badge's chain starts with nothing before it, so the badges of one gift all play at
        // the same time.
        set.play(textAnimator).with(scalex123)
            .with(scaley123).with(alpha1)

        set.play(scalex33).with(scaley33)
            .after(scaley123)

        set
            .play(alpha)
            .with(y).with(scalex3)
            .with(rotateAnimator).with(scaley3)
            .after(scalex33)

        set.play(scalex11).with(scaley11)
            .after(scaley3)

        // The picture fades with the default 300 ms duration once the final hold ends.
        set.play(alpha2).after(scaley11)

        val fadeAnim = ObjectAnimator.ofFloat(layout.getChildAt(0), "alpha", 0.0f, 1.0f)
        val fadeAnim2 = ObjectAnimator.ofFloat(layout.getChildAt(0), "alpha", 1.0f, 1.0f)
        val fadeAnim3 = ObjectAnimator.ofFloat(layout.getChildAt(0), "alpha", 1.0f, 0.0f)

        fadeAnim.duration = 300
        fadeAnim2.duration = 400
        fadeAnim3.duration = 200

        // The label is shown only after the picture is gone: fade in, hold, fade out.
        set.play(fadeAnim).after(alpha2)
        set.play(fadeAnim2).after(fadeAnim)
        set.play(fadeAnim3).after(fadeAnim2)

    }

    fun reset() {
        // Clears and hides the view without touching the shared set.
        if (binding.giftLayout.childCount != 0) {
            binding.giftLayout.removeAllViews()

        }
        setVisibility(GONE)

    }


    override fun onAnimationEnd(animation: Animator) {
        // Fires once the whole shared set ends and removes every badge; the view itself stays
        // visible.
        binding.giftLayout.removeAllViews()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
