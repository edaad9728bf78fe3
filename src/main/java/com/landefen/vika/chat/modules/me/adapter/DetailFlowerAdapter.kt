/*
 * Shows a history of flower changes, one row per entry, with its time, change, resulting total and
 * a reason line. The reason comes from a template: getDisplayText fills its "[##]" placeholders
 * with custom titles and MoonUtil turns the result into a SpannableString. The first parenthesized
 * segment of that text then becomes a clickable, colored link to a user homepage. addAll appends
 * further entries, and clear empties the list.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.model.SystemMsgData
import com.landefen.vika.R
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.model.FlowerListData
import com.landefen.vika.chat.modules.avchat.ClickSpan
import com.landefen.vika.databinding.ItemDetailBinding

class DetailFlowerAdapter(private val context: Context) :
    RecyclerView.Adapter<DetailFlowerAdapter.ViewHolder>() {

    private val mDatas = ArrayList<FlowerListData.BeanListBean>()

    class ViewHolder(itemBinding: ItemDetailBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemDetailBinding = itemBinding
    }


    fun addAll(list: List<FlowerListData.BeanListBean>) {
        // The old size is the first new position, e.g. 20 rows plus 10 new ones are inserted at
        // positions 20 to 29; an empty list changes nothing and sends no notification.
        val size = mDatas.size
        if (mDatas.addAll(list)) {
            notifyItemRangeInserted(size, list.size)
        }
    }

    fun clear() {
        mDatas?.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        holder.binding.time.text = item.created_at_text
        holder.binding.flower.text = item.change_text
        holder.binding.total.text = item.has_text
        holder.binding.reason.text = getDisplaySpannableString(item, position)
        // LinkMovementMethod makes the ClickSpan in the reason text respond to taps.
        holder.binding.reason.movementMethod = LinkMovementMethod.getInstance()
    }

    // Replaces each "[##]" placeholder in turn with the matching custom title
    private fun getDisplayText(item: FlowerListData.BeanListBean): String {
        // Example: text "Gift from [##]" with one custom title "(x)" gives "Gift from (x)";
        // substring(start + 4) skips the four placeholder characters. Titles beyond the number of
        // placeholders are ignored, and any exception stops the loop and keeps the replacements
        // made so far.
        var customText = item.custom_text.text
        item.custom_text.custom?.let {
            try {
                for (i in it.indices) {
                    val start = customText!!.indexOf("[##]")
                    if (start != -1) {
                        val regexIndex = RegexIndex()
                        regexIndex.start = start
                        regexIndex.end = start + it[i].title.length
                        customText = (customText!!.substring(0, start) + it[i].title
                                + customText!!.substring(regexIndex.start + 4))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return customText!!
    }

    private inner class RegexIndex {
        var start: Int = 0
        var end: Int = 0
    }

    private fun getDisplaySpannableString(
        item: FlowerListData.BeanListBean,
        i: Int
    ): SpannableString {
        val displayText = getDisplayText(item)
        // The link covers the first "(" through the first ")" inclusive; with no ")" end is 0, so
        // the end > start check drops the link.
        val start = displayText.indexOf("(")
        val end = displayText.indexOf(")") + 1
        val spanableInfo = MoonUtil.makeSpannableStringTags(context, getDisplayText(item), 0.6f, 0)
        if (start != -1 && end > start && !item.custom_text.custom.isNullOrEmpty()) {
            val keyword = displayText.substring(start, end)
            // Only the id from the first custom entry's params reaches the click action; every
            // other field is null.
            val customBean = item.custom_text.custom[0].params
            val actionParam = SystemMsgData.Custom.Params(
                customBean.id, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null
            )
            spanableInfo.setSpan(
                ClickSpan(
                    context,
                    "user/homepage",
                    keyword,
                    actionParam,
                    R.color.mainColor
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Colors the same range with mainColor on top of the ClickSpan.
            setColor(spanableInfo, item, start, end)
        }
        return spanableInfo
    }

    private fun setColor(
        spanableInfo: SpannableString, item: FlowerListData.BeanListBean, first: Int,
        end: Int
    ) {
        spanableInfo.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.mainColor)), first, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
