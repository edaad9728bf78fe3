/*
 * Shows a paged list of WorkOrder records for the id passed as detail_id, below a header that
 * displays the type_text argument. onActivityCreated sets up the recycler, the header and the
 * loading footer, reads the arguments, and then calls initData. initData builds the page query and
 * queues a Volley request. The response callbacks fill or clear the adapter and adjust page.
 * onRefresh resets page to 1 and onLoadMore advances it before each reload.
 */
package com.landefen.vika.chat.modules.workorder.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.ImageUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.workorder.adapter.ContactUsDetailAdapter
import com.landefen.vika.chat.modules.workorder.model.WorkOrder
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.landefen.vika.databinding.HeadContactDetailBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class ContactUsDetailFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentCommonKtBinding
    private lateinit var bindingHead: HeadContactDetailBinding
    /**
     * Number of the page being requested. It starts at 1 and is set back by one when a later page
     * comes back empty or fails, so the next load-more asks for that page again.
     */
    private var page = 1
    private var adapter: ContactUsDetailAdapter? = null

    /**
     * Read from the detail_id argument and sent as the id query value; it stays 0 when the
     * argument is absent.
     */
    private var detailId: Long = 0
    private var typeText: String? = null
    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        // The header is inflated here together with the main binding, but it is only attached to
        // the list adapter in onActivityCreated.
        bindingHead = HeadContactDetailBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.setLayoutManager(LinearLayoutManager(activity))
        adapter = activity?.let {
            ContactUsDetailAdapter(it, this)
        }
        // Wraps the plain adapter so a header and a loading footer can be added around its items.
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.setAdapter(lRecyclerViewAdapter)
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this@ContactUsDetailFragment)
        binding.lrecyclerview.setOnLoadMoreListener(this@ContactUsDetailFragment)
        val footLoadingParent = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footLoadingParent)
        lRecyclerViewAdapter.addHeaderView(bindingHead.root)
        // Kept so initData can show the footer spinner while a later page loads.
        footLoadingView = footLoadingParent.findViewById(R.id.loading_view)
        arguments?.let {
            detailId = it.getLong("detail_id", 0)
            typeText = it.getString("type_text")
        }
        // The header is filled and given a background only when type_text was passed; otherwise it
        // keeps its layout defaults.
        if (!TextUtils.isEmpty(typeText)) {
            bindingHead.type.setText(typeText)
            bindingHead.type.setBackgroundDrawable(ImageUtils.createBackground("F7F7F7", null, 0F, 11))
        }
        initData()
    }

    override fun lazyLoad() {

    }

    fun initData() {
        // The full-screen loader is shown only while the list is empty; later pages use the footer
        // spinner instead.
        if (adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) footLoadingView?.visibility = View.VISIBLE
        // For example, detail 42 on page 2 gives "&id=42&page=2".
        val signTemp = "&id=$detailId&page=${page}"
        val url = ApiUtils.getApiCustomerView(signTemp)
        val mJsonObjectRequest = JsonObjectRequest(url, null,
            { objectResponse ->
                try {
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity, objectResponse)
                    if (jsonObject != null) {
                        val array = jsonObject.getString("list")
                        val list: MutableList<WorkOrder>? = JSON.parseArray(array, WorkOrder::class.java)
                        // A first-page result replaces the current rows, so a refresh does not
                        // append duplicates.
                        if (page == 1) {
                            adapter?.clear()
                        }
                        // no more data: roll back the page that was requested
                        if (list == null || list.size == 0) {
                            if (page != 1) page--
                        } else adapter?.addAll(list)
                    }
                    footLoadingView?.visibility = View.GONE
                    // The flag is true when the adapter holds items after this response, and the
                    // retry reloads the current page.
                    showErrorView(adapter!!.itemCount > 0) { initData() }
                    binding.lrecyclerview.refreshComplete()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }, { error: VolleyError? ->
                hideLoadingView()
                // Kept so the retry asks for the page that failed. If page 3 fails, page drops to
                // 2 for the next load-more, but the retry restores 3 first.
                val failedPage = page
                if (page != 1) page--
                footLoadingView?.visibility = View.GONE
                hideLoadingView()
                showErrorView(false) { page = failedPage; initData() }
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
        // Restarts from the first page; the response then clears the old rows before adding new
        // ones.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }
}
