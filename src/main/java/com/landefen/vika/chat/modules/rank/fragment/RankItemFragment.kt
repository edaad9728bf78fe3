/*
 * Shows one ranking list in a pull-to-refresh list, with an optional banner above it, for the
 * "type" passed in the fragment arguments. The binding is inflated once and reused when the view
 * is recreated. On first creation, initView runs before lazyLoad, and lazyLoad and onViewCreated
 * each fetch the list and banner only while the fragment is visible. Each list load replaces the
 * adapter contents. getPrize posts a reward claim, shows the returned prizes in a dialog when the
 * status is "ok", then reloads the list.
 */
package com.landefen.vika.chat.modules.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.PrizeBean
import com.landefen.vika.chat.model.RankBannerData
import com.landefen.vika.chat.model.RankListBean
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.rank.adapter.RankListAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentRankItemBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.LuRecyclerViewUtils

/**
 * 排行榜Item
 */
class RankItemFragment : BaseKtFragment(), OnRefreshListener {
    /**
     * Created in initView; the list callbacks read it with !!, so initView must run before
     * initData sends a request.
     */
    private var adapter: RankListAdapter? = null
    /**
     * Read from the "type" argument; when it is missing, initData returns without sending
     * anything.
     */
    private var mType: String? = null

    private lateinit var binding: FragmentRankItemBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup and the first load happen only once, so the rows and banner survive when the view
        // is recreated.
        if (!this::binding.isInitialized) {
            binding = FragmentRankItemBinding.inflate(inflater, container, false)
            addView(binding.root)
            arguments?.run {
                mType = getString("type")
            }
            initView()
            lazyLoad()
        }
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    /**
     * 初始化数据
     */
    override fun lazyLoad() {
        if (isFragmentVisible) {
            initData()
            initAdData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This repeats lazyLoad's check, so on first creation a visible fragment can send both
        // requests twice.
        if (isFragmentVisible) {
            initData()
            initAdData()
        }
    }

    private fun initView() {
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = RankListAdapter(requireActivity(), this)
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        // With the footer removed, pull-to-refresh is the only way to reload, and no paging is
        // requested.
        LuRecyclerViewUtils.removeFooterView(binding.lrecyclerview)
    }

    override fun onPause() {
        super.onPause()
        binding.bannerLayout.stopBanner()
    }

    override fun onResume() {
        super.onResume()
        binding.bannerLayout.startBanner()
    }

    /**
     * 排行榜顶部广告位
     */
    fun initAdData() {
        val idRequest = JsonObjectRequest(ApiUtils.getApiUserInfo("rank_ad"), null, Response.Listener { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        val data = JSON.parseObject(jsonObject.toString(), RankBannerData::class.java)
                        // The banner is shown only when rank_ad is non-empty. If decodeJson
                        // returns null, the banner's visibility stays as it was.
                        if (data != null && data.rank_ad != null && data.rank_ad.size !== 0) {
                            binding.bannerLayout.initView(data.rank_ad)
                            binding.bannerLayout.visibility = View.VISIBLE
                        } else {
                            binding.bannerLayout.visibility = View.GONE
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }, Response.ErrorListener { error -> error.printStackTrace() })
        idRequest.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1.0f)
        MySingleton.getRequestQueue()!!.add(idRequest)
    }

    fun initData() {
        val type = mType ?: return
        // The loading view appears only for an empty list, so existing rows stay visible while a
        // pull-to-refresh runs.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        val idRequest =
            JsonObjectRequest(ApiUtils.getApiRankList("&type=$type"), null, Response.Listener { response ->
                try {
                    // The loading view is hidden before parsing, so it is also hidden when parsing
                    // throws.
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        val result = JSON.parseObject(jsonObject.toString(), RankListBean::class.java)
                        // Clearing before addAll makes each response replace the rows; a null or
                        // empty list leaves the list empty. A null decode keeps the old rows.
                        adapter?.clear()
                        if (result != null && result.list != null && result.list.isNotEmpty()) {
                            adapter?.addAll(result.list)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The success and parse-failure paths both reach this point. Zero rows gives
                // showErrorView false, so an empty result and a failed parse look the same.
                // initData is passed as the retry action.
                val currentCount = adapter!!.itemCount
                showErrorView(currentCount > 0) { initData() }
                // Ends the refresh started by onRefresh, whatever the outcome.
                binding.lrecyclerview.refreshComplete()
            }, Response.ErrorListener {
                // The network-error path repeats the tail of the success path, so the loading view
                // and refresh state are cleared either way.
                hideLoadingView()
                val currentCount = adapter!!.itemCount
                // 显示重新加载
                showErrorView(currentCount > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            })
        idRequest.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1.0f)
        MySingleton.getRequestQueue()!!.add(idRequest)
    }

    /**
     * 领取奖励
     * @param click_link 领取奖励的API
     */
    fun getPrize(rank: String?, click_link: String?) {
        // Without both a rank and a claim link, no request is made.
        if (rank == null || click_link == null) return
        val idRequest = JsonObjectRequest(
            ApiUtils.getApiCommonAction(click_link, "&rank=$rank"),
            null,
            Response.Listener { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        val data = JSON.parseObject(jsonObject.toString(), User_Vip_Gift::class.java)
                        // The status check ignores case. The dialog opens only when there is at
                        // least one prize, but the list is reloaded whenever the response decodes.
                        if ("ok".equals(data.status, ignoreCase = true)) {
                            // 显示领取奖励弹窗
                            if (data.prize != null && data.prize.isNotEmpty()) {
                                showPopupWindow(data.prize)
                            }
                        }
                        // 领取完奖励后刷新排行榜
                        initData()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            },
            Response.ErrorListener { error -> MySingleton.showVolleyError(context, error) })
        idRequest.retryPolicy = DefaultRetryPolicy(5 * 1000, 0, 1.0f)
        MySingleton.getRequestQueue()!!.add(idRequest)
    }

    /**
     * 排行榜领取奖励提示框，显示领取的礼物
     * @param awardInfos List<PrizeBean>
     */
    private fun showPopupWindow(awardInfos: List<PrizeBean?>) {
        // The dialog is built on the hosting activity and shown at once with the prizes.
        val dialog = ReceiveRewardDialog(activity, awardInfos)
        dialog.show()
    }

    override fun onRefresh() {
        // Pulling to refresh reloads only the list; the banner keeps its last data.
        initData()
    }
}
