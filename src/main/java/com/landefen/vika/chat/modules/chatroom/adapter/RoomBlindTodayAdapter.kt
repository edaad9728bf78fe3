/*
 * Shows today's blind-box entries in a RecyclerView, where each row gets an image, a rate label, a
 * name and a formatted bean cost. The adapter owns its list. Callers empty it with clear and
 * append to it with addAll, and each of these redraws the whole list.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.BlindBoxData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomBlindTodayBinding

class RoomBlindTodayAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomBlindTodayAdapter.ViewHolder>() {

    /**
     * Only clear and addAll change this list, and each change is followed by a full refresh.
     */
    private val mDatas: MutableList<BlindBoxData.BlindBoxDataItem.BlindBoxTodayData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRoomBlindTodayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mDatas.size

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and causes no refresh. Otherwise the items are appended after any
     * existing ones rather than replacing them.
     */
    fun addAll(list: List<BlindBoxData.BlindBoxDataItem.BlindBoxTodayData>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        ImageUtil.loadImage(holder.binding.image, bean.pic)
        holder.binding.rate.text = bean.rate_text
        holder.binding.name.text = bean.name
        // bean_need is inserted into the bean_need string resource with String.format, so that
        // resource must hold a placeholder matching the value's type.
        holder.binding.beanNeed.text = java.lang.String.format(context.resources.getString(R.string.bean_need), bean.bean_need)
    }

    class ViewHolder(itemBinding: ItemRoomBlindTodayBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomBlindTodayBinding = itemBinding
        init {
            // The rate badge background is built once when the holder is created, not on every
            // bind, because its arguments never change.
            binding.rate.background = ImageUtil.createRadiusBackground("FF3758", 6f, 6f, 6f)
        }
    }
}
