/*
 * Shows a paged list of flowers received. The data comes from the server through Volley, is parsed
 * with fastjson into FlowerListData and is shown by a DetailFlowerAdapter inside an LRecyclerView.
 * onActivityCreated wires the list, its footer spinner and the pull-to-refresh and load-more
 * callbacks, then sets isPrepared so lazyLoad can start a load only once the fragment is visible
 * and wired. onRefresh, onFragmentRefresh and onLoadMore all move the shared page counter and call
 * initData. initData's callbacks replace or extend the adapter's rows and undo the page step when
 * a page comes back empty or fails.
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
import com.landefen.vika.chat.model.FlowerListData
import com.landefen.vika.chat.modules.me.adapter.DetailFlowerAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.json.JSONObject

//收花详情
class FlowerInDetailFragment:BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {


    /**
     * Null when the fragment had no activity at creation; every list update goes through ?. so it
     * is then skipped.
     */
    private var adapter: DetailFlowerAdapter? = null
    /**
     * Turns true only at the end of onActivityCreated, after the adapter and listeners exist, so
     * lazyLoad cannot fetch into an unwired list.
     */
    private var isPrepared:Boolean = false
    /**
     * 1-based page to request next; page 1 replaces the rows and higher values append to them.
     */
    private var page = 1
    /**
     * The loading view inside the list footer, made visible only while a page above 1 is in
     * flight.
     */
    private var footLoadingView: LinearLayout? = null
    private lateinit var binding: FragmentCommonKtBinding
    private var isNeedRresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Does nothing until the fragment is both visible and prepared; otherwise starts over from
     * page 1.
     */
    override fun lazyLoad() {
        if(!isVisible||!isPrepared){
            return
        }
        onRefresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { DetailFlowerAdapter(it) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener (this)
        binding.lrecyclerview.setOnLoadMoreListener (this)
        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)
        isPrepared = true
        // A refresh asked for before the views existed is carried out here, still subject to the
        // visibility check in lazyLoad.
        if(isNeedRresh){
            lazyLoad()
        }
    }

    fun initData() {

        // The full-screen loading view is used only for an empty list; with rows present, only the
        // footer spinner shows.
        if (adapter?.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1 && footLoadingView != null) {
            footLoadingView!!.visibility = View.VISIBLE
        }
        // Asks for received flower entries: flow=in and type=flower filter the bean log, and page
        // picks the slice.
        val action_url = "bean_log_list&page=$page&flow=in&type=flower"
        val jsonRequest: JsonObjectRequest =
            JsonObjectRequest(
                ApiUtils.getApiUserInfo(action_url),
                null,
                Response.Listener { response ->
                    try {
                        hideLoadingView()
                        // A null result from decodeJson leaves the rows untouched but still runs
                        // the cleanup below.
                        val jsonObject: JSONObject? = MySingleton.decodeJson(activity,response)
                        if (null != jsonObject) {
                            val jsonResult: FlowerListData = JSON.parseObject(
                                jsonObject.toString(),
                                FlowerListData::class.java
                            )
                            // An empty later page means the end was reached, so page steps back
                            // and the next load-more asks for the same number again; for example,
                            // an empty page 3 leaves page at 2 and the next scroll requests 3
                            // again. An empty first page clears stale rows.
                            if (jsonResult.flower_list == null || jsonResult.flower_list.isEmpty()) {
                                if (page != 1) {
                                    page--
                                } else {
                                    adapter?.clear()
                                }
                            } else {
                                // Page 1 replaces the rows; later pages append after them.
                                if (page == 1) {
                                    adapter?.clear()
                                }
                                adapter?.addAll(jsonResult.flower_list)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Runs after success, a null decode and a caught parse exception alike, so the
                    // footer, error view and refresh state are reset in each case.
                    if (footLoadingView != null) {
                        footLoadingView!!.visibility = View.GONE
                    }
                    // Passes whether rows are present, together with a retry that reissues the
                    // current page.
                    showErrorView(adapter?.itemCount!! > 0)
                    { initData() }
                    binding.lrecyclerview.refreshComplete()

                },
                 Response.ErrorListener { error ->
                     val failedPage = page
                     // failedPage keeps the page that failed before it is stepped back; for
                     // example, a failed load-more of page 4 leaves page at 3, and the retry
                     // restores 4 before calling initData.
                     if (page != 1) {
                        page--
                    }
                    if (footLoadingView != null) {
                        footLoadingView!!.visibility = View.GONE
                    }
                    hideLoadingView()
                    showErrorView(false)
                    { page = failedPage; initData() }
                    binding.lrecyclerview.refreshComplete()
                })
        jsonRequest.retryPolicy = DefaultRetryPolicy(
                5000, 3, 1.0f
        )
        MySingleton.requestQueue?.add(jsonRequest)

    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    /**
     * Reloads from page 1 at once; isNeedRresh also makes onActivityCreated load once the
     * views are ready.
     */
    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        isNeedRresh = true
        page = 1
        initData()
    }

    /**
     * Moves to the next page before loading; initData undoes the step if that page is empty or
     * fails.
     */
    override fun onLoadMore() {
        page++
        initData()
    }
}
