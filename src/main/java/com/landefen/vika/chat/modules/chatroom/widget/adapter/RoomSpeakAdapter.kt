/*
 * Lists monster-game messages in a RecyclerView. Each row draws one message with the Compose
 * function gameChatContent inside the row's ComposeView.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.MonsterMsgHistory
import com.landefen.vika.chat.modules.chatroom.adapter.gameChatContent
import com.landefen.vika.databinding.ItemRoomMonsterSpeakBinding

/**
 * 怪兽游戏的游戏消息列表: messages are only appended, the newest at the end.
 */
class RoomSpeakAdapter(
    private val context: Context,
    list: MutableList<MonsterMsgHistory>?,
    dialog: DialogFragment?
) : RecyclerView.Adapter<RoomSpeakAdapter.ViewHolder>() {

    /**
     * A list that is passed in is used directly, not copied, so the caller that owns it also sees
     * addData's additions.
     */
    private val mDatas: MutableList<MonsterMsgHistory> = list ?: mutableListOf()

    class ViewHolder(itemBinding: ItemRoomMonsterSpeakBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomMonsterSpeakBinding = itemBinding
    }

    fun addData(data: MonsterMsgHistory) {
        mDatas.add(data)
        // Notifies only the new last position, so existing rows are not rebound.
        notifyItemInserted(mDatas.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRoomMonsterSpeakBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val msg = mDatas[position]
        // Each bind sets new content on the recycled ComposeView, replacing what the previous
        // message drew.
        holder.binding.composeView.setContent {
            gameChatContent(msg, adapter = this)
        }
    }

    override fun getItemCount(): Int = mDatas.size
}
