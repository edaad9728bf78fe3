/*
 * Shows a noble-membership dialog with seven tier pages in a ViewPager, a row of seven radio tabs
 * and an indicator line that slides under them. onCreateView routes every click to onClick, sizes
 * the indicator in initLine, then initData fetches level data and hands it to setViewPager, which
 * builds the pages, opens the page for the user's level and keeps the tabs in step with paging.
 * updateData switches the bottom area between a buy panel and a renew, prize and stealth panel.
 * Create and renew ask for confirmation before sending a request, and every action request sends
 * the page shown as currentItem + 1 for its level.
 */
package com.landefen.vika.chat.modules.me.noble.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseLazyFragment
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.NobleHide
import com.landefen.vika.chat.model.NobleLevelData
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogNobleBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

/**
 *贵族 弹窗
 */
class NobleFragmentDialog : BaseFragmentDialog() {

    /**
     * Assigned in onCreateView. The network callbacks below reach it through dialog.binding, so
     * they expect the view to have been created.
     */
    private lateinit var binding: DialogNobleBinding

    /**
     * Every listener is this dialog, so onClick tells the views apart by id. initLine runs before
     * initData so mRadioButtonWidth is set before any page scroll can use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNobleBinding.inflate(inflater, container, false)
        binding.nobleRoot.setOnClickListener(this)
        binding.itemBack.setOnClickListener(this)
        binding.nobleHide.setOnClickListener(this)
        binding.nobleCreate.setOnClickListener(this)
        binding.nobleRenew.setOnClickListener(this)
        binding.nobleKnight.setOnClickListener(this)
        binding.nobleBaron.setOnClickListener(this)
        binding.nobleViscount.setOnClickListener(this)
        binding.nobleCount.setOnClickListener(this)
        binding.nobleMarquis.setOnClickListener(this)
        binding.nobleDuke.setOnClickListener(this)
        binding.nobleKing.setOnClickListener(this)
        // These backgrounds are built in code. The award background here is the same enabled style
        // that updateData applies when the prize can be claimed.
        binding.nobleRenewBg.background = ImageUtil.createGradient("FFDC72","FFA62B",19f, GradientDrawable.Orientation.TOP_BOTTOM)
        binding.nobleCreateBg.background = ImageUtil.createGradient("FFDF77","FFA428",24f, GradientDrawable.Orientation.TOP_BOTTOM)
        binding.nobleAward.background = ImageUtil.createGradient("FFDF77","FFA428",19f,"99FFFFFF",1f, GradientDrawable.Orientation.TOP_BOTTOM)
        initLine()
        initData()
        return binding.root
    }

    /**
     * 设置背景变暗程度
     */
    override fun onStart() {
        // Set before super.onStart() so the value is already 0.3 when that call runs.
        dimAmount =0.3f
        super.onStart()
    }


    private fun initLine(){
        // Each tab is one seventh of the screen width minus 10dp, using integer division. For
        // example, a 1080px screen at density 3 gives (1080 - 30) / 7 = 150px.
        mRadioButtonWidth =(OtherUtils.getScreenWidth(activity)- OtherUtils.dpToPx(10))/7
        binding.nobleLine.layoutParams = (binding.nobleLine.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The start margin is the 5dp inset plus half of (tab width - 10dp). With the numbers
            // above that is 15 + (150 - 30) / 2 = 75px. Paging then adds translationX on top of
            // this margin.
            setMargins(OtherUtils.dpToPx(5)+(mRadioButtonWidth-OtherUtils.dpToPx(10))/2,0,0,0)
        }
    }

