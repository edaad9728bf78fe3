/*
 * Shows a paged list of incoming bean log entries in a pull-to-refresh RecyclerView, loaded with
 * Volley from the "bean_log_list" path filtered by flow=in and type=bean. onActivityCreated wires
 * up the list, the adapter and a loading footer, then marks the fragment as prepared. lazyLoad,
 * onRefresh and onFragmentRefresh reset to page 1, onLoadMore moves to the next page, and every
 * one of them ends in initData. The request callbacks replace or append rows, step page back when
 * a later page is empty or fails, and stop the refresh animation. page is read when the request is
 * built and again when its response arrives.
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

class BeanInDetailFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentCommonKtBinding

    /**
     * Page number sent as page=; 1 means a fresh load that replaces the list, and higher values
     * append to it.
     */
    private var page = 1
    private var adapter: DetailBeanAdapter? = null
    /**
     * Set only at the end of onActivityCreated, so lazyLoad does nothing until the list and footer
     * exist.
     */
    private var isPrepared: Boolean = false
    /**
     * Set by onFragmentRefresh; when onActivityCreated later finds it true, it replays the load
     * through lazyLoad.
     */
    private var isNeedRresh: Boolean = false
    private var footLoadingView: LinearLayout? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
        // Loads only when the fragment is both visible and wired up; in any other case the call is
        // dropped without queuing anything.
        if (isVisible && isPrepared) {
            onRefresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // Created only while an activity is attached; the ?. calls in initData skip list updates
        // if it is null.
        adapter = activity?.let { DetailBeanAdapter(it) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footerView: View = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)

        isPrepared = true

        if (isNeedRresh) {
            lazyLoad()
        }
    }

    /*****
     *  网络请求 初始化数据, 装入适配器
     */
    fun initData() {
        // The full-screen loader shows only when the list is empty, as on a first load; a refresh
        // over existing rows does not show it.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }

        // Later pages show the footer spinner instead of the full-screen loader.
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }

        val path = "bean_log_list&page=$page&flow=in&type=bean"

        val request = JsonObjectRequest(ApiUtils.getApiUserInfo(path), null, Response.Listener { response ->
            try {
                hideLoadingView()
                val result = MySingleton.decodeJson(activity, response)
                if (result != null) {
                    val listData = JSON.parseObject(result.toString(), BeanListData::class.java)

                    // A non-empty page 1 clears the list before adding, so a refresh replaces old
                    // rows, while later pages append; if page 3 comes back empty, page drops to 2
                    // so the next load-more asks for 3 again, and an empty page 1 clears the list.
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
            // Runs after a success and also after a parse exception; the retry passed to
            // showErrorView calls initData with the current page.
            footLoadingView?.visibility = View.GONE
            showErrorView(adapter!!.itemCount > 0) { initData() }
            binding.lrecyclerview.refreshComplete()
        }, Response.ErrorListener {

            // Keeps the failed page before it is stepped back: if page 4 fails, page becomes 3,
            // but the retry sets it back to 4 and reloads that page.
            val failedPage = page
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(false) { page = failedPage; initData() }
            binding.lrecyclerview.refreshComplete()

        })

        request.retryPolicy = DefaultRetryPolicy(
                5000,
                3,
                1.0f
        )
        // The request is queued only when MySingleton.requestQueue is non-null.
        MySingleton.requestQueue?.add(request)
    }

    override fun onRefresh() {
        page = 1

        initData()
    }

    /**
     * Marks that a refresh is wanted so onActivityCreated can replay it, and reloads at once from
     * page 1.
     */
    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        page = 1
        isNeedRresh = true
        initData()
    }

    override fun onLoadMore() {
        // Incremented before loading; initData's callbacks step it back if the page comes back
        // empty or fails.
        page++
        initData()
    }

}
