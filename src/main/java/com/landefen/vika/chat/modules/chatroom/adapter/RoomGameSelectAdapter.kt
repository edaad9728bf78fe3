/*
 * Shows a single-choice list of games. The chosen row gets a selected mark and main-colour text,
 * and tapping any row moves the choice and redraws the list. addAll preselects the entry whose id
 * matches the given id, and the id property reports the current choice as a string. select starts
 * at 0, so the first row stays chosen when no id matches.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.GameAddListData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemAddGameSelectBinding

class RoomGameSelectAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomGameSelectAdapter.ViewHolder>() {

    private val mDatas: MutableList<GameAddListData.ListBean> = ArrayList()
    /**
     * This is an index into mDatas, not a game id.
     */
    private var select = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAddGameSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Matching runs over the new list's own indices before it is appended, so select points at the
     * right row only when mDatas started empty. When several items match, the last one wins. For
     * example, ids 5, 8 and 9 with id 8 give select = 1.
     */
    fun addAll(list: List<GameAddListData.ListBean>?, id: Long) {
        if (list != null) {
            list.withIndex().forEach {
                if (it.value.id.toLong() == id) {
                    select = it.index
                }
            }
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null when select is out of range, which includes an empty list.
     */
    val id: String?
        get() {
            if (select < itemCount) {
                return mDatas[select].id.toString()
            }
            return null
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        ImageUtil.loadImage(holder.binding.itemIcon, bean.icon)
        holder.binding.itemName.text = bean.name
        holder.binding.itemSelected.visibility = if (select == position) View.VISIBLE else View.GONE
        holder.binding.itemName.setTextColor(context.resources.getColor(if (select == position) R.color.mainColor else R.color.black))

        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time, which is valid because items are only ever
            // appended. The full refresh redraws both the previously chosen row and the new one.
            select = position
            notifyDataSetChanged()
        }
    }

    class ViewHolder(itemBinding: ItemAddGameSelectBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemAddGameSelectBinding = itemBinding
    }

}
