/*
 * Shows a paged list of events, with a banner above it on the first page, loaded over Volley.
 * onCreateView inflates the binding only once, reuses it whenever the view is recreated, and
 * detaches it from any earlier parent. initData builds the request for the current page: page 1
 * also fetches banner data and replaces the list, while later pages append to it. The page counter
 * is changed by refresh and load-more while requests are in flight, so each response keeps its own
 * requested page to spot stale results and to roll the counter back. The banner stops in onPause
 * and restarts in onResume.
 */
package com.landefen.vika.chat.modules.rank.fragment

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
import com.landefen.vika.chat.model.EventBannerData
import com.landefen.vika.chat.model.EventListData
import com.landefen.vika.chat.modules.rank.adapter.EventAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentEventBinding
import com.alibaba.fastjson.JSON
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import org.json.JSONObject

class EventFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentEventBinding
    /**
     * One-based page for the next request: onRefresh resets it to 1, onLoadMore raises it, and an
     * empty or failed later page lowers it again.
     */
    private var page = 1
    private var adapter: EventAdapter? = null

    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setup and the first load run only while the binding is unset, so the adapter, list
        // contents and banner survive view recreation.
        if (!this::binding.isInitialized) {
            binding = FragmentEventBinding.inflate(inflater, container, false)
            addView(binding.root)
            initView()
            lazyLoad()
        }

        // A reused root may still be attached to its old container, and a view can have only one
        // parent, so it is removed before being returned.
        val parent = binding.root.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(binding.root)
        }

        return binding.root
    }

    override fun lazyLoad() {
        if (isFragmentVisible()) {
            initData()
        }
    }

    private fun initView() {
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = EventAdapter(requireActivity())
        val lAdapter = LRecyclerViewAdapter(adapter!!)
        binding.lrecyclerview.adapter = lAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this@EventFragment)
        binding.lrecyclerview.setOnLoadMoreListener(this@EventFragment)

        val view = View.inflate(requireContext(), R.layout.layout_recyclerview_footer_loading, null)
        lAdapter.addFooterView(view)
        footLoadingView = view.findViewById(R.id.loading_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads when the view is created while the fragment is visible and the list is still
        // empty.
        if (isFragmentVisible() && adapter?.itemCount == 0) {
            initData()
        }
    }

    fun initData() {
        if (adapter?.itemCount == 0) {
            showLoadingView()
        }

        // The footer spinner shows only for load-more requests, since page 1 uses the full loading
        // view.
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }

        // For example, page 1 gives "event_list_ad|event_list&page=1" and page 3 gives
        // "event_list&page=3".
        var api = ""
        if (page == 1) {
            api = "event_list_ad|"
        }
        api += "event_list&page=$page"
        val url: String = ApiUtils.getApiUserInfo(api)
        // Captured at send time, because page can change before the response arrives.
        val requestPage = page
        val request = JsonObjectRequest(url,
            null,
            { response: JSONObject ->
                try {
                    hideLoadingView()
                    val responseObject = MySingleton.decodeJson(activity, response)
                    if (responseObject != null) {

                        if (requestPage == 1) {
                            // The same response is parsed twice: with fastjson for the banner
                            // here, and with Gson for the list below.
                            val data = JSON.parseObject(responseObject.toString(), EventBannerData::class.java)
                            if (data != null && data.event_list_ad != null && data.event_list_ad.size != 0) {
                                binding.bannerLayout.initView(data.event_list_ad, 98, 10.0f)
                                binding.bannerLayout.visibility = View.VISIBLE
                            } else {
                                binding.bannerLayout.visibility = View.GONE
                            }
                        }

                        val data = Gson().fromJson(responseObject.toString(), EventListData::class.java)

                        if (data != null && data.event_list != null) {
                            if (requestPage == 1) {
                                adapter?.clear()
                            }
                            // A later page is appended only if page has not moved since sending.
                            // If a refresh reset page to 1 while page 3 was loading, the page-3
                            // result is dropped.
                            if (requestPage == 1 || page == requestPage) {
                                adapter?.addAll(data.event_list)
                            }
                        } else if (requestPage != 1 && page == requestPage) {
                            // Undoes the load-more increment, so the next load-more asks for the
                            // same page again.
                            page--
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                footLoadingView?.visibility = View.GONE
                // Passes whether the list has rows, plus a retry callback that reruns initData
                // with the current page.
                showErrorView(adapter!!.itemCount > 0) { initData() }

                binding.lrecyclerview.refreshComplete()
            },
            { error: VolleyError? ->
                hideLoadingView()
                footLoadingView?.visibility = View.GONE
                // A failed later page rolls back the counter in the same way as an empty one.
                if (requestPage != 1 && page == requestPage) {
                    page--
                }
                showErrorView(adapter!!.itemCount > 0) { initData() }
                binding.lrecyclerview.refreshComplete()

            })
        // Set retry policy
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)

        // Access the RequestQueue through your singleton class.
        val requestQueue: RequestQueue? = MySingleton.requestQueue
        requestQueue!!.add(request)
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

    override fun onPause() {
        super.onPause()
        // The banner stops while the fragment is paused, and onResume restarts it.
        binding.bannerLayout.stopBanner()
    }

    override fun onResume() {
        super.onResume()
        binding.bannerLayout.startBanner()
    }
}
