/*
 * Shows a paged list of the clubs the user has joined, fetched from the server into a list with
 * pull-to-refresh and load-more, and lets a row set a badge, join, or toggle notifications. The
 * shared state is `page`: onRefresh sets it to 1, onLoadMore raises it, and initData fetches that
 * page. Page 1 replaces the rows and later pages append to them. A failed or empty later page
 * lowers `page` again, so the next load-more asks for the same number. onActivityCreated builds
 * the adapter and footer before the first request, and the badge and join actions reload from page
 * 1 when they succeed.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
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
import com.landefen.vika.chat.im.utils.PushUtils
import com.landefen.vika.chat.model.JoinClubListData
import com.landefen.vika.chat.modules.me.adapter.MyClubAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

/**
 * The fragment is its own refresh and load-more listener, and it registers itself with the list in
 * onActivityCreated.
 */
class MyClubFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding

    /**
     * Spinner inside the footer row, shown only while page 2 or a later page is loading.
     */
    private var footLoadingView: LinearLayout? = null
    private var adapter: MyClubAdapter? = null
    /**
     * The 1-based page number sent to the server. For example, after two load-mores it is 3, and
     * onRefresh sets it back to 1.
     */
    private var page = 1

    /**
     * Left empty because the first fetch starts from onActivityCreated.
     */
    override fun lazyLoad() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // The adapter stays null when no activity is attached.
        adapter = activity?.let {
            MyClubAdapter(it, this)
        }

        // Wraps the club adapter so that a footer row can be added around its items.
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)

        initData()
    }

    fun initData() {
        // The full-screen loading view appears only when no rows exist yet, so a refresh over
        // existing rows does not show it.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }

        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }

        // The page goes into the query string. For example, page 3 sends "join_club_list&page=3".
        val jsonObjectRequest =
            JsonObjectRequest(
                ApiUtils.getApiUserInfo("join_club_list&page=$page"),
                null, { response ->
                    try {
                        hideLoadingView()
                        // The decoded result is nullable, and when it is null the whole let block
                        // is skipped, so the rows stay unchanged.
                        val resultJsonAll = MySingleton.decodeJson(activity, response)

                        resultJsonAll?.let {
                            val clubListData =
                                JSON.parseObject(resultJsonAll.toString(), JoinClubListData::class.java)
                            // An empty or missing list on page 1 clears the current rows rather
                            // than leaving them in place.
                            if (clubListData.join_club_list?.isNotEmpty() == true) {
                                // Page 1 replaces the old rows, while later pages append to them.
                                if (page == 1) {
                                    adapter?.clear()
                                }
                                adapter?.addAll(clubListData.join_club_list)
                            } else if (page != 1) {
                                // Nothing more came back, so step the page back
                                page--
                            } else {
                                adapter?.clear()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This runs even after a parse exception, so the footer and refresh state are
                    // always reset.
                    footLoadingView?.visibility = View.GONE
                    // The flag tells the error view whether any rows exist. Its retry click calls
                    // initData again with the current page.
                    showErrorView(adapter!!.itemCount > 0, clickEvent = {
                        initData()
                    })
                    // Ends the pull-to-refresh or load-more state.
                    binding.lrecyclerview.refreshComplete()
                }, {
                    // On failure this undoes the increment from onLoadMore, so a retry asks for
                    // the same page. Page 1 is never lowered.
                    if (page != 1) {
                        page--
                    }
                    footLoadingView?.visibility = View.GONE
                    hideLoadingView()
                    showErrorView(adapter!!.itemCount > 0, clickEvent = {
                        initData()
                    })
                    binding.lrecyclerview.refreshComplete()
                })

        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // When requestQueue is null, the request is never sent and neither callback runs.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    fun badgeClub(uid: Long) {
        // Shadows the parameter with the query fragment. For example, 42 becomes "&to_uid=42".
        val uid = "&to_uid=$uid"

        val jsonObjectRequest =
            JsonObjectRequest(
                ApiUtils.getApiClubSetBadge(uid),
                null, { response ->
                    try {
                        val resultJsonAll = MySingleton.decodeJson(activity, response)
                        resultJsonAll?.let {
                            // On success it shows a toast and then reloads from page 1.
                            toast(resources.getString(R.string.toast_control_success))
                            onRefresh()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                })

        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * A flag value of 1 sends the close request, and any other value sends the open request.
     */
    fun clubNotify(data: JoinClubListData.JoinClubListBean) {
        val to_user_club_notify =
            data.to_user_club_notify

        val uid = "&to_uid=${data.uid}"

        val url = if (to_user_club_notify == 1) {
            ApiUtils.getApiClubCloseNotify(uid)
        } else {
            ApiUtils.getApiClubOpenNotify(uid)
        }

        val jsonObjectRequest =
            JsonObjectRequest(
                url,
                null, { response ->
                    try {
                        val resultJsonAll = MySingleton.decodeJson(activity, response)
                        resultJsonAll?.let {
                            // Flips the flag on the row object using the value read before the
                            // request, and then redraws the list without fetching again.
                            data.to_user_club_notify = if (to_user_club_notify == 1) 0 else 1
                            adapter?.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    fun joinClub(uid: Long) {
        val uid = "&to_uid=$uid"

        val jsonObjectRequest =
            JsonObjectRequest(
                ApiUtils.getApiClubJoin(uid),
                null, { response ->
                    try {
                        // Only a non-null decoded result shows the toast, calls PushUtils and
                        // reloads from page 1.
                        val resultJsonAll = MySingleton.decodeJson(activity, response)
                        resultJsonAll?.let {
                            toast(activity, resources.getString(R.string.noble_renew_tips))
                            PushUtils.settingPermission(activity)
                            onRefresh()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    override fun onRefresh() {
        // Resetting to 1 makes initData clear the list before adding the fresh rows.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // The page is raised before the fetch, and initData lowers it again if that page fails or
        // comes back empty.
        page++
        initData()
    }
}
