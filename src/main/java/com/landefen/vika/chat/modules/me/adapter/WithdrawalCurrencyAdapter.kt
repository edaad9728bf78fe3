/*
 * Holds withdrawal channel entries for a RecyclerView and inflates an
 * ItemWithdrawalCurrencyBinding per row. mDatas changes only through clear and addAll, and each of
 * them triggers a full refresh when it changes anything.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.WithdrawMethodListData.AccountChannelData
import com.landefen.vika.databinding.ItemWithdrawalCurrencyBinding

class WithdrawalCurrencyAdapter(private val context: Context) :
    RecyclerView.Adapter<WithdrawalCurrencyAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemWithdrawalCurrencyBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Entries are appended in arrival order, with no duplicate check.
     */
    private val mDatas: MutableList<AccountChannelData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawalCurrencyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = mDatas.size

    fun clear() {
        // Clearing an already empty list sends no notification.
        if (!mDatas.isNullOrEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<AccountChannelData>?) {
        // A null list is ignored, but an empty list still triggers a full refresh.
        list?.let {
            mDatas.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.run {

        }
    }
}
