/*
 * Shows one ranking list, fetched with Volley from the endpoint named by the "link" argument, and
 * lets the viewer claim a rank reward. onViewCreated reads the arguments and sets up the list.
 * lazyLoad, onRefresh, onLoadMore, the isRefresh argument and the error-view retry all run
 * initData, which builds the URL, parses the reply as RankListBean.RankBean and fills the header,
 * the list and the own-rank row. Only the "room/user-list" link is paged: it sends page, shows a
 * footer spinner and steps page back when a page is empty or fails. For other links the last list
 * entry is drawn apart by setMydata, whose button calls getPrize, which reloads through initData.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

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
import com.landefen.vika.chat.modules.chatroom.adapter.RoomRankItemAdapter
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentRoomRankItemBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.LuRecyclerViewUtils

class RoomRankItemFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Inflated once and kept for the fragment's lifetime, so the same view tree is returned each
     * time onCreateView runs.
     */
    private lateinit var binding: FragmentRoomRankItemBinding
    /**
     * Only the "room/user-list" mode moves it; other links never send it, so it stays at 1 for
     * them.
     */
    private var page = 1
    /**
     * Endpoint path from the arguments; comparing it with "room/user-list" picks paging mode,
     * footer and which response list is read.
     */
    private var link: String? = null
    /**
     * Sent under four parameter names in every request and passed on to the dialog opened from the
     * right header text.
     */
    private var uid: Long = 0
    private var adapter: RoomRankItemAdapter? = null
    /**
     * Set at the end of onViewCreated; lazyLoad loads nothing before then.
     */
    private var isPrepared = false
    /**
     * Set by onFragmentRefresh so that a refresh asked for before the view exists is carried out
     * by onViewCreated.
     */
    private var isNeedRresh = false  // 是否刷新
    /**
     * Exists only in "room/user-list" mode; the ?. calls in initData do nothing otherwise.
     */
    private var footLoadingView: LinearLayout? = null
    /**
     * Filled by setMydata from the response and read by getPrize, so a claim is possible only
     * after a non-paged load.
     */
    private var clickLink: String? = null//领取奖励的接口


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing the binding keeps the loaded list and header state when the view is recreated.
        if (!::binding.isInitialized) {
            binding =
                FragmentRoomRankItemBinding.inflate(inflater, container, false)
            addView(binding.root)
        }
        // Android throws if a view that still has a parent is attached again, so the root is
        // detached before being returned.
        val parent = binding.root.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.root)
        }
        return binding.root
    }


    override fun lazyLoad() {
        // Both conditions must hold: visibility comes from the base class, isPrepared from
        // onViewCreated.
        if (isFragmentVisible && isPrepared) {
            initData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lrecyclerview.setLayoutManager(LinearLayoutManager(activity))
        adapter = RoomRankItemAdapter(requireContext(), this)
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter!!)
        binding.lrecyclerview.setAdapter(mLRecyclerViewAdapter)
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        var isRefresh = false
        // Arguments are read after the adapter is set up but before the mode check below, which
        // needs link.
        arguments?.let { bundle ->
            link = bundle.getString("link")
            uid = bundle.getLong("uid")
            isRefresh = bundle.getBoolean("isRefresh", false)
        }
        // Only the paged user list gets load-more and the loading footer; every other link has its
        // footer removed.
        if (TextUtils.equals("room/user-list", link.toString())) {
            //footerView滑动一直加载更多
            binding.lrecyclerview.setOnLoadMoreListener(this)
            val footerView =
                View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
            mLRecyclerViewAdapter.addFooterView(footerView)
            footLoadingView = footerView.findViewById(R.id.loading_view)
        } else {
            LuRecyclerViewUtils.removeFooterView(binding.lrecyclerview)
        }
        // Marked ready before the two load checks so that lazyLoad can pass its isPrepared test.
        isPrepared = true
        // Runs a refresh that onFragmentRefresh asked for while the view did not exist yet.
        if (isNeedRresh) {
            lazyLoad()
        }
        // The bundle built for LastWeekRankDialog below sets isRefresh, so that case loads at once
        // without waiting for visibility.
        if (isRefresh) {
            initData()
        }
    }

    fun initData() {
        // The full loading view appears only while the list is empty; later reloads rely on the
        // pull-to-refresh or footer indicators.
        if (adapter?.itemCount == 0) showLoadingView()
        // Page numbers above 1 only arise from load-more, so this shows the footer spinner just
        // for those requests.
        if (1 != page)
            footLoadingView?.visibility = View.VISIBLE
        // The same uid fills all four parameters; with uid 42 and page 2 in user-list mode the
        // query part is "&uid=42&created_in_id=42&room_id=42&id=42&page=2".
        val parameter = "&uid=" + uid +
                "&created_in_id=" + uid +
                "&room_id=" + uid +
                "&id=" + uid
        var requestParameter = if (TextUtils.equals(
                "room/user-list",
                link.toString()
            )) "$parameter&page=$page" else parameter
        val url: String = ApiUtils.getApiCommonAction(
            link.toString(),
            requestParameter
        )
        val jsonObjectRequest = JsonObjectRequest(url, null, { response ->
            try {
                hideLoadingView()
                // 接口请求成功的回调
                val jsonObject = MySingleton.decodeJson(activity, response)
                // A null result from decodeJson leaves every view unchanged, but the steps after
                // the try still hide the footer and end the refresh.
                if (jsonObject != null) {
                    val topRankBean = JSON.parseObject(
                        jsonObject.toString(),
                        RankListBean.RankBean::class.java
                    )
                    val leftTxt = topRankBean.left_txt
                    // Header texts are only ever made visible here, never hidden again, so a text
                    // shown by an earlier response stays.
                    if (leftTxt != null && leftTxt.isNotEmpty()) {
                        binding.leftTv.visibility = View.VISIBLE
                        binding.leftTv.text = leftTxt
                    }
                    val rightTxt = topRankBean.right_txt
                    if (rightTxt != null && rightTxt.isNotEmpty()) {
                        binding.space.visibility = View.VISIBLE
                        binding.rightTv.visibility = View.VISIBLE
                        binding.rightTv.text = rightTxt
                        // Opens the right-hand link as a new ranking with the same uid and
                        // isRefresh set, so it loads without a visibility callback.
                        binding.rightTv.setOnClickListener {
                            val lastWeekRankDialog = LastWeekRankDialog()
                            val bundle = Bundle()
                            bundle.putString("link", topRankBean.right_link)
                            bundle.putLong("uid", uid)
                            bundle.putBoolean("isRefresh", true)
                            lastWeekRankDialog.arguments = bundle
                            lastWeekRankDialog.showNow(
                                childFragmentManager,
                                "LastWeekRankDialog"
                            )
                        }
                    }
                    // The header row is hidden only when neither text has been shown by this or an
                    // earlier response.
                    if (binding.leftTv.visibility != View.VISIBLE
                        && binding.rightTv.visibility != View.VISIBLE){
                        binding.headerLayout.visibility = View.GONE
                    }
                    (parentFragment as? LastWeekRankDialog)?.updateTitle(topRankBean.name)
                    if (TextUtils.equals("room/user-list", link.toString())) {
                        var topRankList: MutableList<RankListBean.RankBean.ListBean>? = null
                        // A non-empty user_list hides the own-rank layout; an empty one leaves it
                        // as it was.
                        if ((topRankBean.user_list != null && topRankBean.user_list.size > 0)) {
                            topRankList = topRankBean.user_list
                            binding.rankMeLayout.visibility = View.GONE
                        }

                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) adapter?.clear()
                        if (!topRankList.isNullOrEmpty()) {
                            adapter?.addAll(topRankList, RoomRankItemAdapter.Type.USER_LIST)
                        } else {
                            // An empty later page undoes the increment from onLoadMore: after page
                            // 3 comes back empty, page is 2 again, so the next load-more asks for
                            // 3 once more.
                            if (1 != page) {
                                page--
                            } else {
                                adapter?.clear()
                            }
                        }
                    } else {
                        var topRankList: MutableList<RankListBean.RankBean.ListBean>? = null
                        // The last entry is the viewer's own row: with 11 entries, 10 go into the
                        // list and the 11th fills the row drawn by setMydata.
                        if (topRankBean.list != null && topRankBean.list.size > 0) {
                            topRankList = topRankBean.list
                            setMydata(topRankList[topRankList.size - 1], topRankBean)
                            topRankList.removeAt(topRankList.size - 1)
                        }
                        // The old list is cleared only when entries are left after removing the
                        // own row.
                        if (!topRankList.isNullOrEmpty()) {
                            adapter?.clear()
                            adapter?.addAll(topRankList, RoomRankItemAdapter.Type.OTHER)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after both success and a caught exception, so the footer and refresh state are
            // reset even when parsing fails.
            footLoadingView?.visibility = View.GONE
            // Passes whether the list has any items, and gives initData as the retry action.
            showErrorView(adapter!!.itemCount > 0) { initData() }
            binding.lrecyclerview.refreshComplete()
        }, { error ->
            val failedPage = page
            if (TextUtils.equals("room/user-list", link.toString())) {
                // On failure, paging is rolled back in the same way, so the next load-more
                // re-requests the page that failed. Retry restores and requests that page.
                if (1 != page) page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(false) { page = failedPage; initData() }
            binding.lrecyclerview.refreshComplete()
        })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Fills the own-rank row from one list entry plus the response-level fields tips, intro and
     * click_link; does nothing if either argument is null.
     */
    private fun setMydata(
        topRankBean: RankListBean.RankBean.ListBean?,
        rankBean: RankListBean.RankBean?
    ) {
        if (topRankBean != null && rankBean != null) {
            // Saved here so that the reward button below can send its claim to this link.
            clickLink = rankBean.click_link
            binding.tips.visibility =
                if (TextUtils.isEmpty(rankBean.tips)) View.GONE else View.VISIBLE
            binding.tips.text = rankBean.tips
            binding.itemRank.alpha = 0.3f
            binding.itemRank.text = topRankBean.rank //排名
            val in_wardrobe_avatar_frame = topRankBean.avatar_frame
            val avatar_frame_pro = topRankBean.avatar_frame_pro //头像框动效
            val itemAvatarFrame = binding.itemAvatarFrame
            ImageUtils.setAvatarFrame(
                in_wardrobe_avatar_frame,
                avatar_frame_pro,
                itemAvatarFrame,
                binding.itemAvatarBg
            )
            // Rank strings "1" to "3" get a medal image and their own text colour; any other
            // value, such as "12", hides the image and uses the default colour.
            if (TextUtils.equals(topRankBean.rank, "1")) {
                binding.itemRankImage.visibility = View.VISIBLE
                binding.itemRankImage.setImageResource(R.drawable.paihang_diyi)
                binding.itemRank.setTextColor(resources.getColor(R.color.colorFF9D00))
            } else if (TextUtils.equals(topRankBean.rank, "2")) {
                binding.itemRankImage.visibility = View.VISIBLE
                binding.itemRankImage.setImageResource(R.drawable.paihang_dier)
                binding.itemRank.setTextColor(resources.getColor(R.color.color99ABBF))
            } else if (TextUtils.equals(topRankBean.rank, "3")) {
                binding.itemRankImage.visibility = View.VISIBLE
                binding.itemRankImage.setImageResource(R.drawable.paihang_disan)
                binding.itemRank.setTextColor(resources.getColor(R.color.colorD1B7A0))
            } else {
                binding.itemRank.setTextColor(resources.getColor(R.color.colorFF305D))
                binding.itemRankImage.visibility = View.GONE
            }

            // A gender of 2 picks icon_grzy_nv; any other value, including 0, picks icon_grzy_nan.
            if (topRankBean.gender == 2) {
                binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
            } else {
                binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
            }
            // 显示俱乐部
            if (!TextUtils.isEmpty(topRankBean.in_club_name)) {
                // 有护卫
                if (topRankBean.in_club_ward > 0) {
                    binding.itemClubBg.visibility = View.GONE
                    binding.itemClubLevel.visibility = View.GONE
                    binding.itemClubName.visibility = View.GONE
                    binding.itemProtect.visibility = View.VISIBLE
                    binding.itemProtectText.visibility = View.VISIBLE
                    binding.itemProtect.setImageResource(ImageRes.protectBg[topRankBean.in_club_ward - 1])
                    binding.itemProtectText.text =
                        topRankBean.in_club_level + " " + topRankBean.in_club_name
                } else {
                    binding.itemProtect.visibility = View.GONE
                    binding.itemProtectText.visibility = View.GONE
                    binding.itemClubBg.visibility = View.VISIBLE
                    binding.itemClubLevel.visibility = View.VISIBLE
                    binding.itemClubName.visibility = View.VISIBLE
                    // toInt throws on a level that is not numeric; the exception reaches the catch
                    // in initData, so the rest of that response is not applied.
                    binding.itemClubBg.setImageResource(ImageRes.getClubBg(topRankBean.in_club_level.toInt()))
                    binding.itemClubLevel.text = topRankBean.in_club_level
                    binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(topRankBean.in_club_level.toInt()))
                    binding.itemClubName.text = topRankBean.in_club_name
                }
            } else {
                binding.itemClubBg.visibility = View.GONE
                binding.itemClubLevel.visibility = View.GONE
                binding.itemClubName.visibility = View.GONE
                binding.itemProtect.visibility = View.GONE
                binding.itemProtectText.visibility = View.GONE
            }
            // 爵位
            if (topRankBean.noble_level > 0) {
                binding.itemNoble.setImageResource(ImageRes.imageNoble[topRankBean.noble_level - 1])
                binding.itemNoble.visibility = View.VISIBLE
            } else {
                binding.itemNoble.visibility = View.GONE
            }
            binding.itemNickname.text = topRankBean.nickname
            binding.itemSign.text = topRankBean.text
            // A button text takes priority over the rule link; the rule link shows only when intro
            // is non-empty and there is no button.
            if (!TextUtils.isEmpty(topRankBean.button_text)) {
                binding.itemRule.visibility = View.GONE
                binding.itemBtn.visibility = View.VISIBLE
                binding.itemBtn.text = topRankBean.button_text
                // Only a button_click of exactly "1" makes the button active; any other value
                // shows it faded at 0.5 and disabled.
                binding.itemBtn.alpha = if ("1" == topRankBean.button_click) 1f else 0.5f
                binding.itemBtn.isEnabled = "1" == topRankBean.button_click
                binding.itemBtn.setOnClickListener { getPrize(topRankBean.rank) }
            } else if (!TextUtils.isEmpty(rankBean.intro)) {
                binding.itemBtn.visibility = View.GONE
                binding.itemRule.visibility = View.VISIBLE
                binding.itemRule.setOnClickListener {
                    RankRuleDialog(
                        activity,
                        rankBean.intro
                    ).show()
                }
            } else {
                binding.itemBtn.visibility = View.GONE
                binding.itemRule.visibility = View.GONE
            }
            ImageUtil.loadImage(binding.itemAvatar, topRankBean.avatar, false, true, 0f)
            binding.itemAvatarBg.visibility = View.VISIBLE
        }
    }


    override fun onRefresh() {
        // Resetting to page 1 makes a successful user-list reply replace the list instead of
        // appending to it.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // Only user-list mode pages; other modes register no load-more listener and return their
        // whole list at once.
        if (TextUtils.equals("room/user-list", link.toString())) {
            page++; initData()
        }
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        // Setting the flag first lets onViewCreated run the load later if the view is not ready
        // when this is called.
        isNeedRresh = true
        lazyLoad()
    }

    //领取奖励
    fun getPrize(rank: String?) {
        // Needs clickLink from a previous setMydata and the row's rank; without either, no request
        // is made.
        if (clickLink != null && rank != null) {
            val url: String =
                ApiUtils.getApiCommonAction(clickLink!!, "&rank=$rank")
            val jsonObjectRequest = JsonObjectRequest(
                url, null,
                { response ->
                    try {
                        val jsonObject = MySingleton.decodeJson(activity, response)
                        if (jsonObject != null) {
                            val user_vip_gift = JSON.parseObject(
                                jsonObject.toString(),
                                User_Vip_Gift::class.java
                            )
                            // The reward dialog opens only when status equals "ok", ignoring case,
                            // and the prize list is not empty.
                            if ("ok".equals(user_vip_gift.status, ignoreCase = true)) {
                                val awardInfos = user_vip_gift.prize
                                if (!awardInfos.isNullOrEmpty()) {
                                    showPopupWindow(awardInfos)
                                }
                            }
                            // Reloads whenever a reply could be decoded, whatever its status, so
                            // the own row's button state comes from the server again.
                            initData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }) { error: VolleyError? ->
                MySingleton.showVolleyError(
                    context,
                    error
                )
            }
            // The reward claim uses 0 in this slot, where the list request in initData uses 3.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
            MySingleton.requestQueue?.add(jsonObjectRequest)
        }
    }

    private fun showPopupWindow(awardInfos: List<PrizeBean>) {
        // Shows the prizes just granted by getPrize in a ReceiveRewardDialog on the host activity.
        ReceiveRewardDialog(activity, awardInfos).show()
    }
}
