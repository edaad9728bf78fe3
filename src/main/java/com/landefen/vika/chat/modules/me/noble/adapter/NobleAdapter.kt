/*
 * Shows noble intro entries, each with a title and content text, and dims entries whose enable
 * flag is not 1. Callers replace the whole list through addAll, which notifies the RecyclerView.
 * onBindViewHolder then reads the entry at each position and sets its text, title opacity and
 * content colour. Each ViewHolder sets its background once, when it is created.
 */
package com.landefen.vika.chat.modules.me.noble.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.NobleLevelData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemNobleBinding

class NobleAdapter(
    private val context: Context
) : RecyclerView.Adapter<NobleAdapter.ViewHolder>() {
    /**
     * The adapter owns this backing list, and only addAll changes it, so getItemCount and
     * onBindViewHolder read the same contents.
     */
    private val mDatas = mutableListOf<NobleLevelData.NobleLevelDataBean.IntroListBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemNobleBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Replaces the list rather than appending to it, so a null argument leaves the list empty.
     */
    fun addAll(data: List<NobleLevelData.NobleLevelDataBean.IntroListBean>?) {
        if (!mDatas.isNullOrEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
        if (data != null) {
            mDatas.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        holder.binding.itemTitle.text = item.title
        holder.binding.itemContent.text = item.content
        // Only enable == 1 counts as enabled; 0 or any other value gives a title at 0.3 alpha and
        // white20 content instead of white40.
        holder.binding.itemTitle.alpha = if (item.enable == 1){
            1f
        }else{
            0.3f
        }
        holder.binding.itemContent.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.enable == 1){
                    R.color.white40
                }else{
                    R.color.white20
                }
            )
        )
    }

    class ViewHolder(
        itemBinding: ItemNobleBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemNobleBinding

        /**
         * The background is built here, once per holder, so rebinding a recycled holder does not
         * rebuild it.
         */
        init {
            binding = itemBinding
            binding.bg.background = ImageUtil.createBackground(
                "30302F",null,0f,25f
            )
        }
    }
}
