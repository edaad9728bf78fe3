/*
 * Shows a paged, pull-to-refresh list of wheel history records fetched with the all=0 query.
 * onActivityCreated sets up the list, its wrapping adapter and a loading footer, reads uid from
 * the arguments, and then calls initData for page 1. onRefresh resets page to 1 and onLoadMore
 * advances it before calling initData. initData queues a Volley request whose callbacks fill or
 * clear the adapter, step page back when a later page brings nothing, and end the refresh
 * indicator. The page counter is the only paging state, and both callbacks share it.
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

class RoomEggRecordMeFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * The 1-based page to request. onLoadMore raises it before the request, and the callbacks
     * lower it again when that page fails or comes back empty, so the next load-more asks for the
     * same page.
     */
    private var page = 1
    private var uid: Long = 0
    private lateinit var binding: FragmentCommonKtBinding
    private var adapter: RoomEggRecordAdapter? = null

    /**
     * The progress view inside the list footer. It stays null until onActivityCreated, so before
     * then the safe calls in initData do nothing.
     */
    private var footLoadingView: LinearLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Left empty because this fragment loads from onActivityCreated instead.
     */
    override fun lazyLoad() {

    }

    /**
     * Fetches the current page and merges it into the adapter. Page 1 replaces the rows and later
     * pages append to them. If a later page is empty or fails, page steps back by one: a load-more
     * from 2 to 3 that returns nothing leaves page at 2. An empty page 1 clears the list.
     */
    fun initData() {
        // The full-screen loader is used only while no rows exist yet. Once rows are shown, the
        // footer or the pull indicator covers loading.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        // Only load-more requests, with page above 1, show the footer spinner.
        if (page != 1) {
            footLoadingView?.setVisibility(View.VISIBLE)
        }
        val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiGameWheelHistory("&all=0&page=$page"),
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
                        // When the page has records and page is 1, the list is cleared first, so a
                        // refresh replaces the old rows instead of appending duplicates.
                        if (data!!.list != null && data!!.list.isNotEmpty()) {
                            if (page == 1) adapter?.clear()
                            adapter?.addAll(data!!.list)
                        } else {
                            if (page != 1) page-- else adapter?.clear()
                        }
                    }
                } catch (e: Exception) {
                    // A parse failure is only logged. The steps below the try still run, so the
                    // footer hides and the refresh indicator ends either way.
                    e.printStackTrace()
                }
                footLoadingView?.setVisibility(View.GONE)
                // Passes whether any rows exist, plus a retry that reruns initData with the
                // current page value.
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
        // Both listeners are this fragment, so a pull lands in onRefresh and scrolling to the end
        // lands in onLoadMore.
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footView: View =
            View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        // The footer is added to the wrapper, not to the record adapter, so adapter.itemCount
        // counts records only.
        lRecyclerViewAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)
        val bundle = arguments
        if (bundle != null) {
            uid = bundle.getLong("uid")
        }

        // The first load starts as soon as the list is wired, whatever the visibility.
        initData()
    }

    override fun onRefresh() {
        // Reset before the request so the callbacks treat the answer as a full replacement.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // Advanced before the request. The callbacks undo it if the page is empty or the request
        // fails.
        page++
        initData()
    }
}
