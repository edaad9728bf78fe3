/*
 * Shows a log of wishes, one row per entry with the wish image and a date. Each row holds a
 * horizontal nested list of sent gifts. Each row's view holder creates its own
 * RoomWishRecord3Adapter once, and each bind passes it the gift list of the entry being shown. New
 * log entries are appended by addAll, which drops any that are already present, so paging in
 * overlapping results adds no duplicate rows.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.landefen.vika.chat.model.WishLogDataItem
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomWishRecord2Binding

import kotlin.math.abs

class RoomWishRecord2Adapter(private val context: Context): RecyclerView.Adapter<RoomWishRecord2Adapter.ViewHolder>() {
    private val mDatas = mutableListOf<WishLogDataItem>()

    class ViewHolder(itemBinding: ItemRoomWishRecord2Binding,context: Context) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomWishRecord2Binding = itemBinding

        // Sets up the nested list once per holder rather than on every bind; onBindViewHolder
        // relies on the adapter set here being a RoomWishRecord3Adapter.
        init {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            itemBinding.itemRecyclerview.layoutManager = linearLayoutManager
            val recordAdapter = RoomWishRecord3Adapter(context)
            itemBinding.itemRecyclerview.adapter = recordAdapter
            (itemBinding.itemRecyclerview.itemAnimator as SimpleItemAnimator?)?.apply {
                // Change animations are off so that reloading a reused row's gifts does not fade
                // or flash.
                this.supportsChangeAnimations = false
                this.changeDuration = 0
            }
            itemBinding.itemRecyclerview.setHasFixedSize(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomWishRecord2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,context)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        if (mDatas.isNotEmpty()){
            mDatas.clear()

            notifyDataSetChanged()
        }

    }

    /**
     * Appends only the entries not already contained by equality, and notifies just the inserted
     * range so the existing rows are not redrawn.
     */
    fun addAll(list: List<WishLogDataItem>?) {
        val positionStart = mDatas.size

        list?.forEach {
            if (!this.mDatas.contains(it)) mDatas.add(it)
        }

        // Worked case: 3 rows plus an incoming list of 4 with one duplicate gives 6 rows and
        // notifyItemRangeInserted(3, 3); with no new entries nothing is notified.
        if (positionStart != mDatas.size) {
            notifyItemRangeInserted(positionStart, abs(mDatas.size - positionStart))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = mDatas[position]

        ImageUtil.loadImage(holder.binding.image,item.wish_pic)

        holder.binding.intro.text = item.date

        val send_gift_List = item.send_gift_List

        // A null or empty gift list hides the nested list; its adapter still keeps whatever it
        // held before.
        if (send_gift_List.isNullOrEmpty()){
            holder.binding.itemRecyclerview.visibility = View.GONE
        }else{
            holder.binding.itemRecyclerview.visibility = View.VISIBLE
            holder.binding.itemRecyclerview.adapter.apply {
                if (this is RoomWishRecord3Adapter){
                    // The nested adapter replaces its contents unless the list equals what it
                    // already shows.
                    this.addAll(send_gift_List)
                }
            }
        }

    }
}
