/*
 * Holds task panel entries for a list of agent icons, each inflated from ItemAgentIconBinding on a
 * rounded white background.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.TaskData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemAgentIconBinding

class ItemAgentIconAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ItemAgentIconAdapter.ViewHolder>() {
    private val mDatas: MutableList<TaskData.TaskPanelBean.ListBean> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemAgentIconBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * A null list keeps the current rows, and any other list replaces the content as a whole with
     * a full redraw.
     */
    fun addAll(roomTasks: List<TaskData.TaskPanelBean.ListBean>?) {
        if (roomTasks != null) {
            mDatas.clear()
            mDatas.addAll(roomTasks)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
    }

    class ViewHolder(val binding: ItemAgentIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The background doesn't depend on the bound item, so it is set once per holder at
            // creation with an 8 radius.
            binding.root.background = ImageUtil.createBackground("FFFFFF", radius = 8f)
        }
    }
}
