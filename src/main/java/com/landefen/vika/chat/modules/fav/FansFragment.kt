/*
 * Loads a paged follow list from the server into a FansAdapter shown in a refreshable, load-more
 * list, and removes entries through a delete request. onRefresh resets page to 1 and onLoadMore
 * increments it before calling initData. initData requests that page, replacing the list on page 1
 * and appending on later pages. page is shared state: when a later page comes back empty or fails,
 * it is stepped back so the next load-more asks for the same page again. changeType and getType
 * forward the activity's toggle to the adapter.
 */
package com.landefen.vika.chat.modules.fav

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
import com.landefen.vika.chat.model.FollowListData
import com.landefen.vika.chat.modules.fav.adapter.FansAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class FansFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private var page = 1
    private var footLoadingView: LinearLayout? = null
    private var adapter: FansAdapter? = null
    private lateinit var binding: FragmentCommonKtBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { FansAdapter(it, this) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        // The footer holds the loading indicator that initData shows only for pages after the
        // first.
        val footView: View = View.inflate(
            activity, R.layout.layout_recyclerview_footer_loading, null
        )
        lRecyclerViewAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)
        initData()
    }

    fun initData() {
        // The full-screen loader shows only while the list is empty, and later pages use the
        // footer instead.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        val url = ApiUtils.getApiUserInfo(
            "follow_list&page=$page"
        )
        val stringRequest = JsonObjectRequest(url, null, Response.Listener { response ->
            try {
                hideLoadingView()
                val result = MySingleton.decodeJson(activity, response)
                if (result != null) {
                    val fansList = JSON.parseObject(
                        result.toString(),
                        FollowListData::class.java
                    )
                    // Example: if page 3 returns an empty list, page goes back to 2, so the next
                    // onLoadMore requests page 3 again. An empty page 1 clears the list.
                    if (fansList.follow_list != null && fansList.follow_list!!.isNotEmpty()) {
                        if (page == 1) {
                            // The list is cleared only once page-1 data has arrived, so the old
                            // items stay visible while a refresh is in flight.
                            adapter?.clear()
                        }
                        adapter?.addAll(fansList.follow_list!!)
                    } else {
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
            // The error view is told whether any items exist and is given initData as its retry
            // action.
            showErrorView(
                adapter!!.itemCount > 0
            ) { initData() }
            // The refresh indicator is ended whatever the outcome of parsing.
            binding.lrecyclerview.refreshComplete()
        }, Response.ErrorListener { error ->
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(
                adapter!!.itemCount > 0
            ) { initData() }
            binding.lrecyclerview.refreshComplete()
        })
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(stringRequest)
    }

    /**
     * Loading starts from onActivityCreated, so there is nothing to load lazily.
     */
    override fun lazyLoad() {}
    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

    fun changeType() {
        adapter?.notifyType()
    }

    fun getType(): FansAdapter.Type? {
        return adapter?.type
    }

    /**
     * The row at position is removed only after the server response decodes to a non-null result,
     * and an error response leaves the list unchanged.
     */
    fun deleteFans(uid: Long, position: Int) {
        val url = ApiUtils.getApiUserFavDeleteFollow(
            "&to_uid=$uid"
        )
        val stringRequest = JsonObjectRequest(url, null, Response.Listener { response ->
            try {
                hideLoadingView()
                if (MySingleton.decodeJson(activity, response) != null) {
                    adapter?.removeFans(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { })
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(stringRequest)
    }
}
