/*
 * Lists withdrawal channels, each row showing an icon, name, tips, an optional account line and a
 * bind or change button. Rows come from mDatas, which only clear and addAll change, both with a
 * full refresh. The button's label and style depend on whether is_set is "1". Its click handler
 * picks a screen from is_set, type and custom.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.AppUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.WithdrawMethodListData.AccountChannelData
import com.landefen.vika.chat.modules.me.BankActivity
import com.landefen.vika.chat.modules.me.ChangeWithdrawalActivity
import com.landefen.vika.chat.modules.me.UsdtActivity
import com.landefen.vika.chat.modules.me.WebViewActivity
import com.landefen.vika.chat.modules.me.WithdrawalCustomActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemWithdrawalBinding

class WithdrawalAdapter(private val context: Context) :
    RecyclerView.Adapter<WithdrawalAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemWithdrawalBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Appended in arrival order with no duplicate check.
     */
    private val mDatas: MutableList<AccountChannelData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = mDatas.size

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored; an empty list still triggers a full refresh.
     */
    fun addAll(list: List<AccountChannelData>?) {
        list?.let {
            mDatas.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.run {
            // Colors are passed as hex strings without a leading '#'; the backgrounds are rebuilt
            // on every bind.
            viewBg.background = ImageUtil.createBackground("F3F4F5", radius = 6f)
            ImageUtil.loadImage(icon, data.pic, isCircle = true)
            name.text = data.name
            tip.text = data.tips
            // is_set is compared as the string "1"; null or any other value is treated as not set.
            if (data.is_set == "1") {
                btn.text = context.resources.getString(R.string.change_bind)
                btn.setTextColor(ContextCompat.getColor(context, R.color.mainColor))
                btn.background = ImageUtil.createBackground(
                    colorStroke = "FF3758",
                    widthStroke = 1f,
                    radius = 15f
                )
            } else {
                btn.text = context.resources.getString(R.string.go_bind)
                btn.setTextColor(ContextCompat.getColor(context, R.color.white))
                btn.background = ImageUtil.createBackground("FF3758", radius = 15f)
            }
            // A null or empty account hides the line. Otherwise it reads as the label, a colon and
            // the value, such as "<account>:abc".
            if (data.account.isNullOrEmpty()) {
                account.visibility = View.GONE
            } else {
                account.visibility = View.VISIBLE
                account.text = context.resources.getString(R.string.account) + ":" + data.account
            }
            btn.setOnClickListener {
                // Channels already set go to a change flow. A "url" type opens WebViewActivity
                // with the encoded url; any other type opens ChangeWithdrawalActivity.
                if (data.is_set == "1") {
                    if (data.type == "url") {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AppUtils.encodeUrl(data.url))
                        intent.putExtra("name", data.name)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, ChangeWithdrawalActivity::class.java)
                        intent.putExtra("name", data.name)
                        // The custom extra is added only when custom is "1", so the receiving
                        // screen finds it absent otherwise.
                        if (data.custom == "1") {
                            intent.putExtra("custom", data.custom)
                        }
                        intent.putExtra("type", data.type)
                        intent.putExtra("reg_tips", data.reg_tips)
                        intent.putExtra("reg_link", data.reg_link)
                        context.startActivity(intent)
                    }
                    // Returning here keeps the not-set routing below from also starting a screen.
                    return@setOnClickListener
                }
                // For channels not yet set, only these three types have a screen here; other types
                // fall through to the custom check below.
                when (data.type) {
                    "url" -> {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AppUtils.encodeUrl(data.url))
                        intent.putExtra("name", data.name)
                        context.startActivity(intent)
                    }
                    "bank" -> {
                        val intent = Intent(context, BankActivity::class.java)
                        intent.putExtra("reg_tips", data.reg_tips)
                        context.startActivity(intent)
                    }
                    "trc20" -> {
                        val intent = Intent(context, UsdtActivity::class.java)
                        intent.putExtra("reg_tips", data.reg_tips)
                        intent.putExtra("reg_link", data.reg_link)
                        context.startActivity(intent)
                    }
                }

                // This check is not inside the when, so it skips url, bank and trc20, which the
                // when has already handled.
                if (data.custom == "1" && data.type != "url" && data.type != "bank" && data.type != "trc20") {
                    // For example, a channel of type "xyz" with custom "1" lands here. The same
                    // type with custom "0" starts no screen at all when tapped.
                    val intent = Intent(context, WithdrawalCustomActivity::class.java)
                    intent.putExtra("name", data.name)
                    intent.putExtra("type", data.type)
                    intent.putExtra("reg_tips", data.reg_tips)
                    intent.putExtra("reg_link", data.reg_link)
                    context.startActivity(intent)
                }
            }
        }
    }
}
