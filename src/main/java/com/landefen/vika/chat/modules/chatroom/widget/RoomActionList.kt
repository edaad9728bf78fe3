/*
 * Keeps a room's overlay of action buttons (level, anchor id, PK, music, sign-in, energy ball,
 * skills, games, events) in step with the shared RoomManager.roomStateInfo and the stored
 * clean-mode flag. Most updates arrive as HashMap events on the default EventBus; onMessageEvent
 * dispatches them by their "type" key to private update methods, and "init_room" or a direct
 * init() call runs a full refresh. The energy-ball, PK-invite and music views come from ViewStubs,
 * are inflated on first request and are then cached in fields. One onClick routes button presses
 * by view id, and detaching unregisters from the bus and clears cached state.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.model.PkInfoData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.module.ChatRoomMemberList
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomActionFragmentDialog
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomActionListBinding
import com.alibaba.fastjson.JSON
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomActionList @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
    ConstraintLayout(
        context,
        attrs,
        defStyleAttr
    ), View.OnClickListener {
    /**
     * Assigned once in initLayout during construction; updateWish and clearCache still check
     * ::binding.isInitialized before using it.
     */
    private lateinit var binding: RoomActionListBinding

    /**
     * 音乐相关View
     */
    private var roomMusicView: RoomMusicView? = null
    /**
     * Null until getPkInviteView inflates its stub; the same view then serves every later invite
     * event.
     */
    private var pkInviteView: RoomPkInviteView? = null
    /**
     * Null until getRoomEnergyBallView inflates its stub; zero-progress resets elsewhere reach the
     * ball only if it already exists.
     */
    private var energyBall: RoomEnergyBallView? = null
    /**
     * Last value parsed from an "update_room_music" event; while it is null, updateMusic hides the
     * music name.
     */
    private var chatRoomMemberList: ChatRoomMemberList? = null
    /**
     * Replaced on each game-center click and dismissed and nulled by startRoomPk and clearCache.
     */
    private var roomGamePopupWindow: RoomGamePopupWindow? = null
    /**
     * Tracks the camera facing; switchCamera receives the opposite of this value, and the flag is
     * flipped after each switch.
     */
    private var isFront = true

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // attachToRoot is true, so the inflated layout becomes this ConstraintLayout's children.
        binding = RoomActionListBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Only these buttons get listeners up front; roomAction and gameCenter get theirs when
        // they are shown, and roomSignIn uses its own throttled listener.
        binding!!.roomLiveLevelLayout.setOnClickListener(this)
        binding!!.cameraBtn.setOnClickListener(this)
        binding!!.roomMusicName.setOnClickListener(this)
        binding!!.pkImage.setOnClickListener(this)
        binding!!.match3Game.setOnClickListener(this)
        binding!!.roomPerfermance.setOnClickListener(this)
        // Runs before any room state may exist; methods that need roomStateInfo return early, but
        // the clean-mode visibility changes still apply.
        setRoomCleanStatus()
    }

    /**
     * Full refresh from the current room state, also triggered by the "init_room" event.
     */
    fun init() {
        // Runs first, so a previous room's popup, ball progress and music marquee are cleared even
        // when no room state exists and the method returns on the next line.
        clearCache()
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        (context as BaseRoomActivity)!!.updateFragmentStatus()
        // The anchor id is formatted as a Long through the app_id string resource.
        binding!!.roomAnchorId.text =
            String.format(resources.getString(R.string.app_id), roomStateInfo.id.toLong())
        updateRoomLevel()
        binding!!.pkImage.visibility = if (RoomManager.isAnchor()) VISIBLE else GONE
        binding!!.pkView.initPkData(roomStateInfo.pk_data)
        updateBall()
        updateRoomSkill()
        RoomHelper.stopPkTimeCount()
        initAction(roomStateInfo.rank_match_data)
        initGameCenter()
        // Outside clean mode sign-in is set up here; in clean mode only anchors reach
        // setRoomCleanStatus below, which hides it.
        if (!MMKVUtils.getRoomCleanMode()) {
            initSignIn()
        }
        // Anchors never see the match3 button; viewers see it only when show_match3 equals 1.
        if (RoomManager.isAnchor()) {
            setRoomCleanStatus()
            binding!!.match3Game.visibility = GONE
        } else {
            if (roomStateInfo.show_match3 == 1) {
                binding!!.match3Game.visibility = VISIBLE
            } else {
                binding!!.match3Game.visibility = GONE
            }
        }
        // The lyrics view is inflated only while music is neither Empty nor paused and the room
        // allows paid music; the words URL is passed only when showMusicWords is set.
        if (RoomMusicManager.getNowStatus() != RoomMusicManager.MusicStatus.Empty && RoomMusicManager.getNowStatus() != RoomMusicManager.MusicStatus.Pause && roomStateInfo.isShow_music_pay()) {
            getRoomMusicView()?.initLyricsView(if (RoomMusicManager.showMusicWords) RoomMusicManager.urlWords else null)
        }
        updateMusic()
    }

    /**
     * When there is no rank-match data or icon, the button keeps whatever visibility it already
     * had.
     */
    private fun initAction(rankMatchData: RoomStateInfo.RankMatchData?) {
        if (rankMatchData == null || TextUtils.isEmpty(rankMatchData.icon)) {
            return
        }
        binding!!.roomAction.visibility = VISIBLE
        binding!!.roomAction.setOnClickListener(this)
        // Icons whose URL contains "webp" go through a Fresco controller with autoplay so
        // animations run, reusing the view's old controller; any other icon is loaded as a plain
        // image.
        if (rankMatchData.icon.contains("webp")) {
            val controller: PipelineDraweeControllerBuilder =
                Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
            controller.setOldController(binding!!.roomAction.controller)
            binding!!.roomAction.controller = controller.setImageRequest(
                OtherUtils.getImageRequest(
                    Uri.parse(
                        OtherUtils.getFileDomainUrl(
                            rankMatchData.icon
                        )
                    ), binding!!.roomAction
                )
            ).build()
        } else {
            ImageUtil.loadImage(binding!!.roomAction as ImageView, rankMatchData.icon, false)
        }
    }

    /**
     * The game-center button shows only for a non-empty room_game_list, and its click listener is
     * attached at that point.
     */
    private fun initGameCenter() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return

        val noShow = roomStateInfo.room_game_list == null || roomStateInfo.room_game_list.isEmpty()
        if (noShow) {
            binding!!.gameCenter.visibility = GONE
        } else {
            binding!!.gameCenter.visibility = VISIBLE
            binding!!.gameCenter.setOnClickListener(this)
        }
    }

    /**
     * Clean mode hides the level, anchor id and wish views; leaving clean mode shows level and id
     * again but does not touch roomWish.
     */
    private fun setRoomCleanStatus() {
        updatePkImage()
        if (MMKVUtils.getRoomCleanMode()) {
            binding!!.roomLiveLevelLayout.visibility = GONE
            binding!!.roomAnchorId.visibility = GONE
            binding!!.roomWish.visibility = GONE
            // An anchor in clean mode gets a zeroed ball instead of the room's progress.
            if (isAnchorCleanState) {
                energyBall?.setProgress(0)
            } else {
                updateBall()
            }
            // In clean mode anchors lose the sign-in button, while viewers keep the usual
            // room_show_check_in rule.
            if (RoomManager.isAnchor()) {
                binding!!.roomSignIn.visibility = GONE
            } else {
                initSignIn()
            }
            updateMusic()
        } else {
            binding!!.roomLiveLevelLayout.visibility = VISIBLE
            binding!!.roomAnchorId.visibility = VISIBLE
            updateBall()
            updateMusic()
            initSignIn()
        }
    }

    private fun initSignIn() {
        // Exceptions inside are swallowed; runCatching is inline, so the return below leaves
        // initSignIn itself.
        runCatching {
            val roomStateInfo = RoomManager.roomStateInfo ?: return
            // The button shows only when room_show_check_in is exactly "1"; the
            // "room_sign_in_success" event hides it again.
            val showSignIn = "1" == roomStateInfo.room_show_check_in
            if (showSignIn) {
                binding!!.roomSignIn.visibility = VISIBLE
                ImageUtil.setWebp(binding!!.roomSignIn, AssetUrl.checkIn())
                // The listener is built with 300 as its throttle argument and passes the room's
                // anchor flag, tips and id to RoomHelper.clickSign.
                binding!!.roomSignIn.setOnClickListener(object : NoDoubleClickListener(300) {
                    override fun onNoDoubleClick(v: View) {
                        RoomHelper.clickSign(
                            context,
                            RoomManager.isAnchor(),
                            roomStateInfo.check_in_tips,
                            roomStateInfo.id
                        )
                    }
                })
            } else {
                binding!!.roomSignIn.visibility = GONE
            }
        }
    }

    /**
     * Does nothing for an anchor in clean mode, so the zero set by setRoomCleanStatus stays.
     */
    private fun updateBall() {
        if (isAnchorCleanState) {
            return
        }
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val ball_percent = roomStateInfo.ball_percent
        // A value of 0 updates only an already inflated ball, so the stub is never inflated just
        // to show an empty ball; any other value inflates it first.
        val size = ball_percent.toInt()
        if (size == 0) {
            energyBall?.setProgress(size, roomStateInfo.ball_pic)
            return
        }
        getRoomEnergyBallView()?.setProgress(size, roomStateInfo.ball_pic)
    }

    private fun updateRoomLevel() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        binding!!.roomLiveLevelFrom.text = String.format(
            context.resources.getString(R.string.homepage_level),
            roomStateInfo.live_level
        )
        binding!!.roomLiveLevelPercent.text = roomStateInfo.next_live_level_percent + "%"
        binding!!.roomLiveLevelProgress.setProgress(roomStateInfo.next_live_level_percent.toDouble().toInt())
    }

    /**
     * Forwards the raw room id and JSON string from the "update_wish" event to the wish view.
     */
    private fun updateWish(room_id: String?, jsonString: String?) {
        if (::binding.isInitialized) {
            binding!!.roomWish.updateWish(room_id, jsonString)
        }
    }

    /**
     * Maps the room's matching flag to the status codes of updatePkImage: 1 for matching, 2
     * otherwise.
     */
    private fun updatePkImage() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        updatePkImage(if (roomStateInfo.isMatchingPk()) 1 else 2)
    }

    /**
     * Without parsed music data the name is hidden; with empty room_music an anchor whose
     * user.show_music is 1 gets the play prompt, a viewer in a paid-music room gets the choose
     * prompt, and everyone else gets a hidden, cleared label.
     */
    private fun updateMusic() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (chatRoomMemberList != null) {
            if (TextUtils.isEmpty(if (chatRoomMemberList != null) chatRoomMemberList!!.room_music else null)) {
                if (RoomManager.isAnchor() && roomStateInfo?.user?.show_music == 1) {
                    binding!!.roomMusicName.visibility = VISIBLE
                    binding!!.roomMusicName.text = context.resources.getString(R.string.play_music)
                } else {
                    if (!RoomManager.isAnchor() && roomStateInfo.isShow_music_pay()) {
                        binding!!.roomMusicName.visibility = VISIBLE
                        binding!!.roomMusicName.text =
                            context.resources.getString(R.string.choose_music)
                    } else {
                        binding!!.roomMusicName.visibility = GONE
                        binding!!.roomMusicName.text = ""
                    }
                }
                // Turns off the marquee left over from a previous song name.
                if (binding!!.roomMusicName.ellipsize != null) {
                    binding!!.roomMusicName.ellipsize = null
                    binding!!.roomMusicName.isSelected = false
                }
            } else {
                binding!!.roomMusicName.visibility = VISIBLE
                // Text and marquee are reset only when the song name changes, so repeated events
                // don't restart the scroll; setting isSelected is what lets the marquee move.
                if (!TextUtils.equals(
                        chatRoomMemberList!!.room_music,
                        binding!!.roomMusicName.text
                    )
                ) {
                    binding!!.roomMusicName.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                    binding!!.roomMusicName.isSelected = true
                    binding!!.roomMusicName.text =
                        if (chatRoomMemberList != null) chatRoomMemberList!!.room_music else null
                }
            }
        } else {
            binding!!.roomMusicName.visibility = GONE
        }
    }

    /**
     * Only anchors are affected. Status 1 marks the room as matching and shows the matching image,
     * 2 clears the flag, and any other value changes nothing. Clean mode uses its own drawables
     * and returns before the normal ones.
     */
    private fun updatePkImage(status: Int) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (!RoomManager.isAnchor()) {
            return
        }
        if (MMKVUtils.getRoomCleanMode()) {
            when (status) {
                1 -> {
                    roomStateInfo.setMatchingPk(true)
                    ImageUtil.loadImage(binding!!.pkImage, R.drawable.pk_clean_pipeizhong)
                }
                2 -> {
                    roomStateInfo.setMatchingPk(false)
                    ImageUtil.loadImage(binding!!.pkImage, R.drawable.pk_clean_pipei)
                }
            }
            return
        }
        when (status) {
            1 -> {
                roomStateInfo.setMatchingPk(true)
                ImageUtil.loadImage(binding!!.pkImage, R.drawable.pk_pipeizhong3)
            }
            2 -> {
                roomStateInfo.setMatchingPk(false)
                ImageUtil.loadImage(binding!!.pkImage, R.drawable.pk_pipei4)
            }
        }
    }

    /**
     * 更新PK信息
     */
    private fun updatePkInfo(pkInfoData: PkInfoData?) {
        // PK stages 1 and 2 hide the PK button; other stages leave it. The "update_rank_pk_end"
        // event restores it for anchors.
        if (pkInfoData == null) {
            return
        }
        when (pkInfoData.pk_stage) {
            1 -> {
                if (binding!!.pkImage.visibility == VISIBLE) {
                    binding!!.pkImage.visibility = GONE
                }
            }
            2 -> if (binding!!.pkImage.visibility == VISIBLE) {
                binding!!.pkImage.visibility = GONE
            }
        }
    }

    /**
     * A ViewStub can be inflated only once, so the result is cached and reused; any failure yields
     * null, which callers handle with ?.
     */
    private fun getRoomEnergyBallView(): RoomEnergyBallView? {
        try {
            if (energyBall == null) {
                val inflate = binding!!.roomEnergyBallStub.inflate()
                energyBall = inflate as RoomEnergyBallView
                energyBall!!.visibility = VISIBLE
            }
            return energyBall
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    /**
     * Same single-inflate caching as the energy ball, made visible right after inflation.
     */
    private fun getPkInviteView(): RoomPkInviteView? {
        try {
            if (pkInviteView == null) {
                val inflate = binding!!.roomPkInviteStub.inflate()
                pkInviteView = inflate as RoomPkInviteView
                pkInviteView!!.visibility = VISIBLE
            }
            return pkInviteView
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    /**
     * Unlike the other stub getters, this one catches any Throwable and leaves the inflated view's
     * visibility as the layout sets it.
     */
    fun getRoomMusicView(): RoomMusicView? {
        try {
            if (roomMusicView == null) {
                roomMusicView = binding!!.roomMusicStub.inflate() as RoomMusicView
            }
            return roomMusicView
        } catch (e: Throwable) {
            return null
        }
    }

    override fun onClick(v: View) {
        // A single fast-double-click check gates every button routed through this method.
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.pk_image -> RoomHelper.clickRankPk(context)
            R.id.room_music_name -> RoomHelper.clickMusicName(context)
            // The camera switches only when the host context is an AppCompatActivity, and only
            // then is isFront flipped.
            R.id.camera_btn -> if (context is AppCompatActivity) {
                TrtcV2Manager.switchCamera(!isFront)
                isFront = !isFront
            }
            R.id.match3_game -> {
                OtherUtils.clickAnimation(binding!!.match3Game)
                RoomHelper.clickMach3Game(context)
            }
            R.id.room_action -> {
                OtherUtils.clickAnimation(binding!!.roomAction)
                if (context is AppCompatActivity) {
                    // The return exits onClick when no room state exists; the dialog receives the
                    // rank-match id under the "id" key.
                    val roomStateInfo = RoomManager.roomStateInfo ?: return
                    if (roomStateInfo.rank_match_data != null) {
                        val actionDialog = RoomActionFragmentDialog()
                        val bundle = Bundle()
                        bundle.putString("id", roomStateInfo.rank_match_data?.id)
                        actionDialog.arguments = bundle
                        actionDialog.show(
                            (context as AppCompatActivity).supportFragmentManager,
                            "RoomActionFragmentDialog"
                        )
                    }
                }
            }
            R.id.room_perfermance -> RoomHelper.clickPerformance(context)
            R.id.game_center -> {
                OtherUtils.clickAnimation(binding!!.gameCenter)
                // Each click builds a new popup and drops the reference to any earlier one.
                roomGamePopupWindow = RoomGamePopupWindow()
                roomGamePopupWindow!!.showPopUp(context, binding!!.gameCenter, false)
            }
            // Opens the room rank dialog with the "in_room_exp" argument.
            R.id.room_live_level_layout -> RoomHelper.clickRoomRankDialog(
                context,
                "in_room_exp"
            )
            else -> {}
        }
    }

    /**
     * Anchors always see the skills button; viewers see it only when skill_list is non-null and
     * non-empty.
     */
    private fun updateRoomSkill() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (RoomManager.isAnchor()) {
            binding!!.roomPerfermance.visibility = VISIBLE
        } else {
            if (roomStateInfo?.skill_list != null) {
                if (roomStateInfo.skill_list.size == 0) {
                    binding!!.roomPerfermance.visibility = GONE
                } else {
                    binding!!.roomPerfermance.visibility = VISIBLE
                }
            } else {
                binding!!.roomPerfermance.visibility = GONE
            }
        }
    }

    /**
     * Shows or hides the whole overlay, but it never becomes visible while RoomPkHelper reports PK
     * mode.
     */
    private fun updateWebGameVisibleStatus(visible: Boolean) {
        visibility = if (visible && !RoomPkHelper.isPKMode()) VISIBLE else GONE
    }

    /**
     * After a PK the overlay stays hidden when the room has a game_url and the floating web game
     * is not shown; otherwise, including with no room state, it becomes visible.
     */
    private fun endRoomPk() {
        val roomStateInfo = RoomManager.roomStateInfo
        visibility =
            if (roomStateInfo != null && !TextUtils.isEmpty(
                    roomStateInfo.game_url
                ) && !roomStateInfo.isShowWebGameFloating()
            ) GONE else VISIBLE
        updatePkImage(2)
    }

    /**
     * Hides the whole overlay for the PK, resets the PK image and closes any open game popup.
     */
    private fun startRoomPk() {
        visibility = GONE
        updatePkImage(2)
        if (roomGamePopupWindow != null) {
            roomGamePopupWindow!!.popDismiss()
        }
        roomGamePopupWindow = null
    }

    /**
     * The ball and popup resets run before the binding check; the music label is cleared only when
     * a marquee is active, that is after a song name was shown.
     */
    private fun clearCache() {
        if (energyBall != null) {
            energyBall!!.setProgress(0)
        }
        if (roomGamePopupWindow != null) {
            roomGamePopupWindow!!.popDismiss()
        }
        roomGamePopupWindow = null
        if (!::binding.isInitialized) {
            return
        }
        if (binding!!.roomMusicName.ellipsize != null) {
            binding.roomMusicName.setEllipsize(null)
            binding.roomMusicName.isSelected = false
            binding.roomMusicName.text = ""
            binding.roomMusicName.visibility = GONE
        }
    }

    /**
     * Unregisters before the superclass detach so no further bus events reach this view, then
     * clears cached state.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        clearCache()
    }

    /**
     * Subscribes to Any, so every event on the default bus is delivered here on the main thread;
     * anything that is not a HashMap is ignored. The whole body runs in runCatching, so a failed
     * cast such as a non-Int "status" is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(`object`: Any?) {
        if (`object` == null) {
            return
        }
        runCatching {
            val roomStateInfo = RoomManager.roomStateInfo
            if (`object` is HashMap<*, *>) {
                // "end_room_pk" is still handled when there is no room state, so visibility is
                // restored after the state is cleared.
                if (null == roomStateInfo && "end_room_pk" == (`object`!!["type"] as String?)) {
                    endRoomPk()
                }
            }
            if (roomStateInfo == null) return
            // Every other event is dropped unless the room's is_live equals 1.
            if (roomStateInfo.is_live != 1) {
                return
            }
            if (context is BaseRoomActivity) {
                // Events arriving while the host activity is finishing are ignored.
                if ((context as BaseRoomActivity).isFinishing) return
            }
            if (`object` is HashMap<*, *>) {
                when (`object`["type"] as String?) {
                    "click_web_game_floating" -> {
                        // A click on the floating web game hides the overlay, and showing the
                        // floating game makes the overlay visible again outside PK mode.
                        updateWebGameVisibleStatus(false)
                    }
                    "show_web_game_floating" -> {
                        updateWebGameVisibleStatus(true)
                    }
                    "update_rank_pk_info" -> {
                        if (`object`["data"] is PkInfoData) {
                            val pkInfoData = `object`["data"] as PkInfoData?
                            updatePkInfo(pkInfoData)
                        }
                    }
                    "update_wish" -> {
                        val room_id = `object`["room_id"] as? String
                        val jsonString = `object`["jsonString"] as? String
                        updateWish(room_id, jsonString)
                    }
                    "room_sign_in_success" -> binding!!.roomSignIn.visibility = GONE
                    "update_room_energy_ball" -> {
                        updateBall()
                    }
                    "update_room_skill" -> {
                        updateRoomSkill()
                    }
                    "update_room_music" -> {
                        val data = `object`["data"]
                        chatRoomMemberList = JSON.parseObject(
                            data as? String,
                            ChatRoomMemberList::class.java
                        )
                        updateMusic()
                    }
                    "update_room_level" -> {
                        updateRoomLevel()
                    }
                    "update_transfer" -> {
                        // Refreshes the level only when the event's uid, which must be a Long,
                        // equals the room id.
                        val targetId = `object`["uid"] as Long?
                        val roomId = roomStateInfo!!.id.toLong()
                        if (targetId == roomId) {
                            updateRoomLevel()
                        }
                    }
                    "update_rank_pk_image" -> {
                        val status = `object`["status"] as Int
                        updatePkImage(status)
                    }
                    "update_rank_pk_end" -> {
                        // When is_destroy is false the image is reset to status 2; either way the
                        // PK button is shown again for anchors only.
                        val is_destroy = `object`["is_destroy"] as Boolean
                        if (!is_destroy) {
                            updatePkImage(2)
                        }
                        binding!!.pkImage.visibility = if (RoomManager.isAnchor()) VISIBLE else GONE
                    }
                    "init_room_music_view" -> {
                        // Only forces the music stub to inflate.
                        getRoomMusicView()
                    }
                    "clear_room_cache" -> {
                        clearCache()
                    }
                    "init_room" -> {
                        init()
                    }
                    "update_room_clean_status" -> {
                        setRoomCleanStatus()
                    }
                    "update_invite_pk_info" -> {
                        // The first invite event inflates the PK invite view, which then receives
                        // the raw data string.
                        val data = `object`["data"] as? String
                        getPkInviteView()?.handleInvitePk(data)
                    }
                    "update_invite_pk_time" -> {
                        // The time value must be a Long, or the cast fails and the event is
                        // dropped.
                        val time = `object`["time"] as Long
                        getPkInviteView()?.updateInvitePkTime(time)
                    }
                    "start_room_pk" -> {
                        startRoomPk()
                    }
                    "end_room_pk" -> {
                        endRoomPk()
                    }
                    "update_web_game_view" -> {
                        val isShow = `object`["is_show"] as Boolean
                        // The flag is inverted: the overlay is shown when the web game view is
                        // hidden, and the reverse.
                        updateWebGameVisibleStatus(!isShow)
                    }
                }
            }
        }
    }

    /**
     * Computed on each read from the stored clean-mode flag and the anchor role; when true,
     * energy-ball updates are skipped.
     */
    private val isAnchorCleanState: Boolean
        private get() = MMKVUtils.getRoomCleanMode() && RoomManager.isAnchor()

    companion object {
        private const val TAG = "RoomActionList"
    }
}
