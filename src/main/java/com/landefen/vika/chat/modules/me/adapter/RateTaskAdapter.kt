/*
 * Shows a list of rate tasks, each with a title, rate text and a progress bar with a percentage
 * label. Rows are replaced through clear and addAll, and each call redraws the whole list.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.vika.chat.model.RateTaskListBean
import com.landefen.vika.databinding.ItemRateTaskBinding

class RateTaskAdapter(private val context: Context) : RecyclerView.Adapter<RateTaskAdapter.ViewHolder>() {
    private val mDatas = mutableListOf<RateTaskListBean>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=ItemRateTaskBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends without removing duplicates; a null list is ignored.
     */
    fun addAll(list: List<RateTaskListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        holder.binding.itemTitle.text = bean.title
        holder.binding.itemRate.text = bean.rate_text
        // percent is a string: the label shows it as given plus "%", while the bar parses it as a
        // double and truncates, so "66.7" gives progress 66. A non-numeric value throws.
        holder.binding.itemProgressText.text = bean.percent + "%"
        holder.binding.itemProgress.progress = bean.percent.toDouble().toInt()
    }

    class ViewHolder(itemBinding: ItemRateTaskBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding=itemBinding
    }

}
