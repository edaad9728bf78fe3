/*
 * Shows a history of numbered results as icons, one row per Int, limited to the first 30 values.
 * addAll swaps in a new list when it differs from the current one, and onBindViewHolder maps each
 * value to a drawable.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.databinding.ItemRoomMonsterRecordBinding

class RoomMonsterRecordAdapter(private val context: Context) : RecyclerView.Adapter<RoomMonsterRecordAdapter.ViewHolder>() {
    private val mDatas: MutableList<Int> = ArrayList()


    class ViewHolder(val binding: ItemRoomMonsterRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomMonsterRecordAdapter.ViewHolder {
        return ViewHolder(
            ItemRoomMonsterRecordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Values past the thirtieth are kept but never shown: 45 values give 30 rows, positions 0 to
     * 29.
     */
    override fun getItemCount(): Int {
        return if (mDatas.size <= 30) {
            mDatas.size
        } else {
            30
        }
    }

    /**
     * No refresh is sent when the list is already empty.
     */
    fun clear() {
        if (!mDatas.isEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Null, or a list equal to the current one, is ignored; otherwise the old values are replaced
     * by the new ones.
     */
    fun addAll(list: List<Int>?) {
        if (list != null) {
            if (mDatas != list) {
                clear()
                mDatas.addAll(list)
                notifyDataSetChanged()
            }
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only values 1 to 8 set an image; any other value leaves the image view as it was last
        // bound.
        when (mDatas[position]) {
            1 -> holder.binding.image.setImageResource(R.drawable.jin)
            2 -> holder.binding.image.setImageResource(R.drawable.mu)
            3 -> holder.binding.image.setImageResource(R.drawable.shui)
            4 -> holder.binding.image.setImageResource(R.drawable.huo)
            5 -> holder.binding.image.setImageResource(R.drawable.tu)
            6 -> holder.binding.image.setImageResource(R.drawable.lei)
            7 -> holder.binding.image.setImageResource(R.drawable.guang)
            8 -> holder.binding.image.setImageResource(R.drawable.an)
        }
    }

}
