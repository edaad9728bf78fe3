/*
 * Shows a paged vertical list of a broker's voice rooms, fetched through MyBrokerViewModel with
 * the "keys" and "brokerId" fragment arguments. onCreateView must assign binding before
 * onViewCreated runs setupRecyclerView and the first initData(1), because both read it. Refresh, a
 * tap on the empty layout and load-more all lead to initData with a page number. initData shows
 * the result in the list. Each row binds room fields and fills two nested horizontal lists, one of
 * tip strings and one of speaking users' avatars.
 */
package com.landefen.vika.chat.broken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.GlobalContext
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.IndexVoiceData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.FragmentBrokenRoomBinding
import com.landefen.vika.databinding.IncludeItemVoiceTalkUserBinding
import com.landefen.vika.databinding.ItemIndexVoiceBinding
import com.landefen.vika.databinding.ItemRoomTipsBinding
import com.warkiz.widget.SizeUtils
import com.zl.recyclerviewext.customAdapter
import com.zl.recyclerviewext.divider
import com.zl.recyclerviewext.enableLoadMore
import com.zl.recyclerviewext.enablePullToRefresh
import com.zl.recyclerviewext.finishRefreshOrLoadMore
import com.zl.recyclerviewext.horizontal
import com.zl.recyclerviewext.listenerLoadMore
import com.zl.recyclerviewext.listenerRefresh
import com.zl.recyclerviewext.refreshData
import com.zl.recyclerviewext.registerEmptyLayout
import com.zl.recyclerviewext.registerItemLayout
import com.zl.recyclerviewext.vertical
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class BrokerRoomFragment : BaseKtFragment() {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment; initData calls
     * requestBrokerRoom on it for every page.
     */
    private val myBrokerViewModel: MyBrokerViewModel by viewModels()
    override fun lazyLoad() {

    }

    private lateinit var binding: FragmentBrokenRoomBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrokenRoomBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * The list is set up before the first load so that the adapter exists when initData reads
     * customAdapter.data.
     */
    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        setupRecyclerView()
        initData(1)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            vertical()
            enablePullToRefresh(false)
            enableLoadMore()
            // 下拉刷新事件
            listenerRefresh {
                initData(1)
            }
            // 上拉加载事件
            listenerLoadMore { refreshLayout, newPage, lastId ->
                initData(newPage)
            }

            // When the list has no rows, this layout is shown; tapping anywhere on it reloads from
            // page 1.
            registerEmptyLayout(binding.recyclerView, R.layout.layout_error) {
                it.findViewById<TextView>(R.id.error_text).setText(R.string.no_data_click)
                it.setOnClickListener {
                    initData(1)
                }
            }

            // Item binder: bing is the row binding, item the room, and position the row index,
            // which also picks the note background.
            registerItemLayout<ItemIndexVoiceBinding, IndexVoiceData>(R.layout.item_index_voice) { bing, item, position ->
                OtherUtils.setLoactionAssetWeb(
                    bing.itemAni,
                    "index_voice_ani.webp"
                )
                ImageUtil.loadImage(bing.itemAvatar, item.avatar, isCircle = true)
                bing.itemLock.visibility = if (item.room_lock == 1) View.VISIBLE else View.GONE
                bing.itemRoomTitle.text = item.room_title
                // Gender 2 takes icon_grzy_nv; every other value, including null-like defaults,
                // takes icon_grzy_nan.
                if (item.gender == 2) {
                    bing.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                } else {
                    bing.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                }
                bing.markTv.visibility =
                    if (item.list_note.isNullOrEmpty()) View.GONE else View.VISIBLE
                bing.markTv.text = item.list_note
                // position % 6 cycles through six backgrounds, so row 7 uses index 1, the same as
                // row 1.
                bing.markTv.setBackgroundResource(ImageRes.getRankBgImage((position % 6)))
                bing.roomGameIcon.visibility =
                    if (item.room_game_icon.isNullOrEmpty()) View.GONE else View.VISIBLE
                ImageUtil.loadImage(bing.roomGameIcon, item.room_game_icon)
                if (item.list_tips.isNullOrEmpty()) {
                    bing.tipsRecyclerView.visibility = View.GONE
                } else {
                    bing.tipsRecyclerView.visibility = View.VISIBLE
                    bing.tipsRecyclerView.apply {
                        horizontal()
                        divider(0, SizeUtils.dp2px(GlobalContext.mContext, 3f))
                        // Inside this binder bing, item and position shadow the outer ones and
                        // refer to a tip view and its tip string.
                        registerItemLayout<ItemRoomTipsBinding, String>(
                            R.layout.item_room_tips
                        ) { bing, item, position ->
                            bing.tipsTv.text = item
                        }
                        refreshData(item.list_tips)
                    }
                }
                // is_pk is compared as the string "1", while room_lock is compared as the number
                // 1.
                bing.itemGame.visibility = if (item.is_pk == "1") View.VISIBLE else View.GONE
                UserUtils.userLiveLevel(bing.itemLiveLevel, item.live_level)
                UserUtils.userLevel(bing.itemLevel, item.wealth_level)
                bing.itemRoomIntro.visibility =
                    if (item.room_notice.isNullOrEmpty()) View.GONE else View.VISIBLE
                bing.itemRoomIntro.text = item.room_notice
                bing.itemCount.text = item.online_count
                bing.root.setOnClickListener {
                    // The room is entered by the host's uid as a string, and the lock flag is
                    // passed along.
                    RoomHelper.enterRoom(this@apply.context, "${item.uid}", isRoomLock = item.room_lock == 1)

                }
                if (item.list_talk_user.isNullOrEmpty()) {
                    bing.talkRecyclerView.visibility = View.GONE
                } else {
                    bing.talkRecyclerView.visibility = View.VISIBLE
                    bing.talkRecyclerView.apply {
                        horizontal()
                        registerItemLayout<IncludeItemVoiceTalkUserBinding, IndexVoiceData.ListTalkUserBean>(
                            R.layout.include_item_voice_talk_user
                        ) { bing, item, position ->
                            bing.guide.setGuidelineBegin(if (position == 0) getDp(10f)
                                .roundToInt() else getDp(4f).roundToInt())
                            ImageUtil.loadImage(bing.itemTalkUser1, item.avatar, isCircle = true)
                        }
                        refreshData(item.list_talk_user)
                    }
                }
            }
        }
    }

    private fun initData(page: Int) {
        lifecycleScope.launch {
            // The loading view appears only for page 1 with no rows yet, so a refresh over
            // existing rows does not cover them.
            if (page == 1 && (binding.recyclerView.customAdapter.data.isNullOrEmpty())) {
                showLoadingView()
            }
            // Missing arguments fall back to an empty string rather than null.
            val data = myBrokerViewModel.requestBrokerRoom(
                arguments?.getString("keys")?:"",
                arguments?.getString("brokerId")?:"",
                page
            )
            // A null response is treated like an empty page.
            val list = data?.broker_hall_list ?: emptyList()
            // page > 1 is passed as the second argument, so only page 1 is loaded with false and
            // later pages with true.
            binding.recyclerView.refreshData(list, page > 1)
            // An empty page passes false as the second flag, and a non-empty page passes true.
            binding.recyclerView.finishRefreshOrLoadMore(true, list.isNotEmpty())
            hideLoadingView()
        }
    }
}
