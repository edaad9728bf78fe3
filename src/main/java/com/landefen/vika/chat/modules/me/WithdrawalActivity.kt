/*
 * Runs the withdrawal screen: each time it resumes, it fetches the panel for the current region
 * and fills in the balance, rule text, banner, exchange button, amount and channel lists,
 * agreement text and region label. Pressing withdraw goes through checkPrivacy, then a
 * confirmation dialog, then initExcharge. That posts the selected amount, channel and region,
 * shows any server message and reloads the panel. Two fields are shared: withdrawPanelData caches
 * the last response for the click handlers, and currentRegionShort is set both by each response
 * and by the region dialog, and is read by every request.
 */
package com.landefen.vika.chat.modules.me

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.PopInfoView
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.model.WithdrawMethodListData
import com.landefen.vika.chat.model.WithdrawPanelData
import com.landefen.vika.chat.modules.me.adapter.WithdrawalPayAdapter
import com.landefen.vika.chat.modules.me.adapter.WithdrawalTypeAdapter
import com.landefen.vika.chat.modules.me.widget.SelectPayAreaCountryDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityMeExchargeBinding
import org.json.JSONObject
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n")
class WithdrawalActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate, so any access before that throws.
     */
    private lateinit var binding: ActivityMeExchargeBinding
    private val viewModel: RepositoryViewModel by viewModels()
    /**
     * Its selected position chooses which amount entry initExcharge sends.
     */
    private val withdrawPayAdapter by lazy {
        WithdrawalPayAdapter(this, this)
    }
    /**
     * Its selected position chooses the channel type sent by initExcharge, and initToTxt can
     * replace its entries.
     */
    private val typeAdapter by lazy {
        WithdrawalTypeAdapter(this)
    }

    /**
     * Latest panel response; null until the first request returns, so the exchange click does
     * nothing and initExcharge sends nothing before then.
     */
    private var withdrawPanelData: WithdrawPanelData? = null
    /**
     * Null or empty means requests carry no region parameter; it is overwritten by the server's
     * tx_config.region after each load and by the dialog's choice.
     */
    private var currentRegionShort: String? = null

    /**
     * Handed to the region dialog; it is replaced only when a response brings a non-empty default
     * list, otherwise the previous entries stay.
     */
    private val regionList = ArrayList<NationData.CountryRegionData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusTextBlack(false)
        super.onCreate(savedInstanceState)
        binding = ActivityMeExchargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pushes the title down by the status bar height so it is not drawn under the bar.
        var layoutParams = binding.title.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.title.layoutParams = layoutParams

        // Example: a 63 px status bar on a density-3 screen gives 63 + 165 × 3 = 558 px.
        var layoutParams2 = binding.topBg.layoutParams as ConstraintLayout.LayoutParams
        layoutParams2.height = OtherUtils.getStatusBarHeight(this) + 165f.dp.roundToInt()
        binding.topBg.layoutParams = layoutParams2

        binding.payRecyclerview.adapter = withdrawPayAdapter
        // Turning off change animations and setting a zero duration makes item updates redraw in
        // place instead of cross-fading.
        binding.payRecyclerview.itemAnimator?.let {
            (it as SimpleItemAnimator).supportsChangeAnimations = false
            it.changeDuration = 0
        }
        binding.payRecyclerview.setHasFixedSize(true)

        binding.typeRecyclerview.adapter = typeAdapter
        binding.typeRecyclerview.itemAnimator?.let {
            (it as SimpleItemAnimator).supportsChangeAnimations = false
            it.changeDuration = 0
        }
        binding.typeRecyclerview.setHasFixedSize(true)

        // The balance text gets its click listener later, in initData, once data has arrived.
        binding.detail.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        binding.withdrawCash.setOnClickListener(this)
        binding.jifenChangeBg.setOnClickListener(this)

        binding.nickName.text = MMKVUtils.userNickname
        ImageUtil.loadImage(binding.avatar, MMKVUtils.userAvatar, isCircle = true)
        binding.payAreaCountry.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the balance is current after returning from the detail
        // or exchange screens.
        initData()
    }

    /**
     * Builds the panel query. With region "US" it becomes "&name=tx_panel&region=US". A null
     * response leaves the whole screen unchanged.
     */
    private fun initData() {
        val urlMe = ApiUtils.getApiUserPage(if (currentRegionShort.isNullOrEmpty()) {
            "&name=tx_panel"
        } else {
            "&name=tx_panel&region=" + currentRegionShort
        })
        viewModel.requestRepository(
            urlMe,
            WithdrawPanelData::class.java
        ) {
            it?.let {data->
                withdrawPanelData = data
                binding.balanceTv.text = data.flower
                binding.balanceTv.setOnClickListener(this)
                binding.flowerText.text = data.u
                binding.ruleText.text = data.tx_intro
                val imgUrl = data.tx_ad
                // An empty or missing ad URL hides the banner; otherwise the banner loads the URL.
                if (imgUrl.isNullOrEmpty()) {
                    binding.bannerLayout.visibility = View.GONE
                } else {
                    binding.bannerLayout.initView(imgUrl)
                }
                //主播换钻石
                if (data.is_agent == 1) {
                    binding.jifenChangeBg.visibility = View.VISIBLE
                    binding.jifenChange.visibility = View.VISIBLE
                    binding.jifenChangeBg.background = ImageUtil.createGradient(
                        "ED64E5",
                        "D03EE1",
                        colorStroke = "99FFFFFF",
                        widthStroke = 1f,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                    binding.jifenChange.text =
                        resources.getString(R.string.flower_change_diamond)
                    val flowerToDiamondText =
                        data.flower_to_diamond_rule
                    if (flowerToDiamondText.isNullOrEmpty()) {
                        binding.jifenTips.visibility = View.GONE
                    } else {
                        binding.jifenTips.visibility = View.VISIBLE
                        binding.jifenTips.text =
                            data.flower_to_diamond_rule
                    }
                } else {
                    //玫瑰转加号
                    if (data.show_plus_change == 1) {
                        binding.jifenChangeBg.visibility = View.VISIBLE
                        binding.jifenChange.visibility = View.VISIBLE
                        val flowerToBeanText =
                            data.flower_to_bean_rule
                        if (flowerToBeanText.isNullOrEmpty()) {
                            binding.jifenTips.visibility = View.GONE
                        } else {
                            binding.jifenTips.visibility = View.VISIBLE
                            binding.jifenTips.text =
                                data.flower_to_bean_rule
                        }
                    } else {//隐藏
                        binding.jifenChangeBg.visibility = View.GONE
                        binding.jifenChange.visibility = View.GONE
                        binding.jifenTips.visibility = View.GONE
                    }
                }
                // The amount and channel lists both come from tx_config, and a missing first index
                // falls back to 0.
                data.tx_config?.let {
                    withdrawPayAdapter.addAll(it.u?.list, it.u?.first?:0, it.audio)
                    typeAdapter.addAll(it.channel?.list, it.channel?.first?:0)
                }
                // The agreement row shows only when the notice list is non-empty; the text is the
                // login prefix, a space, then the notice names joined by commas.
                data.tx_notice?.let {
                    val noticeData = it.notice
                    if (!noticeData.isNullOrEmpty()) {
                        binding.privacyCheckbox.visibility = View.VISIBLE
                        binding.privacyText.visibility = View.VISIBLE
                        val login = resources.getString(R.string.login_text)
                        val text = login + " " + TextUtils.join(",", noticeData.map{ noticeData->
                            noticeData.name
                        })
                        val spannableString = SpannableString(text) // 创建一个SpannableString
                        // 设置特定部分文本的颜色
                        var startIndex = login.length
                        // Each name gets a colour span and a click span. startIndex then advances
                        // by the name's length plus one for the comma, and a null name counts as
                        // length 0.
                        for (index in noticeData.indices) {
                            val foregroundSpan1 = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this,
                                    R.color.mainColor
                                )
                            )
                            spannableString.setSpan(
                                foregroundSpan1,
                                startIndex,
                                startIndex + (noticeData[index].name?.length ?: 0),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Opens the tapped notice in the web view, using the index captured
                            // for this iteration; a null name or url throws because of the
                            // non-null assertions.
                            val clickableSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    MyWebView.getInstance()
                                        .setTitle(
                                            it.notice[index].name!!
                                        )
                                        .setNoReplaceUrl(it.notice[index].url!!)
                                        .show(this@WithdrawalActivity)
                                }

                                // Keeps the link in the main colour without an underline.
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color =
                                        ContextCompat.getColor(
                                            this@WithdrawalActivity,
                                            R.color.mainColor
                                        )
                                    ds.isUnderlineText = false // 去除下划线
                                }
                            }
                            spannableString.setSpan(
                                clickableSpan,
                                startIndex,
                                startIndex + (noticeData[index].name?.length ?: 0),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            startIndex += (noticeData[index].name?.length ?: 0) + 1
                        }
                        binding.privacyText.text = spannableString
                        // LinkMovementMethod is what makes the click spans respond to taps, and
                        // the transparent highlight hides the press flash.
                        binding.privacyText.movementMethod =
                            LinkMovementMethod.getInstance()
                        binding.privacyText.highlightColor = Color.TRANSPARENT
                        // Every reload resets the box to the server's privacy_checked value.
                        binding.privacyCheckbox.isChecked = it.privacy_checked == 1
                    }
                }
                data.default_region_list?.let {
                    if (it.isNotEmpty()) {
                        regionList.clear()
                        regionList.addAll(it)
                    }
                }
                // The server's region sets the label and becomes the region for later requests,
                // even after the user picked a different one.
                data.tx_config?.region?.let {
                    binding.payAreaCountry.text =
                        String.format(resources.getString(R.string.pay_area_country), it.name)
                    binding.payAreaCountry.visibility = View.VISIBLE
                    currentRegionShort = it.short
                }
            }
        }
    }

    /**
     * Fetches the channel list for amount u and passes it to typeAdapter; a null or empty result
     * leaves the current channels as they are. u is inserted as-is, so null becomes the text
     * "null".
     */
    fun initToTxt(u: String?) {
        viewModel.requestRepository(
            ApiUtils.getApiUserInfo("tx_channel_list&u=$u"),
            WithdrawMethodListData::class.java
        ) {
            // Checks that the channel list is present and non-empty before handing it to the
            // adapter.
            if (it?.tx_channel_list != null && it.tx_channel_list!!.isNotEmpty()) {
                typeAdapter.updateToTxt(it.tx_channel_list)
            }
        }
    }

    /**
     * Sends nothing when the amount or channel config is missing, when the amount index is out of
     * range, or when the channel list is empty.
     */
    private fun initExcharge() {
        val beanConfig = withdrawPanelData?.tx_config?.u
        val typeConfig = withdrawPanelData?.tx_config?.channel
        if (beanConfig != null && typeConfig != null && beanConfig.list != null) {
            val beans = beanConfig.list!!
            // Guards against the adapter's selection pointing past the end of the amount list.
            if (beans.size > withdrawPayAdapter.selected) {
                val itemU =
                    beans[withdrawPayAdapter.selected].u
                val types = typeConfig.list!!
                if (types.isEmpty()) {
                    return
                }
                // Example: amount `u` 100, channel type "x" and region "US" produce
                // "&u=100&tx_channel=x&region=US".
                var url = "&u=" + itemU + "&tx_channel=" + types[typeAdapter.selected].type
                // The region is appended only when one is set, matching how initData builds its
                // query.
                if (!currentRegionShort.isNullOrEmpty()) {
                    url += "&region=" + currentRegionShort
                }
                // Any non-null JSON response triggers a reload so the new balance shows; ok_msg,
                // when present and non-empty, is shown first in an info popup.
                viewModel.requestJsonRepository(ApiUtils.getApiTxCreate(url)) {
                    it?.let {
                        if (it.has("ok_msg") && !TextUtils.isEmpty(it.getString("ok_msg"))) {
                            PopInfoView.getInstance()
                                .setText(it.getString("ok_msg"))
                                .setYesText(resources.getString(R.string.i_know))
                                .show(this)
                        }
                        initData()
                    }
                }
            }
        }
    }

    /**
     * Routes the clicks for every view registered with this activity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }

            // The detail link and the balance both open the flower detail screen; the balance is
            // clickable only after the first load.
            R.id.detail, R.id.balance_tv -> {
                startActivity(Intent(this, FlowerDetailActivity::class.java))
            }

            // Opens the diamond exchange for agents and the bean exchange otherwise; it does
            // nothing before data has loaded.
            R.id.jifen_change_bg -> {
                withdrawPanelData?.let {
                    if (it.is_agent == 1) {
                        startActivity(Intent(this, FlowerExchangeDiamondActivity::class.java))
                    } else {
                        startActivity(Intent(this, FlowerExchangeBeanActivity::class.java))
                    }
                }
            }

            // Passes the current region code and list as arguments. On confirm it stores the
            // chosen code and reloads, though that response may set the region again from the
            // server.
            R.id.pay_area_country -> {
                val dialog = SelectPayAreaCountryDialog()
                val bundle = Bundle()
                bundle.putString("short", currentRegionShort)
                // putSerializable requires the list's elements to be serializable when the
                // arguments are saved.
                bundle.putSerializable("list", regionList)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "SelectPayAreaCountryDialog")
                dialog.setOnConfirmClickListener(object : SelectPayAreaCountryDialog.OnConfirmClickListener{
                    override fun onConfirm(short: String) {
                        currentRegionShort = short
                        initData()
                    }

                })
            }

            // Withdrawal must first pass the agreement check, then the confirmation dialog.
            R.id.withdraw_cash -> {
                checkPrivacy(fun(){
                    exChargeCash()
                })
            }
        }
    }

    /**
     * Asks for confirmation; only the yes button goes on to initExcharge.
     */
    private fun exChargeCash() {
        val dialog = RoomCustomDialog()
        val bundle = Bundle()
        bundle.putString("title", resources.getString(R.string.tips))
        bundle.putString(
            "content",
            resources.getString(R.string.pop_excharge_cash)
        )
        dialog.setArguments(bundle)
        dialog.show(supportFragmentManager, "RoomCustomDialog")
        dialog.setOnYesClickListener(object :
            OnYesClickListener {
            override fun onYesClick() {
                initExcharge()
            }
        })
    }

    /**
     * Runs the action at once when there are no notices or the box is ticked. Otherwise it shows a
     * popup listing the notice names; two notices "A" and "B" give the title, then "\n A、B".
     */
    private fun checkPrivacy(listener: () -> Unit) {
        val privacyData = withdrawPanelData?.tx_notice
        if (privacyData == null || privacyData.notice.isNullOrEmpty() || binding.privacyCheckbox.isChecked) {
            listener()
        } else {
            val title = resources.getString(R.string.please_read_agreement)
            val text = title + "\n " + TextUtils.join("、", privacyData.notice!!.map{ noticeData ->
                noticeData.name
            })
            PopConfirmView.getInstance()
                .setLayoutId(R.layout.customview_popconfirmview_pay_agreement)
                .setText(text)
                .setNoText(resources.getString(R.string.agreement_re_read))
                .setYesText(resources.getString(R.string.agreement_read))
                .setOnNoClickListener {
                    MyWebView.getInstance()
                        .setTitle(privacyData.notice[0].name!!)
                        .setNoReplaceUrl(privacyData.notice[0].url!!)
                        .show(this)
                }
                .setYesClickListener {
                    binding.privacyCheckbox.isChecked = true
                    listener()
                }
                .show(this)
        }
    }
}
