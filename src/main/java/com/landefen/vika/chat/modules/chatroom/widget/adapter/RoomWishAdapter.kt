/*
 * Shows wish images and reports a tapped wish by posting its gift_id through EventBusUtils. addAll
 * replaces the whole list unless the new list equals the current one.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.EventBusUtils
import com.landefen.vika.chat.model.Wish
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomWishBinding

class RoomWishAdapter(private val context: Context): RecyclerView.Adapter<RoomWishAdapter.ViewHolder>() {
    private val mDatas = mutableListOf<Wish>()

    class ViewHolder(itemBinding: ItemRoomWishBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomWishBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomWishBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        // An empty list is left alone and not redrawn, so calling clear repeatedly costs nothing.
        if (mDatas.isNotEmpty()){
            mDatas.clear()

            notifyDataSetChanged()
        }

    }

    fun addAll(list: List<Wish>?) {
        // Compares by list equality, so passing a list with the same items in the same order
        // changes nothing and triggers no redraw.
        if (list != null && this.mDatas != list) {
            // Clears first so that the new list replaces the old one instead of being appended to
            // it.
            clear()

            mDatas.addAll(list)

            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        ImageUtil.setWebp(holder.binding.image, mDatas[position].pic)

        //选择愿望
        holder.binding.root.setOnClickListener {
            // Only the gift_id leaves this adapter; whoever listens on the event bus decides what
            // picking a wish does.
            EventBusUtils.clickWishGift(mDatas[position].gift_id)
        }
    }
}
