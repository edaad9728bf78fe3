/*
 * Shows a game tab on the home screen. A horizontal zone list picks what a nested child fragment
 * shows, a banner sits beside a coin area, and a "more games" panel can be folded and unfolded.
 * When the view is created, the fragment styles its views, registers itself as click listener,
 * fills the zone list from the cached room menu and requests banner data through the view model.
 * mSelectedZone links the highlighted row in the adapter to the type the child fragment is given.
 * Zone clicks only take effect once that child is added. The panel shows moreGameList on expand
 * and can append clickMoreGameList, both public lists.
 */
package com.landefen.vika.chat.modules.index.game

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.IndexGameData
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomGameListAdapter
import com.landefen.vika.chat.modules.index.IndexVoiceItemFragment
import com.landefen.vika.chat.modules.index.adapter.IndexZoneAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentIndexGameBinding

class IndexGameFragment : BaseKtFragment(), IndexZoneAdapter.IndexZoneClick, View.OnClickListener {

    companion object {
        const val MORE_GAME_MAX_COUNT = 12
    }

    lateinit var binding: FragmentIndexGameBinding

    /**
     * Index into mZoneConfig.menu of the active zone. It drives both the adapter highlight and the
     * type given to the child fragment.
     */
    private var mSelectedZone = 0
    /**
     * setZoneList reloads from cache only while this is null, and setZoneData's error-view
     * condition holds whenever it is empty or null.
     */
    private var mParams: String? = null
    /**
     * Last menu config applied. initFragment and onZoneClick read zone types from it.
     */
    private var mZoneConfig: UserStartData.MenuConfig.RoomMenu? = null

    /**
     * Lazy because requireContext only works once the fragment is attached, so this must not be
     * touched before then.
     */
    private val mZoneAdapter: IndexZoneAdapter by lazy { IndexZoneAdapter(requireContext()) }

