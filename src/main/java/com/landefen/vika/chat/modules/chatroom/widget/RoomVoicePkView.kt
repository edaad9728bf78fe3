/*
 * Shows a two-sided PK score panel inside a chat room: the local room on the left, the opponent on
 * the right, a proportional score bar, a countdown or event picture at the top, and award pictures
 * that depend on the stage. The view registers itself on the default EventBus when it is inflated
 * and receives HashMap events keyed by "type". onMessageEvent filters these by room kind and hands
 * them to updatePkScoreInfo, updatePkInfo, pkEnd or updateViewLocation. Tags on several child
 * views cache the last loaded picture or score, so repeated events skip that work. pkEnd clears
 * those tags and flags so the next PK starts fresh, and it also runs when the view is detached.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.dp
import com.landefen.utils.ext.format3number
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.model.PkInfoData
import com.landefen.utils.model.PkScoreData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.ViewSizeChangeAnimation
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBlindBoxDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameUrlDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMixGiftDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMonsterDialog
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomVoicePkViewBinding
import com.facebook.drawee.backends.pipeline.Fresco
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * Acts as both the layout root and the click listener for its children; the one- and two-argument
 * constructors delegate to the three-argument one, so every construction path inflates the binding
 * and registers on EventBus.
 */
class RoomVoicePkView : ConstraintLayout,View.OnClickListener {

    companion object {
        /**
         * Stage value 1. Apart from matching, updatePkInfo and updatePkScoreInfo treat it as the
         * live phase: scores change, and the opponent is shown with a fixed avatar and name.
         */
        const val STATUS_MATCHING = 1 //匹配中
        /**
         * Stage value 2. updatePkInfo treats it as the finished phase, which reveals the opponent,
         * the result arrows and the added hearts.
         */
        const val STATUS_NORMAL = 2   //匹配完成
    }

    /**
     * Assigned in initLayout during construction; updatePkResultMusic and updatePkAward still
     * check isInitialized before they touch it.
     */
    private lateinit var binding: RoomVoicePkViewBinding

    /**
     * Read once in initLayout, so onMessageEvent's filter compares the room kind at construction
     * time with a fresh RoomManager.isVoiceRoom() result.
     */
    private var isVoiceRoom=false //是否是语音房

    /**
     * Stage from the previous PkInfoData, where 0 means no PK seen since construction or the last
     * pkEnd. The end sound plays only on a 1 to 2 transition, so a repeated stage-2 event does not
     * replay it.
     */
    private var nowStage:Int = 0    //当前的 pk 状态

