/*
 * Shows beauty ItemInfo entries as fixed-width RecyclerView cells, and tableType chooses the
 * behaviour. Table 10001 shows a level progress bar, and table 10003 refuses clicks while a lose
 * or gift sticker is active. mSelectPos holds the selection. A click moves it, redraws every row
 * and notifies the listener. Level changes use the "level" payload, so the partial bind redraws
 * only the progress bar. Both bind paths hold the same per-itemType range table.
 */
package com.faceunity.nama

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.faceunity.nama.databinding.XxBeautyViewItemBinding
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.utils.BeautyUtils
import com.faceunity.nama.utils.ResourceUtils

class BeautyAdapter(private val context: Context, private val tableType: Int) : RecyclerView.Adapter<BeautyAdapter.ViewHolder>() {
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Index into mDatas of the highlighted row, starting at 0. Nothing checks it against the list
     * size, and notifyLevel relies on it.
     */
    var mSelectPos = 0
    /**
     * Backing list. It is public, so code that mutates it directly must also notify the adapter.
     */
    val mDatas = mutableListOf<ItemInfo>()

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        mItemClickListener = itemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                XxBeautyViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                context
        )
    }

    /**
     * Notifies only when there was something to remove.
     */
    fun clear() {
        if (!mDatas.isEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Appends entries not already present, compared with ItemInfo equality, in list order. A
     * repeat inside list is skipped after its first copy. Example: with 3 rows and a list of 4
     * where 1 is already present, 3 are added, notifyItemRangeInserted(3, 3) runs and true is
     * returned.
     */
    fun addAll(list: List<ItemInfo>): Boolean {
        val size = mDatas.size
        for (info in list) {
            if (!mDatas.contains(info)) mDatas.add(info)
        }
        if (size != mDatas.size) {
            notifyItemRangeInserted(size, Math.abs(mDatas.size - size))
            return true
        }
        return false
    }


    /**
     * Returns true at the first entry not present. An empty list gives false.
     */
    fun hasNewData(list: List<ItemInfo>): Boolean {
        for (info in list) {
            if (!mDatas.contains(info)) return true
        }
        return false
    }

    /**
     * Copies itemLevel by index into the first list.size rows. A list longer than mDatas throws
     * IndexOutOfBoundsException. Each row gets the "level" payload, so only its bar is redrawn.
     */
    fun restList(list: List<ItemInfo>) {
        val size = list.size
        for (i in 0 until size) {
            mDatas[i].itemLevel = list[i].itemLevel
            notifyItemChanged(i, "level")
        }
    }

    /**
     * An empty payload list falls back to the full bind. The "level" payload recomputes only the
     * bar and leaves the title, icon and listeners as they are.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (o in payloads) {
                if (o is String) {
                    val mData = mDatas[position]
                    if (TextUtils.equals(o, "level")) {
                        var base = 0.0f
                        var max = 0
                        var hasFloat = false
                        // Mirrors the table in the full bind, so both must change together. Types
                        // listed with base 50 get base 50 and max 50, and the others start at 0.
                        when (mData.itemType) { //BaseValue, MaxValue
                            20102, 20103 -> max = 80
                            20104 -> {
                                hasFloat = FURenderManager.getMeiBaiStyle(context) == 0
                                max = if (hasFloat) 150 else 100
                            }
                            20105 -> max = 200
                            20107, 20108 -> max = 150
                            20109, 20124, 20125, in 20115..20118, in 20137..20141 -> {
                                base = 50.0f
                                max = 50
                            }
                            20129, 20130, 20133, 20135 -> max = 80
                            20143 -> max = 150
                            else -> max = 100
                        }
                        val itemLevel = mData.itemLevel

                        // 最大值为80或带小数的项按10倍换算，其余按100倍
                        val pro = itemLevel * (if (max == 80 || hasFloat) 10.0f else 100.0f)
                        holder.binding.progressbar.setProgress(pro, base, max, base)
                    }

                }
            }
        }
    }

    /**
     * Redraws the selected row's bar after its level was changed somewhere else.
     */
    fun notifyLevel() {
        notifyItemChanged(mSelectPos, "level")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData = mDatas[position]
        BeautyUtils.setTextViewText(holder.binding.title, ResourceUtils.getString(mData.itemName))
        // The selected row's title is bold and red, and every other row is normal weight in
        // translucent black. Both branches set the style because views are recycled.
        if (mSelectPos == position) {
            holder.binding.title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.binding.title.setTextColor(context.resources.getColor(R.color.beauty_color_red))
        } else {
            holder.binding.title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.binding.title.setTextColor(Color.parseColor("#4c000000"))
        }
        try {
            // An icon name starting with "@" is turned into a drawable id by ResourceUtils. Any
            // other name goes to coil as a source with rounded corners and the beauty_icon_none
            // fallback. Exceptions are printed and swallowed.
            if (mData.itemIconNormal.startsWith("@")) {
                holder.binding.icon.load(ResourceUtils.getDrawableId(mData.itemIconNormal))
            } else {
                holder.binding.icon.load(mData.itemIconNormal) {
                    transformations(RoundedCornersTransformation())
                    placeholder(R.drawable.beauty_icon_none)
                    error(R.drawable.beauty_icon_none)
                    crossfade(true)
                    scale(Scale.FILL)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only table 10001 shows the bar. Other tables hide it, since a recycled view may still
        // show it.
        if (tableType == 10001) {
            var base = 0.0f
            var max = 0
            var hasFloat = false
            when (mData.itemType) { //BaseValue, MaxValue
                20102, 20103 -> max = 80
                20104 -> {
                    hasFloat = FURenderManager.getMeiBaiStyle(context) == 0
                    max = if (hasFloat) 150 else 100
                }
                20105 -> max = 200
                20107, 20108 -> max = 150
                20109, 20124, 20125, in 20115..20118, in 20137..20141 -> {
                    base = 50.0f
                    max = 50
                }
                20129, 20130, 20133, 20135 -> max = 80
                20143 -> max = 150
                else -> max = 100
            }

            val itemLevel = mData.itemLevel
            val pro = itemLevel * (if (max == 80 || hasFloat) 10.0f else 100.0f)
            holder.binding.progressbar.setProgress(pro, base, max, base)
            holder.binding.progressbar.visibility = View.VISIBLE
        } else {
            holder.binding.progressbar.visibility = View.GONE
        }
        // In table 10003, sticker changes are refused with a toast while the lose-sticker or
        // gift-sticker status is set. Tapping the row that is already selected does nothing.
        // Otherwise the selection moves, all rows redraw and the listener gets the item at the
        // position captured when the row was bound.
        holder.itemView.setOnClickListener {
            if (tableType == 10003 && FURenderHelp.getLoseStickerStatus()) {
                Toast.makeText(context, "惩罚阶段，不能更换贴纸！", Toast.LENGTH_LONG).show()
            } else if (tableType == 10003 && FURenderHelp.getGiftStickerStatus()) {
                Toast.makeText(context, "萌动礼物显示中，不能更换贴纸！", Toast.LENGTH_LONG).show()
            } else if (mSelectPos != position) {
                mSelectPos = position
                notifyDataSetChanged()
                mItemClickListener?.onItemClick(mDatas[position], position)
            }
        }

        // Only type 20126 reacts to a long press. Other rows clear the listener so that a recycled
        // view drops it. Returning false leaves the long press unconsumed.
        if (mData.itemType == 20126) {
            holder.itemView.setOnLongClickListener {
                mItemClickListener?.onItemLongClick()
                false
            }
        } else {
            holder.itemView.setOnLongClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }


    interface OnItemClickListener {
        fun onItemClick(itemInfo: ItemInfo, position: Int)
        fun onItemLongClick()
    }

    /**
     * Sets each cell to a sixth of the screen width, so 1080 px gives 180 px, while the height
     * comes from the item layout.
     */
    class ViewHolder(itemBinding: XxBeautyViewItemBinding, context: Context) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: XxBeautyViewItemBinding
        private val dm: DisplayMetrics
        private val stickerIconSize: Int

        init {
            binding = itemBinding
            dm = context.applicationContext.resources.displayMetrics
            stickerIconSize = dm.widthPixels / 6
            val layoutParams = itemBinding.root.layoutParams
            layoutParams.width = stickerIconSize
            itemBinding.root.layoutParams = layoutParams
        }

    }
}
