/*
 * Shows one image per entry of a gift record's select_gift_arr, inside a row of
 * RoomMixGiftRecordAdapter. The parent calls addAll on each bind, and each call replaces the whole
 * list.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.modules.me.fragment.SelectGiftArr
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomMixGiftRecord2Binding
import kotlin.math.abs

class RoomMixGiftRecordAdapter2(private val context: Context) : RecyclerView.Adapter<RoomMixGiftRecordAdapter2.ViewHolder>() {
    class ViewHolder(val binding: ItemRoomMixGiftRecord2Binding) : RecyclerView.ViewHolder(binding.root)

    private val mDatas: MutableList<SelectGiftArr> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomMixGiftRecord2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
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
     * After clear, size is 0, so new items are reported as inserted from position 0. Example: [A,
     * A, B] keeps [A, B] and calls notifyItemRangeInserted(0, 2). Null or empty input leaves the
     * list empty.
     */
    fun addAll(datas: List<SelectGiftArr>?) {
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

    /**
     * Binding only loads the gift's pic into the image view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        ImageUtil.loadImage(holder.binding.image, data.pic)
    }
}
