/*
 * Shows a paged list of the user's items in an LRecyclerView with a loading footer.
 * onActivityCreated wires the adapter and listeners and calls initData straight away.
 * Pull-to-refresh resets page to 1 and load-more advances it before calling initData again.
 * initData requests the item_list endpoint for the current page, parses the decoded JSON into
 * ItemListData, and either replaces or extends the adapter's rows. page is shared state that the
 * response handlers roll back when a load returns nothing or fails.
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
import com.landefen.vika.chat.model.ItemListData
import com.landefen.vika.chat.modules.me.adapter.RoomBagDetailAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.json.JSONObject

class RoomBagDetailFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding

    private var adapter: RoomBagDetailAdapter? = null
    /**
     * One-based page number sent with each request: onRefresh resets it, onLoadMore raises it, and
     * the response handlers may lower it again.
     */
    private var page = 1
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
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomBagDetailAdapter(it) } //初始化
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.setAdapter(lRecyclerViewAdapter) //添加
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this) //刷新监听
        binding.lrecyclerview.setOnLoadMoreListener(this) //加载更多监听

        val footerView: View = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)

        // Loads the first page immediately instead of waiting for lazyLoad, which is empty here.
        initData()
    }


    fun initData() {
        // The full-screen loading view appears only for an empty list; while the adapter is null
        // the comparison is false and the view is skipped.
        if (adapter?.itemCount == 0) {
            showLoadingView()
        }
        // Later pages show the footer spinner instead, keeping the existing rows visible.
        if (page != 1 && footLoadingView != null) {
            footLoadingView!!.visibility = View.VISIBLE
        }
        val apiUrl = ApiUtils.getApiUserInfo("item_list&page=$page")
        val jsonObjectRequest = JsonObjectRequest(
            apiUrl,
            null,
            { jsonObject ->

                try {
                    // leaving the block early skips the page rollback
                    run {
                        hideLoadingView()
                        val json: JSONObject? = MySingleton.decodeJson(
                            activity, jsonObject
                        )
                        if (json != null) {
                            val listDate = JSON.parseObject(json.toString(), ItemListData::class.java)
                            // For example, items on page 1 replace the list, while items on page 3
                            // are appended after pages 1 and 2.
                            if (listDate.item_list != null && !listDate.item_list!!.isEmpty()) {
                                if (this.page == 1) {
                                    adapter?.clear()
                                }
                                adapter?.addAll(listDate.item_list)
                                return@run
                            }
                            // An empty later page moves page back, e.g. from 4 to 3, so the next
                            // load-more asks for page 4 again; an empty first page clears the
                            // list.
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

                if (footLoadingView != null) {
                    footLoadingView!!.visibility = View.GONE
                }
                this.showErrorView(adapter!!.itemCount > 0) { this.initData() }
                binding.lrecyclerview.refreshComplete()
            },
            {
                // For example, if a load-more to page 3 fails, page drops to 2, and the retry
                // action restores 3 before reloading.
                val failedPage = page
                if (page != 1) {
                    page--
                }
                if (footLoadingView != null) {
                    footLoadingView!!.visibility = View.GONE
                }
                hideLoadingView()
                this.showErrorView(false) { page = failedPage; this.initData() }
                binding.lrecyclerview.refreshComplete()
            })
        jsonObjectRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                3,
                1f
            )
        )

        MySingleton.requestQueue?.add(jsonObjectRequest)

    }

    override fun onRefresh() {
        // Reset before loading so the success handler clears old rows instead of appending.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // Incremented before the request, and the handlers undo this if the page comes back empty
        // or fails.
        page++
        initData()

    }

    override fun lazyLoad() {
    }

}
