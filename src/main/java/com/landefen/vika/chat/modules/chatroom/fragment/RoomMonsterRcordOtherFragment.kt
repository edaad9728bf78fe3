/*
 * Shows a paged list of records fetched with all=1 from the URL that
 * ApiUtils.getApiGameWheelHistory builds, and holds back the first load until the list is set up.
 * onActivityCreated sets up the list, footer spinner and listeners, then sets isPrepared, and it
 * calls lazyLoad only if onFragmentRefresh ran earlier. lazyLoad starts over from page 1, but only
 * while the fragment is visible and prepared, while onFragmentRefresh reloads whatever page is
 * current. initData fetches that page with Volley, and its handlers lower page again when a later
 * page fails or comes back empty.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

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
import com.landefen.vika.chat.model.WheelHistroyData
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomMonsterRecordAdapter1
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class RoomMonsterRcordOtherFragment: BaseKtFragment(),
        OnRefreshListener, OnLoadMoreListener{

    private lateinit var binding: FragmentCommonKtBinding
    private var uid: Long = 0
    /**
     * Stays null when the fragment has no activity at setup, which is why initData checks it
     * before the loading-view test.
     */
    private var adapter: RoomMonsterRecordAdapter1? = null
    // loading view
    private var footLoadingView: LinearLayout? = null
    // pageNo
    private var page = 1
    /**
     * Set by onFragmentRefresh so that onActivityCreated starts the load that was asked for before
     * the views existed.
     */
    private var isNeedRresh = false
    /**
     * Turns true only at the end of onActivityCreated, once binding, adapter and footer exist;
     * lazyLoad and onFragmentRefresh do not load before then.
     */
    private var isPrepared = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
        // A hidden or not yet prepared fragment skips the load, and nothing records that it was
        // skipped.
        if (!isVisible() || !isPrepared) {
            return
        }
        // onRefresh resets page to 1, so a lazy load always shows the first page and replaces the
        // rows.
        onRefresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // The adapter is built only when an activity is attached; otherwise adapter stays null.
        adapter = activity?.let { RoomMonsterRecordAdapter1(it) }
        val lAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val customLoadMoreView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        // This footer holds the spinner that initData shows only for pages after the first and
        // that both response handlers hide.
        lAdapter.addFooterView(customLoadMoreView)
        footLoadingView = customLoadMoreView.findViewById(R.id.loading_view)
        val bundle = arguments
        if (bundle != null) {
            uid = bundle.getLong("uid")
        }
        // Set before the check below so that lazyLoad's isPrepared test can pass.
        isPrepared = true
        // Without an earlier onFragmentRefresh nothing loads here, and the list stays empty until
        // lazyLoad or onFragmentRefresh runs.
        if (isNeedRresh) {
            lazyLoad()
        }
    }

    fun initData() {

        if (adapter != null) {
            // The full loading view appears only while no rows exist, so reloading over existing
            // rows does not cover them.
            if (adapter!!.getItemCount() == 0) {
                showLoadingView()
            }
        }
        if (page != 1) {
            footLoadingView?.setVisibility(View.VISIBLE)
        }
        // With page 2 this is "&all=1&page=2", which getApiGameWheelHistory turns into the request
        // URL.
        val urlParam = "&all=1&page=$page"
        val url = ApiUtils.getApiGameWheelHistory(urlParam)

        val jsonObjectRequest = JsonObjectRequest(
                url,
                null,
                Response.Listener { response ->
                    try {
                        hideLoadingView()
                        val jsonObject = MySingleton.decodeJson(activity, response)
                        jsonObject?.apply {
                            val data = JSON.parseObject(toString(), WheelHistroyData::class.java)
                            // Only a non-empty list replaces (page 1) or extends the rows; an
                            // empty later page leaves the current rows as they are.
                            if (data.list!=null&&data.list.isNotEmpty()) {
                                if (page == 1) {
                                    adapter?.clear()
                                }
                                adapter?.addAll(data.list)
                                // skip the page rollback but still finish the refresh below
                                return@apply
                            }
                            // An empty later page is undone: after onLoadMore moves page from 2 to
                            // 3, page returns to 2 and the next onLoadMore asks for 3 again. An
                            // empty page 1 clears the rows.
                            if (page != 1) {
                                page--
                            } else {
                                adapter?.clear()
                            }
                        } ?: run {
                            // A null decode result rolls page back the same way and leaves the
                            // rows untouched.
                            if (page != 1) {
                                page--
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A parse or adapter failure also rolls page back, keeping the rows
                        // already shown.
                        if (page != 1) {
                            page--
                        }
                    }
                    footLoadingView?.setVisibility(View.GONE)

                    // True when rows remain after this response; the retry given to showErrorView
                    // reloads the current, already rolled-back page.
                    val noData = adapter!!.getItemCount() > 0
                    showErrorView(noData) {
                        initData()
                    }
                    // Also reached after return@apply, so every successful response ends the
                    // pull-to-refresh state.
                    binding.lrecyclerview.refreshComplete()
                },
                Response.ErrorListener { error ->
                    val failedPage = page
                    // failedPage keeps the page that failed, for example 3, while page drops to 2;
                    // the retry below sets it back to 3 so the same page is requested again.
                    if (page != 1) {
                        page--
                    }
                    footLoadingView?.setVisibility(View.GONE)
                    hideLoadingView()
                    showErrorView(false) {
                        page = failedPage
                        initData()
                    }
                    binding.lrecyclerview.refreshComplete()
                })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)

        // With a null queue nothing is sent and any loading view shown above stays visible.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        // Records the request so a later onActivityCreated triggers lazyLoad, and loads the
        // current page right away once the list is prepared.
        isNeedRresh = true
        // Before onActivityCreated there is no list to fill, so only the flag is kept.
        if (!isPrepared) {
            return
        }
        initData()
    }

    override fun onLoadMore() {
        // Raised before the request; a failed or empty response lowers it again.
        page++
        initData()
    }
}
