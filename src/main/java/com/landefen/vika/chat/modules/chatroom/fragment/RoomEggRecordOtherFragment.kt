/*
 * Shows a paged, pull-to-refresh list of wheel history records fetched with the all=1 query,
 * loaded on demand rather than at creation. onActivityCreated builds the list, the footer and the
 * adapter, then sets isPrepared. Until that point, a request from onFragmentRefresh is only
 * remembered in isNeedRresh, and onActivityCreated replays it through lazyLoad. lazyLoad,
 * onRefresh and onFragmentRefresh each reset page to 1 before loading, while onLoadMore advances
 * it. The Volley callbacks in initData fill or clear the adapter, step page back when a later page
 * fails or is empty, and end the refresh indicator.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.WheelHistroyData
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomEggRecordAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class RoomEggRecordOtherFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * The 1-based page to request. It is raised before a load-more and lowered again by the
     * callbacks if that page is empty or fails.
     */
    private var page = 1
    private var uid: Long = 0
    /**
     * Becomes true only at the end of onActivityCreated. It gates the loads that do not come from
     * the list's own listeners.
     */
    private var isPrepared = false
    /**
     * True when onFragmentRefresh arrived before the views existed, so the load is deferred to
     * onActivityCreated.
     */
    private var isNeedRresh = false
    private lateinit var binding: FragmentCommonKtBinding
    private var adapter: RoomEggRecordAdapter? = null

    private var footLoadingView: LinearLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
        // Loads page 1 only when the fragment is both visible and set up. Otherwise no request is
        // queued and nothing changes.
        if (isVisible && isPrepared) onRefresh()
    }

    /**
     * Fetches the current page. Page 1 replaces the rows and later pages append to them. If page 3
     * comes back empty, page returns to 2, so the next load-more asks for 3 again. An empty page 1
     * clears the list.
     */
    fun initData() {
        // The full-screen loader appears only while the adapter exists but holds no rows.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.setVisibility(View.VISIBLE)
        }
        val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiGameWheelHistory("&all=1&page=$page"),
            null,
            Response.Listener { jsonObject ->
                try {
                    hideLoadingView()
                    val response = MySingleton.decodeJson(activity, jsonObject)
                    if (response != null) {
                        val data = JSON.parseObject(
                            response.toString(),
                            WheelHistroyData::class.java
                        )
                        // Clearing on page 1 only happens when records arrived, so a refresh swaps
                        // the rows instead of appending duplicates.
                        if (data!!.list != null && data!!.list.isNotEmpty()) {
                            if (page == 1) adapter?.clear()
                            adapter?.addAll(data!!.list)
                        } else {
                            if (page != 1) page-- else adapter?.clear()
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors are only logged. The footer is still hidden and the refresh
                    // still completes below.
                    e.printStackTrace()
                }
                footLoadingView?.setVisibility(View.GONE)
                // Receives whether rows exist and a retry that reruns initData with the current
                // page.
                showDarkErrorView(adapter!!.itemCount > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            }, Response.ErrorListener { error ->
                if (page != 1) page--
                footLoadingView?.setVisibility(View.GONE)
                hideLoadingView()
                showDarkErrorView(adapter!!.itemCount > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            })
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
            5000,
            3, 1.0f
        ))
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomEggRecordAdapter(it) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footView: View =
            View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        // The footer goes on the wrapper, keeping it out of adapter.itemCount.
        lRecyclerViewAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)
        val bundle = arguments
        if (bundle != null) {
            uid = bundle.getLong("uid")
        }
        // Set only after the adapter and the footer exist, so initData can no longer be reached
        // through lazyLoad or onFragmentRefresh before they are ready.
        isPrepared = true
        // A refresh requested before the views existed is carried out now
        if (isNeedRresh) {
            lazyLoad()
        }
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        page = 1
        // Example: if this is called before onActivityCreated, the flag becomes true and no
        // request is made. Once the views are ready, the flag is cleared and the load runs here
        // directly.
        isNeedRresh = !isPrepared
        if (isPrepared) initData()
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // Advanced before the request. The callbacks undo it on an empty or failed page.
        page++
        initData()
    }
}
