/*
 * Lists level rows (LevelItemData) for either the live or the wealth ladder and reveals them in
 * pages of up to 52. mDatas keeps every item the caller added, and mNeedShowData holds the shown
 * prefix. indexRange counts the shown items, so the two lists stay in step as long as addAll
 * follows clear(). Each bind draws the level badge with the UserUtils helper chosen by type and
 * sets the bean and rate texts.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.vika.chat.model.LevelItemData
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemMyLevelBinding

class MyLevelAdapter(
    private val context: Context,
    private val type: Type
) : RecyclerView.Adapter<MyLevelAdapter.ViewHolder>() {

    private val mDatas: MutableList<LevelItemData> = ArrayList()
    private val mNeedShowData: MutableList<LevelItemData> = ArrayList()
    // Items are shown in pages of this size
    private val addItemNumber = 52
    /**
     * Number of items from mDatas already copied into mNeedShowData; it is also the adapter
     * position where the next page is inserted.
     */
    private var indexRange = 0

    enum class Type {
        LIVE, WEALTH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMyLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mNeedShowData.size
    }

    fun clear() {
        mDatas.clear()
        mNeedShowData.clear()
        indexRange = 0
        notifyDataSetChanged()
    }

    /**
     * Shows at most the first 52 items of the new list and sets indexRange to that count, so it
     * expects an empty adapter.
     */
    fun addAll(list: List<LevelItemData>?) {
        if (list != null) {
            mDatas.addAll(list)
            val firstPageSize = minOf(addItemNumber, list.size)
            mNeedShowData.addAll(list.subList(0, firstPageSize))
            indexRange = firstPageSize
            notifyDataSetChanged()
        }
    }

    /**
     * Appends the next page. With 120 items, addAll shows 52; the next two calls insert 52 items
     * at 52 and then 16 at 104. After that indexRange equals 120 and further calls do nothing.
     */
    fun showNext() {
        if (indexRange < mDatas.size){
            val addEndSize = if (addItemNumber < mDatas.subList(indexRange, mDatas.size).size) addItemNumber
            else mDatas.subList(indexRange, mDatas.size).size

            mNeedShowData.addAll(mDatas.subList(indexRange, indexRange + addEndSize))
            notifyItemRangeInserted(indexRange, addEndSize)
            indexRange += addEndSize
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mNeedShowData[position]

        if (type == Type.LIVE) {
            UserUtils.userLiveLevel(holder.binding.itemLevel, bean.code)
        } else if (type == Type.WEALTH) {
            UserUtils.userLevel(holder.binding.itemLevel, bean.code)
        }

        holder.binding.itemBean.text = bean.number_text
        holder.binding.itemRate.text = bean.rate_text
    }

    class ViewHolder(itemBinding: ItemMyLevelBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemMyLevelBinding = itemBinding
    }
}
