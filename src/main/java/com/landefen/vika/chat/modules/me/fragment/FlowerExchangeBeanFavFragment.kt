/*
 * Shows a paged list of favourites that supports pull-to-refresh and load-more, and fills it from
 * a Volley JSON request. onActivityCreated sets up the LRecyclerView with the favourites adapter
 * and a loading footer, then calls initData for page 1. onRefresh sets page back to 1 and
 * onLoadMore increases it before calling initData. initData builds the URL from page and, when
 * known, the location, and replaces the rows on page 1 or appends them on later pages. After an
 * empty or failed later page the counter steps back, so the next load-more asks for that page
 * again.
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
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.me.adapter.FlowerExchangeBeanFavAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentBaseBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

import org.json.JSONObject

class FlowerExchangeBeanFavFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentBaseBinding
    private var adapter: FlowerExchangeBeanFavAdapter? = null
    private var page = 1
    private var footLoadingView: LinearLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // The adapter stays null if the fragment has no activity yet, and the wrapping
        // LRecyclerViewAdapter is then built around null.
        adapter = activity?.let { FlowerExchangeBeanFavAdapter(it, this) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(
            adapter
        )
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        //添加底部加载更多
        val footView = View.inflate(
            activity,
            R.layout.layout_recyclerview_footer_loading,
            null
        )
        lRecyclerViewAdapter.addFooterView(footView)
        // Only this inner view is toggled: it is made visible while a page after the first loads
        // and hidden again after every response.
        footLoadingView = footView.findViewById(R.id.loading_view) as LinearLayout?
        initData()
    }

    /**
     * Called from onActivityCreated, onRefresh, onLoadMore and the error view's retry, and uses
     * whatever page the caller has already set.
     */
    fun initData() {
        // The full-screen loader appears only when the list is empty; later pages rely on the
        // footer instead.
        if (adapter?.itemCount == 0) showLoadingView()
        if (page != 1) footLoadingView?.visibility = ViewGroup.VISIBLE
        var url = "fav_list&page=$page"
        // A position of 0.0, 0.0 counts as unknown and is left out; otherwise LATITUDE is sent as
        // x and LONGITUDE as y.
        if (LocateHelper.LATITUDE > 0.0 || LocateHelper.LONGITUDE > 0.0) {
            url += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
        }
        val mPostArrayRequest: JsonObjectRequest =
            JsonObjectRequest(ApiUtils.getApiUserInfo(url), null, { response ->
                try {
                    hideLoadingView()
                    // If decoding gives null, the rows stay unchanged, but the footer is still
                    // hidden and the refresh still completes below.
                    val jsonObject: JSONObject? = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        val favUserResult: FavListData =
                            JSON.parseObject(jsonObject.toString(), FavListData::class.java)
                        if (favUserResult.fav_list != null && favUserResult.fav_list.isNotEmpty()) {
                            // Page 1 replaces the rows so a refresh leaves no stale entries; later
                            // pages are appended.
                            if (page == 1) {
                                adapter?.clear()
                            }
                            adapter?.addAll(favUserResult.fav_list)
                        } else {
                            // An empty or missing list on a later page means there is no more
                            // data, so the page counter steps back and the next load-more asks for
                            // the same page again; on page 1 the old rows are cleared.
                            if (page != 1) page-- else adapter?.clear()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                footLoadingView?.visibility = View.GONE
                // The flag tells the error view whether rows exist; its retry reloads the current
                // page.
                showErrorView(adapter!!.itemCount > 0) {
                    initData()
                }
                // Ends the pull-to-refresh or load-more state so the list can start another load.
                binding.lrecyclerview.refreshComplete()
            }, {
                // The failing page is kept before the step back so that retry reloads exactly that
                // page. For example, a failed load-more to page 3 moves page back to 2, and retry
                // sets it to 3 again.
                val failedPage = page
                if (page != 1) page--
                footLoadingView?.visibility = View.GONE
                hideLoadingView()
                showErrorView(false) {
                    page = failedPage
                    initData()
                }
                binding.lrecyclerview.refreshComplete()
            })
        mPostArrayRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1f
        )
        // If the queue is null, no request is sent and none of the callbacks above run.
        MySingleton.getRequestQueue()?.add(mPostArrayRequest)
    }


    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // Increased before the fetch; the response callbacks undo it when the page is empty or
        // fails.
        page++
        initData()
    }

    override fun lazyLoad() {

    }
}
