/*
 * Shows a paged game list in a pull-to-refresh, load-more list and fetches each page with a Volley
 * JSON request. Refresh and load-more set or advance the shared page counter, then call initData,
 * which builds the request from that counter. The response handler replaces the list for page 1
 * and appends for later pages, and both success and failure paths roll the counter back when a
 * later page yields nothing. The add button opens a selection dialog whose completion reloads from
 * page 1.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.content.Context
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
import com.landefen.vika.chat.model.GameListShowData
import com.landefen.vika.chat.modules.me.adapter.GameAdapter
import com.landefen.vika.chat.modules.me.widget.AddGameSelectDialog
import com.landefen.vika.chat.modules.me.widget.MyGameDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentGameBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

/**
 * 游戏中心
 */
class GameFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Page number for the next request, starting at 1; after a failed or empty later page it is
     * moved back to the last page that returned data.
     */
    private var page = 1

    private var adapter: GameAdapter? = null

    private lateinit var binding: FragmentGameBinding

    /**
     * Loading indicator inside the list footer, shown only while a page after the first is being
     * fetched.
     */
    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // The adapter stays null when no activity is attached, so later uses go through safe
        // calls.
        adapter = activity?.let {
            GameAdapter(
                it, this
            )
        }
        // The game adapter is wrapped so that a footer view can be added below its rows.
        val mAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)

        binding.addNewGame.setOnClickListener(this)

        initData()
    }

    fun initData() {
        // The full-screen loading view is shown only for an empty list, so rows already shown stay
        // visible during a refresh.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // For page 3 this gives "game_list&page=3", which ApiUtils turns into the request address.
        val tag = "game_list&page=$page"
        val mJsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo(tag), null,
            { response ->
                try {
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity as Context, response)
                    if (jsonObject != null) {
                        val data = JSON.parseObject(
                            jsonObject.toString(),
                            GameListShowData::class.java
                        )
                        if (data.game_list != null && data.game_list.isNotEmpty()) {
                            // Clearing happens only after data arrives, so a failed refresh leaves
                            // the old rows in place.
                            if (page == 1) { //如果是刷新动作，则先清空list
                                adapter?.clear()
                            }
                            adapter?.addAll(data.game_list)
                        } else {
                            // An empty later page undoes the increment from onLoadMore, so the
                            // next load-more asks for the same page again; an empty first page
                            // clears out stale rows.
                            if (page != 1) {
                                page--
                            } else {
                                adapter?.clear()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                footLoadingView?.visibility = View.GONE
                // This runs after every success, even when parsing threw, and its retry requests
                // the current page again.
                showErrorView(adapter!!.itemCount > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            }
        ) { error ->
            val failedPage = page
            // failedPage is captured first: if page 3 fails, page drops back to 2 and the retry
            // sets 3 again before requesting.
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(
                false
            ) { page = failedPage; initData() }
            binding.lrecyclerview.refreshComplete()
        }
        mJsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            5000, 3,
            1f
        )
        val queue = MySingleton.getRequestQueue()
        // With no queue the request is never sent, and nothing hides the loading view shown above.
        queue?.add(mJsonObjectRequest)
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // The counter moves forward before the request; initData's handlers move it back if that
        // page fails or comes back empty.
        page++
        initData()
    }

    override fun onFragmentRefresh() {
        onRefresh()
        // This can be called before onCreateView has set the binding, so the scroll is skipped
        // until then.
        if (this::binding.isInitialized)
            binding.lrecyclerview.scrollToPosition(0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_new_game -> {
                val dialog = AddGameSelectDialog()
                dialog.show(childFragmentManager, "AddGameSelectDialog")
                dialog.setOnFinishListener(object : AddGameSelectDialog.onFinishListener {
                    override fun onFinish() {
                        onRefresh()
                        val parentFragment = parentFragment
                        // The outer dialog's listener is told only when this fragment is hosted as
                        // a child of MyGameDialog.
                        if (parentFragment is MyGameDialog) {
                            val listener = parentFragment.listener
                            listener?.onFinish()
                        }
                    }
                })
            }
        }
    }
}
