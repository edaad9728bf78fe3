/*
 * Shows a paged, vertical list of voice rooms loaded from an API request built from a params
 * string, plus an optional "my room" entry and an announcement banner. onViewCreated takes the
 * params from the arguments unless setNewData already set them, sets up the list, then calls
 * initData. Pull-to-refresh, load-more, a tap on the empty view and onFragmentRefresh all go back
 * through initData. The first page also asks for announcements and feeds them to the banner, which
 * runs only between onResume and onPause.
 */
package com.landefen.vika.chat.modules.index

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.landefen.utils.GlobalContext
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.dp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseLazyFragment
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.IndexVoiceData
import com.landefen.vika.chat.model.LiveBannerData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.chat.viewmodel.IndexVoiceItemViewModel
import com.landefen.vika.databinding.FragmentVoiceItemBinding
import com.landefen.vika.databinding.IncludeItemVoiceTalkUserBinding
import com.landefen.vika.databinding.ItemIndexVoiceBinding
import com.landefen.vika.databinding.ItemRoomTipsBinding
import com.alibaba.fastjson.JSON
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

class  IndexVoiceItemFragment : BaseLazyFragment() {
    /**
     * The same string is both the request query and the JSON key that holds the room array. While
     * it is null, initData loads nothing.
     */
    private var mParams // 附加参数
            : String? = null

    private lateinit var binding:FragmentVoiceItemBinding

    private val viewModel: IndexVoiceItemViewModel by viewModels()

    override fun lazyLoad() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentVoiceItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A value passed in earlier through setNewData takes priority, so the "params" argument is
        // only a fallback.
        if(mParams==null){
            mParams= arguments?.getString("params")
        }
        // When the entry is shown, a tap first asks for anchor permission. It then enters the room
        // keyed by the user's own uid, but only if AppHelper.isFaceUnityInstall returns true.
        if(arguments?.getBoolean("hideMyRoom")==true){
            binding.myRoomLayout.visibility=View.GONE
        }else{
            ImageUtil.loadImage(binding.myAvatar,MMKVUtils.userAvatar, isCircle = true)
            binding.myRoomLayout.setOnClickListener {
                PermissionUtils.requestPermissionAnchor(this){
                    if (AppHelper.isFaceUnityInstall(requireContext())){
                        RoomHelper.enterRoom(context, MMKVUtils.uid.toString())
                    }
                }
            }
        }

        setupRecyclerView()

