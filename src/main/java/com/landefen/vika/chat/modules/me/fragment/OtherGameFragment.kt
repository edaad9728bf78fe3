/*
 * Shows another user's game list page by page in an LRecyclerView with pull-to-refresh and
 * load-more. The shared page counter is set by onRefresh (back to 1) or onLoadMore (plus one)
 * before initData requests that page for the uid in the arguments. Page 1 results replace the
 * adapter contents and later pages are appended. When a later page comes back empty or fails, the
 * counter is stepped back so the next load-more asks for the same page again. Setup happens in
 * onActivityCreated, which must run before any load because initData uses the binding, the adapter
 * and the footer view.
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
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GameListShowData
import com.landefen.vika.chat.modules.me.adapter.OtherGameAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class OtherGameFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentCommonKtBinding
    private var adapter: OtherGameAdapter? = null
    private var page = 1
    /**
     * Spinner inside the list footer, shown only while a page after the first is loading.
     */
    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { OtherGameAdapter(it) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        // The footer is added to the wrapping adapter rather than to OtherGameAdapter, so it stays
        // below all game rows.
        mLRecyclerViewAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)

        initData()
    }


    fun initData() {
        // Without arguments or without a non-empty uid, no request is made and no loading view is
        // shown.
        val args = arguments ?: return
        if (TextUtils.isEmpty(args.getString("uid"))) {
            return
        }
        // The full-screen loading view is used only while the list is empty; when rows are already
        // shown, it is skipped.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) footLoadingView?.visibility = View.VISIBLE
        val postUrl = ApiUtils.getApiUserInfo("game_list&uid=${arguments?.getString("uid")}&page=$page")
        val jsonObject = JsonObjectRequest(postUrl, null,
            { jsonObject ->
                try {
                    hideLoadingView()
                    val json = MySingleton.decodeJson(activity, jsonObject)
                    if (json != null) {
                        val gameShowData = JSON.parseObject(json.toString(), GameListShowData::class.java)
                        if (gameShowData.game_list != null && gameShowData.game_list.isNotEmpty()) {
                            if (page == 1) adapter?.clear()
                            adapter?.addAll(gameShowData.game_list)
                        } else if (page != 1) {
                            // An empty later page means there is nothing more; for example, if
                            // page 4 is empty, page goes back to 3, so the next load-more requests
                            // page 4 again.
                            page--
                        } else {
                            adapter?.clear()
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors are only printed; the steps below still hide the footer, update
                    // the error view and end the refresh.
                    e.printStackTrace()
                }
                footLoadingView?.visibility = View.GONE
                // The error view appears only when the adapter has no rows; its retry reloads the
                // current page.
                showErrorView(adapter!!.itemCount > 0) {
                    initData()
                }
                binding.lrecyclerview.refreshComplete()
            },
            Response.ErrorListener { error ->
                val failedPage = page
                if (page != 1) page--
                footLoadingView?.visibility = View.GONE
                hideLoadingView()
                showErrorView(false) { page = failedPage; initData() }
                // Called in both the success and error paths so the list leaves its refreshing
                // state whatever the outcome.
                binding.lrecyclerview.refreshComplete()
            })
        jsonObject.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObject)
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

}
