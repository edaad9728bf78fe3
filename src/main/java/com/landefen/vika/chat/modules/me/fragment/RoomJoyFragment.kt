/*
 * Shows the list of rooms the user has joined, fetched in one request and drawn by RoomJoyAdapter
 * inside an LRecyclerViewAdapter that carries a loading footer. onActivityCreated builds the list,
 * marks the fragment prepared and calls lazyLoad, which loads only when the fragment is also
 * visible; pull-to-refresh calls initData again. deleteJoy sends a removal request and, once the
 * response decodes, drops the row at the given position. changeType and getType pass through to
 * the adapter's type, and the adapter gets this fragment as its second argument.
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
import com.landefen.vika.chat.model.RoomJoinListData
import com.landefen.vika.chat.modules.me.adapter.RoomJoyAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentBaseBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.json.JSONObject

//房间关注界面
class RoomJoyFragment : BaseKtFragment() , OnRefreshListener, OnLoadMoreListener {
    private var page = 1
    /**
     * Becomes true only at the end of onActivityCreated, so a lazyLoad call that arrives earlier
     * cannot run initData before the recycler view and adapter exist.
     */
    private var isPrepared = false
    private lateinit var binding: FragmentBaseBinding
    private var footLoadingView: LinearLayout? = null

    private var adapter: RoomJoyAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBaseBinding.inflate(inflater,container,false)
        addView(binding!!.root)
        return binding!!.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding!!.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // The adapter stays null when no activity is attached, and every later adapter?. call then
        // does nothing.
        adapter = activity?.let { RoomJoyAdapter(it,this) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding!!.lrecyclerview.adapter = mLRecyclerViewAdapter
        // The cast assumes the recycler view's item animator is a SimpleItemAnimator; any other
        // animator throws ClassCastException here.
        val animator = binding!!.lrecyclerview.itemAnimator as SimpleItemAnimator
        // With change animations off and a zero duration, a changed row is redrawn in place
        // instead of cross-fading.
        animator.supportsChangeAnimations = false
        animator.changeDuration = 0
        binding!!.lrecyclerview.setHasFixedSize(true)

        binding!!.lrecyclerview.setOnRefreshListener(this)
        binding!!.lrecyclerview.setOnLoadMoreListener(this)

        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById<View>(R.id.loading_view) as LinearLayout
        isPrepared = true
        // Runs after isPrepared is set, so a fragment that is already visible loads its data at
        // once.
        lazyLoad()

    }

    override fun lazyLoad() {
        if (this.isFragmentVisible() && isPrepared) {
            initData()
        }
    }

    override fun onLoadMore() {

    }

    override fun onRefresh() {
        initData()

    }

    fun changeType() {
        adapter?.notifyType()
    }


    fun getType(): RoomJoyAdapter.Type? {
        return adapter?.type
    }

    fun initData() {
        val url: String = ApiUtils.getApiUserInfo("room_join_list")
        val request = JsonObjectRequest(
            url, null, { response: JSONObject? ->
                try {
                    hideLoadingView()
                    // When decodeJson returns null, the rows stay as they are, but the footer,
                    // error view and refresh state are still updated below.
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {

                        // An empty or null room_join_list clears the current rows, so a refresh
                        // that returns nothing does not keep showing the old list.
                        val resultData: RoomJoinListData = JSON.parseObject(jsonObject.toString(), RoomJoinListData::class.java)

                        // For example, on page 1 a reply with three rooms clears the list and adds
                        // three rows, and an empty reply clears it down to zero rows.
                        if (resultData.room_join_list != null
                            && resultData.room_join_list.isNotEmpty()
                        ) {
                            if (page == 1) {
                                adapter?.clear()
                            }
                            adapter?.addAll(resultData.room_join_list)
                        } else {
                            if (page != 1) {
                                --page
                            } else {
                                adapter?.clear()
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                footLoadingView?.setVisibility(View.GONE)
                // The flag is true when at least one row is shown, and the lambda retries
                // initData.
                showErrorView(adapter?.itemCount!! > 0) { initData(); }
                // Ends the pull-to-refresh indicator on success; the error path below does the
                // same, so neither leaves it spinning.
                binding!!.lrecyclerview.refreshComplete()
            }) { _: VolleyError? ->
            if (page != 1) {
                --page
            }
            footLoadingView?.setVisibility(View.GONE)
            hideLoadingView()
            showErrorView(false) { initData(); }
            binding!!.lrecyclerview.refreshComplete()
        }
        request.setRetryPolicy(DefaultRetryPolicy(5 * 1000, 3, 1.0f))
        // When requestQueue is null the request is never sent and none of the callbacks run.
        MySingleton.requestQueue?.add(request)
    }


    /**
     * position must still index the same row when the response arrives; if the list reloads in the
     * meantime, a different row may be removed. A failed request leaves the row in place.
     */
    fun deleteJoy(to_uid: Long, position:Int) {
        val url: String = ApiUtils.getApiRoomDeleteJoin("&to_uid=" + to_uid)
        val request = JsonObjectRequest(
            url, null, { response: JSONObject? ->
                try {
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        adapter?.removeJoy(position)

                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                }) { _: VolleyError? ->

        }
        request.setRetryPolicy(DefaultRetryPolicy(5 * 1000, 3, 1.0f))
        MySingleton.requestQueue?.add(request)
    }
}
