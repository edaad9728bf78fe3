/*
 * Fetches agent_list pages from the user-info API into an AgentRechargeAdapter, wrapped in an
 * LRecyclerViewAdapter with a loading footer. The page counter is shared by pull-to-refresh,
 * load-more, search() and the retry. Each request reads the region from the host activity and the
 * stored keyword at the moment it is built. Page 1 replaces the rows and a later page appends to
 * them.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.AgentListData
import com.landefen.vika.chat.modules.me.AgentRechargeActivity
import com.landefen.vika.chat.modules.me.adapter.AgentRechargeAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The agents who sell coins, page by page. In AgentRechargeActivity the list follows the region
 * picked there; in SearchAgentActivity it follows the typed search text.
 */
class AgentRechargeFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding
    private var page = 1
    private var keyword: String? = null
    private var footLoadingView: LinearLayout? = null
    private var adapter: AgentRechargeAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Loading starts from onViewCreated or search() instead, so this stays empty.
     */
    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = AgentRechargeAdapter(requireActivity())
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)
        // The search screen shows nothing until something is typed.
        if (activity is AgentRechargeActivity) initData()
    }

    /**
     * Reloads from the first page; key is the search text (null keeps the current one).
     */
    fun search(key: String? = null) {
        if (key != null) keyword = key
        page = 1
        // Before the view exists, only the keyword and page are stored; no request is made until
        // initData runs later.
        if (::binding.isInitialized) initData()
    }

    private fun initData() {
        // The full-page spinner shows only while the list is empty; later pages use the footer
        // instead.
        if (adapter != null && adapter!!.itemCount == 0) showLoadingView()
        if (page != 1) footLoadingView?.visibility = View.VISIBLE

        // For example, page 2 with the keyword "a b" and no region gives
        // "agent_list&page=2&search=a+b"; URLEncoder turns the space into "+".
        var params = "agent_list&page=$page"
        (activity as? AgentRechargeActivity)?.getCurrentReginShort()?.let {
            if (!TextUtils.isEmpty(it)) params += "&region=$it"
        }
        if (!keyword.isNullOrEmpty()) params += "&search=" + URLEncoder.encode(keyword, "UTF-8")

        val request = JsonObjectRequest(ApiUtils.getApiUserInfo(params), null,
            Response.Listener<JSONObject?> { response ->
                try {
                    MySingleton.decodeJson(activity, response)?.let {
                        val list = Gson().fromJson(it.toString(), AgentListData::class.java).agent_list
                        // Page 1 clears even when it comes back empty, so a search with no match
                        // ends on an empty list.
                        if (page == 1) adapter?.clear()
                        if (!list.isNullOrEmpty()) {
                            adapter?.addAll(list)
                        } else if (page != 1) {
                            // An empty later page is the end: stepping back makes the next
                            // load-more ask for this same number again.
                            page--
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                footLoadingView?.visibility = View.GONE
                showErrorView(adapter!!.itemCount > 0) { initData() }
                // The pull-to-refresh header is stopped in both callbacks.
                binding.lrecyclerview.refreshComplete()
            }, Response.ErrorListener {
                // Say load-more moved page from 2 to 3 and the request failed: page goes back to 2
                // so a later load-more asks for 3 again, while the retry block puts 3 back itself
                // before reloading.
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

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }
}
