/*
 * Shows a list of game entries, each row with an icon loaded by URL plus nickname, game name and
 * intro text. Callers fill the list with addAll, which appends, and empty it with clear. Both
 * redraw the whole list, so a full refresh is clear followed by addAll.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.GameListShowData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemOtherGameListBinding

class OtherGameAdapter(private val context: Context) : RecyclerView.Adapter<OtherGameAdapter.ViewHolder>() {

    private val mDatas = ArrayList<GameListShowData.GameListBean>()

    class ViewHolder(itemBinding: ItemOtherGameListBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding: ItemOtherGameListBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemOtherGameListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and leaves the rows as they are. A non-null list is appended after
     * the existing items, so duplicates are kept.
     */
    fun addAll(list: List<GameListShowData.GameListBean>?) {
        if (list == null) {
            return
        }
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        ImageUtil.loadImage(holder.binding.itemImageview, bean.game_icon)
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemGamename.text = bean.game_name
        // The intro text goes into the level view.
        holder.binding.itemLevel.text = bean.game_intro
    }
}
