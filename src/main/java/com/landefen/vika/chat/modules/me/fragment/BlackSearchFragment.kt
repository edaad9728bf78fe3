/*
 * Runs a paged user search and shows the hits in a pull-to-refresh list, with each page fetched by
 * a Volley request. The search text comes from the 'text' argument when lazyLoad runs, or from
 * updateSearch. initData builds the query from that text, the shared page counter and, when
 * present, the stored location coordinates. The success handler parses the reply with fastjson
 * into NearData, replacing the rows on page 1 and appending them on later pages. Both handlers
 * roll page back after an empty or failed later page, and both end by updating the no-result view
 * and stopping the refresh indicator.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.NearData
import com.landefen.vika.chat.modules.me.adapter.BlackSearchAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class BlackSearchFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {


    private var isPrepared = false
    /**
     * Built from the activity in onActivityCreated, and stays null if no activity is attached
     * then.
     */
    private var adapter: BlackSearchAdapter?=null
    private var searchText: String?=null
    private var footLoadingView:LinearLayout?=null
    /**获取更多的页数*/
    private var page: Int = 1

    private lateinit var binding: FragmentCommonKtBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter= activity?.let { BlackSearchAdapter(it) }
        val loadMoreFooterView = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter  = loadMoreFooterView
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val view = View.inflate(activity, R.layout.layout_recyclerview_footer_loading,null)
        loadMoreFooterView.addFooterView(view)
        footLoadingView = view.findViewById<View>(R.id.loading_view) as LinearLayout
        isPrepared = true
        lazyLoad()
    }

    override fun lazyLoad() {
        if (!isPrepared || !isVisible) {
            return
        }
        // Searches only when arguments exist. Each call re-reads 'text', replacing any value set
        // by updateSearch, and swaps ASCII '%' for the full-width '％'.
        if (arguments != null) {
            searchText = arguments?.getString("text")
            searchText = searchText?.replace('%', '％')
            initData()
        }
    }


    /**
     * Starts a new search at page 1 using the text exactly as passed in, without the '%'
     * substitution done in lazyLoad.
     */
    fun updateSearch(text: String?) {
        page = 1
        searchText = text
        initData()
    }

    //初始化数据
    fun initData() {
        if (adapter?.itemCount == 0) {
          showLoadingView()
        }
        if (page != 1) {
            if (footLoadingView != null) footLoadingView?.visibility = View.VISIBLE
        }

        // searchText is URL-encoded; a null value is sent as an empty search.
        var searchUrl = "near&search=${android.net.Uri.encode(searchText ?: "")}&page=$page"

        // Coordinates are added only when at least one of them is positive, so with both at 0 the
        // request carries no x or y. Latitude is sent as x and longitude as y.
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            searchUrl += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
        }
        val url = ApiUtils.getApiUserInfo(searchUrl)
        val request = JsonObjectRequest(url, null,  {
            try {
                // The success path hides the full-screen loading view before parsing, so the view
                // is hidden even when parsing throws.
                hideLoadingView()
                val jsonData = MySingleton.decodeJson(activity, it)
                    if (jsonData != null) {
                    val response = JSON.parseObject(jsonData.toString(), NearData::class.java)
                    if (response.near != null && response.near.isNotEmpty()) {
                        // On page 1 the old rows are cleared only once new hits arrive, so the
                        // previous results stay visible while the request runs.
                        if (page == 1) {
                            adapter?.clear()
                        }

                        adapter?.addAll(response.near)
                    } else {
                        // An empty later page undoes the onLoadMore increment. An empty first page
                        // clears the list so the no-result view can show.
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
            if (footLoadingView != null){
                footLoadingView?.visibility = View.GONE
            }
            // The first argument is whether any rows remain. The no-result string and drawable are
            // passed along, and the retry callback reruns initData with the current page and text.
            showErrorView(adapter?.itemCount!! > 0, resources.getString(R.string.no_search_result),
                R.drawable.kongbai_sousuo
            ) {
                initData()
            }
            binding. lrecyclerview.refreshComplete()
        }, {
            // A failed later page is rolled back so a retry asks for the same page number. A
            // failed first page leaves the existing rows in place.
            if (page != 1) {
                page--
            }
            if (footLoadingView != null) footLoadingView?.visibility = View.GONE

            hideLoadingView()
            showErrorView(adapter?.itemCount!! > 0, resources.getString(R.string.no_search_result),
                R.drawable.kongbai_sousuo
            ) {
                initData()
            }
            binding. lrecyclerview.refreshComplete()
        })
        // Uses the same timeout, retry count and backoff values as the black-list fragment.
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f
        )
        MySingleton.requestQueue?.add(request)
    }

      /**列表更新*/
      override fun onRefresh() {
          page = 1
          initData()
      }

    /**
     * 列表加载更多
     */
    override fun onLoadMore() {
        page++
        initData()
    }
}
