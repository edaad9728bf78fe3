/*
 * Shows the price options of a store item as a list inside a popup. The entry whose position
 * equals `first` is drawn in mainColor and every other entry in black30. Tapping a row passes that
 * row's position to `callback` and then closes `pop`. Rows come only from `addAll`, and `clear`
 * empties them.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.model.BeanNeedListBean.ListBean
import com.landefen.vika.R
import com.landefen.vika.databinding.ItemPetBeanNeedListBinding

/**
 * `first` is matched against adapter positions, so a value outside 0 until the item count
 * highlights no row.
 */
class DressUpBeanNeedAdapter(
    private val context: Context,
    private val pop: PopupWindow,
    private val first: Int,
    private val callback: (index: Int) -> Unit
) : RecyclerView.Adapter<DressUpBeanNeedAdapter.ViewHolder>() {
    private val mDatas: MutableList<ListBean> = mutableListOf()

    class ViewHolder(val binding: ItemPetBeanNeedListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPetBeanNeedListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored. Non-null lists are appended, so the caller must call `clear` first
     * to replace the rows.
     */
    fun addAll(datas: List<ListBean>?) {
        if (datas != null) {
            mDatas.addAll(datas)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        holder.binding.apply {
            itemBeanNeed.text = item.text
            itemBeanNeed.setTextColor(
                context.resources.getColor(
                    if (position == first)
                        R.color.mainColor
                    else
                        R.color.black30
                )
            )
        }
        // 设置点击事件回调
        holder.itemView.setOnClickListener {
            // The callback runs before the popup closes, and `position` is the value captured when
            // this row was bound.
            callback(position)
            pop.dismiss()
        }
    }
}
