package com.landefen.vika.chat.modules.chatroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.model.GameWheelResultData
import com.landefen.vika.chat.modules.chatroom.widget.RoomBindBoxAwardPop
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemBlindBoxAwardBinding

/**
 * Shows the prize images from a blind box result. Tapping a row opens a RoomBindBoxAwardPop for
 * that prize, anchored on its image. addAll also scans the incoming prizes and sets the stored bag
 * red flag through MMKVUtils when a prize carries a bag notice.
 */
class RoomBlindBoxAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomBlindBoxAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<GameWheelResultData.Prize>()


    class ViewHolder(itemBinding: ItemBlindBoxAwardBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemBlindBoxAwardBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ItemBlindBoxAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<GameWheelResultData.Prize>?) {
        // A null list is ignored. The first prize whose bag_notice is "1" sets the flag and stops
        // the scan. This code only ever stores true, so a batch without the notice leaves an
        // earlier flag as it was.
        if (list != null) {
            for (prize in list) {
                if (TextUtils.equals(prize.bag_notice, "1")) {
                    MMKVUtils.saveBagRed(true)
                    break
                }
            }
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null when the position is past the end, e.g. 3 prizes and position 3.
     */
    fun getPositionData(position: Int): GameWheelResultData.Prize? {
        if (mDatas.isNotEmpty() && mDatas.size > position) {
            return mDatas[position]
        }
        return null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]

        ImageUtil.loadImage(holder.binding.itemImage, data.pic)

        holder.itemView.setOnClickListener {
            // A new popup is created on each tap, showing the prize that was bound to this row.
            val roomBindBoxAwardPop = RoomBindBoxAwardPop()
            roomBindBoxAwardPop.showPopUp(context, data, holder.binding.itemImage)
        }

    }

}
