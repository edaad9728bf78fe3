/*
 * Shows a paged list of favorites in a pull-to-refresh recycler view, with a banner header for ads
 * and a loading footer. onCreateView builds the view tree once and keeps the binding across later
 * calls, and lazyLoad starts the first request only while the fragment is visible. Refresh,
 * load-more and the showErrorView callback all go through initData, which reads the shared page
 * counter to build the request and decide whether to replace or append items. The banner is
 * started and stopped with onResume and onPause.
 */
package com.landefen.vika.chat.modules.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BannerView
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.index.adapter.IndexFavAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.IndexFavViewModel
import com.landefen.vika.databinding.FragmentFavBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class IndexFavFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener {
    private val viewModel: IndexFavViewModel by viewModels()
    private lateinit var binding : FragmentFavBinding
    private val indexFavAdapter by lazy { IndexFavAdapter(requireContext()) }

    /**
     * One-based page number. initData moves it back by one when a later page fails or comes back
     * empty, so the next load-more asks for that same page again.
     */
    private var page = 1
    private var mBannerView: BannerView? = null
    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives each call, so listeners, header, footer and the first load are set
        // up only on the first call.
        if (!::binding.isInitialized) {
            binding = FragmentFavBinding.inflate(inflater, container, false)
            addView(binding.root)
            binding.lrecyclerview.setOnRefreshListener(this)
            binding.lrecyclerview.setOnLoadMoreListener(this)
            binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)

            val lRecyclerViewAdapter = LRecyclerViewAdapter(indexFavAdapter)
            binding.lrecyclerview.adapter = lRecyclerViewAdapter
            setScrollTop()
            (binding.lrecyclerview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            binding.lrecyclerview.setHasFixedSize(true)
            val headView = LayoutInflater.from(context)
                .inflate(
                    R.layout.head_fragment_fav,
                    binding.lrecyclerview,
                    false
                ) as BannerView
            mBannerView = headView
            lRecyclerViewAdapter.addHeaderView(headView)
            val footLoadingView = View.inflate(
                activity,
                R.layout.layout_recyclerview_footer_loading,
                null
            )
            lRecyclerViewAdapter.addFooterView(footLoadingView)
            // The field holds only the inner loading_view of the footer layout, and that view is
            // what initData shows and hides.
            this.footLoadingView =
                footLoadingView.findViewById<View>(R.id.loading_view) as LinearLayout
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The bottom margin is 49 dp converted to pixels by OtherUtils.dpToPx.
            layoutParams.setMargins(
                0,
                0,
                0,
                OtherUtils.dpToPx(49)
            )
            this.footLoadingView?.layoutParams = layoutParams
            lazyLoad()
        }
        // The kept root may still be attached to the previous container, and a view that already
        // has a parent cannot be added again, so it is detached first.
        val parent = binding.root.parent
        if (null != parent && parent is ViewGroup) {
            parent.removeView(binding.root)
        }
        return binding.root
    }

    override fun lazyLoad() {
        if (!isFragmentVisible) {
            return
        }
        initData()
    }

    fun initData() {
        if (!isAdded) {
            return
        }
        // The full loading view appears only while the list is empty, and later pages use the
        // footer instead.
        if (indexFavAdapter.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // Only the first page also asks for fav_ad. For example, page 2 yields
        // "fav_count|fav_list&page=2".
        var dataStr: String = if (page == 1) {
            "fav_count|fav_list|fav_ad"
        } else {
            "fav_count|fav_list"
        }
        dataStr = "$dataStr&page=$page"
        // Coordinates are sent only when at least one is positive, with latitude as x and
        // longitude as y.
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            dataStr += "&x=${LocateHelper.LATITUDE}&y=${LocateHelper.LONGITUDE}"
        }
        val map = ApiUtils.getApiUserInfo(dataStr)
        viewModel.requestRepository(map, FavListData::class.java) {
            hideLoadingView()
            if (it != null) {
                // The first page replaces the list, and the banner is hidden when no ads come
                // back.
                if (page == 1) {
                    indexFavAdapter.clear()
                    if (it.fav_ad == null || it.fav_ad.size == 0) {
                        mBannerView?.visibility = View.GONE
                    } else {
                        mBannerView?.initView(it.fav_ad)
                    }
                }
                if (it.fav_list != null && it.fav_list.size != 0) {
                    indexFavAdapter.addAll(it.fav_list)
                } else if (page != 1) {
                    page -= 1
                }
            } else if (page != 1) {
                page -= 1
            }
            binding.lrecyclerview.refreshComplete()
            footLoadingView?.visibility = View.GONE
            // showErrorView is told whether any items are shown, and its callback retries initData
            // with the current page.
            showErrorView(
                indexFavAdapter.itemCount > 0,
                resources.getString(R.string.no_fav_title),
                R.drawable.kongbai_wushuju
            ) {
                initData()
            }
        }
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page += 1
        initData()
    }

    /**
     * The scroll to the top happens at once, before the page-1 response has arrived.
     */
    override fun onFragmentRefresh() {
        onRefresh()
        if (indexFavAdapter.itemCount > 0) {
            binding.lrecyclerview.scrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
        mBannerView?.startBanner()
    }

    override fun onPause() {
        super.onPause()
        mBannerView?.stopBanner()
    }
}
