/*
 * Shows a list of rank boards, one RankListBean.RankBean per row, each with a title, a rule link,
 * a view-all link and a nested RecyclerView of that board's entries. Every bind builds a fresh
 * RankListItemAdapter and hands it the click link, the fragment and the bean. The view-all link
 * opens RankAllActivity with the board's click and detail links, and the rule link opens
 * RankRuleDialog with the intro text.
 */
package com.landefen.vika.chat.modules.rank.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.vika.chat.model.RankListBean
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.rank.activity.RankAllActivity
import com.landefen.vika.chat.modules.rank.fragment.RankItemFragment
import com.landefen.vika.databinding.ItemRankListBinding

class RankListAdapter(private val context: Context,private val mFragment: RankItemFragment) :
    RecyclerView.Adapter<RankListAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<RankListBean.RankBean>()

    class ViewHolder(val binding: ItemRankListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRankListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * 数据变化清空
     */
    fun clear() {
        // Clears and redraws even when the list is already empty.
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored without a redraw; otherwise the boards are appended after the current
     * ones.
     */
    fun addAll(list: List<RankListBean.RankBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        holder.binding.itemRankTitle.text = bean.name
        holder.binding.itemRankAllView.text = bean.detail_name
        // A new layout manager and inner adapter are made on each bind, so a recycled row never
        // shows another board's entries.
        holder.binding.itemRankRecyclerview.layoutManager = LinearLayoutManager(context)
        val adapter = RankListItemAdapter(context,bean.click_link,mFragment,bean)
        if (bean.list != null) {
            adapter.addAll(bean.list)
        }
        holder.binding.itemRankRecyclerview.adapter = adapter
        val animator = holder.binding.itemRankRecyclerview.itemAnimator
        if (animator != null) {
            (animator as SimpleItemAnimator).supportsChangeAnimations = false
            animator.changeDuration = 0
        }
        holder.binding.itemRankRecyclerview.setHasFixedSize(true)
        // Hidden when intro_name is empty, though its click listener is still set.
        holder.binding.itemRankRule.visibility =
            if (TextUtils.isEmpty(bean.intro_name)) View.GONE else View.VISIBLE
        holder.binding.itemRankRule.text = bean.intro_name
        holder.binding.itemRankRule.setOnClickListener {
            RankRuleDialog(context,bean.intro).show()
        }

        holder.binding.itemRankAllView.setOnClickListener {
            context.startActivity(Intent(context,RankAllActivity::class.java).apply {
                putExtra("click_link", bean.click_link)
                putExtra("detail_link", bean.detail_link)
            })
        }
    }

}
