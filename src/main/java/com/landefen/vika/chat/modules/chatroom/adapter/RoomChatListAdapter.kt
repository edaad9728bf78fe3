/*
 * Lists chat conversations in a room panel, binding each ChatListData to a data-bound row and
 * showing a message summary taken from NIMManger. addAll appends items while skipping duplicates
 * and reports only the newly inserted range. clear empties the list with a full refresh. The list
 * is public, so outside code can read it, but any direct change to it skips these notifications.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.model.ChatListData
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomChatListBinding
import kotlin.math.abs

class RoomChatListAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomChatListAdapter.ViewHolder>() {

    val mDatas: MutableList<ChatListData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRoomChatListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * An already empty list gets no refresh.
     */
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Duplicates are found with contains, which means ChatListData.equals, and each item is
     * checked against both the old items and any earlier items in the same call. New items always
     * land at the end, so the inserted range starts at the old size. For example, with 3 existing
     * items and a list of 4 where 1 is already present, the size goes from 3 to 6 and
     * notifyItemRangeInserted(3, 3) runs.
     */
    fun addAll(list: List<ChatListData>) {
        val size = mDatas.size
        list.forEach {
            if (!mDatas.contains(it)) {
                mDatas.add(it)
            }
        }
        if (size != mDatas.size) {
            // The list only grows in this method, so the difference is exactly the count added and
            // abs does not change it.
            notifyItemRangeInserted(size, abs(mDatas.size - size))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        // The pinned background needs both a positive sort value and canSort; either one alone
        // gives the normal background.
        holder.itemView.setBackgroundResource(
            if (data.sort > 0 && data.canSort) {
                R.drawable.conversation_item_top_click_bg
            } else {
                R.drawable.conversation_item_click_bg
            }
        )

        holder.binding.data = data
        holder.binding.itemLastMessage.text = NIMManger.getMessageSummary(data)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(itemBinding: ItemRoomChatListBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding: ItemRoomChatListBinding = itemBinding

        init {
            binding.itemAvatarBg.background = ImageUtil.createCircleBackground(null, "FF3758", 1f)
        }

    }

}
