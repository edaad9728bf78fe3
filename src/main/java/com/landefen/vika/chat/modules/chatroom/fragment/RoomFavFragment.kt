/*
 * Shows the current room's favourites as a paged list with pull-to-refresh and load-more, and
 * sends a targeted action request for a chosen user. onViewCreated sets up the list and its
 * loading footer, then calls onRefresh. onRefresh resets the page to 1 before calling initData,
 * while onLoadMore advances the page first. initData builds the query from the room state and the
 * live, PK and anchor flags, then applies the response to the adapter. The page counter is shared
 * by refresh, load-more and the response handler, which steps it back when a later page fails or
 * is empty.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.middleware.StatusData
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomFavAdapter
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.IndexFavViewModel
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class RoomFavFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentCommonKtBinding
    private var footLoadingView: LinearLayout? = null
    private var uid: Long = 0
    private var adapter: RoomFavAdapter? = null
    /**
     * Pages are 1-based, and the callbacks change this value before initData reads it.
     */
    private var page = 1
    private var isNeedRresh = false
    private val viewModel: IndexFavViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lrecyclerview.run {
            layoutManager = LinearLayoutManager(activity)
            // The adapter is created only when the fragment has an activity; otherwise it stays
            // null and every later adapter?. call does nothing.
            this@RoomFavFragment.adapter = activity?. let { RoomFavAdapter(it, this@RoomFavFragment) }
            val viewAdapter = LRecyclerViewAdapter(this@RoomFavFragment.adapter)
            setAdapter(viewAdapter)
            setHasFixedSize(true)
            setOnRefreshListener(this@RoomFavFragment)
            setOnLoadMoreListener(this@RoomFavFragment)
            // The footer holds the spinner that initData shows only for pages after the first.
            val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
            viewAdapter. addFooterView(footerView)
            footLoadingView = footerView.findViewById(R.id.loading_view)
        }

        arguments?.let {
            uid = it.getLong("uid")
        }


        if (isNeedRresh){
            lazyLoad()
        }
        onRefresh()
    }

    fun initData() {
        // With no room state it returns at once, sending no request and changing no loading state.
        val state = RoomManager.getRoomStateInfo() ?: return
        if (adapter?.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // For example, page 2 in a room whose id is 15 gives
        // "fav_list&page=2&created_in=room&created_in_id=15".
        var action = "fav_list&page=" + page + "&created_in=room&created_in_id=" + state.id
        if (RoomManager.isLiveRoom()) {
            if (RoomPkHelper.isPKMode()) {
                action += "&created_in_event=pk"
            }
            if (RoomRankPkHelper.isPkMode()) {
                action += "&created_in_event=pk"
            }
            if ( RoomManager.isAnchor() ) {
                action += "&created_in_action=live"
            }
        }
        val url = ApiUtils.getApiUserInfo(action)
        viewModel.requestRepository(url, FavListData::class.java) { favData: FavListData? ->
            hideLoadingView()
            if (favData != null) {
                // A fresh first page replaces the list, while later pages append to it.
                if (page == 1) adapter?.clear()
                if (favData.fav_list == null || favData.fav_list.size == 0) {
                    // Rolls back so the next load-more asks for the same page again: if page 3 is
                    // empty, page returns to 2 and the next scroll requests 3 again.
                    if (page != 1) page--
                } else {
                    adapter?.addAll(favData.fav_list)
                }
            } else {
                if (page != 1) page--
            }
            binding.lrecyclerview.refreshComplete()
            footLoadingView?.visibility = View.GONE
            // Passes whether the list has rows, plus empty-state text and an image, and a retry
            // callback that reruns initData at the current page.
            showErrorView(adapter?.itemCount!! > 0, resources.getString(R.string.no_fav_title), R.drawable.kongbai_wushuju
            ) {
                initData()
            }
        }
    }

    /**
     * Sends urlParam with to_uid appended; a non-null response shows the invite toast and closes
     * the parent if it is a RoomCommunicateFragment.
     */
    fun requestBtn(urlParam: String, uid: Long) {
        val param = "&to_uid=$uid"
        val commonUrl = ApiUtils.getApiCommonAction(urlParam, param)
        viewModel.requestRepository(commonUrl, StatusData::class.java) { data: StatusData? ->
            if (data != null) {
                context.toast(
                    resources.getString(R.string.pk_invite_toast)
                )
                val parentFragment = parentFragment
                if (parentFragment is RoomCommunicateFragment) {
                    val pkInviteFragment = parentFragment
                    pkInviteFragment.dismiss()
                }
            }
        }
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        page = 1
        // Unlike onRefresh, this also sets the flag, so a later onViewCreated calls lazyLoad
        // before refreshing.
        isNeedRresh = true
        initData()
    }

    override fun onLoadMore() {
        // The page advances before the request, and the response handler undoes the step on an
        // empty or failed result.
        page++
        initData()
    }

    override fun lazyLoad() {

    }
}
