/*
 * Shows a recharge panel for one user id: it loads that user's profile and a payment
 * configuration, lists the preset amounts in a three-column grid and the payment channels in a
 * vertical list, and accepts a custom amount, a region choice and a payment request. The views and
 * both adapters must be set up in onCreateView and onActivityCreated before setUid runs, because
 * the network callbacks write straight into binding and dereference mPayAdapter and mTypeAdapter.
 * Data flows setUid → initData → payConfigData, payList and regionList → the two adapters. The pay
 * button then goes through checkAgreement → doPay → PayHelper.startPay, whose callback runs
 * initData again to refresh the panel. currentRegionShort, payFirst and the adapters' selected
 * indices are the shared state that later requests and doPay read.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.middleware.AppHelperFacade
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseFragment
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.PayConfigData
import com.landefen.vika.chat.model.PayConfigData.PlusConfigBean.BeanData.ListBean
import com.landefen.vika.chat.modules.chatroom.widget.CustomRechargeConfirmDialog
import com.landefen.vika.chat.modules.me.AgentRechargeActivity
import com.landefen.vika.chat.modules.me.FlowerExchangeBeanActivity
import com.landefen.vika.chat.modules.me.adapter.PayAdapter
import com.landefen.vika.chat.modules.me.adapter.TypeAdapter
import com.landefen.vika.chat.modules.me.widget.SelectPayAreaCountryDialog
import com.landefen.vika.chat.thridparty.pay.PayHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentChargeOtherBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes itself to both adapters and acts as the single click handler for its buttons; onClick
 * dispatches on the view id.
 */
class RechargeOtherFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set by setUid. When it is non-empty and not "0", and the configuration's first channel has
     * type "diamond", this value is typed into the custom amount field shortly after the
     * configuration loads.
     */
    internal var u: String? = null
    /**
     * 0 means no user has been set yet; initData and doPay return early while it stays 0.
     */
    private var uid: Long = 0
    lateinit var binding: FragmentChargeOtherBinding
    private var mPayAdapter: PayAdapter? = null
    private var mTypeAdapter: TypeAdapter? = null
    /**
     * Optional preselection set by setUid. It is compared as a Long with each configured item's
     * bean, and the first match becomes the initially selected amount instead of the server's
     * default index.
     */
    private var bean: String? = null
    private var avatar: String? = null
    /**
     * Mirrors the list last handed to mPayAdapter. It is replaced on every configuration or
     * plus_coin_list response, and doPay uses its size to check the adapter's selected index.
     */
    private val payList: MutableList<ListBean> = ArrayList()
    /**
     * Replaced only when the configuration returns a non-null, non-empty default_region_list, so
     * an empty response keeps the previous regions for the selection dialog.
     */
    private val regionList: MutableList<NationData.CountryRegionData> = ArrayList()
    /**
     * The initial amount index chosen by the last configuration load; initPayAdapter reuses it as
     * the selection when it reloads the amount list.
     */
    private var payFirst = 0
    private var payConfigData: PayConfigData? = null
    /**
     * Region code added as a region query parameter to both initData and initPayAdapter. It is set
     * from plus_config.region in the configuration response or from the region dialog.
     */
    private var currentRegionShort: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargeOtherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.exchargeRecyclerview.layoutManager = GridLayoutManager(activity, 3)
        mPayAdapter = PayAdapter(
            requireContext(),
            this@RechargeOtherFragment
        )
        // Turning off change animations lets selection changes redraw rows in place, without the
        // default cross-fade flicker.
        val animator = binding.exchargeRecyclerview.itemAnimator as SimpleItemAnimator?
        if (animator != null) {
            animator.supportsChangeAnimations = false
            animator.changeDuration = 0
        }
        binding.exchargeRecyclerview.adapter = mPayAdapter
        binding.exchargeRecyclerview.setHasFixedSize(true)
        binding.typeRecyclerview.layoutManager = LinearLayoutManager(activity)
        // Stays null when the fragment has no activity; later calls through mTypeAdapter!! would
        // then throw inside the surrounding try blocks.
        mTypeAdapter = activity?.let {
            TypeAdapter(
                it,
                this@RechargeOtherFragment
            )
        }
        val payAnimator = binding.typeRecyclerview.itemAnimator as SimpleItemAnimator?
        if (payAnimator != null) {
            payAnimator.supportsChangeAnimations = false
            payAnimator.changeDuration = 0
        }
        binding.jifenChange.background = ImageUtil.createGradient(
            "40B1FA", "0478E5",
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.btnPay.background = ImageUtil.createGradient(
            "FF557D", "F8144B",
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.typeRecyclerview.adapter = mTypeAdapter
        binding.typeRecyclerview.setHasFixedSize(true)
        binding.customBeanBg.setOnClickListener(this)
        // On touch down, scrolls the page to half the grid's bottom so the custom field is visible
        // above the keyboard. It returns false so the EditText still handles the touch and takes
        // focus.
        binding.customBeanEdit.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.itemScrollView.scrollTo(0, binding.exchargeRecyclerview.bottom / 2)
            }
            false
        }
        binding.customBeanEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only trimmed, non-empty input updates the pay button label, the channel rate and
                // the local-currency preview; whitespace-only input takes the else branch like an
                // empty field.
                if (binding.customBeanEdit.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    binding.customBeanEdit.hint = ""
                    mPayAdapter?.updateCustomBean()
                    updateRechargeBean(binding.customBeanEdit.text.toString().trim { it <= ' ' })
                    updateDiamondRate(binding.customBeanEdit.text.toString().trim { it <= ' ' })
                    // Preview is amount × ip_currency_rate / 100. For example, 500 entered with a
                    // rate of 20 gives 100.00. Input that does not parse as a float, such as ".",
                    // throws and is swallowed, so the rate views keep their previous state.
                    try {
                        val data = payConfigData
                        if (data != null) {
                            val f = binding.customBeanEdit.text.toString()
                                .trim { it <= ' ' }.toFloat()
                            val re = f * data.ip_currency_rate / 100f
                            binding.customBeanRate.text =
                                "(" + String.format(
                                    "%.2f",
                                    re
                                ) + " " + data.ip_currency_name + ")"
                            binding.customBeanD.visibility = View.VISIBLE
                            binding.customBeanRate.visibility = View.VISIBLE
                        }
                    } catch (e: Throwable) {
                    }
                } else {
                    // Empty input restores the hint and hides both preview views. cleanCustomBean
                    // relies on this branch when it clears the text.
                    binding.customBeanEdit.hint = resources.getString(R.string.hint_input_custom_bean)
                    binding.customBeanD.visibility = View.GONE
                    binding.customBeanRate.visibility = View.GONE
                }
            }
        })

        binding.jifenChange.setOnClickListener(this)
        binding.agreementText.setOnClickListener(this)
        binding.btnPay.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        binding.payAreaCountry.setOnClickListener(this)
        binding.recharge.setOnClickListener(this)
    }

    /**
     * Entry point from the host: stores the user id, the optional preselected bean and the value
     * for u, then loads everything. Calling it with uid 0 stores the values but loads nothing.
     */
    fun setUid(uid: Long, bean: String?, u: String?) {
        this.uid = uid
        this.bean = bean
        this.u = u
        initData()
    }

    fun updateRechargeBean(bean: String = "") {
        // An empty bean gives a one-line label; otherwise the bean text goes on a second line in
        // parentheses.
        val text: String = resources.getString(R.string.recharge_me) + (if (bean.isEmpty()) "" else "\n($bean)")
        val builder = SpannableStringBuilder(text)
        if (bean.isNotEmpty()) {
            // Span covers "\n(" + bean + ")"
            val start = text.indexOf(bean) - 2
            // Example: with a label of 8 characters and bean "100", indexOf returns 10, so start
            // is 8 and end is 14. That covers the six characters "\n(100)" up to the end of the
            // text.
            val end = start + bean.length + 3
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorF8E71C
                )
            )
            // 12 in density-independent pixels, because the second argument is true.
            val absoluteSizeSpan = AbsoluteSizeSpan(12, true)
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.btnPay.text = builder
    }

    /**
     * Rate shown for the diamond channel: value × (1 − agent_rate/100) / 100. For example, "1000"
     * with agent_rate 5 gives 1000 × 0.95 / 100 = 9.50. The update is skipped when there is no
     * configuration or agent_rate is 0. A null value yields 0.00, and a non-numeric value throws
     * and is swallowed.
     */
    fun updateDiamondRate(u: String? = null) {
        try {
            val data = payConfigData
            if (data != null) {
                if (data.agent_rate != 0f) {
                    val d = (if (u != null) u.toFloat() else 0f) * (1f - (data.agent_rate / 100f)) / 100f
                    mTypeAdapter?.updateDiamondRate(String.format("%.2f", d))
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Same formula as updateDiamondRate, but it returns the formatted result instead of pushing it
     * to the adapter. It returns "" when there is no configuration, agent_rate is 0 or parsing
     * fails.
     */
    fun getDiamondRate(u: String? = null): String {
        try {
            val data = payConfigData
            if (data != null) {
                if (data.agent_rate != 0f) {
                    val d = (if (u != null) u.toFloat() else 0f) * (1f - (data.agent_rate / 100f)) / 100f
                    return String.format("%.2f", d)
                }
            }
        } catch (e: Throwable) {
        }
        return ""
    }


    private fun initData() {
        // Nothing is requested until setUid supplies a non-zero id.
        if (uid == 0L) return
        // The profile request is independent of the configuration request, so the two responses
        // may arrive in either order.
        requestUserInfo()
        // Query suffix passed to ApiUtils.getApiUserPage; the region and created_in parameters are
        // appended only when present.
        var url =
            "&name=plus_panel&created_in_action=page"
        if (!currentRegionShort.isNullOrEmpty()) {
            url += "&region=${currentRegionShort}"
        }
        // created_in comes from the fragment arguments, if the host supplied them.
        arguments?.let {
            it.getString("created_in")?.let { created ->
                url += "&created_in=${created}"
            }
        }
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserPage(url), null,
            Response.Listener { jsonObject ->
                try {
                    // decodeJson's result is used through ?.let, so a null result skips all UI
                    // updates.
                    MySingleton.decodeJson(activity, jsonObject)?.let {
                        payConfigData = JSON.parseObject(
                            it.toString(),
                            PayConfigData::class.java
                        )
                        payConfigData?.let { data ->
                            binding.ann.text = " (" + data.day_plus_text + ") "
                            binding.jifenChange.visibility = if (data.show_plus_change == 1
                            ) View.VISIBLE else View.GONE
                            // TextUtils.equals treats a null agree value as not equal to "1",
                            // which leaves the checkbox unchecked.
                            binding.agreementCheckbox.isChecked =
                                TextUtils.equals("1", data.plus_config.agree)
                            var first = data.plus_config.bean.first
                            if (!bean.isNullOrEmpty()) {
                                for (i in 0 until data.plus_config.bean.list.size) {
                                    // A bean that is not numeric makes toLong throw. The outer
                                    // catch then abandons the rest of this response, including the
                                    // adapters and the region.
                                    if (data.plus_config.bean.list[i].bean == bean!!.toLong()) {
                                        first = i
                                        break
                                    }
                                }
                            }
                            payList.run {
                                clear()
                                addAll(data.plus_config.bean.list)
                            }
                            // Saved so a later initPayAdapter reload keeps the same selected
                            // position.
                            payFirst = first
                            var b = data.plus_config.bean.list[first]?.bean_txt
                            b = b ?: ""
                            updateRechargeBean(b)
                            mPayAdapter!!.addAll(data.plus_config.bean.list, first, data.plus_config.audio)

                            // Same formula as updateDiamondRate, applied to the selected item's u.
                            // Unlike that method, it also runs when agent_rate is 0, giving u /
                            // 100. For example, u "500" with agent_rate 0 gives 5.00.
                            val dd = (data.plus_config.bean.list[first]?.u?.toFloat()
                                ?: 0f) * (1f - (data.agent_rate / 100f)) / 100f
                            mTypeAdapter!!.addAll(
                                data.plus_config.channel.list,
                                data.plus_config.channel.first,
                                String.format("%.2f", dd)
                            )

                            // Prefill the custom amount once the diamond channel is shown
                            if (!u.isNullOrEmpty() && u != "0" && data.plus_config.channel.list[data.plus_config.channel.first].type == "diamond")
                                // The one-second delay lets the adapters populate first. Setting
                                // the text fires the TextWatcher, which updates the label, the
                                // channel rate and the preview. lifecycleScope cancels the job if
                                // the fragment is destroyed first.
                                lifecycleScope.launch {
                                    delay(1000)
                                    binding.customBeanEdit.setText(u)
                                }
                            data.default_region_list?.let { list ->
                                if (list.isNotEmpty()) {
                                    regionList.run {
                                        clear()
                                        addAll(list)
                                    }
                                }
                            }
                        }
                        // The region is read from the raw JSON with Gson rather than from
                        // payConfigData. The region button appears only when this key exists, and
                        // storing region.short makes later requests region-specific.
                        if (it.getJSONObject("plus_config").has("region")) {
                            val region = Gson().fromJson(it.getJSONObject("plus_config").getString("region"), NationData.CountryRegionData::class.java)
                            region?.let { data ->
                                binding.payAreaCountry.text =
                                    String.format(
                                        resources.getString(R.string.pay_area_country),
                                        data.name
                                    )
                                binding.payAreaCountry.visibility = View.VISIBLE
                                currentRegionShort = region.short
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
            }
        )
        jsonObjectRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
        )
        // When requestQueue is null, the request is silently not sent.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    private fun requestUserInfo() {
        // Requests the nickname and avatar fields, separated by "|", for the current uid.
        val key = "nickname|avatar&uid=$uid"
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo(key), null,
            Response.Listener { jsonObject ->
                try {
                    MySingleton.decodeJson(activity, jsonObject)?.let {
                        val avatar = it.getString("avatar")
                        val nickname = it.getString("nickname")
                        ImageUtil.loadImage(binding.avatar, avatar, isCircle = true)
                        binding.nickname.text = nickname
                        // The id line is formatted from the local uid, not from the response.
                        binding.id.text = String.format(resources.getString(R.string.app_id), uid)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
            }
        )
        jsonObjectRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
        )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Reloads the amount list for the given type and type_channel, adding the current region when
     * one is set. Any custom amount is cleared first, so a stale custom value cannot carry over to
     * the new list.
     */
    fun initPayAdapter(type: String?, type_channel: String?) {
        cleanCustomBean()
        var key = "plus_coin_list&type=$type&type_channel=$type_channel"
        if (!currentRegionShort.isNullOrEmpty()) {
            key += "&region=${currentRegionShort}"
        }
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo(key), null,
            Response.Listener { jsonObject ->
                try {
                    MySingleton.decodeJson(activity, jsonObject)?.let {
                        val list: List<ListBean> = JSON.parseArray(
                            it.getJSONArray("plus_coin_list").toString(), ListBean::class.java)
                        payList.run {
                            clear()
                            addAll(list)
                        }
                        // Reapplies payFirst as the selection. The label then reads the adapter's
                        // selected index, or 0 without an adapter; getOrNull gives an empty label
                        // when that index is outside the new list.
                        mPayAdapter?.addAll(list, payFirst)
                        var b = list.getOrNull(mPayAdapter?.selected ?: 0)?.bean_txt
                        b = b ?: ""
                        updateRechargeBean(b)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
            }
        )
        jsonObjectRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
        )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.jifen_change -> startActivity(Intent(activity, FlowerExchangeBeanActivity::class.java))
            R.id.btn_pay -> checkAgreement()
            R.id.custom_bean_bg -> {
                // Makes the field focusable, moves the cursor to the end and opens the keyboard.
                // It then scrolls just as the touch listener does, so a tap on the background
                // behaves like a tap on the field.
                binding.customBeanEdit.isFocusable = true
                binding.customBeanEdit.isFocusableInTouchMode = true
                binding.customBeanEdit.requestFocus()
                binding.customBeanEdit.setSelection(binding.customBeanEdit.text.toString().length)
                binding.customBeanEdit.showSoftIInput()
                binding.itemScrollView.scrollTo(0, binding.exchargeRecyclerview.bottom / 2)
            }
            R.id.agreement_text -> openAgreement()
            // Opens the region picker with the current code and known regions. Confirming stores
            // the new code and calls initData, which reloads the profile and the whole
            // configuration for that region.
            R.id.pay_area_country -> {
                val dialog = SelectPayAreaCountryDialog()
                val args = Bundle()
                args.putString("short", currentRegionShort)
                args.putSerializable("list", regionList as Serializable)
                dialog.arguments = args
                dialog.show(
                    childFragmentManager,
                    "SelectPayAreaCountryDialog"
                )
                dialog.setOnConfirmClickListener(object : SelectPayAreaCountryDialog.OnConfirmClickListener {
                    override fun onConfirm(short: String?) {
                        currentRegionShort = short
                        initData()
                    }
                })
            }
            // Has an effect only when this fragment is hosted inside a RechargeFragment.
            R.id.cancel -> {
                if (parentFragment is RechargeFragment)
                    (parentFragment as RechargeFragment).showFavFragment()
            }
            // Custom-amount path: an empty field shows a toast and stops. Otherwise a confirmation
            // dialog opens, and its yes button goes through the same agreement check as the pay
            // button.
            R.id.recharge -> {
                val free = binding.customBeanEdit.text.toString().trim()
                if (free.isEmpty()) return ToastUtils.showShort(R.string.please_enter_recharge_number)
                showConfirmDialog(free, uid.toString())
            }
        }
    }

    /**
     * Shows or hides every view of the custom-amount entry together, and clears any typed amount
     * in both cases.
     */
    fun updateCustomBeanStatus(show: Boolean) {
        binding.customBean.visibility = if (show) View.VISIBLE else View.GONE
        binding.customBeanEdit.visibility = if (show) View.VISIBLE else View.GONE
        binding.customBeanBg.visibility = if (show) View.VISIBLE else View.GONE
        binding.editLine.visibility = if (show) View.VISIBLE else View.GONE
        binding.beanLogo.visibility = if (show) View.VISIBLE else View.GONE
        binding.recharge.visibility = if (show) View.VISIBLE else View.GONE
        cleanCustomBean()
    }

    fun cleanCustomBean() {
        // Setting empty text runs the TextWatcher's empty branch, which restores the hint; the
        // hides below repeat that step explicitly.
        binding.customBeanEdit.setText("")
        binding.customBeanD.visibility = View.GONE
        binding.customBeanRate.visibility = View.GONE
        binding.customBeanEdit.hideSoftIInput()
    }

    private fun openAgreement() {
        MyWebView.getInstance()
            .setTitle(resources.getString(R.string.pay_agreement_line))
            .setUrl(ApiUtils.getApiUserPlusAgreement())
            .show(activity)
    }

    /**
     * An unchecked agreement opens a confirmation popup. Its no button opens the agreement page,
     * and its yes button ticks the box and calls this method again, which then reaches doPay.
     */
    private fun checkAgreement() {
        if (binding.agreementCheckbox.isChecked) doPay() else {
            PopConfirmView.getInstance()
                .setLayoutId(R.layout.customview_popconfirmview_pay_agreement)
                .setText(resources.getString(R.string.pay_agreement_line_toast))
                .setNoText(resources.getString(R.string.agreement_re_read))
                .setYesText(resources.getString(R.string.agreement_read))
                .setOnNoClickListener { openAgreement() }
                .setYesClickListener {
                    binding.agreementCheckbox.isChecked = true
                    checkAgreement()
                }
                .show(activity)
        }
    }

    /**
     * Each missing prerequisite makes the method return silently: uid, configuration, plus_config,
     * amounts or channels. Any exception is caught and printed, so a failure here never reaches
     * the user.
     */
    private fun doPay() {
        try {
            if (uid == 0L) return
            payConfigData ?: return
            if (payConfigData!!.plus_config == null) return
            if (payList.isEmpty()) return
            if (payConfigData!!.plus_config.channel == null) return
            if (payConfigData!!.plus_config.channel.list.size == 0) return
            // The channel comes from mTypeAdapter's selected index into the configured channel
            // list.
            val channel = payConfigData!!.plus_config.channel.list[mTypeAdapter!!.selected]
            val u: String
            val bean: String
            val goods_id: String
            // For the diamond channel, a valid preset selection supplies u and bean. Otherwise the
            // trimmed custom text becomes bean with an empty u, and an empty field aborts.
            // goods_id is always empty on this channel.
            if (channel.type == "diamond") {
                if (payList.size > mPayAdapter!!.selected && mPayAdapter!!.selected >= 0) {
                    val bean_data =
                        payConfigData!!.plus_config.bean.list[mPayAdapter!!.selected]
                    u = bean_data.u
                    bean = bean_data.bean.toString()
                    goods_id = ""
                } else {
                    bean = binding.customBeanEdit.text.toString().trim { it <= ' ' }
                    if (bean.isEmpty()) return
                    u = ""
                    goods_id = ""
                }
            } else {
                // Other channels need a valid preset selection, which supplies u, goods_id and
                // bean.
                if (payList.size <= mPayAdapter!!.selected) return
                if (mPayAdapter!!.selected < 0) return
                val bean_data = payConfigData!!.plus_config.bean.list[mPayAdapter!!.selected]
                u = bean_data.u
                goods_id = bean_data.goods_id
                bean = bean_data.bean.toString()
            }
            // The agent channel opens AgentRechargeActivity instead of paying, even though the
            // amount values were computed above.
            if (channel.type == "agent") {
                startActivity(
                    Intent(activity, AgentRechargeActivity::class.java)
                )
                return
            }
            // The trailing lambda runs initData to reload the user info and configuration.
            PayHelper.startPay(
                activity as Activity?,
                u,
                channel,
                goods_id,
                uid,
                currentRegionShort,
                bean
            ) { initData() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the custom amount, uid and current region to the dialog as arguments. showNow adds it
     * synchronously to the current activity's fragment manager, which requires
     * AppHelperFacade.currentActivity to be non-null.
     */
    private fun showConfirmDialog(free: String, uid: String) {
        val dialog = CustomRechargeConfirmDialog()
        val args = Bundle()
        args.putString("bean", free)
        args.putString("uid", uid)
        args.putString("region", currentRegionShort)
        dialog.arguments = args
        dialog.setOnYesClickListener(object : OnYesClickListener {
            override fun onYesClick() {
                checkAgreement()
            }
        })
        dialog.showNow(AppHelperFacade.currentActivity!!.supportFragmentManager, "UpMicPermissionDialog")
    }
}
