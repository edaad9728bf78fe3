/*
 * Shows a bottom-anchored dialog where the user buys beans for another user, identified by the
 * uid, nickname and avatar arguments. init() fetches the pay panel config, optionally for a
 * region, and fills payConfigData, payList, regionList and the adapter. The region picker stores a
 * new currentRegionShort and calls init() again. The pay button takes either the adapter's
 * selected preset or the typed custom amount and asks for confirmation. requestSendMsg then posts
 * the request and hands the reply to NIMManger before closing. onCreateDialog must run first,
 * because binding is lateinit and init() and cleanCustomBean() both use it.
 */
package com.landefen.vika.chat.modules.me.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.utils.model.NationData
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.PayConfigData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.me.BeanDetailActivity
import com.landefen.vika.chat.modules.me.adapter.PayAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogChatRechargeBinding
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import java.io.Serializable
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatRechargeDialog : EditBaseFragmentDialog() {
    /**
     * Supplied by Koin; each requestJsonRepository callback receives a nullable JSON object.
     */
    private val viewModel by viewModel<RepositoryViewModel>()
    private lateinit var binding: DialogChatRechargeBinding
    /**
     * Lazy so that requireContext() is only called once the dialog is attached; the adapter also
     * receives this dialog.
     */
    private val adapter: PayAdapter by lazy {
        PayAdapter(requireContext(), this)
    }
    /**
     * Stays null until the first init() response parses; while it is null, the pay button and the
     * custom price text do nothing.
     */
    private var payConfigData: PayConfigData? = null

    /**
     * Holds the same preset list given to the adapter, so its size bounds adapter.selected when
     * paying.
     */
    private val payList: MutableList<PayConfigData.PlusConfigBean.BeanData.ListBean> = mutableListOf()
    /**
     * Replaced only when a response has a non-empty default_region_list, so an empty list keeps
     * the previous entries.
     */
    private val regionList: MutableList<NationData.CountryRegionData> = mutableListOf()
    /**
     * Sent as the region parameter in both requests; set by the picker and then overwritten by any
     * region in the server response.
     */
    var currentRegionShort: String? = null

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogChatRechargeBinding.inflate(layoutInflater)
        // Full width, wrapping its content, pinned to the bottom, with the screen behind dimmed to
        // 30%.
        val dialog = Dialog(requireActivity(), com.landefen.vika.R.style.BottomDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
            window?.apply {
                val mLayoutParams = attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    dimAmount = 0.3f
                }
                attributes = mLayoutParams
                setWindowAnimations(com.landefen.vika.R.style.giftDialogAnim)
            }
        }

        val mtarget = binding.rootBg
        mtarget.background = ImageUtil.createBackground("FFFFFF", radius = 8F)
        binding.btnPay.background = ImageUtil.createGradient(
            "FF557D", "F8144B", 23F, GradientDrawable.Orientation.TOP_BOTTOM
        )

        //禁止列表项更新时的抖动
        (binding.recyclerview.itemAnimator as SimpleItemAnimator?)?.run {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.recyclerview.run {
            adapter = this@ChatRechargeDialog.adapter
            setHasFixedSize(true)
        }
        // Makes the edit field focusable on demand, puts the cursor after the existing text and
        // opens the keyboard.
        binding.customBeanBg.setOnClickListener {
            binding.customBeanEdit.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                setSelection(binding.customBeanEdit.text.toString().length)
            }
            showSoftIInput(binding.customBeanEdit)
        }
        binding.customBeanEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only text counts as empty and goes to the else branch.
                if (binding.customBeanEdit.text.toString().trim().isNotEmpty()) {
                    binding.customBeanEdit.hint = ""
                    adapter.updateCustomBean()
                    // If parsing fails, for example on ".", runCatching swallows the
                    // NumberFormatException and the price views keep their previous state.
                    runCatching {
                        if (payConfigData != null) {
                            val mBtnBean =
                                binding.customBeanEdit.text.toString().trim().toFloat()

                            // The rate is applied per 100 beans: 500 beans at ip_currency_rate 2.5
                            // gives 500*2.5/100 = 12.50, shown as "(12.50 <ip_currency_name>)".
                            binding.customBeanRate.text =
                                "(${String.format(
                                    "%.2f",
                                    mBtnBean * payConfigData!!.ip_currency_rate / 100
                                )} ${payConfigData!!.ip_currency_name})"
                            binding.customBeanD.visibility = View.VISIBLE
                            binding.customBeanRate.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Restores the hint and hides both price views.
                    binding.customBeanEdit.hint = resources.getString(
                        com.landefen.vika.R.string.hint_input_custom_bean
                    )
                    binding.customBeanD.visibility = View.GONE
                    binding.customBeanRate.visibility = View.GONE
                }
            }

        })
        // Without arguments these stay at uid 0 and empty strings, and they are still sent.
        var uid = 0L
        var nickname = ""
        var avatar = ""
        arguments?.run {
            uid = this.getLong("uid", 0)
            nickname = this.getString("nickname", "")
            avatar = this.getString("avatar", "")
        }

        binding.bean.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    BeanDetailActivity::class.java
                )
            )
        }

        binding.btnPay.setOnClickListener {
            // Does nothing until a config with at least one preset has loaded.
            if (payConfigData?.plus_config != null && !payList.isNullOrEmpty()) {
                var u = ""
                // An in-range selected index picks that preset's bean count and its u value. Any
                // other index, such as -1, falls back to the custom text, and an empty custom text
                // returns silently.
                val bean = if (payList.size > adapter.selected && adapter.selected >= 0) {
                    val mData = payConfigData!!.plus_config.bean.list[adapter.selected]
                    u = mData.u
                    "${mData.bean}"
                } else {
                    val mCustomBean =
                        binding.customBeanEdit.text.toString().trim()
                    if (mCustomBean.isEmpty()) {
                        return@setOnClickListener
                    }
                    mCustomBean
                }
                // For a custom amount, u stays empty, so requestSendMsg leaves out the u
                // parameter.
                showConfirmDialog(bean, u, uid, nickname, avatar)
            }
        }

        init()
        initListener()
        return dialog
    }

    private fun showConfirmDialog(
        bean: String,
        u: String,
        uid: Long,
        nickname: String,
        avatar: String
    ) {
        val mConfirmDialog = ConfirmDialog()
        val data = Bundle()
        // The ConfirmDialog receives uid as a string.
        data.putString("uid", uid.toString())
        data.putString(
            "red_color_tips", String.format(
                resources.getString(
                    com.landefen.vika.R.string.current_recharge_bean
                ), bean
            )
        )
        data.putString("title", resources.getString(com.landefen.vika.R.string.recharge_me))
        mConfirmDialog.arguments = data
        mConfirmDialog.show(childFragmentManager, "ConfirmDialog")
        // The listener is attached after show(); confirming starts the send request with the same
        // values.
        mConfirmDialog.setOnClickConfirmListener(object : OnClickConfirmListener {
            override fun onclick() {
                requestSendMsg(uid, nickname, avatar, u, bean)
            }
        })
    }

    private fun initListener() {
        // The picker receives the current short code and the cached regionList. Confirming stores
        // the chosen code and reloads the panel through init().
        binding.payAreaCountry.setOnClickListener {
            val selectPayAreaCountryDialog = SelectPayAreaCountryDialog()
            val bundle = Bundle()
            bundle.putString("short", currentRegionShort)
            bundle.putSerializable("list", regionList as Serializable)
            selectPayAreaCountryDialog.arguments = bundle
            selectPayAreaCountryDialog.show(childFragmentManager, "SelectPayAreaCountryDialog")
            selectPayAreaCountryDialog.setOnConfirmClickListener(object :
                SelectPayAreaCountryDialog.OnConfirmClickListener {
                override fun onConfirm(short: String?) {
                    currentRegionShort = short
                    init()
                }

            })
        }

    }

    @SuppressLint("SetTextI18n")
    private fun requestSendMsg(
        uid: Long,
        nickname: String,
        avatar: String,
        u: String?,
        bean: String
    ) {
        // Example: uid 42, bean "500" and u "" give "&to_uid=42&bean=500"; with region "xx" this
        // becomes "&to_uid=42&bean=500&region=xx".
        val mCustomUrl = if (u.isNullOrEmpty()) {
            "&to_uid=${uid}&bean=$bean"
        } else {
            "&to_uid=${uid}&bean=$bean&u=$u"
        }
        val url = if (currentRegionShort.isNullOrEmpty()) {
            mCustomUrl
        } else {
            "$mCustomUrl&region=$currentRegionShort"
        }
        // On a non-null reply, it shows a toast, passes the reply text to NIMManger together with
        // the target's details, then dismisses. If the fragment is detached, reading resources
        // throws, and runCatching discards the error.
        viewModel.requestJsonRepository(ApiUtils.getApiAgentPlusMsg(url)) {
            runCatching {
                if (it != null) {
                    toast(
                        activity, resources.getString(
                            com.landefen.vika.R.string.toast_has_been_sent
                        )
                    )
                    NIMManger.startActivity(context, uid, nickname, avatar, it.toString())
                    dismiss()
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first.
        initSoftInputListener()
    }

    /**
     * setText("") also fires the TextWatcher, which restores the hint.
     */
    fun cleanCustomBean() {
        binding.customBeanEdit.setText("")
        binding.customBeanD.visibility = View.GONE
        binding.customBeanRate.visibility = View.GONE
        hideSoftIInput(binding.customBeanEdit)
    }

    fun init() {
        // The region parameter is added only when a short code is set.
        val url = if (currentRegionShort.isNullOrEmpty().not()) {
            "&name=plus_panel&created_in_action=agent&region=${currentRegionShort}"
        } else {
            "&name=plus_panel&created_in_action=agent"
        }

        viewModel.requestJsonRepository(ApiUtils.getApiUserPage(url)) {
            runCatching {
                if (it != null) {
                    // fastjson maps the whole reply onto PayConfigData; a parse failure leaves the
                    // old payConfigData and views untouched.
                    payConfigData = JSON.parseObject(
                        it.toString(),
                        PayConfigData::class.java
                    )
                    payConfigData?.let {
                        ImageUtil.loadImage(
                            binding.avatar, it.avatar,
                            false, true, 0F,
                        )
                        binding.nickname.text = it.nickname
                        binding.bean.text = it.bean
                        payList.clear()
                        // payList and the adapter are filled from the same list, so adapter
                        // indices line up with payList.
                        payList.addAll(it.plus_config.bean.list)
                        adapter.addAll(it.plus_config.bean.list, it.plus_config.bean.first,it.plus_config.audio)
                        if (!payConfigData!!.default_region_list.isNullOrEmpty()) {
                            regionList.clear()
                            regionList.addAll(payConfigData!!.default_region_list)
                        }
                    }
                }

                // Checked even if the block above failed. When plus_config carries a region, Gson
                // parses it, the label is shown, and the server's short code replaces
                // currentRegionShort for later requests.
                if (it?.getJSONObject("plus_config")?.has("region") == true) {
                    val region = Gson().fromJson(
                        it.getJSONObject("plus_config").getString("region"),
                        NationData.CountryRegionData::class.java
                    )
                    region?.let {
                        binding.payAreaCountry.text =
                            String.format(resources.getString(com.landefen.vika.R.string.pay_area_country),it.name)
                        binding.payAreaCountry.visibility = View.VISIBLE
                        currentRegionShort = it.short
                    }
                }
            }
        }
    }
}
