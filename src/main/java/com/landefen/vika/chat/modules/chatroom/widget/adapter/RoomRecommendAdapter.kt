/*
 * Shows recommendation strings as checkbox labels and reports a tapped label to a listener the
 * host registers. The host fills the rows through addAll, which appends, and clear empties them.
 * When no listener is set, taps do nothing.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.vika.databinding.ItemRecommendBinding

class RoomRecommendAdapter(private val context: Context): RecyclerView.Adapter<RoomRecommendAdapter.ViewHolder>() {
    private val mDatas = mutableListOf<String>()

    /**
     * Is null until setmPreformRecommendClick is called; passing null later turns click reporting
     * off again.
     */
    private var mPreformRecommendClick: PreformRecommendClick? = null

    fun setmPreformRecommendClick(preformRecommendClick: PreformRecommendClick?) {
        this.mPreformRecommendClick = preformRecommendClick
    }


    class ViewHolder(itemBinding: ItemRecommendBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRecommendBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()

        notifyDataSetChanged()
    }

    /**
     * Ignores a null list; otherwise it appends without removing existing rows or duplicates.
     */
    fun addAll(list: List<String>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //设置文本
        holder.binding.itemCheckbox.text = mDatas[position]

        // The text is read from the list at click time, using the position this row was bound at.
        holder.binding.itemCheckbox.setOnClickListener {
            if (mPreformRecommendClick != null && mPreformRecommendClick != null) {
                mPreformRecommendClick!!.RecommendClick(mDatas[position])
            }
        }
    }


    /**
     * Gets the text of the tapped checkbox.
     */
    interface PreformRecommendClick {
        fun RecommendClick(recommend: String?)
    }
}
