/*
 * Shows makeup color choices as filled circles and marks the chosen one. Each FloatArray packs up
 * to four RGBA colors in groups of four floats, each in the range 0 to 1. Binding turns each group
 * into an ARGB int and picks a single, double, triple or quadruple fill. addAll replaces the list
 * and selects the first entry whose contents equal the given color.
 */
package com.faceunity.nama.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.faceunity.nama.databinding.XxMakeUpColorItemBinding
import com.faceunity.nama.view.CircleFilledColor

class MakeUpColorAdapter(private val context: Context) :
    RecyclerView.Adapter<MakeUpColorAdapter.ViewHolder>() {
    val mDatas: MutableList<FloatArray> = mutableListOf()
    var mSelectPos = 0

    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * When no entry matches, including when color is null, mSelectPos keeps its previous value.
     */
    fun addAll(
        colorList: MutableList<FloatArray>,
        color: FloatArray?
    ) {
        clear()
        mDatas.addAll(colorList)
        for (i in colorList.indices) {
            val floats = colorList[i]
            if (floats.contentEquals(color)) {
                mSelectPos = i
                break
            }
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: XxMakeUpColorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            XxMakeUpColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val colorItem = mDatas[position]
        // Without a CircleFilledColor the bind returns here, before the selection marker is set.
        val circleFillColor: CircleFilledColor = holder.binding.colorView.circleFillColor ?: return
        var fillMode = CircleFilledColor.FillMode.SINGLE
        (colorItem.size / 4).also {
            for (i in 0 until it) {
                // Each component is multiplied by 255 and truncated, so 0.5 becomes 127.
                val color: Int = Color.argb(
                    (colorItem[i * 4 + 3] * 255).toInt(),
                    (colorItem[i * 4] * 255).toInt(),
                    (colorItem[i * 4 + 1] * 255).toInt(),
                    (colorItem[i * 4 + 2] * 255).toInt()
                )
                // The fill mode depends on whether the alpha of a later color is exactly 1: index
                // 7 gives DOUBLE, 11 TRIPLE and 15 QUADRUPLE, and later checks win. For example, a
                // 12-float array with alphas 1, 1, 0 sets three colors but ends in DOUBLE.
                when (i) {
                    0 -> {
                        fillMode = CircleFilledColor.FillMode.SINGLE
                        circleFillColor.setFillColor1(color)
                    }
                    1 -> {
                        circleFillColor.setFillColor2(color)
                        if (colorItem[7] == 1f) {
                            fillMode = CircleFilledColor.FillMode.DOUBLE
                        }
                    }
                    2 -> {
                        circleFillColor.setFillColor3(color)
                        if (colorItem[7] == 1f) {
                            fillMode = CircleFilledColor.FillMode.DOUBLE
                        }
                        if (colorItem[11] == 1f) {
                            fillMode = CircleFilledColor.FillMode.TRIPLE
                        }
                    }
                    3 -> {
                        circleFillColor.setFillColor4(color)
                        if (colorItem[7] == 1f) {
                            fillMode = CircleFilledColor.FillMode.DOUBLE
                        }
                        if (colorItem[11] == 1f) {
                            fillMode = CircleFilledColor.FillMode.TRIPLE
                        }
                        if (colorItem[15] == 1f) {
                            fillMode = CircleFilledColor.FillMode.QUADRUPLE
                        }
                    }
                }
            }
        }

        // The mode is applied once, after all colors are set.
        circleFillColor.fillMode = fillMode
        holder.binding.colorView.circleFillColor = circleFillColor
        if (mSelectPos == position) {
            holder.binding.colorSelect.visibility = View.VISIBLE
        } else {
            holder.binding.colorSelect.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }
}
