/*
 * Shows a paged, pull-to-refresh list of diamond records, fetched through RepositoryViewModel into
 * a DetailFlowerAdapter that is wrapped by an LRecyclerViewAdapter with a loading footer.
 * onViewCreated sets up the list and footer, then calls initData. Refresh resets page to 1 and
 * load-more raises it before calling initData again. The shared page counter sets the request
 * query and decides whether results replace or append to the adapter's rows.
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
import com.landefen.vika.chat.model.DiamondListData
import com.landefen.vika.chat.modules.me.adapter.DetailFlowerAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 钻石明细fragment
 */
class DiamondDetailFragment : BaseKtFragment(), View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Spinner inside the footer view; it is null until onViewCreated inflates the footer, so every
     * use goes through a safe call.
     */
    private var footLoadingView: LinearLayout? = null
    private lateinit var binding: FragmentCommonKtBinding
    private val adapter by lazy { DetailFlowerAdapter(requireContext()) }
    /**
     * One-based page sent with each request; page 1 replaces the rows, later pages append to them.
     */
    private var page = 1
    private val viewModel: RepositoryViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        val mAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)
        initData()
    }

    fun initData() {
        // The full-screen loading view appears only while the list is empty; later pages show the
        // footer spinner instead.
        if (adapter.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // The page is built into the query string, so page 3 yields "diamond_list&page=3".
        val map = ApiUtils.getApiUserInfo("diamond_list&page=$page")

        viewModel.requestRepository(map,
            DiamondListData::class.java) { result: DiamondListData? ->
            hideLoadingView()
            result?.diamond_list?.let {
                // Rows are cleared only after a non-null list arrives, so a refresh that returns
                // no list keeps the rows already shown.
                if (page == 1) adapter.clear()
                adapter.addAll(result.diamond_list)
            }
            // Passes whether any rows exist; the retry click reruns initData with the current
            // page.
            showErrorView(adapter.itemCount > 0, clickEvent = { initData() })
            binding.lrecyclerview.refreshComplete()
            footLoadingView?.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {}

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // The page is incremented before initData so the request asks for the next page.
        page++
        initData()
    }
}
