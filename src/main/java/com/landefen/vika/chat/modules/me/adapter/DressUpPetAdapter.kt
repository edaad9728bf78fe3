/*
 * Shows a list of pets for sale, each with an image, a name, a price label and a buy button, and
 * sends the purchase request. The price label shows one entry of the item's option list, picked by
 * the index `first` that each item keeps. Tapping the label opens a picker popup that writes a new
 * index back into the item and redraws the list. Tapping the buy button on an item that is for
 * sale opens a confirmation dialog, and confirming calls `buy` with the chosen option's day.
 * Colors change depending on whether the context is a `DressUpActivity`.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ScreenUtil
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.PetListData.PetListBean
import com.landefen.vika.chat.modules.me.DressUpActivity
import com.landefen.vika.chat.modules.me.widget.DressUpBeanNeedPopupWindow
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemPetListBinding
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest

class DressUpPetAdapter(private val context: Context) :
    RecyclerView.Adapter<DressUpPetAdapter.ViewHolder?>() {
    /**
     * Backing list for the rows: `addAll` appends to it, `clear` empties it, and both redraw the
     * whole list.
     */
    private val mDatas: MutableList<PetListBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemPetListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(context, itemBinding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored. Items are appended, so to replace the contents, call `clear` first.
     */
    fun addAll(list: List<PetListBean>?) {
        if (list == null) return
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        ImageUtil.loadImage(holder.binding.itemIcon, bean.pic)
        holder.binding.itemName.text = bean.name
        // The price label is hidden when there are no options. Otherwise it shows the option at
        // `first`, falling back to option 0 when `first` is past the end, so `first` 3 with 2
        // options shows option 0.
        if (bean.bean_need_list == null || bean.bean_need_list.list == null || bean.bean_need_list.list.size == 0) {
            holder.binding.itemBeanNeed.visibility = View.GONE
        } else {
            holder.binding.itemBeanNeed.visibility = View.VISIBLE
            holder.binding.itemBeanNeed.text =
                if (bean.bean_need_list.first >= bean.bean_need_list.list.size) bean.bean_need_list.list.get(0).text else bean.bean_need_list.list.get(
                    bean.bean_need_list.first
                ).text
        }
        // An empty `no_sale_text` means the item can be bought, so the button gets the buy label
        // and a gradient. Otherwise `no_sale_text` becomes the label on a muted background.
        if (TextUtils.isEmpty(bean.no_sale_text)) {
            holder.binding.itemBtn.text = context.resources.getString(R.string.buygift)
            holder.binding.itemBtn.background =
                ImageUtil.createGradient("FF637C", "FF3758", colorStroke = "99FFFFFF", widthStroke = 1f)
            holder.binding.itemBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.binding.itemBtn.text = bean.no_sale_text
            if (context is DressUpActivity) {
                holder.binding.itemBtn.background = ImageUtil.createBackground("333B54", radius = 17f)
                holder.binding.itemBtn.setTextColor(ContextCompat.getColor(context, R.color.white50))
            } else {
                holder.binding.itemBtn.background = ImageUtil.createBackground("19000000", radius = 17f)
                holder.binding.itemBtn.setTextColor(ContextCompat.getColor(context, R.color.black30))
            }
        }
        // The listener is set again on each bind so it uses the current bean. Clicks do nothing
        // when the item is not for sale or has no options.
        holder.binding.itemBtn.setOnClickListener {
            if (TextUtils.isEmpty(bean.no_sale_text)) {
                if (bean.bean_need_list == null || bean.bean_need_list.list == null) return@setOnClickListener
                if (bean.bean_need_list.list.isEmpty()) return@setOnClickListener
                // The dialog tips show the option currently at `first`, and confirming buys that
                // option's `day`.
                PopConfirmView.getInstance()
                    .setTitle(context.resources.getString(R.string.purchase_vehicle))
                    .setTips("(" + bean.bean_need_list.list[bean.bean_need_list.first].text + ")")
                    .setText(context.resources.getString(R.string.pop_purchase_vehicle))
                    .setYesClickListener {
                        buy(
                            bean.id, bean.bean_need_list.list[bean.bean_need_list.first].day
                        )
                    }.show(context)
            }
        }
        // The picked index is stored in the bean itself, so the choice outlives view recycling.
        // The full refresh redraws the label with the new option.
        holder.binding.itemBeanNeed.setOnClickListener {
            if (bean.bean_need_list == null || bean.bean_need_list.list == null) return@setOnClickListener
            if (bean.bean_need_list.list.isEmpty()) return@setOnClickListener
            DressUpBeanNeedPopupWindow().showPopUp(
                context,
                holder.binding.itemBeanNeed,
                bean.bean_need_list.list,
                bean.bean_need_list.first
            ) { pos ->
                bean.bean_need_list.first = pos
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a query fragment passed to `ApiUtils.getApiMallBuyPet`: id "12" and day "30" give
     * "&pet_id=12&day=30".
     */
    private fun buy(id: String, day: String) {
        val param = "&pet_id=" + id + "&day=" + day
        val stringRequest = JsonObjectRequest(
            ApiUtils.getApiMallBuyPet(param), null,
            { response ->
                try {
                    // A toast is shown only when `decodeJson` returns a non-null object.
                    // Exceptions from decoding are printed and swallowed.
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        context.toast(context.resources.getString(R.string.toast_buy_sign))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { error -> }
        )
        // Volley retry policy: 5000 ms timeout, up to 3 retries, backoff multiplier 1, so every
        // retry keeps the same timeout.
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000, 3, 1f
            )
        )
        // With a null `requestQueue`, the safe call skips `add` and no request is sent.
        MySingleton.requestQueue?.add(stringRequest)
    }

    class ViewHolder(context: Context, val binding: ItemPetListBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Two items per row; the icon height follows the item width
            val width = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(38f)) / 2
            val iconParams = binding.itemIcon.layoutParams
            iconParams.height = width
            binding.itemIcon.layoutParams = iconParams
            // Both branches set the same card color and name background. Outside `DressUpActivity`
            // the name and price label text are also set to black shades.
            if (context is DressUpActivity) {
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorF3F4F5))
                binding.itemName.background = ImageUtil.createRadiusBackground("0D000000", 8f, 8f)
            } else {
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorF3F4F5))
                binding.itemName.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.itemBeanNeed.setTextColor(ContextCompat.getColor(context, R.color.black50))
                binding.itemName.background = ImageUtil.createRadiusBackground("0D000000", 8f, 8f)
            }
        }
    }
}
