/*
 * Shows a pull-to-refresh list of withdrawal channels loaded through the repository view model,
 * and tells a hosting WithdrawalWayActivity whether a card id and card name are both present.
 * onCreateView inflates the binding and registers with EventBus, then onViewCreated sets up the
 * list and makes the first initData call. The same load runs again on pull-to-refresh, on
 * error-view retry and on a "refresh_bind_pay" event. onDestroy removes the EventBus registration.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.WithdrawMethodListData
import com.landefen.vika.chat.modules.me.WithdrawalWayActivity
import com.landefen.vika.chat.modules.me.adapter.WithdrawalAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.RecyclerViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawalFragment : BaseKtFragment(), View.OnClickListener, OnRefreshListener {

    private lateinit var binding: FragmentCommonKtBinding

    /**
     * Built on first use, which needs the fragment to be attached, since requireContext throws
     * otherwise.
     */
    private val adapter by lazy {
        WithdrawalAdapter(requireContext())
    }

    private val viewModel by viewModel<RepositoryViewModel>()

    override fun lazyLoad() {
    }

    override fun onClick(view: View) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)

        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a second onCreateView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this)
        }

        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        binding.lrecyclerview.adapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        RecyclerViewUtils.removeFooterView(binding.lrecyclerview)

        initData()
    }

    fun initData() {
        // The loading view appears only for an empty list, so a refresh keeps the current rows
        // visible.
        if (adapter.itemCount == 0) {
            showLoadingView()
        }

        val params = ApiUtils.getApiUserInfo("tx_channel_list|card_id|card_name")
        viewModel.requestRepository(params, WithdrawMethodListData::class.java) { ret ->
            hideLoadingView()
            // The rows are replaced only when the response has a channel list, so a null response
            // keeps the old rows.
            if (ret?.tx_channel_list != null) {
                adapter.clear()
                adapter.addAll(ret.tx_channel_list)
            }

            if (activity is WithdrawalWayActivity) {
                (activity as WithdrawalWayActivity).apply {
                    // Both values must be non-empty; a card_id with an empty card_name gives
                    // false.
                    val isBindWechatToPhone: Boolean = !ret?.card_id.isNullOrEmpty() && !ret?.card_name.isNullOrEmpty()
                    updateRightClickable(isBindWechatToPhone)
                }
            }

            // Gets whether rows exist after this update, and its retry lambda runs the whole load
            // again.
            showErrorView(adapter.itemCount > 0) {
                initData()
            }
            // Runs on every callback, so the refresh spinner stops on both success and failure.
            binding.lrecyclerview.refreshComplete()
        }
    }

    override fun onRefresh() {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) return
        try {
            if (event is HashMap<*, *>) {
                // This unchecked cast lets only maps with a "type" key trigger anything; other
                // event objects are ignored.
                val map = event as HashMap<String, Any>
                when (map["type"]) {
                    "refresh_bind_pay" -> initData()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
