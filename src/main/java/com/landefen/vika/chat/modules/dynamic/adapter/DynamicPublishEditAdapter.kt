/*
 * Shows the media already chosen for a post: photos as images, and videos in an embedded player
 * with a poster frame taken from the file. Tapping a video starts playback in place, and tapping a
 * photo opens a preview of every item's path that starts at the tapped position. Items are only
 * appended or cleared, and no selection is tracked here.
 */
package com.landefen.vika.chat.modules.dynamic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.vika.chat.binding.BindingViewHolder
import com.landefen.vika.chat.modules.dynamic.bean.DynamicItem
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemDynamicPublishEditBinding
import kotlin.math.abs

class DynamicPublishEditAdapter(private val context: Context) :
    RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Order here is the order the preview gallery receives.
     */
    private val dataList = mutableListOf<DynamicItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Skips the full refresh when the list is already empty.
        if (dataList.isNotEmpty()) {
            dataList.clear()
            notifyDataSetChanged()
        }
    }

    fun addData(list: List<DynamicItem>) {
        if (list.isNotEmpty()) {
            // New items go after the existing ones: with 2 items and 3 added, the insert starts at
            // 2 with a count of 3.
            val start = dataList.size
            dataList.addAll(list)
            notifyItemRangeInserted(start, abs((dataList.size - start)))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ItemDynamicPublishEditBinding
        val item = dataList[position]
        with(binding) {
            // A zero duration marks a photo; only one of image and videoLayout is visible per row,
            // so recycled rows never show both.
            if (item.videoDuration == 0L) {
                image.visibility = View.VISIBLE
                ImageUtil.loadLocalFilePathImage(image, item.path)
                videoLayout.visibility = View.GONE
            } else {
                videoLayout.visibility = View.VISIBLE
                // The player is set up on every bind, so a recycled row picks up the new path
                // before its poster frame is loaded.
                jzVideo.setUp(item.path, "")
                ImageUtil.loadLocalVideoPathImage(jzVideo.posterImageView, item.path)
                image.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                // Videos play inline; photos open the preview gallery
                if (item.videoDuration != 0L) {
                    jzVideo.startVideo()
                } else {
                    // The list of paths includes video items too, so the start index matches the
                    // adapter position.
                    ImageUtils.previewPhoto(
                        context,
                        ArrayList(dataList.map { it.path }),
                        position
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            ItemDynamicPublishEditBinding.inflate(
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
