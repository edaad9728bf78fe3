/*
 * Lists the rights (RightsListData) of one level type, numbering each row from 1 by adapter
 * position and showing its title and content. The fixed type chooses the tinted backgrounds. They
 * are set once, when each holder is created, because every holder of one adapter shares the same
 * type.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.vika.chat.model.RightsListData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemMyLevelPowerBinding

class MyLevelPowerAdapter(
    private val context: Context,
    private val type: Type
) : RecyclerView.Adapter<MyLevelPowerAdapter.ViewHolder>() {

    private val mDatas: MutableList<RightsListData> = ArrayList()

    enum class Type {
        LIVE, WEALTH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMyLevelPowerBinding.inflate(LayoutInflater.from(parent.context), parent, false), type)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Null is ignored and items are appended, so a reload needs clear() first.
     */
    fun addAll(list: List<RightsListData>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]

        // The number comes from the position, not the data, so it always runs 1, 2, 3... in list
        // order.
        holder.binding.itemNumber.text = (position + 1).toString()

        holder.binding.itemTitle.text = bean.title
        holder.binding.itemIntro.text = bean.content
    }

    class ViewHolder(itemBinding: ItemMyLevelPowerBinding, type: Type) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemMyLevelPowerBinding = itemBinding

        init {
            // WEALTH gets one tint and LIVE the other, applied to both the row background and its
            // number badge.
            if (type == Type.WEALTH){
                itemBinding.itemBg.background =
                    ImageUtil.createBackground("12FF9733", null, 0f, 8f)
                itemBinding.itemNumber.background =
                    ImageUtil.createBackground("12FF9733", null, 0f, 8f)
            } else {
                itemBinding.itemBg.background =
                    ImageUtil.createBackground("0DFF3758", null, 0f, 8f)
                itemBinding.itemNumber.background =
                    ImageUtil.createBackground("0DFF3758", null, 0f, 8f)
            }
        }
    }
}
