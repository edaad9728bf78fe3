/*
 * Shows a room's host header (avatar, name, distance, follow or club label, task and close
 * buttons) above a horizontal strip of audience members with online and hidden counts. It
 * subscribes to EventBus and reacts to HashMap events keyed by "type", which drive
 * re-initialising, cache clearing, pushed online updates, host motion animations, web-game
 * visibility and clean-mode switches. The audience list is filled two ways: by paged Volley
 * requests, and by pushed snapshots routed through a weakly referencing Handler. Pushed snapshots
 * are applied only when no load-more request is running and the user has not scrolled recently.
 * Most state comes from RoomManager's current RoomStateInfo and from the clean-mode flag in
 * MMKVUtils, which switches between two header layouts.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.adapter.AudienceAdapter
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.module.UserListData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomClubCreateDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomClubDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomTaskFragmentDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomUserCardDialog
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomUserListBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class RoomUserList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Time in milliseconds of the last onScrolled callback. updateUserList compares it with
     * TIME_REFRESH_SCROLL_INTERVAL, so pushed list refreshes are skipped for 5000 ms after any
     * scroll.
     */
    private var scrollTime: Long = 0L

    private lateinit var binding: RoomUserListBinding
    private var adapter: AudienceAdapter? = null

    /**
     * Set only by the scroll listener before a load-more request, and cleared by both Volley
     * listeners. While it is true, the scroll listener starts no second request and
     * refreshUserList drops pushed snapshots. fetchData(false) never sets it.
     */
    private var isLoading = false
    /**
     * 1-based index of the last page requested. fetchData pre-increments it for load-more, and it
     * is reset to 1 by fresh loads and by applied pushed snapshots, so the next load-more asks for
     * page 2.
     */
    private var page = 1

    /**
     * Delivers both the deferred list refresh and the delayed follow prompt. clearCache empties
     * its queue.
     */
    private var handler: MyHandler? = null

    private var rankNowPosition = 0
    private var rankScrollPosition = 0

    /**
     * Created lazily by showWebGameFloating and reused after that. clearCache closes it and drops
     * the reference, so the next show builds a new one.
     */
    private var roomWebGameFloating: RoomWebGameFloating? = null

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding =
            RoomUserListBinding.inflate(LayoutInflater.from(context), this, true)
        // Guarded because onAttachedToWindow registers as well, and EventBus rejects a subscriber
        // that registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The handler keeps only a weak reference to this view, so a delayed message cannot keep a
        // detached view alive.
        handler = MyHandler(this)

        binding.roomAudience.setRightGradient(true)

        // The normal and clean header variants both get placeholder counts, because
        // setRoomCleanStatus can show either one before any data arrives.
        binding.roomOnline.text = "0"
        binding.roomOnlineHide.text = "隐0"
        binding.roomOnlineClean.text = "0"
        binding.roomOnlineCleanHide.text = "隐0"

        // roomHostLabel, roomHostAvatarCleanFav and transfer are not wired here. updateFav and
        // updateTransfer attach the listener only when those views become actionable.
        binding.roomOnlineBg.setOnClickListener(this)
        binding.roomOnlineCleanBg.setOnClickListener(this)
        binding.roomClose.setOnClickListener(this)
        binding.roomHostCleanClose.setOnClickListener(this)
        binding.roomHostAvatar.setOnClickListener(this)
        binding.roomHostNameDistance.setOnClickListener(this)
        binding.roomAnchorCleanDistance.setOnClickListener(this)
        binding.roomAnchorTaskLayout.setOnClickListener(this)
        binding.roomAnchorCleanTask.setOnClickListener(this)
        binding.roomHostAvatarCleanBg.setOnClickListener(this)
        binding.roomHostClub.setOnClickListener(this)
        binding.roomRank.setOnClickListener(this)

        binding.roomRank.background = ImageUtil.createGradient(
            "FF7C91", "FF5E78",
            12f, "99FFFFFF", 1f
        ) as Drawable?

        val layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )

        binding.roomAudience.layoutManager = layoutManager

        adapter = AudienceAdapter(context)
        binding.roomAudience.adapter = adapter

        OtherUtils.setLoactionAssetWeb(binding.beanWebp, "bean.webp")

        // Change animations are turned off, and then the animator is removed entirely, so adapter
        // updates redraw rows in place with no fade.
        val animator: SimpleItemAnimator? =
            binding.roomAudience.itemAnimator as SimpleItemAnimator?

        if (animator != null) {
            animator.supportsChangeAnimations = false
            animator.changeDuration = 0
        }
        binding.roomAudience.itemAnimator = null
        // Adapter content changes do not make the RecyclerView re-measure its own bounds.
        binding.roomAudience.setHasFixedSize(true)

        binding.roomAudience.setOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any horizontal movement refreshes the timestamp that holds off pushed refreshes.
                scrollTime = System.currentTimeMillis()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the last visible index into a count. Example: 20 items with index
                // 19 visible gives 20 == 20, which triggers load-more. This check runs on every
                // scroll-state change, including the change to idle.
                val lastItemPosition: Int = layoutManager.findLastVisibleItemPosition() + 1
                val itemCount: Int = binding.roomAudience.adapter!!.itemCount
                if (lastItemPosition == itemCount && !isLoading) {
                    isLoading = true
                    //  loading more data from server
                    fetchData(true)
                }
            }
        })

        // The avatar is measured up front, so getSeatViewMeasure can report a width before the
        // first layout pass.
        measureView()

        setAnchorBlackRoundBg(false)

        // Applies the saved clean-mode layout. In normal mode this also calls fetchData(false),
        // which returns at once when no room state exists yet.
        setRoomCleanStatus()
    }

    /**
     * Order matters. clearCache first empties the list, drops any pending refresh or follow
     * prompt, and closes the floating game. setRoomInfo then fills the header, and
     * fetchData(false) loads page 1 fresh.
     */
    fun initData() {
        clearCache()
        adapter!!.clear()
        setRoomInfo()
        fetchData(false)
    }

    /**
     * Raw JSON of the last pushed snapshot that was queued for display, used to drop identical
     * pushes. It is stored only when a refresh is actually posted, so a push skipped because of
     * scrolling is accepted if it arrives again.
     */
    private var mChatRoomMember: String? = null

    private fun updateUserList(count: Int, countHide: Int, data: String?) {
        // A null parse returns before any count is updated.
        val userList = JSON.parseObject(data, UserListData::class.java) ?: return

        // An identical payload also returns before the counts, so a repeat of the same JSON
        // changes nothing on screen.
        if (TextUtils.equals(mChatRoomMember,data)) {
            return
        }

        binding.roomOnline.text = count.toString()
        binding.roomOnlineClean.text = count.toString()
        binding.roomOnlineHide.text = "隐$countHide"
        binding.roomOnlineCleanHide.text = "隐$countHide"

        // Example: a scroll at t=10000 and a push at t=13000 give a gap of 3000, which is under
        // 5000. The counts update but the list does not, and mChatRoomMember keeps its old value.
        if (System.currentTimeMillis() - scrollTime > TIME_REFRESH_SCROLL_INTERVAL && userList.user_list != null) {
            val message = Message.obtain()
            message.what = MESSAGE_WHAT_REFRESH_USER_LIST
            val bundle = Bundle()
            // refreshUserList reads the parsed object back from the bundle under the same "data"
            // key.
            bundle.putSerializable("data", userList)
            message.data = bundle
            // Posting defers the list swap to the handler's looper instead of applying it inside
            // the event callback.
            handler?.sendMessage(message)

            mChatRoomMember = data
        }
    }

    /**
     * Builds the query from the room id. Only load-more with a non-empty adapter adds a page
     * number. Example: page 1 with 20 items gives "&id=X&page=2". A fresh load, or load-more on an
     * empty list, resets page to 1 and sends no page parameter.
     */
    private fun fetchData(more: Boolean) {
        // Returns silently with no room state. A load-more caller then leaves isLoading true until
        // a later request completes.
        val roomInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return

        var params = "&id=" + roomInfo.id
        if (more) {
            if (adapter!!.itemCount > 0) {
                params += "&page=" + ++page
            } else {
                page = 1
            }
        } else {
            page = 1
        }

        val apiRoomUserListData = ApiUtils.getApiRoomUserListData(params)
        val jsonObjectRequest = JsonObjectRequest(apiRoomUserListData, null,
            Response.Listener { response: JSONObject? ->
                try {
                    // Cleared before decoding, so a throw in the parsing below cannot leave
                    // loading stuck.
                    isLoading = false
                    // A null decode result leaves the list and counts untouched.
                    val object1 = MySingleton.decodeJson(context, response)
                    if (object1 != null) {
                        val userList = JSON.parseObject(
                            object1.toString(),
                            UserListData::class.java
                        )
                        isLoading = false
                        // An empty or missing user_list skips everything below. A fresh load then
                        // keeps the old rows, because the clear happens only inside this branch.
                        if (userList != null && userList.user_list != null && userList.user_list.size > 0) {
                            if (!more) {
                                adapter!!.clear()
                            }
                            // On page 1 the server may put the host first. When the first entry's
                            // uid equals the room id, it updates the header and is removed, so it
                            // is not shown as an audience member.
                            if (page == 1) {
                                if (TextUtils.equals(
                                        userList.user_list[0].uid.toString(),
                                        roomInfo.id
                                    )
                                ) {
                                    val bean = userList.user_list[0]
                                    updateHostAvatar(bean)
                                    userList.user_list.removeAt(0)
                                }
                            }
                            if (adapter != null) {
                                adapter!!.addAll(userList.user_list)
                            }
                            // The strip hides when the host was the only entry returned.
                            binding.roomAudience.visibility =
                                if (userList.user_list.isNotEmpty()) VISIBLE else GONE
                            // Server totals overwrite any counts set earlier by pushed updates.
                            binding.roomOnline.text = userList.online_count
                            binding.roomOnlineClean.text = userList.online_count
                            binding.roomOnlineHide.text = "隐" + userList.stealth_count
                            binding.roomOnlineCleanHide.text =
                                "隐" + userList.stealth_count
                        }
                    }
                } catch (e: Exception) {
                    // A parse or binding failure is logged only. isLoading was already reset
                    // before decoding.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                isLoading = false
            })
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        // With no request queue the request is never sent, and neither listener runs.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * removeCallbacksAndMessages(null) drops both a queued list refresh and the delayed follow
     * prompt. With isToVoice, the room flags are cleared as well, so showWebGameFloating will not
     * recreate the floating view later.
     */
    fun clearCache(isToVoice: Boolean = false) {
        adapter?.clear()
        handler?.removeCallbacksAndMessages(null)

        closeWebGameFloating()
        roomWebGameFloating = null

        clearWebGame()

        if (isToVoice) {
            RoomManager.getRoomStateInfo()?.setShowWebGameFloating(false)
            RoomManager.getRoomStateInfo()?.setShowWebGame(false)
        }
    }

    /**
     * Does nothing when the current user is the host. Otherwise it shows the muted marks when the
     * host's id is in muteAudioUser. A non-numeric id throws in toLong, and onMessageEvent's
     * runCatching absorbs that.
     */
    private fun updateHostVolume(){
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.id == MMKVUtils.getUid().toString()) {
            return
        }
        val isMuted = roomStateInfo.muteAudioUser.contains(roomStateInfo.id.toLong())
        binding.ivVolumeCloseBg.visibility = if (isMuted) VISIBLE else GONE
        binding.ivVolumeClose.visibility = if (isMuted) VISIBLE else GONE
    }

    /**
     * Acts only when needBlackLayout is true. The top round bar is hidden during PK and shown
     * otherwise. Without the black layout, visibility stays as inflated.
     */
    private fun setAnchorBlackRoundBg(isPkMode: Boolean) {
        if (OtherUtils.needBlackLayout(context)) {
            if (isPkMode) {
                binding.anchorStyleTopRound.visibility = GONE
            } else {
                binding.anchorStyleTopRound.visibility = VISIBLE
            }
        }
    }

    override fun onClick(view: View) {
        // A second tap within the fast-click window is ignored for every button.
        if (OtherUtils.isFastDoubleClick()) return

        when (view.id) {
            // These views open the host's user card directly through the activity's fragment
            // manager, with seat -1. They do nothing when the context is not an AppCompatActivity.
            R.id.room_anchor_clean_distance, R.id.room_host_avatar_clean_bg, R.id.room_host_name_distance -> {
                if (RoomManager.getRoomStateInfo() == null) return
                if (context is AppCompatActivity) {
                    val fragment = RoomUserCardDialog()
                    val bundle = Bundle()
                    bundle.putLong("uid", RoomManager.getRoomStateInfo()!!.id.toLong())
                    bundle.putInt("seat", -1)
                    fragment.arguments = bundle
                    fragment.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "RoomUserCardDialog"
                    )
                }
            }
            R.id.room_anchor_clean_task -> {
                OtherUtils.clickAnimation(binding.roomAnchorCleanTask)
                showTaskDialog()
            }
            R.id.room_anchor_task_layout -> {
                OtherUtils.clickAnimation(binding.roomAnchorTaskLayout)
                showTaskDialog()
            }
            R.id.room_close, R.id.room_host_clean_close -> RoomHelper.quiteLiveRoom(context)
            R.id.room_host_avatar -> {
                if (RoomManager.getRoomStateInfo() == null) return

                // The full-size avatar goes through RoomHelper instead. showRecommondFav reaches
                // this branch through performClick.
                RoomHelper.showRoomUserCardDialog(RoomManager.getRoomStateInfo()!!.id.toLong(), -1)
            }

            // Reached only after updateFav has attached the listener to these views, that is, when
            // a viewer who is not following is shown the follow action.
            R.id.room_host_label, R.id.room_host_avatar_clean_fav -> {
                BaseRoomHelper.requestFavAnchor()
            }

            R.id.room_host_club -> {
                clickClub()
            }
            R.id.room_online_bg, R.id.room_online_clean_bg -> RoomHelper.clickRoomRankDialog(context)
            R.id.room_rank -> RoomHelper.clickRoomRankDialog(context, null, null, true)

            // The transfer listener is attached only by updateTransfer, when the host is shown the
            // transfer icon.
            R.id.transfer -> {
                RoomHelper.clickTransfer(true, context)
            }
        }
    }

    /**
     * With no club name, only the anchor gets the create dialog, and a viewer's tap does nothing.
     * With a club name, everyone gets the club dialog, with the host's id passed as "uid".
     */
    private fun clickClub() {
        if (context is AppCompatActivity) {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (TextUtils.isEmpty(roomStateInfo.club_name)) {
                if (RoomManager.isAnchor()) {
                    val dialog = RoomClubCreateDialog()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "RoomClubCreateDialog"
                    )
                }
            } else {
                val dialog = RoomClubDialog()
                val bundle = Bundle()
                bundle.putLong("uid", roomStateInfo.id.toLong())
                dialog.arguments = bundle
                dialog.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "RoomClubDialog"
                )
            }
        }
    }

    private fun showTaskDialog() {
        if (context is AppCompatActivity) {
            val dialog = RoomTaskFragmentDialog()
            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "RoomTaskFragmentDialog"
            )
        }
    }

    /**
     * Returns the avatar's screen position as [x, y]. Before the view is attached both values are
     * 0.
     */
    fun getlocation(): IntArray {
        val location = IntArray(2)
        binding.roomHostAvatar.getLocationOnScreen(location)
        return location
    }

    /**
     * Prefers the real measured width, then re-measures, then falls back to 36dp converted by
     * dpToPx. Example: an unmeasured, still-empty avatar returns dpToPx(36).
     */
    fun getSeatViewMeasure(): Int {
        return if (binding.roomHostAvatar.measuredWidth != 0) {
            binding.roomHostAvatar.measuredWidth
        }else{
            measureView()
            if (binding.roomHostAvatar.measuredWidth != 0) {
                binding.roomHostAvatar.measuredWidth
            }else{
                OtherUtils.dpToPx(36)
            }
        }
    }

    /**
     * UNSPECIFIED with size 0 lets the avatar report its preferred size. It does not change the
     * parent layout.
     */
    private fun measureView() {
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.roomHostAvatar.measure(widthSpec, heightSpec)
    }

    private fun setRoomInfo() {
        val roomInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        ImageUtil.loadImage(binding.roomHostAvatar, roomInfo.avatar, false, true, 0f)
        // The URL is stored as a tag, so updateHostAvatar can skip reloading an unchanged image.
        binding.roomHostAvatar.tag = roomInfo.avatar
        ImageUtil.loadImage(binding.roomHostAvatarAni, roomInfo.avatar, false, true, 0f)

        val sb = StringBuilder()
        sb.append(roomInfo.nickname)
        // The distance is appended through the room_distance1 format string only when it is
        // non-empty. The clean-mode label gets the bare text.
        if (!TextUtils.isEmpty(roomInfo.distance_text)) {
            val distanceStr = resources.getString(R.string.room_distance1)
            val result = java.lang.String.format(distanceStr, roomInfo.distance_text)
            sb.append(result)

            binding.roomAnchorCleanDistance.text = roomInfo.distance_text
        }

        binding.roomRank.visibility = if (roomInfo.show_room_rank == 1) VISIBLE else GONE

        // For the anchor, the layout is re-applied here because anchor-only parts depend on
        // RoomManager.isAnchor.
        if (RoomManager.isAnchor()) {
            setRoomCleanStatus()
        }

        binding.roomHostNameDistance.text = sb.toString()
        binding.roomHostCleanNickname.text = roomInfo.nickname
        binding.roomHostCleanId.text =
            java.lang.String.format(resources.getString(R.string.app_id), roomInfo.id.toLong())

        // A viewer who is not following, and whose room user has room_show_fav "1", gets a follow
        // prompt 60 seconds later. clearCache cancels it if the room changes first.
        if (!RoomManager.isAnchor() && !roomInfo.is_fav) {
            if (roomInfo.user != null && "1" == roomInfo.user.room_show_fav) {
                handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_SHOW_RECOMMOND_FAV, 60 * 1000L)
            }
        }

        // The game view is initialised before the floating window is considered, and
        // RoomHelper.openRoomAction runs last, after the header is complete.
        binding.game.init()
        showWebGameFloating()

        updateFav()
        updateDistanceStatus()

        RoomHelper.openRoomAction(context)
    }

    /**
     * Runs only when the current user is the host, and otherwise leaves the transfer views as they
     * are. The icon appears when show_income_stage is 1 and clean mode is off. The icon is picked
     * from transferUserLiveLevel by user.income_stage.
     */
    private fun updateTransfer() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.id == MMKVUtils.getUid().toString()) {

            val showTransfer = roomStateInfo.show_income_stage

            if (showTransfer == 1 && !MMKVUtils.getRoomCleanMode()) {
                binding.transfer.visibility = VISIBLE
                binding.transferText.visibility = VISIBLE
                binding.transfer.setImageResource(ImageRes.transferUserLiveLevel[roomStateInfo.user.income_stage])
                binding.transfer.setOnClickListener(this)
            }else{
                binding.transfer.visibility = GONE
                binding.transferText.visibility = GONE
            }
        }
    }

    /**
     * Chooses between the club chip, the follow label and the clean-mode follow button. In clean
     * mode, only a viewer who is not following sees the follow button. In normal mode, the anchor
     * sees the club chip, showing its name or the default text. A following viewer sees the club
     * name, or a disabled label when there is no club. A viewer who is not following gets an
     * enabled, clickable follow label.
     */
    private fun updateFav() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val roomCleanMode = MMKVUtils.getRoomCleanMode()
    
        if (roomCleanMode) {
            binding.roomHostLabel.visibility = GONE
            binding.roomHostClub.visibility = GONE
            if (!roomStateInfo.is_fav && !RoomManager.isAnchor()) {
                binding.roomHostAvatarCleanFav.visibility = VISIBLE
                binding.roomHostAvatarCleanFav.setOnClickListener(this)
            } else {
                binding.roomHostAvatarCleanFav.visibility = GONE
            }
        } else {
            if (RoomManager.isAnchor()) {
                binding.roomHostLabel.visibility = GONE
                binding.roomHostAvatarCleanFav.visibility = GONE
                binding.roomHostClub.visibility = VISIBLE
                if (!TextUtils.isEmpty(roomStateInfo.club_name)) {
                    binding.roomHostClub.text = roomStateInfo.club_name
                } else {
                    binding.roomHostClub.text = resources.getString(R.string.room_club_anchor)
                }
            } else {
                if (roomStateInfo.is_fav) {
                    if (!TextUtils.isEmpty(roomStateInfo.club_name)) {
                        binding.roomHostLabel.visibility = GONE
                        binding.roomHostClub.visibility = VISIBLE
                        binding.roomHostClub.text = roomStateInfo.club_name
                    } else {
                        binding.roomHostClub.visibility = GONE
                        binding.roomHostLabel.visibility = VISIBLE
                        binding.roomHostLabel.text = resources.getText(R.string.room_club_anchor)
                        binding.roomHostLabel.isEnabled = false
                    }
                } else {
                    binding.roomHostClub.visibility = GONE
                    binding.roomHostLabel.visibility = VISIBLE
                    binding.roomHostLabel.text = resources.getText(R.string.room_add_fav_1)
                    binding.roomHostLabel.isEnabled = true
                    binding.roomHostLabel.setOnClickListener(this)
                }
                binding.roomHostAvatarCleanFav.visibility = GONE
            }
        }
    }

    /**
     * The clean-mode distance shows only for viewers in clean mode when distance text exists.
     */
    private fun updateDistanceStatus(){
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        val roomCleanMode = MMKVUtils.getRoomCleanMode()

        if (roomCleanMode && !RoomManager.isAnchor() && !TextUtils.isEmpty(roomStateInfo.distance_text)){
            binding.roomAnchorCleanDistance.visibility = VISIBLE
        }else{
            binding.roomAnchorCleanDistance.visibility = GONE
        }
    }

    /**
     * The snapshot is dropped entirely while a load-more is running, including the page reset.
     * Otherwise the host entry is handled as in fetchData, and the rest replaces the list through
     * update instead of addAll. The page then returns to 1, so paging restarts after the pushed
     * first page.
     */
    private fun refreshUserList(msg: Message) {
        if (!isLoading) {
            if (msg.data != null && msg.data["data"] != null) {
                val roomInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
                val userList = msg.data.getSerializable("data") as UserListData?
                if (userList != null && userList.user_list != null && userList.user_list.size > 0) {

                    if (TextUtils.equals(userList.user_list[0].uid.toString(), roomInfo.id)) {
                        val bean = userList.user_list[0]
                        updateHostAvatar(bean)
                        userList.user_list.removeAt(0)
                    }
                    if (adapter != null) {
                        adapter!!.update(userList.user_list)
                    }
                    binding.roomAudience.visibility =
                        if (userList.user_list.isNotEmpty()) VISIBLE else GONE
                }
            }

            page = 1
        }
    }

    private fun updateHostAvatar(user: UserListData.UserListBean) {
        val roomInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // The image reloads only when the URL differs from the tag. The new URL is also written
        // back into the room state.
        if (!TextUtils.equals(binding.roomHostAvatar.tag as CharSequence?, user.avatar)) {
            ImageUtil.loadImage(binding.roomHostAvatar, user.avatar, false, true, 0f)
            binding.roomHostAvatar.tag = user.avatar
            roomInfo.avatar = user.avatar
            ImageUtil.loadImage(binding.roomHostAvatarAni, user.avatar, false, true, 0f)
        }

        // Clean mode hides the game, noble and frame views, so they are not updated here.
        if (MMKVUtils.getRoomCleanMode()){
            return
        }

        // The game icon shows only when is_cn is not 1 and an icon URL exists.
        if (roomInfo.is_cn != 1 && !user.user_game_icon.isNullOrEmpty()) {
            ImageUtil.loadImage(binding.roomHostGame, user.user_game_icon)
            binding.roomHostGame.visibility = VISIBLE
        }else{
            binding.roomHostGame.visibility = GONE
        }

        if (user.noble_level > 0) {
            // Noble level is 1-based. Example: level 3 selects imageNoble[2], and level 0 hides
            // the badge.
            binding.roomHostNobleLevel.setImageResource(ImageRes.imageNoble[user.noble_level-1])
            binding.roomHostNobleLevel.visibility = VISIBLE
        }else{
            binding.roomHostNobleLevel.visibility = GONE
        }

        val avatarFrame = user.avatar_frame
        val avatarFramePro = user.avatar_frame_pro

        ImageUtils.setAvatarFrame(
            avatarFrame, avatarFramePro,
            binding.roomHostAvatarFrame, binding.roomHostAvatarBg, true
        )
    }

    /**
     * Switches the header between the clean and normal layouts, including avatar sizes. Clean mode
     * uses a 36dp background, a 32dp avatar and a 14dp top margin. Normal mode uses 44dp, 40dp and
     * 10dp. Both branches then refresh the transfer icon and the adapter's clean state.
     */
    private fun setRoomCleanStatus() {
        val roomCleanMode = MMKVUtils.getRoomCleanMode()
        if (roomCleanMode) {
            binding.roomHostAvatarFrame.visibility = GONE
            binding.roomHostNobleLevel.visibility = GONE
            binding.roomHostGame.visibility = GONE
            
            binding.roomHostLabel.visibility = GONE
            binding.roomHostClub.visibility = GONE
            
            binding.roomOnlineBg.visibility = GONE
            binding.roomOnlineHide.visibility = GONE
            binding.roomOnlineLine.visibility = GONE
            binding.roomOnline.visibility = GONE
            binding.roomOnlineContent.visibility = GONE
            
            binding.roomClose.visibility = GONE
            binding.roomAnchorTaskLayout.visibility = GONE
            binding.roomHostNameDistance.visibility = GONE

            binding.roomHostAvatarBg.visibility = VISIBLE
            binding.roomHostAvatarCleanBg.visibility = VISIBLE
            binding.roomHostCleanLayout.visibility = VISIBLE
            binding.roomHostCleanClose.visibility = VISIBLE
            
            // Only the anchor sees the hidden count and the task button in clean mode. Viewers
            // keep the plain count.
            if (RoomManager.isAnchor()) {
                binding.roomOnlineCleanBg.visibility = VISIBLE
                binding.roomOnlineCleanHide.visibility = VISIBLE
                binding.roomOnlineCleanLine.visibility = VISIBLE
                binding.roomOnlineClean.visibility = VISIBLE
                binding.roomAnchorCleanTask.visibility = VISIBLE
            } else {
                binding.roomOnlineCleanHide.visibility = GONE
                binding.roomOnlineCleanLine.visibility = GONE
                binding.roomOnlineCleanBg.visibility = VISIBLE
                binding.roomOnlineClean.visibility = VISIBLE
                binding.roomAnchorCleanTask.visibility = GONE
            }
            
            var layoutParams: ViewGroup.LayoutParams = binding.roomHostAvatarBg.layoutParams
            layoutParams.width = OtherUtils.dpToPx(36)
            layoutParams.height = OtherUtils.dpToPx(36)
            binding.roomHostAvatarBg.layoutParams = layoutParams
            binding.roomHostAvatarBg.setBackgroundResource(R.drawable.live_clean_avatar_bg)

            layoutParams = binding.roomHostAvatar.layoutParams
            // The cast relies on the avatar's parent being a ConstraintLayout.
            val hostAvatarParams = layoutParams as LayoutParams
            hostAvatarParams.width = OtherUtils.dpToPx(32)
            hostAvatarParams.height = OtherUtils.dpToPx(32)
            hostAvatarParams.topMargin = OtherUtils.dpToPx(14)
            binding.roomHostAvatar.layoutParams = hostAvatarParams

            // updateFav runs after the blanket GONE above, so it can re-show the clean follow
            // button.
            updateFav()

            updateDistanceStatus()
        } else {
            binding.roomHostAvatarFrame.visibility = VISIBLE
            binding.roomHostNobleLevel.visibility = VISIBLE

            binding.roomHostLabel.visibility = VISIBLE
            binding.roomHostClub.visibility = VISIBLE
            binding.roomClose.visibility = VISIBLE
            binding.roomAnchorTaskLayout.visibility = VISIBLE
            binding.roomHostNameDistance.visibility = VISIBLE
            
            binding.roomOnlineCleanBg.visibility = GONE
            binding.roomOnlineCleanHide.visibility = GONE
            binding.roomOnlineCleanLine.visibility = GONE
            binding.roomOnlineClean.visibility = GONE
            binding.roomHostAvatarCleanBg.visibility = GONE
            binding.roomHostCleanLayout.visibility = GONE
            binding.roomHostCleanClose.visibility = GONE
            binding.roomAnchorCleanTask.visibility = GONE
            binding.roomAnchorCleanDistance.visibility = GONE

            // In normal mode the hidden count and divider show only for the anchor.
            if (RoomManager.isAnchor()) {
                binding.roomOnlineBg.visibility = VISIBLE
                binding.roomOnlineHide.visibility = VISIBLE
                binding.roomOnlineLine.visibility = VISIBLE
                binding.roomOnline.visibility = VISIBLE
                binding.roomOnlineContent.visibility = VISIBLE
            } else {
                binding.roomOnlineBg.visibility = VISIBLE
                binding.roomOnlineHide.visibility = GONE
                binding.roomOnlineLine.visibility = GONE
                binding.roomOnline.visibility = VISIBLE
                binding.roomOnlineContent.visibility = VISIBLE
            }

            var layoutParams: ViewGroup.LayoutParams = binding.roomHostAvatarBg.layoutParams
            layoutParams.width = OtherUtils.dpToPx(44)
            layoutParams.height = OtherUtils.dpToPx(44)
            binding.roomHostAvatarBg.layoutParams = layoutParams
            binding.roomHostAvatarBg.setBackgroundResource(R.drawable.circle_maincolor60)

            layoutParams = binding.roomHostAvatar.layoutParams
            val hostAvatarParams = layoutParams as LayoutParams
            hostAvatarParams.width = OtherUtils.dpToPx(40)
            hostAvatarParams.height = OtherUtils.dpToPx(40)
            hostAvatarParams.topMargin = OtherUtils.dpToPx(10)
            binding.roomHostAvatar.layoutParams = hostAvatarParams

            // Returning to normal mode reloads page 1. updateFav then narrows the label and club
            // views, which were set visible above, down to the right one.
            fetchData(false)
            updateFav()
        }
        updateTransfer()
        adapter?.setClean()
    }

    /**
     * Runs from the delayed handler message. If the viewer still does not follow, a tap on the
     * avatar is simulated to open the host card.
     */
    private fun showRecommondFav() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (!roomStateInfo.is_fav) {
            binding.roomHostAvatar.performClick()
        }
    }

    /**
     * Plays only when createdBy matches the host's id. The completion callback hides the layout
     * again.
     */
    private fun setMotion(type: String?, room_id: String?, data: String?, createdBy: String?) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.id == createdBy) {
            binding.hostAniLayout.visibility = VISIBLE
            binding.hostMotion.setMotion(type, room_id, data) {
                binding.hostAniLayout.visibility = GONE
            }
        }
    }

    private fun updateGame(dateType: String?){
        if (::binding.isInitialized){
            binding.game.updateGame(dateType)
        }
    }

    /**
     * Showing makes this header visible, resumes the live stream, updates the game view and
     * reopens the floating window. Hiding reverses these steps except for resuming the stream.
     */
    private fun updateWebGameVisibleStatus(visible: Boolean) {
        if (visible) {
            visibility = VISIBLE
            restRoomLive()
            if (::binding.isInitialized) {
                binding.game.updateStatus(visible)
            }
            showWebGameFloating()
        } else {
            visibility = GONE
            if (::binding.isInitialized) {
                binding.game.updateStatus(visible)
            }
            closeWebGameFloating()
        }
    }

    private fun restRoomLive(){
        RoomManager.resumeLiveFromWebGame()
    }

    /**
     * Requires both the floating flag and a non-empty game_url. The existing instance is reused.
     */
    private fun showWebGameFloating() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.isShowWebGameFloating
            && !roomStateInfo.game_url.isNullOrEmpty()){
            if (roomWebGameFloating == null){
                roomWebGameFloating = RoomWebGameFloating(context)
            }
            roomWebGameFloating?.createFloating()
        }
    }

    private fun closeWebGameFloating() {
        roomWebGameFloating?.close()
    }

    private fun clearWebGame() {
        if (::binding.isInitialized) {
            binding.game.clear()
        }
    }

    /**
     * Runs on the main thread. runCatching swallows any exception from casting the map values, so
     * a malformed event is simply dropped. Because runCatching is inline, the early returns inside
     * it exit onMessageEvent itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(any: Any?) {
        if (any == null) return

        runCatching {
            // Voice rooms ignore every event, and so does a finishing room activity.
            if (RoomManager.isVoiceRoom()) {
                return
            }

            if (context is BaseRoomActivity && (context as BaseRoomActivity).isFinishing) {
                return
            }
            if (any is HashMap<*, *>) {
                if (any["type"] == "update_web_game_view") {
                    // A missing "is_show" throws on the cast, and the whole event is dropped. True
                    // means the web game view is up, so this header hides.
                    if (any["is_show"] as Boolean) {
                        visibility = GONE
                        closeWebGameFloating()
                    } else {
                        visibility = VISIBLE
                        restRoomLive()
                    }
                }else if (any["type"] == "update_web_game") {
                    updateGame(any["data_type"] as? String)
                }else if (any["type"] == "show_web_game_floating") {
                    updateWebGameVisibleStatus(true)
                }else if (any["type"] == "click_web_game_floating") {
                    if ((context as? BaseRoomActivity) != null){
                        (context as BaseRoomActivity).resetFragment()
                    }
                    // The flag is cleared before hiding, so a later showWebGameFloating will not
                    // reopen the window.
                    RoomManager.getRoomStateInfo()?.setShowWebGameFloating(false)
                    updateWebGameVisibleStatus(false)
                }else if (any["type"] == "update_room_online") {
                    // count and countHide must be boxed Ints. Any other type throws, and the
                    // update is skipped.
                    updateUserList(any["count"] as Int, any["countHide"] as Int, any["data"] as? String)
                }else if (any["type"] == "update_motion") {
                    setMotion(any["motion_type"] as? String
                        ,any["room_id"] as? String,
                        any["data"] as? String
                        ,any["createdBy"] as? String)
                }else if (any["type"] == "init_room"){
                    initData()
                }else if (any["type"] == "clear_room_cache") {
                    clearCache()
                }else if (any["type"] == "end_room_pk") {
                    setAnchorBlackRoundBg(false)
                }else if (any["type"] == "start_room_pk") {
                    setAnchorBlackRoundBg(true)
                }else if (any["type"] == "update_room_mic_list") {
                    updateHostVolume()
                }else if (any["type"] == "update_room_club_name") {
                    updateFav()
                }else if (any["type"] == "update_transfer") {
                    val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

                    // A missing uid becomes the string "null", which never matches the room id.
                    if (roomStateInfo.id == (any["uid"] as Long?).toString()){
                        updateTransfer()
                    }
                }else if (any["type"] == "update_room_clean_status") {
                    setRoomCleanStatus()
                }else if (any["type"] == "update_anchor_fav") {
                    updateFav()
                }
            }
        }
    }

    /**
     * Detaching clears the list, pending messages and the floating window, and unregisters.
     * Re-attaching only registers again, so data returns only through an "init_room" event.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearCache()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the
     * view's init thread. Once the view has been collected, messages are ignored.
     */
    private class MyHandler(roomUserList: RoomUserList) : Handler() {
        private val mRoomUserList: WeakReference<RoomUserList> = WeakReference(roomUserList)

        override fun handleMessage(msg: Message) {
            val roomUserList = mRoomUserList.get() ?: return

            when (msg.what) {
                MESSAGE_WHAT_REFRESH_USER_LIST -> {
                    roomUserList.refreshUserList(msg)
                }
                MESSAGE_WHAT_SHOW_RECOMMOND_FAV -> {
                    roomUserList.showRecommondFav()
                }
            }
        }

    }

    companion object {
        private val TAG = "RoomUserList"

        /**
         * Message ids used to tell a pushed list refresh from the delayed follow prompt.
         */
        private const val MESSAGE_WHAT_REFRESH_USER_LIST = 1000
        private const val MESSAGE_WHAT_SHOW_RECOMMOND_FAV = 1001

        private const val MESSAGE_DELAY_ACTION_SCROLL_RANK_TIME = 3000

        /**
         * Milliseconds, compared against differences of System.currentTimeMillis in
         * updateUserList.
         */
        private const val TIME_REFRESH_SCROLL_INTERVAL = 5000
    }
}
