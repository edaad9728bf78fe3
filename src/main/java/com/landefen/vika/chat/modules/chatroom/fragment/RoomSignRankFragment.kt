/*
 * Shows a paged check-in ranking in a pull-to-refresh list, fetching one page per request from the
 * room check-in API. onRefresh resets the shared page counter to 1 and onLoadMore raises it; both
 * then call initData. initData reads that counter to build the query and to decide whether to
 * clear, append or roll back. On page 1 it also hands make_check_in_bean to the parent
 * RoomSignRankDialog when that dialog hosts the fragment. Failed requests and empty later pages
 * step the counter back, so the next load-more asks for the same page again.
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
import com.landefen.vika.chat.model.CheckInListData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomSignRankAdapter
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomSignRankDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

//聊天室签到排行榜视图
class RoomSignRankFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentCommonKtBinding
    /**
     * Page sent as the page query parameter; it is set before initData runs and lowered again
     * after a failure or an empty page beyond the first.
     */
    private var page = 1
    private var adapter: RoomSignRankAdapter? = null
    /**
     * Loading indicator inside the list footer, shown only while a page after the first is being
     * fetched.
     */
    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // adapter stays null when there is no activity, so every later use goes through a safe
        // call.
        adapter = activity?.let { RoomSignRankAdapter(it, this) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        //初始化底部加载中的View
        footLoadingView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null).run {
            lRecyclerViewAdapter.addFooterView(this)
            // The whole footer layout goes to the list adapter, but only its inner loading_view is
            // kept so initData can show or hide it.
            this.findViewById<LinearLayout>(R.id.loading_view)
        }
        // Loads page 1 as soon as the list and its listeners are set up.
        initData()
    }

    fun initData() {
        //列表为空时显示主加载中
        if (adapter?.itemCount == 0) showLoadingView()
        //非第一页显示底部加载中
        if (page != 1) footLoadingView?.visibility = View.VISIBLE
        // Query fragment appended to the check-in list URL; for example, page 3 gives "&page=3".
        val params = "&page=$page"
        val jsonObjectRequest = JsonObjectRequest(ApiUtils.getApiRoomCheckInList(params), null, { response ->
            try {
                hideLoadingView()
                MySingleton.decodeJson(activity, response)?.let { res ->
                    var data = Gson().fromJson(res.toString(), CheckInListData::class.java)

                    if (page == 1) {    //第一页显示签到信息
                        // Updates the dialog only when is_make_check_in is 1, the amount is
                        // non-zero and the parent really is RoomSignRankDialog.
                        if (data.is_make_check_in == 1 && data.make_check_in_bean != 0L && parentFragment is RoomSignRankDialog) {
                            (parentFragment as RoomSignRankDialog).updateSignInfo(data.make_check_in_bean)
                        }
                    }

                    // A null or empty list on a later page means there are no more rows, so page
                    // goes from 3 back to 2 and the next load-more asks for 3 again. On page 1 it
                    // empties the list.
                    if (data.list != null && data.list.isNotEmpty()) {
                        // Clearing waits until page 1 actually returns, so a failed refresh keeps
                        // the old list.
                        if (page == 1) adapter?.clear()
                        adapter?.addAll(data.list)
                    } else {
                        //没有更多数据,如果不是第一页需要页数减回去
                        if (page != 1) page-- else adapter?.clear()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            footLoadingView?.visibility = View.GONE
            // The error view is told whether any rows exist, and its retry reruns initData with
            // the current page.
            showErrorView(adapter?.itemCount!! > 0) {
                initData()
            }
            binding.lrecyclerview.refreshComplete()
        }, { volleyError ->
            val failedPage = page
            //有错误时页数减回去
            if (page != 1) page--
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            // The retry restores the page that failed: if page 3 fails, the counter drops to 2,
            // but retry asks for 3 again.
            showErrorView(false) {
                page = failedPage
                initData()
            }
            binding.lrecyclerview.refreshComplete()
        })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    override fun onRefresh() {
        // Refresh restarts at page 1, and the current rows stay until that response arrives.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // The page is raised before the request; a failure or an empty result lowers it again.
        page += 1
        initData()
    }

    /**
     * Left empty because loading starts from onActivityCreated.
     */
    override fun lazyLoad() {
    }
}
