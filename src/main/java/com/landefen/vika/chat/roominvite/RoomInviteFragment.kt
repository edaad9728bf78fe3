/*
 * Shows a ranked or invitable user list loaded from the server path in the "link" argument, in one
 * of two modes. When link is "room/user-list", the list pages with pull-to-refresh and load-more.
 * Any other link loads one list whose last entry fills a pinned row for the current user, which
 * can carry a prize button. onViewCreated reads the arguments, builds the adapter and marks the
 * fragment prepared. lazyLoad, onRefresh, onLoadMore and the error retry all funnel into initData,
 * which sends a Volley request and fills the header, the adapter rows and, through setMydata, the
 * pinned row. The page counter is shared between these callbacks and the response handlers.
 * getPrize uses the claim link that setMydata stored, then reloads through initData.
 */
package com.landefen.vika.chat.roominvite

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.PrizeBean
import com.landefen.vika.chat.model.RankListBean
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.chatroom.adapter.RoomInviteItemAdapter
import com.landefen.vika.chat.modules.chatroom.fragment.LastWeekRankDialog
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentRoomRankItemBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.LuRecyclerViewUtils

class RoomInviteFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Server path from the arguments. "room/user-list" turns on paging and the loading footer; any
     * other value selects the single-list mode with the pinned own-rank row.
     */
    private var link: String? = null
    /**
     * Sent under four parameter names in every query; stays 0 when the arguments lack it.
     */
    private var uid: Long = 0
    private var adapter: RoomInviteItemAdapter? = null
    /**
     * 1-based page index, appended to the query only in user-list mode. onRefresh resets it,
     * onLoadMore advances it, and the handlers step it back when a later page is empty or fails.
     */
    private var page = 1
    /**
     * Set only at the end of onViewCreated, so lazyLoad cannot call initData before the binding
     * and adapter exist.
     */
    private var isPrepared: Boolean = false
    /**
     * Set by onFragmentRefresh; if that arrives before the view is ready, onViewCreated replays
     * lazyLoad once preparation is done.
     */
    private var isNeedRresh:Boolean = false
    /**
     * Exists only in user-list mode; in the other mode it stays null and the safe calls on it do
     * nothing.
     */
    private var footLoadingView: LinearLayout? = null
    /**
     * Prize-claim path captured from the response in setMydata; getPrize does nothing while it is
     * null.
     */
    private var clickLink: String? = null
    private lateinit var binding:FragmentRoomRankItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated once and reused when the view is recreated.
        if (!this::binding.isInitialized){
            binding = FragmentRoomRankItemBinding.inflate(inflater, container, false)
            this.addView(binding.root)
        }
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    /**
     * Loads only when the fragment is visible and its view has been prepared; otherwise the call
     * is dropped until onViewCreated or onFragmentRefresh calls again.
     */
    override fun lazyLoad() {
        if (isFragmentVisible()) {
            if (isPrepared) {
                initData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // The seat from the arguments goes to the adapter, or -1 when absent. The adapter also
        // receives this fragment.
        adapter = RoomInviteItemAdapter(requireContext(), this, arguments?.getInt("inviteSeat") ?: -1)

        // The wrapper adapter holds the footer view around the real adapter.
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        // The "isRefresh" argument forces a load at creation whether or not the fragment is
        // visible. initData sets the same key when it opens LastWeekRankDialog.
        var isRrefresh = false
        arguments?.let {
            link = it.getString("link")
            uid = it.getLong("uid")
            isRrefresh = it.getBoolean("isRefresh",false)
        }

        // "$link" renders a null link as "null", so a missing link falls into the single-list
        // branch.
        if (TextUtils.equals("room/user-list","$link")) {
            binding.lrecyclerview.setOnLoadMoreListener(this)
            val footerview = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
            lRecyclerViewAdapter.addFooterView(footerview)
            footLoadingView = footerview?.findViewById(R.id.loading_view)
        } else {
            // The single-list mode never pages, so the library footer is removed.
            LuRecyclerViewUtils.removeFooterView(binding.lrecyclerview)
        }
        isPrepared = true
        if (isNeedRresh){
            lazyLoad()
        }
        if (isRrefresh){
            initData()
        }
    }

    /**
     * Requests the current page for the current link, then updates the header, rows, footer and
     * error state from the reply. It is called from lazyLoad, onViewCreated, onRefresh,
     * onLoadMore, the retry lambdas and getPrize.
     */
    fun initData() {
        // The full loading view appears only when the list is empty; later pages show the footer
        // spinner instead.
        if (adapter!=null&&adapter?.itemCount==0){
            showLoadingView()
        }
        if (page!=1){
            footLoadingView?.visibility=View.VISIBLE
        }
        var params = "&uid=$uid&created_in_id=$uid&room_id=$uid&id=$uid"
        // The page parameter is sent only in user-list mode; the other mode asks for its whole
        // list at once.
        if (TextUtils.equals("room/user-list","$link")){
            params =  params+"&page=$page"
        }
        val url = ApiUtils.getApiCommonAction("$link", params)
        val jsObjRequest = JsonObjectRequest(
            url, null,
            Response.Listener { response ->
                try {
                    hideLoadingView()
                    // When decoding yields null, nothing in the UI is updated, but the footer,
                    // error view and refresh state below are still handled.
                    val result = MySingleton.decodeJson(activity, response)
                    if (result != null) {
                        val responseResutlt = JSON.parseObject(result.toString(), RankListBean.RankBean::class.java)
                        val left_txt = responseResutlt.left_txt
                        // The header labels are only ever made visible here and never hidden
                        // again, so a later reply with empty texts leaves the earlier labels
                        // showing.
                        if (!left_txt.isNullOrEmpty()){
                            binding.leftTv.visibility=View.VISIBLE
                            binding.leftTv.text=left_txt
                        }
                        val right_txt = responseResutlt.right_txt
                        if (!right_txt.isNullOrEmpty()){
                            binding.space.visibility=View.VISIBLE
                            binding.rightTv.visibility=View.VISIBLE
                            binding.rightTv.text=right_txt
                            // The dialog gets right_link, the same uid and isRefresh=true, so it
                            // loads as soon as its view is created.
                            binding.rightTv.setOnClickListener {
                                val lastWeekRankDialog = LastWeekRankDialog()
                                val data = Bundle()
                                data.putString("link",responseResutlt.right_link)
                                data.putLong("uid",uid)
                                data.putBoolean("isRefresh", true)
                                lastWeekRankDialog.arguments = data
                                lastWeekRankDialog.showNow(childFragmentManager,"LastWeekRankDialog")
                            }
                        }
                        // The header is collapsed only when neither label became visible.
                        if (binding.leftTv.visibility!=View.VISIBLE&&binding.rightTv.visibility!=View.VISIBLE){
                            binding.headerLayout.visibility=View.GONE
                        }

                        val rankBeans: MutableList<RankListBean.RankBean.ListBean>?

                        if (TextUtils.equals("room/user-list","$link")){
                            // A non-empty user_list also hides the pinned own-rank row, which this
                            // mode does not use.
                            rankBeans = if (responseResutlt.user_list != null && responseResutlt.user_list.size > 0) {
                                binding.rankMeLayout.visibility=View.GONE
                                responseResutlt.user_list
                            } else{
                                null
                            }
                            // Page 1 always starts from an empty adapter; for example, a refresh
                            // while on page 3 sets page to 1, clears the adapter and then adds
                            // fresh rows.
                            if (page==1){
                                adapter?.clear()
                            }

                            if (rankBeans!=null&&rankBeans.isNotEmpty()){
                                adapter?.addAll(rankBeans,RoomInviteItemAdapter.Type.USER_LIST)
                            }else{
                                // An empty later page undoes the increment from onLoadMore. If
                                // page 4 comes back empty, page returns to 3, and the next
                                // load-more asks for 4 again.
                                if (page!=1){
                                    page--
                                }else{
                                    adapter?.clear()
                                }
                            }
                        }else{
                            rankBeans = if (responseResutlt.list != null && responseResutlt.list.size > 0) {
                                // the last entry is the current user's own rank
                                val list = responseResutlt.list
                                // The list is changed in place: its last element moves to the
                                // pinned row. With a one-entry list only the pinned row is filled,
                                // and the adapter keeps its previous rows.
                                val mydata = list[list.size - 1]
                                setMydata(mydata, responseResutlt)
                                list.removeAt(list.size - 1)
                                list
                            } else{
                                null
                            }
                            if (rankBeans!=null&&rankBeans.isNotEmpty()){
                                // Rows are replaced only when at least one entry remains after the
                                // user's own entry is removed.
                                adapter?.clear()
                                adapter?.addAll(rankBeans,RoomInviteItemAdapter.Type.OTHER)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Parse errors and exceptions from setMydata end the update early; the shared
                    // steps below still run.
                    ex.printStackTrace()
                }
                footLoadingView?.visibility=View.GONE
                // The error view is told whether rows exist, and its retry reloads with the
                // current page.
                showErrorView(adapter?.itemCount!! > 0){
                    initData()
                }
                // Ends the pull-to-refresh state on success and on failure alike.
                binding.lrecyclerview.refreshComplete()
            },
            Response.ErrorListener { error ->
                val failedPage = page
                if (TextUtils.equals("room/user-list","$link")){
                    if (page!=1){
                        page--
                    }
                }
                footLoadingView?.visibility=View.GONE
                hideLoadingView()
                showErrorView(false){
                    page = failedPage
                    initData()
                }
                binding.lrecyclerview.refreshComplete()
            })

        jsObjRequest.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1.0f)

        // Access the RequestQueue through your singleton class.
        MySingleton.getRequestQueue()?.add(jsObjRequest)
    }

    /**
     * Fills the pinned own-rank row and stores the claim link. It does nothing unless both the
     * entry and the response are non-null.
     */
    private fun setMydata(data: RankListBean.RankBean.ListBean?, topRankBean: RankListBean.RankBean?) {
        if (data != null && topRankBean!=null) {
            clickLink = topRankBean.click_link
            binding.tips.visibility= if (TextUtils.isEmpty(topRankBean.tips)) View.GONE else View.VISIBLE
            binding.tips.text = topRankBean.tips
            binding.itemRank.alpha = 0.3f
            binding.itemRank.text = data.rank

            val avatarFrame = data.avatar_frame
            val avatar_frame_pro = data.avatar_frame_pro
            ImageUtils.setAvatarFrame(
                    avatarFrame, avatar_frame_pro,
                    binding.itemAvatarFrame, binding.itemAvatarBg
            )


            // Ranks are compared as strings, so only exactly "1", "2" and "3" get a medal image
            // and colour; every other rank hides the image.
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

            if (data.gender == 2) {
                binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
            } else {
                binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
            }

            if (!TextUtils.isEmpty(data.in_club_name)) {
                // A positive in_club_ward picks a badge at index ward-1, so ward 2 uses
                // protectBg[1]. Otherwise in_club_level is parsed with toInt, and a non-numeric
                // level throws into initData's catch.
                if (data.in_club_ward>0) {
                    binding.itemClubBg.visibility = View.GONE
                    binding.itemClubLevel.visibility = View.GONE
                    binding.itemClubName.visibility = View.GONE
                    binding.itemProtect.visibility = View.VISIBLE
                    binding.itemProtectText.visibility = View.VISIBLE
                    binding.itemProtect.setImageResource( ImageRes.protectBg[data.in_club_ward-1])
                    binding.itemProtectText.text =data.in_club_level+" "+data.in_club_name
                }else {
                    binding.itemProtect.visibility = View.GONE
                    binding.itemProtectText.visibility = View.GONE

                    binding.itemClubBg.visibility = View.VISIBLE
                    binding.itemClubLevel.visibility = View.VISIBLE
                    binding.itemClubName.visibility = View.VISIBLE
                    binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.in_club_level.toInt()))
                    binding.itemClubLevel.text = data.in_club_level
                    binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(data.in_club_level.toInt()))
                    binding.itemClubName.text = data.in_club_name
                }

            } else {
                binding.itemClubBg.visibility = View.GONE
                binding.itemClubLevel.visibility = View.GONE
                binding.itemClubName.visibility = View.GONE
                binding.itemProtect.visibility = View.GONE
                binding.itemProtectText.visibility = View.GONE
            }

            if (data.noble_level>0){
                // Noble level n maps to imageNoble[n-1]; levels of 0 or below hide the icon.
                binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level-1])
                binding.itemNoble.visibility = View.VISIBLE
            }else{
                binding.itemNoble.visibility = View.GONE
            }

            binding.itemNickname.text = data.nickname
            binding.itemSign.text = data.text

            // A button_text shows the claim button, which is enabled and fully opaque only when
            // button_click is "1". Without button text, a rule link appears if intro is present;
            // otherwise neither is shown.
            if (!TextUtils.isEmpty(data.button_text)){
                binding.itemRule.visibility = View.GONE
                binding.itemBtn.visibility = View.VISIBLE
                binding.itemBtn.text = data.button_text
                binding.itemBtn.alpha = if ("1" == data.button_click) 1.0f else 0.5f
                binding.itemBtn.isEnabled = "1" == data.button_click

                // The claim sends this entry's rank.
                binding.itemBtn.setOnClickListener{ getPrize(data.rank)}
            }else{
                if (!TextUtils.isEmpty(topRankBean.intro)){
                    binding.itemBtn.visibility = View.GONE
                    binding.itemRule.visibility = View.VISIBLE
                    binding.itemRule.setOnClickListener {
                        val rankRuleDialog = RankRuleDialog(activity,topRankBean.intro)
                        rankRuleDialog.show()
                    }
                }else{
                    binding.itemBtn.visibility = View.GONE
                    binding.itemRule.visibility = View.GONE
                }
            }
            ImageUtil.loadImage(
                    binding.itemAvatar, data.avatar, isCircle = true
            )
            binding.itemAvatarBg.visibility = View.VISIBLE

        }
    }


    /**
     * Pull-to-refresh always restarts from page 1.
     */
    override fun onRefresh() {
        page=1
        initData()
    }

    override fun onLoadMore() {
        // Load-more only advances the page in user-list mode; the other mode has a single list.
        if (TextUtils.equals("room/user-list","$link")){
            page += 1
            initData()
        }
    }

    /**
     * The flag remembers the request, so onViewCreated can replay it if the view is not prepared
     * yet.
     */
    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        isNeedRresh = true
        lazyLoad()
    }

    /**
     * Claims the prize for a rank through clickLink and shows the returned prizes when the status
     * is "ok" and the list is non-empty. Any decoded reply reloads the list through initData,
     * which refreshes the button state. Volley errors are shown through MySingleton.
     */
    fun getPrize(rank:String?) {
        if (clickLink != null&&rank!=null) {
            val url = ApiUtils.getApiCommonAction("$clickLink", "&rank="+rank)
            val jsObjRequest = JsonObjectRequest(
                url, null,
                {
                    try {
                        val result = MySingleton.decodeJson(activity, it)
                        if (result != null) {
                            val response = JSON.parseObject(result.toString(), User_Vip_Gift::class.java)
                            if ("ok".equals(response.status,ignoreCase = true)){
                                val award_infos = response.prize
                                if (award_infos != null && award_infos.isNotEmpty()) {
                                    showPopupWindow(award_infos)
                                }
                            }
                            initData()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                },
                {
                    MySingleton.showVolleyError(context, it)
                }
            )
            // Passes 0 in the position where initData passes 3.
            jsObjRequest.retryPolicy =
                DefaultRetryPolicy(5000, 0, 1.0f) // Access the RequestQueue through your singleton class.

            MySingleton.getRequestQueue()?.add(jsObjRequest)
        }
    }

    /**
     * Shows the prizes returned by a successful claim in a ReceiveRewardDialog.
     */
    private fun showPopupWindow(award_infos: List<PrizeBean>) {
        ReceiveRewardDialog(activity,award_infos).show()
    }

}
