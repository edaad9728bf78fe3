/*
 * Lets a user pick one value from a grid of numbers and submit it for the user whose uid comes in
 * the arguments. onCreateView sets up a 6-column grid whose adapter starts from the select
 * argument, then initData loads the allowed values into it. Confirming sends the adapter's current
 * mSelect value in a second request and closes the dialog on a decoded response, while cancel just
 * closes it.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.me.adapter.MyAnchorPointAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogMyAnchorPointBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

class MyAnchorPointDialog : BaseFragmentDialog() {

    private var adapter: MyAnchorPointAdapter? = null
    private lateinit var binding: DialogMyAnchorPointBinding
    private var uid: Long = 0
    /**
     * Initial choice from the arguments, 0 when absent. From then on the adapter holds the choice,
     * and setSelectPoint reads it from there.
     */
    private var select: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMyAnchorPointBinding.inflate(inflater, container, false)
        val bundle = arguments
        if (bundle != null) {
            val title = bundle.getString("title")
            uid = bundle.getLong("uid", 0)
            select = bundle.getInt("select", 0)
            binding.title.text = "${title}的权重"
        }
        // A missing or zero uid requests dismissal, but the view is still built and the config
        // request still runs.
        if (uid == 0L) dismiss()

        val manager = GridLayoutManager(context, 6)
        binding.recyclerview.layoutManager = manager
        //取消加载时的闪烁动画
        val itemAnimator = binding.recyclerview.itemAnimator as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
            itemAnimator.changeDuration = 0
        }
        adapter = context?.let { MyAnchorPointAdapter(it, select) }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.setHasFixedSize(true)

        binding.cancel.setOnClickListener(this)
        binding.comfirm.setOnClickListener(this)

        // Sent last, after the adapter is attached, so its values can be added whenever the
        // response arrives.
        initData()
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                dismiss()
            }
            R.id.comfirm -> {
                setSelectPoint()
            }
        }
    }

    private fun initData() {
        val url = "broker_point_config&uid=$uid"
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo(url),
            null,
            { response ->
                try {
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        // The response must carry an array of integers under broker_point_config.
                        // When the array is missing or cannot be parsed, nothing is added and the
                        // grid stays empty.
                        val array = json.getJSONArray("broker_point_config")
                        val listPoint = JSON.parseArray(
                            array.toString(),
                            Int::class.java
                        )
                        if (listPoint != null) {
                            adapter?.addAll(listPoint)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { }
        jsonObjectRequest.retryPolicy =
                DefaultRetryPolicy(
                        5000,
                        3,
                        1f
                )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    private fun setSelectPoint() {
        // Without an adapter the confirm button does nothing.
        adapter?.let {
            // Sends the target uid and the adapter's selected value as query parameters.
            val url = "&to_uid=$uid&broker_live_point=${it.mSelect}"
            val jsonObjectRequest = JsonObjectRequest(
                    ApiUtils.getApiBrokerSetBrokerPoint(url),
                    null,
                    { response ->
                        try {
                            val json = MySingleton.decodeJson(activity, response)
                            // The dialog closes only on a decoded response; a failed request or a
                            // bad response leaves it open with the choice intact.
                            if (json != null) {
                                dismiss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }) { }
            jsonObjectRequest.retryPolicy =
                DefaultRetryPolicy(
                    5000,
                    3,
                    1f
                )
            MySingleton.requestQueue?.add(jsonObjectRequest)
        }
    }
}
