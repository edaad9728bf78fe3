/*
 * Lists skill entries, each with its gift's name, picture, bean cost and a count whose number is
 * highlighted in the main color. Rows are appended with addAll and reset with clear. Both row
 * buttons hand the gift and skill ids back to the owning AnchorPerformanceFragment through
 * sendGift, which does the actual sending.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ext.format3number
import com.landefen.vika.R
import com.landefen.vika.chat.model.SkillListData
import com.landefen.vika.chat.modules.me.fragment.AnchorPerformanceFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemSettingAnchorPerformanceBinding

class AnchorPerformanceAdapter(
    private val context: Context,
    private val fragment: AnchorPerformanceFragment
) : RecyclerView.Adapter<AnchorPerformanceAdapter.ViewHolder>() {
    private val mDatas: MutableList<SkillListData> = ArrayList()

    /**
     * Only the new tail is announced, starting at the old size. An empty list makes addAll return
     * false, so no notify call is made.
     */
    fun addAll(users: List<SkillListData>) {
        val last = mDatas.size
        if (mDatas.addAll(users)) {
            notifyItemRangeInserted(last, users.size)
        }
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }


    class ViewHolder(itemBinding: ItemSettingAnchorPerformanceBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSettingAnchorPerformanceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.itemName.text = mDatas[position].content
        holder.binding.itemGiftName.text = mDatas[position].gift_name
        ImageUtil.loadImage(holder.binding.itemGiftImage, mDatas[position].gift_pic)
        // format3number formats the bean count before it is put into the bean_need template.
        holder.binding.itemGiftBeanNeed.text = String.format(context.resources.getString(R.string.bean_need), format3number(mDatas[position].gift_bean_need))
        val string = String.format(context.resources.getString(R.string.setting_performance_count), mDatas[position].count)
        val string2 = SpannableString(string)
        val colorMain = context.resources.getColor(R.color.mainColor)
        // The span covers count.length characters starting at index 2. It therefore colors the
        // count only when the setting_performance_count placeholder begins at offset 2. For
        // example, count "15" gives the range [2, 4).
        string2.setSpan(ForegroundColorSpan(colorMain), 2, 2 + mDatas[position].count.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.giftCount.text = string2
        // Send and bag both pass gift_id and skill_id. The bag button adds true as the third
        // sendGift argument.
        holder.binding.itemSend.setOnClickListener {
            fragment.sendGift(mDatas[position].gift_id, mDatas[position].skill_id)
        }
        holder.binding.itemBag.setOnClickListener {
            fragment.sendGift(mDatas[position].gift_id, mDatas[position].skill_id, true)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

}
