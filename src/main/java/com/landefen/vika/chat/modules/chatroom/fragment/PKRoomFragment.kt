/*
 * Renders a two-sided PK contest inside a room: each side's score, audience list, energy ball,
 * award and result, plus a shared score bar and a countdown or event image. Updates arrive as
 * HashMap events through EventBus on the main thread, and onMessageEvent routes them by their
 * "type" key to the update methods, while pkEnd resets all of it. The pk_user_list entry whose uid
 * equals RoomManager's current room id is drawn on the left, and every other entry on the right.
 * Many views keep in their tag what they last showed, so a repeated update skips reloading images
 * or rebuilding drawables. Several methods check that binding is initialized and do nothing
 * otherwise.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.format3number
import com.landefen.utils.ext.getDp
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.model.PkInfoData
import com.landefen.utils.model.PkScoreData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.ViewSizeChangeAnimation
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.chatroom.adapter.PkAudienceAdapter
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.chatroom.widget.PKRoomAwardContainerView
import com.landefen.vika.chat.modules.chatroom.widget.PKRoomGiftContainerView
import com.landefen.vika.chat.modules.chatroom.widget.RoomEnergyBallView
import com.landefen.vika.chat.modules.chatroom.widget.RoomGamePopupWindow
import com.landefen.vika.chat.modules.chatroom.widget.dialog.AnchorPerformanceDialog
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.room.FragmentOnActivityCreated
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentPkRoomBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.facebook.drawee.backends.pipeline.Fresco
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment placed in a room screen; it is also the click listener for its own performance, award
 * and game-center views.
 */
class PKRoomFragment : BaseRoomFragment(), View.OnClickListener {
    /**
     * Last PkInfoData that updatePkInfo fully accepted; the click handlers read it to find the two
     * anchors, and pkEnd clears it.
     */
    private var pkInfoData: PkInfoData? = null
    /**
     * Becomes true once onActivityCreated has run; other classes can read it, but only this class
     * sets it.
     */
    var onActivityCreated = false
        private set

    /**
     * Each ball lives in a ViewStub and stays null until a non-zero progress first inflates it.
     */
    private var leftEnergyBall: RoomEnergyBallView? = null
    private var rightEnergyBall: RoomEnergyBallView? = null

    private var leftAudienceAdapter: PkAudienceAdapter? = null
    private var rightAudienceAdapter: PkAudienceAdapter? = null
    /**
     * Total score the bar was last drawn for. startAniTopBlood returns early when a new total
     * equals it, so a total of 0 right after a reset draws nothing.
     */
    private var lastTotalScore: Long = 0
    private lateinit var binding: FragmentPkRoomBinding

    /**
     * Builds the binding, registers for EventBus events, sizes the status-bar spacer and returns
     * the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPkRoomBinding.inflate(inflater, container, false)

        // The isRegistered check keeps a second onCreateView from registering the same subscriber
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Only when OtherUtils reports no black layout is the spacer given the status bar height.
        val isBlackSys: Boolean = OtherUtils.needBlackLayout(context)
        if (!isBlackSys) {
            val params: ViewGroup.LayoutParams = binding.statusView.layoutParams
            params.height = OtherUtils.getStatusBarHeight(context)
            binding.statusView.visibility = View.VISIBLE
            binding.statusView.layoutParams = params
            // After sizing, the spacer stays visible only on Samsung devices or on screens with a
            // notch; elsewhere it is hidden again.
            if (!OtherUtils.isSamsung() && !OtherUtils.hasNotchScreen(activity)) {
                binding.statusView.visibility = View.GONE
            }
        }

        // A view that still has a parent cannot be attached elsewhere, so the root is detached
        // from any previous parent before being returned.
        val p = binding.root.parent
        if (p != null && p is ViewGroup) {
            p.removeView(binding.root)
        }
        return binding.root
    }

    /**
     * Optional callback run from onActivityCreated; it must be set before that point to be
     * notified.
     */
    private var fragmentOnActivityCreated: FragmentOnActivityCreated? = null

    fun setFragmentOnActivityCreated(fragmentOnActivityCreated: FragmentOnActivityCreated?) {
        this.fragmentOnActivityCreated = fragmentOnActivityCreated
    }

    /**
     * Order: set the flag, notify the callback, wire the performance clicks, then build the lists
     * and backgrounds in initView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityCreated = true
        fragmentOnActivityCreated?.onActivityCreated()
        binding.leftPerfermanceBg.setOnClickListener(this)
        binding.rightPerfermanceBg.setOnClickListener(this)
        initView()
    }

    /**
     * Wires touches, both audience lists, the score bar image, the award clicks and the
     * game-center entry, then sizes the left background.
     */
    private fun initView() {
        // The touch listeners return false, so the touch still reaches other handlers; they only
        // tell the activity which side was touched, 1 for the left background and 2 for the PK
        // background.
        binding.fragmentLiveBg.setOnTouchListener { _, _ ->
            if (activity is BaseRoomActivity) {
                val pkUi = activity as BaseRoomActivity
                pkUi.setPkClick(1)
            }

            false
        }
        binding.fragmentPkLiveBg.setOnTouchListener { _, _ ->
            if (activity is BaseRoomActivity) {
                val pkUi = activity as BaseRoomActivity
                pkUi.setPkClick(2)
            }
            false
        }
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The left list gets reversed layout settings while the right list keeps the default
        // direction, so the two lists mirror each other.
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.reverseLayout = true
        binding.leftAudienceRecyclerview.layoutManager = linearLayoutManager
        // Change animations are turned off so that the in-place update path in updatePkInfo
        // redraws rows without a cross-fade.
        val animator = binding.leftAudienceRecyclerview.itemAnimator as SimpleItemAnimator?
        if (animator != null) {
            animator.supportsChangeAnimations = false
            animator.changeDuration = 0
        }
        ImageUtil.setWebp(binding.bloodWebp, AssetUrl.roomPkBloodWebp())
        leftAudienceAdapter = PkAudienceAdapter(context)
        binding.leftAudienceRecyclerview.adapter = leftAudienceAdapter
        binding.leftAudienceRecyclerview.setHasFixedSize(true)

        binding.rightAudienceRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val animator2 = binding.rightAudienceRecyclerview.itemAnimator as SimpleItemAnimator?
        if (animator2 != null) {
            animator2.supportsChangeAnimations = false
            animator2.changeDuration = 0
        }

        rightAudienceAdapter = PkAudienceAdapter(context)
        binding.rightAudienceRecyclerview.adapter = rightAudienceAdapter
        binding.rightAudienceRecyclerview.setHasFixedSize(true)
        binding.awardTop.setOnClickListener(this)
        binding.awardLeft.setOnClickListener(this)
        binding.awardRight.setOnClickListener(this)

        // Needs RoomManager's state; when that is missing, the game-center entry keeps its layout
        // visibility.
        initGameCenter()
        setViewBgHeight(binding.fragmentLiveBg)
    }

