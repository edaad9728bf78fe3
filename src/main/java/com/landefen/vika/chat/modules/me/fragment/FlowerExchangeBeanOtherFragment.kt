/*
 * Lets the user spend flowers on beans for another user, identified by uid. Both the uid setter
 * and onViewCreated lead to initData. A uid set before the view exists is only stored, and
 * onViewCreated loads it later if it is non-zero. initData fetches the receiver's nickname and
 * avatar with the exchange config, then fills the card, the rules, the agreement link and the tier
 * grid. exchange posts the chosen tier together with to_uid; success shows a toast and nothing is
 * reloaded.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ChangeConfigData
import com.landefen.vika.chat.modules.me.adapter.FlowerExchangeBeanAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentFlowerChargeOtherBinding

/**
 * Exchange flowers for beans that go to another user, the one picked in the fav list
 * (FlowerExchangeBeanFragment sets uid). "Cancel" goes back to the fav list.
 */
class FlowerExchangeBeanOtherFragment : BaseKtFragment() {

    private lateinit var binding: FragmentFlowerChargeOtherBinding
    private var adapter: FlowerExchangeBeanAdapter? = null
    private var agreeUrl: String? = null

    /**
     * The receiving user; setting it loads that user's card and the exchange tiers.
     */
    var uid: Long = 0
        set(value) {
            field = value
            // The lateinit check keeps a uid set before onCreateView from touching views that do
            // not exist yet.
            if (::binding.isInitialized) initData()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFlowerChargeOtherBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FlowerExchangeBeanAdapter(requireActivity())
        binding.exchargeRecyclerview.layoutManager = GridLayoutManager(activity, 3)
        binding.exchargeRecyclerview.adapter = adapter
        binding.agreementText.setOnClickListener {
            agreeUrl?.let { MyWebView.getInstance().setTitle(binding.agreementText.text.toString()).setNoReplaceUrl(it).show(activity) }
        }
        // Works only when the parent is a FlowerExchangeBeanFragment. Under any other parent the
        // cast gives null and the tap does nothing.
        binding.cancel.setOnClickListener { (parentFragment as? FlowerExchangeBeanFragment)?.showFavFragment() }
        binding.btnPay.setOnClickListener { exchange() }
        if (uid != 0L) initData()
    }

    private fun initData() {
        // The uid is appended after the field list as its own query parameter, so the answer
        // describes the receiver rather than the signed-in user.
        val request = JsonObjectRequest(ApiUtils.getApiUserInfo("change_config|nickname|avatar&uid=$uid"), null, { response ->
            try {
                MySingleton.decodeJson(activity, response)?.let {
                    val data = JSON.parseObject(it.toString(), ChangeConfigData::class.java)
                    ImageUtil.loadImage(binding.avatar, data.avatar, isCircle = true)
                    binding.nickname.text = data.nickname
                    // The ID line is built from the local uid, not from a value in the response.
                    binding.id.text = "ID:$uid"
                    // The avatar and nickname are filled before this check, so the card still
                    // shows when change_config is missing.
                    val config = data.change_config ?: return@let
                    binding.ruleText.text = config.intro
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
        // With no receiver set, the button does nothing, not even the agreement toast.
        if (uid == 0L) return
        if (!binding.agreementCheckbox.isChecked) {
            context.toast(resources.getString(R.string.please_read_agreement))
            return
        }
        val flower = adapter?.flower ?: return
        // to_uid names the receiver, and flower is whatever the adapter reports for the chosen
        // tier.
        val request = JsonObjectRequest(ApiUtils.getApiPlusChange("&flower=$flower&to_uid=$uid"), null, { response ->
            try {
                if (MySingleton.decodeJson(context, response) != null) {
                    context.toast(resources.getString(R.string.success))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }
}
