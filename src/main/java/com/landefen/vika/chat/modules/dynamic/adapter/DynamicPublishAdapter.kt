/*
 * Binds a grid of local photos and videos that the user picks from before publishing, and keeps
 * the current pick in the view model's selectItem map, keyed by adapter position. A tap validates
 * the item first: photos and videos cannot be mixed, a video must be under 31 s and at most 50 MB,
 * and the limits are nine photos or one video. It then toggles the item's selected flag and
 * updates the map. After a change, rows are refreshed with the "select" payload, so only the
 * border, check box and order number are redrawn and the image is not reloaded.
 */
package com.landefen.vika.chat.modules.dynamic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ext.formatTime
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.binding.BindingViewHolder
import com.landefen.vika.chat.modules.dynamic.bean.DynamicItem
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.DynamicPublishModel
import com.landefen.vika.databinding.ItemDynamicPublishBinding
import java.io.File
import kotlin.math.abs

class DynamicPublishAdapter(
    private val context: Context,
    private val viewModel: DynamicPublishModel
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Positions in this list are the keys used in the selection map.
     */
    private val dataList = mutableListOf<DynamicItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Skips the full refresh when there is nothing to remove.
        if (dataList.isNotEmpty()) {
            dataList.clear()
            notifyDataSetChanged()
        }
    }

    fun addData(list: List<DynamicItem>) {
        if (list.isNotEmpty()) {
            // start is the old size, so the new items are inserted from there: with 4 existing
            // items and 3 added, start is 4 and the count is 3.
            val start = dataList.size
            dataList.addAll(list)
            // The default pick happens only on the first batch and before the insert notification,
            // so the first bind already shows it and later batches never add a second pick.
            if (start == 0) {
                defaultSelect()
            }
            notifyItemRangeInserted(start, abs((dataList.size - start)))
        }
    }

    // Pre-selects the first photo (non-video) item.
    private fun defaultSelect() {
        // Stops at the first item with zero duration; if every item is a video, nothing is
        // preselected.
        dataList.forEachIndexed { index, element ->
            if (element.videoDuration == 0L) {
                element.selected = true
                val selectList = getSelectList()
                selectList[index] = element
                viewModel.selectItem.value = selectList
                return
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this is a full bind, image included.
        if (payloads.isEmpty()) {
            return onBindViewHolder(holder, position)
        }
        // Only the "select" payload is acted on; any other payload is ignored, so the row is left
        // as it is.
        payloads.forEach {
            when (it) {
                "select" -> {
                    val binding = holder.binding as ItemDynamicPublishBinding
                    val item = dataList[position]
                    item.apply {
                        binding.selectedBg.background =
                            if (selected) ImageUtil.createBackground(colorStroke = "FF3758", widthStroke = 2f)
                            else ImageUtil.createBackground(colorStroke = "00000000", widthStroke = 2f)
                        // Videos never show the check box or the order number, even when selected.
                        if (videoDuration == 0L) {
                            binding.selectedBtn.visibility = View.VISIBLE
                            binding.selectedBtn.isChecked = selected
                            binding.selectedNumber.visibility =
                                if (selected) View.VISIBLE else View.GONE
                        } else {
                            binding.selectedBtn.visibility = View.GONE
                            binding.selectedNumber.visibility = View.GONE
                        }

                        // Selection number is the 1-based order in the selection map
                        if (getSelectList().containsKey(position)) {
                            val iterator = getSelectList().iterator()
                            var index = 0
                            while (iterator.hasNext()) {
                                ++index
                                if (iterator.next().key == position) {
                                    binding.selectedNumber.text = index.toString()
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ItemDynamicPublishBinding
        val item = dataList[position]
        with(binding) {
            // Only this full path loads the image; the payload path reuses it.
            ImageUtil.loadLocalFilePathImage(image, item.path)
            selectedBg.background =
                if (item.selected) ImageUtil.createBackground(colorStroke = "FF3758", widthStroke = 2f)
                else ImageUtil.createBackground(colorStroke = "00000000", widthStroke = 2f)
            if (item.videoDuration == 0L) {
                selectedBtn.visibility = View.VISIBLE
                selectedBtn.isChecked = item.selected
                selectedNumber.visibility = if (item.selected) View.VISIBLE else View.GONE
                videoDuration.visibility = View.GONE
                videoIcon.visibility = View.GONE
            } else {
                selectedBtn.visibility = View.GONE
                selectedNumber.visibility = View.GONE
                videoDuration.visibility = View.VISIBLE
                // Durations under 1000 ms are raised to 1000 before formatting, so a 400 ms clip
                // shows as one second.
                videoDuration.text =
                    formatTime(if (item.videoDuration >= 1000L) item.videoDuration else 1000L)
                videoIcon.visibility = View.VISIBLE
            }
            if (getSelectList().containsKey(position)) {
                val iterator = getSelectList().iterator()
                var index = 0
                while (iterator.hasNext()) {
                    ++index
                    if (iterator.next().key == position) {
                        selectedNumber.text = index.toString()
                        break
                    }
                }
            }
            // The checks run in order (mixing, duration, size), and each rejection shows a toast
            // and leaves both the flag and the map unchanged.
            root.setOnClickListener {
                // Photos and videos cannot be mixed in one selection
                if (item.videoDuration != 0L && getSelectList().isNotEmpty() && dataList[getSelectList().keys.first()].videoDuration == 0L) {
                    context.toast(
                        context.resources.getString(R.string.toast_dynamic_send_photo)
                    )
                    return@setOnClickListener
                }
                if (item.videoDuration == 0L && getSelectList().isNotEmpty() && dataList[getSelectList().keys.first()].videoDuration != 0L) {
                    context.toast(
                        context.resources.getString(R.string.toast_dynamic_send_video)
                    )
                    return@setOnClickListener
                }
                // The limit is in milliseconds: 30,999 passes and 31,000 is rejected, while photos
                // have 0 and always pass.
                if (item.videoDuration >= 31000L) {
                    context.toast(
                        context.resources.getString(R.string.toast_dynamic_send_duration)
                    )
                    return@setOnClickListener
                }
                // 50 * 1024 * 1024 is 52,428,800 bytes, and File.length() returns 0 for a missing
                // file, which therefore passes.
                if (item.videoDuration != 0L && File(item.path).length() > 50 * 1024 * 1024) {
                    context.toast(
                        context.resources.getString(R.string.toast_dynamic_send_length)
                    )
                    return@setOnClickListener
                }
                // The flag is toggled first and reverted below if the photo limit is hit.
                item.selected = !item.selected
                if (item.selected) {
                    if (item.videoDuration == 0L) {
                        // The size is checked before adding, so the ninth photo is accepted and
                        // the tenth is rejected.
                        if (getSelectList().size >= 9) {
                            item.selected = false
                            context.toast(
                                context.resources.getString(R.string.toast_dynamic_max_photo)
                            )
                            return@setOnClickListener
                        }
                    } else {
                        // Only one video can be selected at a time
                        if (getSelectList().isNotEmpty()) {
                            // The mixing check above means any previous pick is a video; it is
                            // unflagged and its row refreshed, and then the shared map is emptied
                            // so the new video becomes the only entry.
                            viewModel.selectItem.value?.let { selected ->
                                selected.forEach { (key, previous) ->
                                    previous.selected = false
                                    notifyItemChanged(key, "select")
                                }
                                selected.clear()
                            }
                        }
                    }
                    // getSelectList has already created the map, so value is not null here, and
                    // the same map is written back to selectItem.value.
                    val value = viewModel.selectItem.value
                    value?.set(position, item)
                    viewModel.selectItem.value = value
                } else {
                    val value = viewModel.selectItem.value
                    value?.remove(position)
                    viewModel.selectItem.value = value
                }
                // Every still-selected row is refreshed because removing one pick shifts the later
                // numbers: deselecting the first of three renumbers the others to 1 and 2.
                notifyItemChanged(position, "select")
                getSelectList().forEach { notifyItemChanged(it.key, "select") }
            }
        }
    }

    /**
     * Creates an empty map on first use so callers need no null checks; the returned map is the
     * view model's own instance, so changes made through it land directly in selectItem.
     */
    private fun getSelectList(): MutableMap<Int, DynamicItem> {
        if (viewModel.selectItem.value == null) {
            viewModel.selectItem.value = mutableMapOf()
        }
        return viewModel.selectItem.value!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            ItemDynamicPublishBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
