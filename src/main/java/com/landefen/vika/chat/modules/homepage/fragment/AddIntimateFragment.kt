/*
 * Shows a list that is fetched from a paged endpoint one page at a time, with pull-to-refresh and
 * load-more. onActivityCreated sets up the list, passes an optional seat value to the adapter,
 * adds a footer and then calls initData. initData requests the page held in `page`. onRefresh
 * resets `page` to 1 and onLoadMore raises it by one before each call. The response and error
 * listeners lower `page` again when a later page comes back empty or fails, and a page-1 response
 * that decodes replaces the rows.
 */
package com.landefen.vika.chat.modules.homepage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.homepage.adapter.AddIntimateAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.json.JSONObject

class AddIntimateFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private var page = 1
    private lateinit var binding: FragmentCommonKtBinding
    /**
     * Lazy because requireContext() only works once the fragment is attached. The adapter is first
     * used in onActivityCreated, when that holds.
     */
    private val adapter: AddIntimateAdapter by lazy {
        AddIntimateAdapter(requireContext(),this)
    }
    /**
     * Spinner in the footer, shown only while a page after the first is loading. It stays null
     * until onActivityCreated finds it, which is why each use goes through ?.
     */
    private var footLoadingView: LinearLayout? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        arguments?.let {
            // getInt returns 0 when the key is missing.
            val seat = it.getInt("seat")
            adapter.updateSeat(seat)
        }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)
        initData()
    }

    fun initData() {
        // The full-screen loader appears only when there are no rows yet. A refresh over existing
        // rows keeps them visible.
        if (adapter.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        val apiUserInfo = ApiUtils.getApiUserInfo("fav_list&page=${page}")
        val listener: Response.Listener<JSONObject?> = Response.Listener<JSONObject?> { response ->
            try {
                hideLoadingView()
                val decodeJson = MySingleton.decodeJson(
                    activity, response
                )
                if (decodeJson != null) {
                    val it: FavListData? = JSON.parseObject(decodeJson.toString(), FavListData::class.java)
                    // Rows are cleared only after a page-1 response decodes, so a failed refresh
                    // leaves the old rows in place.
                    if (page == 1) {
                        adapter.clear()
                    }
                    if (it?.fav_list == null || it.fav_list.size == 0) {
                        // This rolls back a load-more that returned nothing. For example, if page
                        // 3 is empty, `page` goes back to 2, and the next onLoadMore asks for page
                        // 3 again.
                        if (page != 1) page--
                    } else {
                        adapter.addAll(it.fav_list)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after success and after a caught exception. The retry callback calls
            // initData again with the current `page`.
            showErrorView(adapter.itemCount > 0) { initData() }
            footLoadingView?.visibility = View.GONE
            binding.lrecyclerview.refreshComplete()
        }
        val errorListener: Response.ErrorListener = Response.ErrorListener { error ->
            hideLoadingView()
            // This is the same rollback as for an empty page, so a failed load-more can be retried
            // with the same page number.
            if (page != 1) page--
            showErrorView(adapter.itemCount > 0) { initData() }
            footLoadingView?.visibility = View.GONE
            binding.lrecyclerview.refreshComplete()
        }
        val jsonObjectRequest = JsonObjectRequest(apiUserInfo,
            null,
            listener,

            errorListener
        )
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        val requestQueue = MySingleton.getRequestQueue()
        requestQueue?.add(jsonObjectRequest)
    }

    override fun lazyLoad() {
    }

    override fun onRefresh() {
        this.page = 1
        initData()
    }

    override fun onLoadMore() {
        // `page` is raised before the request. The listeners in initData undo this when the page
        // is empty or the request fails.
        this.page++
        initData()
    }
}
