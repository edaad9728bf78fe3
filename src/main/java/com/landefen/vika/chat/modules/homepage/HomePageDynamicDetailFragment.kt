/*
 * Paged list of one user's dynamic entries with auto-play of the first fully visible video.
 * Pull-to-refresh sets page to 1 and load-more increments it, and both then call initData.
 * initData sends one Volley request whose response either replaces or appends the adapter
 * contents. A scroll listener records the first and last visible positions, which autoPlayVideo
 * and onBackPressDynamic read. All videos are released on pause and destroy.
 */
package com.landefen.vika.chat.modules.homepage

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.landefen.utils.MMKVUtils
import com.landefen.utils.PermissionUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.UserDynamicListData
import com.landefen.vika.chat.modules.dynamic.MyVideo
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.homepage.adapter.DynamicDetailAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.json.JSONObject

class HomePageDynamicDetailFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in onActivityCreated only when the activity is non-null; the response handlers use
     * it with !!, so it must exist before any request returns.
     */
    private var adapter: DynamicDetailAdapter? = null
    /**
     * Stays 0 when the "uid" argument is missing, and then no uid parameter is added to the
     * request.
     */
    private var mUid: Long = 0
    /**
     * One-based page index; it is rolled back by one when a later page fails or comes back empty,
     * so the next load-more asks for the same page again.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null
    /**
     * Both positions stay 0 until the first onScrolled callback.
     */
    private var firstVisibleItem: Int = 0
    private var lastVisibleItem: Int = 0
    private lateinit var binding: FragmentCommonKtBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        // Inflated without attaching; the root goes to the base class through addView and is also
        // returned.
        binding =  FragmentCommonKtBinding.inflate(inflater, container,false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let { mUid = it.getLong("uid") }
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let {
            DynamicDetailAdapter(it, mUid, this)
        }
        // The wrapper adapter is what allows the loading footer to be added below the list items.
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)
        binding.lrecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Playback is only evaluated once scrolling settles, using the positions
                    // recorded in onScrolled.
                    autoPlayVideo(recyclerView)
                }
            }
        })
        initData()
    }

    fun initData() {
        // Skips the request while the fragment is not attached, because the callbacks read
        // resources and the binding.
        if (!isAdded) {
            return
        }
        // The full loading view is used only while the list is empty; later pages show the footer
        // spinner instead.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // For example, page 2 with mUid 42 gives "user_dynamic_list&page=2&uid=42".
        var API = "user_dynamic_list&page=$page";
        if (mUid > 0) {
            API = "$API&uid=$mUid"
        }
        val api = ApiUtils.getApiUserInfo(API)
        val jsonObjectRequest = JsonObjectRequest(api, null, Response.Listener<JSONObject> { response ->
            try {
                // A null result skips the list update, but the footer, empty view and refresh
                // state below are still reset.
                val jsonObject = MySingleton.decodeJson(activity, response)
                if (jsonObject != null) {
                    val userDynamicListData = JSON.parseObject(jsonObject.toString(), UserDynamicListData::class.java)
                    // Clearing on page 1 makes a refresh replace the list, even when the new first
                    // page is empty.
                    if (page == 1) {
                        adapter!!.clear()
                    }
                    if (userDynamicListData == null || userDynamicListData.user_dynamic_list == null
                            || userDynamicListData.user_dynamic_list!!.size == 0) {
                        // Example: load-more moves page from 3 to 4; an empty result sets it back
                        // to 3.
                        if (page > 1) {
                            page--
                        }
                    } else {
                        adapter!!.addAll(userDynamicListData.user_dynamic_list)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 加载完毕
            footLoadingView?.visibility = View.GONE
            if (isAdded) {
                // The empty-state text depends on whether mUid is the logged-in user's id; its
                // retry action reloads the current page.
                showErrorView(adapter!!.itemCount > 0, resources.getString(if (mUid == MMKVUtils.getUid())
                    R.string.no_dynamic
                else
                    R.string.homepage_dynamic_nodata_other)
                ) {
                    initData()
                }
            }
            // Ends the refresh or load-more state on success; the error branch does the same.
            binding.lrecyclerview.refreshComplete()
        }, Response.ErrorListener {
            // Undoes the increment from onLoadMore so a retry requests the same page.
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(adapter!!.itemCount > 0) {
                initData()
            }
            binding.lrecyclerview.refreshComplete()
        })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // Requires the shared request queue to be initialized, otherwise !! throws.
        MySingleton.requestQueue!!.add(jsonObjectRequest)
    }

    private fun stopVideo() {
        // Releases every Jzvd player, not just the ones in this list.
        Jzvd.releaseAllVideos()
    }


    // 播放第一个完全可见的视频，否则停止播放
    private fun autoPlayVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        // With both positions at 0, the first child's video is started if it is idle or paused;
        // the loop below still runs afterwards.
        if (firstVisibleItem == 0 && lastVisibleItem == 0) {
            if (recyclerView.getChildAt(0) == null) {
                return
            }
            val myVideo: MyVideo? = recyclerView.getChildAt(0)?.findViewById(R.id.jz_video)
            if (myVideo != null && (myVideo.state == Jzvd.STATE_NORMAL || myVideo.state == Jzvd.STATE_PAUSE)) {
                myVideo.startVideo()
            }
        }
        if (lastVisibleItem >= 0) {
            // Walks child views 0..lastVisibleItem and returns at the first missing child.
            for (i in 0..lastVisibleItem) {
                if (recyclerView.getChildAt(i) == null) {
                    return
                }
                val myVideo: MyVideo? = recyclerView.getChildAt(i).findViewById(R.id.jz_video)
                if (myVideo != null) {
                    val rect = Rect()
                    myVideo.getLocalVisibleRect(rect)
                    val videoHeight = myVideo.getHeight()
                    // Example: a 600 px video whose visible rect spans 40..600 qualifies, but one
                    // spanning 0..450 does not. The method returns after the first match, so only
                    // one video is started.
                    if (rect.top <= 100 && rect.bottom >= videoHeight) {
                        if (myVideo.state == Jzvd.STATE_NORMAL || myVideo.state == Jzvd.STATE_PAUSE) {
                            myVideo.startVideo()
                        }
                        return
                    } else {
                        // Any child checked before a qualifying video, with or without a video of
                        // its own, stops all playback.
                        stopVideo()
                    }
                } else {
                    stopVideo()
                }
            }
        }
    }

    /**
     * Returns Jzvd.backPress() for the first visible child that holds a video, and false when
     * there is none, so the host can decide whether to handle back itself.
     */
    fun onBackPressDynamic(): Boolean {
        if (firstVisibleItem == 0 && lastVisibleItem == 0) {
            if (binding.lrecyclerview.getChildAt(0) == null) {
                return false
            }
            val myVideo: MyVideo? = binding.lrecyclerview.getChildAt(0)?.findViewById(R.id.jz_video)
            if (myVideo != null) {
                return Jzvd.backPress()
            }
        }
        if (lastVisibleItem >= 0) {
            for (i in 0..lastVisibleItem) {
                if (binding.lrecyclerview.getChildAt(i) == null) {
                    return false
                }
                val myVideo: MyVideo? = binding.lrecyclerview.getChildAt(i).findViewById(R.id.jz_video)
                if (myVideo != null) {
                    return Jzvd.backPress()
                }
            }
        }
        return false
    }

    private fun sendAnDynamic() {
        // Only acts on the user's own profile; the publish screen opens after the storage
        // permission callback.
        if (mUid == MMKVUtils.getUid()) {
            PermissionUtils.requestPermissionPhoneExternalStorage(this) {
                val intent = Intent(requireContext(), DynamicPublishActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Shows the empty state whose action opens publishing instead of reloading.
     */
    fun emptyDynamic() {
        showErrorView(false,resources.getString(if(mUid == MMKVUtils.getUid())
                                                    R.string.no_dynamic
                                                    else R.string.homepage_dynamic_nodata_other)){sendAnDynamic()}
    }

    override fun onLoadMore() {
        page++
        initData()
    }

    override fun onRefresh() {
        this.page=1
        initData()
    }

    /**
     * Left empty because loading starts from onActivityCreated.
     */
    override fun lazyLoad() {

    }

    override fun onPause() {
        super.onPause()
        stopVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopVideo()
    }
}
