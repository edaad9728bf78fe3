package com.landefen.vika.chat.modules.chatroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.BlindBoxData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemBlindBoxTodayBinding

/**
 * Shows today's blind box items as images only, loading each item's pic through ImageUtil. The
 * rows have no click handling. Items are kept in mDatas, which addAll fills and clear empties.
 */
class RoomBlindBoxTodayAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomBlindBoxTodayAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<BlindBoxData.BlindBoxDataItem.BlindBoxTodayData>()


    class ViewHolder(itemBinding: ItemBlindBoxTodayBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemBlindBoxTodayBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ItemBlindBoxTodayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Empties the list and redraws it in full.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<BlindBoxData.BlindBoxDataItem.BlindBoxTodayData>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]

        ImageUtil.loadImage(holder.binding.itemImage, data.pic)


    }

}
