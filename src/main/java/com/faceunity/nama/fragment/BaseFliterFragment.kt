/*
 * Shows a six-column grid of beauty filters inside a FaceUnityDialog parent, with a seek bar that
 * sets the chosen filter's intensity from 0 to 100. Built-in filters come from
 * FURenderManager.setFilterTabList, and more filters arrive page by page over EventBus. Scrolling
 * to the end raises the page and calls EventBusUtils.beautyFilterRequest, and a
 * "beauty_filter_download" reply becomes ItemInfo entries that resetAdapter adds after the
 * built-in ones. The adapter's mDatas and mSelectPos are the shared state that updateName,
 * updateSeekBar and onProgressChanged all read. Item types above 20220 mark downloaded filters,
 * which are routed by whether the file URL holds ".bundle" or ".png".
 */
package com.faceunity.nama.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.faceunity.nama.BeautyAdapter
import com.faceunity.nama.BeautyAdapter.OnItemClickListener
import com.faceunity.nama.FURenderManager
import com.faceunity.nama.FaceUnityDialog
import com.faceunity.nama.R
import com.faceunity.nama.databinding.FragmentBaseBeautyBinding
import com.faceunity.nama.entity.FilterList
import com.faceunity.nama.getDp
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.utils.EventBusUtils
import com.faceunity.nama.utils.ResourceUtils
import com.google.gson.Gson
import java.text.DecimalFormat
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseFliterFragment : Fragment(), View.OnClickListener, OnSeekBarChangeListener {
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentBaseBeautyBinding

    /**
     * Stays null unless onActivityCreated finds a FaceUnityDialog parent, so every adapter use
     * goes through a null check.
     */
    private var adapter: BeautyAdapter? = null

    /**
     * Set when a next-page request goes out and cleared when a download reply is handled, so
     * repeated scroll-state changes at the end of the list send only one request.
     */
    var isLoadingMore = false
    /**
     * Page number of the last filter request; it starts at 1 and is rolled back when a later page
     * brings nothing new.
     */
    var page = 1
    /**
     * Downloaded filters kept across resetAdapter calls, which rebuild the built-in list each time
     * and add these after it.
     */
    private val filterList = mutableListOf<ItemInfo>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseBeautyBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Everything below needs the FaceUnityDialog parent for beautyInfo, beautyManager and
     * updatePopLayoutGone, so without that parent only the EventBus registration happens.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The check keeps the subscriber from being registered twice if this runs again for the
        // same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (parentFragment is FaceUnityDialog && context != null) {
            val spanCount = 6
            val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)

            binding.itemRecyclerview.setLayoutManager(gridLayoutManager)
            // 取消动画
            val animator = binding.itemRecyclerview.getItemAnimator() as SimpleItemAnimator?
            animator?.let {
                it.supportsChangeAnimations = false
                it.changeDuration = 0
            }

            val params = binding.itemRecyclerview.getLayoutParams()
            // Fixes the grid height at 210dp, and setHasFixedSize below relies on a size that item
            // changes do not alter.
            val height = getDp(210f).roundToInt()
            params.height = height
            binding.itemRecyclerview.setLayoutManager(gridLayoutManager)
            adapter = context?.let { BeautyAdapter(it, 10004) }
            binding.itemRecyclerview.setAdapter(adapter)
            binding.itemRecyclerview.setHasFixedSize(true)
            adapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(itemInfo: ItemInfo, position: Int) {
                    // Position 0 is the entry with no intensity to set, so the seek bar is hidden
                    // for it.
                    if (position == 0) {
                        binding.beautyRlSeekBar.visibility = View.GONE
                    } else {
                        binding.beautyRlSeekBar.visibility = View.VISIBLE
                    }
                    updateName()
                    updateSeekBar()
                    // Downloaded filters get item_type 20220 + id in onMessageEvent, so an id of 3
                    // gives 20223 and takes this branch, while built-in filters use the TRTC call
                    // below.
                    if (itemInfo.itemType > 20220) {
                        if (itemInfo.item_filter_url.contains(".bundle")) {
                            FURenderManager.downLoadFilter(
                                requireContext(),
                                itemInfo,
                                (parentFragment as FaceUnityDialog).beautyManager
                            )
                        } else if (itemInfo.item_filter_url.contains(".png")) {
                            FURenderManager.updateFaceUnityFilter(
                                requireContext(),
                                itemInfo,
                                (parentFragment as FaceUnityDialog).beautyManager
                            )
                        }
                    } else {
                        FURenderManager.updateTrtcFilter(
                            requireContext(),
                            itemInfo,
                            (parentFragment as FaceUnityDialog).beautyManager
                        )
                    }
                }

                override fun onItemLongClick() {}
            })

            binding.itemRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Adding 1 turns the last visible index into a count: with 30 items, index 29
                    // gives 30 and starts loading the next page.
                    val lastPosition = gridLayoutManager.findLastVisibleItemPosition() + 1
                    if (lastPosition == binding.itemRecyclerview.adapter!!.itemCount && !isLoadingMore) {
                        isLoadingMore = true
                        page++
                        EventBusUtils.beautyFilterRequest(page)
                    }
                }

            })

            // Starts paging again from the first page and drops old downloads before the first
            // request.
            page = 1
            filterList.clear()
            EventBusUtils.beautyFilterRequest(page)
            resetAdapter()
            (parentFragment as FaceUnityDialog).updatePopLayoutGone()
            binding.beautySeekBarThird.setOnSeekBarChangeListener(this)
            binding.levelAdd.setOnClickListener(this)
            binding.levelReduce.setOnClickListener(this)
        }

    }

    /**
     * Rebuilds the adapter data from the built-in list plus downloaded filters, then reselects the
     * saved filter.
     */
    private fun resetAdapter() {
        context?.let { ctx ->
            var list = FURenderManager.setFilterTabList(
                requireContext(),
                (parentFragment as FaceUnityDialog).beautyInfo
            )
            // Downloaded items are added only when the list does not already contain them, so
            // merging again adds no duplicates.
            filterList.forEach {
                if (!list.contains(it)) {
                    list.add(it)
                }
            }
            val filterType = FURenderManager.getFilterType(ctx)
            adapter?.let {
                // Defaults to the first entry, so a saved filter type that matches nothing selects
                // position 0 and hides the seek bar.
                it.mSelectPos = 0
                for (i in list.indices) {
                    if (filterType == list[i].itemType) {
                        it.mSelectPos = i
                        // The selected item takes the saved level, so the seek bar shows the
                        // stored intensity, not the list's default.
                        list[i].itemLevel = FURenderManager.getFilterLevel(ctx)
                        break
                    }
                }

                if (it.mSelectPos == 0) {
                    binding.beautyRlSeekBar.visibility = View.GONE
                } else {
                    binding.beautyRlSeekBar.visibility = View.VISIBLE
                }
                // The data is replaced only after mSelectPos is set, so the rebind already shows
                // the right selection.
                it.clear()
                it.addAll(list)
                binding.itemRecyclerview.scrollToPosition(it.mSelectPos)
            }
        }
        // Runs even when there is no context, reading the adapter's current mDatas and mSelectPos.
        updateName()
        updateSeekBar()
    }

    private fun updateName() {
        adapter?.let {
            binding.beautyTextName.setCompoundDrawables(null, null, null, null)
            binding.beautyTextName.text = ResourceUtils.getString(it.mDatas[it.mSelectPos].itemName)
        }
    }

    /**
     * 更新滤镜 SeekBar
     */
    private fun updateSeekBar() {
        // A level of 0.4 gives progress 40 and the text "4.0"; the display is the level on a 0 to
        // 10 scale with one decimal.
        adapter?.let {
            val itemInfo = it.mDatas[it.mSelectPos]
            val progress = (itemInfo.itemLevel * 100).toInt()
            val value = itemInfo.itemLevel * 100 / 10.0f
            binding.beautySeekBarThird.max = 100
            binding.beautyTvSeekBarValue.text =
                DecimalFormat("0.0").format(value.toDouble()).toString()
            binding.beautySeekBarThird.progress = progress
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.level_reduce -> {
                if (binding.beautySeekBarThird.progress > 0) {
                    binding.beautySeekBarThird.progress -= 1
                    // Setting progress in code reports fromUser as false, and onProgressChanged
                    // ignores that case, so it is called here by hand to apply the new level.
                    onProgressChanged(binding.beautySeekBarThird, binding.beautySeekBarThird.progress, true)
                }
            }
            R.id.level_add -> {
                progressAdd()
            }
            else -> {
            }
        }
    }

    private fun progressAdd() {
        // Returns early when there is no adapter, so the plus button does nothing before setup.
        val mDatas = adapter?.mDatas?.get(adapter!!.mSelectPos) ?: return
        // Keeps progress within the seek bar's maximum of 100.
        if (binding.beautySeekBarThird.progress < 100) {
            binding.beautySeekBarThird.progress += 1
            onProgressChanged(binding.beautySeekBarThird, binding.beautySeekBarThird.progress, true)
        }
    }

    /**
     * Accepts any event type and reacts only to HashMaps with a "type" key; runCatching swallows
     * cast and JSON parse errors, so a bad message changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        runCatching {
            if (event is HashMap<*, *>) {
                val eventType = event["type"] as String?
                if (eventType == "down_load_beauty_config" || eventType == "beauty_rest") {
                    // A config download or reset rebuilds the list and reloads the saved filter
                    // and level.
                    resetAdapter()
                } else if (eventType == "beauty_filter_download") {
                    val json = event["json"] as? String
                    val host = event["host"] as? String
                    var hasAddNew = false
                    val list = mutableListOf<ItemInfo>()
                    // This local list shadows the field, which is why the field is written through
                    // this.filterList below.
                    val filterList = if(TextUtils.isEmpty(json)) null else Gson().fromJson<FilterList>(json, FilterList::class.java)
                    adapter?.let {
                        if (filterList != null) {
                            filterList.filter_list.forEach{
                                val itemInfo = ItemInfo()
                                // The id is offset by the current item count, so with 20 items a
                                // filter with id 5 gets item_id 25.
                                itemInfo.item_id = (adapter!!.mDatas.size + it.id).toLong()
                                itemInfo.item_type = 20220 + it.id
                                itemInfo.item_name = it.filter_name
                                itemInfo.item_filter = "filter"
                                itemInfo.item_icon_normal = host + it.filter_icon
                                itemInfo.item_icon_select = host + it.filter_icon
                                itemInfo.item_filter_url = host + it.filter_file
                                // New downloaded filters start at intensity 0.4, shown as "4.0" on
                                // the seek bar.
                                itemInfo.itemLevel = 0.4f
                                list.add(itemInfo)
                            }
                            // Nothing is stored or redrawn unless the adapter reports that the
                            // list holds new data.
                            hasAddNew = it.hasNewData(list)
                            if(hasAddNew) {
                                // A first-page reply replaces earlier downloads, while later pages
                                // add to them.
                                if (page == 1) this.filterList.clear()
                                this.filterList.addAll(list)
                                resetAdapter()
                            }
                        }
                    }

                    // An empty or repeated later page undoes the page increase, so the next scroll
                    // to the end asks for the same page again.
                    if (page != 1 && !hasAddNew) {
                        page--
                    }
                    isLoadingMore = false
                }
            }
        }
    }

    /**
     * Unregisters in onDestroy to match the registration in onActivityCreated, so the bus stops
     * delivering events to this fragment.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Progress 37 gives the text "3.7" and a stored level of 0.37; changes from code are ignored
     * unless passed in by hand, as the plus and minus buttons do.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        val itemInfo = adapter?.let { it.mDatas[it.mSelectPos] }
        itemInfo?.let {
            val itemType = itemInfo.itemType
            val value = progress / 10.0
            val nowLevel = progress.toFloat() / 100
            itemInfo.itemLevel = nowLevel
            binding.beautySeekBarThird.max = 100
            binding.beautyTvSeekBarValue.text = DecimalFormat("0.0").format(value)
            // Downloaded ".bundle" filters go through the FaceUnity intensity call and ".png" ones
            // through the TRTC call; built-in filters have their level set on the item through
            // updateItemLevel.
            if (itemType > 20220) {
                if(itemInfo.item_filter_url.contains(".bundle")) {
                    FURenderManager.updateFaceUnityFilterIntensity(
                        requireContext(),
                        nowLevel
                    )
                } else if(itemInfo.item_filter_url.contains(".png")) {
                    FURenderManager.updateTrtcFilterIntensity(
                        requireContext(),
                        nowLevel,
                        (parentFragment as FaceUnityDialog).beautyManager
                    )
                }
            } else {
                FURenderManager.updateItemLevel(
                    context,
                    itemInfo,
                    nowLevel,
                    (parentFragment as FaceUnityDialog).beautyManager
                )
            }
        }
    }

    /**
     * Only onProgressChanged applies values, so touch start and stop need no handling.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
