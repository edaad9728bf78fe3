/*
 * Shows a paged list of broker-group members and lets a viewing boss or admin act on them.
 * onViewCreated registers a row binder on the RecyclerView's multi-type adapter and then loads
 * page 1. initData fetches each page through MyBrokerViewModel using the "keys" and "brokerId"
 * arguments, then replaces or appends the rows. Each row's operator button opens
 * BrokerMemberOperateDialog, and the chosen action runs only after a PopConfirmView confirmation;
 * on success the row is removed, or its bean is changed in place and rebound. The "isBoss" and
 * "isAdmin" arguments decide which rows show the operator button and which dialog options appear.
 */
package com.landefen.vika.chat.broken

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.middleware.onSuccess
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.model.BrokerHostListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentBrokenMemberBinding
import com.landefen.vika.databinding.ItemBrokerMemberIdentityBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter
import com.zl.recyclerviewext.customAdapter
import com.zl.recyclerviewext.enableLoadMore
import com.zl.recyclerviewext.enablePullToRefresh
import com.zl.recyclerviewext.finishRefreshOrLoadMore
import com.zl.recyclerviewext.listenerLoadMore
import com.zl.recyclerviewext.listenerRefresh
import com.zl.recyclerviewext.refreshData
import com.zl.recyclerviewext.refreshItem
import com.zl.recyclerviewext.registerEmptyLayout
import com.zl.recyclerviewext.removeData
import com.zl.recyclerviewext.vertical
import kotlinx.coroutines.launch

/**
 * 经纪会成员列表
 */
