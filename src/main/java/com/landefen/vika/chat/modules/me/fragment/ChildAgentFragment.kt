/*
 * Shows a paged list of rows from the agent_downline_list field, with pull-to-refresh and a
 * loading footer. onViewCreated wires the list, adapter, listeners and footer, then calls initData
 * for the first page. initData requests the current page through the view model. Its callback
 * replaces or appends rows, then resets the loading, refresh and footer states. onRefresh and
 * onLoadMore change the shared page counter before calling initData.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.ScreenUtil
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.ChildAgentListData
import com.landefen.vika.chat.modules.me.adapter.ChildAgentAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 下线代理 Fragment
 */
class ChildAgentFragment : BaseKtFragment(), View.OnClickListener,
    OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding
    private var footLoadingView: LinearLayout? = null
    /**
     * Created lazily because requireContext() throws before the fragment is attached.
     */
    private val adapter: ChildAgentAdapter by lazy {
        ChildAgentAdapter(
            requireContext(),
            this@ChildAgentFragment
        )
    }

    //分页加载
    private var page: Int = 1

    private val viewModel: RepositoryViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lrecyclerview.setLayoutManager(LinearLayoutManager(activity))
        val recyclerAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = recyclerAdapter
        binding.lrecyclerview.setHasFixedSize(true)

        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footLoadingViewContainer =
            View.inflate(
                activity,
                R.layout.layout_recyclerview_footer_loading,
                null
            )
        // The footer is added to the wrapping adapter, so it stays below every row.
        recyclerAdapter!!.addFooterView(footLoadingViewContainer)

        footLoadingView = footLoadingViewContainer.findViewById<LinearLayout>(R.id.loading_view)
        // Posting waits until the footer is laid out and has layoutParams, then stretches it to
        // the screen width.
        footLoadingView?.post {
            footLoadingView?.let {
                val params = it.layoutParams
                params?.width = ScreenUtil.screenWidth
                it.layoutParams = params
            }
        }
        initData()
    }


    internal fun initData() {

        // The full loading view appears only while the list is empty, so a refresh keeps existing
        // rows visible.
        if (adapter!!.itemCount == 0) {
            showLoadingView()
        }
        // The footer spinner is used only for later pages.
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // The page number goes into the request path, e.g. page 3 gives
        // "agent_downline_list&page=3".
        val apiPath = "agent_downline_list&page=${page}"
        val apiUserInfo = ApiUtils.getApiUserInfo(apiPath)
        viewModel.requestRepository(apiUserInfo, ChildAgentListData::class.java, {
            hideLoadingView()
            var dataList = it?.agent_downline_list
            if (dataList != null) {
                // Page 1 clears old rows, so a refresh replaces the list instead of appending to
                // it.
                if (page == 1) {
                    adapter.clear()
                }
                adapter.addAll(dataList)
            } else if (page != 1) {
                page--
            }
            // Passes whether any rows exist, with a retry that calls initData again for the
            // current page.
            showErrorView(adapter.itemCount > 0, clickEvent = {
                initData()
            })
            // Ends the pull-to-refresh state on every run of this callback.
            binding.lrecyclerview.refreshComplete()

            //关闭加载更多动画
            footLoadingView?.visibility = View.GONE
        })
    }

    override fun lazyLoad() {
    }

    override fun onClick(view: View) {
    }

    override fun onRefresh() {
        // Resetting to 1 makes the callback clear the list before adding rows.
        page = 1
        initData()
    }

    /**
     * The page advances before the request and is rolled back on failure, so a failed page is
     * asked for again next time.
     */
    override fun onLoadMore() {
        page++
        initData()
    }
}
