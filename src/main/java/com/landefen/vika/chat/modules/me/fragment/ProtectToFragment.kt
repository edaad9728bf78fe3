/*
 * Shows a paged list from the to_ward_list endpoint in a pull-to-refresh list with a loading
 * footer, and can send an open or renew action for a user. onActivityCreated wires the list, the
 * refresh and load-more callbacks and the footer, then calls lazyLoad, which starts the first
 * fetch once the fragment is prepared and visible. Refresh resets page to 1 and load-more raises
 * it before initData requests that page. The response callbacks step page back when a later page
 * is empty or fails. openOrRenew sends the action and, on a decoded reply, reloads from page 1.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ToWardListData
import com.landefen.vika.chat.modules.me.adapter.ProtectToAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class ProtectToFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding


    private var adapter: ProtectToAdapter? = null
    /**
     * Set true only after the list and adapter are wired in onActivityCreated, so lazyLoad cannot
     * fetch into views that do not exist yet.
     */
    private var isPrepared = false
    /**
     * One-based number of the page being requested; it is raised before a load-more request and
     * lowered again if that page brings nothing or fails.
     */
    private var page = 1
    /**
     * Loading indicator inside the footer, shown only while a page after the first is loading.
     */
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
        // The adapter stays null when no activity is attached, and later uses go through a safe
        // call.
        adapter = activity?.let { ProtectToAdapter(it, this) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footerView =  View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)
        isPrepared = true
        lazyLoad()
    }

    fun initData() {
        // The full-screen loader appears only for an empty list; later pages use the footer
        // indicator instead.
        if (adapter?.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        val api = "to_ward_list&page=$page"
        val request =  JsonObjectRequest(ApiUtils.getApiUserInfo(api), null, { response->
            try {
                hideLoadingView()
                val jsonObject = MySingleton.decodeJson(activity, response)
                if (jsonObject != null){
                    val data = JSON.parseObject(jsonObject.toString(), ToWardListData::class.java)
                    // An empty or missing list on a later page leaves existing rows in place; on
                    // page 1 it clears them, so a refresh returning nothing shows no old rows.
                    if (data.to_ward_list != null && data.to_ward_list.isNotEmpty()){
                        if (page == 1) adapter?.clear()
                        adapter?.addAll(data.to_ward_list)
                    }else{
                        // Nothing loaded for this page, so step back to the last loaded one
                        if (page != 1) page-- else adapter?.clear()
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            footLoadingView?.visibility = View.GONE
            // Passes whether any rows are loaded, and the retry lambda asks for the current page
            // again.
            showErrorView(adapter?.itemCount !! > 0){
                initData()
            }
            binding.lrecyclerview.refreshComplete()
        } , {
            // For example, if page 3 fails, page drops to 2 so a later load-more asks for 3 again,
            // while the retry button restores 3 directly before refetching.
            val failedPage = page
            if (page != 1) page--
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(false){
                page = failedPage
                initData()
            }
            binding.lrecyclerview.refreshComplete()
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    fun openOrRenew(uid: Long, level: Int, action: String) {
        // The request is sent only when uid and level are nonzero and action is non-empty;
        // otherwise the call does nothing.
        if (uid != 0L && !TextUtils.isEmpty(action) && level != 0) {
            // Query parameters are appended to the URL built for the given action.
            val api = "&to_uid=" + uid + "&level=" + level
            val request =  JsonObjectRequest(ApiUtils.getApiCommonAction(action, api), null, { response->
                try {
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null){
                        toast(resources.getString(R.string.renew_tips))
                        // Reloads from page 1 so the list reflects the changed entry.
                        onRefresh()
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
                footLoadingView?.visibility = View.GONE
                showErrorView(adapter?.itemCount !! > 0){
                    initData()
                }
                binding.lrecyclerview.refreshComplete()
            } , {
            })
            request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
            MySingleton.requestQueue?.add(request)
        }
    }

    override fun onRefresh() {
        // With page at 1, a non-empty response replaces the rows and an empty one clears them.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // Raised before fetching, so initData requests the next page.
        page ++
        initData()
    }

    override fun lazyLoad() {
        // isFragmentVisible comes from BaseKtFragment, and both flags must hold before a fetch
        // starts.
        if (isFragmentVisible && isPrepared) {
            initData()
        }
    }


}
