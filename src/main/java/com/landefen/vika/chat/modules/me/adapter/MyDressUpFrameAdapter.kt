/*
 * Lists the user's owned avatar frames, each row offering wear, renew and a price-option picker.
 * clear and addAll fill mDatas, and onBindViewHolder binds each bean's frame and its
 * bean_need_list. The list's first field is the selected option, and the label, the renew dialog
 * and the picker all read it. Renew opens a confirm dialog that calls buy, and wear calls wear.
 * Both send a Volley request and, when the decoded response is non-null, show a toast and call
 * fragment.onRefresh() so the fragment can reload the rows.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.MyAvatarFrameData
import com.landefen.vika.chat.modules.me.fragment.MyDressUpFrameFragment
import com.landefen.vika.chat.modules.me.widget.DressUpBeanNeedPopupWindow
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemMyFrameListBinding
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

public class MyDressUpFrameAdapter(context: Context, fragment: MyDressUpFrameFragment) : RecyclerView.Adapter<MyDressUpFrameAdapter.ViewHolder>() {
    /**
     * Backing rows, changed only through clear and addAll; each change calls notifyDataSetChanged,
     * so every visible row rebinds.
     */
    private val mDatas: MutableList<MyAvatarFrameData.MyAvatarFrameListBean> = ArrayList()
    private val context: Context
    private val fragment: MyDressUpFrameFragment

    init {
        this.context = context
        this.fragment = fragment
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemMyFrameListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    public override fun getItemCount(): Int {
        return mDatas.size
    }

    public fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored without a notify. A non-null list is appended after the existing
     * rows, so a full reload needs clear first.
     */
    public fun addAll(data: List<MyAvatarFrameData.MyAvatarFrameListBean>?) {
        if (data != null) {
            mDatas.addAll(data)
            notifyDataSetChanged()
        }
    }

    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: MyAvatarFrameData.MyAvatarFrameListBean = mDatas.get(position)
        // is_default == 1 marks the frame currently worn. The button then reads as worn at 0.3
        // alpha but stays clickable, and a click calls wear with true, which changes only the
        // toast.
        if (bean.getIs_default() == 1) {
            holder.binding.itemWear.text = context.resources.getString(R.string.weared)
            holder.binding.itemWear.alpha = 0.3f
        } else {
            holder.binding.itemWear.text = context.resources.getString(R.string.wear)
            holder.binding.itemWear.alpha = 1f
        }

        holder.binding.itemTime.setText(bean.getEnd_at_text())
        // Without a frame, all three listeners are removed so a recycled holder keeps no click
        // from an earlier row. Icon, name and option label are not set on this path.
        if (bean.getAvatar_frame() == null) {
            holder.binding.itemRenew.setOnClickListener(null)
            holder.binding.itemWear.setOnClickListener(null)
            holder.binding.itemBeanNeed.setOnClickListener(null)
            return
        }
        ImageUtil.loadImage(holder.binding.itemIcon, bean.getAvatar_frame()!!.getPic())
        // The webp badge is shown only when the frame's webp string is non-empty.
        holder.binding.itemIconWebp.setVisibility(if (TextUtils.isEmpty(bean.getAvatar_frame()!!.getWebp())) View.GONE else View.VISIBLE)
        holder.binding.itemName.setText(bean.getAvatar_frame()!!.getName())

        // A null or empty option list hides the option label.
        if (bean.getAvatar_frame()!!.getBean_need_list() == null ||
            bean.getAvatar_frame()!!.getBean_need_list().getList() == null ||
            bean.getAvatar_frame()!!.getBean_need_list().getList().size == 0) {
            holder.binding.itemBeanNeed.setVisibility(View.GONE)
        } else {
            // For example, with three options and first = 3 the label shows option 0's text, while
            // first = 1 shows option 1's text.
            holder.binding.itemBeanNeed.setVisibility(View.VISIBLE)
            // An out-of-range selection falls back to the first option
            holder.binding.itemBeanNeed.setText(if (bean.getAvatar_frame()!!.getBean_need_list().first >= bean.getAvatar_frame()!!.getBean_need_list().getList().size)
                bean.getAvatar_frame()!!.getBean_need_list().getList().get(0).text else
                bean.getAvatar_frame()!!.getBean_need_list().getList().get(bean.getAvatar_frame()!!.getBean_need_list().first).text)
        }

        // Renew does nothing without options. The dialog's tip and the purchased day both come
        // from the option at index first.
        holder.binding.itemRenew.setOnClickListener { view: View? ->
            if (bean.getAvatar_frame()!!.getBean_need_list() == null ||
                bean.getAvatar_frame()!!.getBean_need_list().getList() == null ||
                bean.getAvatar_frame()!!.getBean_need_list().getList().isEmpty()) return@setOnClickListener

            PopConfirmView.getInstance().setTitle(context.resources.getString(R.string.purchase_headwear))
                .setTips("("+bean.getAvatar_frame()!!.getBean_need_list().getList().get(bean.getAvatar_frame()!!.getBean_need_list().first).text+")")
                .setText(context.resources.getString(R.string.pop_purchase_headwear))
                .setYesClickListener { v: View? ->
                    val id = bean.getAvatar_frame()!!.getId()
                    val day =
                        bean.getAvatar_frame()!!.getBean_need_list().getList().get(bean.getAvatar_frame()!!.getBean_need_list().first)
                            .day
                    // Sends the frame id together with the day string of the selected option.
                    buy(id, day)
                }.show(context)
        }

        holder.binding.itemWear.setOnClickListener { view: View? ->
            if (bean.getAvatar_frame()!!.getBean_need_list() == null ||
                bean.getAvatar_frame()!!.getBean_need_list().getList() == null ||
                bean.getAvatar_frame()!!.getBean_need_list().getList().isEmpty()) return@setOnClickListener
            // The request is the same whether or not the frame is already worn, because only
            // avatar_frame_id is sent. The boolean selects the toast only.
            val id = bean.getAvatar_frame()!!.getId()
            wear(id, bean.getIs_default() == 1)
        }

        holder.binding.itemBeanNeed.setOnClickListener { view: View? ->
            if (bean.getAvatar_frame()!!.getBean_need_list() == null ||
                bean.getAvatar_frame()!!.getBean_need_list().getList() == null ||
                bean.getAvatar_frame()!!.getBean_need_list().getList().isEmpty()) return@setOnClickListener
            // Picking index p stores it in the bean's first field and notifies the whole adapter,
            // so the label rebinds with the new option. The choice is kept only on this in-memory
            // bean.
            val dressUpBeanNeedPopupWindow = DressUpBeanNeedPopupWindow()
            dressUpBeanNeedPopupWindow.showPopUp(context, holder.binding.itemBeanNeed, bean.getAvatar_frame()!!.getBean_need_list().getList(), bean.getAvatar_frame()!!.getBean_need_list().first, { p: Int ->
                bean.getAvatar_frame()!!.getBean_need_list().first = p
                notifyDataSetChanged()
            })

        }

    }

    private fun buy(id: String, day: String) {
        // The current uid is sent as both to_uid and uid. The string starts with "&" and is handed
        // to ApiUtils to build the request URL.
        val params = "&avatar_frame_id=$id&day=$day&to_uid=${MMKVUtils.getUid()}&uid=${MMKVUtils.getUid()}"
        val jsonParams = ApiUtils.getApiMallBuyAvatarFrame(params)
        // With a null request body, this Volley constructor sends a GET.
        val request = JsonObjectRequest(
            jsonParams, null,
            Response.Listener { response: JSONObject? ->
                try {
                    // A non-null decoded object counts as success. On a null result no toast
                    // appears and no refresh happens.
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        context.toast(context.resources.getString(R.string.toast_buy_sign))
                        fragment.onRefresh()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }, Response.ErrorListener { error: VolleyError? -> })
        // The request times out after 5000 ms and is retried up to 3 times. A backoff multiplier
        // of 1 keeps each retry at 5000 ms.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                5000, 3,
                1f
            )
        )
        // If requestQueue is null, the request is never sent.
        MySingleton.requestQueue?.add(request)
    }

    private fun wear(id: String, is_default: Boolean) {
        val params = "&avatar_frame_id=$id"
        val jsonParams = ApiUtils.getApiUserSetAvatarFrame(params)
        val request = JsonObjectRequest(
            jsonParams, null,
            Response.Listener { response: JSONObject? ->
                val jsonObject = MySingleton.decodeJson(context, response)
                if (jsonObject != null) {
                    try {
                        if (is_default) {
                            context.toast(context.resources.getString(R.string.cancel_wearing))
                        } else {
                            context.toast(context.resources.getString(R.string.toast_wearing_success))
                        }
                        fragment.onRefresh()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            },
            Response.ErrorListener { error: VolleyError? -> })
        // The retry policy matches buy: a 5000 ms timeout, 3 retries and no growth in the timeout.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                5000, 3,
                1f
            )
        )
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Holds the row binding and sets the icon size and backgrounds once per holder rather than on
     * every bind.
     */
    public class ViewHolder(context: Context, itemBinding: ItemMyFrameListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemMyFrameListBinding

        init {
            binding = itemBinding
            // The icon height is derived from screen width. For example, on a 1080 px screen where
            // dip2px(38f) gives 114 and dpToPx(60) gives 180, the height is (1080 − 114) / 2 − 180
            // = 303.
            val width = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(38f)) / 2 - OtherUtils.dpToPx(60)

            // Only the height is changed, so the icon's width stays as the layout defines it.
            val params = binding.itemIcon.getLayoutParams()
            params.height = width
            binding.itemIcon.setLayoutParams(params)

            // The name, wear and renew views get their backgrounds here and not in
            // onBindViewHolder.
            itemBinding.itemName.setBackground(ImageUtil.createRadiusBackground("0D000000", 8f, 8f))
            itemBinding.itemWear.setBackground(ImageUtil.createGradient("2ED7DB", "00AEB2", 17f, "99FFFFFF", 1f))
            itemBinding.itemRenew.setBackground(ImageUtil.createGradient("FF637C", "FF3758", 17f, "99FFFFFF", 1f))
        }
    }
}
