/*
 * Shows a seven-page noble rank screen. It loads the user's noble level from the server, then lets
 * the user buy, renew, claim a reward for, or toggle stealth at the rank being viewed. onCreate
 * sizes the header and the tab indicator, then initData fetches the level data, and setViewPager
 * builds one fragment per rank and opens the page for the user's level. Tab clicks and swipes both
 * move the pager, and its listener keeps the checked tab and the indicator line in step. Each
 * action sends the page index plus one as the level and refreshes the current fragment when a
 * response decodes.
 */
package com.landefen.vika.chat.modules.me.noble

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.BaseLazyFragment
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.NobleHide
import com.landefen.vika.chat.model.NobleLevelData
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.noble.fragment.NobleBaronFragment
import com.landefen.vika.chat.modules.me.noble.fragment.NobleCountFragment
import com.landefen.vika.chat.modules.me.noble.fragment.NobleDukeFragment
import com.landefen.vika.chat.modules.me.noble.fragment.NobleKingFragment
import com.landefen.vika.chat.modules.me.noble.fragment.NobleKnightFragment
import com.landefen.vika.chat.modules.me.noble.fragment.NobleMarquisFragment
import com.landefen.vika.chat.modules.me.noble.fragment.NobleViscountFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityNobleBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import kotlin.math.roundToInt

class NobleActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityNobleBinding
    /**
     * Width in pixels of one of the seven tab slots. It stays -1 until initLine sets it, and
     * onPageScrolled does not move the indicator while it is -1.
     */
    private var mRadioButtonWidth = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusTextBlack(false)
        super.onCreate(savedInstanceState)
        binding = ActivityNobleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initLine runs before initData, and initData's response arrives asynchronously, so the
        // tab width is set before the page listener can read it.
        initView()
        initLine()
        initData()
    }

    private fun initView() {
        val params = binding.nobleBg.layoutParams as ConstraintLayout.LayoutParams
        // The header background is 226dp plus the status bar height, so it also fills the area
        // behind the status bar; for example, 678px + 72px = 750px at density 3.
        params.height = getDp(226f).roundToInt() + OtherUtils.getStatusBarHeight(this)//状态栏高度
        binding.nobleBg.layoutParams = params

        marginTopStatusBarHeight(binding.itemTitle)

        binding.itemBack.setOnClickListener(this)
        binding.nobleHide.setOnClickListener(this)
        binding.nobleCreate.setOnClickListener(this)
        binding.nobleRenew.setOnClickListener(this)

        // All seven rank tabs share onClick, which maps each one to a fixed pager index from 0 to
        // 6.
        binding.nobleKnight.setOnClickListener(this)
        binding.nobleBaron.setOnClickListener(this)
        binding.nobleViscount.setOnClickListener(this)
        binding.nobleCount.setOnClickListener(this)
        binding.nobleMarquis.setOnClickListener(this)
        binding.nobleDuke.setOnClickListener(this)
        binding.nobleKing.setOnClickListener(this)


        binding.nobleRenewBg.background =
            ImageUtil.createGradient(
                "FFDC72", "FFA62B", 19f,
                GradientDrawable.Orientation.TOP_BOTTOM
            )

        binding.nobleCreateBg.background =
            ImageUtil.createGradient(
                "FFDF77", "FFA428", 24f,
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        //光晕
        binding.nobleAward.background =
            ImageUtil.createGradient(
                "FFDF77",
                "FFA428",
                19f, "99FFFFFF", 1f,
                GradientDrawable.Orientation.TOP_BOTTOM
            )
    }

    private fun initLine() {
        // The screen width, minus 10dp of side padding, is split into seven slots. For example,
        // (1080 - 30) / 7 = 150px at density 3.
        mRadioButtonWidth = (OtherUtils.getScreenWidth(this) - OtherUtils.dpToPx(10)) / 7
        val params = binding.nobleLine.layoutParams as ConstraintLayout.LayoutParams
        // The 5dp edge padding plus half of the slot's leftover space after 10dp centres a 10dp
        // span in the first slot. For example, 15 + (150 - 30) / 2 = 75px.
        val left = (getDp(5f).roundToInt() + (mRadioButtonWidth - getDp(10f).roundToInt()) / 2)//居中
        params.setMargins(left, 0, 0, getDp(3f).roundToInt())
        binding.nobleLine.layoutParams = params
    }


    fun initData() {
        // The response is parsed into NobleLevelData, and the pager is built only when its
        // noble_level_data part is present. Otherwise the pager stays without an adapter.
        val url = ApiUtils.getApiUserInfo("noble_level_data")
        val request: JsonObjectRequest =
        JsonObjectRequest(url, null,
            { response ->
                try {
                    // When decodeJson yields null, the let block is skipped and nothing on screen
                    // changes.
                    val jsonObject = MySingleton.decodeJson(this, response)
                    jsonObject?.let {
                        val data = JSON.parseObject(it.toString(), NobleLevelData::class.java)
                        data?.let {
                            if (data.noble_level_data != null) {
                                setViewPager(data)
                            }
                        }
                    }

                } catch (e: java.lang.Exception) {
                    // Parse or setup exceptions are only printed, so a malformed response leaves
                    // the screen without pages.
                    e.printStackTrace()
                }
            },
            { error: VolleyError? -> })

        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)

        MySingleton.requestQueue!!.add(request)
    }


    /**
     * Builds the seven rank pages in a fixed order, with knight at index 0 and king at index 6.
     * This order matches setCurrentTitle and the tab indices in onClick.
     */
    private fun setViewPager(dataBean: NobleLevelData?) {
        if (dataBean != null && dataBean.noble_level_data != null) {
            val fragmentList = ArrayList<Fragment>()
            val knightFragment = NobleKnightFragment()
            val baronFragment = NobleBaronFragment()
            val viscountFragment = NobleViscountFragment()
            val countFragment = NobleCountFragment()
            val marquisFragment = NobleMarquisFragment()
            val dukeFragment = NobleDukeFragment()
            val kingFragment = NobleKingFragment()
            fragmentList.add(knightFragment)
            fragmentList.add(baronFragment)
            fragmentList.add(viscountFragment)
            fragmentList.add(countFragment)
            fragmentList.add(marquisFragment)
            fragmentList.add(dukeFragment)
            fragmentList.add(kingFragment)
            val adapter = IndexFragmentStatePagerAdapter(supportFragmentManager)
            // The level is 1-based and indexes the seven-item list, so it must be between 1 and 7.
            // Only the fragment for the user's own level receives the data bundle; the other six
            // get no arguments from here.
            val fragment = fragmentList[dataBean.noble_level_data.level - 1]
            if (fragment is BaseLazyFragment) {
                val bundle = Bundle()
                bundle.putSerializable("data", dataBean)
                fragment.setArguments(bundle)
            }

            adapter.setFragments(fragmentList)
            binding.nobleViewpager.adapter = adapter
            // A limit of 6 with seven pages keeps every other page alive from any position, so
            // switching tabs does not recreate fragments.
            binding.nobleViewpager.offscreenPageLimit = fragmentList.size - 1
            // The current page is set before the listener is attached below, so setCurrentTitle is
            // called directly to check the starting tab.
            binding.nobleViewpager.currentItem = dataBean.noble_level_data.level - 1
            setCurrentTitle(dataBean.noble_level_data.level - 1)

            binding.nobleViewpager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // The indicator shifts by whole slots plus the scroll fraction. For example,
                    // position 2 with offset 0.5 and a slot width of 150 gives 375px.
                    if (mRadioButtonWidth != -1) {
                        binding.nobleLine.translationX =
                            mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
                    }
                }

                override fun onPageSelected(position: Int) {
                    // This keeps the checked tab in step with swipes, and also with tab clicks,
                    // since those only set currentItem.
                    setCurrentTitle(position)

                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * Checks the tab that matches a pager index. Any index outside 0 to 6 leaves the checked state
     * unchanged.
     */
    private fun setCurrentTitle(position: Int) {
        when (position) {
            0 -> {
                binding.nobleKnight.isChecked = true
            }

            1 -> {
                binding.nobleBaron.isChecked = true
            }

            2 -> {
                binding.nobleViscount.isChecked = true
            }

            3 -> {
                binding.nobleCount.isChecked = true
            }

            4 -> {
                binding.nobleMarquis.isChecked = true
            }

            5 -> {
                binding.nobleDuke.isChecked = true
            }

            6 -> {
                binding.nobleKing.isChecked = true
            }
        }
    }

    /**
     * Switches the bottom area between a purchase panel and a renewal panel. A null argument
     * changes nothing.
     */
    fun updateData(dataBean: NobleLevelData.NobleLevelDataBean?) {
        if (dataBean == null) {
            return
        }
        // Only the exact string "0" selects the purchase panel. A null or any other value falls
        // through to the renewal branch.
        if (dataBean.`is` != null && dataBean.`is` == "0") {
            //创建
            binding.nobleCreateLayout.visibility = View.VISIBLE
            binding.nobleRenewLayout.visibility = View.GONE


            // When the button text is null or empty, both the buy button and its gradient
            // background are hidden rather than shown blank.
            if (TextUtils.isEmpty(dataBean.buy_button_text)) {
                binding.nobleCreate.visibility = View.GONE
                binding.nobleCreateBg.visibility = View.GONE
            } else {
                binding.nobleCreate.text = dataBean.buy_button_text
                binding.nobleCreate.visibility = View.VISIBLE
                binding.nobleCreateBg.visibility = View.VISIBLE
            }

            binding.nobleCreateText.text = dataBean.buy_text

        } else {//续费
            binding.nobleCreateLayout.visibility = View.GONE
            binding.nobleRenewLayout.visibility = View.VISIBLE

            binding.nobleAward.text = dataBean.prize_button_text
            // The award click listener is attached only in the renewal state, so onClick sees
            // award clicks only after this branch has run.
            binding.nobleAward.setOnClickListener(this)
            // The button is disabled unless prize_button_click is exactly 1. Any other number also
            // gets the dimmed colour and background below.
            binding.nobleAward.isEnabled = dataBean.prize_button_click == 1
            if (dataBean.prize_button_click == 1) {
                binding.nobleAward.setTextColor(ContextCompat.getColor(this, R.color.color874200))
                binding.nobleAward.background =
                    ImageUtil.createGradient(
                        "FFDF77",
                        "FFA428",
                        19f, "99FFFFFF", 1f,
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )
            } else {
                binding.nobleAward.setTextColor(
                    ContextCompat.getColor(this, R.color.color874200_50)
                )
                binding.nobleAward.background =
                    ImageUtil.createGradient(
                        "99FFDF77",
                        "99FFA428",
                        19f, "99FFFFFF", 1f,
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )
            }

            binding.nobleRenewText.text = dataBean.buy_text
            binding.nobleAwardText.text = dataBean.prize_text


            binding.nobleEndText.text = dataBean.end_at_text
            //隐身
            if ("-1" == dataBean.is_stealth) {
                // This tag holds the current stealth state as "0" or "1", and setHideData reads it
                // to decide which value to send.
                binding.nobleHide.tag = "0"
                binding.nobleHide.setImageResource(R.drawable.guizu_yinshen_close)
                binding.nobleHide.visibility = View.GONE
                binding.nobleHideText.visibility = View.GONE
            } else if ("0" == dataBean.is_stealth) {
                binding.nobleHide.tag = "0"
                binding.nobleHide.setImageResource(R.drawable.guizu_yinshen_close)
                binding.nobleHide.visibility = View.VISIBLE
                binding.nobleHideText.visibility = View.VISIBLE

            } else if ("1" == dataBean.is_stealth) {
                binding.nobleHide.tag = "1"
                binding.nobleHide.setImageResource(R.drawable.guizu_yinshen_open)
                binding.nobleHide.visibility = View.VISIBLE
                binding.nobleHideText.visibility = View.VISIBLE

            }

        }
    }


    /**
     * Back closes the screen. Create and renew first ask for confirmation, while award and stealth
     * send their request at once. The rank tabs only change the page.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> {
                finish()
            }

            //隐身模式
            R.id.noble_hide -> {
                setHideData()
            }

            //创建
            R.id.noble_create -> {
                // The purchase request is sent only from the confirm button. Dismissing the popup
                // sends nothing.
                PopConfirmView.getInstance()
                    .setTitle(resources.getString(R.string.noble_creat_title))
                    .setText(resources.getString(R.string.noble_creat_intro))
                    .setYesClickListener {
                        createNoble()
                    }
               .show(this)
            }

            //续费
            R.id.noble_renew -> {
                PopConfirmView.getInstance()
                    .setTitle(resources.getString(R.string.noble_renew_title))
                    .setText(resources.getString(R.string.noble_renew_intro))
                    .setYesClickListener {
                        renewNoble()
                    }
                    .show(this)
            }

            //领取奖励
            R.id.noble_award -> {
                awardNoble()
            }


            //名称点击
            //骑士
            R.id.noble_knight -> {
                // Setting currentItem triggers onPageSelected, which checks the matching tab, and
                // onPageScrolled, which moves the indicator.
                binding.nobleViewpager.currentItem = 0
            }

            //男爵
            R.id.noble_baron -> {
                binding.nobleViewpager.currentItem = 1
            }

            //子爵
            R.id.noble_viscount -> {
                binding.nobleViewpager.currentItem = 2
            }

            //伯爵
            R.id.noble_count -> {
                binding.nobleViewpager.currentItem = 3
            }

            //侯爵
            R.id.noble_marquis -> {
                binding .nobleViewpager.currentItem = 4
            }

            //公爵
            R.id.noble_duke -> {
                binding.nobleViewpager.currentItem = 5
            }

            //国王
            R.id.noble_king -> {
                binding .nobleViewpager.currentItem = 6
            }
        }
    }

    private fun createNoble() {
        // The level is the viewed page index plus one. For example, the viscount page at index 2
        // sends "&level=3".
        val buy = "&level=" + (binding.nobleViewpager.currentItem + 1)
        var action: String? = null
        if (binding.nobleViewpager.adapter is IndexFragmentStatePagerAdapter) {
            val fragmentStatePagerAdapter =
                binding.nobleViewpager.adapter as IndexFragmentStatePagerAdapter
            if (fragmentStatePagerAdapter.getItem(binding.nobleViewpager.currentItem) is BaseLazyFragment) {
                val fragment =
                    (binding.nobleViewpager.adapter as IndexFragmentStatePagerAdapter).getItem(
                        binding.nobleViewpager.currentItem
                    )
                // The request action comes from the current page's fragment, so each rank page
                // decides which endpoint its purchase uses.
                action = (fragment as BaseLazyFragment).urlAction
            }
        }
        // A null or empty action means no request is sent, and no feedback is shown.
        if (TextUtils.isEmpty(action)) {
            return
        }
        val url = ApiUtils.getApiCommonAction(action, buy)
        val request: JsonObjectRequest =
        JsonObjectRequest(url, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(this, response)
                    jsonObject?.let {
                        // The success toast and the fragment refresh happen whenever the response
                        // decodes to non-null; the body is not inspected further.
                        toast(resources.getString(R.string.noble_creat_tips))
                        if (binding.nobleViewpager.adapter is IndexFragmentStatePagerAdapter) {
                            val fragmentStatePagerAdapter =
                                binding.nobleViewpager.adapter as IndexFragmentStatePagerAdapter
                            if (fragmentStatePagerAdapter.getItem(binding.nobleViewpager.currentItem) is BaseLazyFragment) {
                                ((binding.nobleViewpager.adapter as IndexFragmentStatePagerAdapter).getItem(
                                    binding.nobleViewpager.currentItem
                                ) as BaseLazyFragment)
                                    .onFragmentRefresh()
                            }
                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            },
            { error: VolleyError? -> })

        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)

        MySingleton.requestQueue!!.add(request)
    }

    private fun setHideData() {
        var url: String? = null
        var qut = "&key=stealth&value="
        // The toggle sends the opposite of the current tag: tag "1" sends value 0, and any other
        // tag sends value 1.
        qut = if (TextUtils.equals("1", binding.nobleHide.tag as CharSequence)) {
            qut + "0"
        } else {
            qut + "1"
        }
        url = ApiUtils.getApiUserSettingCreate(qut)
        val request: JsonObjectRequest =
        JsonObjectRequest(url, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(this, response)
                    jsonObject?.let {
                        val data = JSON.parseObject(it.toString(), NobleHide::class.java)
                        binding.nobleHide.setImageResource(
                            if ("1" == data.value) R.drawable.guizu_yinshen_open else R.drawable.guizu_yinshen_close
                        )
                        // The icon and tag follow the value returned by the server, not the value
                        // that was requested, so they match what the server stored.
                        binding.nobleHide.tag = if ("1" == data.value) "1" else "0"
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            },
            { error: VolleyError? -> })

        // Unlike the other requests in this class, this one passes 0 as the policy's second
        // argument.
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)

        MySingleton.requestQueue!!.add(request)
    }

    private fun renewNoble() {
        // The renewal targets the viewed page's level, which need not be the user's own level from
        // initData.
        val buy = "&level=" + (binding.nobleViewpager.currentItem + 1)
        val url1 = ApiUtils.getApiNobleRenew(buy)
        val request: JsonObjectRequest =
        JsonObjectRequest(url1, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(this, response)
                    jsonObject?.let {
                        toast(resources.getString(R.string.noble_renew_tips))
                        // The refresh reads the adapter's fragment list directly instead of
                        // calling getItem as createNoble does. An exception from the cast is
                        // caught by the catch block below.
                        if (binding.nobleViewpager.adapter is IndexFragmentStatePagerAdapter) {
                            (((binding.nobleViewpager.adapter) as IndexFragmentStatePagerAdapter).getmFragments()[binding.nobleViewpager.currentItem] as BaseLazyFragment).onFragmentRefresh()
                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            },
            { error: VolleyError? -> })

        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)

        MySingleton.requestQueue!!.add(request)
    }

    private fun awardNoble() {
        val buy = "&level=" + (binding.nobleViewpager.currentItem + 1)
        val url = ApiUtils.nobleGetPrize(buy)
        val request: JsonObjectRequest =
        JsonObjectRequest(url, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(this, response)
                    jsonObject?.let {
                        val data = JSON.parseObject(it.toString(), User_Vip_Gift::class.java)
                        // The reward dialog appears only when the status equals "ok", ignoring
                        // case, and the prize list is non-null and non-empty.
                        if ("ok".equals(data.status, ignoreCase = true)) {
                            val prizeBeans = data.prize
                            if (prizeBeans?.isNotEmpty() == true) {
                               ReceiveRewardDialog(this@NobleActivity,prizeBeans).show()
                            }
                        }
                        // The page refreshes whenever the response decodes, even when the status
                        // is not "ok", so the award button state can update either way.
                        if (binding.nobleViewpager.adapter is IndexFragmentStatePagerAdapter) {
                            (((binding.nobleViewpager.adapter) as IndexFragmentStatePagerAdapter).getmFragments()[binding.nobleViewpager.currentItem] as BaseLazyFragment).onFragmentRefresh()
                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            },
            { error: VolleyError? -> })

        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)

        MySingleton.requestQueue!!.add(request)
    }
}
