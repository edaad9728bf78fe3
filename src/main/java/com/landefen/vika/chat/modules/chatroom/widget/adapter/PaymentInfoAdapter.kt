/*
 * Lists PkInvite.SeasonDetailBean entries as title and content rows, each with a button that
 * copies its content to the clipboard through AppUtils. addAll appends entries and clear empties
 * the list, and both redraw every row. The divider line is hidden under the last row only.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.AppUtils
import com.landefen.vika.chat.model.PkInvite
import com.landefen.vika.databinding.ItemPaymentInfoBinding

class PaymentInfoAdapter(private val context: Context) : RecyclerView.Adapter<PaymentInfoAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<PkInvite.SeasonDetailBean>()

    class ViewHolder(itemBinding: ItemPaymentInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemPaymentInfoBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPaymentInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    fun clear() {
        // An already empty list is left alone, so no refresh is triggered.
        if (!mDatas.isEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<PkInvite.SeasonDetailBean>?) {
        // A null list is ignored, but an empty one still triggers a full refresh.
        if (list == null) return
        mDatas.addAll(list)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]

        val binding = holder.binding

        binding.title.text = item.title

        binding.content.text = item.content

        // Only the last row hides its divider: with 4 rows, position 3 is GONE and positions 0 to
        // 2 are VISIBLE. Because addAll redraws every row, the old last row gets its line back
        // when more rows arrive.
        binding.line.visibility = if (position == mDatas.size - 1) View.GONE else View.VISIBLE

        // The listener captures this row's item, so the copied text is the content bound here.
        binding.copy.setOnClickListener {
            AppUtils.copyTextToClipboard(context, item.content)
        }

    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

}
