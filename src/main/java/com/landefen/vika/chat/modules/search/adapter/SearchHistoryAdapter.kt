/*
 * A RecyclerView adapter that lists the search-history names owned by a SearchHistoryFragment.
 * clear and addAll change the list and refresh every row. Tapping a row sends its name to
 * SearchActivity.startSearch when the fragment's host is a SearchActivity. Tapping delete removes
 * the row locally first, then asks the fragment to delete that name.
 */
package com.landefen.vika.chat.modules.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.db.model.SearchHistoryData
import com.landefen.vika.chat.modules.search.SearchActivity
import com.landefen.vika.chat.modules.search.SearchHistoryFragment
import com.landefen.vika.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(private val fragment: SearchHistoryFragment) : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {
    val mDatas: MutableList<SearchHistoryData> = mutableListOf()

    class ViewHolder(
        itemBinding: ItemSearchHistoryBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemSearchHistoryBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    fun clear(){
        mDatas.clear()
        notifyDataSetChanged();
    }

    fun addAll(list: List<SearchHistoryData>) {
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.itemName.text = data.name

        holder.itemView.setOnClickListener {
            // The type check also covers a detached fragment, because a null activity is not a
            // SearchActivity.
            if (fragment.activity is SearchActivity) {
                (fragment.activity as SearchActivity).startSearch(mDatas[position].name)
            }
        }

        holder.binding.itemDelete.setOnClickListener {
            // The position was captured at bind time, so this check ignores a stale position at or
            // past the end. For example, with 3 items, position 3 does nothing.
            if (mDatas.size > position) {
                val name = mDatas[position].name
                mDatas.removeAt(position)
                // A full refresh rebinds the remaining rows, so their click handlers capture
                // positions that have shifted down.
                notifyDataSetChanged()
                fragment.deleteHistory(name)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }
}
