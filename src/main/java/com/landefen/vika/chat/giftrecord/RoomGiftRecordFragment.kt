/*
 * Shows a paged, pull-to-refresh list of gift records, loaded from the API path passed in the
 * "type" argument. onViewCreated sets up the RecyclerView and its row binder, then requests page
 * 1. Refresh, a tap on the empty layout and load-more all call initData with a page number. Each
 * response is read from the JSON field keyed by that same type string, and the records either
 * replace the list (page 1) or are appended. Rows open a user card dialog, the sender's homepage,
 * or the sender's current room.
 */
package com.landefen.vika.chat.giftrecord

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.giftrecord.bean.RoomGiftRecordBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomUserCardDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RoomGiftRecordViewModel
import com.landefen.vika.databinding.FragmentRoomGiftRecordBinding
import com.landefen.vika.databinding.ItemRoomGiftRecordBinding
import com.alibaba.fastjson.JSON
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

class RoomGiftRecordFragment : BaseKtFragment() {

    private val mViewModel: RoomGiftRecordViewModel by viewModels()
    /**
     * Assigned in onCreateView and used by every later step, so setupRecyclerView and initData
     * must not run before it.
     */
    lateinit var binding: FragmentRoomGiftRecordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated and passed to addView only on the first call; later calls return the same root,
        // which is why it is detached below before being returned.
        if (!::binding.isInitialized) {
            binding = FragmentRoomGiftRecordBinding.inflate(inflater, container, false)
            addView(binding.root)
        }
        // The root may still be attached to a previous parent when the view is recreated
        val parent = binding.root.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(binding.root)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and listeners must be in place before the first request, because initData
        // reads customAdapter and pushes results through refreshData.
        setupRecyclerView()
        initData(1)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            vertical()
            enablePullToRefresh(true)
            enableLoadMore()
            // Refresh always restarts at page 1; load-more uses the page number the list library
            // supplies.
            listenerRefresh { initData(1) }
            listenerLoadMore { _, page, _ -> initData(page) }
            // Shown when the list has no rows; tapping anywhere on it reloads page 1.
            registerEmptyLayout(binding.recyclerView, R.layout.layout_error) { itemView ->
                itemView.findViewById<TextView>(R.id.error_text).setText(R.string.no_data_click)
                itemView.setOnClickListener { initData(1) }
            }
            // Turning off change animations makes a rebound row update in place without the
            // default cross-fade.
            itemAnimator.also {
                (it as? SimpleItemAnimator)?.run {
                    supportsChangeAnimations = false
                    changeDuration = 0
                }
            }
            // An existing adapter is kept. Only a BaseRvMultipleDataBindingAdapter can register
            // the row layout, and any other adapter type ends in the RuntimeException below.
            if (adapter == null) {
                adapter = BaseRvMultipleDataBindingAdapter()
            }
            (adapter as? BaseRvMultipleDataBindingAdapter)?.run {
                registerItemLayout(
                    context,
                    R.layout.item_room_gift_record,
                    RoomGiftRecordBean::class.java
                ) { binding: ItemRoomGiftRecordBinding, item, position ->
                    val createdBydata = item.created_by_data
                    // Gender 2 gets one icon; every other value falls to the other icon.
                    if (createdBydata.gender == 2) {
                        binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                    } else {
                        binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                    }
                    binding.itemNickname.setText(createdBydata.nickname)
                    binding.itemSign.setText(item.gift_text)
                    ImageUtils.setAvatarFrame(createdBydata.avatar_frame, createdBydata.avatar_frame_pro, binding.itemAvatarFrame, binding.itemAvatarBg)
                    ImageUtil.loadImage(binding.itemAvatar, createdBydata.avatar)

                    val inRoom = createdBydata.in_room
                    // Opens the user card as a child dialog, passing the sender's uid under the
                    // "uid" key.
                    binding.itemBtn.setOnClickListener({
                        val dialog = RoomUserCardDialog()
                        val bundle = Bundle()
                        bundle.putLong("uid", createdBydata.uid)
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, "RoomUserCardDialog")
                    })
                    binding.timeTv.setText(item.created_at_text)
                    // The club background, level and name are shown together only when a club name
                    // is present. Otherwise all three are hidden, so a recycled row does not keep
                    // the previous sender's badge.
                    if (!TextUtils.isEmpty(createdBydata.in_club_name)) {
                        binding.itemClubBg.setVisibility(View.VISIBLE)
                        binding.itemClubLevel.setVisibility(View.VISIBLE)
                        binding.itemClubName.setVisibility(View.VISIBLE)
                        binding.itemClubBg.setImageResource(
                            ImageRes.getClubBg(
                                createdBydata.in_club_level.toInt()
                            )
                        )
                        binding.itemClubLevel.setText(createdBydata.in_club_level)
                        binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(createdBydata.in_club_level.toInt()))
                        binding.itemClubName.setText(createdBydata.in_club_name)
                    } else {
                        binding.itemClubBg.setVisibility(View.GONE)
                        binding.itemClubLevel.setVisibility(View.GONE)
                        binding.itemClubName.setVisibility(View.GONE)
                    }
                    // Noble levels start at 1, so level 1 maps to index 0 of ImageRes.imageNoble;
                    // a level of 0 or below hides the icon.
                    if (createdBydata.noble_level > 0) {
                        binding.itemNoble.setImageResource(ImageRes.imageNoble.get(createdBydata.noble_level - 1))
                        binding.itemNoble.setVisibility(View.VISIBLE)
                    } else {
                        binding.itemNoble.setVisibility(View.GONE)
                    }

