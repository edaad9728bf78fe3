/*
 * Shows a list of transfer users, one row each, with a level image, intro, tips and name. addAll
 * replaces the whole list, and the last row reveals an extra space view.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.TransferData.StageLevelData.TransferUser
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemTransferBinding

class TransferAdapter(private val context: Context) : RecyclerView.Adapter<TransferAdapter.ViewHolder>() {
    private val mDatas = ArrayList<TransferUser>()
    class ViewHolder(val binding: ItemTransferBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The rounded background is built once per holder, not on each bind.
            binding.itemBg.background = ImageUtil.createBackground("212539", radius = 8f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTransferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Sends no notification when the list is already empty.
     */
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the contents; an empty list leaves the adapter empty.
     */
    fun addAll(list: List<TransferUser>) {
        clear()
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        holder.binding.apply {
            ImageUtil.loadImage(level, item.pic)
            this.info.text = item.intro
            tips.text = item.tips
            nickName.text = item.name
            // Only the final row shows the space view, so with 3 items only position 2 shows it.
            space.visibility = if (position == mDatas.size-1) View.VISIBLE else View.GONE
        }
    }
}
