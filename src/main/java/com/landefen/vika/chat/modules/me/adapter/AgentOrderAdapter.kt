/*
 * Shows agent transaction orders for an AgentOrderFragment, binding the text of each
 * AgentTxListData.AgentTxData to a row. Only when the order has a creator with a nickname does the
 * row show creator info, a proof picture, action buttons and a collapsible details section. The
 * open or closed state of that section lives in the tag of itemChannelText. Tapping the channel
 * text calls notifyItemChanged with the "state" payload, and the payload overload of
 * onBindViewHolder flips only that section. The buttons open dialogs in the fragment's
 * childFragmentManager or start a chat through NIMManger, chosen by the state string "0", "1" or
 * "2".
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.AgentTxListData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.PaymentInfoDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.UploadAgentFailDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.UploadCredentialDialog
import com.landefen.vika.chat.modules.me.fragment.AgentOrderFragment
import com.landefen.vika.chat.modules.me.widget.WithdrawalFailDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemAgentOrderBinding
import java.io.Serializable

class AgentOrderAdapter(private val context: Context, private val fragment: AgentOrderFragment) : RecyclerView.Adapter<AgentOrderAdapter.ViewHolder>() {

    private val mDatas: MutableList<AgentTxListData.AgentTxData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAgentOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Skips the refresh when the list is already empty.
     */
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }
    /**
     * Appends to the current rows; a null list is ignored without a refresh.
     */
    fun addAll(list: List<AgentTxListData.AgentTxData>?) {
        if(list != null){
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Empty payloads mean a full rebind. Otherwise only String payloads are examined, and only
     * "state" changes anything, so any other payload leaves the row as it is.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if(payload is String){
                    val data = mDatas[position]

                    // "state" payload toggles the expanded details section
                    if (payload == "state") {
                        // The tag drives the toggle: "open" collapses the section, shows the down
                        // arrow and sets the tag to "close", and "close" does the reverse. A null
                        // tag, set for rows without creator info, matches neither branch, so the
                        // toggle does nothing there.
                        if (holder.binding.itemChannelText.tag == "open") {
                            val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_xia)
                            // setCompoundDrawables draws the drawable at its current bounds, so
                            // without setBounds it would have empty bounds and not appear.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            holder.binding.itemChannelText.setCompoundDrawables(null, null, drawable, null)
                            holder.binding.itemChannelText.tag = "close"
                            holder.binding.expandLayout.visibility = View.GONE
                        } else if (holder.binding.itemChannelText.tag == "close") {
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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        val binding = holder.binding
        binding.itemProduct.text = data.u_text
        binding.itemProductText.text = data.to_currency_num_text
        binding.itemTime.text = data.created_at_text
        binding.itemStatus.text = data.state_text
        // Fills the order_id format string with oid.
        binding.itemOrderId.text = String.format(context.resources.getString(R.string.order_id), data.oid)
        // Creator info and all related controls appear only when created_by_data exists and its
        // nickname is non-empty. Otherwise the else branch hides them all.
        if(data.created_by_data != null && !data.created_by_data.nickname.isNullOrEmpty()){
            binding.itemInfoArrow.visibility = View.VISIBLE
            binding.itemInfoBg.visibility = View.VISIBLE
            binding.itemAvatar.visibility = View.VISIBLE
            binding.itemAvatarBg.visibility = View.VISIBLE
            binding.itemNickname.visibility = View.VISIBLE
            binding.itemNickname.text = data.created_by_data.nickname
            ImageUtil.loadImage(binding.itemAvatar, data.created_by_data.avatar, false, true)
            if(data.state_pic.isNullOrEmpty()){
                binding.itemProofImage.visibility = View.GONE
                binding.itemProofText.visibility = View.GONE
            } else {
                binding.itemProofImage.visibility = View.VISIBLE
                // A proof picture is shown for any state, but its caption is hidden when state is
                // "2".
                binding.itemProofText.visibility =  if (data.state == "2") View.GONE else View.VISIBLE
                ImageUtil.loadImage(binding.itemProofImage, data.state_pic, false, false, 4f)
            }
            // show_sent "1" shows both the success and the fail upload buttons together; any other
            // value hides both.
            if(data.show_sent == "1"){
                binding.itemFail.visibility = View.VISIBLE
                binding.itemSuccess.visibility = View.VISIBLE
                binding.itemSuccessBg.visibility = View.VISIBLE
                binding.itemFailBg.visibility = View.VISIBLE
            } else {
                binding.itemFail.visibility = View.GONE
                binding.itemSuccess.visibility = View.GONE
                binding.itemSuccessBg.visibility = View.GONE
                binding.itemFailBg.visibility = View.GONE
            }
            // A non-empty mark shows itemProofFail, which opens WithdrawalFailDialog with that
            // mark.
            if (data.mark.isNullOrEmpty()) {
                binding.itemProofFail.visibility = View.GONE
            } else {
                binding.itemProofFail.visibility = View.VISIBLE
            }
            // State sets the initial expansion and the button label. "0" opens the section and
            // shows the remittance label. "1" collapses it with the chat label. "2" opens it with
            // the chat label. Other values change none of these views.
            when (data.state) {
                ("0") -> {
                    val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_shang)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.itemChannelText.setCompoundDrawables(null, null, drawable, null)
                    binding.itemChannelText.tag = "open"
                    binding.expandLayout.visibility = View.VISIBLE
                    binding.itemBtn.text = context.resources.getString(R.string.remittance)
                }
                ("1") -> {
                    val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_xia)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.itemChannelText.setCompoundDrawables(null, null, drawable, null)
                    binding.itemChannelText.tag = "close"
                    binding.expandLayout.visibility = View.GONE
                    binding.itemBtn.text = context.resources.getString(R.string.user_chat)
                }
                ("2") -> {
                    val drawable = context.resources.getDrawable(R.drawable.txjl_sanjiao_shang)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.itemChannelText.setCompoundDrawables(null, null, drawable, null)
                    binding.itemChannelText.tag = "open"
                    binding.expandLayout.visibility = View.VISIBLE
                    binding.itemBtn.text = context.resources.getString(R.string.user_chat)
                }
            }
        } else {
            // Clearing the tag to null here makes later "state" payloads no-ops for this row.
            binding.itemChannelText.setCompoundDrawables(null, null, null, null)
            binding.itemChannelText.tag = null
            binding.expandLayout.visibility = View.GONE
            binding.itemInfoArrow.visibility = View.GONE
            binding.itemInfoBg.visibility = View.GONE
            binding.itemAvatar.visibility = View.GONE
            binding.itemAvatarBg.visibility = View.GONE
            binding.itemNickname.visibility = View.GONE
            binding.itemProofImage.visibility = View.GONE
            binding.itemProofText.visibility = View.GONE
            binding.itemFail.visibility = View.GONE
            binding.itemSuccess.visibility = View.GONE
            binding.itemSuccessBg.visibility = View.GONE
            binding.itemFailBg.visibility = View.GONE
            binding.itemProofFail.visibility = View.GONE
        }

        // Acts only when created_by_data and its uid are non-null. State "0" opens
        // PaymentInfoDialog with account_info_data as "list" plus the nickname and uid. "1" or "2"
        // opens a chat, with uid parsed by toLong, which throws NumberFormatException on a
        // non-numeric uid. Other states do nothing.
        binding.itemBtn.setOnClickListener {
            data.created_by_data?.let {
                if(it.uid != null){
                    when (data.state) {
                        ("0") -> {
                            val dialog = PaymentInfoDialog()
                            val bundle = Bundle()
                            // The cast throws ClassCastException if account_info_data is not
                            // Serializable.
                            bundle.putSerializable("list", data.account_info_data as Serializable)
                            bundle.putString("nickname", it.nickname)
                            bundle.putString("uid", it.uid)
                            dialog.arguments = bundle
                            dialog.show(fragment.childFragmentManager, "PaymentInfoDialog")
                        }
                        ("1"), ("2") -> {
                            NIMManger.startActivity(context, it.uid.toLong(), it.nickname, it.avatar)
                        }
                    }
                }
            }
        }
        binding.itemChannelText.setOnClickListener {
            // Uses the position captured at bind time. The "state" payload is routed to the
            // payload overload, so a tag of "close" becomes "open" and the details become visible
            // without a full rebind.
            notifyItemChanged(position, "state")
        }
        binding.itemProofImage.setOnClickListener {
            // Previews only when state_pic is non-null, as a one-image list opened at index 0.
            data.state_pic?.let { pic ->
                val pics = ArrayList<String>()
                pics.add(pic)
                ImageUtils.previewPhoto(context, pics, 0)
            }
        }
        // Opens the credential upload dialog, passing oid and id so it can identify the order.
        binding.itemSuccessBg.setOnClickListener {
            val dialog = UploadCredentialDialog()
            val bundle = Bundle()
            bundle.putString("oid", data.oid)
            bundle.putString("id", data.id)
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "UpdateCredentialDialog")
        }
        // Opens the failure upload dialog with the same oid and id arguments.
        binding.itemFailBg.setOnClickListener {
            val dialog = UploadAgentFailDialog()
            val bundle = Bundle()
            bundle.putString("oid", data.oid)
            bundle.putString("id", data.id)
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "UploadAgentFailDialog")
        }
        // Shows the failure reason from mark together with the proof picture from state_pic.
        binding.itemProofFail.setOnClickListener {
            val dialog = WithdrawalFailDialog()
            val bundle = Bundle()
            bundle.putString("content", data.mark)
            bundle.putString("pic", data.state_pic)
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "WithdrawalFailDialog")
        }
    }

    class ViewHolder(itemBinding : ItemAgentOrderBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding

        init {
            // These backgrounds are built once per holder, so binds never need to recreate them.
            itemBinding.itemInfoBg.background = ImageUtil.createBackground("F3F4F5", null, 0f, 6f)
            itemBinding.itemBtn.background = ImageUtil.createBackground(null, "FF3758", 1f, 10f)
            itemBinding.itemFailBg.background = ImageUtil.createBackground("227FF0", null, 0f, 15f)
        }
    }
}