    /**
     * Example: a screen width of 1080 gives 540 * 1.79 = 966.6, stored as 966. width / 2 is
     * integer division, so 1081 also yields 966.
     */
    private fun setViewBgHeight(view: View) {
        val width = OtherUtils.getScreenWidth(activity)
        val layoutParams = view.layoutParams
        // Height follows a fixed ratio of half the screen width
        layoutParams.height = (width / 2 * 1.79).toInt()
        view.layoutParams = layoutParams
    }

    /**
     * Applies a full PK snapshot: per-side score, id, energy ball, audience list and performance
     * label, then the background tint, score bar, close-video cover and awards. It returns before
     * storing anything when the room state, activity or data is missing.
     */
    private fun updatePkInfo(pkInfoData: PkInfoData?) {
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo == null) {
            return
        }
        if (activity == null || pkInfoData == null) {
            return
        }
        // With an empty or null user list, only the PK type image is refreshed and the snapshot is
        // stored.
        if (pkInfoData.pk_user_list != null && !pkInfoData.pk_user_list.isEmpty()) {
            var leftScore: Long = 0
            // Sum of both sides' scores
            var totalScore: Long = 0

            for (pkUserListBean in pkInfoData.pk_user_list) {
                val userId = pkUserListBean?.uid
                // Every entry that does not match the room id is written to the right side, so
                // with more than two entries the last of them is the one left on screen.
                if (TextUtils.equals(userId, roomStateInfo.id)) {
                    val pkViewScore = pkUserListBean.pk_view_score
                    leftScore = pkViewScore.toDouble().toLong()
                    binding.leftScore.text = format3number(pkViewScore)
                    // uid must parse as a Long here, or toLong throws.
                    binding.leftId.text = String.format(resources.getString(R.string.app_id), pkUserListBean.uid.toLong())
                    updateLeftBall(pkUserListBean?.ball_percent, pkUserListBean?.ball_pic)

                    // Sync rule: an empty adapter gets the list added; a different count clears
                    // and re-adds; an equal count updates rows in place. Example: 3 shown and 4
                    // received means clear then add 4.
                    if (pkUserListBean?.pk_room_user_list != null && !pkUserListBean.pk_room_user_list.isEmpty()) {
                        if (leftAudienceAdapter?.itemCount == 0) {
                            leftAudienceAdapter?.addAll(pkUserListBean.pk_room_user_list)
                        } else if (leftAudienceAdapter?.itemCount != pkUserListBean.pk_room_user_list!!.size) {
                            leftAudienceAdapter?.clear()
                            leftAudienceAdapter?.addAll(pkUserListBean.pk_room_user_list)
                        } else {
                            leftAudienceAdapter?.update(pkUserListBean.pk_room_user_list)
                        }
                    } else {
                        leftAudienceAdapter?.clear()
                    }
                    // The tag records the current state so the drawables are only rebuilt on change
                    if (pkUserListBean?.pk_star == 1) {
                        if (binding.leftPerfermance.tag == null || !TextUtils.equals(binding.leftPerfermance.tag as String?, "pk_star")) {
                            val nextDrawable = resources.getDrawable(R.drawable.icon_jiantou_sy_you)
                            nextDrawable.setBounds(0, 0, nextDrawable.intrinsicWidth, nextDrawable.intrinsicHeight)
                            val drawable = resources.getDrawable(R.drawable.hudongpk_star)
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            binding.leftPerfermance.setCompoundDrawables(drawable, null, nextDrawable, null)
                            binding.leftPerfermance.text = resources.getString(R.string.performance)
                            binding.leftPerfermance.tag = "pk_star"
                        }
                    } else {
                        if (binding.leftPerfermance.tag == null || !TextUtils.equals(binding.leftPerfermance.tag as String?, "none")) {
                            val nextDrawable = resources.getDrawable(R.drawable.icon_jiantou_sy_you)
                            nextDrawable.setBounds(0, 0, nextDrawable.intrinsicWidth, nextDrawable.intrinsicHeight)
                            binding.leftPerfermance.setCompoundDrawables(null, null, nextDrawable, null)
                            binding.leftPerfermance.text = resources.getString(R.string.performance)
                            binding.leftPerfermance.tag = "none"
                        }
                    }
                } else {
                    val pkViewScore = pkUserListBean.pk_view_score
                    binding.rightScore.text = format3number(pkViewScore)
                    // Mirrors the left branch for the opponent, except no score is kept for the
                    // tint or bar comparison.
                    updateRightBall(pkUserListBean?.ball_percent, pkUserListBean?.ball_pic)
                    binding.rightId.text = String.format(resources.getString(R.string.app_id), pkUserListBean.uid.toLong())
                    if (pkUserListBean?.pk_room_user_list != null && !pkUserListBean.pk_room_user_list.isEmpty()) {
                        if (rightAudienceAdapter?.itemCount == 0) {
                            rightAudienceAdapter?.addAll(pkUserListBean.pk_room_user_list)
                        } else if (rightAudienceAdapter?.itemCount != pkUserListBean.pk_room_user_list!!.size) {
                            rightAudienceAdapter?.clear()
                            rightAudienceAdapter?.addAll(pkUserListBean.pk_room_user_list)
                        } else {
                            rightAudienceAdapter?.update(pkUserListBean.pk_room_user_list)
                        }
                    } else {
                        rightAudienceAdapter?.clear()
                    }
                    if (pkUserListBean?.pk_star == 1) {
                        if (binding.rightPerfermance.tag == null || !TextUtils.equals(binding.rightPerfermance.tag as String?, "pk_star")) {
                            val nextDrawable = resources.getDrawable(R.drawable.icon_jiantou_sy_you)
                            nextDrawable.setBounds(0, 0, nextDrawable.intrinsicWidth, nextDrawable.intrinsicHeight)
                            val drawable = resources.getDrawable(R.drawable.hudongpk_star)
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            binding.rightPerfermance.setCompoundDrawables(drawable, null, nextDrawable, null)
                            binding.rightPerfermance.text = resources.getString(R.string.performance)
                            binding.rightPerfermance.tag = "pk_star"
                        }
                    } else {
                        if (binding.rightPerfermance.tag == null || !TextUtils.equals(binding.rightPerfermance.tag as String?, "none")) {
                            val nextDrawable = resources.getDrawable(R.drawable.icon_jiantou_sy_you)
                            nextDrawable.setBounds(0, 0, nextDrawable.intrinsicWidth, nextDrawable.intrinsicHeight)
                            binding.rightPerfermance.setCompoundDrawables(null, null, nextDrawable, null)
                            binding.rightPerfermance.text = resources.getString(R.string.performance)
                            binding.rightPerfermance.tag = "none"
                        }
                    }
                }
                // totalScore sums every entry, including the left one, so the bar ratio is left
                // score over both sides' total.
                totalScore += pkUserListBean.pk_view_score.toDouble().toLong()
            }

            // Only stage 1 shows the tint. Example: left 600 of 1000 is more than 500, so blue;
            // left 500 of 1000 is not more, so red. totalScore / 2 truncates, so 501 of 1001 is
            // also blue.
            if (pkInfoData.pk_stage == 1) {
                setPkBgAni(needAni = true, isBlue = leftScore > totalScore / 2)
            }

            startAniTopBlood(leftScore, totalScore)
            setPkCloseVideo(roomStateInfo.isClosePkVideo)
            updatePkAward(pkInfoData)
        }

