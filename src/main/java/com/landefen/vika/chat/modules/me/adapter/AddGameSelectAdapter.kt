/*
 * Shows GameAddListData.ListBean entries as a single-choice list, each row with an icon and a
 * name. One selected index is highlighted with a visible marker and mainColor text. Tapping a row
 * moves the selection and redraws every row. getId then reports the id of the selected entry.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.GameAddListData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemAddGameSelectBinding

class AddGameSelectAdapter(private val context: Context) : RecyclerView.Adapter<AddGameSelectAdapter.ViewHolder>() {

    private val mDatas: MutableList<GameAddListData.ListBean> = mutableListOf()

    /**
     * Index into mDatas that starts at 0, so the first entry is selected by default. Neither clear
     * nor addAll resets it, so after a reload with fewer items it can point past the end; getId
     * guards against that.
     */
    private var select = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddGameSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        this.notifyDataSetChanged()
    }

    /**
     * A null list is ignored and triggers no refresh.
     */
    fun addAll(list: List<GameAddListData.ListBean>?) {
        list?.let {
            mDatas.addAll(it)
            this.notifyDataSetChanged()
        }
    }

    /**
     * Returns null when the list is empty or select is out of range, for example select 3 with 2
     * items. Otherwise it returns the selected id as a string.
     */
    fun getId(): String? {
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
            // The bind-time position is stored. A full refresh is needed because the previously
            // selected row must lose its highlight as well.
            select = position
            notifyDataSetChanged()
        }
    }

    class ViewHolder(itemBinding : ItemAddGameSelectBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding
    }
}
