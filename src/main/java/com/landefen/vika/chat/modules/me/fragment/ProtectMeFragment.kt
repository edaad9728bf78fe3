/*
 * Shows a paged list of ward entries loaded from the user-info API, with pull-to-refresh and
 * load-more on one recycler view. onActivityCreated wraps the adapter in an LRecyclerViewAdapter
 * with a loading footer, marks the fragment prepared and calls lazyLoad, which fetches only when
 * the fragment is also visible. The page field is shared state: onRefresh resets it to 1,
 * onLoadMore increments it before initData runs, and the response handlers step it back when a
 * later page is empty or fails. Page 1 results replace the list, while later pages append.
 */
package com.landefen.vika.chat.modules.me.fragment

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
import com.landefen.vika.chat.model.WardListData
import com.landefen.vika.chat.modules.me.adapter.ProtectMeAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class ProtectMeFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding

    /**
     * Set only after the binding and adapter are wired, so lazyLoad cannot start a request before
     * the views exist.
     */
    private var isPrepared = false

    private var adapter: ProtectMeAdapter? = null
    /**
     * One-based number of the page being requested, already advanced by onLoadMore before the
     * request is sent.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        binding.lrecyclerview.layoutManager = layoutManager
        adapter = if (activity != null) {
            ProtectMeAdapter(activity!!)
        } else {
            null
        }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this) // 设置下拉刷新
        binding.lrecyclerview.setOnLoadMoreListener(this) // 设置上拉加载更多
        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)
        isPrepared = true
        lazyLoad()
    }

    fun initData() {
        // The full loading view appears only for an empty list; with items already shown, the
        // footer marks progress instead.
        if (adapter?.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        val apiName = "ward_list&page=$page"
        val request = JsonObjectRequest(ApiUtils.getApiUserInfo(apiName), null, { response ->
            try {
                hideLoadingView()
                val dataObject = MySingleton.decodeJson(activity, response)
                if (dataObject != null) {
                    val data = JSON.parseObject(dataObject.toString(), WardListData::class.java)
                    if (data.ward_list != null && data.ward_list.isNotEmpty()) {
                        // Page 1 clears old items first, so a refresh replaces the list instead of
                        // duplicating it.
                        if (page == 1) {
                            adapter?.clear()
                        }
                        adapter?.addAll(data.ward_list)
                    } else {
                        // Nothing more to load: step back to the last page
                        if (page != 1) {
                            page -= 1
                        } else {
                            // An empty first page clears stale items left from an earlier load.
                            adapter?.clear()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            footLoadingView?.visibility = View.GONE
            showErrorView(adapter!!.itemCount > 0) {
                initData()
            }
            binding.lrecyclerview.refreshComplete()
        }, { error ->
            val failedPage = page
            if (page != 1) {
                page -= 1
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(false) { page = failedPage; initData() }
            binding.lrecyclerview.refreshComplete()
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // When requestQueue is null the request is never sent, and no handler runs.
        MySingleton.requestQueue?.add(request)
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page += 1
        initData()
    }

    override fun lazyLoad() {
        // Both conditions must hold, so whichever of setup or visibility comes last triggers the
        // first load.
        if (!isFragmentVisible || !isPrepared) return
        initData()
    }

}
