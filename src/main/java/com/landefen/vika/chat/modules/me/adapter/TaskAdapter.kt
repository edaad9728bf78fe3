/*
 * Binds each task panel's header and progress, and gives every panel its own TaskItemAdapter,
 * passing the hosting TaskItemFragment on to it. clear() and addAll() replace or extend the panel
 * list and rebind all rows.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.TaskData
import com.landefen.vika.chat.modules.me.fragment.TaskItemFragment
import com.landefen.vika.databinding.ItemTaskListBinding

/**
 * Task panels of one task tab: each panel shows its title, intro and overall progress, and lists
 * its tasks through a TaskItemAdapter.
 */
class TaskAdapter(private val fragment: TaskItemFragment, private val mContext: Context) :
    RecyclerView.Adapter<TaskAdapter.ViewHolder>() {
    private val mDatas: MutableList<TaskData.TaskPanelBean> = ArrayList()

    class ViewHolder(val binding: ItemTaskListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout manager is set once, when the holder is made; only the inner adapter changes
        // on each bind.
        binding.itemRecyclerview.layoutManager = LinearLayoutManager(mContext)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = mDatas.size

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(panels: List<TaskData.TaskPanelBean>?) {
        panels?.let {
            mDatas.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val panel = mDatas[position]
        holder.binding.apply {
            itemTitle.text = panel.title
            itemIntro.text = panel.intro
            // A null or empty intro hides its line instead of leaving a blank gap.
            itemIntro.visibility = if (panel.intro.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemPercentText.text = panel.percent_text
            // The same percent text goes both beside the title and on the bar.
            itemProgressbarText.text = panel.percent_text
            // percent is a string: "37.5" becomes 37 once the fraction is dropped, while null or
            // text that is not a number leaves the bar at 0.
            itemProgressbar.progress = panel.percent?.toDoubleOrNull()?.toInt() ?: 0
            val items = TaskItemAdapter(mContext, fragment)
            itemRecyclerview.adapter = items
            items.addAll(panel.list)
        }
    }
}
