/*
 * Shows a row of integer values as selectable chips, with mSelect holding the index of the one
 * drawn as selected. A full bind sets the text, the selected or unselected style and a click
 * listener. Clicking stores that position in mSelect and calls update, which sends the
 * update_point payload to every item so each repaints only its style. An mSelect outside the list
 * leaves every item unselected, and callers can read mSelect to learn the current choice.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.vika.R
import com.landefen.vika.databinding.ItemMyAnchorPointBinding

/**
 * Setting mSelect directly does not repaint anything until update or a full rebind runs.
 */
class MyAnchorPointAdapter(private val context: Context, var mSelect: Int) : RecyclerView.Adapter<MyAnchorPointAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyAnchorPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = mDatas.size

    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<Int>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Restyles every item, not just the old and new selection, because the previous index is not
     * kept.
     */
    fun update() {
        for (i in 0 until mDatas.size) {
            notifyItemChanged(i, "update_point")
        }
    }

    /**
     * The update_point payload recomputes only colour and background, leaving the text and click
     * listener from the last full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val itemData = mDatas[position]
            payloads.forEach { payload ->
                if (payload is String) {
                    if (TextUtils.equals(payload, "update_point")) {
                        if (position == mSelect) {
                            holder.binding.itemText.setTextColor(context.resources.getColor(R.color.mainColor))
                            holder.binding.itemText.background = ImageUtils.createBackground(
                                "19FF3758",
                                "FF3758",
                                1f,
                                11
                            ) as Drawable
                        } else {
                            holder.binding.itemText.setTextColor(context.resources.getColor(R.color.black40))
                            holder.binding.itemText.background = ImageUtils.createBackground(
                                "F4F4F9",
                                null,
                                0f,
                                11
                            ) as Drawable
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = mDatas[position]
        holder.binding.itemText.text = itemData.toString()
        if (position == mSelect) {
            holder.binding.itemText.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemText.background = ImageUtils.createBackground(
                "19FF3758",
                "FF3758",
                1f,
                11
            ) as Drawable
        } else {
            holder.binding.itemText.setTextColor(context.resources.getColor(R.color.black40))
            holder.binding.itemText.background = ImageUtils.createBackground(
                "F4F4F9",
                null,
                0f,
                11
            ) as Drawable
        }
        // The listener captures the position at bind time. addAll and clear call
        // notifyDataSetChanged, which rebinds every item and so refreshes the captured position.
        holder.binding.itemText.setOnClickListener {
            mSelect = position
            update()
        }
    }

    class ViewHolder(itemBinding: ItemMyAnchorPointBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding
    }
}
