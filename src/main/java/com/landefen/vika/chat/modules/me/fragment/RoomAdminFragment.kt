/*
 * Shows the room admin list and lets entries be removed. onActivityCreated wraps a
 * RoomKeeperAdapter in an LRecyclerView with a loading footer and marks the fragment prepared.
 * lazyLoad then calls initData once the fragment is also visible, and pull-to-refresh calls
 * initData again. initData fetches the list with Volley, decodes it through
 * MySingleton.decodeJson, parses it into RoomAdmin with fastjson and fills the adapter.
 * deleteAdmin sends a separate request and drops the row from the adapter when the response
 * decodes.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.RoomAdmin
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.adapter.RoomKeeperAdapter
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentBaseBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.json.JSONObject

class RoomAdminFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentBaseBinding
    private var adapter: RoomKeeperAdapter? = null
    /**
     * Set only after the list views are wired, so lazyLoad cannot start a request before the
     * recycler and footer exist.
     */
    private var isPrepared = false
    /**
     * Starts at 1 and nothing here increments it, so initData takes the page-1 branches: each
     * non-empty response replaces the list.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomKeeperAdapter(it, this) } //初始化
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.setAdapter(lRecyclerViewAdapter) //添加
        (binding.lrecyclerview.itemAnimator as SimpleItemAnimator).apply {
            supportsChangeAnimations = false //解决闪烁问题
            changeDuration = 0
        }
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this) //刷新监听
        binding.lrecyclerview.setOnLoadMoreListener(this) //加载更多监听

        // The footer's loading_view is kept so both response handlers can hide the spinner after
        // each load.
        val footerView: View = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)


        // Marking the fragment prepared before calling lazyLoad lets this call load at once when
        // the fragment is already visible; otherwise loading waits for a later lazyLoad call.
        isPrepared = true
        lazyLoad()
    }

    /**
     * Forwards to the adapter's notifyType and does nothing while the adapter is null.
     */
    fun changeType() {
        adapter?.notifyType()
    }

    fun getType(): RoomKeeperAdapter.Type? {
        val type = adapter?.type
        return type ?: null
    }

    fun initData() {
        // The request carries no page number, so every call asks for the same URL.
        val apiUrl = ApiUtils.getApiUserInfo("room_admin")
        val jsonObjectRequest = JsonObjectRequest(
            apiUrl,
            null,
            { jsonObject ->

                try {
                    // leaving the block early skips the page rollback
                    run {
                        hideLoadingView()
                        val json = MySingleton.decodeJson(
                            activity, jsonObject
                        )
                        // A null decode result leaves the list untouched, but the footer, error
                        // view and refresh state are still reset below.
                        if (json != null) {
                            val roomAdmin = JSON.parseObject(json.toString(), RoomAdmin::class.java)
                            // A non-empty list replaces the current rows on page 1 and is appended
                            // on later pages.
                            if (roomAdmin.room_admin != null && !roomAdmin.room_admin!!.isEmpty()) {
                                if (this.page == 1) {
                                    adapter?.clear()
                                }
                                adapter?.addAll(roomAdmin.room_admin)
                                return@run
                            }
                            // An empty result steps a later page back so it can be asked for
                            // again, and on page 1 it empties the list so stale admins are not
                            // shown.
                            if (page != 1) {
                                page--
                            } else {
                                adapter?.clear()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse or adapter errors are only logged, and the clean-up steps after the
                    // try still run.
                    e.printStackTrace()
                }
                if (footLoadingView != null) {
                    footLoadingView!!.visibility = View.GONE
                }
                // With data already shown, the error view is told items exist, so a failed load
                // does not replace the list.
                this.showErrorView(adapter!!.itemCount > 0) { this.initData() }
                binding.lrecyclerview.refreshComplete()
            },
            {
                // The failed page is saved before rolling back so the retry action can request
                // that same page, e.g. a failure on page 3 leaves page at 2 and retry sets it back
                // to 3.
                val failedPage = page
                if (page != 1) {
                    page--
                }
                if (footLoadingView != null) {
                    footLoadingView!!.visibility = View.GONE
                }
                hideLoadingView()
                // Unlike the success path, the error view is always told there are no items here,
                // even if rows are still shown.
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
        // If the shared queue has not been created, the request is not sent and neither callback
        // runs.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    override fun onRefresh() {
        initData()
    }

    /**
     * Load-more events start no request here, so only refresh and lazyLoad reload the list.
     */
    override fun onLoadMore() {
    }

    override fun lazyLoad() {
        // 这里进行数据加载
        if (isFragmentVisible() && isPrepared) {
            // 加载数据
            initData()
        }
    }

    /**
     * Removes a user from the current room's admins, where position is the adapter row to drop
     * once the server response decodes.
     */
    fun deleteAdmin(uid: Long, position: Int) {
        // Without room state there is no room id, so nothing is sent.
        val roomState: RoomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val params = "&uid=" + uid + "&id=" + roomState.id
        val requestURL: String = ApiUtils.getApiRoomSetAdmin(params)
        val jsonObjectRequest = JsonObjectRequest(
            requestURL,
            null,
            Response.Listener { response ->
                try {
                    hideLoadingView()
                    val json: JSONObject? = MySingleton.decodeJson(
                        activity, response
                    )
                    if (json != null) {
                        // The row is removed by the index captured when the call was made, not
                        // looked up by uid.
                        adapter?.removeAdmin(position)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {

            })
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1f
            )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }
}
