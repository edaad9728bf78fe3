/*
 * Shows a paged history of gift records, optionally with the extra "&all=1" query when the "isAll"
 * argument is true. onRefresh resets the page to 1 and onLoadMore advances it; both then call
 * initData, which builds the query and parses the reply with Gson. A page-1 reply replaces the
 * rows and a later page appends to them. An empty reply or a network failure on a later page steps
 * the counter back, so the next load-more asks for that page again.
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
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomMixGiftRecordAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import org.json.JSONObject

class RoomMixGiftRecordFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private var adapter: RoomMixGiftRecordAdapter? = null

    /**
     * Read from the "isAll" argument in onActivityCreated and sent to the server as "&all=1" when
     * true.
     */
    private var isAll: Boolean = false

    private var page = 1
    private var footLoadingView: LinearLayout? = null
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
        adapter = activity?.let { RoomMixGiftRecordAdapter(it) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)

        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById<View>(R.id.loading_view) as LinearLayout
        // With no arguments, isAll stays false.
        arguments?.apply {
            isAll = getBoolean("isAll" , false)
        }
    }

    override fun lazyLoad() {
        if (this.isFragmentVisible()) {
            // Each time the fragment loads while visible, it restarts from page 1 rather than
            // keeping the rows it already has.
            onRefresh()
        }
    }

    fun initData() {
        // The full-screen loading view is shown only when the list is empty; with rows present,
        // the refresh header or the footer shows progress instead.
        if (adapter?.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE

        }

        // For example, page 2 with isAll true gives "&page=2&all=1", and page 1 with isAll false
        // gives "&page=1".
        val params = "&page=" + page + if(isAll) "&all=1" else ""
        val url: String = ApiUtils.getApiGiftUpHistory(params)
        val request = JsonObjectRequest(
            url, null, { response: JSONObject? ->
                try {
                    hideLoadingView()
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        val result = Gson().fromJson(json.toString(), GiftUpHistoryData::class.java)
                        // For example, if page 3 comes back empty, page returns to 2 and the rows
                        // already shown stay.
                        if (result.list != null && result.list.isNotEmpty()) {
                            if (page == 1) {
                                adapter?.clear()
                            }
                            adapter?.addAll(result.list)


                        } else {
                            if (page != 1) {
                                --page
                            } else {
                                adapter?.clear()
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                footLoadingView?.visibility = View.GONE
                // The flag is true when rows are shown, and the lambda retries the same page.
                showErrorView(adapter?.itemCount!! > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            }) { _: VolleyError? ->
            if (page != 1) {
                // The failed page is rolled back so that the next load-more asks for it again.
                --page
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(false) { initData() }
            binding.lrecyclerview.refreshComplete()
        }
        request.setRetryPolicy(DefaultRetryPolicy(5 * 1000, 3, 1.0f))
        MySingleton.requestQueue?.add(request)
    }


    override fun onRefresh() {
        // The counter must be reset before initData, because initData clears the rows only when
        // page is 1.
        page = 1
        initData()

    }

    override fun onLoadMore() {
        // The counter is advanced before the request, and the response handlers step it back when
        // the page is empty or the request fails.
        page++
        initData()
    }
}
