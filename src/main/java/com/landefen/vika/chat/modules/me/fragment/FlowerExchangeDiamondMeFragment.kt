/*
 * Carries out the flower-to-diamond exchange, using the same layout as the bean exchange with
 * FlowerExchangeDiamondAdapter as the tier grid. Calls run in this order: onCreateView builds the
 * binding, then onViewCreated wires the listeners and starts the first load. initData asks
 * user/info for the diamond config, the flower balance and a separate rule text, and parses them
 * with Gson rather than fastjson. exchange posts the adapter's chosen tier to the diamond endpoint
 * and reloads on success, so the balance shown follows the change.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.toolbox.JsonObjectRequest
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.FlowerToDiamondConfigData
import com.google.gson.Gson
import com.landefen.vika.chat.modules.me.adapter.FlowerExchangeDiamondAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentFlowerExchangeBeanBinding

/**
 * Exchange the user's flowers for diamonds: the tiers of flower_to_diamond_config, the flower balance, the
 * rules and the agreement; the chosen tier goes to plus/diamond once the agreement is ticked.
 */
class FlowerExchangeDiamondMeFragment : BaseKtFragment() {

    private lateinit var binding: FragmentFlowerExchangeBeanBinding
    /**
     * Created in onViewCreated. The ?. calls make any use before then a no-op.
     */
    private var adapter: FlowerExchangeDiamondAdapter? = null
    /**
     * Null until a response with flower_to_diamond_config arrives. Until then the agreement tap is
     * ignored.
     */
    private var agreeUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFlowerExchangeBeanBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Empty because the first load runs from onViewCreated.
     */
    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FlowerExchangeDiamondAdapter(requireActivity())
        binding.exchargeRecyclerview.layoutManager = GridLayoutManager(activity, 3)
        binding.exchargeRecyclerview.adapter = adapter
        binding.agreementText.setOnClickListener {
            agreeUrl?.let { MyWebView.getInstance().setTitle(binding.agreementText.text.toString()).setNoReplaceUrl(it).show(activity) }
        }
        binding.btnPay.setOnClickListener { exchange() }
        initData()
    }

    private fun initData() {
        val request = JsonObjectRequest(ApiUtils.getApiUserInfo("flower_to_diamond_config|flower|flower_to_diamond_rule"), null, { response ->
            try {
                MySingleton.decodeJson(activity, response)?.let {
                    val data = Gson().fromJson(it.toString(), FlowerToDiamondConfigData::class.java)
                    // binding.bean is the balance field of the shared layout, and here it shows
                    // flowers. It is set before the config check, so it updates even when no
                    // config comes back.
                    binding.bean.text = data.flower
                    val config = data.flower_to_diamond_config ?: return@let
                    // The separate rule field wins. config.intro is shown only when
                    // flower_to_diamond_rule is null.
                    binding.ruleText.text = data.flower_to_diamond_rule ?: config.intro
                    agreeUrl = config.agree
                    // A missing bean block gives the adapter a null list and a first value of 0.
                    adapter?.addAll(config.bean?.list, config.bean?.first ?: 0, config.audio)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    private fun exchange() {
        val context = activity ?: return
        if (!binding.agreementCheckbox.isChecked) {
            context.toast(resources.getString(R.string.please_read_agreement))
            return
        }
        // If the adapter reports no chosen tier, no request is sent and no message appears.
        val flower = adapter?.flower ?: return
        val request = JsonObjectRequest(ApiUtils.getApiPlusDiamond("&flower=$flower"), null, { response ->
            try {
                if (MySingleton.decodeJson(context, response) != null) {
                    context.toast(resources.getString(R.string.success))
                    // Reloads the balance and the tiers after the server accepts the exchange.
                    initData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }
}
