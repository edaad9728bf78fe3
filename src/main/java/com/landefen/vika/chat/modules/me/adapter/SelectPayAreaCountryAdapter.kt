/*
 * Shows country or region names inside SelectPayAreaCountryDialog. The row whose short code
 * matches the current selection is tinted mainColor, and all others black3. Tapping a row hands
 * that row's short code to dialog.clickItem. addAll appends data and sets the selected code in one
 * step.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.widget.SelectPayAreaCountryDialog
import com.landefen.vika.databinding.ItemSelectPayAreaCountryBinding

class SelectPayAreaCountryAdapter(private val context: Context,
                                  private val dialog: SelectPayAreaCountryDialog) :
    RecyclerView.Adapter<SelectPayAreaCountryAdapter.ViewHolder>() {
    private val mDatas: MutableList<NationData.CountryRegionData> = ArrayList()
    /**
     * Code of the selected entry. onBindViewHolder compares it with each row's short.
     */
    private var short: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSelectPayAreaCountryBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return ViewHolder(binding)
    }


    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so call clear first to reload. The new short replaces the
     * previous selection for every row on the redraw.
     */
    fun addAll(data: List<NationData.CountryRegionData>, short: String?) {
        mDatas.addAll(data)
        this.short = short
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.apply {
            itemContent.text = data.name
            // Both colours are set explicitly, because a recycled row may still carry the
            // highlight from an earlier item.
            itemContent.setTextColor(if (short == data.short) ContextCompat.getColor(context,
                R.color.mainColor) else ContextCompat.getColor(context,
                R.color.black3))
            root.setOnClickListener {
                dialog.clickItem(data.short)
            }
        }

    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(itemBinding: ItemSelectPayAreaCountryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemSelectPayAreaCountryBinding = itemBinding
    }
}