        initData()
    }


    private fun setupRecyclerView() {
        binding.include.recyclerView.run {
            vertical()
            enablePullToRefresh(true)
            enableLoadMore()
            listenerRefresh {
                initData()
            }
            // The page index the list library reports becomes the page number of the request, so
            // page 2 and later are appended.
            listenerLoadMore { refreshLayout, pageIndex, lastId ->
                initData(pageIndex)
            }
            // Tapping the empty or error view reloads page 1.
            registerEmptyLayout(binding.include.recyclerView, R.layout.layout_error) { view ->
                view.findViewById<TextView>(R.id.error_text).setText(R.string.no_data_click)
                view.setOnClickListener { v -> initData() }
            }

            // Binds one room row. The nested tip and talk-user lists are set up inside this
            // binder, so every bind of a recycled row registers them again and replaces their
            // data.
            val itemLayout: (ItemIndexVoiceBinding, IndexVoiceData, pos: Int) -> Unit =
                { binding, item, position ->
                    ImageUtil.setLocalWebp(binding.itemAni, "index_voice_ani.webp")
                    ImageUtil.loadImage(binding.itemAvatar, item.avatar, isCircle = true)
                    binding.itemLock.setVisibility(if ((item.room_lock == 1)) View.VISIBLE else View.GONE)
                    binding.itemRoomTitle.text = item.room_title
                    if (item.gender == 2) {
                        // Gender 2 gets this icon; any other value, including 0 or an unknown one,
                        // gets the other icon.
                        binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                    } else {
                        binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                    }

                    binding.markTv.visibility =
                        if (item.list_note.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.markTv.text = item.list_note
                    binding.markTv.setBackgroundResource(ImageRes.getRankBgImage(position % 6))

                    binding.roomGameIcon.visibility =
                        if (item.room_game_icon.isNullOrEmpty()) View.GONE else View.VISIBLE
                    ImageUtil.loadImage(binding.roomGameIcon, item.room_game_icon)

                    if (item.list_tips.isNullOrEmpty()) {
                        binding.tipsRecyclerView.visibility = View.GONE
                    } else {
                        binding.tipsRecyclerView.visibility = View.VISIBLE
                        binding.tipsRecyclerView.run {
                            horizontal()
                            divider(0, SizeUtils.dp2px(GlobalContext.mContext, 3f))

                            registerItemLayout(
                                R.layout.item_room_tips
                            ) { tipsBinding: ItemRoomTipsBinding, data: String, i: Int ->
                                tipsBinding.tipsTv.text = data
                            }
                            // The !! cannot fail here, because this branch runs only when
                            // list_tips is neither null nor empty.
                            refreshData(item.list_tips!!)
                        }
                    }

                    binding.itemGame.visibility = if(item.is_pk=="1") View.VISIBLE else View.GONE
                    UserUtils.userLiveLevel(binding.itemLiveLevel,item.live_level)
                    UserUtils.userLevel(binding.itemLevel,item.wealth_level)
                    binding.itemRoomIntro.visibility =
                        if (item.room_notice.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.itemRoomIntro.text = item.room_notice
                    binding.itemCount.text = item.online_count

                    binding.root.setOnClickListener {
                        // Passes the room owner's uid and the lock flag, using the same room_lock
                        // == 1 test that shows the lock icon.
                        RoomHelper.enterRoom(context, item.uid.toString(), isRoomLock = item.room_lock == 1)
                    }

                    //派对中的用户列表
                    if(item.list_talk_user.isNullOrEmpty()){
                        binding.talkRecyclerView.visibility=View.GONE
                    }else{
                        binding.talkRecyclerView.visibility=View.VISIBLE
                        binding.talkRecyclerView.run {
                            horizontal()
                            // The first avatar is offset 10dp and the rest 4dp, so the first has a
                            // wider leading gap. The lambda parameters hide the outer binding and
                            // item.
                            val itemLayout: (IncludeItemVoiceTalkUserBinding, IndexVoiceData.ListTalkUserBean, pos: Int) -> Unit =
                                { binding, item, index ->
                                    binding.guide.setGuidelineBegin(
                                        (if (index == 0) 10f else 4f).dp.roundToInt()
                                    )
                                    ImageUtil.loadImage(binding.itemTalkUser1, item.avatar, isCircle = true)
                                }
                            registerItemLayout(
                                R.layout.include_item_voice_talk_user,
                                itemLayout
                            )
                            // Non-null is guaranteed by the isNullOrEmpty check above.
                            refreshData(item.list_talk_user!!)
                        }
                    }
                }
            registerItemLayout(R.layout.item_index_voice, itemLayout)
        }
    }

    override fun onFragmentRefresh() {
        initData()
    }

    /**
     * Empty or null params are ignored. If the view is not created yet, only the value is stored,
     * and onViewCreated loads it later.
     */
    fun setNewData(params: String) {
        if (!TextUtils.isEmpty(params)) {
            mParams = params
            if (::binding.isInitialized) initData()
        }
    }

    private fun initData(page:Int=1) {
        if (mParams == null) return
        // The full loading view appears only for page 1 with an empty adapter, so refreshing over
        // rows that are already shown does not cover them.
        if (page == 1 && binding.include.recyclerView.customAdapter.data.isNullOrEmpty()) {
            showLoadingView()
        }

        // Page 1 adds "|ann_list" so announcements come with the rooms. For example, mParams "hot"
        // gives "hot|ann_list&page=1" on page 1 and "hot&page=2" on page 2, each then passed
        // through ApiUtils.getApiUserInfo.
        val params=if(page==1) ApiUtils.getApiUserInfo(mParams+"|ann_list&page=$page") else ApiUtils.getApiUserInfo(mParams+"&page=$page")
        viewModel.requestJsonRepository(params){ root ->
            runCatching {
                val list = if (root != null) {
                    // The room array is read under the key equal to mParams itself, not under a
                    // fixed name.
                    val list = JSON.parseArray(root.getString(mParams), IndexVoiceData::class.java)
                    // The banner is re-initialised only when the response has ann_list, so later
                    // pages keep the current announcements.
                    if(root.has("ann_list")){
                        val annList= JSON.parseArray(root.getString("ann_list"), LiveBannerData.AnnListBean::class.java)
                        binding.announcementLayout.init(annList)
                    }
                    list
                } else {
                    // A null response counts as success with no rows. Together with the check
                    // below, this ends load-more.
                    emptyList()
                }
                // Page 1 replaces the adapter data; later pages append to it.
                binding.include.recyclerView.refreshData(
                    list,
                    refreshFooter = true,
                    isLoadMore = page > 1
                )
                // The second argument reports whether more pages may follow, so an empty page
                // stops further load-more.
                binding.include.recyclerView.finishRefreshOrLoadMore(true, list.isNotEmpty())
                hideLoadingView()
            }.onFailure {
                // Any exception while parsing or binding ends the refresh or load as failed. The
                // more-data flag stays true, so the user can try again.
                binding.include.recyclerView.finishRefreshOrLoadMore(false, true)
                hideLoadingView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The announcement rotation runs only while the fragment is resumed.
        binding.announcementLayout.startAnn()
    }

    override fun onPause() {
        super.onPause()
        binding.announcementLayout.stopAnn()
    }
}