class BrokerMemberFragment : BaseKtFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    lateinit var binding: FragmentBrokenMemberBinding
    /**
     * Inflates without attaching to the container, passes the root to the base class's addView,
     * and returns that same root as the fragment view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBrokenMemberBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration changes
     * while the fragment stays.
     */
    private val myBrokerViewModel: MyBrokerViewModel by viewModels()

    /**
     * The row binder must be registered before initData(1), so the first rows delivered can be
     * bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initData(1)
    }

    /**
     * Sets up layout, paging callbacks, the empty state and the row binder; the adapter keeps the
     * binder and calls it on each bind.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            vertical()
            enablePullToRefresh(false)
            enableLoadMore()
            // A refresh always reloads from page 1, which replaces the list.
            listenerRefresh {
                initData(1)
            }

            // The library supplies the page number; refreshLayout and lastId are ignored, so
            // paging goes by page index only.
            listenerLoadMore { refreshLayout, page, lastId ->
                initData(page)
            }
            // Tapping the empty-state view retries from page 1.
            registerEmptyLayout(binding.recyclerView, R.layout.layout_error) {
                it.findViewById<TextView>(R.id.error_text).setText(R.string.no_data_click)
                it.setOnClickListener { initData(1) }
            }

            // Row binder, called per position with the item's binding and bean; because views are
            // recycled, each branch below sets both content and visibility so nothing from a
            // previously bound bean stays in the row.
            val brokerItem: (binding: ItemBrokerMemberIdentityBinding, data: BrokerHostListData.BrokerHostListBean, position: Int) -> Unit =
                { binding: ItemBrokerMemberIdentityBinding, data: BrokerHostListData.BrokerHostListBean, position: Int ->
                    binding.apply {
                        // A gender of 2 picks the female icon; any other value, including 0, shows
                        // the male icon.
                        if (data.gender == 2) {
                            itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                        } else {
                            itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                        }
                        itemNickname.text = data.nickname
                        itemSign.text = data.sign
                        ImageUtils.setAvatarFrame(data.avatar_frame, data.avatar_frame_pro, itemAvatarFrame, itemAvatarBg)
                        ImageUtil.loadImage(itemAvatar, data.avatar, false, true)

                        // Captured at bind time, so the avatar click uses this bean's room and
                        // live values.
                        val in_room = data.in_room
                        val is_live = data.is_live
                        // A non-empty club name shows all three club views; in_club_level is a
                        // numeric string, parsed to Int to pick the badge background and the text
                        // colour.
                        if (!TextUtils.isEmpty(data.in_club_name)) {
                            itemClubBg.visibility = View.VISIBLE
                            itemClubLevel.visibility = View.VISIBLE
                            itemClubName.visibility = View.VISIBLE
                            itemClubBg.setImageResource(ImageRes.getClubBg(data.in_club_level.toInt()))
                            itemClubLevel.text = data.in_club_level
                            itemClubLevel.setTextColor(ImageRes.getClubTextColor(data.in_club_level.toInt()))
                            itemClubName.text = data.in_club_name
                        } else {
                            itemClubBg.visibility = View.GONE
                            itemClubLevel.visibility = View.GONE
                            itemClubName.visibility = View.GONE
                        }
                        // 贵族等级
                        if (data.noble_level > 0) {
                            // noble_level is 1-based while imageNoble is indexed from 0, so level
                            // 1 uses index 0.
                            itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
                            itemNoble.visibility = View.VISIBLE
                        } else {
                            itemNoble.visibility = View.GONE
                        }
                        // Tapping anywhere on the row opens the member's homepage, keyed by uid.
                        root.setOnClickListener {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", data.uid)
                            context.startActivity(intent)
                        }
                        // The avatar enters the member's room only when in_room holds a non-zero
                        // id; for example "1024" enters that room, while null, "" or "0" falls
                        // back to the homepage.
                        itemAvatar.setOnClickListener {
                            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                                val intent = Intent(context, HomepageActivity::class.java)
                                intent.putExtra("uid", data.uid)
                                context.startActivity(intent)
                            } else {
                                RoomHelper.enterRoom(context, in_room, data.uid)
                            }
                        }
                        // When both flags are 1, the owner label wins over the administrator
                        // label.
                        if (data.is_broker_boss == 1) {
                            identityTv.visibility = View.VISIBLE
                            identityTv.backgroundTintList =
                                ColorStateList.valueOf(ColorUtils.getColor(R.color.colorFF3758))
                            identityTv.setText(R.string.broker_owner)
                        } else if (data.is_broker_admin == 1) {
                            identityTv.visibility = View.VISIBLE
                            identityTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF8441"))
                            identityTv.setText(R.string.administrator)
                        } else {
                            identityTv.visibility = View.GONE
                        }

                        // The viewer's role comes from arguments. A boss sees the button on every
                        // row except their own, which is INVISIBLE so it keeps its space, and
                        // admin rows get blank text. An admin sees it only on members who are
                        // neither boss nor admin. Any other viewer never sees it.
                        if (arguments?.getInt("isBoss") == 1) {
                            opeartorTv.visibility = if (data.uid == MMKVUtils.uid) View.INVISIBLE else View.VISIBLE
                            if (data.is_broker_admin == 1 || data.uid == MMKVUtils.uid) {
                                opeartorTv.text = ""
                            } else {
                                opeartorTv.setText(R.string.operator)
                            }
                        } else if (arguments?.getInt("isAdmin") == 1) {
                            if (data.is_broker_boss == 1 || data.is_broker_admin == 1) {
                                opeartorTv.visibility = View.INVISIBLE
                                opeartorTv.text = ""
                            } else {
                                opeartorTv.visibility = View.VISIBLE
                                opeartorTv.setText(R.string.operator)
                            }
                        } else {
                            opeartorTv.text = ""
                            opeartorTv.visibility = View.INVISIBLE
                        }
                        // The click passes this row's own bean, so changes made after the dialog's
                        // actions apply to the same object the adapter holds.
                        opeartorTv.setOnClickListener {
                            showOperatorDialog(data = data)
                        }
                    }
                }
            // With change animations off and zero duration, refreshItem rebinds a row in place
            // without a cross-fade.
            binding.recyclerView.apply {
                (itemAnimator as? SimpleItemAnimator)?.apply {
                    supportsChangeAnimations = false//去掉动画
                    changeDuration = 0L
                }
                // Only BaseRvMultipleDataBindingAdapter supports registerItemLayout; if any other
                // adapter is already set, setup throws.
                if (adapter == null) {
                    adapter = BaseRvMultipleDataBindingAdapter()
                }
                (adapter as? BaseRvMultipleDataBindingAdapter)?.let {
                    // Maps BrokerHostListBean items to item_broker_member_identity, bound by
                    // brokerItem.
                    it.registerItemLayout(
                        context,
                        R.layout.item_broker_member_identity,
                        BrokerHostListData.BrokerHostListBean::class.java,
                        brokerItem
                    )
                } ?: throw RuntimeException(
                    "使用的适配器不支持多样式布局"
                )
            }
        }

    }

    /**
     * Loads one page: page 1 replaces the list and higher pages append to it.
     */
    private fun initData(page: Int) {
        lifecycleScope.launch {
            // The loading view shows only for page 1 while the list is still empty, so refreshing
            // a filled list keeps its rows on screen.
            if (page == 1) {
                if (binding.recyclerView.customAdapter.data.isNullOrEmpty()) {
                    showLoadingView()
                }
            }
            // Missing "keys" or "brokerId" arguments are sent as empty strings.
            val data = myBrokerViewModel.requestBrokerMember(
                arguments?.getString("keys") ?: "",
                arguments?.getString("brokerId") ?: "",
                page
            )
            // A null response counts as an empty page, so the refresh or load-more state still
            // ends.
            val memberList = data?.broker_all_host_list ?: emptyList()
            // The second argument is true for page > 1, so page 2's rows are added after page 1's.
            binding.recyclerView.refreshData(memberList, page > 1)
            // An empty page passes false as the has-more flag.
            binding.recyclerView.finishRefreshOrLoadMore(true, memberList.isNotEmpty())
            hideLoadingView()
        }

    }

    /**
     * All three flags stay false unless the viewer is the boss and the row is not the viewer;
     * set-admin and remove-admin exclude each other by is_broker_admin, so a boss sees exactly one
     * of them.
     */
    private fun showOperatorDialog(data: BrokerHostListData.BrokerHostListBean) {
        val isBoss = if (arguments?.getInt("isBoss") == 1 && data.uid != MMKVUtils.uid) true else false
        val showSetAdmin = isBoss && data.is_broker_admin != 1
        val showRemoveAdmin = isBoss && data.is_broker_admin == 1
        val showRemoveSign = isBoss && data.is_broker_sign == 1
        val dialog = BrokerMemberOperateDialog()
        val bundle = Bundle()
        bundle.putBoolean("showSetAdmin", showSetAdmin)
        bundle.putBoolean("showRemoveAdmin", showRemoveAdmin)
        bundle.putBoolean("showRemoveSign", showRemoveSign)
        dialog.arguments = bundle
        // The handler gets the action as a string key; each branch asks for confirmation first,
        // then calls the view model inside lifecycleScope, so the call is cancelled if the
        // fragment's lifecycle is destroyed.
        dialog.setClickHandle {
            // The uid is sent as a string, alongside the brokerId taken from the fragment
            // arguments.
            val id = data.uid.toString()
            val brokerId = arguments?.getString("brokerId") ?: ""
            when (it) {
                "TYPE_REMOVE_MEMBER" -> {//移除成员
                    showConfirmDialog(R.string.confirm_remove_member) {
                        lifecycleScope.launch {
                            val status = myBrokerViewModel.removeMember(id, brokerId)
                            status.onSuccess {
                                // Success drops just this bean from the adapter instead of
                                // reloading the page.
                                binding.recyclerView.removeData(data)
                            }
                        }
                    }
                }
                "TYPE_REMOVE_ADMIN" -> {//取消设置管理员
                    showConfirmDialog(R.string.confirm_remove_admin) {
                        lifecycleScope.launch {
                            val status = myBrokerViewModel.removeAdmin(id, brokerId)
                            status.onSuccess {
                                // The bean is changed before refreshItem, so the rebind hides the
                                // administrator label and recomputes the operator button.
                                data.is_broker_admin = 0
                                binding.recyclerView.refreshItem(data)
                            }
                        }
                    }
                }
                "TYPE_SET_ADMIN" -> {//设置管理员
                    showConfirmDialog(R.string.confirm_set_admin) {
                        lifecycleScope.launch {
                            val status = myBrokerViewModel.setAdmin(id, brokerId)
                            status.onSuccess {
                                data.is_broker_admin = 1
                                binding.recyclerView.refreshItem(data)
                            }
                        }
                    }
                }
                "TYPE_REMOVE_SIGN" -> {//取消签约艺人
                    showConfirmDialog(R.string.confirm_remove_sign) {
                        lifecycleScope.launch {
                            val status = myBrokerViewModel.removeSign(id, brokerId)
                            status.onSuccess {
                                // Of the four actions, only removing the signing shows a success
                                // toast.
                                data.is_broker_sign = 0
                                binding.recyclerView.refreshItem(data)
                                ToastUtils.showShort(R.string.success)
                            }
                        }
                    }
                }
            }
        }
        dialog.showNow(childFragmentManager, "BrokerMemberOperateDialog")
    }

    /**
     * confirmHandle runs only from the yes button, so dismissing the popup leaves the member
     * unchanged.
     */
    private fun showConfirmDialog(@StringRes tips: Int, confirmHandle: () -> Unit) {
        PopConfirmView.getInstance()
            .setTitle(StringUtils.getString(R.string.tips))
            .setText(StringUtils.getString(tips))
            .setYesClickListener { confirmHandle() }
            .show(context)
    }

    /**
     * Left empty, because loading starts from onViewCreated.
     */
    override fun lazyLoad() {

    }

}
