/*
 * Shows the user's owned pets, one row per MyPetListBean, and lets each row renew, wear or pick a
 * price option for its pet. The fragment fills the adapter through clear() and addAll().
 * onBindViewHolder wires the row buttons to a confirm dialog, a price popup, or straight to the
 * private buy() and wear() calls. Those send Volley requests through MySingleton's shared queue;
 * on a non-null decoded reply they show a toast and call fragment.onRefresh() so the list reloads.
 * The selected price index lives in each bean's bean_need_list.first, so the label, the renew
 * dialog and the popup all read the same choice.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.ScreenUtil
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.MyPetListData
import com.landefen.vika.chat.modules.me.fragment.MyDressUpPetFragment
import com.landefen.vika.chat.modules.me.widget.DressUpBeanNeedPopupWindow
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemMyPetListBinding
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest

/**
 * Holds the fragment so that a successful request can ask it to reload; the adapter never changes
 * a row itself after a buy or wear.
 */
class MyDressUpPetAdapter(
    private val context: Context,
    private val fragment: MyDressUpPetFragment
) : RecyclerView.Adapter<MyDressUpPetAdapter.ViewHolder>() {
    private val mDatas: MutableList<MyPetListData.MyPetListBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemMyPetListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and a non-null one is appended, so a reload needs clear() first or
     * rows repeat.
     */
    fun addAll(list: List<MyPetListData.MyPetListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]

        // is_default of 1 marks the worn pet: its button reads as worn and is dimmed to 30%
        // opacity, and a later wear click passes true, so the toast says wearing was cancelled.
        if (bean.is_default == 1){
            holder.binding.itemWear.text = context.resources.getString(R.string.weared)
            holder.binding.itemWear.alpha = 0.3f
        } else {
            holder.binding.itemWear.text = context.resources.getString(R.string.wear)
            holder.binding.itemWear.alpha = 1f
        }

        holder.binding.itemTime.text = bean.end_at_text

        // Without a pet the row clears the icon, name, bean-need label and click listeners the
        // recycled holder had before.
        if (bean.pet == null) {
            holder.binding.itemIcon.setImageDrawable(null)
            holder.binding.itemName.text = ""
            holder.binding.itemBeanNeed.visibility = View.GONE
            holder.binding.itemRenew.setOnClickListener(null)
            holder.binding.itemWear.setOnClickListener(null)
            holder.binding.itemBeanNeed.setOnClickListener(null)
            return
        }

        ImageUtil.loadImage(holder.binding.itemIcon, bean.pet.pic)
        holder.binding.itemName.text = bean.pet.name

        // The price label is hidden when there is no option list or it is empty; the three button
        // listeners below check the same conditions and do nothing in that case.
        if (bean.pet.bean_need_list == null
            || bean.pet.bean_need_list.list == null
            || bean.pet.bean_need_list.list.size == 0
        ) {
            holder.binding.itemBeanNeed.visibility = View.GONE
        } else {
            holder.binding.itemBeanNeed.visibility = View.VISIBLE
            // An out-of-range first falls back to the first option for display, e.g. first = 2
            // with two options shows list[0].text.
            val text = if (bean.pet.bean_need_list.first >= bean.pet.bean_need_list.list.size)
                bean.pet.bean_need_list.list[0].text
            else
                bean.pet.bean_need_list.list[bean.pet.bean_need_list.first].text
            holder.binding.itemBeanNeed.text = text
        }

        // Renewing asks for confirmation and shows the selected option's text in brackets; only
        // Yes calls buy() with the pet id and that option's day.
        holder.binding.itemRenew.setOnClickListener {
            if (bean.pet.bean_need_list != null
                && bean.pet.bean_need_list.list != null
                && bean.pet.bean_need_list.list.isNotEmpty()
            ) {
                PopConfirmView.getInstance()
                    .setTitle(context.resources.getString(R.string.purchase_vehicle))
                    .setTips("(${bean.pet.bean_need_list.list[bean.pet.bean_need_list.first].text})")
                    .setText(context.resources.getString(R.string.pop_purchase_vehicle))
                    .setYesClickListener {
                        val id = bean.pet.id
                        val day = bean.pet.bean_need_list.list[bean.pet.bean_need_list.first].day
                        buy(id, day)
                    }
                    .show(context)
            }
        }

        holder.binding.itemWear.setOnClickListener {
            if (bean.pet.bean_need_list != null
                && bean.pet.bean_need_list.list != null
                && bean.pet.bean_need_list.list.isNotEmpty()
            ) {
                val id = bean.pet.id
                wear(id, bean.is_default == 1)
            }
        }

        // The popup reports the chosen index; storing it in first changes the option shown here
        // and the day the next renewal buys, and the full refresh redraws the label.
        holder.binding.itemBeanNeed.setOnClickListener {
            if (bean.pet.bean_need_list != null
                && bean.pet.bean_need_list.list != null
                && bean.pet.bean_need_list.list.isNotEmpty()
            ) {
                DressUpBeanNeedPopupWindow().showPopUp(
                    context,
                    holder.binding.itemBeanNeed,
                    bean.pet.bean_need_list.list,
                    bean.pet.bean_need_list.first
                ) {
                    bean.pet.bean_need_list.first = it
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds the query fragment &pet_id=...&day=... and hands it to ApiUtils to form the mall
     * purchase URL.
     */
    private fun buy(id: String, day: String) {
        val strParams = "&pet_id=$id&day=$day"
        val strUrl = ApiUtils.getApiMallBuyPet(strParams)
        // A null request body makes Volley send a GET; the trailing empty lambda is the error
        // listener, so a failed request shows nothing, and exceptions while decoding are only
        // printed.
        val myReq = JsonObjectRequest(strUrl, null, {
            try {
                val result = MySingleton.decodeJson(context, it)

                if (result != null) {
                    context.toast(context.resources.getString(R.string.toast_buy_sign))
                    fragment.onRefresh()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }) {}
        // 5000 ms initial timeout and up to 3 retries; a backoff multiplier of 1 doubles the
        // timeout on each retry (5000, 10000, 20000, 40000 ms).
        myReq.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1f
        )
        // If the shared queue is null, the request is dropped without notice.
        MySingleton.requestQueue?.add(myReq)
    }

    /**
     * Sends the set-pet request for this id; isdefault only picks the success toast, the cancelled
     * message when the pet was already worn and the worn message otherwise.
     */
    private fun wear(id: String, isdefault: Boolean) {
        val strParams = "&pet_id=$id"
        val strUrl = ApiUtils.getApiUserSetPet(strParams)
        val myReq = JsonObjectRequest(strUrl, null, {
            MySingleton.decodeJson(context, it)?.let { _ ->
                try {
                    if (isdefault) {
                        context.toast(context.resources.getString(R.string.cancel_wearing))
                    } else {
                        context.toast(context.resources.getString(R.string.toast_wearing_success))
                    }
                    fragment.onRefresh()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }) {}
        myReq.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1f
        )
        MySingleton.requestQueue?.add(myReq)
    }

    class ViewHolder(context: Context, itemBinding: ItemMyPetListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemMyPetListBinding = itemBinding

        init {
            // Icon height is half of the display width minus 38 dp; on a 1080 px screen where 38
            // dp is 114 px, (1080 - 114) / 2 = 483 px.
            val width = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(38F)) / 2
            val params = itemBinding.itemIcon.layoutParams
            params.height = width
            itemBinding.itemIcon.layoutParams = params

            itemBinding.itemName.background =
                ImageUtil.createRadiusBackground("0D000000", 8f, 8f)
            itemBinding.itemWear.background =
                ImageUtil.createGradient("2ED7DB", "00AEB2", 17f, "99FFFFFF", 1f)

            itemBinding.itemRenew.background =
                ImageUtil.createGradient("FF637C", "FF3758", 17f, "99FFFFFF", 1f)
        }
    }
}
