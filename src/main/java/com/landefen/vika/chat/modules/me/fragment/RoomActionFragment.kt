/*
 * Shows an event ranking screen built from two server calls: one loads a menu with the title,
 * tabs, background audio and header image, and one loads the ranking list for the selected tab.
 * Choosing a tab (by click or the menu's `first` index) records its position and calls initData,
 * which requests that tab's link. The ranking reply's last entry is taken as the viewer's own row
 * and shown in a fixed panel, and the remaining entries go to the adapter. A weakly held Handler
 * rotates that row's prize images every 3 seconds. A claim button posts to the response's
 * click_link and reloads the list on a decoded reply.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.dialog.ActionRewardDialog
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.MatchMenu
import com.landefen.vika.chat.model.PrizeListBean
import com.landefen.vika.chat.model.RankMatchListData
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.GiftEffectMusicManager
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomActionFragmentDialog
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.me.RoomActionActivity
import com.landefen.vika.chat.modules.me.adapter.RoomActionAdapter
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.FragmentRoomActionBinding
import com.landefen.vika.databinding.FragmentRoomActionHeadBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.LuRecyclerViewUtils
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * Acts as its own pull-to-refresh listener for the list and as the click listener for the header's
 * rule view.
 */
class RoomActionFragment : BaseKtFragment(), OnRefreshListener, View.OnClickListener {

    /**
     * Body views: the list plus the fixed panel that setMydata fills with the viewer's own row.
     */
    private lateinit var binding: FragmentRoomActionBinding
    /**
     * Header views (tabs, indicator line, top image, rule button), inflated separately and
     * attached as the list header.
     */
    internal lateinit var binding2: FragmentRoomActionHeadBinding

    private var adapter: RoomActionAdapter? = null
    /**
     * Set only around the synchronous showNext call, so it guards against re-entry during that
     * call only.
     */
    private var isAddMore = false
    /**
     * Last parsed list response; getPrize reads its click_link and showRule reads its intro.
     */
    private var data: RankMatchListData? = null
    /**
     * Menu response; its menu entries supply each tab's link, and its audio decides whether onStop
     * stops music.
     */
    private var dataMenu: MatchMenu? = null
    /**
     * Read from the "id" argument and appended to every list and claim query.
     */
    private var id:String? = null
    private var isPrepared = false // 标志位，标志已经初始化完成。
    /**
     * Index into dataMenu.menu whose link initData requests; set in setTabColor before initData
     * runs.
     */
    private var nowTablePosition = 0 //记录当前分页的位置
    /**
     * -1 means not yet measured; only the first tab's width is stored, and every tab is laid out
     * as if it had that width.
     */
    private var mRadioButtonWidth = -1 //记录radioButton的宽度
    /**
     * Index of the next prize image to show; wraps to 0 once it reaches the prize list size.
     */
    private var positionGift = 0
    /**
     * Created on first use in setPrizeList; drives the prize rotation.
     */
    private var handler: MyHandler? = null



    /**
     * The viewer's own entry, taken from the last element of the list response.
     */
    private var dataMe:RankMatchListData.ListBean? = null

