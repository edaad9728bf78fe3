/*
 * Shows a list of contact entries, each with a picture, a "name:" label and a value, and copies
 * the value to the clipboard when a row is tapped. Callers fill it through clear and addAll, and
 * both refresh the whole list. Row text colors and the copy icon depend on whether the adapter was
 * built with a ChatViewActivity context.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.AppUtils
import com.landefen.vika.R
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.model.ContactListData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemAgentRechargeItemBinding

class AgentRechargeItemAdapter(private val context: Context) : RecyclerView.Adapter<AgentRechargeItemAdapter.ViewHolder>() {
    /**
     * Backing list read by position in onBindViewHolder; it is public, so direct edits only show
     * after a notify call.
     */
    val mDatas: MutableList<ContactListData.ContactData> = mutableListOf()

    class ViewHolder(itemBinding: ItemAgentRechargeItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and triggers no refresh; otherwise items are appended after the
     * existing ones.
     */
    fun addAll(list: List<ContactListData.ContactData>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemAgentRechargeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        // 设置数据到 UI
        holder.binding.apply {
            ImageUtil.loadImage(itemImage, data.pic)
            itemText.text = "${data.name}:"
            itemNumber.text = data.value

            // The listener copies the value of the entry bound to this holder, so each rebind
            // replaces it with the current row's value.
            root.setOnClickListener {
                AppUtils.copyTextToClipboard(context, data.value)
            }

            // Outside ChatViewActivity both texts turn black and the copy icon is swapped; inside
            // it the layout's own colors and icon stay.
            if (context !is ChatViewActivity) {
                itemText.setTextColor(ContextCompat.getColor(context, R.color.black))
                itemNumber.setTextColor(ContextCompat.getColor(context, R.color.black))
                itemCopy.setImageResource(R.drawable.grzy_fuzhi)
            }
        }
    }

    override fun getItemCount(): Int = mDatas.size
}
