/*
 * Shows each prize of a reward list as one grid cell with its picture and a text label. The caller
 * supplies the list and the layout manager, and the layout manager decides how the cells are
 * arranged.
 */
package com.landefen.vika.chat.customview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.PrizeListBean
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemActionRewardBinding

/**
 * 活动详情奖励Adapter
 */
class ActionRewardAdapter(
    private val context: Context,
    private val mDatas: List<PrizeListBean>
) : RecyclerView.Adapter<ActionRewardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemActionRewardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The label is the bare name only when number is exactly "1". Any other value is appended
        // after an "x", so name "Coin" with number "5" shows "Coinx5".
        holder.binding.itemBean.text = if (
            !TextUtils.isEmpty(mDatas[position].number)
            && TextUtils.equals(mDatas[position].number, "1")
        ) {
            mDatas[position].name
        } else {
            "${mDatas[position].name}" + "x" + "${mDatas[position].number}"
        }
        ImageUtil.loadImage(
            holder.binding.itemPic,
            mDatas[position].pic
        )
    }

    /**
     * The count follows the list passed in at construction, and the adapter offers no way to
     * replace that list later.
     */
    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(itemBinding: ItemActionRewardBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }
}
