/*
 * Shows club tasks in a RecyclerView, where each row gets a title, the completion percentage as
 * text and as a progress bar, and a rate line. Callers fill it through clear and addAll, and each
 * of these redraws every row.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.ClubTaskListData
import com.landefen.vika.databinding.ItemClubTaskBinding

class RoomClubTaskAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomClubTaskAdapter.ViewHolder>() {
    private val mDatas: MutableList<ClubTaskListData.ClubTaskListBean>

    class ViewHolder(val binding: ItemClubTaskBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemClubTaskBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Empties the backing list and redraws all rows, even when the list was already empty.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends in order and keeps duplicates. A null list leaves both the data and the views
     * untouched.
     */
    fun addAll(list: List<ClubTaskListData.ClubTaskListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val clubData = mDatas[position]

        holder.binding.itemTitle.setText(clubData.title)
        holder.binding.itemProgressText.setText("已完成" + clubData.percent + "%")
        // percent is turned into a double and then truncated, so a value of 66.7 fills the bar to
        // 66.
        holder.binding.itemProgress.setProgress(
            clubData.percent.toDouble().toInt()
        )
        holder.binding.itemRate.setText(clubData.rate_text)
    }

    init {
        this.mDatas = ArrayList()
    }
}
