/*
 * Shows a paged list of the hosts signed to the broker, with header totals, and lets the user
 * claim a fee for a host. initData builds its request from the shared page counter and asks for
 * the extra summary groups only on page 1. Its success handler fills the count, the flower total
 * and the activity's right-hand item, then replaces or appends list rows. onRefresh resets page to
 * 1 and onLoadMore increments it before calling initData, and an empty or failed later page steps
 * page back. inviteReceive sends a claim, shows any prize in a dialog and then reloads from page
 * 1.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.BrokerHostListData
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.me.MyAnchorActivity
import com.landefen.vika.chat.modules.me.adapter.MyAnchorAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentMyAnchorBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

/**
 * The fragment is its own refresh and load-more listener, so the LRecyclerView drives paging
 * through onRefresh and onLoadMore.
 */
class MyAnchorFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentMyAnchorBinding

    private var adapter: MyAnchorAdapter? = null
    /**
     * Page to request next; 1 means a fresh load that replaces the rows, any higher value appends.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyAnchorBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { MyAnchorAdapter(it, this@MyAnchorFragment) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        // The footer is inflated with no parent and added to the wrapper adapter; its loading_view
        // child is what initData shows while a later page loads.
        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footView)
        // footLoadingView is set before initData runs, so the first request can already hide it.
        footLoadingView = footView.findViewById<View>(R.id.loading_view) as LinearLayout
        initData()
    }

    private var footLoadingView: LinearLayout? = null

    fun initData() {
        //公会认证主播信息接口
        //参数         page
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1 && footLoadingView != null) {
            footLoadingView!!.visibility = View.VISIBLE
        }
        // Page 1 also asks for the flower sum and talk count groups, joined by pipes; later pages
        // only need the list and count.
        val broker_group = if (page == 1) {
            "broker_sign_host_list|broker_sign_host_count|broker_fee_flower_day_sum|borker_sign_user_day_talk_count"
        } else {
            "broker_sign_host_list|broker_sign_host_count"
        }

        // For page 3 the argument is "broker_sign_host_list|broker_sign_host_count&page=3".
        val UrlStr = ApiUtils.getApiUserInfo(broker_group + "&page=" + page)

        val stringRequest = JsonObjectRequest(UrlStr, null,
                { response ->
                    try {
                        // When decoding yields null nothing is parsed, and only the footer,
                        // error-view and refresh cleanup below runs.
                        val decodeStr = MySingleton.decodeJson(activity, response)
                        if(decodeStr != null){
                            val brokerHostListData = JSON.parseObject(decodeStr.toString(), BrokerHostListData::class.java)

                            // An empty count leaves the previous label text unchanged.
                            if (!TextUtils.isEmpty(brokerHostListData.broker_sign_host_count)) {
                                binding.count.text = resources.getString(R.string.accumulated_number_of_anchors) + ": " + brokerHostListData.broker_sign_host_count
                            }

                            if (page == 1) {
                                binding.flower.text = brokerHostListData.broker_fee_flower_day_sum
                                // The talk count goes to the activity only when the fragment is
                                // hosted in MyAnchorActivity.
                                if (activity is MyAnchorActivity) {
                                    (activity as MyAnchorActivity).updateItemRight(brokerHostListData.borker_sign_user_day_talk_count)
                                }
                            }
                            val list = brokerHostListData.broker_sign_host_list
                            if (list != null && !list.isEmpty()) {
                                // Page 1 replaces the rows; every later page appends to them.
                                if (page == 1) {
                                    adapter?.clear()
                                }
                                adapter?.addAll(list)
                            } else {
                                // On page 1 an empty result clears the old items here, because
                                // the clear above only runs when the new list has entries.
                                if (page != 1) {
                                    // This undoes the increment from onLoadMore: if page 4 is
                                    // empty, page drops back to 3, so the next load-more asks for
                                    // 4 again.
                                    page--
                                } else {
                                    adapter?.clear()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Parse errors are only printed; the cleanup below still runs, so the
                        // footer and the refresh spinner stop.
                        e.printStackTrace()
                    }
                    if (footLoadingView != null) {
                        footLoadingView!!.visibility = View.GONE
                    }
                    // Passes whether any rows are shown and uses initData as the retry action.
                    showErrorView(adapter!!.itemCount > 0) { initData() }

                    binding.lrecyclerview.refreshComplete()
                },
                {
                    // failedPage is saved before the rollback so the retry can restore it: a
                    // failure on page 3 leaves page at 2, and retry sets 3 again before calling
                    // initData.
                    val failedPage = page
                    if (page != 1) {
                        page--
                    }
                    if (footLoadingView != null) {
                        footLoadingView!!.visibility = View.GONE
                    }
                    hideLoadingView()
                    showErrorView(false) { page = failedPage; initData() }
                    binding.lrecyclerview.refreshComplete()
                })
        stringRequest.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)

        // If the shared queue is null, the request is not sent and neither callback runs.
        MySingleton.requestQueue?.add(stringRequest)
    }

    /**
     * 点击待领取返佣进行领取
     */
    fun inviteReceive(to_uid: Long) {
        //公会返佣领取
        //参数         to_uid
        val UrlStr = ApiUtils.getApiUserGetBrokerFee("&to_uid=$to_uid")

        // Claims the broker fee for to_uid; errors go to showVolleyError instead of the list's
        // error view.
        val stringRequest = JsonObjectRequest(UrlStr, null,
                { response ->
                    try {
                        val decodeStr = MySingleton.decodeJson(activity, response)
                        if(decodeStr != null){
                            val user_Vip_Gift = JSON.parseObject(decodeStr.toString(), User_Vip_Gift::class.java)
                            // The dialog opens only when the status is exactly "ok" and the prize
                            // is non-empty.
                            if (TextUtils.equals("ok", user_Vip_Gift.status)) {
                                val prizeR = user_Vip_Gift.prize
                                if (prizeR != null && !prizeR.isEmpty()) {
                                    ReceiveRewardDialog(activity, prizeR).show()
                                }
                            }
                            // Any decoded response, whether or not it is "ok", triggers a reload
                            // from page 1.
                            onRefresh()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                },
                { error -> MySingleton.showVolleyError(context, error) })
        stringRequest.retryPolicy = DefaultRetryPolicy(5 * 1000, 0, 1f)

        MySingleton.addToRequestQueue(stringRequest)
    }

    fun openRankDialog(uid: Long) {
        // Opens the rank dialog for this uid with the "day_room_exp" type.
        RoomHelper.clickRoomRankDialog(requireContext(), "day_room_exp", uid)
    }

    override fun onRefresh() {
        // Resetting to 1 makes the response clear the rows rather than append to them.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // The page is incremented before the request; an empty result or a failure decrements it
        // again.
        page++
        initData()
    }

    /**
     * lazyLoad does nothing here; loading starts from onActivityCreated.
     */
    override fun lazyLoad() = Unit
}
