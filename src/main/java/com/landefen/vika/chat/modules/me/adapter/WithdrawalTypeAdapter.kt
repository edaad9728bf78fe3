/*
 * Lists withdrawal channels as single-choice rows, drawing the selected index with a checked icon.
 * addAll replaces the rows and sets the starting selection. updateToTxt replaces the rows but
 * keeps the current selection. Tapping a row moves the selection and rebinds every row. Tips and
 * intro texts appear only when they are non-empty.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.WithdrawMethodListData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemWithdrawalTypeBinding

class WithdrawalTypeAdapter(private val context: Context) : RecyclerView.Adapter<WithdrawalTypeAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemWithdrawalTypeBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Starts at 0, so the first row is checked unless addAll sets another index. It can be read
     * from outside but changes only through addAll and row taps.
     */
    var selected: Int = 0
        private set
    private val mDatas: MutableList<WithdrawMethodListData.AccountChannelData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawalTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    fun clear() {
        if (mDatas.size != 0) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<WithdrawMethodListData.AccountChannelData>?, first: Int) {
        // The selection is set even when list is null, which leaves an empty adapter holding that
        // index.
        clear()
        selected = first
        list?.let {
            mDatas.addAll(it)
            notifyDataSetChanged()
        }
    }





    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.apply {
            itemTitle.text = data.name
            ImageUtil.loadImage(itemImage, data.pic)
            itemCheckbox.setImageDrawable(
                context.resources.getDrawable(
                    if (selected == position) {
                        R.drawable.zffs_kuang_hover
                    } else {
                        R.drawable.chongzhi_quan
                    }
                )
            )
        }
        holder.itemView.setOnClickListener {
            // Rebinds all rows so the previously checked row switches back to the unchecked icon.
            selected = position
            notifyDataSetChanged()
        }

        // Both optional texts are hidden again when empty, because a recycled holder may still
        // show them from another row.
        if (!data.tips.isNullOrEmpty()) {
            holder.binding.itemTips.text = data.tips
            holder.binding.itemTips.visibility = View.VISIBLE
        } else {
            holder.binding.itemTips.visibility = View.GONE
        }

        if (!data.to_txt.isNullOrEmpty()) {
            holder.binding.itemIntro.text = data.to_txt
            holder.binding.itemIntro.visibility = View.VISIBLE
        } else {
            holder.binding.itemIntro.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun updateToTxt(list: List<WithdrawMethodListData.AccountChannelData>?) {
        // Unlike addAll, this keeps selected, so the same position stays checked when the new list
        // keeps the same order.
        clear()
        list?.let {
            mDatas.addAll(it)
            notifyDataSetChanged()
        }
    }
}
