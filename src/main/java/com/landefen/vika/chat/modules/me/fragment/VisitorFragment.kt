/*
 * Shows a paged list of visitors, fetched with the view_list request of type viewed, with
 * pull-to-refresh and load-more. onActivityCreated sets up the list, its listeners and the loading
 * footer, then starts the first load. onRefresh and onLoadMore move page and call initData, which
 * requests that page and either replaces or appends rows. page is the shared state: load-more
 * raises it before a request, and it is lowered again when a later page comes back empty or fails.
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
import com.landefen.vika.chat.model.ViewList
import com.landefen.vika.chat.modules.me.adapter.VisitorAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

import org.json.JSONObject

class VisitorFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding

    /**
     * Page to request next; when it is 1, the reply replaces the list.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null
    private var adapter: VisitorAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 1》布局设置为LinearLayout
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)

        // 2》初始化适配器
        adapter = activity?.let { VisitorAdapter(it) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter

        binding.lrecyclerview.setHasFixedSize(true)

        // 3》设置下拉刷新回调
        binding.lrecyclerview.setOnRefreshListener(this)
        // Load-more raises page before loading, so each scroll to the end asks for the next page.
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)

        // The first load starts here rather than in lazyLoad or onResume, so it runs once each
        // time the fragment's activity is created.
        initData()

    }

    fun initData() {

        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }

        // Only later pages show the footer spinner; page 1 uses the full-page loading view while
        // the list is empty.
        if (page != 1) footLoadingView?.visibility = View.VISIBLE // 显示加载更多的ProgressBar

        val params = "view_list&type=viewed&page=$page"
        val apiUrl = ApiUtils.getApiUserInfo(params)


        val jsonRequest: JsonObjectRequest = JsonObjectRequest(
                apiUrl, null,
                Response.Listener<JSONObject?> { response ->
                    try {
                        MySingleton.decodeJson(activity, response)?.let {
                            val viewList: ViewList = JSON.parseObject(it.toString(), ViewList::class.java)
                            // An empty later page lowers page back. For example, if page 4 is
                            // empty, page becomes 3, so the next load-more asks for page 4 again.
                            // An empty page 1 clears the list.
                            if (viewList.view_list != null && viewList.view_list.isNotEmpty()) {
                                if (page == 1) {
                                    adapter?.clear()
                                }
                                adapter?.addAll(viewList.view_list)
                            } else if (page != 1) {
                                page--
                            } else {
                                adapter?.clear()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    footLoadingView?.visibility = View.GONE  // 隐藏加载更多的ProgressBar

                    // Passes whether the list now has rows, with initData as the retry action.
                    showErrorView(adapter!!.itemCount > 0) { initData() }  // 说明已经不是第一次加载了
                    binding.lrecyclerview.refreshComplete()  // 停止loading

                }, Response.ErrorListener { error: VolleyError? ->
            val failedPage = page
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            // Retry restores the failed page. For example, if page 3 fails, page is set to 2, and
            // retry sets it back to 3 before calling initData.
            showErrorView(false) { page = failedPage; initData() }
            binding.lrecyclerview.refreshComplete()
        })
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonRequest)

    }


    /**
     * Resetting to 1 makes the reply replace the list instead of being appended to it.
     */
    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

}
