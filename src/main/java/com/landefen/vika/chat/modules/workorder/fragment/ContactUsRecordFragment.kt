/*
 * Shows a paged list of WorkOrder records from the customer list request, with pull-to-refresh and
 * load-more. onActivityCreated sets up the recycler and the loading footer and then calls
 * initData. initData queues a Volley request for the current page. Its callbacks replace or append
 * rows and step page back when a later page is empty or fails. onRefresh and onLoadMore set page
 * before calling initData again.
 */
package com.landefen.vika.chat.modules.workorder.fragment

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
import com.landefen.vika.chat.modules.workorder.adapter.ContactUsRecordAdapter
import com.landefen.vika.chat.modules.workorder.model.WorkOrder
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

/**
 * 反馈列表
 */
class ContactUsRecordFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentCommonKtBinding
    /**
     * Page being requested. Load-more raises it, and an empty or failed later page lowers it
     * again.
     */
    private var page = 1
    private var adapter: ContactUsRecordAdapter? = null
    private var footLoadingView: LinearLayout? = null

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
        binding.lrecyclerview.setLayoutManager(LinearLayoutManager(activity))
        // The adapter stays null when no activity is attached, which is why initData checks it
        // before reading the count.
        adapter = activity?.let {
            ContactUsRecordAdapter(it)
        }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.setAdapter(lRecyclerViewAdapter)
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this@ContactUsRecordFragment)
        binding.lrecyclerview.setOnLoadMoreListener(this@ContactUsRecordFragment)
        val footLoadingParent = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footLoadingParent)
        // Kept so initData can show the footer spinner while pages after the first load.
        footLoadingView = footLoadingParent.findViewById(R.id.loading_view)
        initData()
    }

    override fun lazyLoad() {

    }

    fun initData() {
        // The full-screen loader is shown only while the list is empty; later pages rely on the
        // footer.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) footLoadingView?.visibility = View.VISIBLE
        // Only the page number is sent; for example, page 3 gives "&page=3".
        val signTemp = "&page=${page}"
        val url = ApiUtils.getApiCustomerList(signTemp)
        val mJsonObjectRequest = JsonObjectRequest(url, null,
            { objectResponse ->
                try {
                    val jsonObject = MySingleton.decodeJson(activity, objectResponse)
                    if (jsonObject != null) {
                        val array = jsonObject.getString("list")
                        val list: MutableList<WorkOrder>? = JSON.parseArray(array, WorkOrder::class.java)
                        // no more data: roll back the page that was requested
                        if (list == null || list.isEmpty()) {
                            // An empty later page only steps page back, for example from 4 to 3,
                            // and keeps the rows already shown.
                            if (page != 1) page-- else adapter?.clear()
                        } else {
                            // Page 1 replaces the old items; an empty first page clears them in
                            // the branch above.
                            if (page == 1) {
                                adapter?.clear()
                            }
                            adapter?.addAll(list)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // These lines run after the try/catch, so the footer is hidden and the refresh
                // ends even when parsing throws.
                footLoadingView?.visibility = View.GONE
                // The flag is true when the adapter holds rows after this response; the retry
                // calls initData with the current page.
                showErrorView(adapter?.itemCount!! > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            }, { error: VolleyError? ->
                if (page != 1) page--
                footLoadingView?.visibility = View.GONE
                hideLoadingView()
                // page has already been stepped back, so the retry requests the lowered page: a
                // failed page 3 retries page 2.
                showErrorView(false) { initData() }
                binding.lrecyclerview.refreshComplete()
            })
        mJsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f
        )
        MySingleton.requestQueue?.add(mJsonObjectRequest)
    }

    override fun onRefresh() {
        // Restarts from the first page; a non-empty or empty first page then clears the old rows.
        page = 1
        initData()
    }

    /**
     * Advances page before loading. If that page is empty or fails, the callbacks set it back.
     */
    override fun onLoadMore() {
        page++
        initData()
    }
}