    /**
     * Stays true until a chronometer tick finds time left. While it is true, setCountDownTimeStart
     * also moves the chronometer base. It is reset to true when the countdown reaches zero or goes
     * negative, and again in pkEnd.
     */
    private var isFirstCountDown = true //第一次开始倒计时
    /**
     * Holds elapsedRealtime from the latest setCountDownTimeStart call. The tick listener counts
     * whole seconds from this moment, so rewardTime 180 with 30 s elapsed leaves 150, which is
     * shown as "02:30".
     */
    private var countDownBase: Long = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }


    /**
     * Inflates with attachToParent true, so the binding root becomes a child of this view. It
     * registers on EventBus with a guard against double registration and wires all seven clickable
     * children to onClick. The opponent's avatar and nickname start disabled, and only a stage-2
     * update enables them.
     */
    private fun initLayout(context: Context) {
        binding = RoomVoicePkViewBinding.inflate(LayoutInflater.from(context), this, true)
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
        binding.rightAvatar.isEnabled = false
        binding.rightNickname.isEnabled = false

        isVoiceRoom = RoomManager.isVoiceRoom()

        //pk 的血条动画
        ImageUtil.setWebp(binding.bloodWebp,AssetUrl.roomPkBloodWebp())

        // Sets the initial bottom margin. If RoomManager has no room state yet, it returns without
        // changing anything.
        updateViewLocation()
    }

    /**
     * Ignores taps that OtherUtils.isFastDoubleClick rejects, then routes by view id. The middle
     * award requests the rules, either side award requests a claim, and avatar or nickname taps
     * open the user card of the matching participant.
     */
    override fun onClick(v: View) {
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.award_middle->{
                //奖励规则
                BaseRoomHelper.requestRankPkAwardRule(context)
            }
            R.id.award_left,R.id.award_right -> {
                //领取奖励
                BaseRoomHelper.requestRankPkAward(context)
            }
            R.id.left_avatar, R.id.left_nickname -> {
                //点击自己头像
                if (context !is BaseRoomActivity) {
                    return
                }
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

                if (roomStateInfo.pk_data != null) {
                    if (roomStateInfo.pk_data.pk_user_list != null) {
                        if (roomStateInfo.pk_data.pk_user_list.size != 0) {
                            // Takes the first participant whose uid equals the room id, which is
                            // the local side, matching how updatePkInfo fills the left column.
                            for (i in 0 until roomStateInfo.pk_data.pk_user_list.size) {
                                if (TextUtils.equals(
                                        roomStateInfo.id,
                                        roomStateInfo.pk_data.pk_user_list[i].uid
                                    )
                                ) {
                                    val uid = roomStateInfo.pk_data.pk_user_list[i].uid
                                    // The uid must be a numeric string; toLong throws on anything
                                    // else.
                                    RoomHelper.showRoomUserCardDialog(uid.toLong())
                                    break
                                }
                            }
                        }
                    }
                }

            }
            // These views are disabled during stage 1, and a disabled view does not fire its click
            // listener, so this branch is reached only after a stage-2 update.
            R.id.right_avatar, R.id.right_nickname -> {
                //点击对方头像
                if (context !is BaseRoomActivity) {
                    return
                }
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

                if (roomStateInfo.pk_data != null) {
                    if (roomStateInfo.pk_data.pk_user_list != null) {
                        if (roomStateInfo.pk_data.pk_user_list.size != 0) {
                            // Takes the first participant whose uid differs from the room id,
                            // which is the opponent when the list holds the two sides.
                            for (i in 0 until roomStateInfo.pk_data.pk_user_list.size) {
                                if (!TextUtils.equals(
                                        roomStateInfo.id,
                                        roomStateInfo.pk_data.pk_user_list[i].uid
                                    )
                                ) {
                                    val uid = roomStateInfo.pk_data.pk_user_list[i].uid
                                    // Differs from the left-side call only by the extra -1 and
                                    // true arguments.
                                    RoomHelper.showRoomUserCardDialog(uid.toLong(),-1,true)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    //更新 pk 信息
    private fun updatePkInfo(pkInfoData: PkInfoData?) {
        // Returns on a null payload or when there is no room state. The room id decides which list
        // entry is drawn on the left.
        if (pkInfoData == null) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        //pk 结束音乐
        updatePkResultMusic(pkInfoData)

        // Must run after updatePkResultMusic, which needs nowStage from before this update. A
        // stage other than 1 or 2 changes only nowStage.
        when (pkInfoData.pk_stage) {
            STATUS_NORMAL -> {
                //pk 结束，展示结果
                val pkScore = pkInfoData.pk_user_list.size
                var aniLeftBlood = 0L
                var aniRightBlood = 0L
                var aniTotalBlood = 0L
                for (i in 0 until pkScore) {
                    if (TextUtils.equals(
                            roomStateInfo.id,
                            pkInfoData.pk_user_list[i].uid
                        )
                    ) {
                        binding.leftScore.text =
                            format3number(pkInfoData.pk_user_list[i].pk_view_score)
                        ImageUtil.loadImage(
                            binding.leftAvatar,
                            pkInfoData.pk_user_list[i].avatar,
                            false,
                            true,
                            0F
                        )
                        binding.leftNickname.text = pkInfoData.pk_user_list[i].nickname
                        binding.leftPkLevelNumber.text = "x"+pkInfoData.pk_user_list[i].pk_heart
                        // The left arrow uses the winning drawable only when pk_win_uid equals the
                        // room id; a loss or a draw gets the other drawable.
                        val drawable = resources.getDrawable(
                            if (TextUtils.equals(pkInfoData.pk_win_uid, roomStateInfo.id)) R.drawable.pk_jiantou_sheng1 else R.drawable.pk_jiantou_jiang1
                        )
                        // Drawables passed to setCompoundDrawables need explicit bounds, so the
                        // intrinsic size is applied first.
                        drawable.setBounds(
                            0,
                            0,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        binding.leftPkResultNumber.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                        )
                        binding.leftPkResultNumber.text = pkInfoData.pk_user_list[i].pk_add_heart
                        // The left result badge shows only when the local room is the winner.
                        binding.leftResult.visibility=if (TextUtils.equals(pkInfoData.pk_win_uid, roomStateInfo.id)) View.VISIBLE else View.GONE
                        aniLeftBlood = pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                        // In stage 2 the countdown runs against pk_punish_time, not pk_time.
                        setCountDownTimeStart(pkInfoData.pk_punish_time,pkInfoData.pk_user_list[i].pk_event_pic)
                    } else {
                        binding.rightScore.text =
                            format3number(pkInfoData.pk_user_list[i].pk_view_score)
                        ImageUtil.loadImage(
                            binding.rightAvatar,
                            pkInfoData.pk_user_list[i].avatar,
                            false,
                            true,
                            0F
                        )
                        binding.rightNickname.text = pkInfoData.pk_user_list[i].nickname
                        binding.rightPkLevelNumber.text = "x"+pkInfoData.pk_user_list[i].pk_heart
                        // The right arrow compares the winner with this entry's own uid, not with
                        // the room id.
                        val drawable = resources.getDrawable(
                            if (TextUtils.equals(
                                    pkInfoData.pk_win_uid,
                                    pkInfoData.pk_user_list[i].uid
                                )
                            ) R.drawable.pk_jiantou_sheng1 else R.drawable.pk_jiantou_jiang1
                        )
                        drawable.setBounds(
                            0,
                            0,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        binding.rightPkResultNumber.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                        )
                        binding.rightPkResultNumber.text = pkInfoData.pk_user_list[i].pk_add_heart
                        // The right result badge shows only when pk_win_uid equals this entry's
                        // uid, so on a draw neither badge appears.
                        binding.rightResult.visibility = if (TextUtils.equals(
                                pkInfoData.pk_win_uid,
                                pkInfoData.pk_user_list[i].uid
                            )
                        ) View.VISIBLE else View.GONE
                        aniRightBlood = pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                    }
                    aniTotalBlood += pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                }
                //开始血条动画
                startAniBlood(aniLeftBlood,aniRightBlood,aniTotalBlood)

                //pk 奖励
                updatePkAward(pkInfoData)

                // Stage 2 shows the result numbers that stage 1 hides. Each visibility and enabled
                // write is guarded, so an unchanged state is not set again.
                if (binding.rightPkResultNumber.visibility != View.VISIBLE) {
                    binding.rightPkResultNumber.visibility = View.VISIBLE
                }

                if (binding.leftPkResultNumber.visibility != View.VISIBLE) {
                    binding.leftPkResultNumber.visibility = View.VISIBLE
                }

                // When the panel becomes visible again, its bottom margin is recomputed, because
                // pkEnd sets it to zero.
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    updateViewLocation()
                }
                // Turns on opponent taps now that the opponent's real identity is shown.
                if (!binding.rightAvatar.isEnabled) {
                    binding.rightAvatar.isEnabled = true
                }
                if (!binding.rightNickname.isEnabled) {
                    binding.rightNickname.isEnabled = true
                }
                //关闭音乐板显示
                EventBusUtils.closeMusicView()
            }

            STATUS_MATCHING -> {
                val pkScore = pkInfoData.pk_user_list.size
                var aniLeftBlood = 0L
                var aniRightBlood = 0L
                var aniTotalBlood = 0L
                //pk 正常中
                for (i in 0 until pkScore) {
                    if (TextUtils.equals(
                            roomStateInfo.id,
                            pkInfoData.pk_user_list[i].uid
                        )
                    ) {
                        binding.leftScore.text =
                            format3number(pkInfoData.pk_user_list[i].pk_view_score)
                        // Falls back to the room's own avatar when the entry has none; the stage-2
                        // branch has no such fallback.
                        ImageUtil.loadImage(
                            binding.leftAvatar,
                            if (TextUtils.isEmpty(pkInfoData.pk_user_list[i].avatar)) roomStateInfo.avatar else pkInfoData.pk_user_list[i].avatar,
                            false,
                            true,
                            0F
                        )
                        binding.leftNickname.text = pkInfoData.pk_user_list[i].nickname
                        binding.leftPkLevelNumber.text = "x"+pkInfoData.pk_user_list[i].pk_heart
                        aniLeftBlood = pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                        // During stage 1 the countdown runs against pk_time.
                        setCountDownTimeStart(pkInfoData.pk_time,pkInfoData.pk_user_list[i].pk_event_pic)
                    } else {
                        binding.rightScore.text =
                            format3number(pkInfoData.pk_user_list[i].pk_view_score)

                        // In stage 1 the opponent's avatar, nickname and heart count come from
                        // fixed values; only the score is real.
                        ImageUtil.loadImage(binding.rightAvatar,R.drawable.shenmi_touxiang)
                        binding.rightNickname.text = "神秘主播"
                        binding.rightPkLevelNumber.text = "x???"
                        aniRightBlood = pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                    }
                    aniTotalBlood += pkInfoData.pk_user_list[i].pk_view_score.toDouble().toLong()
                }

                startAniBlood(aniLeftBlood,aniRightBlood,aniTotalBlood)
                //pk 奖励
                updatePkAward(pkInfoData)


                // Hides the result numbers, which only stage 2 fills.
                if (binding.rightPkResultNumber.visibility != View.GONE) {
                    binding.rightPkResultNumber.visibility = View.GONE
                }

                if (binding.leftPkResultNumber.visibility != View.GONE) {
                    binding.leftPkResultNumber.visibility = View.GONE
                }
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    updateViewLocation()
                }

                // Opponent taps stay off while the identity is masked.
                if (binding.rightAvatar.isEnabled) {
                    binding.rightAvatar.isEnabled = false
                }
                if (binding.rightNickname.isEnabled) {
                    binding.rightNickname.isEnabled = false
                }
                //关闭音乐板显示
                EventBusUtils.closeMusicView()
            }
        }
    }

    //更新 pk 的得分信息
    private fun updatePkScoreInfo(data: PkScoreData?) {
        // Handles a score-only update. It checks the stage held in the room state, not one in the
        // payload, and acts only when that stage is 1. It touches scores and the bar but never
        // avatars or names. Exceptions, such as a null pk_data in the room state, are caught here.
        try {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (data == null) {
                return
            }
            if (data.pk_user_list != null) {
                if (data.pk_user_list.isNotEmpty()) {
                    if (roomStateInfo.pk_data.pk_stage == STATUS_MATCHING) {
                        //只有pk 正常状态下才会有得分变化
                        var pkScore = data.pk_user_list.size
                        var aniLeftBlood = 0L
                        var aniRightBlood = 0L
                        var aniTotalBlood = 0L
                        // Uses the same left/right split as updatePkInfo: the entry matching the
                        // room id goes left, and every other entry goes right.
                        for (i in 0 until pkScore) {
                            val score = format3number(data.pk_user_list[i].pk_view_score)
                            if (TextUtils.equals(
                                    roomStateInfo.id,
                                    data.pk_user_list[i].uid
                                )
                            ) {
                                binding.leftScore.text = score
                                aniLeftBlood = data.pk_user_list[i].pk_view_score.toDouble().toLong()
                            } else {
                                binding.rightScore.text = score
                                aniRightBlood = data.pk_user_list[i].pk_view_score.toDouble().toLong()
                            }
                            aniTotalBlood += data.pk_user_list[i].pk_view_score.toDouble().toLong()
                        }

                        //开始血条动画
                        startAniBlood(aniLeftBlood,aniRightBlood,aniTotalBlood)
                    }
                }

            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Sets only leftBlood's width, as a share of maxWeight (screen width minus 146dp). For
     * example, a 1080 px screen at 3x density gives a maxWeight of 1080 - 438 = 642 px.
     */
    private fun startAniBlood(aniLeftBlood:Long,aniRightBlood:Long,aniTotalBlood:Long){
        val maxWeight = (OtherUtils.getScreenWidth(context) - OtherUtils.dpToPx(146))
        // The tags hold the last applied left and right scores as strings. When both match,
        // nothing is recomputed, so identical updates do not restart the animation. pkEnd clears
        // the tags, which lets the next update through.
        if (!TextUtils.equals(binding.leftBlood.tag as? String,aniLeftBlood.toString()) || !TextUtils.equals(binding.rightBlood.tag as? String,aniRightBlood.toString())) {
            // When the total is zero, the width is set straight to half, with no animation and no
            // division.
            if (aniTotalBlood == 0L) {
                //说明得分双方都是0
                val layoutParams = binding.leftBlood.layoutParams
                layoutParams.width = maxWeight / 2
                binding.leftBlood.layoutParams = layoutParams
            } else {
                //先算百分比
                var aniPercent = ((maxWeight * aniLeftBlood) / aniTotalBlood).toInt()
                // Keeps at least 10dp on each side. At 3x density (30 px), a left score of 0
                // becomes 30, and a left score equal to the total gives 642, which leaves 0 < 30
                // and becomes 612.
                aniPercent = if (aniPercent < OtherUtils.dpToPx(10)) OtherUtils.dpToPx(10) else if (maxWeight - aniPercent < OtherUtils.dpToPx(10)) aniPercent - OtherUtils.dpToPx(10) else aniPercent

                // Passes 16dp and the target width to ViewSizeChangeAnimation and runs it for 500
                // ms on leftBlood.
                val anim = ViewSizeChangeAnimation(
                    binding.leftBlood,
                    16f.dp.toInt(),
                    aniPercent
                )
                anim.duration = 500
                binding.leftBlood.startAnimation(anim)
            }
            binding.leftBlood.tag = aniLeftBlood.toString()
            binding.rightBlood.tag = aniRightBlood.toString()
        }
    }

    /**
     * pk 结束音乐播
     */
    private fun updatePkResultMusic(pkInfoData: PkInfoData?) {
        // Plays a result sound only when the stage moves from 1 to 2 and RoomManager reports a
        // voice room. Every call then stores the new stage in nowStage.
        if (pkInfoData == null) {
            return
        }
        if (!::binding.isInitialized) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (pkInfoData.pk_stage == 2) {
            //pk 终局
            if (nowStage == STATUS_MATCHING) {
                if (RoomManager.isVoiceRoom()) {
                    // A pk_win_uid of "0" and a loss both play the defeat sound; only a win plays
                    // the victory sound.
                    if (pkInfoData.pk_win_uid == "0") {
                        //平局
                        playDefeatSound()
                    } else if (pkInfoData.pk_win_uid == roomStateInfo.id) {
                        //自己赢
                        playVictorySound()
                    } else {
                        //自己输
                        playDefeatSound()
                    }
                }
            }

        }

        // Stored for every stage, including 1, so the next stage-2 event can detect the
        // transition.
        nowStage = pkInfoData.pk_stage
    }

    /**
     * 更新 pk 奖励信息
     */
    private fun updatePkAward(pkInfo: PkInfoData?) {
        // With no bonus picture, all six award views are hidden and nothing else runs. Otherwise
        // stage 1 shows the middle award, and stage 2 shows the left award on a local win, the
        // right award for any other winner, and neither on a draw.
        if (pkInfo == null) {
            return
        }
        if (!::binding.isInitialized) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (TextUtils.isEmpty(pkInfo.pk_bonus_pic)){
            //关闭所有奖励
            binding.awardRight.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            binding.awardRightText.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            binding.awardLeftText.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            binding.awardLeft.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            binding.awardMiddleText.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            binding.awardMiddle.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            return
        }

        // A pk_bonus_state of 1 pulses the middle award, and any other value stops its animation.
        // This runs before the stage checks, so it applies in both stages.
        if (pkInfo.pk_bonus_state == 1){
            RoomHelper.startScaleAni(binding.awardMiddle)
        }else{
            OtherUtils.stopViewAnimation(binding.awardMiddle)
        }

        if (1 == pkInfo.pk_stage && !TextUtils.isEmpty(pkInfo.pk_bonus_pic)) {    // pk 的匹配阶段

            // Reloads only when the middle award is hidden, has no tag, or its tag differs from
            // the new picture. A non-null tag must be a String because of the plain as cast. The
            // empty tag set by pkEnd never matches a non-empty picture, so it forces a reload.
            if (binding.awardMiddle.visibility != View.VISIBLE || binding.awardMiddle.tag == null || !TextUtils.equals(binding.awardMiddle.tag as String, pkInfo.pk_bonus_pic)) {
                binding.awardMiddle.visibility = View.VISIBLE

                // A path containing "webp" gets a Fresco controller with auto-play, built on the
                // asset host and passed the old controller so Fresco can reuse it. Any other path
                // goes through setImageURI with the file URL from OtherUtils.
                if (pkInfo.pk_bonus_pic.contains("webp")) {
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setOldController(binding.awardMiddle.controller)
                        .setImageRequest(
                            OtherUtils.getImageRequest(
                                Uri.parse(DomainHelper.getAssetHost() + "" + pkInfo.pk_bonus_pic),
                                binding.awardMiddle
                            )
                        )
                        .build()
                    binding.awardMiddle.controller = controller
                } else {
                    binding.awardMiddle.setImageURI(OtherUtils.getFileUrl(pkInfo.pk_bonus_pic))
                }
                binding.awardMiddle.tag = pkInfo.pk_bonus_pic
                // The caption becomes visible together with a freshly loaded picture; its text is
                // refreshed on every stage-1 update.
                binding.awardMiddleText.visibility = View.VISIBLE
            }
            //奖励文字介绍
            binding.awardMiddleText.text = pkInfo.pk_bonus_text
        } else if (2 == pkInfo.pk_stage) {    //终极状态下   //终极奖励

            // In stage 2 the middle award and its caption are hidden in favour of a side award.
            if (binding.awardMiddle.visibility != View.GONE) {
                binding.awardMiddle.visibility = View.GONE
            }
            if (binding.awardMiddleText.visibility != View.GONE) {
                binding.awardMiddleText.visibility = View.GONE
            }

            // The branches compare pk_win_uid by equality in order, so "0" is checked before the
            // room id.
            when (pkInfo.pk_win_uid) {
                "0" ->  {   //平局
                    //两个都不显示
                    if (binding.awardRight.visibility != View.GONE) {
                        binding.awardRight.visibility = View.GONE
                    }
                    if (binding.awardRightText.visibility != View.GONE) {
                        binding.awardRightText.visibility = View.GONE
                    }

                    if (binding.awardLeft.visibility != View.GONE) {
                        binding.awardLeft.visibility = View.GONE
                    }
                    if (binding.awardLeftText.visibility != View.GONE) {
                        binding.awardLeftText.visibility = View.GONE
                    }
                }
                // On a local win, the left award shows the bonus picture and text, and the right
                // pair is hidden.
                roomStateInfo.id -> {    //自己赢

                    binding.awardLeftText.text = pkInfo.pk_bonus_text
                    // The picture is reloaded only when the tag is missing or different, using the
                    // same String-tag cache as the middle award.
                    if (binding.awardLeft.tag==null || !TextUtils.equals(binding.awardLeft.tag as String,pkInfo.pk_bonus_pic)) {
                        ImageUtil.loadImage(binding.awardLeft, pkInfo.pk_bonus_pic)
                        binding.awardLeft.tag = pkInfo.pk_bonus_pic
                    }

                    if (binding.awardLeftText.visibility != View.VISIBLE) {
                        binding.awardLeftText.visibility = View.VISIBLE
                    }
                    if (binding.awardLeft.visibility != View.VISIBLE) {
                        binding.awardLeft.visibility = View.VISIBLE
                    }

                    if (binding.awardRightText.visibility != View.GONE) {
                        binding.awardRightText.visibility = View.GONE
                    }
                    if (binding.awardRight.visibility != View.GONE) {
                        binding.awardRight.visibility = View.GONE
                    }
                }
                else -> {   //自己输
                    // Any winner uid other than "0" or the room id lands here: the right award
                    // shows, and the left pair is hidden.
                    binding.awardRightText.text = pkInfo.pk_bonus_text
                    if (binding.awardRight.tag==null || !TextUtils.equals(binding.awardRight.tag as String,pkInfo.pk_bonus_pic)) {
                        ImageUtil.loadImage(binding.awardRight, pkInfo.pk_bonus_pic)
                        binding.awardRight.tag = pkInfo.pk_bonus_pic
                    }

                    if (binding.awardRightText.visibility != View.VISIBLE) {
                        binding.awardRightText.visibility = View.VISIBLE
                    }
                    if (binding.awardRight.visibility != View.VISIBLE) {
                        binding.awardRight.visibility = View.VISIBLE
                    }

                    if (binding.awardLeftText.visibility != View.GONE) {
                        binding.awardLeftText.visibility = View.GONE
                    }
                    if (binding.awardLeft.visibility != View.GONE) {
                        binding.awardLeft.visibility = View.GONE
                    }
                }
            }
        }
    }

    //倒计时开始
    private fun setCountDownTimeStart(rewardTime: Long,pkEventPic:String?) {
        // A non-empty event picture hides the chronometer and shows that picture. A null or empty
        // one shows the chronometer over a fixed background and restarts its ticking.
        if (!TextUtils.isEmpty(pkEventPic)) {
            binding.countDownTime.visibility = View.GONE
            // Reloads and resizes only when the picture differs from the cached tag.
            if (binding.topImage.tag==null || !TextUtils.equals(binding.topImage.tag as? String,pkEventPic)) {
                if (pkEventPic!!.contains("webp")) {
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setOldController(binding.topImage.controller)
                        .setImageRequest(
                            OtherUtils.getImageRequest(
                                Uri.parse(DomainHelper.getAssetHost() + "" + pkEventPic),
                                binding.topImage
                            )
                        )
                        .build()
                    binding.topImage.controller = controller
                } else {
                    binding.topImage.setImageURI(OtherUtils.getFileUrl(pkEventPic))
                }
                // 图片尺寸取自地址参数 w= 和 h=，没有时保持原尺寸
                val picWidth = pkEventPic.split("w=").getOrNull(1)?.split("&")?.get(0)?.toIntOrNull() ?: binding.topImage.layoutParams.width
                val picHeight = pkEventPic.split("h=").getOrNull(1)?.split("&")?.get(0)?.toIntOrNull() ?: binding.topImage.layoutParams.height
                binding.topImage.layoutParams = binding.topImage.layoutParams.apply {
                    width = picWidth
                    height = picHeight
                }
            }
            binding.topImage.tag=pkEventPic
            binding.topImage.visibility = View.VISIBLE
        }else {
            binding.countDownTime.visibility = View.VISIBLE
            // The background's resource name is kept as the tag, so both an event picture and
            // pkEnd's empty tag force the next reload.
            if (binding.topImage.tag==null || !TextUtils.equals(binding.topImage.tag as? String,"pk_shijiandiban_pw")) {
                binding.topImage.setImageResource(R.drawable.pk_shijiandiban_pw)
                val layoutParams = binding.topImage.layoutParams
                layoutParams.width = 60f.dp.toInt()
                layoutParams.height = 13f.dp.toInt()
                binding.topImage.layoutParams = layoutParams
                binding.topImage.tag = "pk_shijiandiban_pw"
            }

            // Only the first start after a reset moves the chronometer's base. Every call resets
            // countDownBase, and the listener uses it, so each call counts the remaining time from
            // its own moment.
            if (isFirstCountDown) {
                countDownBase = SystemClock.elapsedRealtime()
                binding.countDownTime.base = countDownBase
            } else {
                countDownBase = SystemClock.elapsedRealtime()
            }
            // The tick listener is replaced on every call. It computes remaining seconds as
            // rewardTime minus whole seconds elapsed. For example, 95 with 20 s elapsed leaves 75,
            // shown as "01:15". Hours are computed but not displayed, so 3700 s shows as "01:40".
            binding.countDownTime.setOnChronometerTickListener {
                var nowTime = SystemClock.elapsedRealtime()
                // Both timestamps are cut to whole seconds before subtracting, so the remaining
                // value steps by full seconds.
                val times = rewardTime - ((nowTime / 1000) - (countDownBase / 1000))
                val hour = (times / 3600).toInt()
                val minutes = (times - hour * 3600).toInt() / 60
                val second = (times - hour * 3600 - minutes * 60).toInt()

                val minutesStr =
                    (if (minutes < 10) "0$minutes" else minutes).toString() + ""

                val secondStr =
                    (if (second < 10) "0$second" else second).toString()


                binding.countDownTime.text = "$minutesStr:$secondStr"

                // At exactly zero, or when any part is negative, the text is pinned at "00:00",
                // the chronometer stops, and isFirstCountDown resets so the next start moves the
                // base again.
                if (hour == 0 && minutes == 0 && second == 0){
                    binding.countDownTime.text = "00:00"
                    binding.countDownTime.stop()
                    isFirstCountDown = true
                }else if(hour < 0 || minutes < 0 || second < 0){
                    binding.countDownTime.text = "00:00"
                    binding.countDownTime.stop()
                    isFirstCountDown = true
                }else{
                    isFirstCountDown = false
                }
            }
            binding.countDownTime.start()
        }
    }

    /**
     * pk的结束
     */
    private fun pkEnd() {
        // Casts this view's own layout params to ConstraintLayout.LayoutParams, so the parent must
        // be a ConstraintLayout. It then zeroes the margins and hides the panel.
        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        visibility = View.GONE

        binding.leftResult.visibility = View.GONE
        binding.rightResult.visibility = View.GONE

        isFirstCountDown = true
        binding.countDownTime.stop()
        binding.awardRight.visibility = View.GONE
        binding.awardRightText.visibility = View.GONE

        binding.awardLeft.visibility = View.GONE
        binding.awardLeftText.visibility = View.GONE

        binding.awardMiddle.visibility = View.GONE
        binding.awardMiddleText.visibility = View.GONE
        OtherUtils.stopViewAnimation(binding.awardMiddleText)

        // Clearing the cached tags makes the next PK reload every picture and recompute the score
        // bar.
        binding.topImage.tag = ""

        binding.awardRight.tag = ""

        binding.awardLeft.tag = ""

        binding.leftBlood.tag = ""
        binding.rightBlood.tag = ""
        binding.awardMiddle.tag = ""

        // With nowStage back at 0, the next PK must pass through stage 1 before its end sound can
        // play.
        nowStage = 0

        binding.rightPkResultNumber.visibility = View.GONE
        binding.leftPkResultNumber.visibility = View.GONE

        // Reopens the music panel, which updatePkInfo closed, whenever the music manager is not in
        // its Empty status.
        if (RoomMusicManager.getNowStatus() != RoomMusicManager.MusicStatus.Empty){
            EventBusUtils.openMusicView()
        }
    }

    /**
     * 胜利的提示音乐
     */
    private fun playVictorySound() {
        if (context != null) {
            RoomSoundPool.startSound(
                context,
                "victory",
                0,
                R.raw.pk_end_music,
                0.6f,
                null
            )
        }
    }


    /**
     * 失败的提示音乐
     */
    private fun playDefeatSound() {
        // Both result sounds pass the same raw resource and 0.6f to RoomSoundPool; they differ
        // only in the key string.
        if (context != null) {
            RoomSoundPool.startSound(
                context,
                "defeat",
                0,
                R.raw.pk_end_music,
                0.6f,
                null
            )
        }
    }

    /**
     * Positions the panel through its bottom margin. The first open game, monster, blind box or
     * mix gift dialog found, in that order, sets the margin to its height and returns. Otherwise
     * the margin is a quarter of the screen height when a sud game id is set or a web game is
     * shown, and a third otherwise, plus 200dp when isGiftDialogShow.
     */
    private fun updateViewLocation(isGiftDialogShow:Boolean = false) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        val layoutParams = binding.root.layoutParams as ConstraintLayout.LayoutParams
        val screenHeight = OtherUtils.getScreenHeight(context)
        val giftDialogHeight = if (isGiftDialogShow) 200f.dp.roundToInt() else 0
        // Dialogs are looked up by fragment tag only when the context is an AppCompatActivity; any
        // other context goes straight to the screen-fraction margin.
        if (context is AppCompatActivity) {
            val gameFragment = (context as AppCompatActivity).supportFragmentManager.findFragmentByTag("RoomGameUrlDialog")
            if (gameFragment != null && gameFragment is RoomGameUrlDialog) {
                // A dialog that is being removed is skipped, so the margin falls through to the
                // next dialog or to the default.
                if (!gameFragment.isRemoving) {
                    layoutParams.setMargins(0, 0, 0, gameFragment.getHeight())
                    return
                }
            }

            val monsterFragment = (context as AppCompatActivity).supportFragmentManager.findFragmentByTag("RoomMonsterDialog")
            if (monsterFragment != null && monsterFragment is RoomMonsterDialog) {
                if (!monsterFragment.isRemoving) {
                    layoutParams.setMargins(0, 0, 0, monsterFragment.getHeight())
                    return
                }
            }


            val blindBoxFragment = (context as AppCompatActivity).supportFragmentManager.findFragmentByTag("RoomBlindBoxDialog")
            if (blindBoxFragment != null && blindBoxFragment is RoomBlindBoxDialog) {
                if (!blindBoxFragment.isRemoving) {
                    layoutParams.setMargins(0, 0, 0, blindBoxFragment.getHeight())
                    return
                }
            }

            val mixGiftDialog = (context as AppCompatActivity).supportFragmentManager.findFragmentByTag("RoomMixGiftDialog")
            if (mixGiftDialog != null && mixGiftDialog is RoomMixGiftDialog) {
                if (!mixGiftDialog.isRemoving) {
                    layoutParams.setMargins(0, 0, 0, mixGiftDialog.height)
                    return
                }
            }
        }

        // For example, on a 2400 px tall screen with no game showing, the margin is 800 px. With
        // the gift dialog at 3x density it becomes 800 + 600 = 1400 px.
        layoutParams.setMargins(
            0, 0, 0,
            (if (roomStateInfo.room_sud_game_id != 0L) screenHeight / 4 else if (roomStateInfo.isShowWebGame) screenHeight / 4 else screenHeight / 3) + giftDialogHeight
        )
    }

    /**
     * Receives every posted event type, because the parameter is Any?, on the main thread. The
     * body runs inside runCatching, so exceptions such as a failed cast are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        event ?: return
        runCatching {
            // An end event that arrives after the room state is gone still clears the panel,
            // because the room-state check below would otherwise return first.
            if (event is HashMap<*,*> && event["type"] == "update_rank_pk_end" && RoomManager.getRoomStateInfo() == null) {
                pkEnd()
            }
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            // Handles events only in two cases: the view was built in a voice room that
            // RoomManager still reports as a voice room, or the view was built outside a voice
            // room and the room is live and showing a web game.
            if ((isVoiceRoom||!RoomManager.isLiveRoom() || !roomStateInfo.isShowWebGame) && (!isVoiceRoom || !RoomManager.isVoiceRoom())) {
                return
            }
            if (event !is HashMap<*,*>){
                return
            }
            // Dispatches on event["type"]; any unknown type is ignored.
            when (event["type"]) {
                "update_rank_pk_view_score" -> {
                    if (event["data"] is PkScoreData) {
                        updatePkScoreInfo(event["data"] as PkScoreData)
                    }
                }
                "update_rank_pk_info" -> {
                    if (event["data"] is PkInfoData) {
                        updatePkInfo(event["data"] as PkInfoData)
                    }
                }
                "update_rank_pk_end" -> {
                    pkEnd()
                }
                "update_sud_game_view" -> {
                    updateViewLocation()
                }
                "update_web_game_view" -> {
                    updateViewLocation()
                }
                "update_gift_dialog_status" -> {
                    // Repositions only while the panel is visible, since pkEnd hides it and zeroes
                    // the margin.
                    if (visibility == View.VISIBLE) {
                        // Expects a Boolean under "is_show"; a missing or non-Boolean value
                        // throws, and runCatching drops the exception.
                        updateViewLocation(event["is_show"] as Boolean)
                    }
                }
                "update_room_game_dialog_status"->{
                    if (visibility == View.VISIBLE) {
                        updateViewLocation()
                    }
                }
            }
        }
    }


    /**
     * Stops event delivery first, then clears the panel through pkEnd, which also stops the
     * chronometer and may reopen the music panel.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        pkEnd()
    }
}
