/*
 * Shows a gift-picker panel with the user's bean balance, wealth level, and a tab strip paired
 * with a ViewPager of gift pages built from a JSON menu. Construction inflates the layout and
 * starts a network request that fills the balance and level fields. updateInfo must run before
 * initViewPager, because the pager adapter is attached only when the owning ChatGiftDialog is
 * known. The i-th tab child, the i-th menu entry and the i-th fragment share one index. showPage,
 * selectAvatar, setTabColor and updateNewGift all rely on that shared index.
 */
package com.landefen.vika.chat.common.im.gift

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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import com.landefen.vika.chat.model.UserLevelData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ViewGiftDressUpBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.json.JSONObject

class ChatGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonGiftPickerView(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var binding: ViewGiftDressUpBinding
    private var dialogChat: ChatGiftDialog? = null

    init {
        binding =
            ViewGiftDressUpBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recharge.setOnClickListener(this)
        binding.cancelGift.setOnClickListener(this)
        // Runs after the binding is inflated, because its response callback writes into the
        // binding's views.
        initBeanAndLevel()
    }

    /**
     * Stores the dialog that supplies the nickname, the fragment manager and dismissal. The
     * balance shown here is the one last saved to MMKV, for example by initBeanAndLevel.
     */
    fun updateInfo(dialogChat: ChatGiftDialog) {
        this.dialogChat = dialogChat
        binding.nickname.text = dialogChat.getNickName()
        binding.flower.text = MMKVUtils.getUserBean().format3number()
    }

    /**
     * Clears both the pager and the tab strip, then adds one GiftFragment and one tab per menu
     * entry, in menu order. Any parse or setup failure is swallowed by the empty catch, which can
     * leave the tab strip empty.
     */
    fun initViewPager(menuJson: String) {
        binding.viewPager.removeAllViews()
        binding.giftTypeTab.removeAllViews()
        val fragmentsList: MutableList<Fragment> = ArrayList()
        try {
            val menuList: UserStartData.MenuConfig.GiftMenu = Gson().fromJson(
                menuJson,
                UserStartData.MenuConfig.GiftMenu::class.java
            )
            menuList.menu?.forEach {
                fragmentsList.add(GiftFragment())
                binding.giftTypeTab.addView(createTable(it.name))
            }
            // Fragments are hosted by the dialog's child fragment manager. Without a dialog the
            // pager keeps no new adapter, but the tabs are still added.
            dialogChat?.let {
                binding.viewPager.adapter = object :
                    FragmentStatePagerAdapter(
                        dialogChat!!.childFragmentManager,
                        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                    ) {

                    override fun getItem(position: Int): Fragment {
                        return fragmentsList[position]
                    }

                    override fun getCount(): Int {
                        return fragmentsList.size
                    }

                    // Ignoring saved state means the pages always come from the fragmentsList
                    // built in this call.
                    override fun restoreState(
                        state: Parcelable?,
                        loader: ClassLoader?,
                    ) {
                        // do nothing
                    }
                }
            }
            // Keeps every page alive at once, for example 4 menu entries give a limit of 3.
            binding.viewPager.offscreenPageLimit = fragmentsList.size - 1
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // A swipe to a page selects the matching tab through the same path as a tab
                    // click.
                    if (fragmentsList.size > position) {
                        selectAvatar(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // The menu's first field is used as the index of the page shown initially. showPage
            // also hides the intro and end texts.
            showPage(menuList.first)
            dialogChat?.getItemList()
        } catch (e: Throwable) {
        }
    }

    /**
     * Inflates with attachToRoot false, so the caller adds the returned tab to the strip.
     */
    private fun createTable(name: String?): View {
        val layoutInflater = LayoutInflater.from(context)
        val container =
            layoutInflater.inflate(R.layout.giftview_tab_item, binding.giftTypeTab, false)
        val constraintLayout = container as ConstraintLayout
        val textView = constraintLayout.findViewById<TextView>(R.id.item_button)
        textView.text = name

        // The tab finds its own index by scanning the strip and comparing each child's item_button
        // with the clicked view. It then moves the pager only if that page is not already current.
        textView.setOnClickListener {
            for (i in 0 until binding.giftTypeTab.childCount) {
                val child = binding.giftTypeTab.getChildAt(i).findViewById<View>(R.id.item_button)
                if (it == child) {
                    if (binding.viewPager.currentItem != i) {
                        selectAvatar(i)
                    }
                    break
                }
            }
        }
        return constraintLayout
    }

    /**
     * Marks the selected tab bold in mainColor and all others normal in white50. Every strip child
     * must be a ConstraintLayout with an item_button, as createTable produces.
     */
    private fun setTabColor(curPosition: Int) {
        for (i in 0 until binding.giftTypeTab.childCount) {
            val child =
                (binding.giftTypeTab.getChildAt(i) as ConstraintLayout).findViewById<TextView>(R.id.item_button)
            if (curPosition == i) {
                child.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                child.setTextColor(ContextCompat.getColor(context, R.color.mainColor))
            } else {
                child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                child.setTextColor(ContextCompat.getColor(context, R.color.white50))
            }
        }
    }

    /**
     * Returns the fragment instance stored in fragmentsList at the current index. A missing
     * adapter fails the cast, and the catch turns that into null.
     */
    fun getCurrentFragment(): Fragment? {
        return try {
            (binding.viewPager.adapter as FragmentStatePagerAdapter).getItem(
                binding.viewPager.currentItem
            )
        } catch (e: Exception) {
            e.stackTrace
            null
        }
    }

    /**
     * Returns -1 when there is no adapter or it has no pages.
     */
    fun getCurrentItem(): Int {
        if (binding.viewPager.adapter == null || binding.viewPager.adapter!!.count == 0) return -1
        return binding.viewPager.currentItem
    }

    /**
     * Forwards the picked gift's count, id and url through EventBusUtils.
     */
    override fun selectChatGift(number: Int, gift_id: String?, url: String?) {
        EventBusUtils.updateSelectGift(number, gift_id, url)
    }

    /**
     * The guard allows calls before the binding is assigned.
     */
    fun updateMyBeanByShow(bean: String) {
        if (::binding.isInitialized) {
            binding.flower.text = bean.format3number()
        }
    }

    /**
     * For each type in redTypeList, finds the first menu entry with that type and shows the
     * new-gift tip on the tab at the same index. For example, menu types [a, b, c] with
     * redTypeList [c] show the tip on tab 2. menuJson must describe the same menu order that
     * initViewPager used.
     */
    fun updateNewGift(redTypeList: List<String>, menuJson: String?) {
        if (!TextUtils.isEmpty(menuJson) && ::binding.isInitialized) {
            try {
                val menuList: UserStartData.MenuConfig.GiftMenu? = Gson().fromJson(
                    menuJson,
                    UserStartData.MenuConfig.GiftMenu::class.java
                )
                if (menuList != null) {
                    for (tabType in redTypeList) {
                        if (menuList.menu != null) {
                            for (i in menuList.menu!!.indices) {
                                if (TextUtils.equals(menuList.menu!![i].type, tabType)) {
                                    // Skips menu indexes that have no tab, such as when the strip
                                    // was built from a shorter menu.
                                    if (i < binding.giftTypeTab.childCount) {
                                        val view: View = binding.giftTypeTab.getChildAt(i)
                                        view.findViewById<View>(R.id.new_gift_tip)
                                            .setVisibility(View.VISIBLE)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Requests bean, wealth_level and next_wealth_level_percent. On success it saves the bean to
     * MMKV and fills the balance, level label, percent text and progress bar. The error listener
     * is empty, so a failed request leaves the views unchanged.
     */
    fun initBeanAndLevel() {
        val url = ApiUtils.getApiUserInfo("bean|wealth_level|next_wealth_level_percent")
        val jsObjRequest = JsonObjectRequest(url, null,
            { response: JSONObject ->
                try {
                    // Processing goes ahead only when decodeJson returns a non-null object.
                    val infoResult = MySingleton.decodeJson(context, response)
                    infoResult?.let { resp: JSONObject ->
                        val userLevelData = JSON.parseObject(
                            resp.toString(),
                            UserLevelData::class.java
                        )
                        MMKVUtils.saveUserBean(userLevelData.bean)
                        binding.flower.text = userLevelData.bean.format3number()
                        binding.levelFrom.text =
                            String.format(
                                resources.getString(R.string.homepage_level),
                                userLevelData.wealth_level
                            )
                        binding.levelPercent.text = userLevelData.next_wealth_level_percent + "%"
                        // The percent string is parsed as a double and truncated, for example
                        // "42.7" sets progress 42. A null or non-numeric value throws, and the
                        // catch below swallows it.
                        binding.progressBarLevel.progress =
                            userLevelData.next_wealth_level_percent!!.toDouble()
                                .toInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        ) { }
        jsObjRequest.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        // The request is queued only when the shared queue exists.
        MySingleton.requestQueue?.add(jsObjRequest)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.recharge -> {
                // The recharge dialog can only be shown from an AppCompatActivity context; other
                // contexts ignore the click.
                if (context is AppCompatActivity) {
                    val activity = context as AppCompatActivity
                    // Only open the recharge dialog if it is not already showing
                    if (activity.supportFragmentManager.findFragmentByTag("RoomRechargeDialog") == null) {
                        val dialog = RoomRechargeDialog()
                        val bundle = Bundle()
                        // The dialog is told it was opened from a room.
                        bundle.putString("created_in", "room")
                        dialog.arguments = bundle
                        dialog.show(activity.supportFragmentManager, "RoomRechargeDialog")
                    }
                }
            }
            R.id.cancel_gift -> {
                // Clears the selected gift with count 0 and empty id and url before closing the
                // picker.
                EventBusUtils.updateSelectGift(0, "", "")
                hideGiftPickerView()
            }
        }
    }

    /**
     * Does nothing if updateInfo was never called.
     */
    override fun hideGiftPickerView() {
        dialogChat?.dismiss()
    }

    /**
     * A null or empty intro hides the view instead of showing blank text.
     */
    fun setGiftIntro(intro: String?) {
        if (TextUtils.isEmpty(intro)) {
            binding.giftIntro.visibility = View.GONE
        } else {
            binding.giftIntro.visibility = View.VISIBLE
            binding.giftIntro.text = intro
        }
    }

    /**
     * Follows the same rule as setGiftIntro: null or empty hides the end text.
     */
    fun setGiftEnd(endText: String?) {
        if (TextUtils.isEmpty(endText)) {
            binding.giftEnd.visibility = View.GONE
        } else {
            binding.giftEnd.visibility = View.VISIBLE
            binding.giftEnd.text = endText
        }
    }

    /**
     * Used for the initial page, and it also resets the intro and end texts to hidden.
     */
    fun showPage(page: Int) {
        binding.viewPager.currentItem = page
        setTabColor(page)
        setGiftIntro("")
        setGiftEnd("")
    }

    /**
     * Used for tab clicks and swipes. It moves the pager and recolors the tabs but leaves the
     * intro and end texts as they are.
     */
    fun selectAvatar(page: Int) {
        binding.viewPager.currentItem = page
        setTabColor(page)
    }
}
