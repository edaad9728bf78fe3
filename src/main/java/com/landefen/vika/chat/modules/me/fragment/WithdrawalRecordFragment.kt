/*
 * Shows a paged list of withdrawal records in a pull-to-refresh, load-more list, fetching each
 * page through the repository view model. The page counter decides what happens to the results:
 * page 1 replaces the list contents, while later pages are appended. The adapter is given this
 * fragment, and requestFinish reloads from page 1 once its request returns a non-null result. The
 * footer spinner is shown only while a page after the first is being fetched.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.middleware.StatusData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.TxListData
import com.landefen.vika.chat.modules.me.adapter.WithdrawalRecordAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawalRecordFragment : BaseKtFragment(), View.OnClickListener,
    OnRefreshListener,
    OnLoadMoreListener {

    private lateinit var binding: FragmentCommonKtBinding
    private var footLoadingView: LinearLayout? = null
    /**
     * Lazy, so requireContext is only called once the fragment is attached; its first use is when
     * onViewCreated wraps it.
     */
    private val adapter by lazy { WithdrawalRecordAdapter(requireContext(),this) }
    /**
     * Number of the page last requested: onRefresh resets it to 1 and onLoadMore increments it.
     */
    private var page = 1
    private val viewModel: RepositoryViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化RecyclerView
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)

        //实现添加HeaderView与FooterView逻辑
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter

        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)

        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        // Kept so initData can show it for later pages and hide it once any response arrives.
        footLoadingView = footerView.findViewById<View>(R.id.loading_view) as LinearLayout
        initData()
    }

    override fun lazyLoad() { }
    override fun onClick(view: View) {

    }


    fun initData() {
        // The full-screen loading view appears only when the list is empty, such as on the first
        // load.
        if (adapter.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) footLoadingView?.visibility = View.VISIBLE
        val apiData = ApiUtils.getApiUserInfo(
            "tx_list&page=" + page
        )
        viewModel.requestRepository(apiData, TxListData::class.java
        ) { result ->
            hideLoadingView()

            // If page 3 comes back without tx_list, page drops to 2, so the next load-more asks
            // for page 3 again.
            if (result?.tx_list != null) {
                if (page == 1) adapter.clear()
                adapter.addAll(result.tx_list)
            } else if (page > 1) {
                page--
            }
            // Passes whether any rows exist, plus a retry that repeats the request for the current
            // page.
            showErrorView(adapter.itemCount > 0) {
                initData()
            }
            // The refresh indicator and the footer are reset whatever the result was.
            binding.lrecyclerview.refreshComplete()
            footLoadingView?.visibility = View.GONE
        }
    }

    fun requestFinish(id :String? ) {
        val apiData = ApiUtils.getApiTxFinish(
            "&id=" + id
        )
        // Any non-null status, whatever it contains, triggers a reload from page 1.
        viewModel.requestRepository(apiData, StatusData::class.java
        ) { result ->
            result?.let { onRefresh() }
        }
    }

    override fun onRefresh() {
        // With page set to 1, the response clears the adapter before adding rows.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // Advances the page before the request is made, so initData asks for the next page. The
        // number is moved back if that request returns no tx_list.
        page ++
        initData()
    }
}
