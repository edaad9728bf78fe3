/*
 * Shows a six-column sticker grid inside a FaceUnityDialog parent. It seeds the grid from the
 * parent's fourth beauty tab and then pages more stickers in over EventBus. Scrolling to the end
 * raises page and posts a request. The "beauty_sticker_download" reply turns JSON into ItemInfo
 * rows, appends them and clears isLoadingMore, rolling page back when a later page adds nothing.
 * resetAdapter keeps the highlight in step with the sticker path that FURenderManager reports. It
 * runs on reset events, config downloads and successful appends, and the EventBus registration
 * made in onActivityCreated is removed in onDestroy.
 */
package com.faceunity.nama.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.faceunity.nama.BeautyAdapter
import com.faceunity.nama.FURenderManager
import com.faceunity.nama.FaceUnityDialog
import com.faceunity.nama.getDp
import com.faceunity.nama.databinding.FragmentBaseBeautyBinding
import com.faceunity.nama.entity.StickerList
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.utils.EventBusUtils
import com.google.gson.Gson
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseStickerFragment : Fragment() {
    private var adapter: BeautyAdapter? = null
    lateinit var binding: FragmentBaseBeautyBinding
    /**
     * Page number of the last request, starting at 1; it goes up before each load-more request and
     * comes back down when a later page fails.
     */
    var page = 1
    /**
     * Lets only one load-more request be in flight; the scroll listener sets it, and only the
     * download reply handler or its catch clears it.
     */
    var isLoadingMore: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseBeautyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if the same subscriber is registered twice, so the check covers
        // onActivityCreated running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Outside a FaceUnityDialog parent no adapter is created, so the grid stays empty and
        // resetAdapter returns without doing anything.
        if (parentFragment is FaceUnityDialog && context != null) {
            val gridLayoutManager = GridLayoutManager(context!!, 6)
            binding.itemRecyclerview.setLayoutManager(gridLayoutManager)
            val animator = binding.itemRecyclerview.getItemAnimator() as SimpleItemAnimator?
            if (animator != null) {
                // Highlight changes go through notifyDataSetChanged, and turning off change
                // animations lets those redraws happen without a cross-fade.
                animator.setSupportsChangeAnimations(false)
                animator.setChangeDuration(0)
            }

            val mCurrentLayoutParams = binding.itemRecyclerview.getLayoutParams()
            // Fixes the grid at 210 dp, converted to pixels and rounded.
            mCurrentLayoutParams.height = getDp(210f).roundToInt()
            binding.itemRecyclerview.setLayoutParams(mCurrentLayoutParams)

            adapter = context?.let { BeautyAdapter(it, 10003) }
            binding.itemRecyclerview.setAdapter(adapter)
            binding.itemRecyclerview.setHasFixedSize(true)
            adapter?.setOnItemClickListener(object : BeautyAdapter.OnItemClickListener {
                override fun onItemClick(itemInfo: ItemInfo, position: Int) {
                    (parentFragment as FaceUnityDialog).stickerPosition = position
                    FURenderManager.downLoadSticker(requireContext(), itemInfo,(parentFragment as FaceUnityDialog).host)
                }

                override fun onItemLongClick() {}
            })
            // Request the next page once the last item becomes visible
            binding.itemRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Adding one turns the zero-based index into a count. With 30 items and last
                    // visible index 29 this gives 30, which equals itemCount, so the next page is
                    // requested; the check runs only when the scroll state changes.
                    val lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition() + 1
                    if (lastVisibleItem == binding.itemRecyclerview.adapter!!.itemCount && !isLoadingMore) {
                        isLoadingMore = true
                        page++
                        EventBusUtils.beautyStickerRequest(page)
                    }
                }
            })

            val parentFragment = parentFragment
            val beautyInfo = (parentFragment as FaceUnityDialog).beautyInfo
            // Index 3 is the fourth tab, whose stickers are shown before any page reply arrives.
            val beautyStickerList = context?.let { beautyInfo.beautyTabList[3].tabItemList }
            if (beautyStickerList != null) {
                adapter?.addAll(beautyStickerList)
            }
            if (parentFragment is FaceUnityDialog) {
                (parentFragment as FaceUnityDialog).updatePopLayoutGone()
            }
            // Resets paging so that page 1 is fetched after the seeded items.
            page = 1
            EventBusUtils.beautyStickerRequest(page)
            binding.beautyRlSeekBar.setVisibility(View.GONE);
        }

    }

    private fun resetAdapter() {
        val adapter = adapter
        if (adapter != null) {
            // Only last path segments are compared, so a stored path "a/b/cat.bundle" matches an
            // item URL "x/cat.bundle". A null or empty path selects position 0 and scrolls to the
            // top.
            val sticker = FURenderManager.getStickerPath(context)
            if (sticker.isNullOrEmpty()) {
                adapter.mSelectPos = 0
                adapter.notifyDataSetChanged()
                binding.itemRecyclerview.scrollToPosition(0)
            } else {
                val split = sticker.split("/")
                var found = false
                for (pos in 0 until adapter.mDatas.size) {
                    val itemSplit = adapter.mDatas[pos].item_sticker_url.split("/")
                    val isMatch = itemSplit[itemSplit.size - 1] == split[split.size - 1]
                    if (isMatch) {
                        found = true
                        // Redraws and scrolls only when the selection actually moves.
                        if (adapter.mSelectPos != pos) {
                            adapter.mSelectPos = pos
                            adapter.notifyDataSetChanged()
                            binding.itemRecyclerview.scrollToPosition(pos)
                        }
                        break
                    }
                }
                // With no matching item the highlight is cleared.
                if (!found) { //如果上面循环都没找到，则清除高亮
                    adapter.mSelectPos = -1
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        // Every Throwable is swallowed here, so a bad cast or parse failure in any branch ends the
        // handler with no sign; a failed download reply still clears isLoadingMore.
        try {
            // Only HashMap events with a String "type" are handled; every other event is ignored.
            if (event != null && event is HashMap<*, *>) {
                val hashMap = event as HashMap<String, Any>?
                val action = hashMap!!["type"] as String?
                if ((action != null)) {
                    when (action) {
                        "beauty_rest" -> {
                            resetAdapter()
                        }
                        "beauty_sticker_download" -> {
                            val json = hashMap["json"] as? String
                            val host = hashMap["host"] as? String
                            var isSuccess = false
                            // A null or empty json skips parsing, and isSuccess stays false.
                            if (json?.isNotEmpty() == true) {
                                val stickerList = Gson().fromJson(json, StickerList::class.java)
                                if (stickerList != null) {
                                    val beautyStickerList: MutableList<ItemInfo> = ArrayList()
                                    for (sticker in stickerList.sticker_list) {
                                        val itemInfo = ItemInfo()
                                        // Both values come from the sticker id; an id of 5 gives
                                        // item_id 6 and item_type 20306.
                                        itemInfo.item_id = (sticker.id+1).toLong()
                                        itemInfo.item_type = sticker.id+20301
                                        itemInfo.item_name = sticker.name
                                        itemInfo.item_icon_normal = host + sticker.cover
                                        itemInfo.item_icon_select = host + sticker.cover
                                        itemInfo.item_sticker_url = sticker.file
                                        itemInfo.itemLevel = -1f
                                        beautyStickerList.add(itemInfo)
                                    }
                                    adapter?.let {
                                        // The Boolean from addAll decides success, and the
                                        // highlight is re-synced only when rows were added.
                                        isSuccess=adapter!!.addAll(beautyStickerList)
                                        if (isSuccess) {
                                            resetAdapter()
                                        }
                                    }
                                }
                            }
                            // If page 3 fails or adds nothing, page goes back to 2 so the next
                            // scroll to the end asks for 3 again; page 1 is never decremented.
                            if (page!=1&&!isSuccess) {
                                page--
                            }
                            isLoadingMore = false
                        }
                        "down_load_beauty_config" -> {
                            resetAdapter()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Re-checks the type so that a thrown error in the download branch does not leave
            // load-more blocked.
            if ((event as? HashMap<*, *>)?.get("type") == "beauty_sticker_download") {
                isLoadingMore = false
            }
        }
    }

    override fun onDestroy() {
        // Unregisters only if registered, which balances the guarded register in
        // onActivityCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
