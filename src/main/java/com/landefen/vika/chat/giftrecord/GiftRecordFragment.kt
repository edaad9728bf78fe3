/*
 * Shows a paged list of one user's gift records, either sent or received depending on the "type"
 * argument. The binding is built once and reused, so the same root view comes back each time the
 * view is recreated. onViewCreated sets up the list first and then loads page 1. Pull-to-refresh,
 * load-more and the empty view's click all go through initData, which asks the view model for a
 * page and passes the result to onPullDataSuccess or onPullDataFailed.
 */
package com.landefen.vika.chat.giftrecord

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.giftrecord.bean.UserGiftRecordBean
import com.landefen.vika.chat.giftrecord.bean.onFailed
import com.landefen.vika.chat.giftrecord.bean.onSuccess
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomUserCardDialog
import com.landefen.vika.chat.viewmodel.RoomGiftRecordViewModel
import com.landefen.vika.databinding.FragmentRoomGiftRecordBinding
import com.landefen.vika.databinding.ItemGiftRecordBinding
import com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter
import com.zl.recyclerviewext.customAdapter
import com.zl.recyclerviewext.enableLoadMore
import com.zl.recyclerviewext.enablePullToRefresh
import com.zl.recyclerviewext.finishRefreshOrLoadMore
import com.zl.recyclerviewext.listenerLoadMore
import com.zl.recyclerviewext.listenerRefresh
import com.zl.recyclerviewext.refreshData
import com.zl.recyclerviewext.registerEmptyLayout
import com.zl.recyclerviewext.vertical
import kotlinx.coroutines.launch

class GiftRecordFragment : BaseKtFragment() {

    /**
     * These values are compared with the "type" argument; only TYPE_GIVE picks sent records, and
     * every other value picks received ones.
     */
    companion object {
        // 发出去礼物
        val TYPE_GIVE = "type_give"
        // 收到的礼物
        val TYPE_RECEIVE = "type_receive"

    }


    internal lateinit var binding: FragmentRoomGiftRecordBinding

    private val mViewModel: RoomGiftRecordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only the first time and handed to addView, so later calls reuse
        // the same views and keep the list's adapter and data.
        if (!this::binding.isInitialized) {
            binding = FragmentRoomGiftRecordBinding.inflate(inflater, container, false)
            addView(binding.root)
        }
        // A view that still has a parent cannot be returned as the fragment's view again, so the
        // root is detached from any earlier container first.
        val viewGroup = binding.root.parent
        if (viewGroup != null && viewGroup is ViewGroup) {
            viewGroup.removeView(binding.root)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView() // 初始化列表布局
        // The list is set up before the load so that an adapter exists when refreshData runs.
        initData(1)
    }


