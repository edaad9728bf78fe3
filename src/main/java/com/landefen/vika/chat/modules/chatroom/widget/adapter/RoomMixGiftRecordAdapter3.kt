/*
 * Shows each entry of a gift record's up_gift_arr as an image with a count, inside a row of
 * RoomMixGiftRecordAdapter. The parent calls addAll on each bind, and each call replaces the whole
 * list.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.modules.me.fragment.UpGiftArr
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomMixGiftRecord3Binding
import kotlin.math.abs

class RoomMixGiftRecordAdapter3(private val context: Context) : RecyclerView.Adapter<RoomMixGiftRecordAdapter3.ViewHolder>() {
    class ViewHolder(val binding: ItemRoomMixGiftRecord3Binding) : RecyclerView.ViewHolder(binding.root)

    private val mDatas: MutableList<UpGiftArr> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomMixGiftRecord3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Private because only addAll uses it. It sends a full change notice only when items were
     * removed.
     */
    private fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * This clears first and then appends the entries not already present by equals, so insertion
     * is always reported from position 0. Example: [A, B, B] gives 2 items and
     * notifyItemRangeInserted(0, 2). Null input leaves the list empty.
     */
    fun addAll(datas: List<UpGiftArr>?) {
        clear()
        val size = mDatas.size

        if (datas != null) {
            for (data in datas) {
                if (!mDatas.contains(data)) {
                    mDatas.add(data)
                }
            }
        }

        if (size != mDatas.size) {
            notifyItemRangeInserted(size, abs(mDatas.size - size))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        ImageUtil.loadImage(holder.binding.image, data.pic)
        // The count is shown with an x prefix, so num 3 reads "x3".
        holder.binding.number.text = "x${data.num}"

    }
}
