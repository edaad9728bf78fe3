/*
 * Shows contribution-level rows in pages of at most 52. addAll stores the full list in mDatas but
 * copies only the first page into mNeedShowData, which is the list the adapter counts and binds.
 * Each showNext call appends the next slice, and indexRange records how many mDatas entries have
 * been copied so far.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.LevelItemData
import com.landefen.vika.databinding.ItemMyContributionLevleBinding
import kotlin.math.min

class MyContributionLevelAdapter(private val context: Context) :
    RecyclerView.Adapter<MyContributionLevelAdapter.ViewHolder>() {
    private val mDatas: MutableList<LevelItemData> = ArrayList<LevelItemData>()
    private val mNeedShowData: MutableList<LevelItemData> = ArrayList<LevelItemData>()
    /**
     * Number of mDatas entries already copied into mNeedShowData, which is also where the next
     * slice starts.
     */
    private var indexRange = 0
    private val addItemNumber = 52

    class ViewHolder(itemBinding: ItemMyContributionLevleBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemMyContributionLevleBinding

        init {
            binding = itemBinding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMyContributionLevleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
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
     * Shows at most 52 entries of the given list; for example, 120 entries show 52 and leave 68
     * for showNext.
     */
    fun addAll(list: List<LevelItemData>?) {
        if (null != list) {
            mDatas.addAll(list)
            val firstCount = min(addItemNumber, list.size)
            mNeedShowData.addAll(list.subList(0, firstCount))
            indexRange = firstCount
            notifyDataSetChanged()
        }
    }

    /**
     * With 120 entries, the first call adds indices 52 to 103 and moves indexRange to 104; the
     * next adds the last 16 and reaches 120, after which calls do nothing.
     */
    fun showNext() {
        if (indexRange < mDatas.size) {
            val elementsCounts = min(addItemNumber, mDatas.subList(indexRange, mDatas.size).size)
            mNeedShowData.addAll(mDatas.subList(indexRange, indexRange + elementsCounts))
            // The insert notice uses indexRange before it advances, since that is the position of
            // the first new row.
            notifyItemRangeInserted(indexRange, elementsCounts)
            indexRange += elementsCounts
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: LevelItemData = mNeedShowData.get(position)
        // The homepage_level format string receives data.code as its argument.
        holder.binding.itemCode.text = String.format(context.resources.getString(R.string.homepage_level), data.code)
        holder.binding.itemBean.text = data.number_text
        holder.binding.itemRate.text = data.rate_text
    }
}
