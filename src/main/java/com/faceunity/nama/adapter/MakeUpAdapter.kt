/*
 * Lists makeup tab names in a RecyclerView. The tab at mSelectPos is drawn as selected, and tabs
 * whose isModify is set get a red dot. addAll replaces the data and the selection together, and a
 * bind with the "red_point" payload refreshes only the dot.
 */
package com.faceunity.nama.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.faceunity.nama.databinding.XxMakeUpItemBinding
import com.faceunity.nama.model.TabInfo
import com.faceunity.nama.utils.BeautyUtils
import com.faceunity.nama.utils.ResourceUtils

class MakeUpAdapter(private val context: Context) :
    RecyclerView.Adapter<MakeUpAdapter.ViewHolder>() {
    val mDatas: MutableList<TabInfo> = mutableListOf()
    /**
     * Not bounds-checked: a value outside the list leaves every tab unselected.
     */
    var mSelectPos = 0

    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * clear() notifies only when the list was non-empty, and a full notify follows the add, so
     * even an empty list ends with one refresh.
     */
    fun addAll(tabInfo: List<TabInfo>, select: Int) {
        clear()
        mSelectPos = select
        this.mDatas.addAll(tabInfo)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: XxMakeUpItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = XxMakeUpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tabInfo = mDatas[position]
        BeautyUtils.setTextViewText(
            holder.binding.text,
            ResourceUtils.getString(tabInfo.tabName)
        )

        // Selected tab: black bold text with an underline. Other tabs: translucent black, normal
        // weight, no line.
        if (position == mSelectPos) {
            holder.binding.text.setTextColor(Color.parseColor("#000000"))
            holder.binding.text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.binding.line.visibility = View.VISIBLE
        } else {
            holder.binding.text.setTextColor(Color.parseColor("#4c000000"))
            holder.binding.text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.binding.line.visibility = View.GONE
        }

        holder.binding.redPoint.visibility = if (tabInfo.isModify) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Empty payloads mean a full bind. Otherwise only String payloads equal to "red_point" do
     * anything, and they update just the dot; any other payload changes nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any?>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if (payload is String) {
                    val tabInfo = mDatas[position]
                    if (TextUtils.equals(payload, "red_point")) {
                        holder.binding.redPoint.visibility =
                            if (tabInfo.isModify) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }
}
