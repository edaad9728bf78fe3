/*
 * Loads the downline_make_list endpoint page by page into a recycler view with pull-to-refresh and
 * load-more. onCreateView inflates the binding. onActivityCreated builds the adapter, passing this
 * fragment to it, and adds a loading footer before loading page 1. onRefresh and onLoadMore adjust
 * the page counter and call initData. initData queues a Volley request whose handlers replace or
 * append rows and step the counter back when a page is empty or fails.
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
import com.landefen.vika.chat.model.DownlineMakeListData
import com.landefen.vika.chat.modules.me.adapter.UplineInviteAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import org.json.JSONObject

class UplineInviteFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Set in onCreateView; onActivityCreated and both request handlers read it afterwards.
     */
    private lateinit var binding: FragmentCommonKtBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Page that initData requests. It starts at 1, onLoadMore increments it before the request,
     * and the handlers decrement it when a later page brings nothing or errors.
     */
    private var page = 1
    private var adapter: UplineInviteAdapter? = null
    /**
     * Footer spinner, shown only while a page beyond the first is loading and hidden by both
     * handlers.
     */
    private var footLoadingView: LinearLayout? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // The adapter also receives this fragment, not just the activity. It stays null when no
        // activity is attached.
        adapter = activity?.let { UplineInviteAdapter(it, this) }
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
        // The page travels inside the api name string, for example downline_make_list&page=2.
        val apiname = "downline_make_list&page=$page"
        val request: JsonObjectRequest = JsonObjectRequest(ApiUtils.getApiUserInfo(apiname), null, object : Response.Listener<JSONObject?> {
            override fun onResponse(response: JSONObject?) {
                try {
                    // A null response throws here, inside the try, so it lands in the catch and
                    // the footer and refresh state are still reset below.
                    val res: JSONObject? = MySingleton.decodeJson(activity, response!!)
                    if (res != null) {
                        val downlineMakeListData: DownlineMakeListData = Gson().fromJson(res.toString(), DownlineMakeListData::class.java)
                        if (downlineMakeListData.downline_make_list != null && downlineMakeListData.downline_make_list.isNotEmpty()) {
                            // A first-page result replaces the existing rows; any other page is
                            // added after them.
                            if (page == 1) {
                                adapter?.clear()
                            }
                            adapter?.addAll(downlineMakeListData.downline_make_list)
                        } else {
                            // Nothing returned for a later page rolls the counter back, so page 5
                            // empty means page becomes 4 and the next load-more retries 5. Nothing
                            // on page 1 clears the list.
                            if (page != 1) page-- else adapter?.clear()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                footLoadingView?.visibility = View.GONE
                // Runs after success or a caught exception. Passes whether rows exist and a retry
                // that re-requests the current page.
                showErrorView(adapter!!.itemCount > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            }
        }, Response.ErrorListener {
            // Saved before rolling back so the retry can restore it. A failed page 2 sets page to
            // 1, and the retry puts it back to 2 before calling initData.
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
