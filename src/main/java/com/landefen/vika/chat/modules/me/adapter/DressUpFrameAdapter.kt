/*
 * Shows avatar frames from the store as cards, each with a picture, name, the chosen price option
 * and a buy button. A bean-need label opens DressUpBeanNeedPopupWindow. The option picked there is
 * written back into the item's `bean_need_list.first` and the list is refreshed. The buy button
 * reads the same `first`, with the same out-of-range fallback, to build a confirm dialog.
 * Confirming sends a Volley request with the frame id and that option's `day`. Colours differ
 * depending on whether `context` is a DressUpActivity.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.utils.ext.toast
import com.landefen.utils.model.DressUpStoreData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.me.DressUpActivity
import com.landefen.vika.chat.modules.me.widget.DressUpBeanNeedPopupWindow
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemFrameListBinding
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest

class DressUpFrameAdapter(private val context: Context) :
    RecyclerView.Adapter<DressUpFrameAdapter.ViewHolder>() {
    /**
     * Items here are mutated in place when a price option is picked, so the caller's list objects
     * change too.
     */
    private val mDatas: MutableList<DressUpStoreData> = mutableListOf()

    class ViewHolder(context: Context, val binding: ItemFrameListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Each card is half the screen width less 38dp, and the icon is 60dp shorter than
            // that. For example, with 38dp = 114px and 60dp = 180px on a 1080px screen, the width
            // is (1080 − 114) / 2 = 483 and the icon height is 303. This runs once per holder, not
            // on every bind.
            val width = ((ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(38f))) / 2
            val height = (width - OtherUtils.dpToPx(60))
            binding.itemIcon.apply {
                layoutParams = layoutParams.also { it.height = height }
            }
            // Both branches set the same card colour and name background. Only the other branch
            // also sets the text colours to black and black50.
            if (context is DressUpActivity) {
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorF3F4F5))
                binding.itemName.background =
                    ImageUtil.createRadiusBackground("0D000000", 8f, 8f)
            } else {
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorF3F4F5))
                binding.itemName.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.itemBeanNeed.setTextColor(ContextCompat.getColor(context, R.color.black50))
                binding.itemName.background =
                    ImageUtil.createRadiusBackground("0D000000", 8f, 8f)
            }
        }
    }


    /**
     * The adapter's `context` is passed in, not the parent's, because the DressUpActivity check
     * depends on it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            context,
            ItemFrameListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
     * A null list is ignored, and new items are appended to what is already shown.
     */
    fun addAll(datas: List<DressUpStoreData>?) {
        if (datas != null) {
            mDatas.addAll(datas)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        holder.binding.apply {
            ImageUtil.loadImage(itemIcon, item.pic)
            itemName.text = item.name
            // The label shows only when the option list is non-empty. If `first` is at or past the
            // end, option 0 is shown: with first = 3 and 2 options, the text of option 0 appears.
            if (item.bean_need_list != null && item.bean_need_list!!.list != null && item.bean_need_list!!.list!!.size != 0) {
                itemBeanNeed.visibility = View.VISIBLE
                itemBeanNeed.text =
                    if (item.bean_need_list!!.first >= item.bean_need_list!!.list!!.size)
                        item.bean_need_list!!.list!![0].text
                    else
                        item.bean_need_list!!.list!![item.bean_need_list!!.first].text
            } else {
                itemBeanNeed.visibility = View.GONE
            }
            // An empty `no_sale_text` marks the item as buyable, giving a "buy" label with a
            // gradient. Otherwise that text is shown on a flat background coloured by context.
            if (TextUtils.isEmpty(item.no_sale_text)) {
                itemBtn.text = context.resources.getString(R.string.buygift)
                itemBtn.background = ImageUtil.createGradient("FF637C", "FF3758", colorStroke = "99FFFFFF", widthStroke = 1f)
                itemBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                itemBtn.text = item.no_sale_text
                if (context is DressUpActivity) {
                    itemBtn.background = ImageUtil.createBackground("333B54", radius = 17f)
                    itemBtn.setTextColor(ContextCompat.getColor(context, R.color.white50))
                } else {
                    itemBtn.background = ImageUtil.createBackground("19000000", radius = 17f)
                    itemBtn.setTextColor(ContextCompat.getColor(context, R.color.black30))
                }
            }
            // The webp marker shows only when the item has a non-empty `webp` value.
            itemIconWebp.visibility = if (!TextUtils.isEmpty(item.webp)) View.VISIBLE else View.GONE
            // 设置点击事件回调
            itemBtn.setOnClickListener {
                // A tap does nothing unless the item is buyable and has at least one price option.
                if (TextUtils.isEmpty(item.no_sale_text) && item.bean_need_list != null && item.bean_need_list!!.list != null && !item.bean_need_list!!.list!!.isEmpty()) {
                    // 与显示一致：越界时使用第一项
                    val index =
                        if (item.bean_need_list!!.first >= item.bean_need_list!!.list!!.size) 0 else item.bean_need_list!!.first
                    // The dialog tips show the chosen option's text in parentheses. Confirming
                    // buys with that option's `day`.
                    PopConfirmView.getInstance()
                        .setTitle(context.resources.getString(R.string.purchase_headwear))
                        .setTips("(${item.bean_need_list!!.list!![index].text})")
                        .setText(context.resources.getString(R.string.pop_purchase_headwear))
                        .setYesClickListener {
                            buy(
                                item.id,
                                item.bean_need_list!!.list!![index].day
                            )
                        }.show(context)
                }
            }
            itemBeanNeed.setOnClickListener {
                if (item.bean_need_list != null && item.bean_need_list!!.list != null && !item.bean_need_list!!.list!!.isEmpty()) {
                    // The popup highlights the current `first`. The picked index is stored in the
                    // item and a full refresh redraws the label, so a later buy uses the new
                    // option.
                    DressUpBeanNeedPopupWindow().showPopUp(
                        context,
                        holder.binding.itemBeanNeed,
                        item.bean_need_list!!.list!!,
                        item.bean_need_list!!.first
                    ) {
                        item.bean_need_list!!.first = it
                        notifyDataSetChanged()
                    }

                }

            }
        }
    }

    /**购买头像框*/
    private fun buy(pid: String, day: String) {
        // The same `MMKVUtils.uid` is sent as both `to_uid` and `uid`, so the frame is bought for
        // the current user.
        val url = ApiUtils.getApiMallBuyAvatarFrame("&avatar_frame_id=${pid}&day=${day}&to_uid=${MMKVUtils.uid}&uid=${MMKVUtils.uid}")
        val request =
            JsonObjectRequest(
                url, null,
                { response ->
                    try {
                        // A non-null decode result is the only case that shows the success toast.
                        // A null result shows nothing, and any exception is just printed.
                        val mJsonObject = MySingleton.decodeJson(context, response)
                        if (mJsonObject != null) {
                            context.toast(context.resources.getString(R.string.toast_buy_sign))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            ) {
            }
        // Volley starts with a 5000 ms timeout and allows up to 3 retries. With backoff multiplier
        // 1, each retry's timeout grows by its own size: 5000, 10000, 20000, then 40000 ms.
        request.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1f
            )
        // If `requestQueue` is null, the request is never sent and no error is reported.
        MySingleton.requestQueue?.add(request)
    }

}
