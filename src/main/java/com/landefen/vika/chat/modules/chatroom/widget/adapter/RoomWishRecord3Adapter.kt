/*
 * Shows the gifts sent toward a wish, each as an image with its count. The count's color depends
 * on the gift's state. It is filled through addAll with a single list, which replaces the current
 * contents unless the two lists are equal; RoomWishRecord2Adapter calls it when binding a log row.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.vika.R
import com.landefen.vika.chat.model.WishSendGiftListData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomWishRecord3Binding

class RoomWishRecord3Adapter(private val context: Context) : RecyclerView.Adapter<RoomWishRecord3Adapter.ViewHolder>() {
    private val mDatas = mutableListOf<WishSendGiftListData>()

    class ViewHolder(itemBinding: ItemRoomWishRecord3Binding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomWishRecord3Binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomWishRecord3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Redraws only when there was something to remove.
     */
    fun clear() {
        if (mDatas.isNotEmpty()){
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<WishSendGiftListData>?) {
        // If the list equals the current contents, nothing changes; otherwise the rows are cleared
        // and refilled, giving two full redraws.
        if (list != null && this.mDatas != list) {
            clear()
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = mDatas[position]

        ImageUtil.loadImage(holder.binding.image,item.pic)

        // A number of 3 is shown as "x3".
        holder.binding.text.text = "x${item.number}"

        // Only state 1 uses mainColor; every other state value, including 0, uses black30.
        if (item.state == 1){
            holder.binding.text.setTextColor(context.resources.getColor(R.color.mainColor))
        }else{
            holder.binding.text.setTextColor(context.resources.getColor(R.color.black30))
        }

    }
}