        // The type image is set even when the user list is empty; "friend" picks one image,
        // anything else including null picks the other.
        binding.pkType.setImageResource(if (TextUtils.equals(pkInfoData.pk_type, "friend"))
            R.drawable.pk_haoyou_text
        else
            R.drawable.pk_hudong_text1)

        this.pkInfoData = pkInfoData
    }

    /**
     * Lighter update that carries only scores: it rewrites both score texts, the tint and the bar,
     * and leaves lists, balls and awards alone. Exceptions are caught and dropped.
     */
    private fun updatePkScoreInfo(data: PkScoreData?) {
        try {
            val roomStateInfo = RoomManager.getRoomStateInfo()
            if (roomStateInfo == null) {
                return
            }

            if (data != null && data.pk_user_list != null && !data.pk_user_list?.isEmpty()!!) {
                var leftScore: Long = 0
                // Sum of both sides' scores
                var totalScore: Long = 0
                for (pkUserListBean in data.pk_user_list!!) {
                    if (TextUtils.equals(pkUserListBean?.uid, roomStateInfo.id)) {
                        val pkViewScore = pkUserListBean.pk_view_score
                        leftScore = pkViewScore.toDouble().toLong()
                        binding.leftScore.text = format3number(pkViewScore)
                    } else {
                        binding.rightScore.text = format3number(pkUserListBean.pk_view_score)
                    }

                    totalScore += pkUserListBean.pk_view_score.toDouble().toLong()
                }
                // Unlike updatePkInfo, this shows the tint without checking pk_stage.
                setPkBgAni(needAni = true, isBlue = leftScore > totalScore / 2)
                startAniTopBlood(leftScore, totalScore)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Loaded once on first use and reused for every later start.
     */
    private var mBgAnimation: Animation? = null
    /**
     * Shows the tinted PK background and starts its show animation, or stops it and hides the view
     * when needAni is false; isBlue picks blue over red.
     */
    private fun setPkBgAni(needAni: Boolean, isBlue: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        if (needAni) {
            if (binding.fragmentPkBgAni.visibility != View.VISIBLE) {
                binding.fragmentPkBgAni.visibility = View.VISIBLE
            }

            // The drawable is replaced on every call, so the tint can switch sides while the
            // animation keeps running.
            binding.fragmentPkBgAni.setImageDrawable(resources.getDrawable(if (isBlue) R.drawable.pk_room_blue_bg else R.drawable.pk_room_red_bg))

            // The animation starts only if none is attached, so repeated score updates do not
            // restart it.
            if (binding.fragmentPkBgAni.animation == null) {
                if (mBgAnimation == null) {
                    mBgAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_pk_show)
                }

                binding.fragmentPkBgAni.startAnimation(mBgAnimation)
            }
        } else {
            OtherUtils.stopViewAnimation(binding.fragmentPkBgAni)
            if (binding.fragmentPkBgAni.visibility != View.GONE) {
                binding.fragmentPkBgAni.visibility = View.GONE
            }
        }
    }

    /**
     * Passes the room id and raw JSON to the wish view; before the binding exists the update is
     * dropped.
     */
    private fun updateWish(roomId: String?, jsonString: String?) {
        if (this::binding.isInitialized) {
            binding.roomWish.updateWish(roomId, jsonString)
        }
    }

    private var wishResult: Long = 0

    /**
     * Popup opened from the game-center click; held here so pkEnd can dismiss it.
     */
    private var roomGamePopupWindow: RoomGamePopupWindow? = null
    /**
     * Shows the game-center entry and wires its click only when the room reports at least one
     * game.
     */
    private fun initGameCenter() {
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo == null) {
            return
        }
        val roomGameList = roomStateInfo.room_game_list
        if (roomGameList != null && roomGameList.isNotEmpty()) {
            binding.gameCenter.visibility = View.VISIBLE
            binding.gameCenter.setOnClickListener(this)
        } else {
            binding.gameCenter.visibility = View.GONE
        }
    }
    /**
     * Sets the left ball's progress from an integer string. A null value does nothing; non-integer
     * text makes toInt throw NumberFormatException.
     */
    private fun updateLeftBall(ball: String?, ballIcon: String?) {
        if (ball == null) {
            return
        }
        // A zero only reaches a ball that already exists, so it never inflates the stub; a
        // non-zero value inflates it on first use.
        if (ball.toInt() == 0) {
            leftEnergyBall?.setProgress(ball.toInt(), ballIcon)
        } else {
            getLeftEnergyBallView()?.setProgress(ball.toInt(), ballIcon)
        }
    }

    private fun updateRightBall(ball: String?, ballIcon: String?) {
        if (ball == null) {
            return
        }
        if (ball.toInt() == 0) {
            rightEnergyBall?.setProgress(ball.toInt(), ballIcon)
        } else {
            getRightEnergyBallView()?.setProgress(ball.toInt(), ballIcon)
        }
    }

    /**
     * Inflates the left stub on the first call and caches the view. A ViewStub can be inflated
     * only once, so the null check is what makes later calls reuse the cached view.
     */
    private fun getLeftEnergyBallView(): RoomEnergyBallView? {
        try {
            if (this::binding.isInitialized) {
                if (leftEnergyBall == null) {
                    leftEnergyBall = binding.leftEnergyBallStub.inflate() as RoomEnergyBallView
                    leftEnergyBall?.visibility = View.VISIBLE
                }
                return leftEnergyBall
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    /**
     * Right-side twin of getLeftEnergyBallView, with the same inflate-once rule.
     */
    private fun getRightEnergyBallView(): RoomEnergyBallView? {
        try {
            if (this::binding.isInitialized) {
                if (rightEnergyBall == null) {
                    rightEnergyBall = binding.rightEnergyBallStub.inflate() as RoomEnergyBallView
                    rightEnergyBall?.visibility = View.VISIBLE
                }
                return rightEnergyBall
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }


    /**
     * Resets the bar through startAniTopBlood with a total of 0, which centers it unless the last
     * total drawn was already 0.
     */
    private fun restBlood() {
        startAniTopBlood(0, 0)
    }

    /**
     * Sizes the left part of the score bar from the left share of the total, across the screen
     * width minus 6dp padding on each side.
     */
    private fun startAniTopBlood(leftBlood: Long, totalBlood: Long) {
        if (activity == null || !this::binding.isInitialized || lastTotalScore == totalBlood) {
            return
        }

        val padding = OtherUtils.dpToPx(6)
        val totalWidth = OtherUtils.getScreenWidth(activity) - padding * 2
        // With no score on either side, the left part takes exactly half the width and is set
        // directly, without animation.
        if (totalBlood == 0L) {
            val params = binding.leftBlood.layoutParams
            params.width = totalWidth / 2
            binding.leftBlood.layoutParams = params
        } else {
            // leftWidth is the left bar's width in pixels. Example: totalWidth
            // 1068, left 300 of total 1200 gives 1068 * 300 / 1200 = 267. The multiplication is
            // done in Long before dividing, so the fraction is not lost to integer division.
            var leftWidth = (totalWidth * leftBlood / totalBlood).toInt()
            // A left width under 10dp is raised to 10dp. Otherwise, if less than 10dp would remain
            // on the right, the left width is reduced by 10dp.
            if (leftWidth < OtherUtils.dpToPx(10)) {
                leftWidth = OtherUtils.dpToPx(10)
            } else if (totalWidth - leftWidth < OtherUtils.dpToPx(10)) {
                leftWidth -= OtherUtils.dpToPx(10)
            }

            // The width change animates over 500 ms.
            val va = ViewSizeChangeAnimation(binding.leftBlood, 15f.getDp().toInt(), leftWidth)
            va.duration = 500
            binding.leftBlood.startAnimation(va)
        }
        // The total is recorded only after drawing, so an identical total on the next call skips
        // all of this.
        lastTotalScore = totalBlood
    }

    /**
     * Opens the user card of this room's own anchor, found by matching uid to the room id in the
     * stored snapshot.
     */
    private fun clickImage() {
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo == null) {
            return
        }
        if (pkInfoData == null || pkInfoData!!.pk_user_list == null || pkInfoData!!.pk_user_list.isEmpty()) {
            return
        }
        for (pkUserListBean in pkInfoData!!.pk_user_list) {
            if (TextUtils.equals(pkUserListBean.uid, roomStateInfo.id)) {
                RoomHelper.showRoomUserCardDialog(pkUserListBean.uid.toLong(), -1)
                break
            }
        }
    }

    /**
     * Opens the card of the first entry that is not this room's anchor, passing true as the third
     * argument, which the own-anchor card does not pass.
     */
    private fun clickPkImage() {
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo == null) {
            return
        }
        if (pkInfoData == null || pkInfoData!!.pk_user_list == null || pkInfoData!!.pk_user_list.isEmpty()) {
            return
        }
        for (pkUserListBean in pkInfoData!!.pk_user_list) {
            if (TextUtils.equals(pkUserListBean.uid, roomStateInfo.id)) {
                continue
            }
            RoomHelper.showRoomUserCardDialog(pkUserListBean.uid.toLong(), -1, true)
            break
        }
    }

    /**
     * Ends the PK view: clears the snapshot, countdown state, bar, tint, wish value and game
     * popup, then hides result and award views and zeroes both energy balls.
     */
    private fun pkEnd() {
        pkInfoData = null
        isFirstCountDown = true
        restBlood()
        mCountDownBase = 0
        setPkBgAni(false, true)
        wishResult = 0
        if (roomGamePopupWindow != null) {
            roomGamePopupWindow!!.popDismiss()
        }
        roomGamePopupWindow = null
        // The non-view state above is reset before this check, so it is cleared even if no view
        // was ever created.
        if (!this::binding.isInitialized) {
            return
        }

        binding.countDownTime.stop()
        binding.punishTimeIcon.visibility = View.GONE
        binding.leftResult.visibility = View.GONE
        binding.rightResult.visibility = View.GONE
        binding.leftScoreImage.visibility = View.GONE
        binding.rightScoreImage.visibility = View.GONE
        leftAudienceAdapter?.clear()
        rightAudienceAdapter?.clear()
        binding.awardLeft.visibility = View.GONE
        binding.awardLeftText.visibility = View.GONE
        binding.awardRight.visibility = View.GONE
        binding.awardRightText.visibility = View.GONE
        binding.awardTop.visibility = View.GONE
        binding.awardTopText.visibility = View.GONE
        // These tags are what the update methods compare against, so resetting them makes the next
        // PK reload its images.
        binding.topImage.tag = ""
        binding.awardTop.tag = ""
        binding.awardLeft.tag = ""
        binding.awardRight.tag = ""
        OtherUtils.stopViewAnimation(binding.awardTop)
        leftEnergyBall?.setProgress(0)
        rightEnergyBall?.setProgress(0)
    }

    /**
     * True until a countdown tick runs with time left; the end of a countdown sets it back to
     * true, and only while it is true does a new start reset the chronometer base.
     */
    private var isFirstCountDown = true
    /**
     * Clock reading, in elapsedRealtime milliseconds, that the countdown measures from; replaced
     * on every start.
     */
    private var mCountDownBase: Long = 0
    /**
     * Shows either this room's event image or a countdown of rewardTime seconds in the top slot.
     * Nothing happens without a binding, a user list or room state.
     */
    private fun setCountDownTimeStart(rewardTime: Long, userList: List<PkInfoData.PkUserListBean>?) {
        if (!this::binding.isInitialized) {
            return
        }
        if (userList == null) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo == null) {
            return
        }
        var imgUrl: String? = null
        // Only this room's own entry supplies the event image; without a matching entry the
        // countdown is shown.
        for (pkUserListBean in userList) {
            val userId = pkUserListBean?.uid
            if (TextUtils.equals(userId, roomStateInfo.id)) {
                imgUrl = pkUserListBean?.pk_event_pic
                break
            }
        }
        // An event image replaces the countdown; the tag check keeps the same url from being
        // loaded again.
        if (imgUrl != null && !TextUtils.isEmpty(imgUrl)) {
            binding.countDownTime.visibility = View.GONE
            if (binding.topImage.tag == null || !TextUtils.equals(binding.topImage.tag as String?, imgUrl)) {
                // Any url containing "webp" goes through Fresco with autoplay and the asset host
                // as prefix; other urls go through OtherUtils.getFileUrl.
                if (imgUrl.contains("webp")) {
                    val draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                            .setOldController(binding.topImage.controller)
                            .setImageRequest(OtherUtils.getImageRequest(Uri.parse(DomainHelper.getAssetHost() + imgUrl), binding.topImage))
                            .build()
                    binding.topImage.controller = draweeController
                } else {
                    binding.topImage.setImageURI(OtherUtils.getFileUrl(imgUrl))
                }
                // Image size is carried in the url's w= and h= parameters
                val layoutParams = binding.topImage.layoutParams
                // Example: "a.webp?w=200&h=80" sizes the view to 200 x 80 px. A url without an
                // integer w= or h= keeps the view's current width or height.
                layoutParams.width = imgUrl.split("w=").getOrNull(1)?.split("&")?.get(0)?.toIntOrNull() ?: layoutParams.width
                layoutParams.height = imgUrl.split("h=").getOrNull(1)?.split("&")?.get(0)?.toIntOrNull() ?: layoutParams.height
                binding.topImage.layoutParams = layoutParams
            }
            binding.topImage.tag = imgUrl
            binding.topImage.visibility = View.VISIBLE
        } else {
            // Countdown branch: the default background image is set at 125 x 22 dp once, as
            // tracked by its tag.
            binding.countDownTime.visibility = View.VISIBLE
            if (binding.topImage.tag == null || !TextUtils.equals(binding.topImage.tag as String, "pk_shijiandiban")) {
                binding.topImage.setImageResource(R.drawable.pk_shijiandiban)
                val layoutParams = binding.topImage.layoutParams
                layoutParams.width = 125f.getDp().toInt()
                layoutParams.height = 22f.getDp().toInt()
                binding.topImage.layoutParams = layoutParams
                binding.topImage.tag = "pk_shijiandiban"
            }

            // The chronometer base is reset only when isFirstCountDown is true; either way
            // mCountDownBase becomes the current time.
            val elapsedRealtime = if (isFirstCountDown) {
                val currentTime = SystemClock.elapsedRealtime()
                binding.countDownTime.base = currentTime
                currentTime
            } else {
                SystemClock.elapsedRealtime()
            }

            // Because the base is moved to now on every call, each new data event restarts the
            // countdown from the rewardTime it carries.
            mCountDownBase = elapsedRealtime
            binding.countDownTime.setOnChronometerTickListener { chronometer ->
                val currentTime = SystemClock.elapsedRealtime()
                // Both readings are truncated to whole seconds first. Example: rewardTime 300 and
                // 65 s elapsed gives total 235, so 0 h, 3 min, 55 s, shown as "03:55".
                val cha = currentTime / 1000 * 1000 - mCountDownBase / 1000 * 1000
                var total = rewardTime - cha / 1000
                val hour = (total / 3600).toInt()
                total -= hour * 3600
                val minutes = (total / 60).toInt()
                total -= minutes * 60
                val second = total.toInt()
                // Hours are split off but not displayed; the text only ever shows minutes and
                // seconds.
                val hms = (if (minutes < 10) "0$minutes" else minutes.toString() + "") +
                        ":" + if (second < 10) "0$second" else second.toString() + ""
                binding.countDownTime.text = hms
                // On reaching zero, or a negative part after overrun, the text is fixed at
                // "00:00", the chronometer stops and the next start resets the base.
                isFirstCountDown = if (hour == 0 && minutes == 0 && second == 0 || hour < 0 || minutes < 0 || second < 0) {
                    binding.countDownTime.text = "00:00"
                    binding.countDownTime.stop()
                    true
                } else {
                    false
                }
            }
            binding.countDownTime.start()
        }
    }

    /**
     * Shows the punish clock icon only while punishing and when this room's entry has no event
     * image; it hides the icon in every other case.
     */
    private fun updatePunishInfo(isPunish: Boolean, userList: List<PkInfoData.PkUserListBean>? = null) {
        if (!this::binding.isInitialized) {
            return
        }
        if (userList == null) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo == null) {
            return
        }
        var eventPic: String? = null
        for (pkUserListBean in userList) {
            val userId = pkUserListBean?.uid
            if (TextUtils.equals(userId, roomStateInfo.id)) {
                eventPic = pkUserListBean?.pk_event_pic
                break
            }
        }
        if (isPunish) {
            // If no entry matches this room, eventPic stays null, counts as empty and the icon is
            // shown.
            if (TextUtils.isEmpty(eventPic)) {
                if (binding.punishTimeIcon.visibility != View.VISIBLE) {
                    binding.punishTimeIcon.visibility = View.VISIBLE
                }
            } else {
                if (binding.punishTimeIcon.visibility != View.GONE) {
                    binding.punishTimeIcon.visibility = View.GONE
                }
            }
        } else {
            if (binding.punishTimeIcon.visibility != View.GONE) {
                binding.punishTimeIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Shows win and lose marks on both sides, the score image beside the winner, and, if needAni
     * is set, a victory or defeat sound.
     */
    private fun showPkResult(winUid: String?, needAni: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo == null) {
            return
        }
        binding.leftResult.visibility = View.VISIBLE
        binding.rightResult.visibility = View.VISIBLE
        // A winUid of "0" marks both sides as lost, shows no score image and plays the defeat
        // sound.
        if (winUid == "0") {
            binding.leftResult.setImageResource(R.drawable.text_pk_fu)
            binding.rightResult.setImageResource(R.drawable.text_pk_fu)
            binding.leftScoreImage.visibility = View.GONE
            binding.rightScoreImage.visibility = View.GONE
            if (needAni) {
                playDefeatSound()
            }
        } else if (winUid == roomStateInfo.id) {
            binding.leftResult.setImageResource(R.drawable.text_pk_sheng)
            binding.rightResult.setImageResource(R.drawable.text_pk_fu)
            binding.leftScoreImage.visibility = View.VISIBLE
            binding.rightScoreImage.visibility = View.GONE
            if (needAni) {
                playVictorySound()
            }
        } else {
            binding.leftResult.setImageResource(R.drawable.text_pk_fu)
            binding.rightResult.setImageResource(R.drawable.text_pk_sheng)
            binding.leftScoreImage.visibility = View.GONE
            binding.rightScoreImage.visibility = View.VISIBLE
            if (needAni) {
                playDefeatSound()
            }
        }
    }

    /**
     * Shows the bonus image and text: at the top during stage 1, beside the winner during stage 2.
     * An empty bonus image hides all six award views.
     */
    private fun updatePkAward(pkInfo: PkInfoData?) {
        if (pkInfo == null) {
            return
        }
        if (!this::binding.isInitialized) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo == null) {
            return
        }
        val isAwardEmpty = TextUtils.isEmpty(pkInfo.getPk_bonus_pic())
        if (isAwardEmpty) {
            if (binding.awardTop.visibility != View.GONE) binding.awardTop.visibility = View.GONE
            if (binding.awardTopText.visibility != View.GONE) binding.awardTopText.visibility = View.GONE
            if (binding.awardRightText.visibility != View.GONE) binding.awardRightText.visibility = View.GONE
            if (binding.awardRight.visibility != View.GONE) binding.awardRight.visibility = View.GONE
            if (binding.awardLeftText.visibility != View.GONE) binding.awardLeftText.visibility = View.GONE
            if (binding.awardLeft.visibility != View.GONE) binding.awardLeft.visibility = View.GONE
        } else {
            // A bonus state of 1 pulses the top award; any other state stops the pulse, whatever
            // the stage.
            if (pkInfo.getPk_bonus_state() == 1) {
                RoomHelper.startScaleAni(binding.awardTop)
            } else {
                OtherUtils.stopViewAnimation(binding.awardTop)
            }

            if (1 == pkInfo.getPk_stage() && !TextUtils.isEmpty(pkInfo.getPk_bonus_pic())) {
                // The image is reloaded when the view is hidden or its tag differs from the url;
                // the text below is refreshed on every call.
                if (binding.awardTop.visibility != View.VISIBLE || binding.awardTop.tag == null || !TextUtils.equals(binding.awardTop.tag as String, pkInfo.getPk_bonus_pic())) {
                    binding.awardTop.visibility = View.VISIBLE

                    if (pkInfo.getPk_bonus_pic().contains("webp")) {
                        val draweeController = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setOldController(binding.awardTop.controller)
                                .setImageRequest(OtherUtils.getImageRequest(Uri.parse(
                                        DomainHelper.getAssetHost() + pkInfo.getPk_bonus_pic()),
                                        binding.awardTop))
                                .build()
                        binding.awardTop.controller = draweeController
                    } else {
                        binding.awardTop.setImageURI(OtherUtils.getFileUrl(pkInfo.getPk_bonus_pic()))
                    }

                    binding.awardTop.tag = pkInfo.getPk_bonus_pic()
                    binding.awardTopText.visibility = View.VISIBLE
                }

                binding.awardTopText.text = pkInfo.getPk_bonus_text()
            } else if (2 == pkInfo.getPk_stage()) {
                if (binding.awardTop.visibility != View.GONE) binding.awardTop.visibility = View.GONE
                if (binding.awardTopText.visibility != View.GONE) binding.awardTopText.visibility = View.GONE
                val winUid = pkInfo.getPk_win_uid()

                // A winUid of "0" hides both side awards.
                if ("0" == winUid) {
                    if (binding.awardLeft.visibility != View.GONE) binding.awardLeft.visibility = View.GONE
                    if (binding.awardLeftText.visibility != View.GONE) binding.awardLeftText.visibility = View.GONE
                    if (binding.awardRight.visibility != View.GONE) binding.awardRight.visibility = View.GONE
                    if (binding.awardRightText.visibility != View.GONE) binding.awardRightText.visibility = View.GONE
                } else if (winUid != null && winUid == roomStateInfo.id) {
                    binding.awardLeftText.text = pkInfo.getPk_bonus_text()
                    if (binding.awardLeft.tag == null || !TextUtils.equals(binding.awardLeft.tag as String?, pkInfo.getPk_bonus_pic())) {
                        ImageUtil.loadImage(binding.awardLeft, pkInfo.getPk_bonus_pic())
                        binding.awardLeft.tag = pkInfo.getPk_bonus_pic()
                    }

                    if (binding.awardLeftText.visibility != View.VISIBLE) binding.awardLeftText.visibility = View.VISIBLE
                    if (binding.awardLeft.visibility != View.VISIBLE) binding.awardLeft.visibility = View.VISIBLE
                    if (binding.awardRightText.visibility != View.GONE) binding.awardRightText.visibility = View.GONE
                    if (binding.awardRight.visibility != View.GONE) binding.awardRight.visibility = View.GONE
                } else {
                    binding.awardRightText.text = pkInfo.getPk_bonus_text()
                    if (binding.awardRight.tag == null || !TextUtils.equals(binding.awardRight.tag as String?, pkInfo.getPk_bonus_pic())) {
                        ImageUtil.loadImage(binding.awardRight, pkInfo.getPk_bonus_pic())
                        binding.awardRight.tag = pkInfo.getPk_bonus_pic()
                    }

                    if (binding.awardRightText.visibility != View.VISIBLE) binding.awardRightText.visibility = View.VISIBLE
                    if (binding.awardRight.visibility != View.VISIBLE) binding.awardRight.visibility = View.VISIBLE
                    if (binding.awardLeftText.visibility != View.GONE) binding.awardLeftText.visibility = View.GONE
                    if (binding.awardLeft.visibility !=View.GONE) binding.awardLeft.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Gift and award containers, handed to RoomGiftsManager on "show_pk_room_fragment"; null
     * before the binding exists.
     */
    private fun getPKRoomGiftContainerView(): PKRoomGiftContainerView? {
        return if (this::binding.isInitialized) {
            binding.fragmentGiftContainer
        } else null
    }

    private fun getPKRoomAwardContainerView(): PKRoomAwardContainerView? {
        return if (this::binding.isInitialized) {
            binding.fragmentAwardContainer
        } else null
    }

    /**
     * Shows or hides the cover and text over the opponent's video.
     */
    private fun setPkCloseVideo(isNeedClose: Boolean) {
        if (this::binding.isInitialized) {
            if (isNeedClose) {
                binding.closeRightView.visibility = View.VISIBLE
                binding.closeRightText.visibility = View.VISIBLE
            } else {
                binding.closeRightView.visibility = View.GONE
                binding.closeRightText.visibility = View.GONE
            }
        }
    }

    /**
     * Plays the end music under the "victory" key at volume 0.6, unless the activity is gone or
     * finishing.
     */
    private fun playVictorySound() {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        RoomSoundPool.startSound(activity, "victory", 0, R.raw.pk_end_music, 0.6f, null)
    }

    /**
     * Same sound resource and volume as the victory sound, under the "defeat" key.
     */
    private fun playDefeatSound() {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        RoomSoundPool.startSound(activity, "defeat", 0, R.raw.pk_end_music, 0.6f, null)
    }

    /**
     * Unregisters first so no event arrives while tearing down; pkEnd runs after super.onDestroy
     * and still resets the views, because binding stays initialized.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        pkEnd()
    }

    /**
     * Quick repeated clicks are dropped before dispatching by view id.
     */
    override fun onClick(v: View) {
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.match3_game -> {
                RoomHelper.clickMach3Game(context)
            }
            R.id.left_perfermance_bg -> RoomHelper.clickPerformance(context)
            // Opens the performance dialog for the first entry that is not this room's anchor,
            // passing its uid and nickname; it needs a stored snapshot and a context that is an
            // AppCompatActivity.
            R.id.right_perfermance_bg -> {
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
                if (pkInfoData == null || pkInfoData!!.pk_user_list == null || pkInfoData!!.pk_user_list.isEmpty()) {
                    return
                }
                var bean: PkInfoData.PkUserListBean? = null
                for (pkUserListBean in pkInfoData!!.pk_user_list) {
                    if (!TextUtils.equals(pkUserListBean.uid, roomStateInfo.id)) {
                        bean = pkUserListBean
                        break
                    }
                }
                if (bean == null) {
                    return
                }
                val performanceDialog = AnchorPerformanceDialog()
                val bundle = Bundle()
                bundle.putLong("uid", bean.uid.toLong())
                bundle.putString("name", bean.nickname)
                performanceDialog.arguments = bundle
                performanceDialog.show((context as AppCompatActivity).supportFragmentManager, "AnchorPerformanceDialog")
            }
            // The top award opens the rule text; either side award claims the bonus.
            R.id.award_top -> {
                clickPkAwardRule()
            }
            R.id.award_left, R.id.award_right -> {
                clickPkAward()
            }
            R.id.game_center -> {
                OtherUtils.clickAnimation(binding.gameCenter)
                // A new popup is created on each click and kept so pkEnd can dismiss it.
                roomGamePopupWindow = RoomGamePopupWindow()
                roomGamePopupWindow!!.showPopUp(requireContext(), binding.gameCenter)
            }
        }
    }

    /**
     * Receives every EventBus post; only HashMaps with a "type" key are acted on, and any
     * exception, including a failed cast of a missing key, is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        try {
            if (event is HashMap<*, *>) {
                val messageEvent = event as HashMap<String, Any>
                // "end_room_pk" is handled even outside PK mode; every other type is ignored
                // unless RoomPkHelper reports PK mode.
                if (messageEvent["type"] == "end_room_pk") {
                    pkEnd()
                    return
                }

                if (!RoomPkHelper.isPKMode) {
                    return
                }

                when (messageEvent["type"]) {
                    "show_pk_room_fragment" -> {
                        // Registers this fragment's gift and award containers with
                        // RoomGiftsManager.
                        RoomGiftsManager.setPKRoomGiftContainerView(getPKRoomGiftContainerView())
                        RoomGiftsManager.setPKRoomAwardContainerView(getPKRoomAwardContainerView())
                    }
                    "update_room_pk_data" -> {
                        val pkInfo = messageEvent["data"]
                        if (pkInfo is PkInfoData) {
                            // The countdown starts before the info update.
                            setCountDownTimeStart(pkInfo.pk_time, pkInfo.pk_user_list)
                            updatePkInfo(pkInfo)
                        }
                    }
                    "update_room_pk_punish_data" -> {
                        val pkInfo = messageEvent["data"]
                        if (pkInfo is PkInfoData) {
                            // The punish phase counts down pk_punish_time instead of pk_time, and
                            // otherwise follows the same order.
                            setCountDownTimeStart(pkInfo.pk_punish_time, pkInfo.pk_user_list)
                            updatePkInfo(pkInfo)

                        }
                    }
                    "update_room_pk_result" -> {
                        val pkInfo = messageEvent["data"]
                        if (pkInfo is PkInfoData) {
                            // needAni must be present as a Boolean, or the cast throws and the
                            // event is dropped by the catch.
                            val needAni = messageEvent["needAni"] as Boolean
                            updatePunishInfo(true, pkInfo.pk_user_list)
                            showPkResult((pkInfo.pk_win_uid), needAni)
                            updatePkAward(pkInfoData)
                            // The result also hides the tinted background.
                            setPkBgAni(false, true)

                        }
                    }
                    "update_wish" -> {
                        updateWish(messageEvent["room_id"] as? String, messageEvent["jsonString"] as? String)

                    }
                    "update_pk_view_score_info" -> {
                        val pkScoreData = messageEvent["data"]
                        updatePkScoreInfo(pkScoreData as? PkScoreData)

                    }
                    "close_room_pk_video" -> {
                        val isCloseVideo = messageEvent["isClose"] as Boolean
                        setPkCloseVideo(isCloseVideo)

                    }
                    "update_room_pk_energy_ball" -> {
                        // isLeft picks which ball gets the percent and image; a missing isLeft
                        // makes the cast throw.
                        val ballPercent = messageEvent["ballPercent"] as String?
                        val ballPic = messageEvent["ballPic"] as String?
                        val isLeft = messageEvent["isLeft"] as Boolean
                        if (isLeft) {
                            updateLeftBall(ballPercent, ballPic)
                        } else {
                            updateRightBall(ballPercent, ballPic)
                        }
                    }
                    "click_room_pk_live" -> {
                        // isMyAnchor chooses between this room's anchor card and the opponent's.
                        val isMyAnchor = messageEvent["isMyAnchor"] as Boolean
                        if (isMyAnchor) {
                            clickImage()
                        } else {
                            clickPkImage()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the PK bonus from the server and shows the prizes in a dialog; no dialog appears
     * for an empty prize list, a null decoded response, a parse error or a network error.
     */
    private fun clickPkAward() {
        val url = ApiUtils.getApiPkGetBonus()
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val json = MySingleton.decodeJson(activity, response)
                if (json != null) {
                    // The decoded JSON is parsed into User_Vip_Gift, and its prize list is handed
                    // to the dialog.
                    val bonus = JSON.parseObject(json.toString(), User_Vip_Gift::class.java)
                    if (bonus != null && bonus.prize != null && !bonus.prize.isEmpty()) {
                        val dialog = ReceiveRewardDialog(activity, bonus.prize)
                        dialog.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error -> }
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val queue = MySingleton.getRequestQueue()
        queue?.add(request)
    }

    /**
     * Fetches the user info field "pk_bonus_intro" and shows that text in RankRuleDialog; network
     * errors are ignored.
     */
    private fun clickPkAwardRule() {
        val url = ApiUtils.getApiUserInfo("pk_bonus_intro")
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val json = MySingleton.decodeJson(activity, response)
                if (json != null) {
                    // getString throws if the field is absent; the catch then prints the error and
                    // no dialog appears.
                    val dialog = RankRuleDialog(activity, json.getString("pk_bonus_intro"))
                    dialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error -> }
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val queue = MySingleton.getRequestQueue()
        queue?.add(request)
    }
}