    fun initData(){
        val dialog = this
        val roomStateInfo = RoomManager.getRoomStateInfo()
        // Inside a room, the request also carries the room as created_in_id. Otherwise only the
        // bare action is sent.
        val user_api: String? = ApiUtils.getApiUserInfo(if(roomStateInfo!=null)"noble_level_data&created_in=room&created_in_id=" + roomStateInfo.id else "noble_level_data")
        val request = JsonObjectRequest(user_api, null, { response ->
            try {
                // The response goes through MySingleton.decodeJson. Only a non-null bean that has
                // noble_level_data reaches setViewPager. Parse exceptions are printed, and network
                // errors fall into the empty listener, so on failure the dialog keeps no pages.
                val `object` = MySingleton.decodeJson(dialog.activity, response)
                if (`object` != null) {
                    val bean = JSON.parseObject(`object`.toString(), NobleLevelData::class.java)
                    if (bean != null && bean.noble_level_data != null) {
                        dialog.setViewPager(bean)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
        // A 5000 ms timeout, 3 retries and a backoff multiplier of 1.0. The same policy is used
        // for create, renew and award.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.getRequestQueue()!!.add(request)
    }

    /**
     * The list order fixes the mapping: index i is level i + 1, from knight at 0 to king at 6.
     */
    private fun  setViewPager(dataBean:NobleLevelData?){
        if (dataBean == null || dataBean.noble_level_data == null) {
            return
        }
        val fragmentList = ArrayList<Fragment>()
        val nobleKnightFragment: Fragment = NobleKnightFragment()
        val nobleBaronFragment: Fragment = NobleBaronFragment()
        val nobleViscountFragment: Fragment = NobleViscountFragment()
        val nobleCountFragment: Fragment = NobleCountFragment()
        val nobleMarquisFragment: Fragment = NobleMarquisFragment()
        val nobleDukeFragment: Fragment = NobleDukeFragment()
        val nobleKingFragment: Fragment = NobleKingFragment()
        fragmentList.add(nobleKnightFragment)
        fragmentList.add(nobleBaronFragment)
        fragmentList.add(nobleViscountFragment)
        fragmentList.add(nobleCountFragment)
        fragmentList.add(nobleMarquisFragment)
        fragmentList.add(nobleDukeFragment)
        fragmentList.add(nobleKingFragment)

        val mFragmentAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)

        // This expects a level from 1 to 7. Only the page for the user's own level gets the data
        // bundle, and only if it is a BaseLazyFragment. The other pages are created without
        // arguments.
        val currentFragment =  fragmentList[dataBean.noble_level_data.level - 1]
        if(currentFragment is BaseLazyFragment){
            val bundle = Bundle()
            bundle.putSerializable("data", dataBean)
            currentFragment.setArguments(bundle)
        }


        mFragmentAdapter.setFragments(fragmentList)
        binding.nobleViewpager.setAdapter(mFragmentAdapter)
        //设置viewpager的缓存页面数
        binding.nobleViewpager.setOffscreenPageLimit(fragmentList.size-1)
        // The start page is set before the listener is added, so onPageSelected does not fire for
        // it. That is why the tab is checked directly on the next line.
        binding.nobleViewpager.setCurrentItem(dataBean.noble_level_data.level - 1)
        setCurrnetTitle(dataBean.noble_level_data.level - 1)
        binding.nobleViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 三个参数的含义  1.当前页面  2.当前页面滑动比例 3.当前页面的偏移
                if(mRadioButtonWidth!=-1){
                    // The offset grows with the scroll. For example, with a width of 150, position
                    // 2 and positionOffset 0.5 give 150 * 2 + 150 * 0.5 = 375px past the base
                    // margin.
                    binding.nobleLine.translationX =
                    mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
                }
            }

            override fun onPageSelected(position: Int) {
                setCurrnetTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Maps a page index to its tab. Setting isChecked does not fire the click listener, so this
     * cannot move the pager back. Indices outside 0..6 change nothing.
     */
    private fun setCurrnetTitle(position:Int){
        when (position) {
            0 -> binding.nobleKnight.isChecked = true
            1 -> binding.nobleBaron.isChecked = true
            2 -> binding.nobleViscount.isChecked = true
            3 -> binding.nobleCount.isChecked = true
            4 -> binding.nobleMarquis.isChecked = true
            5 -> binding.nobleDuke.isChecked = true
            6 -> binding.nobleKing.isChecked = true
            else -> {
            }
        }
    }



    /**
     * A `is` value of "0" shows the buy panel. Any other value, including null, shows the renew
     * panel. In the buy panel, the buy button and its background are hidden when buy_button_text
     * is null or empty.
     */
    fun updateData(bean:NobleLevelData.NobleLevelDataBean?){
        bean ?: return
        if(bean?.`is`!=null&&bean.`is`?.equals("0") == true ){
            binding.nobleCreateLayout.visibility =View.VISIBLE
            binding.nobleRenewLayout.visibility =View.GONE
            if(TextUtils.isEmpty(bean.buy_button_text)){
                binding.nobleCreate.visibility = View.GONE
                binding.nobleCreateBg.visibility = View.GONE
            }else{
                binding.nobleCreate.text = bean.buy_button_text
                binding.nobleCreate.visibility = View.VISIBLE
                binding.nobleCreateBg.visibility = View.VISIBLE
            }
            binding.nobleCreateText.text =  bean.buy_text
        }else{
            binding.nobleCreateLayout.visibility = View.GONE
            binding.nobleRenewLayout.visibility = View.VISIBLE
            binding.nobleAward.text = bean.prize_button_text
            // The award listener is attached only here, so award clicks reach onClick only after
            // updateData has taken the renew branch.
            binding.nobleAward.setOnClickListener(this)
            // Enabled only when prize_button_click is 1. In that case it gets solid text and
            // background, otherwise translucent ones.
            binding.nobleAward.setEnabled(bean.prize_button_click == 1)
            if(bean.prize_button_click == 1){
                binding.nobleAward.setTextColor(ContextCompat.getColor(requireContext(),R.color.color874200))
                binding.nobleAward.background = ImageUtil.createGradient("FFDF77","FFA428",19f,"99FFFFFF",1f, GradientDrawable.Orientation.TOP_BOTTOM)
            }else{
                binding.nobleAward.setTextColor(ContextCompat.getColor(requireContext(),R.color.color874200_50))
                binding.nobleAward.background = ImageUtil.createGradient("99FFDF77","99FFA428",19f,"99FFFFFF",1f, GradientDrawable.Orientation.TOP_BOTTOM)
            }

            binding.nobleRenewText.text=bean.buy_text
            binding.nobleAwardText.text = bean.prize_text
            binding.nobleEndText.text = bean.end_at_text
            // A stealth value of "-1" hides the toggle, while "0" and "1" show it in that state.
            // The tag stores the state that setHideData flips. Any other value leaves the toggle
            // as it was.
            if("-1" == bean.is_stealth){
                binding.nobleHide.tag ="0"
                binding.nobleHide.setImageResource(R.drawable.guizu_yinshen_close)
                binding.nobleHide.visibility =View.GONE
                binding.nobleHideText.visibility =View.GONE
            }else if("0" == bean.is_stealth){
                binding.nobleHide.tag ="0"
                binding.nobleHide.setImageResource(R.drawable.guizu_yinshen_close)
                binding.nobleHide.visibility =View.VISIBLE
                binding.nobleHideText.visibility =View.VISIBLE
            }else if("1" == bean.is_stealth){
                binding.nobleHide.tag ="1"
                binding.nobleHide.setImageResource(R.drawable.guizu_yinshen_open)
                binding.nobleHide.visibility =View.VISIBLE
                binding.nobleHideText.visibility =View.VISIBLE
            }
        }
    }

    /**
     * Stays -1 until initLine runs. onPageScrolled skips moving the line while it is -1.
     */
    private var mRadioButtonWidth: Int = -1

    /**
     * The root and back views close the dialog, and the tab ids map to pages 0 to 6. Create and
     * renew only send their request when the popup's yes button is pressed.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.noble_root,R.id.item_back -> dismiss()
            R.id.noble_knight ->  binding.nobleViewpager.setCurrentItem(0)
            R.id.noble_baron ->  binding.nobleViewpager.setCurrentItem(1)
            R.id.noble_viscount ->{
                binding.nobleViewpager.setCurrentItem(2)
            }
            R.id.noble_count -> binding.nobleViewpager.setCurrentItem(3)
            R.id.noble_marquis -> binding.nobleViewpager.setCurrentItem(4)
            R.id.noble_duke -> binding.nobleViewpager.setCurrentItem(5)
            R.id.noble_king -> binding.nobleViewpager.setCurrentItem(6)
            R.id.noble_hide -> setHideData()
            R.id.noble_create ->{
                val dialog = this
                PopConfirmView.getInstance().setTitle(resources.getString(R.string.noble_creat_title)).setText(resources.getString(R.string.noble_creat_intro)).setYesClickListener {
                    dialog.createNoble()
                }.show(activity)
            }
            R.id.noble_renew ->{
                val dialog = this
                PopConfirmView.getInstance().setTitle(resources.getString(R.string.noble_renew_title)).setText(resources.getString(R.string.noble_renew_intro)).setYesClickListener {
                    dialog.renewNoble()
                }.show(activity)
            }
            R.id.noble_award ->awardNoble()
            else -> {}
        }
    }

    /**
     * When in a room, the body carries room details as both created_in_id and room_id. It then
     * appends the level of the page shown, so page 3 gives "&level=4".
     */
    private fun createNoble(){
        var  body = ""
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if(roomStateInfo != null){
            body = "&created_in=room&created_in_id=" + roomStateInfo.id +"&room_id="+  roomStateInfo.id
        }
        body+= "&level=" + (binding.nobleViewpager.currentItem + 1)

        var action : String? = null
        // The action path comes from the current page's getUrlAction. If the adapter or page is of
        // another type, or the action is null or empty, the method returns without sending
        // anything.
        if(binding.nobleViewpager.adapter  is IndexFragmentStatePagerAdapter){
            if((binding.nobleViewpager.adapter  as IndexFragmentStatePagerAdapter).getItem(binding.nobleViewpager.getCurrentItem()) is BaseLazyFragment){
                action = ((((binding.nobleViewpager.adapter  as IndexFragmentStatePagerAdapter).getItem(binding.nobleViewpager.getCurrentItem())) as BaseLazyFragment).getUrlAction())
            }
        }
        if(TextUtils.isEmpty(action))return

        val dialog = this
        val url = ApiUtils.getApiCommonAction(action, body)
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val o = MySingleton.decodeJson(dialog.activity, response)
                if (o != null) {
                    // On a decoded response it shows a toast and closes the dialog. Network errors
                    // are silently ignored.
                    dialog.requireContext().toast(dialog.resources.getString(R.string.noble_creat_tips))
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.getRequestQueue()!!.add(request)
    }

    private fun setHideData(){
        // Asks for the opposite of the current tag. A tag of "1" sends value 0, and anything else
        // sends 1. The tag is read as a CharSequence, so this relies on updateData having set it
        // to a string.
        val body = "&key=stealth&value=" + if(TextUtils.equals("1",binding.nobleHide.tag as CharSequence)) "0" else "1"
        val url: String? = ApiUtils.getApiUserSettingCreate(body)
        val dialog = this
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val `object` = MySingleton.decodeJson(dialog.activity, response)
                if (`object` != null) {
                    val nobleHide = JSON.parseObject(`object`.toString(), NobleHide::class.java)
                    // The icon and tag follow the value the server returns, not the value that was
                    // requested.
                    dialog.binding.nobleHide.setImageResource(if ("1" == nobleHide.value) R.drawable.guizu_yinshen_open else R.drawable.guizu_yinshen_close)
                    dialog.binding.nobleHide.tag = if ("1" == nobleHide.value) "1" else "0"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
        // Unlike the other requests, this one has 0 retries, so a toggle is sent once and not
        // repeated after a timeout.
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.getRequestQueue()!!.add(request)
    }

    /**
     * 贵族续费
     */
    private fun renewNoble() {
        // The level comes from the page being viewed, not from the user's current level.
        val body = "&level=" + (binding.nobleViewpager.currentItem + 1)
        val url: String? = ApiUtils.getApiNobleRenew(body)
        val dialog = this
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val `object` = MySingleton.decodeJson(dialog.activity, response)
                if (`object` != null) {
                    dialog.requireContext().toast(dialog.resources.getString(R.string.noble_renew_tips))
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.getRequestQueue()!!.add(request)
    }

    /**
     * 领取贵族礼物
     */
    private fun awardNoble() {
        val body = "&level=" + (binding.nobleViewpager.currentItem + 1)
        // The prize request also uses the viewed page's level as currentItem + 1.
        val url: String? = ApiUtils.nobleGetPrize(body)
        val dialog = this
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val `object` = MySingleton.decodeJson(dialog.activity, response)
                if (`object` != null) {
                    val user_vip_gift = JSON.parseObject(
                        `object`.toString(),
                        User_Vip_Gift::class.java
                    )
                    // The reward dialog opens only when status equals "ok" ignoring case and the
                    // prize list is non-empty.
                    if ("ok".equals(user_vip_gift.status, ignoreCase = true)
                        && user_vip_gift.prize != null && !user_vip_gift.prize.isEmpty()
                    ) {
                        // The reward dialog is built on the dialog's activity and shows the prize
                        // list returned by the server.
                        ReceiveRewardDialog(dialog.activity, user_vip_gift.prize).show()
                    }
                    //刷新数据
                    if(dialog.binding.nobleViewpager.adapter  is IndexFragmentStatePagerAdapter){
                        (((dialog.binding.nobleViewpager.adapter  as IndexFragmentStatePagerAdapter).getmFragments())[ dialog.binding.nobleViewpager.currentItem] as BaseLazyFragment).onFragmentRefresh()
                    }
                }
            } catch (e: Exception) {
                // Failures in parsing or in the refresh are printed here. Network errors go to the
                // empty listener below.
                e.printStackTrace()
            }
        }, { })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // Like the other requests, this one goes on the shared queue from
        // MySingleton.getRequestQueue(), which is force-unwrapped with `!!`.
        MySingleton.getRequestQueue()!!.add(request)
    }

}
