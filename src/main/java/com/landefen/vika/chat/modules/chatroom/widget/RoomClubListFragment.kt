/*
 * Shows a paged list of club users for the current room and a given uid, fetched with a Volley
 * request and parsed with fastjson into an adapter inside an LRecyclerView. Pull-to-refresh sets
 * page to 1 and load-more raises it before initData runs, and a page that comes back empty or
 * fails moves page back so the next load-more asks for it again. Loading waits until
 * onActivityCreated sets isPrepared and the fragment is visible. A refresh asked for earlier sets
 * isNeedRresh so that setup starts it.
 */
package com.landefen.vika.chat.modules.chatroom.widget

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
import com.landefen.vika.chat.model.ClubUserListData
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomClubListAdapter
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

/**
 *
 * 房间俱乐部用户列表
 */
class RoomClubListFragment : BaseKtFragment(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Assigned in onCreateView; onActivityCreated and both request callbacks read it, so they rely
     * on that having run first.
     */
    private lateinit var binding: FragmentCommonKtBinding
    private var adapter: RoomClubListAdapter? = null
    /**
     * Set by onFragmentRefresh so that onActivityCreated can start a refresh that was asked for
     * before the list was set up.
     */
    private var isNeedRresh = false
    private var isPrepared = false
    /**
     * One-based page sent to the server, raised by onLoadMore, reset by both refresh paths, and
     * lowered again when a later page brings nothing.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null

    /**
     * Read from the "uid" argument; stays 0 when no arguments were given.
     */
    private var uid: Long = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }


    override fun lazyLoad() {
        if (isVisible && isPrepared) {
            // Goes through onRefresh rather than initData, so page is reset to 1 first.
            onRefresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomClubListAdapter(it) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val loadingView: View =
            View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        // The footer sits after the adapter's rows; only its inner loading view is toggled, per
        // request.
        lRecyclerViewAdapter.addFooterView(loadingView)
        footLoadingView = loadingView.findViewById(R.id.loading_view)



        arguments?.let {
            uid =  it.getLong("uid")
        }

        isPrepared = true
        if (isNeedRresh) {
            lazyLoad()
        }
    }

    /**
     * 俱乐部用户列表
     */
    fun initData() {
        // Without room state no request is sent, and page keeps whatever value the caller set.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // The full loading view is used only on an empty list; a refresh over existing items
        // relies on the pull indicator instead.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        //顶部刷新不能添加footLoading
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // For example, page 3, uid 42 and room id 7 give "club_user_list&page=3&uid=42&room_id=7".
        val api = "club_user_list&page=$page&uid=$uid&room_id=${roomStateInfo.id}"
        val url = ApiUtils.getApiUserInfo(api)
        val request = JsonObjectRequest(
            url,
            null,
            { response ->
                try {
                    hideLoadingView()
                    val result = MySingleton.decodeJson(activity, response)

                    result?.let {
                        val clubUserListData =
                            JSON.parseObject(result.toString(), ClubUserListData::class.java)

                        if(clubUserListData.club_user_list != null && clubUserListData.club_user_list.isNotEmpty()){
                            // Page 1 replaces the list, and later pages append to it.
                            if (page == 1) {
                                adapter?.clear()
                            }
                            adapter?.addAll(clubUserListData.club_user_list)
                             // This leaves only the let block, so the footer, error-view and
                             // refreshComplete steps below still run.
                             return@let
                        }

                        // If load-more from page 2 to 3 finds no users, page goes back to 2, so
                        // the next load-more asks for page 3 again; an empty first page clears old
                        // rows.
                        if (page != 1) {
                            page--
                        } else {
                            adapter?.clear()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                footLoadingView?.visibility = View.GONE
                // Passes whether any rows are shown, with a retry that reruns initData for the
                // current page.
                showErrorView(adapter!!.itemCount > 0) {
                    initData()
                }
                binding.lrecyclerview.refreshComplete()
            }
        ) { error ->
            val failedPage = page
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(false) { page = failedPage; initData() }
            binding.lrecyclerview.refreshComplete()
        }
        // Timeout of 5000 ms, up to 3 retries, with a backoff multiplier of 1.0.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }


    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        page = 1
        // Recorded even when the load below runs, so a later onActivityCreated also refreshes.
        isNeedRresh = true
        if (isVisible && isPrepared) {
            initData()
        }
    }

    override fun onLoadMore() {
        // initData handles the rollback if this page turns out empty or fails.
        page += 1
        initData()
    }
}
