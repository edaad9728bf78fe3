/*
 * Shows a paged music history list for a room, fetched as JSON through Volley and parsed with Gson
 * into a list adapter. That adapter is wrapped by an LRecyclerView adapter, which adds
 * pull-to-refresh, load-more and a footer spinner. Arguments read in onActivityCreated set the
 * query's type and room id, and decide whether the first fetch runs at once or waits for lazyLoad.
 * Refresh resets page to 1 and load-more advances it before calling initData. The response
 * handlers clear the list on page 1, append otherwise, and step page back when a later page
 * returns nothing or fails.
 */
package com.landefen.vika.chat.modules.music.fragment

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
import com.landefen.vika.chat.model.RoomMusicHistoryData
import com.landefen.vika.chat.modules.music.adapter.RoomMusicRecordAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

class RoomMusicRecordFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private var adapter: RoomMusicRecordAdapter? = null
    /**
     * Sent as the type query parameter; the value "room" also turns the list into a reversed
     * layout.
     */
    private var type: String? = null
    private var roomId: String? = null
    /**
     * Set only after the views and adapters exist, so lazyLoad cannot fetch into a list that is
     * not built yet.
     */
    private var isPrepared = false
    /**
     * Spinner inside the footer view; shown while a page after the first is loading and hidden
     * again by both response handlers.
     */
    private var footLoadingView: LinearLayout? = null
    private lateinit var binding: FragmentCommonKtBinding

    /**
     * One-based number of the page requested or last loaded. A failed or empty later page rolls it
     * back, so the next load-more asks for that page again, e.g. 3 → 4 → back to 3.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var needInit = false
        if (arguments != null) {
            type = arguments!!.getString("type")
            roomId = arguments!!.getString("room_id")
            // need_init defaults to false, so without it the first fetch waits until lazyLoad sees
            // the fragment visible.
            needInit = arguments!!.getBoolean("need_init", false)
        }
        val linearLayoutManager = LinearLayoutManager(activity!!)
        if (type == "room") {
            // With both flags set, item 0 sits at the bottom and the list grows upward.
            linearLayoutManager.stackFromEnd = true
            linearLayoutManager.reverseLayout = true
        }
        binding.lrecyclerview.layoutManager = linearLayoutManager
        adapter = activity?.let { RoomMusicRecordAdapter(it) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val view = View.inflate(activity!!, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(view)
        footLoadingView = view.findViewById(R.id.loading_view)
        isPrepared = true
        if (needInit)
            initData()
        else
            lazyLoad()
    }

    override fun lazyLoad() {
        if (!isFragmentVisible || !isPrepared) {
            return
        }
        initData()
    }

    fun initData() {
        // The full loading view appears only over an empty list, so refreshes and later pages keep
        // the existing rows on screen.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        val params = "&type=$type&room_id=$roomId&page=$page"
        val liveReplayRequest = JsonObjectRequest(ApiUtils.getApiMusicHistory(params), null, Response.Listener { response ->
            try {
                hideLoadingView()
                MySingleton.decodeJson(activity, response)?.let {
                    val musicHistoryData = Gson().fromJson(it.toString(), RoomMusicHistoryData::class.java)
                    // A first page replaces the list; later pages are appended to it.
                    if (page == 1) {
                        adapter?.clear()
                    }
                    if (musicHistoryData?.list != null && musicHistoryData.list!!.isNotEmpty()) {
                        adapter?.addAll(musicHistoryData.list!!)
                        if (page == 1) {
                            binding.lrecyclerview.scrollToPosition(0)
                        }
                    } else {
                        if (page != 1) {
                            // An empty later page means no more data, so page returns to the last
                            // number that loaded.
                            page--
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            footLoadingView?.visibility = View.GONE
            // Runs after success and after a parse failure alike. The flag is whether any rows are
            // present, and the retry action re-runs initData with the current page.
            showErrorView(adapter!!.itemCount > 0) { initData() }
            // Ends the pull-to-refresh or load-more state in both outcomes.
            binding.lrecyclerview.refreshComplete()
        }, Response.ErrorListener { error ->
            if (page != 1) {
                // Same rollback as for an empty page, so a retried load-more asks for the failed
                // page again.
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(adapter!!.itemCount > 0) { initData() }
            binding.lrecyclerview.refreshComplete()
        })

        liveReplayRequest.retryPolicy = DefaultRetryPolicy(5000,  /*timeout*/
                3,  /*number of retries*/
                1.0f)
        MySingleton.requestQueue?.add(liveReplayRequest)
    }

    override fun onRefresh() {
        // Refresh always restarts from the first page, and that response then clears the list
        // before adding rows.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }
}
