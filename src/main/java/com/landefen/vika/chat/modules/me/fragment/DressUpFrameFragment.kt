/*
 * Pages through avatar_frame_list from the user-info API into a DressUpFrameAdapter, wrapped in an
 * LRecyclerViewAdapter with a loading footer. The page counter is shared by refresh, load-more and
 * the error retry. initData() always asks for the current page, and both callbacks stop the
 * refresh header and hide the footer. Loading starts once, in onViewCreated.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.landefen.utils.model.DressUpStoreData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.me.adapter.DressUpFrameAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import org.json.JSONObject

/**
 * The avatar frames on sale in the dress-up store (the avatar_frame_list the gift panels also read), two to a row, page by page.
 */
class DressUpFrameFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding

    private var page = 1
    private var footLoadingView: LinearLayout? = null
    private var adapter: DressUpFrameAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Nothing is deferred here; the first load runs from onViewCreated.
     */
    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lrecyclerview.layoutManager = GridLayoutManager(activity, 2)
        adapter = DressUpFrameAdapter(requireActivity())
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)

        initData()
    }

    fun initData() {
        // The full-page spinner shows only on an empty list, so a refresh over frames already
        // loaded uses the pull header alone.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        // Pages after the first show the footer spinner instead.
        if (page != 1) footLoadingView?.visibility = View.VISIBLE

        val request = JsonObjectRequest(ApiUtils.getApiUserInfo("avatar_frame_list&page=$page"), null,
            Response.Listener<JSONObject?> { response ->
                try {
                    MySingleton.decodeJson(activity, response)?.let {
                        // The frames are read from the avatar_frame_list array inside the decoded
                        // payload, not from the payload itself.
                        val list = JSON.parseArray(it.getString("avatar_frame_list"), DressUpStoreData::class.java)
                        // Page 1 replaces the list, later pages append; an empty later page is the end.
                        if (!list.isNullOrEmpty()) {
                            if (page == 1) adapter?.clear()
                            adapter?.addAll(list)
                        } else if (page != 1) {
                            page--
                        } else {
                            // An empty first page clears the old frames, so a store with nothing
                            // left shows no stale items.
                            adapter?.clear()
                        }
                    }
                } catch (e: Exception) {
                    // A parse failure is only printed, and the current rows stay.
                    e.printStackTrace()
                }
                footLoadingView?.visibility = View.GONE
                // Passes whether any frame is shown, along with a retry that reloads the same
                // page.
                showErrorView(adapter!!.itemCount > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            }, Response.ErrorListener {
                // If load-more moved page from 3 to 4 and the request failed, page drops back to 3
                // so the next load-more asks for 4 again; the retry block restores 4 itself first.
                // A failed page 1 stays 1.
                val failedPage = page
                if (page != 1) page--
                footLoadingView?.visibility = View.GONE
                hideLoadingView()
                showErrorView(false) { page = failedPage; initData() }
                binding.lrecyclerview.refreshComplete()
            })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Reloads from the first page; the adapter calls it after a purchase or a change of what is worn.
     */
    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // The counter goes up before the request, which is why the empty-page and error paths step
        // it back.
        page++
        initData()
    }
}