    /**
     * 初始化列表布局, 包括刷新, 加载更多, 数据适配
     */
    private fun setupRecyclerView() {

        binding.recyclerView.apply {
            // 使用一个 vertical 来设置垂直方向列表布局 (可选)
            vertical()
            // 开启下拉刷新功能
            enablePullToRefresh(false)

            // 开启上拉加载更多
            enableLoadMore()

            //下拉刷新
            listenerRefresh {
                // Page 1 makes onPullDataSuccess replace the list instead of appending to it.
                initData(1) //第一页
            }

            //上拉加载
            listenerLoadMore { refreshLayout, pageNum, lastId ->
                initData(pageNum)
            }

            //注册空视图
            registerEmptyLayout(
                binding.recyclerView,
                R.layout.layout_error
            ) { view: View ->
                val errorText: TextView = view.findViewById(R.id.error_text)
                errorText.setText(R.string.no_data_click)
                // Tapping the empty view retries from the first page.
                view.setOnClickListener {
                    initData(1)
                }
            }


            (itemAnimator as? SimpleItemAnimator)?.apply {
                // Turning off change animations keeps rebinding an item from flashing.
                supportsChangeAnimations = false // 是否在刷新时显示移除和添加的item的动画
                changeDuration = 0 // 刷新动画的执行周期
            }

            // The "[##]" marker in content is replaced by custom.title, and that title becomes a
            // red, clickable span. For example, content "[##] sent you" with title "Ann" gives
            // start 0 and end 4, the text "Ann sent you" followed by gift_text, and a span over 0
            // to 3.
            val item_register: (ItemGiftRecordBinding, UserGiftRecordBean, Int) -> Unit =
                { itemViewBinding, model, position ->
                    val start = model.content.indexOf("[##]")
                    val end = start + "[##]".length
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            RoomUserCardDialog().apply {
                                arguments = Bundle().apply {
                                    // A non-numeric id is passed as uid 0.
                                    putLong("uid", model.custom.params.id.toLongOrNull()?:0)
                                }
                            }.show(childFragmentManager, "RoomUserCardDialog")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.RED
                            ds.isUnderlineText = false
                        }
                    }
                    val builder = SpannableStringBuilder(
                        model.content.replaceRange(
                            start,
                            end,
                            model.custom.title.toString()
                        ).toString() + model.gift_text
                    )
                    builder.setSpan(clickableSpan, start, start + model.custom.title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    itemViewBinding.content.text = builder
                    itemViewBinding.content.movementMethod = LinkMovementMethod.getInstance()
                    itemViewBinding.numberTv.text = model.change_text
                    itemViewBinding.timeTv.text = model.created_at_text




                }

            //是否使用多种览, 动态注册datebinding
            if (adapter == null) {
                // An adapter is created only if none is set. The cast below throws if an adapter
                // of another type is already present.
                adapter = BaseRvMultipleDataBindingAdapter()
            }
            (adapter as? BaseRvMultipleDataBindingAdapter?)?.registerItemLayout(
                context,
                R.layout.item_gift_record,
                UserGiftRecordBean::class.java,
                item_register
            ) ?: throw RuntimeException("使用的适配器不支持多样式布局")



        }
    }


    /**
     * No loading happens here; data is loaded from onViewCreated.
     */
    override fun lazyLoad() {
        if (!isFragmentVisible()) {
            return
        }
    }

    private fun initData(index: Int) {

        // When the argument is missing, the uid falls back to "0".
        val uid = arguments?.getString("uid") ?: "0"
        lifecycleScope.launch {
            if (index == 1) {
                // The full loading view appears only for a first-page load with an empty list, so
                // refreshing over data that is already shown does not cover it.
                if (binding.recyclerView.customAdapter.data.isNullOrEmpty())
                    showLoadingView()
            }

            // When the type argument is missing, this branch fetches received records.
            if (arguments?.getString("type") != TYPE_GIVE){
                mViewModel.getToUserGiftRecord(uid, index).onSuccess {
                    onPullDataSuccess(it, index)
                }.onFailed {
                    onPullDataFailed()
                }
            }else{
                mViewModel.getUserGiftRecord(uid, index).onSuccess {
                    onPullDataSuccess(it, index)
                }.onFailed {
                    onPullDataFailed()
                }
            }
            // This runs after either result, because both requests are awaited inside the
            // coroutine.
            hideLoadingView()
        }
    }

    /**
     * A page above 1 is appended and page 1 replaces the list; a null response is treated as
     * empty. The second flag tells the list whether this page had any records.
     */
    internal fun onPullDataSuccess(response: List<UserGiftRecordBean>?, page: Int) {

        //刷新列表数据
        binding.recyclerView.refreshData(response.orEmpty(), page > 1)
        //设置加载成功
        binding.recyclerView.finishRefreshOrLoadMore(
            true,
            !response.isNullOrEmpty()
        )
    }

    /**
     * On failure the current items are kept, and only the refresh or load-more state is ended.
     */
    internal fun onPullDataFailed() {
        binding.recyclerView.finishRefreshOrLoadMore(success = false)
    }


}