     companion object {
        /**
         * Message code the handler reacts to; each one triggers next().
         */
        const val MESSAGE_WHAT_START_SCROLL = 1001
        const val MESSAGE_WHAT_DELAYED = 3000
    }



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentRoomActionBinding.inflate(inflater, container, false)
        // Inflated without attaching, because it is added later as a header of the LRecyclerView
        // adapter.
        binding2 = FragmentRoomActionHeadBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Wires the list and header, then starts initMenu; the first list request only follows
        // once the menu reply selects a tab.
        super.onActivityCreated(savedInstanceState)
        arguments?.apply {
            id = getString("id")
        }
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        (binding.lrecyclerview.itemAnimator as SimpleItemAnimator?)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0L
        }
        // Stays null if the fragment has no activity yet; every later use goes through ?. so
        // nothing is shown in that case.
        adapter = activity?.let { RoomActionAdapter(it,this) }

        // The wrapper adapter hosts the header so the tabs and top image scroll with the list.
        val recyclerAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = recyclerAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding2.rule.setOnClickListener(this)
        recyclerAdapter.addHeaderView(binding2.root)



        // No load-more footer; further rows come from the scroll listener below.
        LuRecyclerViewUtils.removeFooterView(binding.lrecyclerview)

        binding.lrecyclerview.setOnRefreshListener(this)

        binding.lrecyclerview
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // canScrollVertically(1) is false at the bottom, so each scroll-state
                        // change while at the bottom (including settling to idle) calls showNext.
                        if (!isAddMore
                            && !recyclerView.canScrollVertically(1)) {
                            // load more data here
                            isAddMore = true
                            adapter?.showNext()
                            isAddMore = false
                        }
                    }
                })
        isPrepared = true
        initMenu()
    }

    /**
     * The left margin centres a 16dp indicator under the first tab: with a tab width of 200px and
     * 16dp = 48px, the margin is (200 - 48) / 2 = 76px. It relies on mRadioButtonWidth being
     * measured, which newTitle does before this runs.
     */
    private fun initLine() {
        // 初始化指示器的布局宽度
        var params = binding2.line.layoutParams
        var marginLayoutParams = params as ConstraintLayout.LayoutParams
        marginLayoutParams.setMargins((mRadioButtonWidth - OtherUtils.dpToPx(16)) / 2, 0, 0, OtherUtils.dpToPx(2))
        binding2.line.layoutParams = marginLayoutParams
    }

    /**
     * Requests the "match_menu" data and builds the header from it. The error listener is empty,
     * so a failed request leaves no tabs and no retry view.
     */
    private fun initMenu() {

        val request = JsonObjectRequest(
                ApiUtils.getApiUserInfo("match_menu"), null,
                Response.Listener { response ->
                    try {
                        // Runs before parsing, so the loading view is hidden even if decoding
                        // throws.
                        hideLoadingView()
                        val resultJson = MySingleton.decodeJson(activity, response)
                        resultJson?.apply {
                            val data = Gson().fromJson(resultJson.getString("match_menu"), MatchMenu::class.java)
                            dataMenu = data
                            data?.apply {
                                // The title goes to the host dialog when nested in
                                // RoomActionFragmentDialog, otherwise to RoomActionActivity if
                                // that is the host.
                                if (parentFragment is RoomActionFragmentDialog)
                                    (parentFragment as RoomActionFragmentDialog).setRoomTitle(title)
                                else if (activity is RoomActionActivity)
                                    (activity as RoomActionActivity).setRoomTitle(title)
                                // setTabColor(first) only matches once the tab at index first has
                                // been added, and each matching call starts initData.
                                menu?.forEach {
                                    binding2.fragementTab.addView(newTitle(it.name))
                                    initLine()
                                    setTabColor(first)
                                }

                                if (!TextUtils.isEmpty(data.audio)) {
                                    // In the activity host, music starts only while the activity
                                    // is not finishing; in any other host it starts without that
                                    // check.
                                    if (activity is RoomActionActivity){
                                        if (!(activity as RoomActionActivity).isFinishing)
                                            GiftEffectMusicManager.getInstance().StartMusic(requireActivity(),data.audio, 10)
                                    }else
                                        GiftEffectMusicManager.getInstance().StartMusic(requireActivity(),data.audio, 10)
                                }

                                if (!TextUtils.isEmpty(data.header)) {
                                    binding2.topImage.visibility = View.VISIBLE
                                    // The bitmap arrives asynchronously, so the callback checks
                                    // that binding2 is initialised before touching header views.
                                    ImageUtil.loadImageBitmap(activity, data.header) {
                                        if (this@RoomActionFragment::binding2.isInitialized) {
                                            val realHeight: Int
                                            // Height keeps the image's aspect ratio at screen
                                            // width: a 750x1000 image on a 1080px screen gives
                                            // 1000 * 1.44 = 1440px. A zero height falls back to
                                            // 466dp.
                                            realHeight = if (0 == it.height) {
                                                OtherUtils.dpToPx(466)
                                            } else {// 原图
                                                (it.height * (OtherUtils.getScreenWidth(context).toFloat() / it.width)).toInt()
                                            }

                                            val params = binding2.topImage.layoutParams
                                            params.height = realHeight
                                            binding2.topImage.layoutParams = params
                                            binding2.topImage.setImageBitmap(it)

                                            var params1 = binding2.topLayout.layoutParams
                                            var marginLayoutParams = params1 as ConstraintLayout.LayoutParams
                                            // Places the tab area 14dp above the image's bottom
                                            // edge so the two overlap.
                                            marginLayoutParams.setMargins(0,realHeight-OtherUtils.dpToPx(14),0,0)
                                            binding2.topLayout.layoutParams = marginLayoutParams

                                        }
                                    }
                                }else{
                                    // Without a header image the tab area sits at the top with no
                                    // offset.
                                    var params1 = binding2.topLayout.layoutParams
                                    var marginLayoutParams = params1 as ConstraintLayout.LayoutParams
                                    marginLayoutParams.setMargins(0,0,0,0)
                                    binding2.topLayout.layoutParams = marginLayoutParams

                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }, Response.ErrorListener { _ -> })

        request.retryPolicy = DefaultRetryPolicy(
                5000,
                3,
                1f)
        MySingleton.requestQueue?.add(request)
    }


    //顶部滑动TAB点击事件
    private fun newTitle(lable: String?): TextView {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.index_textview, binding2.fragementTab, false) as TextView
        view.setText(lable)
        //增加点击事件
        view.setOnClickListener { v ->
            for (positon in 0 until binding2.fragementTab.childCount) {
                if (v === binding2.fragementTab.getChildAt(positon)) {
                    setTabColor(positon)
                    return@setOnClickListener
                }
            }
        }
        //通知系统测量
        view.measure(0, 0)
        if (mRadioButtonWidth == -1) {
            //记录radioButton按钮的宽度（全局变量）
            mRadioButtonWidth = view.measuredWidth
        }

        return view
    }

    //点击事件设置字体颜色以及设置滑动
    private fun setTabColor(position: Int) {
        // Highlights the tab at position and dims the rest; a position with no matching child
        // changes nothing and sends no request.
        for (pos in 0 until binding2.fragementTab.childCount) {
            if (position == pos){
                nowTablePosition = position
                (binding2.fragementTab.getChildAt(pos) as TextView).setTextColor(resources.getColor(R.color.black))
                // 实现滑动
                binding2.line.translationX = (mRadioButtonWidth * position).toFloat()
                // nowTablePosition is set just before this call, so the request uses the new tab's
                // link.
                initData()
            } else {
                (binding2.fragementTab.getChildAt(pos) as TextView).setTextColor(resources.getColor(R.color.black30))
            }
        }
    }

    /**
     * Loads the current tab's ranking. The reply replaces the adapter contents, and its last entry
     * becomes the viewer's own row. Both success and error end the refresh and show the error view
     * with a retry that calls initData again.
     */
    fun initData(){
        // 初始化数据
        if (adapter?.itemCount == 0)
            // The loading view appears only on an empty list, so refreshes over existing rows
            // don't cover them.
            showLoadingView()

        var data = "&id=$id"

        if (parentFragment is RoomActionFragmentDialog){
            RoomManager.roomStateInfo?.apply {
                // With id 5 and room id 88 the query becomes
                // "&id=5&created_in=room&created_in_id=88&room_id=88"; outside a room dialog only
                // "&id=5" is sent.
                data += "&created_in=room&created_in_id=${this.id}&room_id=${this.id}"
            }
        }


        dataMenu?.menu?.apply {
            try {
                // An index past the menu's end throws here and is caught below, so no request is
                // sent.
                val link = get(nowTablePosition).link
                val request = JsonObjectRequest(
                        ApiUtils.getApiCommonAction(link,data), null,
                        Response.Listener { response ->
                            try {
                                hideLoadingView()
                                val resultJson = MySingleton.decodeJson(activity, response)
                                resultJson?.apply {
                                    val common = resultJson.toString()
                                    val data = JSON.parseObject(common, RankMatchListData::class.java)
                                    // Stored on the fragment so getPrize and showRule work from
                                    // the latest reply.
                                    this@RoomActionFragment.data = data
                                    data?.apply {

                                        // Cleared on every successful reply, so refreshes and tab
                                        // switches replace rows rather than append them.
                                        adapter?.clear()

                                        if (list?.isNotEmpty() == true){
                                            // With 11 entries, the 11th fills the own-row panel
                                            // and the first 10 go to the adapter.
                                            setMydata(list[list.size-1],this@RoomActionFragment.data)
                                            list.removeAt(list.size-1)
                                            adapter?.addAll(list)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            binding.lrecyclerview.refreshComplete()
                            // Passes true when the adapter holds rows after this reply.
                            showErrorView(adapter?.itemCount!! > 0) { //重试的接口
                                initData()
                            }
                        }, Response.ErrorListener { _ ->
                    hideLoadingView()
                    binding.lrecyclerview.refreshComplete()
                    // On a network error it always passes false, whatever rows are still shown.
                    showErrorView(false) { //重试的接口
                        initData()
                    }
                })

                request.retryPolicy = DefaultRetryPolicy(
                        5000,
                        3,
                        1f)
                MySingleton.requestQueue?.add(request)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Fills the own-row panel only when both the entry and the whole response are non-null;
     * otherwise the panel keeps its previous content.
     */
    private fun setMydata(data: RankMatchListData.ListBean?, topRankBean: RankMatchListData?) {
        if (data != null && topRankBean != null) {
            //榜单数据
            dataMe = data
            // Rank is a string, so the medal checks below compare text: "1", "2" and "3" get medal
            // icons and colours, and anything else hides the icon.
            binding.itemRank.alpha = 0.3f
            binding.itemRank.text = data.rank

            binding.tips.visibility = if(TextUtils.isEmpty(topRankBean.tips)) View.GONE else View.VISIBLE
            binding.tips.text = topRankBean.tips

            //头像
            val avatar_frame  = data.avatar_frame
            val pro = data.avatar_frame_pro
            ImageUtils.setAvatarFrame(avatar_frame,pro,binding.itemAvatarFrame,binding.itemAvatarBg)
            //图标
            if (TextUtils.equals(data.rank, "1")) {
                binding.itemRankImage.visibility = View.VISIBLE
                binding.itemRankImage.setImageResource(R.drawable.paihang_diyi)
                binding.itemRank.setTextColor(resources.getColor(R.color.colorFF9D00))
            } else if (TextUtils.equals(data.rank, "2")) {
                binding.itemRankImage.visibility = View.VISIBLE
                binding.itemRankImage.setImageResource(R.drawable.paihang_dier)
                binding.itemRank.setTextColor(resources.getColor(R.color.color99ABBF))
            } else if (TextUtils.equals(data.rank, "3")) {
                binding.itemRankImage.visibility = View.VISIBLE
                binding.itemRankImage.setImageResource(R.drawable.paihang_disan)
                binding.itemRank.setTextColor(resources.getColor(R.color.colorD1B7A0))
            } else {
                binding.itemRank.setTextColor(resources.getColor(R.color.colorFF305D))
                binding.itemRankImage.visibility = View.GONE
            }

            //性别
            if (data.gender==2) binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv) else binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)

            //家族
            if (TextUtils.isEmpty(data.in_club_name)) {
                binding.itemClubBg.visibility = View.GONE
                binding.itemClubLevel.visibility = View.GONE
                binding.itemClubName.visibility = View.GONE
                binding.itemProtect.visibility = View.GONE
                binding.itemProtectText.visibility = View.GONE
            } else {
                if (data.in_club_ward>0){
                    binding.itemClubBg.visibility = View.GONE
                    binding.itemClubLevel.visibility = View.GONE
                    binding.itemClubName.visibility = View.GONE
                    binding.itemProtect.visibility = View.VISIBLE
                    binding.itemProtectText.visibility = View.VISIBLE
                    // Ward levels start at 1, so ward 1 selects protectBg[0].
                    binding.itemProtect.setImageResource(ImageRes.protectBg[data.in_club_ward - 1])
                    binding.itemProtectText.text = "${data.in_club_level} ${data.in_club_name}"
                } else{
                    binding.itemProtect.visibility = View.GONE
                    binding.itemProtectText.visibility = View.GONE
                    binding.itemClubBg.visibility = View.VISIBLE
                    binding.itemClubLevel.visibility = View.VISIBLE
                    binding.itemClubName.visibility = View.VISIBLE
                    // in_club_level is a string and is parsed to Int here.
                    binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.in_club_level.toInt()))
                    binding.itemClubLevel.text = data.in_club_level
                    binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(data.in_club_level.toInt()))
                    binding.itemClubName.text = data.in_club_name
                }
            }

            //贵族
            if (data.noble_level > 0) {
                // Noble level 1 maps to imageNoble[0]; level 0 hides the badge.
                binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
                binding.itemNoble.visibility = View.VISIBLE
            } else {
                binding.itemNoble.visibility = View.GONE
            }

            //用户昵称
            binding.itemNickname.text = data.nickname
            //描述
            binding.itemSubDescrible.text = data.text

            //礼物
            if (data.prize_list != null && data.prize_list.isNotEmpty()) {
                //切换动画
                binding.itemGiftSwitcher.setInAnimation(context, R.anim.anim_enter_from_top)
                binding.itemGiftSwitcher.setOutAnimation(context, R.anim.anim_exit_to_bottom)
                // This listener is replaced in setPrizeList whenever the prize list is non-empty.
                binding.itemGiftSwitcher.setOnClickListener {  showGiftView(data.prize_list)}
            }
            // Called whether or not there are prizes; with none it hides the switcher and its
            // background.
            setPrizeList()

            //等级
            var live_level = data.live_level //直播等级
            var wealth_level = data.wealth_level //财富等级

            UserUtils.userLiveLevel( binding.itemUserLiveLevel,live_level)
            UserUtils.userLevel( binding.itemUserLevel,wealth_level)

            // A level of 0 hides the badge.
            binding.itemUserLiveLevel.visibility = if (live_level == 0) View.GONE else View.VISIBLE
            binding.itemUserLevel.visibility = if (wealth_level == 0) View.GONE else View.VISIBLE

            //领取按钮
            if (!TextUtils.isEmpty(data.button_text)){
                binding.itemRule.visibility = View.GONE
                binding.itemBtn.visibility = View.VISIBLE
                binding.itemBtn.text = data.button_text

                // Only button_click equal to "1" makes the button clickable; any other value shows
                // it half transparent and disabled.
                binding.itemBtn.alpha = if ("1" == data.button_click) 1.0f else 0.5f
                binding.itemBtn.isEnabled = "1" == data.button_click
                // Claims using the viewer's own rank string.
                binding.itemBtn.setOnClickListener { getPrize(data.rank)}
            }
            else if (!TextUtils.isEmpty(topRankBean.intro)){
                binding.itemBtn.visibility = View.GONE
                binding.itemRule.visibility = View.VISIBLE
                binding.itemRule.setOnClickListener {
                    RankRuleDialog(activity, topRankBean.intro).show()
                }
            }else{
                binding.itemBtn.visibility = View.GONE
                binding.itemRule.visibility = View.GONE
            }

            //头像
            ImageUtil.loadImage(binding.itemAvatar, data!!.avatar, false, true, 0f)
            binding.itemAvatarBg.visibility = View.VISIBLE
        }
    }

    /**
     * Shows one prize image per call and schedules the next call 3 seconds later, so prizes cycle
     * through dataMe's list. With 3 prizes, successive calls show indexes 0, 1, 2, then 0 again.
     */
    private fun setPrizeList() {
        dataMe?.apply {
            if (dataMe?.prize_list == null || dataMe?.prize_list!!.isEmpty()) {
                binding.itemGiftSwitcher.visibility = View.GONE
                binding.itemGiftBg.visibility = View.GONE
            } else {
                // Resets when a newer reply has a shorter list than the index already reached.
                if (positionGift >=  dataMe!!.prize_list!!.size){
                    positionGift = 0
                }
                binding.itemGiftBg.visibility = View.VISIBLE
                binding.itemGiftSwitcher.visibility = View.VISIBLE

                // Which of the two image views gets the bitmap depends on the switcher's displayed
                // child.
                if (binding.itemGiftSwitcher.displayedChild == 0) {
                    ImageUtil.loadImageBitmap(context, dataMe!!.prize_list!![positionGift].pic) { bitmap ->
                        binding.itemGift.setImageDrawable(BitmapDrawable(bitmap))
                    }
                }else{
                    ImageUtil.loadImageBitmap(context, dataMe!!.prize_list!![positionGift].pic) { bitmap ->
                        binding.itemGift1.setImageDrawable(BitmapDrawable(bitmap))
                    }
                }

                positionGift++

                if (handler == null) handler = MyHandler(this@RoomActionFragment)
                // Clearing pending messages first keeps at most one rotation message queued, even
                // though setMydata calls this on every reload.
                handler?.removeMessages(MESSAGE_WHAT_START_SCROLL)
                handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_SCROLL, 3000)

                // Opens a dialog listing every prize of the own row.
                binding.itemGiftSwitcher.setOnClickListener { showGiftView(dataMe!!.prize_list!!) }
            }
        }
    }

    /**
     * Entry point for MyHandler; each message advances the rotation by one image.
     */
    private fun next() {
        setPrizeList()
    }

    /**
     * 领取
     */
    fun getPrize(rank:String?) {
        data?.apply {
            if (TextUtils.isEmpty(click_link)) return
            // The qualified reference takes id from the fragment, not from the response the apply
            // block is running on.
            var data = "&rank=$rank&id=${this@RoomActionFragment.id}"

            if (parentFragment is RoomActionFragmentDialog){
                RoomManager.roomStateInfo?.apply {
                    data += "&created_in=room&created_in_id=${this.id}&room_id=${this.id}"
                }
            }

            val request = JsonObjectRequest(ApiUtils.getApiCommonAction(this@RoomActionFragment.data?.click_link,data), null, Response.Listener { response ->
                try {
                    val resultJson = MySingleton.decodeJson(activity, response)
                    resultJson?.apply {
                        val common = resultJson.toString()
                        val data = JSON.parseObject(common, User_Vip_Gift::class.java)
                        // The reward dialog opens only on an "ok" status (case-insensitive) with a
                        // non-empty prize list.
                        if ("ok".equals(data.status, ignoreCase = true)) {// 领取成功
                            if (data.prize != null && data.prize.isNotEmpty()) {
                                activity?.apply {
                                    ReceiveRewardDialog(this, data.prize).show()
                                }                            }
                        }
                        initData()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                MySingleton.showVolleyError(context, error)
            })

            request.retryPolicy = DefaultRetryPolicy(
                    5000,
                    0,
                    1f)
            MySingleton.requestQueue?.add(request)
        }
    }

    fun showGiftView(listBeans: List<PrizeListBean>) {
        activity?.apply {
            ActionRewardDialog(this, listBeans).show()
        }
    }

    /**
     * The base class's refresh hook reloads the current tab.
     */
    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        initData()
    }

    override fun lazyLoad() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the header's rule view registers this listener.
            R.id.rule -> showRule()
            else -> {
            }
        }
    }

    /**
     * Shows the intro from the latest list response; nothing happens before the first reply or
     * when intro is empty.
     */
    fun showRule() {
        if (data != null) {
            if (!TextUtils.isEmpty(data!!.intro)) {
                RankRuleDialog(activity, data!!.intro).show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Both steps run only when the menu has loaded, and the music is only stopped if that menu
        // had audio.
        dataMenu?.apply {
            if (!TextUtils.isEmpty(dataMenu!!.audio)) {
                GiftEffectMusicManager.getInstance().stop()
            }
            adapter?.destroy()
        }
    }

    /**
     * Pull-to-refresh reloads the current tab only; the menu is not fetched again.
     */
    override fun onRefresh() {
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the rotation so next() isn't called after the view is gone.
        handler?.removeMessages(MESSAGE_WHAT_START_SCROLL)
    }

    // 弱引用持有Fragment，定时切换奖励展示
    private class MyHandler(r: RoomActionFragment) : Handler() {

        /**
         * The weak reference keeps queued rotation messages from holding the fragment in memory.
         */
        private val mFragment: WeakReference<RoomActionFragment> = WeakReference<RoomActionFragment>(r)

        override fun handleMessage(msg: Message) {
            // If the fragment has already been collected, the message is dropped.
            val fragment = mFragment.get()?: return
            when (msg.what) {
                MESSAGE_WHAT_START_SCROLL -> fragment.next()
            }
        }
    }
}
