/*
 * Loads the upline_make_list endpoint page by page into a recycler view with pull-to-refresh and
 * load-more. onCreateView inflates the binding. onActivityCreated wraps the adapter in an
 * LRecyclerViewAdapter with a loading footer, then calls initData for page 1. onRefresh and
 * onLoadMore change the shared page counter and call initData, which queues a Volley request. Its
 * handlers replace or append rows and roll the counter back when a page is empty or fails.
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
import com.landefen.vika.chat.model.UplineMakeListData
import com.landefen.vika.chat.modules.me.adapter.UplineAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import org.json.JSONObject

class UplineFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Assigned in onCreateView, so onActivityCreated and the request handlers rely on that call
     * having happened first.
     */
    private lateinit var binding: FragmentCommonKtBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Next page to request. onRefresh resets it to 1 and onLoadMore raises it before the request.
     * The handlers lower it again when a later page comes back empty or fails.
     */
    private var page = 1
    private var adapter: UplineAdapter? = null
    /**
     * Spinner inside the footer, made visible only while a page after the first is loading.
     */
    private var footLoadingView: LinearLayout? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { UplineAdapter(it) }
        val mAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mAdapter.addFooterView(footView) //添加底部加载
        footLoadingView = footView.findViewById(R.id.loading_view)
        initData()
    }

    fun initData() {
        if (adapter != null && adapter!!.itemCount == 0) showLoadingView()
        if (page != 1) footLoadingView?.visibility = View.VISIBLE
        // The page number is appended to the api name, so page 3 gives upline_make_list&page=3.
        val apiname = "upline_make_list&page=$page"
        val request: JsonObjectRequest = JsonObjectRequest(ApiUtils.getApiUserInfo(apiname), null, Response.Listener { response ->
            try {
                val res: JSONObject? = MySingleton.decodeJson(activity, response)
                if (res != null) {
                    val uplineMakeListData: UplineMakeListData = Gson().fromJson(res.toString(), UplineMakeListData::class.java)
                    if (uplineMakeListData.upline_make_list != null && uplineMakeListData.upline_make_list.isNotEmpty()) {
                        // Page 1 replaces the rows, so a refresh drops the old list; later pages
                        // append.
                        if (page == 1) {
                            adapter?.clear()
                        }
                        adapter?.addAll(uplineMakeListData.upline_make_list)
                    } else {
                        // An empty later page undoes the load-more increment. If page 3 is empty,
                        // page returns to 2 and the next load-more asks for 3 again. An empty
                        // first page clears the list.
                        if (page != 1) page-- else adapter?.clear()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            footLoadingView?.visibility = View.GONE
            // Reached even when parsing threw. Passes whether any rows exist, plus a retry that
            // reloads the current page.
            showErrorView(adapter!!.itemCount > 0) { initData() }
            binding.lrecyclerview.refreshComplete()
        }, Response.ErrorListener {
            // Kept so retry can ask for the same page again. A failed load-more of page 4 leaves
            // page at 3, and the retry sets it back to 4 before reloading.
            val failedPage = page
            if (page != 1) page--
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(false) { page = failedPage; initData() }
            binding.lrecyclerview.refreshComplete()
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

    override fun lazyLoad() {

    }

}
