/*
 * Shows one page at a time of a ranking list whose request link comes from the hosting
 * RankAllActivity, with the viewer's own entry pinned in a separate row above the list.
 * onViewCreated wires the LRecyclerView's refresh and load-more callbacks and a footer spinner,
 * then calls initData, which requests the page held in `page`. A response clears the adapter when
 * it is the first page, sends rule and title text back to the activity, hands the list's last
 * entry to setMydata and appends the remaining entries. onRefresh and onLoadMore only change
 * `page` before calling initData, and claiming a reward through getPrize reloads from page 1.
 */
package com.landefen.vika.chat.modules.rank.fragment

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
import com.landefen.vika.chat.model.RankListBean.RankBean
import com.landefen.vika.chat.model.RankListBean.RankBean.ListBean
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.rank.activity.RankAllActivity
import com.landefen.vika.chat.modules.rank.adapter.RankAllAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentRankAllBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.json.JSONObject

/**
 * 榜单 - 全部
 */
class RankAllFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * One-based page number sent as the page query parameter. onLoadMore raises it, and onRefresh
     * and getPrize reset it. initData lowers it again when a later page fails or comes back empty,
     * so the next scroll asks for the same number: if page 3 is empty, page drops back to 2 and
     * the next load-more requests 3 again.
     */
    private var page = 1

    private var mRankAllAdapter: RankAllAdapter? = null
    /**
     * The spinner inside the footer layout. It is shown only while a page after the first is
     * loading and is hidden after every response or error.
     */
    private var footLoadingView: LinearLayout? = null

    private lateinit var binding: FragmentRankAllBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the root is both handed to addView and returned as the
        // fragment's view.
        binding = FragmentRankAllBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentRankingRecyclerview.layoutManager = LinearLayoutManager(activity)
        mRankAllAdapter = RankAllAdapter(requireActivity(), this)
        // Wrapping RankAllAdapter in LRecyclerViewAdapter is what lets the footer view be added
        // below the rows.
        val lRecyclerViewAdapter = LRecyclerViewAdapter(mRankAllAdapter)
        binding.fragmentRankingRecyclerview.adapter = lRecyclerViewAdapter
        binding.fragmentRankingRecyclerview.setHasFixedSize(true)
        binding.fragmentRankingRecyclerview.setOnRefreshListener(this)
        binding.fragmentRankingRecyclerview.setOnLoadMoreListener(this)
        val loadingView =
            View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        footLoadingView = loadingView.findViewById(R.id.loading_view)
        lRecyclerViewAdapter.addFooterView(loadingView)
        // The first page loads here as soon as the view exists, which is why lazyLoad is left
        // empty.
        initData()
    }

    fun initData() {
        // If the host is not a RankAllActivity or gives a null link, the method returns after this
        // call without sending any request.
        showLoadingView()
        val activity = activity as? RankAllActivity
        val mintentLink = activity?.getmIntentDetailLink() ?: return
        // The footer spinner is only used for pages after the first.
        if (page != 1) {
            footLoadingView?.setVisibility(View.VISIBLE)
        }
        // The page number is appended to the detail link as a query fragment, so page 2 adds
        // "&page=2".
        val apiUrl = ApiUtils.getApiCommonAction(mintentLink, "&page=$page")
        val request =
            JsonObjectRequest(apiUrl, null, Response.Listener { response: JSONObject? ->
                try {
                    hideLoadingView()
                    // If decoding yields null, parsing is skipped, but the footer, refreshComplete
                    // and error-view steps after the try block still run.
                    val jsonResult = MySingleton.decodeJson(
                        this.activity, response
                    )
                    jsonResult?.let {
                        jsonResult.toString()?.let {
                            val topRankBean =
                                JSON.parseObject(jsonResult.toString(), RankBean::class.java)
                            if (topRankBean != null) {
                                // The adapter is cleared only on page 1, so a refresh replaces the
                                // rows while load-more appends to them.
                                if (page == 1) {
                                    mRankAllAdapter?.clear()
                                }
                                // Every parsed page pushes the rule text and title back to the
                                // host, so the header follows the latest response.
                                if (this.activity is RankAllActivity) {
                                    this.activity?.let { its ->
                                        (its as RankAllActivity?)?.setRule(
                                            topRankBean.intro_name,
                                            topRankBean.intro
                                        )
                                    }
                                    this.activity?.let { its ->
                                        (its as RankAllActivity?)?.setRankTitle(
                                            topRankBean.name
                                        )
                                    }
                                }
                                var listBeans: MutableList<ListBean?>? = null
                                if (topRankBean.list != null && topRankBean.list.size > 0) {
                                    // removeAt changes the parsed list before it reaches the
                                    // adapter. A list holding only the user's own entry therefore
                                    // leaves nothing to add and is treated as an empty page below.
                                    listBeans = topRankBean.list
                                    // The last entry is the current user's own ranking
                                    setMydata(listBeans[listBeans.size - 1], topRankBean)
                                    listBeans.removeAt(listBeans.size - 1)
                                }
                                if (listBeans != null && listBeans.isNotEmpty()) {
                                    mRankAllAdapter?.addAll(listBeans.filterNotNull())
                                } else {
                                    // An empty later page undoes the increment made in onLoadMore.
                                    if (page != 1) {
                                        page--
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // These steps sit outside the try block, so a parse exception still stops both the
                // footer spinner and the pull-to-refresh indicator.
                footLoadingView?.setVisibility(View.GONE)
                binding.fragmentRankingRecyclerview.refreshComplete()
                // Passes whether the adapter now holds any rows, together with a retry callback
                // that reruns initData for the current page.
                showErrorView(mRankAllAdapter?.itemCount!! > 0)
                {
                    initData()
                }
            }, Response.ErrorListener { error: VolleyError? ->
                if (page != 1) {
                    // A failed load-more steps the page back so the retry asks for the same page.
                    page--
                }
                footLoadingView?.setVisibility(View.GONE)
                binding.fragmentRankingRecyclerview.refreshComplete()
                showErrorView(false)
                {
                    initData()
                }
            })
        request.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        MySingleton.requestQueue!!.add(request)
    }

    override fun lazyLoad() {}

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

    /**
     * Fills the pinned own-rank row from the entry removed in initData and from the page's tips.
     * It returns early if either argument is null and runs again on every page that has entries,
     * so the row reflects the latest response.
     */
    private fun setMydata(listBean: ListBean?, resultBean: RankBean?) {
        if (listBean == null || resultBean == null) {
            return
        }
        binding.tips.visibility = if (TextUtils.isEmpty(resultBean.tips)) View.GONE else View.VISIBLE
        binding.tips.text = resultBean.tips

        binding.itemRank.alpha = 0.3f
        binding.itemRank.text = listBean.rank

        val avatarFramePro = listBean.avatar_frame_pro
        val avatarFramePath = listBean.avatar_frame

        ImageUtils.setAvatarFrame(avatarFramePath, avatarFramePro, binding.itemAvatarFrame, binding.itemAvatarBg)
        // Rank is compared as a string. "1" to "3" get a medal image and their own color; any
        // other value, such as "12", hides the medal and uses colorFF305D.
        if (TextUtils.equals(listBean.rank, "1")) {
            binding.itemRankImage.visibility = View.VISIBLE
            binding.itemRankImage.setImageResource(R.drawable.paihang_diyi)
            binding.itemRank.setTextColor(resources.getColor(R.color.colorFF9D00))
        } else if (TextUtils.equals(listBean.rank, "2")) {
            binding.itemRankImage.visibility = View.VISIBLE
            binding.itemRankImage.setImageResource(R.drawable.paihang_dier)
            binding.itemRank.setTextColor(resources.getColor(R.color.color99ABBF))
        } else if (TextUtils.equals(listBean.rank, "3")) {
            binding.itemRankImage.visibility = View.VISIBLE
            binding.itemRankImage.setImageResource(R.drawable.paihang_disan)
            binding.itemRank.setTextColor(resources.getColor(R.color.colorD1B7A0))
        } else {
            binding.itemRank.setTextColor(resources.getColor(R.color.colorFF305D))
            binding.itemRankImage.visibility = View.GONE
        }
        // Only gender 2 shows the icon; every other value hides it.
        if (listBean.gender == 2) {
            binding.itemSex.visibility = View.VISIBLE
            binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            binding.itemSex.visibility = View.GONE
        }
        // noble_level is one-based, so level 1 reads imageNoble[0]. A value of 0 or less hides the
        // badge.
        if (listBean.noble_level > 0) {
            binding.itemNoble.setImageResource(
                ImageRes.imageNoble[listBean.noble_level - 1]
            )
            binding.itemNoble.visibility = View.VISIBLE
        } else {
            binding.itemNoble.visibility = View.GONE
        }
        binding.itemNickname.text = listBean.nickname
        binding.itemSign.text = listBean.text

        // All three club views are shown or hidden together, depending on whether a club name is
        // present. in_club_level is a string that is shown as text and also parsed with toInt for
        // the background and color lookups.
        if (!TextUtils.isEmpty(listBean.in_club_name)) {
            binding.itemClubBg.visibility = View.VISIBLE
            binding.itemClubLevel.visibility = View.VISIBLE
            binding.itemClubName.visibility = View.VISIBLE
            binding.itemClubBg.setImageResource(ImageRes.getClubBg(listBean.in_club_level.toInt()))
            binding.itemClubLevel.text = listBean.in_club_level
            binding.itemClubLevel.setTextColor(
                ImageRes.getClubTextColor(
                        listBean.in_club_level.toInt()
                )
            )
            binding.itemClubName.text = listBean.in_club_name
        } else {
            binding.itemClubBg.visibility = View.GONE
            binding.itemClubLevel.visibility = View.GONE
            binding.itemClubName.visibility = View.GONE
        }

        // A button text takes precedence over the rule link. The button is opaque and enabled only
        // when button_click is "1"; otherwise it is half transparent and disabled. A click claims
        // the reward for this entry's rank through getPrize.
        if (!TextUtils.isEmpty(listBean.button_text)) {
            binding.itemRule.visibility = View.GONE
            binding.itemBtn.visibility = View.VISIBLE
            binding.itemBtn.text = listBean.button_text
            binding.itemBtn.alpha = if ("1" == listBean.button_click) 1f else 0.5f
            binding.itemBtn.isEnabled = "1" == listBean.button_click
            binding.itemBtn.setOnClickListener { v: View? -> getPrize(listBean.rank) }
        } else if (!TextUtils.isEmpty(resultBean.intro)) {
            binding.itemBtn.visibility = View.GONE
            binding.itemRule.visibility = View.VISIBLE
            binding.itemRule.setOnClickListener { v: View? ->
                val rankRuleDialog =
                    RankRuleDialog(activity, resultBean.intro)
                rankRuleDialog.show()
            }
        } else {
            binding.itemBtn.visibility = View.GONE
            binding.itemRule.visibility = View.GONE
        }
        // The avatar is loaded last, after every text and visibility change.
        ImageUtil.loadImage(binding.itemAvatar, listBean.avatar, false,true, 0f)
    }

    /**
     * Sends a claim for the given rank to the host's click link, added as "&rank=". It returns
     * without a request if the host is not a RankAllActivity, the link is null or rank is null. A
     * parsed response triggers a reload from page 1 so the button state is refreshed.
     */
    fun getPrize(rank: String?) {
        val activity = activity as? RankAllActivity
        val mClickLink = activity?.getmIntentClickLink()
        if (mClickLink == null || rank == null) {
            return
        }
        val apiUrl = ApiUtils.getApiCommonAction(mClickLink, "&rank=$rank")
        val request =
            JsonObjectRequest(apiUrl, null, Response.Listener { response: JSONObject? ->
                try {
                    val jsonResult = MySingleton.decodeJson(
                        this.activity, response
                    )
                    jsonResult?.let {
                        jsonResult.toString()?.let {
                            val bean =
                                JSON.parseObject(jsonResult.toString(), User_Vip_Gift::class.java)
                            // The prize dialog appears only for an "ok" status with a non-empty
                            // prize list. The list reloads from the first page after any parsed
                            // response, whatever the status.
                            if ("ok".equals(bean.status, ignoreCase = true)) {
                                val prize = bean.prize
                                if (prize != null && prize.isNotEmpty()) {
                                    showPopupWindow(prize)
                                }
                            }
                            page = 1
                            initData()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error: VolleyError? ->
                MySingleton.showVolleyError(
                    context,
                    error
                )
            })
        request.setRetryPolicy(DefaultRetryPolicy(5000, 0, 1f))
        MySingleton.requestQueue!!.add(request)
    }

    /**
     * Shows the claimed prizes in a ReceiveRewardDialog. It is called only with a non-empty list.
     */
    private fun showPopupWindow(awardInfos: List<PrizeBean>) {
        val rewardDialog = ReceiveRewardDialog(activity, awardInfos)
        rewardDialog.show()
    }
}
