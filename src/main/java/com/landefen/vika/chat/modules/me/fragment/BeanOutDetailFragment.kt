/*
 * Shows a paged list from the "bean_list" path in a pull-to-refresh RecyclerView, using the same
 * adapter, loading footer and replace-or-append logic as BeanInDetailFragment. onActivityCreated
 * wires up the list and footer and loads right away, with no visibility check. onRefresh resets to
 * page 1 and onLoadMore moves to the next page before calling initData, while onFragmentRefresh
 * reloads whatever page is current. The response handlers replace rows on page 1, append on later
 * pages, step page back when a later page is empty or fails, and stop the refresh animation.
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
import com.landefen.vika.chat.model.BeanListData
import com.landefen.vika.chat.modules.me.adapter.DetailBeanAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class BeanOutDetailFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentCommonKtBinding

    /**
     * Page number sent in the request; 1 replaces the list, and higher values append to it.
     */
    private var page = 1
    private var adapter: DetailBeanAdapter? = null
    private var footLoadingView: LinearLayout? = null
    private var isNeedRresh: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { DetailBeanAdapter(it) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footerView: View = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)

        // Starts the first load as soon as the views are wired up.
        initData()
    }

    /*****
     *  网络请求 初始化数据, 装入适配器
     */
    fun initData() {
        // The full-screen loader shows only when the list has no rows yet.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }

        // Pages after the first use the footer spinner instead.
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }

        // Only the page is sent; unlike the incoming list there is no flow or type filter.
        val path = "bean_list&page=$page"

        val request = JsonObjectRequest(ApiUtils.getApiUserInfo(path), null, Response.Listener { response ->
            try {
                hideLoadingView()
                val result = MySingleton.decodeJson(activity, response)
                if (result != null) {
                    val listData = JSON.parseObject(result.toString(), BeanListData::class.java)

                    // Page 1 clears the list before adding and later pages append; an empty page 2
                    // steps page back to 1 so the next load-more asks for 2 again, and an empty
                    // page 1 clears the list.
                    if (listData.bean_list != null && listData.bean_list.isNotEmpty()) {
                        if (page == 1) {
                            adapter?.clear()
                        }
                        adapter?.addAll(listData.bean_list)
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
            // The retry calls initData with whatever page is current once the callback has run.
            showErrorView(adapter!!.itemCount > 0) { initData() }
            binding.lrecyclerview.refreshComplete()
        }, Response.ErrorListener {
            // A failed later page steps page back before the retry is built, so if page 3 fails
            // the retry requests page 2.
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(adapter!!.itemCount > 0) { initData() }
            binding.lrecyclerview.refreshComplete()
        })

        request.retryPolicy = DefaultRetryPolicy(
                5000,
                3,
                1.0f
        )
        MySingleton.requestQueue?.add(request)
    }

    override fun onRefresh() {
        page = 1

        initData()
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        // page is not reset here, so the reload uses the current page; only when page is 1 does
        // the response replace the list.
        isNeedRresh = true
        initData()
    }

    override fun onLoadMore() {
        // Incremented before loading; initData's callbacks step it back if the page comes back
        // empty or the request fails.
        page++
        initData()
    }

    override fun lazyLoad() {


    }


}
