/*
 * Shows a list of ad images, each opening its ad target through ADHelper when tapped. addAll
 * stores the item width and height before notifying, and onCreateViewHolder passes them to each
 * ViewHolder, which applies them to the image once at creation.
 */
package com.landefen.vika.chat.modules.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.landefen.vika.chat.model.ListAdBean
import com.landefen.vika.chat.modules.live.adhelper.ADHelper
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemIndexGameBinding

class IndexGameAdapter(private val context: Context) :
    RecyclerView.Adapter<IndexGameAdapter.ViewHolder>() {
    private val mDatas = mutableListOf<ListAdBean>()
    /**
     * Size handed to holders created from now on; both stay 0 until the first addAll.
     */
    private var itemWidth = 0
    private var itemHeight = 0

    class ViewHolder(itemBinding: ItemIndexGameBinding, itemWidth: Int, itemHeight: Int) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding

        /**
         * The size is set once here, not on bind, so holders created before a later addAll with
         * new sizes keep their old size.
         */
        init {
            (binding.itemBg.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = itemWidth
                height = itemHeight
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemIndexGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding, itemWidth, itemHeight)
    }

    fun clear() {
        this.mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing or skipping duplicates; the sizes are stored before the refresh so
     * holders created for it receive them.
     */
    fun addAll(list: List<ListAdBean>, itemWidth: Int, itemHeight: Int) {
        this.itemWidth = itemWidth
        this.itemHeight = itemHeight
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        ImageUtil.loadImage(holder.binding.itemBg, bean.content)
        holder.binding.itemBg.setOnClickListener {
            // bean.custom is passed unchanged to ADHelper, which decides what the click opens.
            ADHelper.setClick(context, bean.custom)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }
}
