/*
 * Shows a dialog where the user picks one of two rewards, beans or flowers, and claims it over the
 * network. The amounts come from the "bean" and "flower" string arguments and are shown inside
 * localized text. Tapping either option background sets one shared boolean and repaints both
 * options. The confirm button sends a request to the endpoint for the current choice; a decoded
 * response may open a prize dialog, then notifies the listener and closes this dialog.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogInviteReceiveBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

class InviteReceiveDialog : BaseFragmentDialog(), View.OnClickListener {
    /**
     * Called once after a decoded response is handled; when null, nobody is notified.
     */
    private var listener: OnOkClickListener? = null
    fun setOnClickConfirmListener(l: OnOkClickListener) {
        this.listener = l
    }

    interface OnOkClickListener {
        fun onYesclick()
    }

    private lateinit var binding: DialogInviteReceiveBinding
    /**
     * Starts true, so the bean option is highlighted when the view is first built.
     */
    private var isSelectbean: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogInviteReceiveBinding.inflate(inflater, container, false)
        // Runs right after inflation because clickChange reads binding; this paints the default
        // bean selection.
        clickChange()
        val mArgs = arguments
        if (mArgs != null) {
            val bean = mArgs.getString("bean")
            val flower = mArgs.getString("flower")
            // For example, a bean argument of 100 gives the room_task_get text, then 100, then the
            // me_bean text.
            binding.beanText.text =
                resources.getString(R.string.room_task_get) + bean + resources.getString(R.string.me_bean)
            binding.flowerText.text =
                resources.getString(R.string.room_task_get) + flower + resources.getString(R.string.me_star)
        }

        binding.beanBg.setOnClickListener(this)
        binding.flowerBg.setOnClickListener(this)
        binding.confim.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        // Set before super.onStart() so the value is already in place when the base class's
        // onStart runs.
        dimAmount = 0.3f
        super.onStart()
    }

    /**
     * Bean and flower taps only change the choice; nothing is sent until the confirm tap.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.bean_bg -> {
                isSelectbean = true
                clickChange()
            }
            R.id.flower_bg -> {
                isSelectbean = false
                clickChange()
            }
            R.id.confim -> {
                confirmReceive()
            }
        }
    }

    // Highlights the selected reward option and dims the other one
    private fun clickChange() {
        if (isSelectbean) {
            binding.bean.setTextColor(resources.getColor(R.color.mainColor))
            binding.beanBg.background =
                resources.getDrawable(R.drawable.shape_radius_6_stroke_maincolor)
            binding.beanSelect.visibility = View.VISIBLE

            binding.flower.setTextColor(resources.getColor(R.color.black80))
            binding.flowerBg.background =
                resources.getDrawable(R.drawable.shape_radius_6_stroke_black06)
            binding.flowerSelect.visibility = View.GONE
        } else {
            binding.flower.setTextColor(resources.getColor(R.color.mainColor))
            binding.flowerBg.background =
                resources.getDrawable(R.drawable.shape_radius_6_stroke_maincolor)
            binding.flowerSelect.visibility = View.VISIBLE

            binding.bean.setTextColor(resources.getColor(R.color.black80))
            binding.beanBg.background =
                resources.getDrawable(R.drawable.shape_radius_6_stroke_black06)
            binding.beanSelect.visibility = View.GONE
        }
    }

    private fun confirmReceive() {
        // The boolean alone picks the endpoint: true claims beans, false claims flowers.
        val apiurl =
            if (isSelectbean) ApiUtils.apiUserGetPartnerBean else ApiUtils.apiUserGetPartnerFlower
        // A null request body makes Volley send this as a GET.
        val request = JsonObjectRequest(apiurl, null, { response ->
            try {
                val jsonObject = MySingleton.decodeJson(activity, response)
                // When decoding yields null, nothing follows: the dialog stays open and the
                // listener is not called.
                if (jsonObject != null) {
                    val user_vip_gift: User_Vip_Gift =
                        JSON.parseObject(jsonObject.toString(), User_Vip_Gift::class.java)
                    // The prize dialog needs status "ok" and a non-empty prize list, but the
                    // listener call and dismiss below run for any decoded response, whatever its
                    // status.
                    if (TextUtils.equals("ok", user_vip_gift.status)) {
                        val gifts = user_vip_gift.prize
                        if (gifts != null && !gifts.isEmpty()) {
                            val giftDialog = ReceiveRewardDialog(activity, gifts)
                            giftDialog.show()
                        }
                    }
                    if (listener != null) {
                        listener!!.onYesclick()
                    }
                    dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error -> MySingleton.showVolleyError(context, error) }
        // 5000 ms timeout, 0 retries and a backoff multiplier of 1, so each confirm tap makes
        // exactly one attempt.
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.addToRequestQueue(request)
    }
}
