/*
 * Lists withdrawal records, each with an expandable detail area for the person who confirmed the
 * payout. A full bind sets the texts and shows or hides the chat, confirm, proof and failure
 * controls from the record's fields. It also sets the starting expanded state from state. Tapping
 * the channel text sends a "state" payload through notifyItemChanged, and the partial bind then
 * only flips the tag, arrow icon and detail visibility. The confirm action asks in a dialog, then
 * passes the record id to the owning fragment's requestFinish. Dialogs are shown through that
 * fragment's child fragment manager.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.TxListData
import com.landefen.vika.chat.modules.me.fragment.WithdrawalRecordFragment
import com.landefen.vika.chat.modules.me.widget.WithdrawalFailDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemWithdrawalRecordBinding

class WithdrawalRecordAdapter(private val context: Context, internal val fragment: WithdrawalRecordFragment) : RecyclerView.Adapter<WithdrawalRecordAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemWithdrawalRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // These backgrounds don't depend on the record, so they are set once per holder rather
            // than on every bind.
            binding.itemInfoBg.background = ImageUtil.createBackground("F3F4F5", null, 0f, 6f)
            // A null fill with a red stroke gives an outline-only rounded border.
            binding.itemChat.background = ImageUtil.createBackground(null, "FF3758", 1f, 10f)
        }
    }

    private val mDatas = ArrayList<TxListData.TxData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawalRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Appends to the items already held. Call clear first to replace them instead.
     */
    fun addAll(list: List<TxListData.TxData?>?) {
        list ?: return
        mDatas.addAll(list as Collection<TxListData.TxData>)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. Non-empty payloads come from the
        // notifyItemChanged(position, "state") call in the click handler below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for(str in payloads) {
                if (str is String) {
                    val data = mDatas[position]
                    when(str) {
                        "state" -> {
                            // The tag holds the current expansion: "open" collapses to the down
                            // arrow, and "close" expands with the up arrow. A null tag, set when
                            // the confirmer has no nickname, makes the tap change nothing.
                            if (holder.binding.itemChannelText.tag == "open") {
                                val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_xia)
                                // setCompoundDrawables draws nothing unless the drawable has
                                // bounds, so the intrinsic size is set first.
                                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                                holder.binding.itemChannelText.setCompoundDrawables(null, null, drawable, null)
                                holder.binding.itemChannelText.tag = "close"
                                holder.binding.expandLayout.visibility = View.GONE
                            } else if(holder.binding.itemChannelText.tag == "close") {
                                val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_shang)
                                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                                holder.binding.itemChannelText.setCompoundDrawables(null, null, drawable, null)
                                holder.binding.itemChannelText.tag = "open"
                                holder.binding.expandLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.apply {
            itemProduct.text = data.u_text
            itemProductText.text = data.to_currency_num_text
            itemTime.text = data.created_at_text
            itemStatus.text = data.state_text
            itemChannelText.text = data.account_channel_text
            itemOrderId.text = String.format(context.resources.getString(R.string.order_id), data.oid)
            // If confirm_by_data exists but has no nickname, the arrow and tag are cleared and the
            // detail area is hidden. If it is null, the run block below handles it.
            data.confirm_by_data?.apply {
                if(nickname.isNullOrEmpty()) {
                    itemChannelText.setCompoundDrawables(null, null, null, null)
                    itemChannelText.tag = null
                    expandLayout.visibility = View.GONE
                }else {
                    itemInfoArrow.visibility = View.VISIBLE
                    itemInfoBg.visibility = View.VISIBLE
                    itemAvatar.visibility = View.VISIBLE
                    itemAvatarBg.visibility = View.VISIBLE
                    itemNickname.visibility = View.VISIBLE
                    itemNickname.text = nickname
                    ImageUtil.loadImage(itemAvatar, avatar, false, true)
                    // 处理聊天入口
                    if (uid.isNullOrEmpty() || uid == "0") {
                        // A uid of "0" is treated the same as a missing one, and the chat entry is
                        // hidden.
                        itemChat.visibility = View.GONE
                    } else {
                        itemChat.visibility = View.VISIBLE
                    }
                    // 确认到账
                    if (data.show_finish == "1") {
                        itemConfirm.visibility = View.VISIBLE
                    } else {
                        itemConfirm.visibility = View.GONE
                    }
                    // 进度图
                    if (data.state_pic.isNullOrEmpty()) {
                        itemProofImage.visibility = View.GONE
                        itemProofText.visibility = View.GONE
                    } else {
                        itemProofImage.visibility = View.VISIBLE
                        // State "2" shows the proof image without its caption text.
                        if (data.state == "2") {
                            itemProofText.visibility = View.GONE
                        } else {
                            itemProofText.visibility = View.VISIBLE
                        }
                        ImageUtil.loadImage(itemProofImage, data.state_pic, roundCorner = 4f)
                    }
                    // 处理失败按钮显示
                    if (data.mark.isNullOrEmpty()) {
                        itemFail.visibility = View.GONE
                    } else {
                        itemFail.visibility = View.VISIBLE
                    }
                    // 处理详情箭头
                    when (data.state) {
                        "0" -> {
                            // States "0" and "2" start expanded and "1" starts collapsed. Any
                            // other state keeps the arrow, tag and visibility left by the holder's
                            // previous binding.
                            val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_shang)
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            itemChannelText.setCompoundDrawables(null, null, drawable, null)
                            itemChannelText.tag = "open"
                            expandLayout.visibility = View.VISIBLE
                        }
                        "1" -> {
                            val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_xia)
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            itemChannelText.setCompoundDrawables(null, null, drawable, null)
                            itemChannelText.tag = "close"
                            expandLayout.visibility = View.GONE
                        }
                        "2" -> {
                            val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_shang)
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            itemChannelText.setCompoundDrawables(null, null, drawable, null)
                            itemChannelText.tag = "open"
                            expandLayout.visibility = View.VISIBLE
                        }
                    }
                }
            } ?: run {
                // Runs only when confirm_by_data is null. apply returns its non-null receiver
                // otherwise, so the elvis branch is skipped.
                itemChannelText.setCompoundDrawables(null, null, null, null)
                expandLayout.visibility = View.GONE
            }
            itemChat.setOnClickListener {
                data.confirm_by_data?.let {
                    // uid is converted with toLong, so it must hold digits. The chat button itself
                    // is hidden for an empty uid or "0".
                    if(it.uid != null) {
                        NIMManger.startActivity(context, it.uid.toLong(), it.nickname, it.avatar)
                    }
                }
            }
            itemChannelText.setOnClickListener {
                // The "state" payload routes to the three-argument onBindViewHolder, which toggles
                // the expansion without re-reading the record.
                notifyItemChanged(position, "state")
            }
            itemProofImage.setOnClickListener {
                data.state_pic?.let {
                    val list = ArrayList<String>()
                    list.add(it)
                    ImageUtils.previewPhoto(context, list, 0)
                }
            }
            itemFail.setOnClickListener {
                // Passes the failure note and proof picture to the dialog as arguments keyed
                // "content" and "pic".
                WithdrawalFailDialog().apply {
                    arguments = Bundle().apply {
                        putString("content", data.mark)
                        putString("pic", data.state_pic)
                    }
                }.show(fragment.childFragmentManager, "WithdrawalFailDialog")

            }
            itemConfirm.setOnClickListener {
                RoomCustomDialog().apply {
                    arguments = Bundle().apply {
                        // The qualified this selects the adapter's context rather than any context
                        // member of the dialog being built.
                        putString("title", this@WithdrawalRecordAdapter.context.resources.getString(R.string.tips))
                        putString("content", this@WithdrawalRecordAdapter.context.resources.getString(R.string.is_withdrawal_been_received))
                    }
                    // The yes listener is attached right after show. Only that yes action hands
                    // the record id to the fragment's requestFinish.
                    show(fragment.childFragmentManager, "RoomCustomDialog")
                    setOnYesClickListener(object : OnYesClickListener {
                        override fun onYesClick() {
                            fragment.requestFinish(data.id)
                        }
                    })
                }
            }
        }
    }

}
