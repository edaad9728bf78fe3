/*
 * Shows a paged list of nearby people. It waits until the fragment is both prepared and visible,
 * makes sure a location is known (asking for location permission or settings if it is not), then
 * requests pages from the user-info API with the coordinates, page number and online window.
 * Pull-to-refresh resets the shared page counter to 1 and load-more advances it. The counter is
 * rolled back when a page comes back empty or fails. Results go into IndexNearAdapter, which sits
 * inside an LRecyclerViewAdapter that carries a loading footer, and an empty or failed load shows
 * an error view that retries when clicked.
 */
package com.landefen.vika.chat.modules.index

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.NearData
import com.landefen.vika.chat.modules.index.adapter.IndexNearAdapter
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.search.SearchActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentNearBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

/**
 * 附近页
 */
class NearFragment : BaseKtFragment(), OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener {

    /**
     * Created in onActivityCreated, so any method that uses it with !! must not run before then.
     */
    internal var indexNearAdapter: IndexNearAdapter? = null
    /**
     * Next page to request, starting at 1. onLoadMore raises it before the request is sent, and
     * empty or failed responses lower it again.
     */
    private var page = 1

    private var footLoadingView: LinearLayout? = null
    private val mTime = 900                   //当前时间前15分钟注册（登录）的人

    /**
     * Set only at the end of onActivityCreated. Together with isFragmentVisible it gates initData,
     * so no request starts before the views and adapter exist.
     */
    private var isPrepared = false//页面是否已经初始化完成

    private lateinit var binding: FragmentNearBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNearBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Sets up the list, adapter, footer and animator first, then marks the page prepared and calls
     * lazyLoad, so the first load can begin right after setup.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        //activity可能为空
        indexNearAdapter = activity?.let { IndexNearAdapter(it) }
        // The near adapter is wrapped so the footer can be added to it.
        val adapter = LRecyclerViewAdapter(indexNearAdapter)
        binding.lrecyclerview.adapter = adapter
        setScrollTop()

        val animator = binding.lrecyclerview.itemAnimator as SimpleItemAnimator
        // Turning off change animations stops rows from flashing when items are updated.
        animator.supportsChangeAnimations = false
        binding.lrecyclerview.setHasFixedSize(true)
        //add a footer
        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        adapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The 49dp bottom margin keeps the loading indicator clear of whatever covers the bottom
        // edge of the screen.
        layoutParams.setMargins(0, 0, 0, OtherUtils.dpToPx(49))
        footLoadingView?.layoutParams = layoutParams

        isPrepared = true

        lazyLoad()
    }

    /**
     * Runs when no coordinates are known. If the user allows location, it registers a callback
     * that starts requestData once a fix arrives. Otherwise it shows a no-location view whose
     * click calls initLocation again.
     */
    private fun initLocation() {
        PermissionUtils.requestPermissionLocateSetting(this) { enterAllow ->
            if (enterAllow) {
                AppHelper.initLocate(this)
                MyApplication.getInstance().locateHelper?.setLocCallBack(object : LocateHelper.LocCallBack {
                    override fun locComplete() {
                        requestData()
                    }

                    override fun locFailed(errorCode: Int) {
                        // For this error code only, the system location settings screen is opened
                        // with request code 501. The error view below is shown in every failure
                        // case.
                        if (errorCode == 62) {
                            startActivityForResult(Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS), 501)
                        }
                        showErrorView(indexNearAdapter!!.getItemCount() > 0, resources.getString(R.string.no_location), R.drawable.kongbai_wushuju_hei, ContextCompat.getColor(requireContext(), R.color.color586181)) {
                            initLocation()
                        }
                    }
                })
            } else {
                showErrorView(indexNearAdapter!!.getItemCount() > 0, resources.getString(R.string.no_location), R.drawable.kongbai_wushuju_hei, ContextCompat.getColor(requireContext(), R.color.color586181)) {
                    initLocation()
                }
            }
        }
    }

    /**
     * Builds the query from the current coordinates, page and mTime, then sends it through the
     * shared Volley queue. The full-screen loader appears only while the list is empty, and the
     * footer loader only for pages after the first.
     */
    private fun requestData() {
        if (indexNearAdapter!!.getItemCount() == 0)
            showLoadingView()
        if (page != 1) {
            footLoadingView!!.visibility = View.VISIBLE
        }

        val str = ("near&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
                + "&page=" + page + "&online_in=" + mTime)
        val jsonObjectRequest = JsonObjectRequest(ApiUtils.getApiUserInfo(str),
                null,
                { response ->
                    try {
                        hideLoadingView()
                        val jsonObject = MySingleton.decodeJson(activity, response)
                        if (jsonObject != null) {
                            val nearData = JSON.parseObject(jsonObject.toString(), NearData::class.java)
                            if (page == 1) {
                                // The list is cleared only after a page-1 response decodes. If a
                                // refresh fails, the old items stay on screen.
                                indexNearAdapter!!.clear()
                            }
                            if (nearData != null && nearData.near != null && nearData.near.size != 0) {
                                val temp = nearData.near
                                indexNearAdapter!!.addAll(temp)
                            } else {
                                // An empty later page moves the counter back. For example, if page
                                // 3 is empty, page returns to 2, and the next load-more asks for
                                // page 3 again. Page 1 is never lowered.
                                if (page != 1)
                                    page--
                            }
                        }

                        // The error view is always called, with a flag saying whether the list has
                        // items, so it can react to both an empty and a filled list. A click on it
                        // retries the current page.
                        showErrorView(indexNearAdapter!!.getItemCount() > 0, resources.getString(R.string.no_data_click), R.drawable.kongbai_wushuju,
                                clickEvent = {
                                    requestData()
                                })

                        binding.lrecyclerview.refreshComplete()
                        footLoadingView!!.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any parsing or UI exception rolls the page back the same way as an empty
                        // result and stops both loading indicators.
                        if (page != 1)
                            page--
                        binding.lrecyclerview.refreshComplete()
                        footLoadingView!!.visibility = View.GONE
                    }
                }) { error ->
            if (!isAdded) return@JsonObjectRequest
            hideLoadingView()
            if (page != 1)
                page--
            binding.lrecyclerview.refreshComplete()
            footLoadingView!!.visibility = View.GONE

            showErrorView(indexNearAdapter!!.getItemCount() > 0, resources.getString(R.string.no_data_click), R.drawable.kongbai_wushuju,
                    clickEvent = {
                        requestData()
                    })
        }

        // The fixed arguments are a 5000 ms timeout value, a count of 3 and a multiplier of 1.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

    /**
     * An outside refresh request goes through the same path as pull-to-refresh and reloads from
     * page 1.
     */
    override fun onFragmentRefresh() {
        this.onRefresh()
    }

    override fun lazyLoad() {
        initData()
    }

    private fun initData() {
        if (isFragmentVisible && isPrepared) {
            // A coordinate above zero on either axis counts as a known location. Only when both
            // are zero or below is location requested first.
            if (LocateHelper.LONGITUDE > 0 || LocateHelper.LATITUDE > 0) {
                requestData()
            } else {
                initLocation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The unread message count is refreshed only when the host is MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity).setMsgUnread()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.search) {
            startActivity(Intent(activity, SearchActivity::class.java))
        }
    }
}
