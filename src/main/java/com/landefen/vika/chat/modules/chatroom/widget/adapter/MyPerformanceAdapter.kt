/*
 * Shows a list of SkillListData entries; each row has content text, a gift name and image, a bean
 * cost and a count drawn in the main colour. addAll appends rows and notifies only the new range,
 * while clear and deleteItem redraw the whole list. Tapping a row's delete button passes the bound
 * position and that entry's skill_id to the MyPerformanceFragment given to the constructor. The
 * adapter removes nothing itself until deleteItem is called.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ext.format3number
import com.landefen.vika.R
import com.landefen.vika.chat.model.SkillListData
import com.landefen.vika.chat.modules.me.fragment.MyPerformanceFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemSettingMyPerformanceBinding

class MyPerformanceAdapter(private val context: Context, private val dialog: MyPerformanceFragment) :
    RecyclerView.Adapter<MyPerformanceAdapter.ViewHolder>() {

    /**
     * mDatas is the only source for getItemCount and onBindViewHolder, so every change to it goes
     * through a method below that sends a matching notify call.
     */
    private val mDatas = mutableListOf<SkillListData>()

    fun addAll(users: List<SkillListData>) {
        // The old size is the index where the new rows start: with 3 rows and 2 added, positions 3
        // and 4 are reported as inserted. addAll returns false for an empty list, so nothing is
        // notified then.
        val size = mDatas.size
        if (mDatas.addAll(users)) {
            notifyItemRangeInserted(size, users.size)
        }
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(itemBinding: ItemSettingMyPerformanceBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding: ItemSettingMyPerformanceBinding = itemBinding

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is
        // passed only for its layout params.
        val binding =
            ItemSettingMyPerformanceBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.itemName.text = mDatas[position].content
        holder.binding.itemGiftName.text = mDatas[position].gift_name

        ImageUtil.loadImage(holder.binding.itemGiftImage, mDatas[position].gift_pic)

        // The bean cost is run through format3number before it fills the bean_need format string.
        holder.binding.itemGiftBeanNeed.text =
            String.format(
                context.resources.getString(R.string.bean_need),
                format3number(mDatas[position].gift_bean_need)
            )

        val spannString = SpannableString(
            String.format(
                context.resources.getString(R.string.setting_performance_count),
                mDatas[position].count
            )
        )

        // The span starts at index 2 and covers count.length characters, so it colours the count
        // only when the format string places it right after two leading characters. For count "12"
        // it colours indexes 2 and 3.
        spannString.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.mainColor)),
            2,
            mDatas[position].count.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.binding.giftCount.text = spannString

        holder.binding.itemDelete.setOnClickListener {
            dialog.deletePerformance(
                position,
                mDatas[position].skill_id
            )
        }

    }

    fun deleteItem(position: Int) {
        // An out-of-range position removes nothing, but the full refresh below still runs.
        if (mDatas.size > position) {
            mDatas.removeAt(position)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

}
