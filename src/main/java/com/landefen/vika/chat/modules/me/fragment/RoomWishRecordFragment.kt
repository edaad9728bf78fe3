/*
 * Shows a paged list of wish log records fetched over Volley, with pull-to-refresh and load-more
 * on an LRecyclerView. onCreateView builds the view, then onActivityCreated wires up the adapter,
 * the listeners and a loading footer before the first fetch. The page counter is shared state:
 * onRefresh resets it to 1 and onLoadMore increments it before calling initData. Every failure
 * path moves it back by one, so a later load asks for the page that did not arrive again. Page 1
 * results replace the list, and later pages append to it.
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
import com.landefen.vika.chat.model.WishLogData
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomWishRecord2Adapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

class RoomWishRecordFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentCommonKtBinding
    private var adapter: RoomWishRecord2Adapter? = null
    /**
     * Page number sent with each request; it starts at 1 and is changed before the request goes
     * out, not after the reply.
     */
    private var page:Int = 1
    /**
     * Footer loading indicator, shown only while a page after the first is loading.
     */
    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonKtBinding.inflate(inflater,container,false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomWishRecord2Adapter(it) }
        val lrecyclerviewadapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lrecyclerviewadapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val view: View = View.inflate(
            activity,
            R.layout.layout_recyclerview_footer_loading,
            null
        )
        lrecyclerviewadapter.addFooterView(view)
        footLoadingView = view.findViewById<View>(R.id.loading_view) as LinearLayout
        initData()
    }

    override fun lazyLoad() {
    }

    fun initData() {
        // The full loading view appears only when the list is empty, so reloading a filled list
        // keeps its rows visible.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }

        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }

        // Example: after a refresh and two load-mores, page is 3 and the query gets "&page=3".
        var url = ApiUtils.getApiWishWishLog("&page="+page)

        var stringRequest = JsonObjectRequest(url,
            null,
            Response.Listener { response ->
                try {
                    hideLoadingView()
                    var comment = MySingleton.decodeJson(activity, response)
                    if (comment != null) {
                        var wishLogData : WishLogData = Gson().fromJson(comment.toString(), WishLogData::class.java)
                        if (wishLogData?.data == null || wishLogData.data.isEmpty()) {
                            // Nothing came back: step back so the same page is asked for again
                            if (page != 1) {
                                page--
                            } else {
                                adapter?.clear()
                            }
                        } else {
                            if (page == 1) {
                                adapter?.clear()
                            }
                            adapter?.addAll(wishLogData.data)
                        }
                    } else if (page != 1) {
                        page--
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (page != 1) {
                        page--
                    }
                }
                footLoadingView?.visibility = View.GONE
                // Runs after a filled reply, an empty reply and a parse failure alike. The flag
                // says whether any rows are now shown, and the retry action reloads the current
                // page.
                showErrorView(adapter!!.itemCount > 0) { initData() }
                binding.lrecyclerview.refreshComplete()
            },
            Response.ErrorListener {
                // Keeps the page that failed so the error view's retry asks for it again even
                // though page was stepped back. For example, a failed page 3 sets page to 2, and
                // retry resets it to 3 first.
                val failedPage = page
                if (page != 1) {
                    page--
                }
                footLoadingView?.visibility = View.GONE
                hideLoadingView()
                showErrorView(false) { page = failedPage; initData() }
                binding.lrecyclerview.refreshComplete()
            }
        )
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // If the queue is null, the request is never sent and neither listener runs.
        MySingleton.requestQueue?.add(stringRequest)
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