                    // Tapping the row anywhere else opens the sender's homepage.
                    binding.root.setOnClickListener({
                        val intent = Intent(context, HomepageActivity::class.java)
                        intent.putExtra("uid", createdBydata.uid)
                        context.startActivity(intent)
                    })
                    // Enter the sender's room if they are in one, otherwise open their homepage
                    binding.itemAvatar.setOnClickListener({
                        // For example, in_room "0" parses to 0 and takes the homepage branch,
                        // while "1024" enters that room.
                        if (!TextUtils.isEmpty(inRoom) && inRoom.toLong() != 0L) {
                            RoomHelper.enterRoom(context, inRoom, createdBydata.uid)
                        } else {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", createdBydata.uid)
                            context.startActivity(intent)
                        }
                    })
                }
            } ?: throw RuntimeException("使用的适配器不支持多样式布局")
        }
    }

    /**
     * Only calls isFragmentVisible; loading starts from onViewCreated instead.
     */
    override fun lazyLoad() {
        isFragmentVisible()
    }

    private fun initData(page: Int) {
        // The full loading view appears only for a first-page load over an empty list, so a
        // pull-to-refresh over existing rows does not show it.
        if (page == 1&&binding.recyclerView.customAdapter.data.isNullOrEmpty()) {
            showLoadingView()
        }
        val type = arguments?.getString("type")
        // Without a "type" argument no request is made and the list stays as it is.
        if (type != null) {
            // With room id 88 and page 2, this appends "&uid=88&page=2" to the type string; with
            // no room state the uid is "0".
            val url = type+"&uid=${RoomManager.getRoomStateInfo()?.id?:"0"}&page=$page"
            mViewModel.requestJsonRepository(ApiUtils.getApiUserInfo(url)){ result ->
                runCatching {
                    // A null result ends the refresh or load-more as failed and returns from the
                    // callback without touching the data.
                    if (result == null) {
                        binding.recyclerView.finishRefreshOrLoadMore(false)
                        return@requestJsonRepository
                    }
                    // The record array is read from the response field keyed by the same type
                    // string used to build the URL.
                    val dataList = JSON.parseArray<RoomGiftRecordBean>(result.getString(type), RoomGiftRecordBean::class.java)
                    // Page 1 replaces the rows and later pages are appended; a null list is
                    // treated as empty.
                    binding.recyclerView.refreshData(dataList ?: emptyList<RoomGiftRecordBean>(), page > 1)
                    // The second argument is true only when this page returned at least one
                    // record.
                    binding.recyclerView.finishRefreshOrLoadMore(true,dataList!=null&&dataList.isNotEmpty())
                }.onFailure {
                    binding.recyclerView.finishRefreshOrLoadMore(false)
                }
            }
            hideLoadingView()
        }
    }

}
