/*
 * Hosts the live room's layered overlay views (gifts, banners, horn, PK animation, web game) and
 * hands them to callers through getters that return null until the view binding exists.
 * onCreateView inflates the binding, registers with EventBus and sizes a status-bar spacer.
 * onViewCreated then sets onActivityCreated and runs the callbacks queued through
 * setFragmentOnActivityCreated. Room state from RoomManager drives the horn and road banners,
 * whose show methods filter by the room's settings before passing entities to the cached overlay
 * views. EventBus map messages toggle the web-game background while the room is live, and the
 * fragment unregisters in onDestroy.
 */
package com.landefen.vika.chat.modules.room.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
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
import com.landefen.vika.chat.modules.chatroom.widget.RoomMicView
import com.landefen.vika.chat.modules.chatroom.widget.RoomNobleView
import com.landefen.vika.chat.modules.chatroom.widget.RoomPkAniView
import com.landefen.vika.chat.modules.chatroom.widget.RoomProtectView
import com.landefen.vika.chat.modules.chatroom.widget.RoomUserList
import com.landefen.vika.chat.modules.chatroom.widget.RoomWebGameView
import com.landefen.vika.chat.modules.room.FragmentOnActivityCreated
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomViewHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentLiveRoomBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random

class LiveRoomFragment : BaseRoomFragment() {
    /**
     * Assigned in onCreateView. The overlay getters check isInitialized and return null before
     * that. getRoomMicView, getRoomUserList, getViewHeight and the background methods read it
     * directly, so they throw if called earlier.
     */
    lateinit var binding: FragmentLiveRoomBinding

    /**
     * Set to true in onViewCreated and never reset in this class. getOnActivityCreated lets
     * callers decide whether to act now or queue a callback.
     */
    internal var onActivityCreated = false

    /**
     * Stays null until getRoomWebGameView runs with a bound view. isRoomWebGameViewInit reports
     * the result of the last such call.
     */
    internal var roomWebGameView: RoomWebGameView? = null
    private var roomFullFlyContainerView: RoomFullFlyContainerView? = null
    /**
     * Holds callbacks until onViewCreated runs them once and clears the list. A callback added
     * after that point stays in the list and is not invoked by this class.
     */
    private var mFragmentOnActivityCreatedList = ArrayList<FragmentOnActivityCreated>()
    /**
     * Each overlay field below caches the value RoomViewHelper returned last time, and its getter
     * passes it back in on the next call.
     */
    private var mRoomLevelUpView: RoomLevelUpView? = null
    private var mRoomDoodleGiftView: RoomDoodleGiftView? = null
    private var mRoomAllMicGiftView: RoomAllMicGiftView? = null
    private var mRoomLuxuryGiftView: RoomLuxuryGiftView? = null
    private var mRoomIslandBigView: RoomIslandBigView? = null
    private var mRoomIslandSmallView: RoomIslandSmallView? = null
    private var mRoomContinueGiftContainerView: RoomContinueGiftContainerView? = null
    private var mRoomLabaView: RoomLaBaView? = null
    private var mRoomLuxuryPaodaoView: RoomLuxuryPaodaoView? = null
    private var mRoomCommonAwardView1: RoomCommonAwardView? = null
    private var mRoomCommonOtherAwardView2: RoomCommonOtherAwardView? = null
    private var mRoomCommonOtherAwardView3: RoomCommonOtherAwardView? = null
    private var mRoomProtectView: RoomProtectView? = null
    private var mRoomNobleView: RoomNobleView? = null
    private var mRoomPkAniView: RoomPkAniView? = null

