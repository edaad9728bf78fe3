/*
 * Shows a paged, pull-to-refresh list of favorites and lets the user look up an account by ID.
 * onViewCreated wires up the list, its loading footer and the search field, then initData fetches
 * whichever page `page` holds. onRefresh resets `page` to 1 and onLoadMore raises it before each
 * calls initData again. The response callback replaces or appends items, and steps `page` back
 * when a later page returns nothing. A search, from the button or the keyboard's search action,
 * confirms the ID and passes it to the parent RechargeFragment.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.middleware.StatusData
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.me.adapter.RechargeFavAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.IndexFavViewModel
import com.landefen.vika.databinding.FragmentRechargeFavBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class RechargeFavFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener,
    View.OnClickListener {
    private lateinit var binding: FragmentRechargeFavBinding
    private val viewModel: IndexFavViewModel by viewModels()

    /**
     * Page to request next. It starts at 1 and is stepped back when a later page returns nothing,
     * so the next load-more asks for the same page again.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null
    private var mAdapter: RechargeFavAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRechargeFavBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // mAdapter stays null if there is no activity, and initData dereferences it with !!, so
        // initData must run only after this assignment.
        mAdapter = activity?.let { RechargeFavAdapter(it, this) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(mAdapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        binding.rechargeUidBtn.setOnClickListener(this)
        val loadMoreFooterView: View = View.inflate(
            activity,
            R.layout.layout_recyclerview_footer_loading,
            null
        )
        mLRecyclerViewAdapter.addFooterView(loadMoreFooterView)
        // The footer spinner is shown only while a page after the first is loading, and every
        // initData callback hides it again.
        footLoadingView =
            loadMoreFooterView.findViewById<View>(R.id.loading_view) as LinearLayout
        // The keyboard's search action runs the same check as the button and consumes the event;
        // any other action returns false so default handling continues.
        binding.editRechargeUid.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearch()
                return@OnEditorActionListener true
            }
            false
        })
        AppHelper.initLocate(this, false)
        initData()
    }

    private fun clickSearch() {
        if (binding.editRechargeUid.text.toString().trim().isEmpty()) {
            toast(resources.getString(R.string.hint_id))
        } else {
            requestUser()
        }
    }

    fun initData() {
        // The full-screen loading view appears only when the list is empty, as on the first load.
        if (mAdapter!!.itemCount == 0) {
            showLoadingView()
        }

        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        var url = "fav_list&page=$page"
        // Coordinates are added only if either one is positive, so latitude 0 and longitude 0 send
        // no x or y. Here x carries latitude and y carries longitude.
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            url += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
        }
        val param = ApiUtils.getApiUserInfo(url)
        viewModel.requestRepository(param, FavListData::class.java)
        { data ->
            hideLoadingView()
            if (data != null) {
                // A page-1 response replaces the list, while later pages append to it.
                if (page == 1) {
                    mAdapter?.clear()
                }
                if (data.fav_list == null || data.fav_list!!.isEmpty()) {
                    // An empty later page undoes onLoadMore's increment: if page 3 is empty, page
                    // goes back to 2.
                    if (page != 1) {
                        page--
                    }
                } else {
                    mAdapter?.addAll(data.fav_list!!)
                }
            } else {
                if (page != 1) {
                    page--
                }
            }

            binding.lrecyclerview.refreshComplete()
            footLoadingView?.visibility = View.GONE
            // Passes whether any items are listed, the no-favorites text, and initData as the
            // retry action.
            showErrorView(
                mAdapter?.itemCount!! > 0,
                resources.getString(R.string.no_fav_title)
            ) { initData() }
        }
    }

    private fun requestUser() {
        val uid = binding.editRechargeUid.text.toString().trim()
        val param = ApiUtils.getApiUserConfirmUid("&uid=$uid")
        viewModel.requestRepository(param, StatusData::class.java) { data ->
            runCatching {
                // Only a non-null response while hosted in RechargeFragment clears the field and
                // makes the parent show the other account for that uid.
                if (data != null && parentFragment is RechargeFragment) {
                    binding.editRechargeUid.setText("")
                    (parentFragment as RechargeFragment).showOtherFragment(uid.toLong(), null, null)
                }
            }

        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // Restarting at page 1 makes the callback clear the old items before adding new ones.
        page = 1
        initData()
    }

    /**
     * 加载更多方法
     */
    override fun onLoadMore() {
        // Moves to the next page; initData steps it back if that page is empty or fails.
        page++
        initData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.recharge_uid_btn -> clickSearch()
        }
    }
}
