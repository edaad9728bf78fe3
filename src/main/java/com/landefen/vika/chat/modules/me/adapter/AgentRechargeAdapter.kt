/*
 * Binds each agent of the list to a card: avatar, name, id, sign, last-online text and tips, a
 * chip for each region served, and a nested list of contact ways fed by AgentRechargeItemAdapter.
 * clear() and addAll() are the only ways to change the data, and both rebind every row. The card's
 * buttons open an IM chat through NIMManger, or a recharge or withdrawal dialog. All of them use
 * the same uid, worked out at bind time.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.AgentListData
import com.landefen.vika.chat.modules.me.widget.ChatRechargeDialog
import com.landefen.vika.chat.modules.me.widget.ChatWithdrawalDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemAgentRechargeBinding

/**
 * Agent cards of the agent list: who the agent is, the regions served and the contact ways, with
 * chat, buy and sell buttons (buy and sell only where the agent allows them, as in the chat's
 * agent card).
 */
class AgentRechargeAdapter(private val context: Context) : RecyclerView.Adapter<AgentRechargeAdapter.ViewHolder>() {

    private val mDatas: MutableList<AgentListData.AgentData> = mutableListOf()

    class ViewHolder(val binding: ItemAgentRechargeBinding) : RecyclerView.ViewHolder(binding.root)

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<AgentListData.AgentData>?) {
        if (list == null) return
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAgentRechargeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mDatas.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        val info = data.agent_info
        // The entry's own uid wins, then the one in agent_info, then 0; with neither, the card
        // reads "ID:0" and the buttons use 0.
        val uid = data.uid ?: info?.uid ?: 0L
        holder.binding.apply {
            ImageUtil.loadImage(itemAvatar, info?.avatar, isCircle = true)
            itemNickname.text = info?.nickname
            itemUserId.text = "ID:$uid"
            itemSign.text = info?.sign
            itemTime.text = info?.last_online_at_text
            itemOrderNumber.text = data.agent_tips

            // Holders are reused, so the chips of the card bound before are removed first;
            // otherwise regions would pile up from item to item.
            itemSettingWay.removeAllViews()
            val regions = data.agent_region
            // A null or empty region list hides the whole region row.
            itemWay.visibility = if (regions.isNullOrEmpty()) View.GONE else View.VISIBLE
            regions?.forEach { region ->
                val chip = LayoutInflater.from(context).inflate(R.layout.item_region_label3, itemSettingWay, false) as Chip
                chip.text = region.name
                itemSettingWay.addView(chip)
            }

            // A fresh contact adapter is made on every bind, so the contacts of an earlier card
            // never show in a reused holder.
            val contactAdapter = AgentRechargeItemAdapter(context)
            itemRecyclerview.layoutManager = LinearLayoutManager(context)
            itemRecyclerview.adapter = contactAdapter
            contactAdapter.addAll(data.agent_contact)

            // Only the exact string "1" shows a button; null, "0" or anything else hides it.
            itemRecharge.visibility = if ("1" == data.agent_can_plus) View.VISIBLE else View.GONE
            itemWithdrawal.visibility = if ("1" == data.agent_can_tx) View.VISIBLE else View.GONE

            itemChat.setOnClickListener { NIMManger.startActivity(context, uid, info?.nickname, info?.avatar) }
            itemRecharge.setOnClickListener {
                // The dialogs need a fragment manager, so with any other kind of context the tap
                // does nothing.
                if (context is FragmentActivity) {
                    ChatRechargeDialog().apply { arguments = agentBundle(uid, info) }
                        .show(context.supportFragmentManager, "ChatRechargeDialog")
                }
            }
            itemWithdrawal.setOnClickListener {
                if (context is FragmentActivity) {
                    ChatWithdrawalDialog().apply { arguments = agentBundle(uid, info) }
                        .show(context.supportFragmentManager, "ChatWithdrawalDialog")
                }
            }
        }
    }

    /**
     * Builds the arguments the recharge and withdrawal dialogs read: the uid under "uid", plus
     * nickname and avatar, which are null when agent_info is missing.
     */
    private fun agentBundle(uid: Long, info: AgentListData.AgentData.AgentInfoData?) = Bundle().apply {
        putLong("uid", uid)
        putString("nickname", info?.nickname)
        putString("avatar", info?.avatar)
    }
}
