package com.landefen.vika.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.model.ChatListData
import com.landefen.vika.R
import com.landefen.vika.chat.db.model.ChatListUserData
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.databinding.ItemChatListBinding

/**
 * Rows of the message list. onlineList holds each row's online state at the row's index, so the
 * two lists always change together; a row whose state is not known yet holds an empty entry.
 */
class ChatListAdapter(private val context: Context) : RecyclerView.Adapter<ChatListAdapter.ViewHolder>() {

    val dataList = ArrayList<ChatListData>()
    val onlineList = ArrayList<ChatListUserData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChatListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.itemView.setBackgroundResource(
            if (data.sort > 0 && data.canSort) {
                R.drawable.conversation_item_top_click_bg
            } else {
                R.drawable.conversation_item_click_bg
            }
        )
        holder.binding.data = data
        holder.binding.onlineData = onlineList.getOrNull(position)
        holder.binding.itemLastMessage.text = NIMManger.getMessageSummary(data)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = dataList.size

    fun clear() {
        dataList.clear()
        onlineList.clear()
        notifyDataSetChanged()
    }

    fun addData(list: List<ChatListData>) {
        val start = dataList.size
        dataList.addAll(list)
        repeat(list.size) { onlineList.add(ChatListUserData()) }
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Puts each state at the row of the same uid.
     */
    fun addOnlineData(list: List<ChatListUserData>) {
        list.forEach { online ->
            val index = dataList.indexOfFirst { it.uid == online.uid }
            if (index != -1 && index < onlineList.size) {
                onlineList[index] = online
                notifyItemChanged(index)
            }
        }
    }

    class ViewHolder(val binding: ItemChatListBinding) : RecyclerView.ViewHolder(binding.root)
}
