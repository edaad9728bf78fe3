/*
 * Runs a recharge screen: it loads pay settings from the server, fills a three-column grid of bean
 * items and a list of pay channels, and sends the chosen item and channel to PayHelper.startPay.
 * onResume calls initData each time. initData replaces payConfigData, payList and payFirst, can
 * replace regionList, and may set currentRegionShort. initPayAdapter, doPay and the region and
 * confirm dialogs later read that shared state. Both adapters are built with a reference to this
 * fragment. Paying always passes through checkAgreement before doPay, and the callback handed to
 * startPay calls initData again.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseFragment
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.PayConfigData
import com.landefen.vika.chat.modules.chatroom.widget.CustomRechargeConfirmDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog
import com.landefen.vika.chat.modules.me.AgentRechargeActivity
import com.landefen.vika.chat.modules.me.BeanDetailActivity
import com.landefen.vika.chat.modules.me.FlowerExchangeBeanActivity
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.chat.modules.me.adapter.PayAdapter
import com.landefen.vika.chat.modules.me.adapter.TypeAdapter
import com.landefen.vika.chat.modules.me.widget.SelectPayAreaCountryDialog
import com.landefen.vika.chat.thridparty.pay.PayHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentChargeMeBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import org.json.JSONObject
import java.io.Serializable

/**
 * One onClick handles every clickable view and branches on the view id, so a newly wired view also
 * needs a case in that when block.
 */
class RechargeMeFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentChargeMeBinding
    /**
     * Grid adapter whose selected index is read by doPay and initPayAdapter to pick the entry to
     * pay for or label.
     */
    private var mPayAdapter: PayAdapter? = null
    private var mTypeAdapter: TypeAdapter? = null
    /**
     * Null until an initData response parses. Methods that read it skip their work while it is
     * null, and getDiamondRate returns an empty string.
     */
    private var payConfigData: PayConfigData? = null
    private var avatar: String? = null

    // 支付相关数据
    private val payList = mutableListOf<PayConfigData.PlusConfigBean.BeanData.ListBean>()
    /**
     * First-selected index taken from plus_config.bean.first. initPayAdapter hands it back to the
     * adapter, so a reloaded list preselects by the index from the last initData response.
     */
    private var payFirst: Int = 0

    // 支付区域数据
    private val regionList = mutableListOf<NationData.CountryRegionData>()
    /**
     * Null until it is set from the response's plus_config.region or from the region dialog. When
     * non-empty it is added as region to both request strings and passed to PayHelper and to the
     * custom confirm dialog.
     */
    private var currentRegionShort: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the root is returned and the fragment manager attaches it.
        binding = FragmentChargeMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires views, adapters and listeners here. Data arrives later from onResume, so both adapters
     * already exist when the first response is applied.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Exchanger List
        binding.exchargeRecyclerview.layoutManager = GridLayoutManager(activity, 3)
        mPayAdapter = PayAdapter(requireContext(), this@RechargeMeFragment)
        (binding.exchargeRecyclerview.itemAnimator as SimpleItemAnimator?)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0L
        }
        binding.exchargeRecyclerview.adapter = mPayAdapter
        binding.exchargeRecyclerview.setHasFixedSize(true)

        //Type List
        binding.typeRecyclerview.layoutManager = LinearLayoutManager(activity)
        // Stays null when no activity is attached. The calls made from this fragment's data
        // methods and text watcher go through ?.
        mTypeAdapter = activity?.let { TypeAdapter(it, this@RechargeMeFragment) }
        (binding.typeRecyclerview.itemAnimator as SimpleItemAnimator?)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0L
        }

        //exchanger 按钮背景色渐变创建
        val gradientExchange: GradientDrawable = ImageUtil.createGradient(
            "40B1FA",
            "0478E5",
            0F,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.jifenChange.background = gradientExchange
        val gradientPay: GradientDrawable = ImageUtil.createGradient(
            "FF557D",
            "F8144B",
            0F,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.btnPay.background = gradientPay

        binding.customBeanBg.setOnClickListener(this)
        // Returning false lets the EditText still handle the touch itself, so focus and the cursor
        // work as usual. The scroll runs only on ACTION_DOWN. For example, a grid bottom of 800 px
        // scrolls to y = 400.
        binding.customBeanEdit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //scroll down to half of the pay list
                        binding.itemScrollView.scrollTo(
                            0,
                            binding.exchargeRecyclerview.bottom / 2
                        )
                    }
                }
                return false
            }
        })
        binding.customBeanEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the field's own text, not s, trimmed. For non-empty text it updates the pay
            // adapter, the button label and the channel rate, then shows a converted amount. For
            // example, with input "500" and ip_currency_rate 2, the amount is 500 * 2 / 100 =
            // 10.00, shown as "(10.00 <ip_currency_name>)". Text that toFloat cannot parse, such
            // as ".", throws, and the catch leaves the rate views as they were.
            override fun afterTextChanged(s: Editable?) {
                val beanRechargeNum = binding.customBeanEdit.text.toString().trim()

                if (beanRechargeNum.isNotEmpty()) {

                    binding.customBeanEdit.setHint("")
                    mPayAdapter?.updateCustomBean()
                    updateRechargeBean(beanRechargeNum)
                    updateDiamondRate(beanRechargeNum)

                    try {
                        payConfigData?.let { config ->
                            val price = beanRechargeNum.toFloat()
                            val showPrice: Float =
                                price * config.ip_currency_rate / 100
                            binding.customBeanRate.text =
                                "(" + String.format("%.2f", showPrice) + " " + config.ip_currency_name + ")"
                            binding.customBeanD.visibility = View.VISIBLE
                            binding.customBeanRate.visibility = View.VISIBLE
                        }
                    } catch (e: Throwable) {
                    }

                } else {
                    // Empty text restores the hint and hides both rate views. cleanCustomBean
                    // depends on this branch through its setText("").
                    binding.customBeanEdit.setHint(resources.getString(R.string.hint_input_custom_bean))
                    binding.customBeanD.visibility = View.GONE
                    binding.customBeanRate.visibility = View.GONE
                }
            }
        })


        binding.typeRecyclerview.adapter = mTypeAdapter
        binding.typeRecyclerview.setHasFixedSize(true)

        binding.jifenChange.setOnClickListener(this)
        binding.agreementText.setOnClickListener(this)
        binding.bean.setOnClickListener(this)
        binding.btnPay.setOnClickListener(this)
        binding.payAreaCountry.setOnClickListener(this)
        binding.recharge.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Refetches the balance, items and channels whenever the fragment resumes, including on
        // return from the activities started in onClick.
        initData()
    }

    /**
     * Builds the pay button label from R.string.recharge_me. A non-empty bean adds a second line
     * in brackets, coloured and sized. An empty bean gives the plain title with no spans.
     */
    fun updateRechargeBean(
        bean: String = ""
    ) {
        val tempStr: String = resources.getString(R.string.recharge_me)
        val label: String = tempStr + (if (bean.isNotEmpty()) "\n(" + bean + ")" else "")
        val builder: SpannableStringBuilder = SpannableStringBuilder(label)
        if (bean.isNotEmpty()) {
            val colorSpan: ForegroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorF8E71C))
            // Offsets reach back over the "\n(" before the bean text and one past its end to take
            // in ")". With title "X" and bean "100", label is "X\n(100)": indexOf gives 3, start is
            // 1 and end is 7, so the newline, both brackets and the digits are styled. indexOf
            // finds the first match, so a bean string that also appears in the title text would
            // move the span.
            val start = label.indexOf(bean) - 2
            val end = start + bean.length + 3
            // The true flag makes 12 a dp size, so it scales with screen density.
            val sizeSpan = AbsoluteSizeSpan(12, true)
            builder.setSpan(
                colorSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                sizeSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.btnPay.setText(builder)
    }

    /**
     * Pushes u * (1 - agent_rate / 100) / 100, formatted to two decimals, to the type adapter. For
     * example, with u "1000" and agent_rate 10 it pushes 1000 * 0.9 / 100 = "9.00". A null u gives
     * "0.00". When agent_rate is 0, or config is null, or u does not parse, nothing is pushed and
     * the adapter keeps its previous value.
     */
    fun updateDiamondRate(u: String? = null) {
        try {
            payConfigData?.let { config ->
                if (config.agent_rate == 0F) {
                    // The labelled return leaves the whole method from inside the inline let.
                    return@updateDiamondRate
                }
                val price = u?.toFloat() ?: 0F
                val showPrice: Float =
                    price * (1 - config.agent_rate / 100F) / 100F
                mTypeAdapter?.updateDiamondRate(String.format("%.2f", showPrice))
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Uses the same formula as updateDiamondRate and the initial rate in initData, but returns the
     * string. It returns "" when config is null, agent_rate is 0 or u does not parse. All three
     * copies must change together.
     */
    fun getDiamondRate(u: String? = null): String {
        try {
            payConfigData?.let { config ->
                if (config.agent_rate == 0F) {
                    return@getDiamondRate ""
                }
                val price = u?.toFloat() ?: 0F
                val showPrice: Float =
                    price * (1 - config.agent_rate / 100F) / 100F
                return String.format("%.2f", showPrice)
            }
        } catch (e: Throwable) {
        }
        return ""
    }

    private fun initData() {
        // With currentRegionShort "X" and created_in "Y", the string becomes
        // "&name=plus_panel&created_in_action=page&region=X&created_in=Y". Each part is added only
        // when present.
        var data = "&name=plus_panel&created_in_action=page"
        
        // 获取区域参数
        if (!currentRegionShort.isNullOrEmpty()) {
            data = "$data&region=$currentRegionShort"
        }
        
        arguments?.getString("created_in")?.let {
            data = "$data&created_in=$it"
        }
        
        val uri = ApiUtils.getApiUserPage(data)
        val request = JsonObjectRequest(
            uri, null,
            Response.Listener { jsonObject: JSONObject? ->
                try {
                    // A null decode result leaves every view and field untouched.
                    val response = MySingleton.decodeJson(activity, jsonObject)
                    if (response != null) {
                        // The whole config object is replaced on each response. The fields below
                        // are then copied from it into views and local lists.
                        payConfigData = JSON.parseObject(
                            response.toString(),
                            PayConfigData::class.java
                        )
                        payConfigData?.let {
                            this@RechargeMeFragment.avatar = it.avatar
                            ImageUtil.loadImage(binding.avatar, it.avatar, false, true)
                            binding.nickname.text = it.nickname
                            // day_plus_text is wrapped in spaces and brackets before display.
                            binding.ann.text = " (${it.day_plus_text}) "

                            binding.bean.text = it.bean
                            binding.jifenChange.visibility =
                                if (it.show_plus_change == 1) View.VISIBLE else View.GONE

                            // A null or empty plus_ad hides the banner instead of initialising it.
                            if (!it.plus_ad.isNullOrEmpty()) {
                                binding.bannerLayout.initView(it.plus_ad)
                            } else {
                                binding.bannerLayout.visibility = View.GONE
                            }

                            //文本 跳转网页支付按钮
                            it.plus_config.web_pay?.let { webPay ->
                                if (webPay.name.isNullOrEmpty()) {
                                    return@let
                                }
                                val activity = activity
                                val parent = parentFragment
                                if (activity is RechargeActivity) {
                                    activity.updateWebName(it.plus_config.web_pay.name)
                                } else if (parent is RoomRechargeDialog) {
                                    parent.updateWebName(it.plus_config.web_pay.name)
                                }
                            }

                            // Stores the fresh balance locally; the same value is posted to the
                            // gift picker further down.
                            MMKVUtils.saveUserBean(it.bean)

                            //充值协议
                            binding.agreementCheckbox.isChecked =
                                TextUtils.equals("1", it.plus_config.agree)
                            ///充值币
                            payList.clear()
                            payList.addAll(it.plus_config.bean.list)
                            payFirst = it.plus_config.bean.first
                            
                            // 动态赋值充值按钮文字
                            val bean = it.plus_config.bean.list[it.plus_config.bean.first]?.bean_txt
                            updateRechargeBean(bean ?: "")

                            // This call passes plus_config.audio as a third argument.
                            // initPayAdapter calls the two-argument form.
                            mPayAdapter?.addAll(
                                it.plus_config.bean.list,
                                it.plus_config.bean.first,
                                it.plus_config.audio

                            )

                            // 充值渠道
                            val u =
                                it.plus_config.bean.list[it.plus_config.bean.first]?.u?.toFloat()
                                    ?: 0F
                            val showPrice: Float =
                                u * (1 - it.agent_rate / 100F) / 100F
                            mTypeAdapter?.addAll(
                                it.plus_config.channel.list,
                                it.plus_config.channel.first,
                                String.format("%.2f", showPrice)

                            )

                            EventBusUtils.updateGiftPickerBean(it.bean)
                            
                            // 获取区域列表
                            it.default_region_list?.let { regions ->
                                if (regions.isNotEmpty()) {
                                    regionList.clear()
                                    regionList.addAll(regions)
                                }
                            }
                        }

                        // The region is read from the raw JSON with Gson rather than from
                        // payConfigData. A present region shows its name on the area button and
                        // becomes the region for later requests.
                        if (response.getJSONObject("plus_config").has("region")) {
                            val tempRegion: NationData.CountryRegionData? =
                                (Gson().fromJson(
                                    response.getJSONObject("plus_config").getString("region"),
                                    NationData.CountryRegionData::class.java
                                ))
                            tempRegion?.let {
                                binding.payAreaCountry.text =
                                    String.format(
                                        resources.getString(R.string.pay_area_country),
                                        it.name
                                    )
                                binding.payAreaCountry.visibility = View.VISIBLE
                                currentRegionShort = it.short
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { }
        )

        request.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1.0F
            )
        // When requestQueue is null the request is not sent and nothing on screen changes.
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Clears the custom amount, then fetches the item list for a type and channel in the current
     * region. The response replaces payList and the grid items, and reapplies payFirst from the
     * last initData. It then relabels the pay button from whatever item the adapter reports as
     * selected.
     */
    fun initPayAdapter(type: String, type_channel: String) {
        cleanCustomBean()
        // This string has no leading & and is built with getApiUserInfo, unlike the page request
        // in initData.
        var data = "plus_coin_list&type=$type&type_channel=$type_channel"
        if (!currentRegionShort.isNullOrEmpty()) {
            data = "$data&region=$currentRegionShort"
        }
        val uri = ApiUtils.getApiUserInfo(data)
        
        val request = JsonObjectRequest(uri, null,
            Response.Listener { jsonObject: JSONObject? ->
                try {
                    val response = MySingleton.decodeJson(activity, jsonObject)
                    if (response != null) {
                            val array = response.getJSONArray("plus_coin_list")
                            // This local data shadows the request string of the same name for the
                            // rest of the listener.
                            val data = JSON.parseArray(
                                array.toString(),
                                PayConfigData.PlusConfigBean.BeanData.ListBean::class.java
                            )
                            payList.clear()
                            payList.addAll(data)
                            mPayAdapter?.addAll(data, payFirst)
                            
                            // 根据选择位置动态更新bean_txt
                            val selectedItem = data.getOrNull(mPayAdapter?.selected ?: 0)
                            val bean = selectedItem?.bean_txt
                            updateRechargeBean(bean ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { }
        )

        request.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1.0F
            )
        MySingleton.requestQueue?.add(request)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.agreement_text -> {
                openAgreement()
            }

            R.id.bean -> {
                startActivity(Intent(activity, BeanDetailActivity::class.java))
            }

            R.id.btn_pay -> {
                checkAgreement()
            }

            R.id.custom_bean_bg -> {
                // The focus flags are set first because requestFocus does nothing on a view that
                // is not focusable. setSelection then puts the cursor after the existing text.
                binding.customBeanEdit.isFocusable = true;
                binding.customBeanEdit.isFocusableInTouchMode = true;
                binding.customBeanEdit.requestFocus();
                binding.customBeanEdit.setSelection(binding.customBeanEdit.text.toString().length)
                showSoftIInput(binding.customBeanEdit)

                //scroll down to half of the pay list
                binding.itemScrollView.scrollTo(0, binding.exchargeRecyclerview.bottom / 2)
            }

            R.id.jifen_change -> {
                startActivity(
                    Intent(
                        this.activity,
                        FlowerExchangeBeanActivity::class.java
                    )
                )
            }

            // The dialog receives the current region short and the region list gathered by
            // initData. regionList comes from mutableListOf, which is an ArrayList at runtime, so
            // the Serializable cast holds.
            R.id.pay_area_country -> {
                // 打开区域选择弹窗
                val dialog = SelectPayAreaCountryDialog()
                val bundle = Bundle().apply {
                    putString("short", currentRegionShort)
                    putSerializable("list", regionList as Serializable)
                }
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "SelectPayAreaCountryDialog")
                
                // 设置确认回调
                dialog.setOnConfirmClickListener(object : SelectPayAreaCountryDialog.OnConfirmClickListener {
                    override fun onConfirm(regionShort: String?) {
                        // A null regionShort is stored too. initData then leaves out the region
                        // parameter.
                        currentRegionShort = regionShort
                        // 根据区域变化重新加载充值档位和渠道
                        initData()
                    }
                })
            }

            // Needs a non-empty custom amount. The confirm dialog's yes leads to checkAgreement,
            // so a custom amount still needs the agreement ticked before doPay.
            R.id.recharge -> {
                val bean = binding.customBeanEdit.text.toString().trim()
                if (bean.isEmpty()) {
                    ToastUtils.showShort(R.string.please_enter_recharge_number)
                    return
                }
                showConfirmDialog(bean, MMKVUtils.uid.toString())
            }
        }
    }

    /**
     * Shows or hides the six custom-amount views together, then always clears the entry and hides
     * the keyboard.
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
        // Setting empty text fires afterTextChanged, whose empty branch also restores the hint.
        binding.customBeanEdit.setText("")
        binding.customBeanD.visibility = View.GONE
        binding.customBeanRate.visibility = View.GONE
        hideSoftIInput(binding.customBeanEdit)
    }

    fun clickWebPay() {
        payConfigData?.let {
            // The name check matches initData, so the URL opens only when a web pay name came with
            // the config.
            if(it.plus_config.web_pay?.name.isNullOrEmpty())  return@let
            OpenWebpage(it.plus_config.web_pay.url)
        }
    }

    private fun openAgreement() {
        MyWebView.getInstance()
            .setTitle(resources.getString(R.string.pay_agreement_line))
            .setUrl(ApiUtils.getApiUserPlusAgreement())
            .show(activity)
    }

    /**
     * When the box is ticked, doPay runs straight away. Otherwise a popup offers to reread the
     * agreement or to accept it. Accepting ticks the box and calls this method once more, which
     * then takes the doPay branch.
     */
    private fun checkAgreement() {
        // 检查协议是否勾选
        if (binding.agreementCheckbox.isChecked) {
            doPay()
        } else {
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
     * Returns without feedback when config, payList or channels are missing, and the channel comes
     * from the type adapter's selected index. A "diamond" channel uses the selected item's u and
     * bean with no goods id, or, when the index is outside payList, the custom field's text. Other
     * channels need a valid index and also take goods_id. For example, with six items and index 6
     * on a diamond channel, the typed amount is used. An "agent" channel opens
     * AgentRechargeActivity instead of paying, but only after these checks pass.
     */
    private fun doPay() {
        try{
            val pc = payConfigData
            if (pc?.plus_config == null) return
            if(payList.isEmpty())  return
            if(pc.plus_config.channel == null || pc.plus_config.channel.list.isEmpty()) return

            val payChannel =   pc.plus_config.channel.list[mTypeAdapter!!.selected]

            var u = ""
            var goodsId = ""
            var bean = ""

            if(payChannel.type == "diamond"){
                if(payList.size> mPayAdapter!!.selected && mPayAdapter!!.selected >=0) {
                    val data = pc.plus_config.bean.list[mPayAdapter!!.selected]
                    u = data.u
                    bean = data.bean.toString()
                }else {
                    val beanRechargeNum = binding.customBeanEdit.text.toString().trim()
                    if(beanRechargeNum.isEmpty()) return
                    bean = beanRechargeNum
                }

            }else{
                if(payList.size <= mPayAdapter!!.selected) return
                if (mPayAdapter!!.selected < 0) return
                val data = pc.plus_config.bean.list[mPayAdapter!!.selected]
                u = data.u
                goodsId = data.goods_id
                bean = data.bean.toString()
            }

            if(payChannel.type == "agent"){
                startActivity(Intent(this.activity, AgentRechargeActivity::class.java))
                return
            }

            // The callback reloads the page data through initData.
            PayHelper.startPay(this.activity, u, payChannel, goodsId, -1, currentRegionShort, bean) {
                initData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the URL in any app that can view it. When none resolves, it shows the URL in the
     * in-app MyWebView pay page instead. Nothing happens when the fragment has no activity.
     */
    private fun OpenWebpage(url:String?){
        val uri = Uri.parse(url)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        val activity = activity
        activity?.let{
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            }else{
                MyWebView.getInstance().setPayUrl(url!!).show(it)
            }
        }
    }

    /**
     * Passes the amount, uid and current region to the dialog as arguments. Yes goes through
     * checkAgreement, the same path as the pay button.
     */
    private fun showConfirmDialog(bean: String, uid: String) {
        val dialog = CustomRechargeConfirmDialog()
        val bundle = Bundle()
        bundle.putString("bean", bean)
        bundle.putString("uid", uid)
        bundle.putString("region", currentRegionShort)
        dialog.arguments = bundle
        dialog.setOnYesClickListener(object : OnYesClickListener {
            override fun onYesClick() {
                checkAgreement()
            }
        })
        dialog.show(childFragmentManager, "CustomRechargeConfirmDialog")
    }
}
