/*
 * Shows PkInvite.SeasonDetailBean entries as read-only title and content rows and hides the
 * divider line under the last row. Entries can only be appended, through addAll, which redraws
 * every row. No method here clears or removes entries.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.PkInvite
import com.landefen.vika.databinding.ItemPkInviteBinding

class PkInviteAdapter(private val context: Context) : RecyclerView.Adapter<PkInviteAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<PkInvite.SeasonDetailBean>()

    class ViewHolder(itemBinding: ItemPkInviteBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemPkInviteBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkInviteAdapter.ViewHolder {
        val binding = ItemPkInviteBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ViewHolder(binding)
    }

    fun addAll(list: List<PkInvite.SeasonDetailBean>) {
        // Redrawing everything, instead of notifying only the inserted range, also lets the
        // previous last row show its divider again.
        mDatas.addAll(list)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PkInviteAdapter.ViewHolder, position: Int) {

        val item = mDatas[position]

        holder.binding.title.text = item.title
        holder.binding.content.text =
            item.content


        // With 3 rows, only position 2 hides its line.
        holder.binding.line.visibility = if (position == mDatas.size - 1) View.GONE else View.VISIBLE

    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

}
