/*
 * Shows a panel for giving avatar frame gifts in a room and sends the chosen frame to the server.
 * At construction it inflates its layout and requests the user's bean balance and wealth level. It
 * then builds one tab and one AvatarFragment page per gift menu entry. Call updateInfo before
 * initViewPager: the pager adapter is only set when a dialog is stored, and sendAvatarGift returns
 * early without one. The cached bean in MMKVUtils is shared with the rest of the app, and the
 * server timestamp in updatedAtBean decides which bean value to save.
 */
package com.landefen.vika.chat.modules.dressup

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.format3number
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.CommonGiftPickerView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GiftData
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.UserLevelData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment
import com.landefen.vika.chat.modules.session.gift.onGifSendSuccessListener
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ViewGiftDressUpBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

/**
 * Works as a CommonGiftPickerView: the host calls hideGiftPickerView and sendAvatarGift on it, and
 * it handles clicks only for its own recharge button.
 */
class GiftDressUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonGiftPickerView(
    context, attrs, defStyleAttr
), View.OnClickListener {

    private lateinit var binding: ViewGiftDressUpBinding
    private var dialog: GiftDressUpDialog? = null
    private var menuBean: UserStartData.MenuConfig.GiftMenu? = null
    /**
     * Holds the server created_at_ms of the last send response whose bean was saved. It starts at
     * 0, so the first response with a timestamp of 50 ms or more always saves its bean.
     */
    private var updatedAtBean = 0L

    init {
        // Inflating here also starts the balance and level request, so each new view makes one
        // network call.
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = ViewGiftDressUpBinding.inflate(inflater, this, true)
        binding.recharge.setOnClickListener(this)
        // The cancel button is hidden and never shown again by this class.
        binding.cancelGift.visibility = GONE
        initBeanAndLevel()
    }

    /**
     * Stores the dialog that initViewPager and sendAvatarGift read. Until the balance request
     * returns, the flower text shows the cached bean value.
     */
    fun updateInfo(dialog: GiftDressUpDialog) {
        this.dialog = dialog
        binding.nickname.text = dialog.nickName
        binding.flower.text = MMKVUtils.userBean.format3number()
    }

    fun initViewPager(menuBean: UserStartData.MenuConfig.GiftMenu) {
        this.menuBean = menuBean
        // Clears the views from any earlier call, so calling this again does not append duplicate
        // tabs.
        binding.viewPager.removeAllViews()
        binding.giftTypeTab.removeAllViews()

        val fragmentList = ArrayList<Fragment>()
        try {
            // Adds tab i and page i together, so tab index, page index and menu index stay equal.
            // sendAvatarGift relies on this when it reads menu[currentItem]. A null menu gives no
            // tabs and an empty list.
            menuBean.menu?.forEach {
                fragmentList.add(AvatarFragment())
                binding.giftTypeTab.addView(createTable(it.name))
            }

            // The adapter uses the dialog's childFragmentManager, so the pages live in the dialog.
            // With no dialog stored, no adapter is set.
            this.dialog?.let {
                binding.viewPager.adapter = object : FragmentStatePagerAdapter(
                    it.childFragmentManager,
                ) {
                    override fun getItem(position: Int): Fragment = fragmentList[position]

                    override fun getCount(): Int {
                        return fragmentList.size
                    }

                    // Ignores saved pager state, so pages always come from fragmentList.
                    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
                    }
                }
            }
            // Keeps every page alive: three entries give a limit of 2. An empty or single-entry
            // list gives -1 or 0, which ViewPager raises to its default of 1.
            binding.viewPager.offscreenPageLimit = fragmentList.size - 1

            // Adds a new listener on every call. The size check skips positions beyond this call's
            // list.
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    if (fragmentList.size > position) {
                        selectAvatar(position)
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // 第一个fragment不执行onPageSelected
            showPage(menuBean.first)
        } catch (ex: Throwable) {
        }
    }

    /**
     * Inflates a tab without attaching it. A click finds the tab's index among giftTypeTab's
     * children by identity and switches only when that page is not already current.
     */
    private fun createTable(text: String): View {
        val inflater = LayoutInflater.from(context)
        val tabItem: ConstraintLayout = inflater.inflate(
            R.layout.giftview_tab_item, binding.giftTypeTab, false
        ) as ConstraintLayout
        val tabText: TextView = tabItem.findViewById(R.id.item_button)
        tabText.text = text
        tabText.setOnClickListener { v: View? ->
            val count = binding.giftTypeTab.childCount
            for (i in 0 until count) {
                val tab = binding.giftTypeTab.getChildAt(i).findViewById<View>(R.id.item_button)
                if (v === tab) {
                    if (binding.viewPager.currentItem != i) {
                        selectAvatar(i)
                    }
                    return@setOnClickListener
                }
            }
        }
        return tabItem
    }

    /**
     * Styles the selected tab bold in mainColor and all others normal in white50. A page outside 0
     * until childCount leaves every tab unselected.
     */
    private fun setTabColor(page: Int) {
        val count = binding.giftTypeTab.childCount
        for (i in 0 until count) {
            val tabItem: ConstraintLayout = binding.giftTypeTab.getChildAt(i) as ConstraintLayout
            val tabText: TextView = tabItem.findViewById(R.id.item_button)
            if (page == i) {
                tabText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabText.setTextColor(resources.getColor(R.color.mainColor))
            } else {
                tabText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabText.setTextColor(resources.getColor(R.color.white50))
            }
        }
    }

    /**
     * Returns the list entry at the current index. With an empty list, getItem(0) throws and this
     * returns null.
     */
    val currentFragment: Fragment?
        get() {
            return try {
                (binding.viewPager.adapter as FragmentStatePagerAdapter?)?.getItem(binding.viewPager.currentItem)
            } catch (ex: Exception) {
                ex.stackTrace
                null
            }
        }

    /**
     * Returns -1 when there is no adapter or no pages, and the pager index otherwise.
     */
    val currentItem: Int
        get() {
            val adapter = binding.viewPager.adapter
            if (adapter == null || adapter.count == 0) return -1
            return binding.viewPager.currentItem
        }

    /**
     * Asks for three user fields joined by '|'. On success it caches and shows the bean, fills the
     * level label and percent text, and sets the progress bar. For example, "42.7" becomes 42.
     * Failures are ignored by the empty error listener.
     */
    private fun initBeanAndLevel() {
        val url = ApiUtils.getApiUserInfo(
            "bean|" +
                    "wealth_level|" +
                    "next_wealth_level_percent"
        )
        val jsonObjectRequest = JsonObjectRequest(
            url, null, {
                try {
                    val obj = MySingleton.decodeJson(context, it)
                    if (obj != null) {
                        val userLevelData: UserLevelData =
                            JSON.parseObject(obj.toString(), UserLevelData::class.java)
                        MMKVUtils.saveUserBean(userLevelData.bean)
                        binding.flower.text = userLevelData.bean.format3number()
                        binding.levelFrom.text = String.format(
                            resources.getString(R.string.homepage_level),
                            userLevelData.wealth_level
                        )
                        binding.levelPercent.text =
                            userLevelData.next_wealth_level_percent + "%"
                        binding.progressBarLevel.progress =
                            userLevelData.next_wealth_level_percent.toDouble().toInt()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }, {
            }
        )
        jsonObjectRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
        )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Opens the recharge dialog only if the context is an AppCompatActivity. The tag lookup stops
     * a second tap from stacking another copy while one is shown.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.recharge -> if (context is AppCompatActivity) {
                val supportFragmentManager: FragmentManager =
                    (context as AppCompatActivity).supportFragmentManager
                if (supportFragmentManager.findFragmentByTag("RoomRechargeDialog") == null) {
                    val roomRechargeDialog = RoomRechargeDialog()
                    val bundle = Bundle()
                    bundle.putString("created_in", "room")
                    roomRechargeDialog.arguments = bundle
                    roomRechargeDialog.show(supportFragmentManager, "RoomRechargeDialog")
                }
            }
        }
    }

    /**
     * A null or empty text hides the label instead of showing an empty line.
     */
    fun setGiftIntro(text: String?) {
        if (TextUtils.isEmpty(text)) {
            binding.giftIntro.visibility = GONE
        } else {
            binding.giftIntro.visibility = VISIBLE
            binding.giftIntro.text = text
        }
    }

    fun setGiftEnd(text: String?) {
        if (TextUtils.isEmpty(text)) {
            binding.giftEnd.visibility = GONE
        } else {
            binding.giftEnd.visibility = VISIBLE
            binding.giftEnd.text = text
        }
    }

    /**
     * Unlike selectAvatar, this also hides the intro and end labels. initViewPager uses it for the
     * initial page.
     */
    fun showPage(page: Int) {
        binding.viewPager.currentItem = page
        setTabColor(page)
        setGiftIntro("")
        setGiftEnd("")
    }

    /**
     * Moves the pager and restyles the tabs but leaves the intro and end labels unchanged.
     */
    fun selectAvatar(page: Int) {
        binding.viewPager.currentItem = page
        setTabColor(page)
    }

    override fun hideGiftPickerView() {
        dialog?.dismiss()
    }

    /**
     * Returns silently unless day, frameId, menuBean, room state, the current page's menu entry,
     * its action and the dialog are all present. A current index past the menu list throws inside
     * the try and is swallowed.
     */
    override fun sendAvatarGift(
        day: String?, frameId: String?, isSelf: Boolean, listener: onGifSendSuccessListener
    ) {
        if (day == null || frameId == null || menuBean == null) return
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        try {
            val data: UserStartData.MenuConfig.GiftMenu.GiftMenuData =
                menuBean?.menu?.get(binding.viewPager.currentItem) ?: return
            val action: String = data.action ?: return
            val dialog: GiftDressUpDialog = this.dialog ?: return
            val toUid: Long = dialog.uid

            var params =
                "&uid=${MMKVUtils.uid}&" +
                        "to_uid=${if (isSelf) MMKVUtils.uid else toUid}&" +
                        "created_in=room&" +
                        "created_in_id=${roomStateInfo.id}&" +
                        "id=${frameId}&" +
                        "day=${day}"

            // Either PK mode marks the gift as given during a PK event.
            params = if (RoomPkHelper.isPKMode()) {
                "$params&" + "created_in_event=pk"
            } else if (RoomRankPkHelper.isPkMode()) {
                "$params&" + "created_in_event=pk"
            } else {
                params
            }

            // In either PK mode, a recipient equal to pkAnchorId is billed to the opponent's room.
            // For example, toUid 1002 with pkAnchorId "1002" gives room_id=1002, and any other
            // recipient gets the current room id. The check uses the dialog's uid even when isSelf
            // is true.
            params = if (RoomPkHelper.isPKMode()) {
                if (TextUtils.equals(toUid.toString(), RoomManager.pkAnchorId)) {
                    "$params&" + "room_id=${RoomManager.pkAnchorId}"
                } else {
                    "$params&" + "room_id=${roomStateInfo.id}"
                }
            } else if (RoomRankPkHelper.isPkMode()) {
                if (TextUtils.equals(toUid.toString(), RoomManager.pkAnchorId)) {
                    "$params&" + "room_id=${RoomManager.pkAnchorId}"
                } else {
                    "$params&" + "room_id=${roomStateInfo.id}"
                }
            } else {
                "$params&" + "room_id=${roomStateInfo.id}"
            }

            val url = ApiUtils.getApiCommonAction(action, params)
            val jsonObjectRequest = JsonObjectRequest(
                url, null, {
                    try {
                        val obj = MySingleton.decodeJson(context, it)
                        if (obj != null) {
                            val data: GiftData = JSON.parseObject(
                                obj.getString("msg"),
                                GiftData::class.java
                            ) ?: return@JsonObjectRequest
                            // The msg field holds the gift result as a JSON string. Nothing
                            // further runs when it has no data.
                            if (data.data == null) return@JsonObjectRequest
                            if (data.data.user != null) {
                                updateViewBean(data.data.user.bean, data.created_at_ms)
                            }
                            // In rank PK mode with score data, scores go to RoomRankPkHelper.
                            // Otherwise, in regular PK mode, they are posted through EventBusUtils
                            // even when null.
                            if (data.data.pk_score_data != null && RoomRankPkHelper.isPkMode()) {
                                RoomRankPkHelper.updatePkScoreData(data.data.pk_score_data)
                            } else if (RoomPkHelper.isPKMode()) {
                                EventBusUtils.updatePkScoreInfo(data.data.pk_score_data)
                            }
                            val entity = GiftChatEntity(
                                data.room_id,
                                obj.get("msg").toString()
                            )
                            // Level progress, the local effect and the listener all run only when
                            // the entity parsed a gift model from the raw msg.
                            entity.giftModel?.let { gift: GiftLogData ->
                                updateUserProgress(
                                    gift,
                                    if (isSelf) MMKVUtils.uid else dialog.uid
                                )
                                RoomHelper.showLocalGiftEffect(entity)
                                listener.onSendGift(entity)
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }, { MySingleton.showVolleyError(context, it) }
            )
            // No retries, so a timed-out send is not sent again automatically.
            jsonObjectRequest.setRetryPolicy(
                com.android.volley.DefaultRetryPolicy(
                    5000,
                    0, 1.0f
                )
            )
            MySingleton.requestQueue?.add(jsonObjectRequest)
        } catch (ex: Throwable) {
        }
    }

    /**
     * Compares timestamps in 50 ms buckets, with an example based on a stored 1000 (bucket 20). A
     * newer bucket, say 1050 (bucket 21), saves the bean and advances the stamp. The same bucket,
     * say 1049, saves only a lower bean and keeps the stamp. Older responses are dropped. A
     * non-numeric bean throws into the response handler's catch. The flower text is not refreshed
     * here.
     */
    private fun updateViewBean(bean: String, updatedAt: Long) {
        if (updatedAt / 50 > updatedAtBean / 50) {
            updatedAtBean = updatedAt
            MMKVUtils.saveUserBean(bean)
        } else if ((updatedAt / 50) == (updatedAtBean / 50) && bean.toDouble() < MMKVUtils.userBean) {
            MMKVUtils.saveUserBean(bean)
        }
    }

    /**
     * When the recipient uid string equals the room id, the room's live level is copied only if
     * both the level and the percent are present. A room level update is posted either way.
     */
    private fun updateUserProgress(giftModel: GiftLogData, toUid: Long) {
        val roomStateInfo: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (TextUtils.equals(toUid.toString(), roomStateInfo.id)) {
            if (giftModel.data?.to_user?.live_level != null &&
                giftModel.data.to_user.next_live_level_percent != null
            ) {
                roomStateInfo.live_level = giftModel.data.to_user.live_level
                roomStateInfo.next_live_level_percent =
                    giftModel.data.to_user.next_live_level_percent
            }
            EventBusUtils.updateRoomLevel()
        }
        // Refreshes the sender's wealth level from the gift result. A missing percent sets the bar
        // to 0.
        if (giftModel.data != null && giftModel.data.user != null) {
            val user: GiftLogData.Data.User = giftModel.data.user
            binding.levelFrom.text =
                String.format(resources.getString(R.string.homepage_level), user.wealth_level)
            binding.levelPercent.text = user.next_wealth_level_percent + "%"
            binding.progressBarLevel.progress = user.next_wealth_level_percent?.toDouble()?.toInt() ?: 0
        }
    }
}
