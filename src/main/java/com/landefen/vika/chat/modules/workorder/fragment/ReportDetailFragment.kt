/*
 * Shows a pageable list of work-order entries under a header with a user's avatar, nickname and
 * id, all loaded from an API for the id passed in the fragment arguments. onActivityCreated sets
 * up the LRecyclerView with the header and a loading footer, reads the arguments and then calls
 * initData. Pull-to-refresh sets page to 1 and load-more raises it, and both then call initData.
 * initData sends one Volley JSON request for the current page. On success it clears the adapter
 * for page 1 and appends the new rows; an empty page or a failed request moves page back one step.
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
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.landefen.vika.databinding.HeadReportDetailBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.json.JSONObject

class ReportDetailFragment: BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private var adapter: ContactUsDetailAdapter? = null
    /**
     * The page number starts at 1. It is raised before a load-more request and lowered again when
     * that page comes back empty or the request fails.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null
    /**
     * Stays 0 when the arguments have no "detail_id".
     */
    private var detailId: Long = 0
    private var typeText:String? = null

    private lateinit var binding: FragmentCommonKtBinding
    private lateinit var bindingHead: HeadReportDetailBinding

    override fun lazyLoad() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        // Only inflated here; onActivityCreated attaches it to the list as the header, so
        // onCreateView must run first.
        bindingHead = HeadReportDetailBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = if (activity != null) ContactUsDetailAdapter(activity!!, this) else null
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter).also {
            binding.lrecyclerview.adapter = it
        }
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        //add the loading footer and the header
        val header: View = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(header)
        mLRecyclerViewAdapter.addHeaderView(bindingHead.getRoot())

        // Can be null, so every later use checks it first.
        footLoadingView = header.findViewById<View>(R.id.loading_view) as LinearLayout?

        if (arguments != null) {
            detailId = arguments!!.getLong("detail_id", 0)
            typeText = arguments!!.getString("type_text")
        }

        // The type label is only filled in and given a background when a non-empty "type_text"
        // argument was passed.
        if (!TextUtils.isEmpty(typeText)) {
            bindingHead.type.text = typeText
            bindingHead.type.setBackgroundDrawable(
                ImageUtils.createBackground("F7F7F7", null, 0f, 11)
            )
        }
        initData()
    }

    fun initData() {
        // The full-screen loading view is only shown while the list is still empty; later pages
        // use the footer view instead.
        if (adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            if (footLoadingView != null) {
                footLoadingView!!.visibility = View.VISIBLE
            }
        }
        // For example, detailId 42 on page 3 gives "&id=42&page=3", which is passed to
        // ApiUtils.getApiCustomerView.
        var str = "&id=" + detailId + "&page=" + page
        val stringRequest = JsonObjectRequest(
            ApiUtils.getApiCustomerView(str),
            null,
            Response.Listener { response ->
                try {
                    hideLoadingView()
                    val json: JSONObject? = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        val stringCar: String = json.getString("list")
                        val carArray: MutableList<WorkOrder?>? =
                            JSON.parseArray(stringCar, WorkOrder::class.java)
                        // Clearing only on page 1 makes a refresh replace the rows instead of
                        // appending to them. It happens after the response arrives, so the old
                        // rows stay on screen while the request runs.
                        if (page == 1) {
                            adapter?.clear()
                        }
                        var user:WorkOrder.User? = null
                        if (json.has("user")) {
                            user = JSON.parseObject(json.getString("user"), WorkOrder.User::class.java)
                        }
                        // Header fields only change when the response carries a "user" object.
                        user?.run {
                            ImageUtil.loadImage(bindingHead.avatar, this.avatar, isCircle = true)
                            bindingHead.nickname.text = nickname
                            bindingHead.id.text = String.format(resources.getString(R.string.app_id), id)
                        }
                        if (carArray != null && carArray.size != 0) {
                            adapter?.addAll(carArray)
                        } else {
                            // If load-more raised page to 4 and that page is empty, page goes back
                            // to 3, so the next load-more asks for page 4 again.
                            if (page != 1) page--
                        }
                    }
                    if (footLoadingView != null) {
                        footLoadingView!!.visibility = View.GONE
                    }
                    // The retry callback calls initData again with the current page.
                    showErrorView(adapter!!.itemCount > 0) { view -> initData() }
                    binding.lrecyclerview.refreshComplete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
                    hideLoadingView()
                    // The page is saved before it is lowered, so a retry repeats the page that
                    // failed: page 3 fails, page drops to 2, and the retry sets it back to 3.
                    val failedPage = page
                    if (page != 1) page--
                    if (footLoadingView != null) footLoadingView?.visibility = View.GONE
                    hideLoadingView()
                    showErrorView(false) { view -> page = failedPage; initData() }
                    binding.lrecyclerview.refreshComplete()
                }
        )
        // Passes 5000, 3 and 1.0f to the project's DefaultRetryPolicy.
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(5000, 3, 1.0f)
        )
        MySingleton.getRequestQueue()?.add(stringRequest)
    }

    override fun onRefresh() {
        // Starting again at page 1 makes the success handler clear the rows that are already
        // listed.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // The page is raised before the request; the handlers undo this when the result is empty
        // or fails.
        page++
        initData()
    }
}
