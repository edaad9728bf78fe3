/*
 * Hosts the voice room screen: it inflates the room layout, sizes the status-bar area, and gives
 * the host activity and other code access to the room's overlay widgets. Every getter except the
 * seat view returns null until the binding exists; otherwise it passes the cached field and the
 * binding's view to RoomViewHelper and caches the result. EventBus delivers room events on the
 * main thread, which change the background image and cover visibility. Horn and road banners are
 * rebuilt from JSON strings in RoomManager's room state, filtered, and passed to their widgets.
 * The subscriber is registered in onCreateView and unregistered in onDestroy.
 */
package com.landefen.vika.chat.modules.room.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomHornEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomRoadEntity
import com.landefen.vika.chat.modules.chatroom.widget.RoomAllMicGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomCommonAwardView
import com.landefen.vika.chat.modules.chatroom.widget.RoomCommonOtherAwardView
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftContainerView
import com.landefen.vika.chat.modules.chatroom.widget.RoomDoodleGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomFullFlyContainerView
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandBigView
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandSmallView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLaBaView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLevelUpView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLuxuryGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLuxuryPaodaoView
import com.landefen.vika.chat.modules.chatroom.widget.RoomMyContinueGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomNobleView
import com.landefen.vika.chat.modules.chatroom.widget.RoomPkAniView
import com.landefen.vika.chat.modules.chatroom.widget.RoomProtectView
import com.landefen.vika.chat.modules.chatroom.widget.RoomSudGameView
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoicePkView
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoiceVideoView
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoiceView
import com.landefen.vika.chat.modules.chatroom.widget.RoomWebGameView
import com.landefen.vika.chat.modules.room.FragmentOnActivityCreated
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomViewHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentVoiceRoomBinding
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceRoomFragment : BaseRoomFragment() {
    /**
     * Set in onCreateView; the widget getters check isInitialized so that calls arriving before
     * the view exists return null instead of throwing.
     */
    private lateinit var binding: FragmentVoiceRoomBinding

    /**
     * Widget caches. Each one stays null until its getter runs with an initialized binding, and
     * then holds whatever RoomViewHelper returned for it.
     */
    private var mRoomPkAniView: RoomPkAniView? = null
    private var mRoomCommonAwardView1: RoomCommonAwardView? = null
    private var mRoomCommonOtherAwardView2: RoomCommonOtherAwardView? = null
    private var mRoomCommonOtherAwardView3: RoomCommonOtherAwardView? = null
    private var roomFullFlyContainerView: RoomFullFlyContainerView? = null
    private var mRoomContinueGiftContainerView: RoomContinueGiftContainerView? = null
    private var mRoomDoodleGiftView: RoomDoodleGiftView? = null
    private var mRoomMyContinueGiftView: RoomMyContinueGiftView? = null
    private var mRoomLevelUpView: RoomLevelUpView? = null
    private var mRoomAllMicGiftView: RoomAllMicGiftView? = null
    private var mRoomLuxuryGiftView: RoomLuxuryGiftView? = null
    private var mRoomLabaView: RoomLaBaView? = null
    private var mRoomLuxuryPaodaoView: RoomLuxuryPaodaoView? = null
    private var mRoomProtectView: RoomProtectView? = null
    private var mRoomNobleView: RoomNobleView? = null

    private var mRoomIslandBigView: RoomIslandBigView? = null
    private var mRoomIslandSmallView: RoomIslandSmallView? = null

    private var mRoomVoiceVideoView: RoomVoiceVideoView? = null
    private var mRoomVoicePkView: RoomVoicePkView? = null

    private var mRoomWebGameView: RoomWebGameView? = null
    private var mRoomSudGameView: RoomSudGameView? = null

    /**
     * One-shot listener. onViewCreated invokes it and then clears it, so a callback set before
     * view creation fires exactly once.
     */
    private var fragmentOnActivityCreated: FragmentOnActivityCreated? = null

    fun setFragmentOnActivityCreated(fragmentOnActivityCreated: FragmentOnActivityCreated?) {
        this.fragmentOnActivityCreated = fragmentOnActivityCreated
    }

    /**
     * Becomes true in onViewCreated and is never reset here. Callers can read it to tell whether
     * the listener path has already run.
     */
    var onActivityCreated = false
        private set

    val viewModel by viewModels<RepositoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {



        binding = FragmentVoiceRoomBinding.inflate(inflater, container, false)
        // The isRegistered guard stops a second registration if the view is recreated while the
        // fragment instance, and its registration, survive.
        if (!EventBus.getDefault()!!.isRegistered(this)) {
            EventBus.getDefault()!!.register(this) //注册订阅者
        }
        // The status spacer is used only when the black layout is off. It is then shown only on
        // Samsung devices or notched screens; in every other case it ends up GONE even though its
        // height was set.
        if (!OtherUtils.needBlackLayout(context)) {
            val layoutParams: ViewGroup.LayoutParams = binding.statusView.layoutParams
            layoutParams.height = OtherUtils.getStatusBarHeight(context)
            binding.statusView.visibility = View.VISIBLE
            binding.statusView.layoutParams = layoutParams
            if (!OtherUtils.isSamsung() && !OtherUtils.hasNotchScreen(activity)) {
                binding.statusView.visibility = View.GONE
            }
        }

        // Detaches the root from any existing parent, because returning a view that still has a
        // parent would fail when the fragment adds it.
        binding.root.parent?.let { rootParent ->
            if (rootParent is ViewGroup) rootParent.removeView(binding.root)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flag and callback are set here, not in onCreateView, so listeners only run once the view
        // hierarchy is fully created.
        onActivityCreated = true
        fragmentOnActivityCreated?.onActivityCreated()
        fragmentOnActivityCreated = null

        // In black-layout mode the spacer is not used; the container is pushed down by a top
        // margin equal to the status bar height instead. The cast requires the container's layout
        // params to be RelativeLayout.LayoutParams.
        if (OtherUtils.needBlackLayout(requireContext())) {
            val statusBarHeight: Int = OtherUtils.getStatusBarHeight(activity)
            val layoutParams: ViewGroup.LayoutParams = binding.container.layoutParams
            (layoutParams as RelativeLayout.LayoutParams).setMargins(
                0,
                statusBarHeight,
                0,
                0
            )
        }
    }



    /**
     * Returns the last measured height, which is 0 until the container has gone through a measure
     * pass.
     */
    fun getViewHeight(): Int {
        return binding.container.measuredHeight
    }

    /**
     * Requires the host to be a BaseRoomActivity; a null or different activity throws at the first
     * cast. If the start-live layout exists and is visible, back only stops the voice preview.
     * Otherwise the room is floated through RoomHelper and then through the activity.
     */
    fun onBackPressed() {
        if ((activity as BaseRoomActivity?)!!.hasStartLiveLayout()
            && (activity as BaseRoomActivity?)!!.startLiveLayout?.visibility == View.VISIBLE
        ) {
            RoomManager.stopVoicePreview()
        } else {
            RoomHelper.floatRoom() //悬浮
            //悬浮房间页面
            if (activity is BaseRoomActivity) {
                (activity as BaseRoomActivity?)!!.floatRoom()
            }
        }
    }

    /**
     * Returns without loading if there is no room state. The loaded bitmap is written into the
     * same ivVoiceRoomBg that the game background methods also use.
     */
    private fun showRoomBackgroundCover() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        ImageUtil.loadImageBitmapTrueResolution(
            activity,
            roomStateInfo.room_background
        ) { res -> binding.ivVoiceRoomBg.setImageBitmap(res) }
    }

    private fun showRoomWebGameBackgroundCover() {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        ImageUtil.loadImageBitmap(
            activity,
            roomStateInfo.game_data.background
        ) { res -> binding.ivVoiceRoomBg.setImageBitmap(res) }
    }

    /**
     * The room state is checked only as a presence gate; the cover URL comes from the event, not
     * from the state.
     */
    private fun showRoomSudGameBackgroundCover(cover: String?) {
        if (RoomManager.getRoomStateInfo() == null) {
            return
        }
        ImageUtil.loadImageBitmap(
            activity,
            cover
        ) { res -> binding.ivVoiceRoomBg.setImageBitmap(res) }
    }

    /**
     * Rebuilds the horn banner from the stored room_speaker JSON. The return inside runCatching
     * leaves initHornView itself, and any parse or cast exception is swallowed silently.
     */
    fun initHornView() {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo()
            if (roomStateInfo == null){
                return
            }
            val room_speaker = roomStateInfo!!.room_speaker
            val room_speaker_end_in = roomStateInfo!!.room_speaker_end_in
            if (!TextUtils.isEmpty(room_speaker)) {
                // The banner is shown only when the JSON has a non-null "data" key. For example,
                // {"data":"..."} with room_speaker_end_in "30" produces an entity with end_in 30.
                val jsonObject: JSONObject? = JSON.parseObject(room_speaker)
                if (jsonObject != null && jsonObject["data"] != null) {
                    val roomHornEntity = RoomHornEntity(roomStateInfo!!.getId().toString(), jsonObject.getString("data"))
                    // A missing or non-numeric end value falls back to 0.
                    roomHornEntity.end_in = room_speaker_end_in?.toIntOrNull() ?: 0
                    showHorn(roomHornEntity)
                }
            }
        }
    }

    /**
     * end_in is in seconds and is converted to milliseconds for the view; for example, 30 becomes
     * 30000. The view is made visible before showHorn runs, and EventBusUtils.updateLaBa is posted
     * only when the view could be obtained.
     */
    fun showHorn(roomHornEntity: RoomHornEntity?) {
        if (roomHornEntity == null) {
            return
        }
        val endInMs = roomHornEntity.end_in * 1000L
        val mRoomLabaView = getRoomLabaView()
        if (mRoomLabaView != null) {
            mRoomLabaView!!.visibility = View.VISIBLE
            mRoomLabaView.showHorn(roomHornEntity, endInMs)
            EventBusUtils.updateLaBa()
        }
    }


    /**
     * Restores the road banner from stored JSON. An entry is accepted only when it has a room_id,
     * and the whole object is re-serialized as the entity payload.
     */
    fun initRoadView() {
        runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo()
            if (roomStateInfo == null){
                return
            }
            val room_road = roomStateInfo!!.room_road
            if (!TextUtils.isEmpty(room_road)) {
                val jsonObject: JSONObject? = JSON.parseObject(room_road)
                if (jsonObject != null && jsonObject["room_id"] != null) {
                    val roomId = jsonObject.getString("room_id")
                    showRoad(RoomRoadEntity(roomId, jsonObject.toString()))
                }
            }
        }
    }

    /**
     * Filters run in a fixed order, and the first one that matches drops the road. If
     * close_all_paodao is set, every road is dropped. If close_paodao is set, the own room's road
     * passes, but another room's road needs a bean of at least 1000000; for example, 999999 is
     * dropped. Finally, a road from another room is dropped while a PK is in stage 1.
     */
    fun showRoad(roomRoadEntity: RoomRoadEntity?) {
        runCatching {
            if (roomRoadEntity == null) {
                return
            }
            val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.isClose_all_paodao) {
                return
            }
            if (roomStateInfo.isClose_paodao) {
                if (TextUtils.equals(roomStateInfo.id, roomRoadEntity.room_id)) {
                    // own room's road is always shown
                } else if (roomRoadEntity.bean < 1000000L) {
                    return
                }
            }
            if (!TextUtils.equals(roomStateInfo.id, roomRoadEntity.room_id)) {
                if (RoomRankPkHelper.isPkMode()) {
                    val pkInfoData = RoomRankPkHelper.getPkInfoData()
                    if (pkInfoData != null && pkInfoData.pk_stage == 1) {
                        return
                    }
                }
            }
            // The paodao view is fetched lazily here, so a road arriving before the binding exists
            // is discarded silently.
            val roomLuxuryPaodaoView = getRoomLuxuryPaodaoView()
            roomLuxuryPaodaoView?.addChatEntity(roomRoadEntity)
        }
    }

    /**
     * Unlike the other getters, this one has no isInitialized guard. Calling it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    fun getRoomVoiceView(): RoomVoiceView {
        return binding.voiceSeatView
    }

    fun getRoomDoodleGiftView(): RoomDoodleGiftView? {
        if (!::binding.isInitialized) {
            return null
        }
        // The current cache is passed back each time, so repeated calls let RoomViewHelper reuse
        // the instance it returned earlier. The same pattern holds for every getter below.
        mRoomDoodleGiftView = RoomViewHelper.getRoomDoodleGiftView(mRoomDoodleGiftView,binding.doodleGiftView)
        return mRoomDoodleGiftView
    }

    fun getRoomLevelUpView(): RoomLevelUpView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomLevelUpView = RoomViewHelper.getRoomLevelUpView(mRoomLevelUpView,binding.levelUpView)
        return mRoomLevelUpView
    }


    fun getRoomAllMicGiftView(): RoomAllMicGiftView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomAllMicGiftView = RoomViewHelper.getRoomAllMicGiftView(mRoomAllMicGiftView,binding.allmicGiftView)
        return mRoomAllMicGiftView
    }

    fun getRoomLuxuryGiftView(): RoomLuxuryGiftView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomLuxuryGiftView = RoomViewHelper.getRoomLuxuryGiftView(mRoomLuxuryGiftView,binding.luxuryGiftView)
        return mRoomLuxuryGiftView
    }

    fun getRoomIslandBigView(): RoomIslandBigView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomIslandBigView = RoomViewHelper.getRoomIslandBigView(mRoomIslandBigView, binding.islandBigView)
        return mRoomIslandBigView
    }

    fun getRoomIslandSmallView(): RoomIslandSmallView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomIslandSmallView = RoomViewHelper.getRoomIslandSmallView(mRoomIslandSmallView, binding.islandSmallView)
        return mRoomIslandSmallView
    }

    fun getRoomContinueGiftContainerView(): RoomContinueGiftContainerView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomContinueGiftContainerView = RoomViewHelper.getRoomContinueGiftContainerView(mRoomContinueGiftContainerView,binding.continueGiftContainer)
        return mRoomContinueGiftContainerView
    }
    fun getRoomLuxuryPaodaoView(): RoomLuxuryPaodaoView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomLuxuryPaodaoView = RoomViewHelper.getRoomLuxuryPaodaoView(mRoomLuxuryPaodaoView,binding.luxuryPaodao)
        return mRoomLuxuryPaodaoView
    }

    fun getRoomLabaView(): RoomLaBaView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomLabaView = RoomViewHelper.getRoomLabaView(mRoomLabaView,binding.llRoomHorn)
        return mRoomLabaView
    }

    fun getRoomCommonAwardView(): RoomCommonAwardView? {
        if (!::binding.isInitialized) {
            return null
        }
        // This field's name ends in 1 but it binds commonAwardView, while the two "other" award
        // views bind commonAwardView1 and commonAwardView2.
        mRoomCommonAwardView1 = RoomViewHelper.getRoomCommonAwardView(mRoomCommonAwardView1,binding.commonAwardView)
        return mRoomCommonAwardView1
    }
    fun getRoomCommonOtherAwardView2(): RoomCommonOtherAwardView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomCommonOtherAwardView2 = RoomViewHelper.getRoomCommonOtherAwardView(mRoomCommonOtherAwardView2,binding.commonAwardView1)
        return mRoomCommonOtherAwardView2
    }
    fun getRoomCommonOtherAwardView3(): RoomCommonOtherAwardView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomCommonOtherAwardView3 = RoomViewHelper.getRoomCommonOtherAwardView(mRoomCommonOtherAwardView3,binding.commonAwardView2)
        return mRoomCommonOtherAwardView3
    }

    fun getRoomProtectView(): RoomProtectView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomProtectView = RoomViewHelper.getRoomProtectView(mRoomProtectView,binding.protectView)
        return mRoomProtectView
    }

    fun getRoomNobleView(): RoomNobleView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomNobleView = RoomViewHelper.getRoomNobleView(mRoomNobleView,binding.nobleView)
        return mRoomNobleView
    }

    fun getRoomPkAniView(): RoomPkAniView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomPkAniView = RoomViewHelper.getRoomPkAniView(mRoomPkAniView,binding.pkAniView)
        return mRoomPkAniView
    }


    fun getRoomWebGameView(): RoomWebGameView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomWebGameView = RoomViewHelper.getRoomWebGameView(mRoomWebGameView,binding.webGameView)
        return mRoomWebGameView
    }

    fun getRoomSudGameView(): RoomSudGameView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomSudGameView = RoomViewHelper.getRoomSudGameView(mRoomSudGameView,binding.sudGameView)
        return mRoomSudGameView
    }

    /**
     * Reports only whether the getter has run and cached a view. It does not create the view, so
     * callers can check without side effects.
     */
    fun isRoomWebGameViewInit(): Boolean {
        return mRoomWebGameView != null
    }

    fun isRoomSudGameViewInit(): Boolean {
        return mRoomSudGameView != null
    }

    fun getRoomMyContinueGiftView(): RoomMyContinueGiftView?{
        if (!::binding.isInitialized) {
            return null
        }
        mRoomMyContinueGiftView = RoomViewHelper.getRoomMyContinueGiftView(mRoomMyContinueGiftView,binding.myGiftContainer)
        return mRoomMyContinueGiftView
    }

    fun getRoomVoiceVideoView(): RoomVoiceVideoView?{
        if (!::binding.isInitialized) {
            return null
        }
        mRoomVoiceVideoView = RoomViewHelper.getRoomVoiceVideoView(mRoomVoiceVideoView,binding.voiceVideoHeadView)
        return mRoomVoiceVideoView
    }

    fun isRoomVoicePkViewInit(): Boolean {
        return mRoomVoicePkView != null
    }

    fun getRoomVoicePkView(): RoomVoicePkView? {
        if (!::binding.isInitialized) {
            return null
        }
        mRoomVoicePkView = RoomViewHelper.getRoomVoicePkView(mRoomVoicePkView,binding.voicePkView)
        return mRoomVoicePkView
    }

    fun getRoomFlyView(): RoomFullFlyContainerView? {
        if (!::binding.isInitialized) {
            return null
        }
        roomFullFlyContainerView = RoomViewHelper.getRoomFlyView(roomFullFlyContainerView,binding.fullFlyView)
        return roomFullFlyContainerView
    }


    /**
     * Receives every EventBus post on the main thread, because the parameter type is Any. Only
     * HashMap events with a known "type" string have any effect; everything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        runCatching {
            val roomStateInfo: RoomStateInfo =
                RoomManager.getRoomStateInfo() ?: return
            // While is_live is 1, every event is ignored, including background and cover changes.
            if (roomStateInfo.getIs_live() == 1) {
                return
            }
            if (event is HashMap<*, *>) {
                val type = event["type"]
                if (type == "show_room_background") {
                    showRoomBackgroundCover()
                } else if (type == "show_room_web_game_background") {
                    showRoomWebGameBackgroundCover()
                } else if (type == "show_room_sud_game_background") {
                    val cover: String? = event["cover"] as? String
                    showRoomSudGameBackgroundCover(cover)
                } else if (type == "update_voice_black_cover") {
                    // A missing or non-Boolean status throws here, and runCatching discards the
                    // exception, so the cover stays as it was.
                    val status = (event["status"] as Boolean?)!!
                    binding.blackCover.visibility = if (status) View.VISIBLE else View.GONE
                } else if (type == "open_voice_video") {
                    // Hiding the background while voice video is open, and showing it again on
                    // close, only toggles visibility; the loaded bitmap is kept.
                    binding.ivVoiceRoomBg.visibility = View.GONE
                } else if (type == "close_voice_video") {
                    binding.ivVoiceRoomBg.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // The noble view is paused and resumed only if it has already been created through
        // getRoomNobleView.
        if (mRoomNobleView != null) {
            mRoomNobleView!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mRoomNobleView != null) {
            mRoomNobleView!!.onResume()
        }
    }

    override fun onDestroy() {
        // Unregistration happens in onDestroy, not onDestroyView, to match the registration kept
        // across view recreation, so events can still arrive while the view is gone.
        if (EventBus.getDefault()!!.isRegistered(this)) {
            EventBus.getDefault()!!.unregister(this) //取消注册订阅者
        }
        super.onDestroy()
    }
}
