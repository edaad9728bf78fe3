/*
 * Shows black-list entries as a paged, pull-to-refresh list, with each page fetched by a Volley
 * request. onActivityCreated wires the LRecyclerView, wraps the adapter in an LRecyclerViewAdapter
 * with a loading footer, and then calls lazyLoad, which fetches only once the view is prepared and
 * the fragment is visible. onRefresh and onLoadMore set the shared page counter before each
 * initData call. The response handlers roll that counter back when a later page fails or comes
 * back empty. onResume always triggers a refresh back to page 1.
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
import com.landefen.vika.chat.model.BlackListData
import com.landefen.vika.chat.modules.me.adapter.BlackListAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

class BlackListFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    /**获取更多的页数*/
    private var page: Int = 1


    /**
     * Created on first access; requireContext throws if the fragment is not attached at that
     * moment.
     */
    private val adapter: BlackListAdapter by lazy {
        BlackListAdapter(requireContext())
    }
    /**
     * Set only after the list and footer are wired in onActivityCreated; until then lazyLoad
     * refuses to fetch.
     */
    private var isPrepared = false
    private var footLoadingView: LinearLayout? = null

    private lateinit var binding: FragmentCommonKtBinding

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
        val loadMoreFooterView = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = loadMoreFooterView

        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val view = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        loadMoreFooterView.addFooterView(view)
        // Kept so initData and both response handlers can show the footer spinner while a later
        // page loads and hide it afterwards.
        footLoadingView = view.findViewById(R.id.loading_view) as LinearLayout
        isPrepared = true
        lazyLoad()
    }

    override fun lazyLoad() {
        if (!isPrepared || !isVisible) {
            return
        }

        initData()
    }

    //初始化数据
    fun initData() {
        // The full-screen loading view appears only when the list is empty, so refreshing a filled
        // list keeps its rows on screen.
        if (adapter.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            if (footLoadingView != null) footLoadingView!!.visibility = View.VISIBLE
        }


        var searchUrl = "black_list&page=$page"
        val url = ApiUtils.getApiUserInfo(searchUrl)
        val request = JsonObjectRequest(url, null, {
            try {

                val jsonData = MySingleton.decodeJson(activity, it)
                if (jsonData != null) {
                    val response = Gson().fromJson(jsonData.toString(), BlackListData::class.java)
                    if (page == 1) {
                        adapter.clear()
                    }


                    // An empty later page undoes the increment from onLoadMore: if page 3 comes
                    // back empty, page drops to 2 and the next load-more asks for page 3 again.
                    if (response?.black_list != null && response.black_list.isNotEmpty()) {
                        adapter.addAll(response.black_list)
                    } else {
                        if (page > 1) {
                            page--
                        }

                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
            // showErrorView receives whether any rows exist, and its retry callback reruns
            // initData with the current page.
            var showButton = false
            if (adapter.itemCount > 0) {
                showButton = true
            }
            showErrorView(showButton) {
                initData()
            }


            if (footLoadingView != null) footLoadingView!!.visibility = View.GONE
            binding.lrecyclerview.refreshComplete()
        }, {


            // On network failure only pages past the first are rolled back, so a failed load-more
            // is retried at the same page number.
            if (page != 1) {
                page--
            }
            if (footLoadingView != null) footLoadingView!!.visibility = View.GONE

            hideLoadingView()
            var showButton = false
            if (adapter.itemCount > 0) {
                showButton = true
            }
            showErrorView(showButton) {
                initData()
            }
            binding.lrecyclerview.refreshComplete()
        })
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f
        )
        MySingleton.requestQueue!!.add(request)
    }

    /**
     * Reloads from page 1 each time the fragment resumes; the old rows are cleared only once a
     * decodable reply arrives.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    /**
     * Delegates to the adapter's notifyType; getType below reads the adapter's current type.
     */
    fun changeType() {
        adapter.notifyType()

    }

    fun getType(): BlackListAdapter.Type {
        return adapter.type
    }

}
