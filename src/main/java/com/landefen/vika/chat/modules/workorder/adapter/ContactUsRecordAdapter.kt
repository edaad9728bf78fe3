/*
 * Lists work orders in a RecyclerView and opens the matching detail screen on tap. Callers fill it
 * through clear and addAll, which keep mDatas in step with the adapter notifications. addAll skips
 * items already present, judged by WorkOrder equality. onBindViewHolder maps each item's title,
 * time, state and optional type label onto the row and chooses the destination screen from the
 * item's type field.
 */
package com.landefen.vika.chat.modules.workorder.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.workorder.activity.ContactUsDetailActivity
import com.landefen.vika.chat.modules.workorder.activity.ReportDetailActivity
import com.landefen.vika.chat.modules.workorder.model.WorkOrder
import com.landefen.vika.databinding.ItemWorkOrderListBinding
import kotlin.math.abs

class ContactUsRecordAdapter(private val context: Context) :
    RecyclerView.Adapter<ContactUsRecordAdapter.ViewHolder>() {
    /**
     * Public and mutable; changing it directly skips the adapter notifications that clear and
     * addAll send.
     */
    val mDatas = mutableListOf<WorkOrder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWorkOrderListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(itemBinding: ItemWorkOrderListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemWorkOrderListBinding = itemBinding
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // An empty list sends no notification.
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<WorkOrder>) {
        // Prior size, used as the start of the inserted range.
        val count = mDatas.size
        for (item in list) {
            // The contains check is a linear scan, so each add is linear in list size. Duplicates
            // inside the incoming list are dropped as well.
            if (!mDatas.contains(item)) {
                mDatas.add(item)
            }
        }
        // Only newly appended items are announced, as one range from the old end; with 5 existing
        // items and 4 incoming, one a duplicate, the size becomes 8 and the call is
        // notifyItemRangeInserted(5, 3).
        if (count != mDatas.size) {
            notifyItemRangeInserted(count, abs(mDatas.size - count))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = mDatas[position]

        holder.binding.title.text = itemData.title
        holder.binding.time.text = itemData.created_at_text
        // Rows are recycled, so both branches set a colour; the main colour is used only when the
        // state text equals this exact literal.
        if (TextUtils.equals(itemData.state_text, "已回复")) {
            holder.binding.state.setTextColor(context.resources.getColor(R.color.mainColor))
        } else {
            holder.binding.state.setTextColor(context.resources.getColor(R.color.black30))
        }
        holder.binding.state.text = itemData.state_text
        // A missing type object or an empty value hides the type chip; visibility is set in both
        // branches so a recycled row does not keep the old state.
        if (itemData.work_order_type_str == null || TextUtils.isEmpty(itemData.work_order_type_str!!.value)) {
            holder.binding.type.visibility = View.GONE
        } else {
            holder.binding.type.visibility = View.VISIBLE
            holder.binding.type.text = itemData.work_order_type_str!!.value
            holder.binding.type.setBackgroundDrawable(ImageUtils.createBackground("F7F7F7", null, 0f, 11))
        }

        // The listener captures this bind's item. An empty type or "problem" opens
        // ContactUsDetailActivity, "report" opens ReportDetailActivity, and any other type does
        // nothing.
        holder.itemView.setOnClickListener {
            if (TextUtils.isEmpty(itemData.type) || TextUtils.equals(itemData.type, "problem")) {
                ContactUsDetailActivity.startIntent(
                    context,
                    itemData.id,
                    itemData.work_order_type_str?.value,
                    itemData.end_at
                )
            } else if (TextUtils.equals(itemData.type, "report")) {
                ReportDetailActivity.startIntent(
                    context,
                    itemData.id,
                    itemData.work_order_type_str?.value,
                    itemData.end_at
                )
            }
        }
    }

    override fun getItemCount() = mDatas.size
}
