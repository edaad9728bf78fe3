/*
 * Shows a list of bag detail records, each row with time, number, status, total, an icon and a
 * reason line. mDatas is filled through addAll and clear. For the reason line, onBindViewHolder
 * works in two steps. First, getDisplayText swaps each "[##]" placeholder for a custom title. Then
 * getDisplaySpannableString marks the first bracketed part of that text with a click span and a
 * mainColor span.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.model.SystemMsgData
import com.landefen.vika.R
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.model.ListBeanData
import com.landefen.vika.chat.modules.avchat.ClickSpan
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemBagDetailBinding

open class RoomBagDetailAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomBagDetailAdapter.ViewHolder>() {
    /**
     * Backing list for every row. Only addAll and clear change it, and each change redraws the
     * whole list.
     */
    private val mDatas: MutableList<ListBeanData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBagDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    /**
     * Appends rather than replaces, so a reload must call clear first. A null list is ignored and
     * triggers no redraw.
     */
    fun addAll(datas: List<ListBeanData>?) {
        if (datas != null) {
            mDatas.addAll(datas)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.time.text = data.created_at_text
        holder.binding.number.text = data.num
        holder.binding.status.text = data.status_text
        holder.binding.total.text = data.has_text
        val displaySpannableString = getDisplaySpannableString(data, position)
        holder.binding.reason.text = displaySpannableString
        // Without a movement method such as LinkMovementMethod, clickable spans in a TextView get
        // no taps. It is set on every bind so the span from getDisplaySpannableString can react.
        holder.binding.reason.movementMethod = LinkMovementMethod.getInstance()
        ImageUtil.loadImage(holder.binding.icon, data.pic)

    }

    /**
     * Fills custom titles into custom_text.text in order: pass i replaces the first remaining
     * "[##]" with custom[i].title. Example: "From [##] to [##]" with titles "Ann" and "Bo" becomes
     * "From Ann to Bo". With more titles than placeholders, the extra passes find -1 and change
     * nothing. With fewer titles, the leftover "[##]" stay in the text. A null or empty custom
     * list returns the text unchanged.
     */
    private fun getDisplayText(item: ListBeanData): String {
        var displayText: String = item.custom_text.text
        val mCustom: List<ListBeanData.CustomTextBean.CustomBean>? = item.custom_text.custom
        if (mCustom == null || mCustom.size == 0) {
            return displayText
        }
        try {
            val size = mCustom.size
            for (i in 0 until size) {
                val publicMessageSpanableInfo = RegexIndex()
                val temp: String = displayText
                val index = displayText.indexOf("[##]")
                if (index != -1) { // 有的情况下，就是为-1; 所以这里需要注意下;
                    publicMessageSpanableInfo.start = index
                    publicMessageSpanableInfo.end = index + (mCustom[i].title.length)
                    displayText = (temp.substring(0, index)
                            + mCustom[i].title
                            + temp.substring(publicMessageSpanableInfo.start + "[##]".length))
                }
            }
        } catch (e: Exception) {
            // The exception is only printed, and the text as filled in so far is still returned.
            e.printStackTrace()
        }
        return displayText
    }

    /**
     * Indices come from the first "(" and the first ")" of the filled-in text. Both spans run from
     * index to index2 + 1, so both brackets are covered. Example: "Sent by (Ann)" gives index 8
     * and index2 12, so the span covers characters 8 through 12. getDisplayText runs again for the
     * MoonUtil call, so the spans land on text built the same way.
     */
    private fun getDisplaySpannableString(item: ListBeanData, i: Int): SpannableString {
        val displayText = getDisplayText(item)
        val temp = displayText
        val index = displayText.indexOf("(")
        val index2 = displayText.indexOf(")")
        val spanString = MoonUtil.makeSpannableStringTags(
            context,
            getDisplayText(item),
            0.6f,
            0
        )
        // The span is set only when a ")" follows the "(" and custom titles exist. The click
        // target always uses the id of custom[0].
        if (index != -1 && index2 > index && !item.custom_text.custom.isNullOrEmpty()) {
            val s = temp.substring(index, index2 + 1)
            spanString.setSpan(
                ClickSpan(
                    context,
                    "user/homepage",
                    s,
                    SystemMsgData.Custom.Params(
                        item.custom_text.custom[0].params.id,
                        null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null
                    ),
                    R.color.white
                ), index, index2 + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setColor(spanString, item, index, index2 + 1)
        }
        return spanString
    }

    /**
     * Adds a mainColor foreground over the same range as the click span. The last argument is an
     * exclusive end index, not a length.
     */
    private fun setColor(spanableInfo: SpannableString, item: ListBeanData, index: Int, length: Int) {
        spanableInfo.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.mainColor)),
            index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Holds a start and end offset. getDisplayText sets them for each placeholder it replaces.
     */
    inner class RegexIndex {
        var start = 0
        var end = 0
    }

    class ViewHolder(itemBinding: ItemBagDetailBinding) :
        RecyclerView.ViewHolder(itemBinding.getRoot()) {
        val binding: ItemBagDetailBinding = itemBinding
    }
}
