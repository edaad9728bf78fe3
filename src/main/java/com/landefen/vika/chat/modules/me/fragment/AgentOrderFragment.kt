/*
 * Shows a paged list of agent transaction records in an LRecyclerView and reloads it on
 * pull-to-refresh, load-more or an EventBus message. onViewCreated wires the list, its wrapping
 * adapter and a loading footer, then calls initData, which builds the request URL from the current
 * page. The request callback replaces the items on page 1, appends them on later pages, and
 * toggles the loading, error and footer views. The page counter is shared state: onRefresh resets
 * it and onLoadMore advances it before calling initData.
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
import com.landefen.vika.chat.model.AgentTxListData
import com.landefen.vika.chat.modules.me.adapter.AgentOrderAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class AgentOrderFragment : com.landefen.vika.chat.customview.BaseKtFragment(), View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /** 被绑定的view */
    private lateinit var viewBinding: FragmentCommonKtBinding

    /** 加载更多 */
    private var footLoadingView: LinearLayout? = null

    /** 列表适配器 */
    private val adapter: AgentOrderAdapter by lazy { AgentOrderAdapter(requireContext(), this) }

    /** 当前页数 */
    private var page = 1

    /** 通过Koin获取的ViewModel */
    private val viewModel: RepositoryViewModel by viewModel()

    override fun lazyLoad() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /** 通过viewBinding把布局和控件进行绑定 */
        viewBinding = FragmentCommonKtBinding.inflate(inflater, container, false)

        /** 注册 EventBus 事件订阅 */
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects registering the same subscriber twice, so the check keeps a second
            // onCreateView call on this instance from failing.
            EventBus.getDefault().register(this)
        }

        /** 把布局view添加到Fragment */
        addView(viewBinding.root)
        return viewBinding.root
    }

    /**
     * view、viewModel相关
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.lrecyclerview.setLayoutManager(LinearLayoutManager(activity))
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        viewBinding.lrecyclerview.setAdapter(mLRecyclerViewAdapter)

        viewBinding.lrecyclerview.setHasFixedSize(true)

        //设置下拉刷新监听
        viewBinding.lrecyclerview.setOnRefreshListener(this)

        //设置上拉加载监听
        viewBinding.lrecyclerview.setOnLoadMoreListener(this)

        //添加加载更多底部
        val mRecyclerViewFooter = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(mRecyclerViewFooter)
        // footLoadingView stays null until the footer is attached here, which is why initData
        // reaches it with safe calls.
        footLoadingView = mRecyclerViewFooter.findViewById(R.id.loading_view) as LinearLayout

        /** 请求初始化数据网络请求数据 */
        initData()
    }

    /**
     * 请求初始化数据
     */
    fun initData() {
        // The full-screen loader appears only while the list is empty; during refresh or load-more
        // the existing rows stay visible.
        if (adapter.itemCount == 0) {
            /** 列表为空时显示全屏加载 */
            showLoadingView()
        }

        // The footer spinner shows only for later pages, such as page 3 after two load-mores, and
        // the callback hides it again.
        if (1 != page) {
            footLoadingView?.visibility = View.VISIBLE
        }

        /** 获取Api完整URL地址 */
        val url = "agent_tx_list&page=$page"
        val apiUrl = ApiUtils.getApiUserInfo(url)

        // The callback gets the parsed AgentTxListData or null, so a failed or empty response
        // arrives as a null dataList.
        viewModel.requestRepository(apiUrl, AgentTxListData::class.java) {
            //隐藏加载页
            hideLoadingView()

            //返回的数据
            val dataList = it?.agent_tx_list

            // With no list, a later page is rolled back so the next load-more asks for it again:
            // page 3 fails, page returns to 2, and the next onLoadMore requests 3. On page 1 the
            // old items stay.
            if (null != dataList) {
                //清除adapter，否则重复了
                if (1 == page) {
                    adapter.clear()
                }
                adapter.addAll(dataList)
            } else if (1 != page) {
                page--
            }

            /**
             * 根据列表是否有数据显示错误页
             */
            showErrorView(adapter.itemCount > 0) {
                /**
                 * 点击重新加载数据回调
                 */
                initData()
            }

            /** 结束刷新 */
            viewBinding.lrecyclerview.refreshComplete()

            /** 隐藏加载更多 */
            footLoadingView?.visibility = View.GONE
        }
    }

    /**
     * 下拉刷新，从第一页重新加载
     */
    override fun onRefresh() {
        // page must be 1 before initData runs so that the callback clears the adapter instead of
        // appending.
        page = 1
        initData()
    }

    /**
     * 上拉加载下一页
     */
    override fun onLoadMore() {
        // The increment happens before the request, and initData undoes it if the response carries
        // no list.
        page++
        initData()
    }

    override fun onClick(v: View) {
    }

    /**
     * 接收EventBus发来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Any?) {
        /**
         * message可能为null
         */
        if (null == message) return

        try {
            if (message is HashMap<*, *>) {
                // Only map["type"] is read, so other keys and other message types are ignored, and
                // any exception is only printed.
                val map = message as HashMap<String, Any>

                if ("refresh_agent_order" == map["type"]) {
                    /** 刷新列表 */
                    onRefresh()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        //反注册事件订阅
        if (EventBus.getDefault().isRegistered(this)) {
            // The subscription lasts until the fragment itself is destroyed, matching the
            // registration made in onCreateView.
            EventBus.getDefault().unregister(this)
        }

        super.onDestroy()
    }
}
