/*
 * Shows recharge options as selectable tiles and reports each tap to the hosting fragment. One
 * index, selected, marks the highlighted tile. It is set by the addAll overloads and by a tap, and
 * updateCustomBean resets it to -1. Each change redraws the whole list so the previous tile loses
 * its highlight. The host is checked by type on each tap, and only the two recharge fragments also
 * receive the tapped amount and its rate.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.PayConfigData
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.me.fragment.RechargeMeFragment
import com.landefen.vika.chat.modules.me.fragment.RechargeOtherFragment
import com.landefen.vika.chat.modules.me.widget.ChatRechargeDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.LayoutRechargeGridItemBinding

class PayAdapter(private val context: Context, private val fragment: Fragment) : RecyclerView.Adapter<PayAdapter.ViewHolder>() {
    private val mDatas = arrayListOf<PayConfigData.PlusConfigBean.BeanData.ListBean>()
    // -1 means no item is selected
    var selected = -1
        private set
    /**
     * Sound played on tap. Only the three-argument addAll sets it, and null or empty means no
     * sound.
     */
    private var audio: String? = null

    fun clear() {
        // Skipping the notify when the list is already empty avoids a redundant redraw, since both
        // addAll overloads call clear first.
        if (mDatas.size == 0) {
            return
        }
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<PayConfigData.PlusConfigBean.BeanData.ListBean>?, selected: Int, audio: String?) {
        if (list == null) {
            return
        }
        clear()
        this.audio = audio
        this.selected = selected
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Unlike the other overload, this one keeps an existing selection. With selected already 1,
     * addAll(list, 3) leaves it at 1; only when it is -1 does it become 3. The audio is left
     * unchanged.
     */
    fun addAll(list: List<PayConfigData.PlusConfigBean.BeanData.ListBean>?, selected: Int) {
        if (list == null) {
            return
        }
        clear()
        if (this.selected == -1) {
            this.selected = selected
        }
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemBinding: LayoutRechargeGridItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: LayoutRechargeGridItemBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutRechargeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mDatas.size

    fun updateCustomBean() {
        selected = -1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        holder.binding.bean.text = bean.bean_txt
        if (bean.tips.isNullOrEmpty()) {
            holder.binding.info.visibility = View.GONE
        } else {
            holder.binding.info.visibility = View.VISIBLE
            holder.binding.info.text = bean.tips
        }
        // Every row sets its background in both branches because view holders are reused. With
        // selected at 2, tapping row 0 redraws row 0 highlighted and row 2 plain.
        if (position == selected) {
            holder.binding.itemBg.background = ImageUtil.createBackground("FCECEE", "FF3758", 1.5f, 6f)
        } else {
            holder.binding.itemBg.background = ImageUtil.createBackground("f5f5f5", "0d000000", 1f, 6f)
        }
        holder.itemView.setOnClickListener {
            selected = position
            audio?.let {
                if(it.isNotEmpty()) {
                    RoomSoundPool.startSound(context, audio!!, 0)
                }
            }
            notifyDataSetChanged()
            // A null bean_txt is passed on as an empty string.
            if (fragment is RechargeMeFragment) {
                fragment.cleanCustomBean()
                fragment.updateRechargeBean(bean.bean_txt ?: "")
                fragment.updateDiamondRate(bean.u)
            } else if (fragment is RechargeOtherFragment) {
                fragment.cleanCustomBean()
                fragment.updateRechargeBean(bean.bean_txt ?: "")
                fragment.updateDiamondRate(bean.u)
            } else if (fragment is ChatRechargeDialog) {
                fragment.cleanCustomBean()
            }
        }
    }
}
