/*
 * Shows a row of images, one for each integer code in its list. It shows at most 30 rows however
 * many codes it holds. addAll replaces the codes unless the new list equals the current one, and
 * each code from 1 to 8 selects a fixed drawable.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.vika.R
import com.landefen.vika.databinding.ItemRoomWishRecordBinding

class RoomWishRecordAdapter(private val context: Context): RecyclerView.Adapter<RoomWishRecordAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<Int>()

    class ViewHolder(itemBinding: ItemRoomWishRecordBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomWishRecordBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomWishRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        //限制最大30项
        return if (mDatas.size <= 30) mDatas.size else 30
    }


    fun clear() {
        if (mDatas.isNotEmpty()){
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<Int>?) {
        // Equal lists are skipped; a different list fully replaces the stored codes.
        if (list != null && this.mDatas != list) {
            clear()
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A code outside 1 to 8 matches no branch, so no image is set for that row.
        when(mDatas[position]){
            1 -> holder.binding.image.setImageResource(R.drawable.zhihui_text) //智慧
            2 -> holder.binding.image.setImageResource(R.drawable.aiqing_text) //爱情
            3 -> holder.binding.image.setImageResource(R.drawable.xingyun_text) //幸运
            4 -> holder.binding.image.setImageResource(R.drawable.ziyou_text) //自由
            5 -> holder.binding.image.setImageResource(R.drawable.shengli_text) //胜利
            6 -> holder.binding.image.setImageResource(R.drawable.zhengyi_text) //正义
            7 -> holder.binding.image.setImageResource(R.drawable.xiwang_text) //希望
            8 -> holder.binding.image.setImageResource(R.drawable.mingyun_text) //命运
        }
    }
}
