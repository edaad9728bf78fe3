/*
 * Shows a two-sided ranked PK panel inside a room: the room's own side on the left, the opponent
 * on the right, a proportional score bar, a countdown or event picture on top, and award pictures.
 * Data arrives either through initPkData or as HashMap events on the default EventBus, whose
 * "type" entry routes them to updatePkScoreInfo, updatePkInfo or pkEnd. updatePkInfo redraws the
 * whole panel for stage 1 or stage 2 and drives the score bar, award views, countdown and result
 * sound, while updatePkScoreInfo only refreshes scores during stage 1. View tags cache the last
 * drawn scores, pictures and background so repeated updates skip reloading, and pkEnd hides the
 * panel and clears those tags and the stage so the next PK starts fresh.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Chronometer
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.format3number
import com.landefen.utils.ext.getDp
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.model.PkInfoData
import com.landefen.utils.model.PkScoreData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.ViewSizeChangeAnimation
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomPkViewBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener for the three award views and for both avatars and nicknames.
 */
class RoomPkView : ConstraintLayout, View.OnClickListener {
    /**
     * Stage seen by the last updatePkResultMusic call, 0 after pkEnd; comparing it with the
     * incoming stage lets the result sound play only on a change from 1 to 2.
     */
    private var nowStage = 0
    /**
     * elapsedRealtime in milliseconds, taken each time a countdown starts; the tick listener
     * measures elapsed seconds from this value.
     */
    private var countDownBase: Long = 0
    /**
     * True until a countdown ticks with time left, and again once it reaches zero or pkEnd runs;
     * only while it is true does a new countdown also reset the Chronometer base.
     */
    private var isFirstCountDown = true
    /**
     * Created in initLayout during construction; updatePkResultMusic and updatePkAward still check
     * isInitialized before touching it.
     */
    private lateinit var binding: RoomPkViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so inflation and EventBus registration happen once
     * per instance, whichever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // Inflates with this view as parent and attaches the result, so the binding's views become
        // children of this ConstraintLayout.
        binding = RoomPkViewBinding.inflate(LayoutInflater.from(context), this, true)
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded; onDetachedFromWindow undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.awardMiddle.setOnClickListener(this)
        binding.awardLeft.setOnClickListener(this)
        binding.awardRight.setOnClickListener(this)
        binding.leftAvatar.setOnClickListener(this)
        binding.rightAvatar.setOnClickListener(this)
        binding.leftNickname.setOnClickListener(this)
        binding.rightNickname.setOnClickListener(this)
        // The opponent side starts disabled, so its avatar and nickname ignore clicks until a
        // stage 2 update enables them; each stage 1 update disables them again.
        binding.rightAvatar.isEnabled=false
        binding.rightNickname.isEnabled=false
        // Loads the score bar decoration from its asset URL once, at construction.
        ImageUtil.setWebp(binding.bloodWebp, AssetUrl.roomPkBloodWebp())
    }

    override fun onClick(v: View) {
        // Drops rapid repeated taps before any request or dialog.
        if (OtherUtils.isFastDoubleClick()) return
        when (v.id) {
            // Both side award pictures make the same award request; the middle picture makes the
            // rule request instead.
            R.id.award_left, R.id.award_right -> BaseRoomHelper.requestRankPkAward(context)
            R.id.award_middle -> BaseRoomHelper.requestRankPkAwardRule(context)
            R.id.left_avatar,R.id.left_nickname ->{
                // User cards open only when the view is hosted by a room activity.
                if (context is BaseRoomActivity) {
                    val roomStateInfo = RoomManager.getRoomStateInfo()
                    if (roomStateInfo != null) {
                        if (roomStateInfo.pk_data != null) {
                            if (roomStateInfo.pk_data.pk_user_list != null) {
                                if (roomStateInfo.pk_data.pk_user_list.isNotEmpty()) {
                                    val listSize =
                                        roomStateInfo.pk_data.pk_user_list.size
                                    // Scans the room's PK user list for the entry whose uid equals
                                    // the room id, which is the left side, and opens its card. The
                                    // uid string must parse as a Long or toLong throws. A missing
                                    // room state, PK data or list, or no match, does nothing.
                                    for (i in 0 until listSize) {
                                        if (TextUtils.equals(
                                                roomStateInfo.id,
                                                roomStateInfo.pk_data.pk_user_list[i].uid
                                            )
                                        ) {
                                            val uid =
                                                roomStateInfo.pk_data.pk_user_list[i].uid.toLong()
                                            RoomHelper.showRoomUserCardDialog(uid)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            R.id.right_avatar,R.id.right_nickname ->{
                if (context is BaseRoomActivity) {
                    val roomStateInfo = RoomManager.getRoomStateInfo()
                    if (roomStateInfo != null) {
                        if (roomStateInfo.pk_data != null) {
                            if (roomStateInfo.pk_data.pk_user_list != null) {
                                if (roomStateInfo.pk_data.pk_user_list.isNotEmpty()) {
                                    val listSize =
                                        roomStateInfo.pk_data.pk_user_list.size
                                    // Takes the first entry whose uid differs from the room id as
                                    // the opponent and opens its card with the extra -1 and true
                                    // arguments; with several such entries only the first is used.
                                    for (i in 0 until listSize) {
                                        if (!TextUtils.equals(
                                                roomStateInfo.id,
                                                roomStateInfo.pk_data.pk_user_list[i].uid
                                            )
                                        ) {
                                            val uid =
                                                roomStateInfo.pk_data.pk_user_list[i].uid.toLong()
                                            RoomHelper.showRoomUserCardDialog(uid,-1, true)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Entry point for an initial PK payload. Only a pk_type whose first six characters are
     * "season" counts: for "season_2" the info goes to RoomRankPkHelper and the cached score is
     * redrawn, while null, shorter or other types such as "rank" end the panel through pkEnd.
     */
    fun initPkData(pkInfoData: PkInfoData?) {
        var pkScoreData: PkScoreData? = RoomRankPkHelper.getPkScoreData()
        if (pkInfoData != null && pkInfoData.pk_type != null && pkInfoData.pk_type.length >= 6 && TextUtils.equals(
                pkInfoData.pk_type.substring(0, 6),
                "season")
        ) {
            RoomRankPkHelper.updatePkInfo(pkInfoData)
            // This draws scores only when the room state's PK stage is 1; the rest of the panel is
            // filled only by updatePkInfo, reached through update_rank_pk_info events.
            updatePkScoreInfo(pkScoreData)
        } else{
            pkEnd()
        }

    }

    /**
     * 更新pk信息
     */
    private fun updatePkInfo(pkInfoData: PkInfoData?) {
        // Totals passed to startAniBlood; a side with no list entry stays at 0.
        var leftScore = 0L
        var rightScore: Long = 0
        var allScore = 0L
        if (pkInfoData == null) return
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // Must run before the stage branches, because it reads nowStage as the previous stage and
        // then stores the new one.
        updatePkResultMusic(pkInfoData)
        when (pkInfoData.pk_stage) {
            // Stage 1: the room's own entry fills the left side and starts the countdown from
            // pk_time, while every other entry is drawn on the right as a hidden opponent with a
            // placeholder avatar, fixed name and unknown level.
            1 -> {
                val listSize = pkInfoData.pk_user_list.size
                for (i in 0 until listSize) {
                    if (TextUtils.equals(roomStateInfo.id, pkInfoData.pk_user_list[i].uid)) {
                        binding.leftScore
                            .setText(format3number(pkInfoData.pk_user_list[i].pk_view_score))
                        // Falls back to the room's own avatar when the list entry has none.
                        if (TextUtils.isEmpty(pkInfoData.pk_user_list[i].avatar)) {
                            ImageUtil.loadImage(binding.leftAvatar, roomStateInfo.avatar, false, true)
                        } else {
                            ImageUtil.loadImage(binding.leftAvatar,
                                pkInfoData.pk_user_list[i].avatar,
                                false,
                                true)
                        }
                        binding.leftNickname.setText(pkInfoData.pk_user_list[i].nickname)
                        binding.leftPkLevelNumber.setText("x" + pkInfoData.pk_user_list[i].pk_heart)
                        leftScore = pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                        setCountDownTimeStart(pkInfoData.pk_time,
                            pkInfoData.pk_user_list[i].pk_event_pic)
                    } else {
                        binding.rightScore.setText(
                            format3number(pkInfoData.pk_user_list[i].pk_view_score))
                        ImageUtil.loadImage(binding.rightAvatar, R.drawable.shenmi_touxiang)
                        binding.rightNickname.setText("神秘主播")
                        binding.rightPkLevelNumber.setText("x???")
                        // With more than one other entry, the last one sets the right score and
                        // text, while allScore still adds every entry.
                        rightScore = pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                    }
                    allScore += pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                }
                startAniBlood(leftScore, rightScore, allScore)
                updatePkAward(pkInfoData)
                // Result arrows belong to stage 2 and are hidden here; the panel is shown and
                // opponent clicks are disabled.
                if (binding.rightPkResultNumber.visibility != View.GONE) binding.rightPkResultNumber.visibility =
                    View.GONE
                if (binding.leftPkResultNumber.visibility != View.GONE) binding.leftPkResultNumber.visibility =
                    View.GONE
                if (getVisibility() != View.VISIBLE) setVisibility(View.VISIBLE)
                if (binding.rightAvatar.isEnabled) binding.rightAvatar.isEnabled=false
                if (binding.rightNickname.isEnabled) binding.rightNickname.isEnabled=false
                // Asks for the music view to close while the panel is up; pkEnd may reopen it.
                EventBusUtils.closeMusicView()
            }
            // Stage 2: both sides are revealed, a result mark appears on the side whose uid equals
            // pk_win_uid, each side gets an arrow with its pk_add_heart text, and the countdown
            // uses pk_punish_time.
            2 -> {
                val listSize: Int = pkInfoData.pk_user_list.size
                for (i in 0 until listSize) {
                    if (TextUtils.equals(roomStateInfo.id, pkInfoData.pk_user_list[i].uid)) {
                        binding.leftScore
                            .setText(format3number(pkInfoData.pk_user_list[i].pk_view_score)
                            )
                        ImageUtil.loadImage(binding.leftAvatar,
                            pkInfoData.pk_user_list[i].avatar,
                            false,
                            true)
                        binding.leftNickname.setText(pkInfoData.pk_user_list[i].nickname)
                        binding.leftPkLevelNumber.setText("x" + pkInfoData.pk_user_list[i].pk_heart)
                        leftScore = pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                        binding.leftResult
                            .setVisibility(if (TextUtils.equals(pkInfoData.pk_win_uid, roomStateInfo.id)) View.VISIBLE else View.GONE)
                        // The winner gets one arrow drawable and every other side the other.
                        val drawable: Drawable = resources.getDrawable(
                            if (TextUtils.equals(
                                    pkInfoData.pk_win_uid,
                                    roomStateInfo.id
                                )
                            ) R.drawable.pk_jiantou_sheng1 else R.drawable.pk_jiantou_jiang1
                        )
                        // setCompoundDrawables draws nothing without bounds; the intrinsic size
                        // keeps the drawable's natural dimensions.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        binding.leftPkResultNumber.setCompoundDrawables(drawable, null, null, null)
                        binding.leftPkResultNumber.setText(pkInfoData.pk_user_list[i].pk_add_heart)
                        // Only the room's own entry drives the countdown, here with the punishment
                        // time.
                        setCountDownTimeStart(pkInfoData.pk_punish_time,
                            pkInfoData.pk_user_list[i].pk_event_pic)
                    } else {
                        binding.rightScore
                            .setText(format3number(pkInfoData.pk_user_list[i].pk_view_score))
                        ImageUtil.loadImage(binding.rightAvatar,
                            pkInfoData.pk_user_list[i].avatar,
                            false,
                            true)
                        binding.rightNickname.setText(pkInfoData.pk_user_list[i].nickname)
                        binding.rightPkLevelNumber.setText("x" + pkInfoData.pk_user_list[i].pk_heart)
                        binding.rightResult
                            .setVisibility(if (TextUtils.equals(
                                    pkInfoData.pk_win_uid,
                                    pkInfoData.pk_user_list[i].uid
                                )
                            ) View.VISIBLE else View.GONE)
                        val drawable: Drawable = resources.getDrawable(
                            if (TextUtils.equals(
                                    pkInfoData.pk_win_uid,
                                    pkInfoData.pk_user_list[i].uid
                                )
                            ) R.drawable.pk_jiantou_sheng1 else R.drawable.pk_jiantou_jiang1
                        )
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        binding.rightPkResultNumber.setCompoundDrawables(drawable, null, null, null)
                        binding.rightPkResultNumber.setText(pkInfoData.pk_user_list[i].pk_add_heart)
                        rightScore = pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                    }
                    allScore += pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                }
                startAniBlood(leftScore, rightScore, allScore)
                updatePkAward(pkInfoData)
                // Shows both result arrows, keeps the panel visible and lets the opponent's avatar
                // and nickname open a user card.
                if (binding.rightPkResultNumber.visibility != View.VISIBLE) binding.rightPkResultNumber.visibility =
                    View.VISIBLE
                if (binding.leftPkResultNumber.visibility != View.VISIBLE) binding.leftPkResultNumber.visibility =
                    View.VISIBLE
                if (getVisibility() != View.VISIBLE) setVisibility(View.VISIBLE)
                if (!binding.rightAvatar.isEnabled) binding.rightAvatar.isEnabled=true
                if (!binding.rightNickname.isEnabled) binding.rightNickname.isEnabled=true
                EventBusUtils.closeMusicView()
            }
        }
    }

    /**
     * 更新pk分数
     */
    private fun updatePkScoreInfo(data: PkScoreData?) {
        var leftScore: Long = 0
        var rightScore: Long = 0
        var allScore: Long = 0
        try {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            // Scores are drawn only while the room state is in stage 1; another stage, an empty
            // list or missing data leaves the views untouched. An exception thrown here, for
            // example from a null pk_data, is caught below.
            if (data != null && data.pk_user_list != null && data.pk_user_list.isNotEmpty() && roomStateInfo.pk_data.pk_stage == 1) {
                val listSize = data.pk_user_list.size
                for (i in 0 until listSize) {
                    // The shown text and the numeric bar value both come from the same
                    // pk_view_score.
                    val score = format3number(data.pk_user_list[i].pk_view_score)
                    if (TextUtils.equals(
                            roomStateInfo.id,
                            data.pk_user_list[i].uid
                        )
                    ) {
                        binding.leftScore.setText(score)
                        leftScore = data.pk_user_list[i].pk_view_score.toDouble().toLong()
                    } else {
                        binding.rightScore.setText(score)
                        rightScore = data.pk_user_list[i].pk_view_score.toDouble().toLong()
                    }
                    allScore += data.pk_user_list[i].pk_view_score.toDouble().toLong()
                }
                startAniBlood(leftScore, rightScore, allScore)
            } else return
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 更新血条
     */
    private fun startAniBlood(leftBlood: Long, rightBlood: Long, totalBlood: Long) {
        // Track width in pixels for the bar: screen width minus 146dp.
        val width = OtherUtils.getScreenWidth(context) - OtherUtils.dpToPx(146)
        // Tags hold the last drawn scores as strings; when both match, the bar is already right
        // and no animation restarts, so two identical score events animate only once.
        if (TextUtils.equals(binding.leftBlood.getTag() as CharSequence?, leftBlood.toString())
            && TextUtils.equals(
                binding.rightBlood.getTag() as CharSequence?,
                rightBlood.toString()
            )
        ) {
            return
        }
        // With no points at all, the left bar is set straight to half the track without animation,
        // which also avoids dividing by zero.
        if (totalBlood == 0L) {
            val layoutParams: ViewGroup.LayoutParams = binding.leftBlood.getLayoutParams()
            layoutParams.width = width / 2
            binding.leftBlood.setLayoutParams(layoutParams)
        } else {
            // Left share of the track: width 800px, leftBlood 300 and totalBlood 1000 give 240px.
            // Long math multiplies before dividing, so small shares are not lost to integer
            // truncation.
            var leftWidth = (width * leftBlood / totalBlood).toInt()
            // Keeps at least 10dp of left bar when its share is tiny; when the right remainder
            // would be under 10dp the left bar is shortened by 10dp instead, e.g. 795 of 800px
            // with 10dp as 20px becomes 775.
            if (leftWidth < OtherUtils.dpToPx(10)) {
                leftWidth = OtherUtils.dpToPx(10)
            } else if (width - leftWidth < OtherUtils.dpToPx(10)) {
                leftWidth -= OtherUtils.dpToPx(10)
            }
            // Runs ViewSizeChangeAnimation on the left bar with 16dp and the computed width for
            // 500 ms; the right bar is not resized here.
            val anim: Animation =
                ViewSizeChangeAnimation(binding.leftBlood, getDp(16f).toInt(), leftWidth)
            anim.duration = 500
            binding.leftBlood.startAnimation(anim)
        }
        // Tags are written after drawing, so the early return above skips only repeats of this
        // exact pair.
        binding.leftBlood.setTag(leftBlood.toString())
        binding.rightBlood.setTag(rightBlood.toString())
    }

    /**
     * 胜利 和 失败的音效
     */
    private fun updatePkResultMusic(pkInfoData: PkInfoData?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (pkInfoData == null || !::binding.isInitialized) {
            return
        }
        // Plays a sound only on a change from stage 1 to stage 2: the room's own id as pk_win_uid
        // plays the victory sound, while "0" or any other winner plays the defeat sound. nowStage
        // is stored on every call past the null checks, so a repeated stage 2 event stays silent.
        if (pkInfoData.pk_stage == 2 && nowStage == 1) {
            if ("0" == pkInfoData.pk_win_uid) {
                playDefeatSound()
            } else if (pkInfoData.pk_win_uid == roomStateInfo.id) {
                playVictorySound()
            } else {
                playDefeatSound()
            }
        }
        nowStage = pkInfoData.pk_stage
    }

    /**
     * Both sounds play the same raw resource at volume 0.6 and differ only in the key passed to
     * RoomSoundPool.
     */
    private fun playVictorySound() {
        if (context != null) {
            RoomSoundPool.startSound(context,
                "victory",
                0,
                R.raw.pk_end_music,
                0.6f,
                null)
        }
    }

    private fun playDefeatSound() {
        if (context != null) {
            RoomSoundPool.startSound(context,
                "defeat",
                0,
                R.raw.pk_end_music,
                0.6f,
                null)
        }
    }

    /**
     * 更新 pk 奖励图
     */
    private fun updatePkAward(pkInfo: PkInfoData?) {
        if (pkInfo == null || !::binding.isInitialized) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // Without a bonus picture every award view is hidden and nothing else is drawn.
        if (TextUtils.isEmpty(pkInfo.pk_bonus_pic)) {
            if (binding.awardRight.visibility != View.GONE) binding.awardRight.visibility =
                View.GONE
            if (binding.awardRightText.visibility != View.GONE) binding.awardRightText.visibility =
                View.GONE
            if (binding.awardLeftText.visibility != View.GONE) binding.awardLeftText.visibility =
                View.GONE
            if (binding.awardLeft.visibility != View.GONE) binding.awardLeft.visibility = View.GONE

            if (binding.awardMiddleText.visibility != View.GONE) binding.awardMiddleText.visibility =
                View.GONE
            if (binding.awardMiddle.visibility != View.GONE) binding.awardMiddle.visibility =
                View.GONE
            return
        }
        // pk_bonus_state 1 starts the scaling animation on the middle award; any other value stops
        // it.
        if (pkInfo.pk_bonus_state == 1) {
            RoomHelper.startScaleAni(binding.awardMiddle)
        } else {
            OtherUtils.stopViewAnimation(binding.awardMiddle)
        }
        // Stage 1 shows the middle award. Its tag holds the loaded picture path, so the image is
        // reloaded only when the view was hidden or the path changed, while the text is refreshed
        // on every call.
        if (1 == pkInfo.pk_stage && !TextUtils.isEmpty(pkInfo.pk_bonus_pic)) {
            //更新pk 奖励图标
            if (binding.awardMiddle.visibility != View.VISIBLE
                || binding.awardMiddle.getTag() == null || !TextUtils.equals(binding.awardMiddle.getTag() as CharSequence, pkInfo.pk_bonus_pic)
            ) {
                binding.awardMiddle.visibility = View.VISIBLE
                // Paths containing webp go through a Fresco controller with autoplay on the asset
                // host URL so animations run, reusing the previous controller; other paths use
                // setImageURI with OtherUtils.getFileUrl.
                if (pkInfo.pk_bonus_pic.contains("webp")) {
                    val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setOldController(binding.awardMiddle.getController())
                        .setImageRequest(
                            OtherUtils.getImageRequest(
                                Uri.parse(DomainHelper.getAssetHost() + pkInfo.pk_bonus_pic),
                                binding.awardMiddle
                            )
                        )
                        .build()
                    binding.awardMiddle.setController(controller)
                } else {
                    binding.awardMiddle.setImageURI(OtherUtils.getFileUrl(pkInfo.pk_bonus_pic))
                }
                binding.awardMiddle.setTag(pkInfo.pk_bonus_pic)
                binding.awardMiddleText.visibility = View.VISIBLE
            }
            binding.awardMiddleText.text = pkInfo.pk_bonus_text
        } else if (2 == pkInfo.pk_stage) {
            if (binding.awardMiddle.visibility != View.GONE) binding.awardMiddle.visibility =
                View.GONE
            if (binding.awardMiddleText.visibility != View.GONE) binding.awardMiddleText.visibility =
                View.GONE
            if ("0" == pkInfo.pk_win_uid) {   //平局


                if (binding.awardRight.visibility != View.GONE) binding.awardRight.visibility =
                    View.GONE
                if (binding.awardRightText.visibility != View.GONE) binding.awardRightText.visibility =
                    View.GONE
                if (binding.awardLeft.visibility != View.GONE) binding.awardLeft.visibility =
                    View.GONE
                if (binding.awardLeftText.visibility != View.GONE) binding.awardLeftText.visibility =
                    View.GONE
            } else if (pkInfo.pk_win_uid != null && pkInfo.pk_win_uid == roomStateInfo.id) {  //自己胜利
                binding.awardLeftText.setText(pkInfo.pk_bonus_text)
                // The side picture reloads only when its tag differs from the bonus path; text and
                // visibility are set on every call.
                if (binding.awardLeft.getTag() == null || !TextUtils.equals(binding.awardLeft.getTag() as CharSequence, pkInfo.pk_bonus_pic)
                ) {
                    ImageUtil.loadImage(binding.awardLeft, pkInfo.pk_bonus_pic)
                    binding.awardLeft.setTag(pkInfo.pk_bonus_pic)
                }
                if (binding.awardLeftText.visibility != View.VISIBLE) binding.awardLeftText.visibility =
                    View.VISIBLE
                if (binding.awardLeft.visibility != View.VISIBLE) binding.awardLeft.visibility =
                    View.VISIBLE
                if (binding.awardRightText.visibility != View.GONE) binding.awardRightText.visibility =
                    View.GONE
                if (binding.awardRight.visibility != View.GONE) binding.awardRight.visibility =
                    View.GONE
            } else {   //对方胜利
                binding.awardRightText.setText(pkInfo.pk_bonus_text)
                if (binding.awardRight.getTag() == null || !TextUtils.equals(binding.awardRight.getTag() as CharSequence, pkInfo.pk_bonus_pic)
                ) {
                    ImageUtil.loadImage(binding.awardRight, pkInfo.pk_bonus_pic)
                    binding.awardRight.setTag(pkInfo.pk_bonus_pic)
                }
                if (binding.awardRightText.visibility != View.VISIBLE) binding.awardRightText.visibility =
                    View.VISIBLE
                if (binding.awardRight.visibility != View.VISIBLE) binding.awardRight.visibility =
                    View.VISIBLE
                if (binding.awardLeftText.visibility != View.GONE) binding.awardLeftText.visibility =
                    View.GONE
                if (binding.awardLeft.visibility != View.GONE) binding.awardLeft.visibility =
                    View.GONE
            }
        }
    }

    /**
     * 计时器开始
     */
    private fun setCountDownTimeStart(rewardTime: Long, pkEventPic: String?) {
        // With no event picture the Chronometer counts down over the default background image;
        // with one, the timer is hidden and the picture replaces the background.
        if (pkEventPic == null || TextUtils.isEmpty(pkEventPic)) {
            binding.countDownTime.visibility = View.VISIBLE
            // The tag records which background is loaded, so the drawable and its 60 by 13 dp size
            // are applied only on a switch back to it.
            if (binding.topImage.getTag() == null || !TextUtils.equals(
                    binding.topImage.getTag() as CharSequence,
                    "pk_shijiandiban_pw"
                )
            ) {
                binding.topImage.setImageResource(R.drawable.pk_shijiandiban_pw)
                val layoutParams: ViewGroup.LayoutParams =
                    binding.topImage.getLayoutParams()
                layoutParams.width = getDp(60f).toInt()
                layoutParams.height = getDp(13f).toInt()
                binding.topImage.setLayoutParams(layoutParams)
                binding.topImage.setTag("pk_shijiandiban_pw")
            }
            // countDownBase restarts on every call, so rewardTime counts from now. The Chronometer
            // base is reset only for the first countdown after a stop or pkEnd; the shown value
            // comes from countDownBase, not the base.
            if (isFirstCountDown) {
                countDownBase = SystemClock.elapsedRealtime()
                binding.countDownTime.setBase(countDownBase)
            } else {
                countDownBase = SystemClock.elapsedRealtime()
            }
            // The listener is replaced on each call, so ticks use the latest rewardTime.
            binding.countDownTime.setOnChronometerTickListener(Chronometer.OnChronometerTickListener { chronometer: Chronometer? ->
                val nowTime = SystemClock.elapsedRealtime() / 1000
                val countTime = nowTime - countDownBase / 1000
                var time = rewardTime - countTime
                val hh = (time / 3600).toInt()
                time -= (hh * 3600).toLong()
                val mm = time.toInt() / 60
                time -= (mm * 60).toLong()
                val ss = time.toInt()
                var timeTxt = (if (mm < 10) "0" else "") + mm.toString() + ":"
                timeTxt += if (ss < 10) "0$ss" else "" + ss
                binding.countDownTime.setText(timeTxt)
                // At zero or below the text is pinned to 00:00, the Chronometer stops and the next
                // start rebases it; any tick with time left clears isFirstCountDown.
                if (hh == 0 && mm == 0 && ss == 0 || hh < 0 || mm < 0 || ss < 0) {
                    binding.countDownTime.text = "00:00"
                    binding.countDownTime.stop()
                    isFirstCountDown = true
                } else {
                    isFirstCountDown = false
                }
            })
            binding.countDownTime.start()
        } else {
            binding.countDownTime.visibility = View.GONE
            // The picture and its size are reapplied only when the tag holds a different path.
            if (binding.topImage.getTag() == null || !TextUtils.equals(
                    binding.topImage.getTag() as CharSequence,
                    pkEventPic
                )
            ) {
                if (pkEventPic.contains("webp")) {
                    val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setOldController(binding.topImage.getController())
                        .setImageRequest(
                            OtherUtils.getImageRequest(
                                Uri.parse(DomainHelper.getAssetHost() + pkEventPic),
                                binding.topImage
                            )
                        )
                        .build()
                    binding.topImage.setController(controller)
                } else {
                    binding.topImage.setImageURI(OtherUtils.getFileUrl(pkEventPic))
                }
                val layoutParams: ViewGroup.LayoutParams =
                    binding.topImage.getLayoutParams()
                // The event picture path carries "w=" and "h=" query parameters; their integer
                // values become the layout size in pixels. For "a.webp?w=120&h=40" the image is
                // laid out 120 by 40. A path without them keeps the current width or height.
                val width =
                    pkEventPic.split("w=").getOrNull(1)?.split("&")?.get(0)?.toIntOrNull() ?: layoutParams.width
                val height =
                    pkEventPic.split("h=").getOrNull(1)?.split("&")?.get(0)?.toIntOrNull() ?: layoutParams.height
                layoutParams.width = width
                layoutParams.height = height
                binding.topImage.setLayoutParams(layoutParams)
            }
            // The tag is written even when unchanged; the comparison above and pkEnd's reset rely
            // on it.
            binding.topImage.tag = pkEventPic
            if (binding.topImage.visibility != View.VISIBLE) {
                binding.topImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * pk 结束
     */
    private fun pkEnd() {
        if (visibility != View.GONE && !RoomManager.isAnchor()) visibility = View.GONE
        visibility = View.GONE
        // Clears both result marks, stops the countdown and lets the next one rebase, and hides
        // every award view.
        if (binding.rightResult.visibility != View.GONE) binding.rightResult.visibility =
            View.GONE
        if (binding.leftResult.visibility != View.GONE) binding.leftResult.visibility =
            View.GONE
        isFirstCountDown = true
        binding.countDownTime.stop()
        if (binding.awardRight.visibility != View.GONE) binding.awardRight.visibility =
            View.GONE
        if (binding.awardRightText.visibility != View.GONE) binding.awardRightText.visibility =
            View.GONE
        if (binding.awardLeft.visibility != View.GONE) binding.awardLeft.visibility =
            View.GONE
        if (binding.awardLeftText.visibility != View.GONE) binding.awardLeftText.visibility =
            View.GONE

        if (binding.awardMiddle.visibility != View.GONE) binding.awardMiddle.visibility =
            View.GONE
        if (binding.awardMiddleText.visibility != View.GONE) binding.awardMiddleText.visibility =
            View.GONE

        OtherUtils.stopViewAnimation(binding.awardMiddleText)
        // Clearing the cache tags makes the next score, background and award comparisons fail, so
        // the next PK reloads every image and animates the bar again.
        binding.topImage.setTag("")
        binding.awardRight.setTag("")
        binding.awardLeft.setTag("")
        binding.leftBlood.setTag("")
        binding.rightBlood.setTag("")

        binding.awardMiddle.setTag("")

        // With nowStage back at 0, a stage 2 event without a stage 1 event before it plays no
        // result sound.
        nowStage = 0
        if (binding.rightPkResultNumber.visibility != View.GONE) binding.rightPkResultNumber.visibility =
            View.GONE

        if (binding.leftPkResultNumber.visibility != View.GONE) binding.leftPkResultNumber.visibility =
            View.GONE

        // Reopens the music view only when RoomMusicManager reports a status other than Empty.
        if (RoomMusicManager.getNowStatus() != RoomMusicManager.MusicStatus.Empty) {
            EventBusUtils.openMusicView()
        }
    }

    /**
     * Subscribing to Any means every event posted to the default bus arrives here, on the main
     * thread because the handlers touch views. Events are ignored in voice rooms; only HashMap
     * events are read and dispatched on their "type" entry, and a "data" entry of the wrong class
     * is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        try {
            if (event == null) {
                return
            }
            if (RoomManager.isVoiceRoom()) return
            if (event is HashMap<*, *>) {
                when (event["type"]) {
                    "update_rank_pk_view_score" -> {
                        val data = event["data"]
                        if (data is PkScoreData) {
                            updatePkScoreInfo(data)
                        }
                    }
                    "update_rank_pk_info" -> {
                        val data = event["data"]
                        if (data is PkInfoData) {
                            updatePkInfo(data)
                        }
                    }
                    "update_rank_pk_end" -> {
                        pkEnd()
                    }
                }
            }
        } catch (e: Throwable) {
            // failures while handling an event are ignored
        }
    }

    /**
     * Unregisters first so no event reaches a detached view, then runs pkEnd to reset state and,
     * if music is active, reopen the music view.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        pkEnd()
    }

    companion object {
        const val STATUS_MATCHING = 1
        const val STATUS_NORMAL = 2
    }
}