    /**
     * Null until initFragment runs. Its isAdded state decides whether setZoneData rebuilds it and
     * whether onZoneClick reacts.
     */
    private var indexVoiceItemFragment: IndexVoiceItemFragment? = null
    val moreGameAdapter: RoomGameListAdapter by lazy {
        RoomGameListAdapter(requireContext())
    }
    private val mViewModel: RepositoryViewModel by viewModels()
    /**
     * Extra games appended by the second button. Whether this list is empty decides if that button
     * is shown at all.
     */
    val clickMoreGameList: MutableList<RoomStateInfo.RoomGameList> = ArrayList()
    val moreGameList: MutableList<RoomStateInfo.RoomGameList> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIndexGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the top bar below the status bar. The cast requires the bar's parent to be a
        // RelativeLayout.
        val layoutParams = binding.top.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(requireContext())
        binding.top.layoutParams = layoutParams
        addView(binding.root)
        binding.coin.background = ImageUtil.createBackground("F4F5FA", null, 0F, 11F)
        binding.moreGameBg.background = ImageUtil.createGradient("0296F8", "2BB7FF", 15F)
        binding.moreRecyclerviewBg.background =
            ImageUtil.createBackground("F4F5FA", null, 0F, 14F)
        binding.clickMoreGameBg.background = ImageUtil.createBackground("0296F8", null, 0F, 15F)
        binding.moreGameBg.setOnClickListener(this)
        binding.clickMoreGameBg.setOnClickListener(this)
        binding.myRoomIv.setOnClickListener(this)
        binding.gameFold.setOnClickListener(this)
        // Adapters are attached before setZoneList fills them, so the measure in setZoneData sees
        // real rows.
        initRv()
        setZoneList()
        initBanner(false)
    }

    private fun initRv() {
        mZoneAdapter.setOnIndexZoneClickListener(this)
        binding.zoneRecyclerview.adapter = mZoneAdapter
        (binding.zoneRecyclerview.itemAnimator as SimpleItemAnimator?)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.zoneRecyclerview.setHasFixedSize(true)
        binding.zoneRecyclerview.addItemDecoration(ZoneItemDecoration())
        binding.moreRecyclerview.adapter = moreGameAdapter
        (binding.moreRecyclerview.itemAnimator as SimpleItemAnimator?)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.moreRecyclerview.setHasFixedSize(true)
    }

    private fun setZoneList() {
        // Loads the cached menu only when there are no params and no usable menu yet. Otherwise
        // the child fragment is just told to refresh.
        if (mParams == null && (mZoneConfig == null || mZoneConfig != null && mZoneConfig!!.menu.isNullOrEmpty())
        ) {
            // Any error while reading or applying the cached menu is swallowed, which leaves the
            // zone list as it was.
            try {
                setZoneData(MMKVUtils.roomMenu)
            } catch (e: Throwable) {
            }
        } else indexVoiceItemFragment?.onFragmentRefresh()
    }

    private fun initBanner(refreshCoin: Boolean) {
        // Four keys joined by '|' go out in one request. The result is parsed as IndexGameData and
        // handed, with refreshCoin and this fragment, to BannerResultHandler.
        val apiGetBanner =
            ApiUtils.getApiUserInfo("home_game_list|game_list_ad|open_home_game|bean")
        mViewModel.requestRepository(
            apiGetBanner,
            IndexGameData::class.java,
            BannerResultHandler(refreshCoin, this)
        )
    }

    private fun clickMoreGame() {
        // Clearing first keeps repeated expands from duplicating entries, and it also drops
        // anything the second button appended.
        moreGameAdapter.clear()
        moreGameAdapter.addAll(moreGameList)
        showMoreView()
    }

    fun showMoreView() {
        binding.moreGame.visibility = View.GONE
        binding.moreGameBg.visibility = View.GONE
        binding.moreGameExpandLayout.visibility = View.VISIBLE
        if (clickMoreGameList.isEmpty()) {
            binding.clickMoreGame.visibility = View.GONE
            binding.clickMoreGameBg.visibility = View.GONE
            binding.clickMoreGameSpace.visibility = View.GONE
        } else {
            binding.clickMoreGame.visibility = View.VISIBLE
            binding.clickMoreGameBg.visibility = View.VISIBLE
            binding.clickMoreGameSpace.visibility = View.VISIBLE
        }
    }

    fun hideMoreView() {
        binding.moreGame.visibility = View.VISIBLE
        binding.moreGameBg.visibility = View.VISIBLE
        binding.moreGameExpandLayout.visibility = View.GONE
    }

    /**
     * Unlike hideMoreView, this hides the collapsed button as well, so neither state of the panel
     * is visible.
     */
    fun hideAllMoreGame() {
        binding.moreGame.visibility = View.GONE
        binding.moreGameBg.visibility = View.GONE
        binding.moreGameExpandLayout.visibility = View.GONE
    }

    private fun setZoneData(config: UserStartData.MenuConfig.RoomMenu?) {
        if (config?.menu != null) {
            // True on the first fill (empty adapter) or when the child fragment is missing or
            // detached. In that case the selection resets to config.first and a new child is
            // built.
            val isRoomAdded = mZoneAdapter.itemCount == 0 || indexVoiceItemFragment == null || !indexVoiceItemFragment!!.isAdded
            if (isRoomAdded) {
                mZoneConfig = config
                mZoneAdapter.clear()
                mSelectedZone = config.first
                mZoneAdapter.setIndex(mSelectedZone)
                mZoneAdapter.addAll(config.menu)

                initFragment()
            } else {
                // Keeps the current selection and only reloads the rows. For example, with
                // mSelectedZone 2 and five menu items, the child gets menu[2].type and the list
                // scrolls to row 2; with mSelectedZone 0 nothing is pushed to the child.
                mZoneConfig = config
                mZoneAdapter.clear()
                mZoneAdapter.setIndex(mSelectedZone)
                mZoneAdapter.addAll(config.menu)
                if (mSelectedZone != 0 && indexVoiceItemFragment != null && indexVoiceItemFragment!!.isAdded
                    && config.menu.size > mSelectedZone
                ) {
                    indexVoiceItemFragment!!.setNewData(
                        config.menu[mSelectedZone].type
                    )
                    binding.zoneRecyclerview.scrollToPosition(mSelectedZone)
                }
            }
        }
        binding.zoneRecyclerview.visibility = if (mZoneAdapter.itemCount > 0) View.VISIBLE else View.GONE
        // A spec of 0 is MeasureSpec.UNSPECIFIED, so measuredHeight is the list's natural height,
        // which the toolbar then copies.
        binding.zoneRecyclerview.measure(0, 0)
        val layoutParams = binding.toolbar.layoutParams
        layoutParams.height = binding.zoneRecyclerview.measuredHeight
        // The lambda reruns setZoneList, which retries reading the cached menu.
        showErrorView(mZoneAdapter.itemCount > 0 || TextUtils.isEmpty(mParams)) {
            setZoneList()
        }
    }

    private fun initFragment() {
        // replace drops any previous child in fragment_container. commitAllowingStateLoss lets
        // this run even after state was saved, at the cost of the change not being restored.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        indexVoiceItemFragment = IndexVoiceItemFragment()
        if (mZoneConfig != null && mZoneConfig!!.menu != null) {
            val indexVoiceItemFragmentParams = Bundle()
            // The child receives the selected zone's type under "params" and is told to hide its
            // own my-room entry.
            indexVoiceItemFragmentParams.putString("params", mZoneConfig
                ?.menu
                ?.get(mSelectedZone)
                ?.type
            )
            indexVoiceItemFragmentParams.putBoolean("hideMyRoom", true)
            indexVoiceItemFragment!!.arguments = indexVoiceItemFragmentParams
        }
        fragmentTransaction.replace(R.id.fragment_container, indexVoiceItemFragment!!)
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onZoneClick(position: Int) {
        if (mZoneConfig != null && mZoneConfig!!.menu != null) {
            // Ignores clicks until the child is added and the position exists in the menu. The
            // full refresh then moves the highlight to the new row.
            if (indexVoiceItemFragment != null && indexVoiceItemFragment!!.isAdded && mZoneConfig!!.menu!!.size > position) {
                indexVoiceItemFragment?.setNewData(mZoneConfig!!.menu!![position].type)
                mSelectedZone = position
                binding.zoneRecyclerview.scrollToPosition(position)
                mZoneAdapter.setIndex(mSelectedZone)
                mZoneAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFragmentRefresh() {
    }

    override fun onPause() {
        super.onPause()
        // The banner only auto-scrolls between onResume and onPause.
        binding.bannerLayout.stopBanner()
    }

    override fun onResume() {
        super.onResume()
        binding.bannerLayout.startBanner()
    }

    fun updateIndexGameFragmentStatus(isShowGameDialog: Boolean) {
        // May be called before onCreateView has set binding, so it returns quietly in that case.
        if (!this::binding.isInitialized) {
            return
        }
        if (isShowGameDialog) {
            binding.coin.visibility = View.GONE
            binding.coinIcon.visibility = View.GONE
        } else {
            binding.coin.visibility = View.VISIBLE
            binding.coinIcon.visibility = View.VISIBLE
            // Re-requests banner data with refreshCoin true whenever the coin area is shown again.
            initBanner(true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.more_game_bg -> clickMoreGame()
            // Appends to whatever the expand already showed, then hides the button. showMoreView
            // brings it back on the next expand.
            R.id.click_more_game_bg -> if (clickMoreGameList.isNotEmpty()) {
                moreGameAdapter.addAll(clickMoreGameList)
                binding.clickMoreGame.visibility = View.GONE
                binding.clickMoreGameBg.visibility = View.GONE
                binding.clickMoreGameSpace.visibility = View.GONE
            }

            R.id.my_room_iv ->
                PermissionUtils.requestPermissionAnchor(this) {
                    if (AppHelper.isFaceUnityInstall(requireContext())) {
                        RoomHelper.enterRoom(
                            context, MMKVUtils.getUid().toString()
                        )
                    }
                }

            // Folds the panel back to the collapsed button without clearing the adapter; the next
            // expand clears it.
            R.id.game_fold -> {
                hideMoreView()
            }
        }
    }
}
