/*
 * Inflates and runs a voice-room control bar whose buttons (favorite/club, mic, video, change
 * room, PK, performance, match-3 game, invite) mirror the shared room state read from
 * RoomManager.getRoomStateInfo(). Every click passes through one debounced listener that
 * dispatches by view id to local handlers or to RoomHelper and BaseRoomHelper. State changes
 * arrive as EventBus HashMap messages keyed by "type" on the main thread, and each is routed to an
 * update method that rereads the room state and sets visibility, text and images. Construction
 * inflates the binding, registers on EventBus and wires listeners, while init() (or an "init_room"
 * message) fills in the rest once room state exists. Detaching unregisters from EventBus and
 * collapses the mic applicant area.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.utils.model.PkInfoData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.VoiceRoomConnectMicViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomVoiceMic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    @SuppressLint("NonConstantResourceId")
    private val doubleClickListener: NoDoubleClickListener = object : NoDoubleClickListener(500) {
        override fun onNoDoubleClick(view: View) {
            when (view.id) {
                R.id.room_fav -> clickFav()
                R.id.room_club -> RoomHelper.clickClub(context)
                R.id.change_room -> this@RoomVoiceMic.clickChangeRoom()
                R.id.start_video -> this@RoomVoiceMic.clickStartVideo()
                // Both mic layouts lead to the same action; setConnectMicAnimation keeps exactly
                // one of them visible at a time.
                R.id.connect_mic_layout, R.id.apply_connect_mic_layout -> RoomHelper.onClickMic(context)
                R.id.pk_image -> RoomHelper.clickRankPk(context)
                R.id.room_perfermance -> RoomHelper.clickPerformance(context)
                R.id.match3_game -> {
                    // Plays the click animation on the game button before handing off to
                    // RoomHelper.
                    OtherUtils.clickAnimation(binding.match3Game)
                    RoomHelper.clickMach3Game(context)
                }
                R.id.invite_fav -> {
                    // The invite button gets the same animate-then-delegate handling as the
                    // match-3 button.
                    OtherUtils.clickAnimation(
                        binding.inviteFav
                    )
                    RoomHelper.clickInviteCommunicate(context) }
            }
        }
    }
    
    
    /**
     * Assigned only by initLayout from the constructor's init block. Methods that may be reached
     * through other paths check ::binding.isInitialized first.
     */
    private lateinit var binding: VoiceRoomConnectMicViewBinding

    private fun initLayout(context: Context) {
        // attachToRoot is true, so the inflated views become children of this layout and no
        // addView call is needed.
        binding = VoiceRoomConnectMicViewBinding.inflate(LayoutInflater.from(context),this,true)

        // onAttachedToWindow registers too, and EventBus rejects a second registration of the same
        // subscriber, so both places check first.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        binding.roomFav.setOnClickListener(doubleClickListener)
        binding.roomClub.setOnClickListener(doubleClickListener)
        binding.changeRoom.setOnClickListener(doubleClickListener)
        binding.startVideo.setOnClickListener(doubleClickListener)
        binding.connectMicLayout.setOnClickListener(doubleClickListener)
        binding.applyConnectMicLayout.setOnClickListener(doubleClickListener)
        binding.pkImage.setOnClickListener(doubleClickListener)
        binding.roomPerfermance.setOnClickListener(doubleClickListener)
        binding.match3Game.setOnClickListener(doubleClickListener)
        binding.inviteFav.setOnClickListener(doubleClickListener)
        // When no room state exists yet at construction, this returns immediately and the bar
        // stays in its XML defaults until init() runs.
        updateMicVideoOrChangeRoomStatus()
    }

     /**
      * Public entry point, also reached through "init_room". It does nothing when there is no room
      * state. Otherwise it refreshes fav/club, PK, performance, match-3 and mic/video in that
      * order, passing the stored pk_data to initPkInfo.
      */
     fun init() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        updateFav()
        initPkInfo(roomStateInfo.pk_data)
        updateRoomSkill()
        initMatch3Game()
        updateMicVideoOrChangeRoomStatus()
    }

    /**
     * The anchor never sees the match-3 button. Another user sees it only when show_match3 is
     * exactly 1. If room state is missing for a non-anchor, visibility is left as it was.
     */
    private fun initMatch3Game() {
        if (!RoomManager.isAnchor()) {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.show_match3 == 1) {
                binding.match3Game.visibility = VISIBLE
            }
            else{
                binding.match3Game.visibility = GONE
            }
        }
        else{
            binding.match3Game.visibility = GONE
        }
    }

    /**
     * Acts only for the anchor or an admin (is_admin > 0, where a null user counts as 0). Status 1
     * sets isMatchingPk and shows the matching image, and status 2 clears the flag and shows the
     * other image. Any other status changes nothing. The flag lives on the shared room state, so
     * initPkInfo can restore the right image later.
     */
    private fun updatePkImage(status: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        if (RoomManager.isAnchor() || isAdmin) {
            when (status) {
                1 -> {
                    roomStateInfo.isMatchingPk = true
                    ImageUtil.loadImage(binding.pkImage, R.drawable.pk_pipeizhong3)
                }
                2 -> {
                    roomStateInfo.isMatchingPk = false
                    ImageUtil.loadImage(binding.pkImage, R.drawable.pk_pipei4)
                }
            }
        }
    }

    /**
     * Null data is ignored. pk_stage 1 or 2 hides the PK button, and every other stage leaves it
     * as it is. The visibility check skips a redundant set.
     */
    private fun updatePkInfo(pkInfoData: PkInfoData?) {
        if (pkInfoData == null) {
            return
        }
        when (pkInfoData.pk_stage) {
            1 ->if (binding.pkImage.visibility != GONE) {
                binding.pkImage.visibility = GONE
            }
            2 -> if (binding.pkImage.visibility != GONE) {
                binding.pkImage.visibility = GONE
            }
            else -> {}
        }
    }

    /**
     * Affects only the anchor or an admin. The PK button is shown when there is no PK data, when
     * pk_type is "skill" or "friend", or when pk_stage is 0. Its image follows isMatchingPk: true
     * maps to status 1 and false to status 2. Example: pk_type "skill" with isMatchingPk false
     * calls updatePkImage(2). Data of another type with pk_stage 1 leaves the button untouched.
     */
    private fun initPkInfo(pkInfoData: PkInfoData?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        if (RoomManager.isAnchor() || isAdmin) {
            if (pkInfoData == null) {
                binding.pkImage.visibility = VISIBLE
                updatePkImage(if (!roomStateInfo.isMatchingPk) 2 else 1)
            } else {
                if (pkInfoData.pk_type == "skill" || pkInfoData.pk_type == "friend") {
                    binding.pkImage.visibility = VISIBLE
                    updatePkImage(if (!roomStateInfo.isMatchingPk) 2 else 1)
                } else if (pkInfoData.pk_stage == 0) {
                    binding.pkImage.visibility = VISIBLE
                    updatePkImage(if (!roomStateInfo.isMatchingPk) 2 else 1)
                }
            }
        }
    }

    /**
     * Branches by role: anchor, admin, then everyone else. The video button is shown and its icon
     * chosen only while room_sud_game_id is 0L, so a running game keeps the hidden state set by
     * "update_sud_game_view". Returns early without room state or before the binding exists.
     */
    private fun updateMicVideoOrChangeRoomStatus() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        if (::binding.isInitialized) {
            val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
            if (RoomManager.isAnchor()) {
                if (roomStateInfo.room_sud_game_id == 0L){
                    binding.inviteFav.visibility = GONE
                    binding.startVideo.visibility = VISIBLE
                    binding.startVideo.setImageResource(
                        if (!roomStateInfo.isPushVideo) R.drawable.icon_room_kaiqishipin else R.drawable.icon_room_guanbishipin
                    )
                }
                binding.changeRoom.visibility = GONE
                updateMicStatus()
                // A null talkUserList counts as zero applicants, which collapses the bar to the
                // plain mic button.
                setConnectMicAnimation(roomStateInfo.talkUserList?.want_talk_count ?: 0)
            } else if (isAdmin) {
                // An admin in the "talk" state gets the static mic background and the video
                // button, with change-room hidden. In any other state, change-room shows and video
                // hides.
                if (roomStateInfo.roomCreateInAction == "talk") {
                    if (binding.connectMicAni.visibility != GONE) {
                        binding.connectMicAni.visibility = GONE
                    }
                    if (binding.connectMicBg.visibility != VISIBLE) {
                        binding.connectMicBg.visibility = VISIBLE
                    }
                    if (roomStateInfo.room_sud_game_id == 0L){
                        binding.startVideo.setImageResource(if (!roomStateInfo.isPushVideo) R.drawable.icon_room_kaiqishipin else R.drawable.icon_room_guanbishipin)
                        binding.startVideo.visibility = VISIBLE
                        binding.inviteFav.visibility = GONE
                    }
                    binding.changeRoom.visibility = GONE
                } else {
                    binding.startVideo.visibility = GONE
                    binding.changeRoom.visibility = VISIBLE
                    binding.inviteFav.visibility = GONE
                }
                // Both admin branches finish by refreshing mic text and the applicant count, so
                // these are set after the visibility changes above.
                updateMicStatus()
                setConnectMicAnimation(roomStateInfo.talkUserList?.want_talk_count ?: 0)
            } else {
                // For an ordinary user in "talk", the label is set directly to the mic-down string
                // and updateMicStatus is skipped. This user's branch never calls
                // setConnectMicAnimation, so the applicant-count layout is not touched here.
                if (roomStateInfo.roomCreateInAction == "talk") {
                    if (binding.connectMicAni.visibility != GONE) {
                        binding.connectMicAni.visibility = GONE
                    }
                    if (binding.connectMicBg.visibility != VISIBLE) {
                        binding.connectMicBg.visibility = VISIBLE
                    }
                    binding.connectMicText.text = context.getString(R.string.room_mic_down)
                    if (roomStateInfo.room_sud_game_id == 0L){
                        binding.startVideo.setImageResource(if (!roomStateInfo.isPushVideo) R.drawable.icon_room_kaiqishipin else R.drawable.icon_room_guanbishipin)
                        binding.startVideo.visibility = VISIBLE
                        binding.inviteFav.visibility = GONE
                    }
                    binding.changeRoom.visibility = GONE
                } else {
                    // Outside "talk", updateMicStatus chooses between the applying animation and
                    // the apply/click labels.
                    updateMicStatus()
                    binding.startVideo.visibility = GONE
                    binding.changeRoom.visibility = VISIBLE
                    binding.inviteFav.visibility = GONE
                }
            }
        }
    }

    /**
     * Any non-empty auto_start_talk refreshes the mic label. For the anchor or an admin, the value
     * "1" also collapses the applicant-count layout back to the plain mic button.
     */
    private fun updateRoomAutoStartTalk() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        if (!TextUtils.isEmpty(roomStateInfo.auto_start_talk)) {
            updateMicStatus()
        }
        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        if (isAdmin || RoomManager.isAnchor()) {
            if (TextUtils.equals(roomStateInfo.auto_start_talk, "1")) {
                setConnectMicAnimation(0)
            }
        }
    }

    /**
     * The room owner is detected by comparing the room id with the current uid as strings. The
     * owner or an admin sees room_mic when auto_start_talk is "0" and free_mic for any other
     * value, including null. Other users with "0" see the applying animation while
     * roomCreateInAction is "want_talk" and the apply label otherwise. With any other value they
     * see click_for_mic.
     */
    private fun updateMicStatus() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        if (roomStateInfo.id == MMKVUtils.getUid().toString() || isAdmin) {
            binding.connectMicText.text = resources.getString(if (TextUtils.equals(roomStateInfo.auto_start_talk, "0")) R.string.room_mic else R.string.free_mic)
        } else {
            if (TextUtils.equals(roomStateInfo.auto_start_talk, "0")) {
                if (roomStateInfo.roomCreateInAction == "want_talk") {
                    binding.connectMicAni.visibility = VISIBLE
                    binding.connectMicBg.visibility = GONE
                    binding.connectMicText.text = resources.getString(R.string.applying_for)
                    ImageUtil.setLocalWebp(binding.connectMicAni, "room_mic_ani.webp")
                } else {
                    binding.connectMicAni.visibility = GONE
                    binding.connectMicBg.visibility = VISIBLE
                    binding.connectMicText.text = resources.getString(R.string.apply_for_mic)
                }
            } else {
                binding.connectMicAni.visibility = GONE
                binding.connectMicBg.visibility = VISIBLE
                binding.connectMicText.text = resources.getString(R.string.click_for_mic)
            }
        }
    }

    /**
     * The applicant layout shows only when wantTalkCount is non-zero and auto_start_talk is "0".
     * Example: count 3 in mode "0" shows the animation and the text "3" followed by the pserson
     * string. Count 0, or any other mode, restores the plain mic layout and clears the animation's
     * drawable and tag.
     */
    private fun setConnectMicAnimation(wantTalkCount: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        if (wantTalkCount == 0 || !TextUtils.equals(roomStateInfo.auto_start_talk, "0")) {
            binding.applyConnectMicLayout.visibility = GONE
            binding.connectMicLayout.visibility = VISIBLE
            binding.applyConnectAni.setImageDrawable(null)
            binding.applyConnectAni.setTag("")
        } else {
            binding.applyConnectMicLayout.visibility = VISIBLE
            binding.connectMicLayout.visibility = GONE
            ImageUtil.setLocalWebp(binding.applyConnectAni, "room_mic_ani.webp")
            binding.applyConnectCount.text = wantTalkCount.toString() + resources.getString(R.string.pserson)
        }
    }

    /**
     * The anchor always sees the club button labelled fans, next to the room avatar. A user who
     * has favorited sees the club button only when club_name is non-empty, labelled fans if
     * is_join_club is 1 and add_fans otherwise. With no club name, the whole group hides. A user
     * who has not favorited sees the fav button and avatar.
     */
    private fun updateFav() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (RoomManager.isAnchor()) {
            binding.roomFav.visibility = GONE
            binding.roomClub.visibility = VISIBLE
            binding.roomFavClubLayout.visibility = VISIBLE
            ImageUtil.loadImage(binding.roomFavClubAvatar, roomStateInfo.avatar, false, true, 0f)
            binding.roomClub.text = resources.getString(R.string.fans)
        } else if (roomStateInfo.is_fav) {
            if (!TextUtils.isEmpty(roomStateInfo.club_name)) {
                binding.roomFav.visibility = GONE
                binding.roomClub.visibility = VISIBLE
                binding.roomFavClubLayout.visibility = VISIBLE
                ImageUtil.loadImage(binding.roomFavClubAvatar, roomStateInfo.avatar, false, true, 0f)
                // Here user is read without a null check, unlike the is_admin reads elsewhere.
                if (roomStateInfo.user.is_join_club == 1) {
                    binding.roomClub.text = resources.getString(R.string.fans)
                } else {
                    binding.roomClub.text = resources.getString(R.string.add_fans)
                }
            } else {
                binding.roomClub.visibility = GONE
                binding.roomFav.visibility = GONE
                binding.roomFavClubLayout.visibility = GONE
            }
        } else {
            binding.roomClub.visibility = GONE
            binding.roomFav.visibility = VISIBLE
            binding.roomFavClubLayout.visibility = VISIBLE
            ImageUtil.loadImage(binding.roomFavClubAvatar, roomStateInfo.avatar, false, true, 0f)
        }
    }

    /**
     * is_hall equal to 1 hides the performance button for every role. Otherwise the anchor always
     * sees it, and other users see it only when skill_list is non-null and non-empty.
     */
    private fun updateRoomSkill() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val isHall = roomStateInfo.is_hall
        if (isHall == 1) {
            binding.roomPerfermance.visibility = GONE
        } else if (RoomManager.isAnchor()) {
            binding.roomPerfermance.visibility = VISIBLE
        } else {
            if (roomStateInfo.skill_list != null) {
                if (roomStateInfo.skill_list.size != 0) {
                    binding.roomPerfermance.visibility = VISIBLE
                } else {
                    binding.roomPerfermance.visibility = GONE
                }
            } else {
                binding.roomPerfermance.visibility = GONE
            }
        }
    }

    /**
     * Only hides the fav/club group. The guard covers events that arrive before the binding
     * exists.
     */
    private fun updateFavFromNext() {
        if (::binding.isInitialized) {
            binding.roomFavClubLayout.visibility = GONE
        }
    }

    /**
     * The room owner switches video with -1. Any other user is looked up in seat_list by uid, and
     * that seat number is passed. A user without a seat, or with no seat list, causes no action.
     */
    fun clickStartVideo() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        if (roomStateInfo.id.toLong() == MMKVUtils.getUid()) {
            RoomHelper.switchVideo(-1)
            return
        }
        if (roomStateInfo.talkUserList != null && roomStateInfo.talkUserList!!.seat_list != null) {
            for (data in roomStateInfo.talkUserList!!.seat_list) {
                if (data.uid == MMKVUtils.getUid()) {
                    RoomHelper.switchVideo(data.seat)
                    return
                }
            }
        }
    }

     /**
      * Works only when hosted by an AppCompatActivity; in any other context the click does
      * nothing.
      */
     fun clickFav() {
        if (context is AppCompatActivity) {
            OtherUtils.clickAnimation(binding.roomFav)
            BaseRoomHelper.requestFavAnchor()
        }
    }

     /**
      * Example: joined 10 s ago gives 10000 ms, which is not over 15000, so the change is
      * requested at once. Joined 20 s ago, the dialog appears first and the change happens only on
      * confirmation. Nothing happens outside an AppCompatActivity or without room state.
      */
     fun clickChangeRoom() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        if (context is AppCompatActivity) {
            OtherUtils.clickAnimation(binding.changeRoom)
            // Ask for confirmation only once the user has stayed longer than 15 seconds
            if (System.currentTimeMillis() - roomStateInfo.joinTime > 15 * 1000) {
                // Title and content reach the dialog through its arguments bundle under the keys
                // "title" and "content".
                val dialog = RoomCustomDialog()
                val bundle = Bundle()
                bundle.putString("title", context.resources.getString(R.string.change_room))
                bundle.putString(
                    "content",
                    context.resources.getString(R.string.change_room_tips)
                )
                dialog.arguments = bundle
                dialog.show((context as AppCompatActivity).supportFragmentManager, "RoomCustomDialog")
                // The yes-listener is attached after show(). Dismissing the dialog without
                // confirming leaves the user in the room.
                dialog.setOnYesClickListener(object : OnYesClickListener{
                    override fun onYesClick() {
                        BaseRoomHelper.requestChangeRoom(context)
                    }
                })
            } else {
                BaseRoomHelper.requestChangeRoom(context)
            }
        }
    }

    /**
     * Receives every object posted on the default EventBus, on the main thread. Only HashMap
     * messages are handled; others are ignored. runCatching absorbs exceptions from the casts and
     * !! below. The inline lambda lets return exit onMessageEvent when there is no room state, in
     * a live room, or when the host activity is finishing.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(objectMessage: Any?) {
        if (objectMessage == null) {
            return
        }
        kotlin.runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (RoomManager.isLiveRoom()) {
                return
            }
            if (context is BaseRoomActivity) {
                if ((context as BaseRoomActivity).isFinishing) {
                    return
                }
            }
            if (objectMessage is HashMap<*, *>) {
                when (objectMessage["type"]) {
                    "update_rank_pk_info" -> {
                        val pkInfoData = objectMessage["data"]
                        if (pkInfoData is PkInfoData) {
                            updatePkInfo(pkInfoData)
                        }
                    }
                    "clear_room_cache" -> {
                        clearCache()
                    }
                    "init_room" -> {
                        init()
                    }
                    "update_room_club_name" -> {
                        updateFav()
                    }
                    "update_fav_from_next" -> {
                        updateFavFromNext()
                    }
                    "update_room_mic_list" -> {
                        updateMicVideoOrChangeRoomStatus()
                    }
                    "change_my_voice_video_status" -> {
                        updateMicVideoOrChangeRoomStatus()
                    }
                    "update_sud_game_view" ->{
                        // A missing or non-Boolean is_show throws inside runCatching and skips
                        // this message. Showing the game hides performance and video, gives the
                        // anchor the invite button, and ends any video being pushed. Hiding it
                        // restores both through the normal update methods.
                        val isShow = objectMessage["is_show"] as Boolean
                        if (isShow){
                            binding.roomPerfermance.visibility = GONE
                            binding.startVideo.visibility = GONE
                            if (RoomManager.isAnchor()){
                                binding.inviteFav.visibility = VISIBLE
                            }
                            if (roomStateInfo.isPushVideo){
                                BaseRoomHelper.requestEndVideo()
                            }
                        }
                        else{
                            updateRoomSkill()
                            updateMicVideoOrChangeRoomStatus()
                        }
                    }
                    "update_web_game_view" ->{
                        // A web game only ends an active video push; the buttons are left as they
                        // are.
                        val isShow = objectMessage["is_show"] as Boolean
                        if (isShow){
                            if (roomStateInfo.isPushVideo){
                                BaseRoomHelper.requestEndVideo()
                            }
                        }
                    }
                    "update_rank_pk_image" -> {
                        // A missing status makes the !! throw, and runCatching absorbs it.
                        // Otherwise the value goes to updatePkImage, where only 1 and 2 have an
                        // effect.
                        val status = objectMessage["status"] as Int?
                        updatePkImage(status!!)
                    }
                    "update_rank_pk_end" -> {
                        // When is_destroy is false, the image resets to the non-matching state.
                        // Whether or not that happens, the PK button is then shown to the anchor
                        // or an admin and hidden from everyone else.
                        val isDestroy = objectMessage["is_destroy"] as Boolean?
                        if (!isDestroy!!) {
                            updatePkImage(2)
                        }
                        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
                        if (RoomManager.isAnchor() || isAdmin) {
                            binding.pkImage.visibility = VISIBLE
                        } else {
                            binding.pkImage.visibility = GONE
                        }

                    }
                    "update_room_skill" -> {
                        // Also used to restore the performance button after a game view closes.
                        updateRoomSkill()
                    }
                    "update_anchor_fav" -> {
                        updateFav()
                    }
                    "update_room_auto_start_talk" -> {
                        // Fires when auto_start_talk changes; see updateRoomAutoStartTalk for the
                        // anchor and admin extra.
                        updateRoomAutoStartTalk()
                    }
                    "close_free_mic" -> {
                        // Refreshes only the label and animation, not the applicant-count layout.
                        updateMicStatus()
                    }
                }
            }
        }
    }

    /**
     * Re-registers after a detach/attach cycle, since onDetachedFromWindow unregisters.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering first means no event can reach the view after it leaves the window. clearCache
     * then returns the mic area to its plain state.
     */
    override fun onDetachedFromWindow() {
        if ((EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        clearCache()
    }

    /**
     * Resets only the mic area, hiding the applicant layout and clearing its animation; other
     * buttons keep their state.
     */
    private fun clearCache() {
        setConnectMicAnimation(0)
    }

    /**
     * Placed after the property declarations so that doubleClickListener is already initialized
     * when initLayout attaches it.
     */
    init {
        initLayout(context)
    }
}