    /**
     * A null argument is ignored, and no duplicate check is made, so the same callback added twice
     * runs twice.
     */
    fun setFragmentOnActivityCreated(fragmentOnActivityCreated: FragmentOnActivityCreated?) {
        fragmentOnActivityCreated?.let {
            mFragmentOnActivityCreatedList.add(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentLiveRoomBinding.inflate(inflater, container, false)
        // onCreateView can run again for the same fragment instance when its view is recreated.
        // EventBus throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // The spacer is sized to the status bar and shown only when no black layout is needed. It
        // is hidden again unless the device is a Samsung or has a notch. When a black layout is
        // needed, the spacer keeps its layout defaults.
        val needBlackLayout = OtherUtils.needBlackLayout(context)
        if (!needBlackLayout) {
            val params = binding.statusView.layoutParams
            params.height = OtherUtils.getStatusBarHeight(context)
            binding.statusView.visibility = View.VISIBLE
            binding.statusView.layoutParams = params
            if (!OtherUtils.isSamsung() && !OtherUtils.hasNotchScreen(
                    activity
                )
            ) {
                binding.statusView.visibility = View.GONE
            }
        }

        // The fragment manager adds the returned view to its container, and a view that already
        // has a parent cannot be added again, so any existing parent is detached first.
        val p = binding.root.parent
        if (null != p && p is ViewGroup) {
            val parent = binding.root.parent as ViewGroup
            parent.removeView(binding.root)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onActivityCreated = true
        // Callbacks run in the order they were queued, after the view hierarchy exists, so they
        // can use the overlay getters.
        for (element in mFragmentOnActivityCreatedList) {
            element.onActivityCreated()
        }
        mFragmentOnActivityCreatedList.clear()
    }

    fun getViewHeight(): Int {
        // Returns 0 until the container has gone through its first measure pass.
        return binding.container.measuredHeight
    }

    fun onBackPressed() {
        // If the activity's start-live layout is on screen, back leaves the room entirely. In
        // every other case the room is floated both in RoomHelper and in the activity.
        if ((activity as BaseRoomActivity).hasStartLiveLayout()) {
            val startLiveLayout = (activity as BaseRoomActivity).getStartLiveLayout()
            if (startLiveLayout != null) {
                if (startLiveLayout.visibility == View.VISIBLE) {
                    RoomHelper.quiteRoom()
                    return
                }
            }
        }

        RoomHelper.floatRoom()
        if (activity is BaseRoomActivity)
            (activity as BaseRoomActivity).floatRoom()
    }

    private fun showRoomWebGameBackgroundCover() {
        // Returns silently without room state. The bitmap callback both shows gameBg and sets its
        // image, so the cover appears only once loading delivers a bitmap.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        ImageUtil.loadImageBitmap(
            activity,
            roomStateInfo.game_data.background
        ) { data: Bitmap ->
            binding.gameBg.visibility = View.VISIBLE
            binding.gameBg.setImageBitmap(data)
        }
    }

    fun refreshThumbUp(myFavourCount: Int) {
        // Hearts are added in batches of three, each batch followed by a random 150–299 ms pause
        // (nextInt(150) gives 0..149). For example, 7 becomes two batches of three plus a final
        // batch of one, three pauses in all. For 3, the final batch is empty but still pauses. For
        // a negative count, only the single pause runs.
        if (myFavourCount == 0) return

        if (::binding.isInitialized) {
            val animSum = myFavourCount / 3
            val lastAnimSum = myFavourCount % 3
            val random = Random()
            val mainScope = lifecycleScope
            // async{}.await() inside the loop makes each batch finish its pause before the next
            // starts, so the batches play one after another rather than together. lifecycleScope
            // cancels the remaining batches when the fragment is destroyed.
            mainScope.launch {
                if (animSum > 0) {
                    for (k in 0 until animSum) {
                        async {
                            for (i in 0..2) {
                                binding.heartLayout.setFavourtHeight()
                                binding.heartLayout.addFavor()
                            }
                            delay(150L + random.nextInt(150))
                        }.await()
                    }
                    async {
                        for (i in 0 until lastAnimSum) {
                            binding.heartLayout.setFavourtHeight()
                            binding.heartLayout.addFavor()
                        }
                        delay(150L + random.nextInt(150))
                    }.await()
                } else {
                    async {
                        for (i in 0 until lastAnimSum) {
                            binding.heartLayout.setFavourtHeight()
                            binding.heartLayout.addFavor()
                        }
                        delay(150L + random.nextInt(150))
                    }.await()
                }
            }
        }
    }

    fun initRoadView() {
        // runCatching is inline, so the plain return exits initRoadView when there is no room
        // state, and parse errors are swallowed. return@run only leaves the run block.
        kotlin.runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            roomStateInfo.room_road.run {
                if (isNotEmpty()) {
                    // room_road is a JSON string. It must contain room_id, and the entity gets
                    // that id plus the whole object re-serialised.
                    val jsonData = com.alibaba.fastjson.JSON.parseObject(this)
                    if (jsonData == null || jsonData["room_id"] == null) return@run

                    val id = jsonData.getString("room_id")
                    showRoad(
                        RoomRoadEntity(
                            id, jsonData.toString()
                        )
                    )
                }
            }
        }
    }

    fun initHornView() {
        kotlin.runCatching {
            // Same pattern as initRoadView: a missing room state returns, and bad JSON is
            // swallowed by runCatching.
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            roomStateInfo.room_speaker.run {
                if (isNotEmpty()) {
                    val jsonData = com.alibaba.fastjson.JSON.parseObject(this)
                    if (jsonData == null || jsonData["data"] == null) return@run

                    // The horn entity takes its room id from the current room itself, not from the
                    // JSON, and only the "data" field's string is passed on.
                    val realRoomId = roomStateInfo.id.toString()

                    RoomHornEntity(
                        realRoomId,
                        jsonData.getString("data")
                    ).let {
                        // room_speaker_end_in is a string. Null or non-numeric text gives 0
                        // seconds.
                        it.end_in = roomStateInfo.room_speaker_end_in?.toIntOrNull() ?: 0
                        showHorn(it)
                    }
                }
            }
        }
    }

    fun showHorn(entity: RoomHornEntity?) {
        if (entity == null) return
        // end_in is in seconds; for example, 30 becomes 30000 ms. The Long literal keeps the
        // product from overflowing Int.
        val endMillisMillis = entity.end_in * 1000L

        val labaView = getRoomLabaView()
        // With no binding the view is null, so nothing shows and updateLaBa is not fired either.
        labaView?.let {
            it.visibility = View.VISIBLE
            it.showHorn(entity, endMillisMillis)

            EventBusUtils.updateLaBa()
        }
    }

    fun showRoad(roadEntity: RoomRoadEntity?) {
        // The returns inside runCatching exit showRoad, and any exception thrown while filtering
        // or adding the banner is swallowed.
        kotlin.runCatching {
            if (roadEntity == null) return
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            // Banners are dropped in three cases. The first is when the room has switched all
            // banners off.
            if (roomStateInfo.isClose_all_paodao) return
            // The second is when the room has switched off banners from other rooms, unless the
            // banner's bean is at least 1000000. A 500000 banner from another room is dropped,
            // while 1000000 passes. Banners from this room always pass this check.
            if (roomStateInfo.isClose_paodao &&
                !TextUtils.equals(roomStateInfo.id, roadEntity.room_id) && (roadEntity.bean < 1000000)
            ) {
                return
            }

            //pk跑道播出逻辑
            if (!TextUtils.equals(
                    roomStateInfo.id,
                    roadEntity.room_id
                ) && RoomRankPkHelper.isPkMode()
            ) {
                // The third is a banner from another room arriving in PK mode while pk_stage is 1.
                // Other stages, or a missing PK info object, let it through.
                val pkInfoData = RoomRankPkHelper.getPkInfoData()
                if (pkInfoData != null && pkInfoData.pk_stage == 1) return
            }

            // A null banner view (no binding yet) drops the banner.
            getRoomLuxuryPaodaoView()?.addChatEntity(roadEntity)
        }
    }

    private fun hideRoomWebGameBackgroundCover() {
        binding.gameBg.visibility = View.GONE
    }

    fun getRoomMicView(): RoomMicView {
        // Non-null because it reads the binding directly. Calling it before onCreateView throws
        // instead of returning null.
        return binding.micView
    }

    fun getRoomUserList(): RoomUserList {
        return binding.usersContainer
    }

    fun getRoomDoodleGiftView(): RoomDoodleGiftView? {
        // Like every overlay getter below, it returns null before the binding exists. Otherwise it
        // stores whatever RoomViewHelper returns for the cached instance and the binding's view,
        // and returns that.
        if (!::binding.isInitialized) return null
        mRoomDoodleGiftView =
            RoomViewHelper.getRoomDoodleGiftView(mRoomDoodleGiftView, binding.doodleGiftView)
        return mRoomDoodleGiftView
    }

    fun getRoomLevelUpView(): RoomLevelUpView? {
        if (!::binding.isInitialized) return null
        mRoomLevelUpView = RoomViewHelper.getRoomLevelUpView(mRoomLevelUpView, binding.levelUpView)
        return mRoomLevelUpView
    }

    fun getRoomAllMicGiftView(): RoomAllMicGiftView? {
        if (!::binding.isInitialized) return null
        mRoomAllMicGiftView =
            RoomViewHelper.getRoomAllMicGiftView(mRoomAllMicGiftView, binding.allmicGiftView)
        return mRoomAllMicGiftView
    }

    fun getRoomLuxuryGiftView(): RoomLuxuryGiftView? {
        if (!::binding.isInitialized) return null
        mRoomLuxuryGiftView =
            RoomViewHelper.getRoomLuxuryGiftView(mRoomLuxuryGiftView, binding.luxuryGiftView)
        return mRoomLuxuryGiftView
    }

    fun getRoomIslandBigView(): RoomIslandBigView? {
        if (!::binding.isInitialized) return null
        mRoomIslandBigView =
            RoomViewHelper.getRoomIslandBigView(mRoomIslandBigView, binding.islandBigView)
        return mRoomIslandBigView
    }

    fun getRoomIslandSmallView(): RoomIslandSmallView? {
        if (!::binding.isInitialized) return null
        mRoomIslandSmallView =
            RoomViewHelper.getRoomIslandSmallView(mRoomIslandSmallView, binding.islandSmallView)
        return mRoomIslandSmallView
    }

    fun getRoomContinueGiftContainerView(): RoomContinueGiftContainerView? {
        if (!::binding.isInitialized) return null
        mRoomContinueGiftContainerView = RoomViewHelper.getRoomContinueGiftContainerView(
            mRoomContinueGiftContainerView,
            binding.continueGiftContainer
        )
        return mRoomContinueGiftContainerView
    }

    fun getRoomLuxuryPaodaoView(): RoomLuxuryPaodaoView? {
        if (!::binding.isInitialized) return null
        mRoomLuxuryPaodaoView =
            RoomViewHelper.getRoomLuxuryPaodaoView(mRoomLuxuryPaodaoView, binding.luxuryPaodao)
        return mRoomLuxuryPaodaoView
    }

    fun getRoomLabaView(): RoomLaBaView? {
        if (!::binding.isInitialized) return null
        mRoomLabaView = RoomViewHelper.getRoomLabaView(mRoomLabaView, binding.llRoomHorn)
        return mRoomLabaView
    }

    fun getRoomCommonAwardView(): RoomCommonAwardView? {
        if (!::binding.isInitialized) return null
        mRoomCommonAwardView1 =
            RoomViewHelper.getRoomCommonAwardView(mRoomCommonAwardView1, binding.commonAwardView)
        return mRoomCommonAwardView1
    }

    /**
     * The two "other award" getters share one helper method but keep separate caches bound to
     * different binding views.
     */
    fun getRoomCommonOtherAwardView2(): RoomCommonOtherAwardView? {
        if (!::binding.isInitialized) return null
        mRoomCommonOtherAwardView2 = RoomViewHelper.getRoomCommonOtherAwardView(
            mRoomCommonOtherAwardView2,
            binding.commonAwardView1
        )
        return mRoomCommonOtherAwardView2
    }

    fun getRoomCommonOtherAwardView3(): RoomCommonOtherAwardView? {
        if (!::binding.isInitialized) return null
        mRoomCommonOtherAwardView3 = RoomViewHelper.getRoomCommonOtherAwardView(
            mRoomCommonOtherAwardView3,
            binding.commonAwardView2
        )
        return mRoomCommonOtherAwardView3
    }

    fun getRoomProtectView(): RoomProtectView? {
        if (!::binding.isInitialized) return null
        mRoomProtectView =
            RoomViewHelper.getRoomProtectView(mRoomProtectView, binding.protectView)
        return mRoomProtectView
    }

    fun getRoomNobleView(): RoomNobleView? {
        if (!::binding.isInitialized) return null
        mRoomNobleView =
            RoomViewHelper.getRoomNobleView(mRoomNobleView, binding.nobleView)
        return mRoomNobleView
    }

    fun getRoomPkAniView(): RoomPkAniView? {
        if (!::binding.isInitialized) return null
        mRoomPkAniView =
            RoomViewHelper.getRoomPkAniView(mRoomPkAniView, binding.pkAniView)
        return mRoomPkAniView
    }

    fun getRoomWebGameView(): RoomWebGameView? {
        if (!::binding.isInitialized) return null
        roomWebGameView =
            RoomViewHelper.getRoomWebGameView(roomWebGameView, binding.webGameView)
        return roomWebGameView
    }

    fun getRoomFlyView(): RoomFullFlyContainerView? {
        if (!::binding.isInitialized) return null
        roomFullFlyContainerView =
            RoomViewHelper.getRoomFlyView(roomFullFlyContainerView, binding.fullFlyView)
        return roomFullFlyContainerView
    }

    fun isRoomWebGameViewInit(): Boolean {
        return roomWebGameView != null
    }

    fun getOnActivityCreated(): Boolean {
        return onActivityCreated
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: Any?) {
        if (data == null) return
        try {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (roomStateInfo.is_live != 1) {
                return
            }

            if (data is HashMap<*, *>) {
                val type = data["type"]
                if (type == "show_room_web_game_background")
                    showRoomWebGameBackgroundCover()
                else if (type == "hide_room_web_game_background")
                    hideRoomWebGameBackgroundCover()
            }

        } catch (e: Exception) {
            // Exceptions are printed rather than rethrown, so a failing cover load does not reach
            // EventBus's own error handling.
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded to the noble view only once getRoomNobleView has created
        // it.
        if (mRoomNobleView != null)
            mRoomNobleView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (mRoomNobleView != null)
            mRoomNobleView?.onResume()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the main-thread subscriber from receiving
        // events after the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)

        super.onDestroy()
    }
}
