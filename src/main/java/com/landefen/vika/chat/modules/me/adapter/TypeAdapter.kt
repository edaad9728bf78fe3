/*
 * Lists recharge payment channels as a single-choice list and reports the choice back to the
 * hosting recharge fragment. selected holds the chosen index: addAll sets it from first, and a tap
 * on another row moves it, calls the fragment's initPayAdapter and redraws every row. Each full
 * bind of the selected row also calls updateCustomBeanStatus with whether that channel's type is
 * "diamond". The callbacks only reach a RechargeMeFragment or a RechargeOtherFragment, and any
 * other fragment gets no callbacks. updateDiamondRate uses the "rate" payload so that only the
 * balance text is rebound.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.PayConfigData.PlusConfigBean.ChannelBean.ChannelListBean
import com.landefen.vika.chat.modules.chatroom.widget.dialog.AgentRuleDialog
import com.landefen.vika.chat.modules.me.fragment.RechargeMeFragment
import com.landefen.vika.chat.modules.me.fragment.RechargeOtherFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRechargeTypeBinding

class TypeAdapter(private val context: Context, private val fragment: Fragment) : RecyclerView.Adapter<TypeAdapter.ViewHolder>() {
    private val mDatas: MutableList<ChannelListBean> = ArrayList()
    /**
     * Not checked against the list size, so a first of 5 with 3 items leaves no row marked.
     */
    var selected = 0
        private set
    private var diamondRate: String? = null

    class ViewHolder(val binding: ItemRechargeTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRechargeTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun clear() {
        if (mDatas.size != 0) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Clears before setting selected, so a null list leaves the adapter empty but still updates
     * selected and diamondRate.
     */
    fun addAll(list: List<ChannelListBean>?, first: Int, diamondRate: String? = null) {
        clear()
        this.selected = first
        this.diamondRate = diamondRate
        list?.let {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * 更新充值比例
     */
    fun updateDiamondRate(rate: String?){
        this.diamondRate = rate
        // The "rate" payload sends every row to the partial bind below instead of a full rebind.
        notifyItemRangeChanged(0,mDatas.size,"rate")
    }


    /**
     * An empty payload list means a full bind; otherwise only a "rate" payload rewrites the
     * balance text from the item's view_diamond, and rows without it keep their old text.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if (payload is String) {
                    val item = mDatas[position]
                    if (!item.view_diamond.isNullOrEmpty()&& payload=="rate") {
                        holder.binding.itemBalance.text = "(" +context.resources.getString(R.string.balance)+ ":" + item.view_diamond + ")"
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val item = mDatas[pos]
        holder.binding.apply {
            itemTitle.text = item.name

            ImageUtil.loadImage(itemImage, item.icon)
            // The selected row shows one frame drawable, and every other row shows the other.
            itemCheckbox.setImageDrawable(context.resources.getDrawable(if (selected == pos) R.drawable.zffs_kuang_hover else R.drawable.chongzhi_quan))
            // Repeated on every full bind of the selected row, so after notifyDataSetChanged the
            // fragment hears again whether a diamond channel is active.
            if (selected == pos) {
                if (fragment is RechargeMeFragment) {
                    fragment.updateCustomBeanStatus(item.type == "diamond")
                } else if (fragment is RechargeOtherFragment) {
                    fragment.updateCustomBeanStatus(item.type == "diamond")
                }
            }

            // pos is the position captured at bind time; the full redraw after a change keeps
            // those positions current, and tapping the selected row does nothing.
            holder.itemView.setOnClickListener {
                if (selected != pos) {
                    selected = pos
                    if (fragment is RechargeMeFragment) {
                        fragment.initPayAdapter(item.type, item.type_channel)
                    } else if (fragment is RechargeOtherFragment) {
                        fragment.initPayAdapter(item.type, item.type_channel)
                    }
                    notifyDataSetChanged()
                }
            }
            if (item.tips.isNullOrEmpty()) {
                itemTips.visibility = View.GONE
            } else {
                itemTips.text = item.tips
                itemTips.visibility = View.VISIBLE
                if (item.type == "diamond") {
                    //显示规则
                    val dra = context.resources.getDrawable(R.drawable.grkp_jiantou_red)
                    // setCompoundDrawables draws a drawable with its own bounds, so the intrinsic
                    // size must be set first or the arrow would have no area.
                    dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight())
                    itemTips.setCompoundDrawables(null, null, dra, null)
                } else {
                    // Clears an arrow that a reused holder may still carry from a diamond row.
                    itemTips.setCompoundDrawables(null, null, null, null)
                }

                // Attached to every row with tips, but it only opens AgentRuleDialog for the
                // diamond type when the context is an AppCompatActivity.
                itemTips.setOnClickListener {
                    if (item.type == "diamond") {
                        if (context is AppCompatActivity) {
                            AgentRuleDialog().show((context).supportFragmentManager, "AgentRuleDialog")
                        }
                    }
                }
            }

            // With view_diamond "120", the row shows "(" plus the balance label plus ":120)"; a
            // null or empty value hides the text.
            if (item.view_diamond.isNullOrEmpty()) {
                itemBalance.visibility = View.GONE
            } else {
                //余额
                itemBalance.text = "(" +context.resources.getString(R.string.balance)+ ":" + item.view_diamond + ")"
                itemBalance.visibility = View.VISIBLE
            }

        }
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }
}
