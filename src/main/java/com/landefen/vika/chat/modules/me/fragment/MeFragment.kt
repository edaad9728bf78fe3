/*
 * Shows the signed-in user's own profile page and sends each of its entries to another screen.
 * Each onResume requests the user page through the shared Volley queue and parses the JSON into
 * mMeData with fastjson. setData then fills in text, images and level badges, and shows or hides
 * whole rows according to server flags. onViewCreated sets this fragment as the click listener on
 * the tappable views, and onClick picks an action by view id; it reads mMeData for entries whose
 * target depends on what the user has already bound or set. A scroll listener fades the top bar in
 * as the page scrolls, and scrollTop and smoothScrollTop return the page to the top.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.landefen.middleware.INIMManger
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.ext.format3number
import com.landefen.utils.ext.log
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.CheckUpdateVersionHelper
import com.landefen.vika.chat.binddevice.BindDeviceActivity
import com.landefen.vika.chat.binddevice.BindDeviceInfoActivity
import com.landefen.vika.chat.broken.MyBrokerActivity
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.emaillogin.EmailInfoActivity
import com.landefen.vika.chat.emaillogin.EmailInputActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.MeData
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.fav.FansActivity
import com.landefen.vika.chat.modules.fav.FavActivity
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.invite.InviteActivity
import com.landefen.vika.chat.modules.invite.InviteDiscipleActivity
import com.landefen.vika.chat.modules.invite.InviteUserActivity
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.me.AgentActivity
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.modules.me.BlackListActivity
import com.landefen.vika.chat.modules.me.BrokerActivity
import com.landefen.vika.chat.modules.me.ContactUsActivity
import com.landefen.vika.chat.modules.me.DiamondActivity
import com.landefen.vika.chat.modules.me.DressUpActivity
import com.landefen.vika.chat.modules.me.EditInformationActivity
import com.landefen.vika.chat.modules.me.MyClubActivity
import com.landefen.vika.chat.modules.me.MyGiftActivity
import com.landefen.vika.chat.modules.me.MyLiveLevelActivity
import com.landefen.vika.chat.modules.me.MyWealthLevelActivity
import com.landefen.vika.chat.modules.me.PhoneBandActivity
import com.landefen.vika.chat.modules.me.PhoneModifyBandActivity
import com.landefen.vika.chat.modules.me.ProtectActivity
import com.landefen.vika.chat.modules.me.RateActivity
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.chat.modules.me.SettingActivity
import com.landefen.vika.chat.modules.me.WithdrawalActivity
import com.landefen.vika.chat.modules.me.WithdrawalWayActivity
import com.landefen.vika.chat.modules.me.noble.NobleActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.pwdlogin.PwdInfoActivity
import com.landefen.vika.chat.pwdlogin.SetupPwdActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.MeFragmentBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import okhttp3.internal.toLongOrDefault
import kotlin.math.roundToInt

/**
 * mMeData holds the last parsed server response and stays null until the first successful request.
 * Click handlers that depend on it check for null and do nothing before then.
 */
class MeFragment : BaseKtFragment(), View.OnClickListener {

    /**
     * Status bar height in pixels. It sizes the top bar and is also the scroll distance over which
     * that bar fades in.
     */
    private var mStatusBarHeight = 0
    /**
     * The most recent user page parsed from the server, replaced on every successful refresh. A
     * failed request or a parse error leaves the previous value and the screen as they were.
     */
    private var mMeData: MeData? = null
    /**
     * Assigned in onCreateView. scrollTop and smoothScrollTop check isInitialized so they do
     * nothing before the view is inflated.
     */
    private lateinit var binding: MeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false. The root is passed to the base class's addView and
        // is also returned as the fragment's view.
        binding = MeFragmentBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStatusBarHeight = OtherUtils.getStatusBarHeight(activity)
        // The cast assumes topLayout sits in a ConstraintLayout. The bar is made 44dp tall plus
        // the status bar height, so its content starts below the status bar.
        val params: ConstraintLayout.LayoutParams? = binding.topLayout.layoutParams as ConstraintLayout.LayoutParams
        params!!.height = mStatusBarHeight + OtherUtils.dpToPx(44)
        binding.topLayout.layoutParams = params
        // Every view registered here is handled by its id in onClick. A new tappable view needs
        // both a line here and a branch there; without the line here it has no listener and taps
        // do nothing.
        binding.userFavCount.setOnClickListener(this)
        binding.userFansCount.setOnClickListener(this)
        binding.userInviteCount.setOnClickListener(this)
        binding.inviteDiscipleCount.setOnClickListener(this)
        binding.startLive.setOnClickListener(this)
        binding.userNickname.setOnClickListener(this)
        binding.myRoom.setOnClickListener(this)
        binding.withdrawalReceive.setOnClickListener(this)
        binding.dynamic.setOnClickListener(this)
        binding.homepage.setOnClickListener(this)
        binding.beanRecharge.setOnClickListener(this)
        binding.flowerWithdrawal.setOnClickListener(this)
        binding.anchorDivideReceive.setOnClickListener(this)
        binding.inviteReceive.setOnClickListener(this)
        binding.taskReceive.setOnClickListener(this)
        binding.levelTitle.setOnClickListener(this)
        binding.liveLevelTitle.setOnClickListener(this)
        binding.myGiftReceive.setOnClickListener(this)
        binding.bindPhoneReceive.setOnClickListener(this)
        binding.bindEmailReceive.setOnClickListener(this)
        binding.bindDeviceReceive.setOnClickListener(this)
        binding.setupPwdReceive.setOnClickListener(this)
        binding.userAuthReceive.setOnClickListener(this)
        binding.contactUsReceive.setOnClickListener(this)
        binding.blackListReceive.setOnClickListener(this)
        binding.versionReceive.setOnClickListener(this)
        binding.nobleReceive.setOnClickListener(this)
        binding.fansGroupReceive.setOnClickListener(this)
        binding.topEdit.setOnClickListener(this)
        binding.topSetting.setOnClickListener(this)
        binding.contactOnlineReceive.setOnClickListener(this)
        binding.brokerReceive.setOnClickListener(this)
        binding.protectReceive.setOnClickListener(this)
        binding.myBrokerReceive.setOnClickListener(this)
        binding.decorateStoreReceive.setOnClickListener(this)
        binding.diamondReceive.setOnClickListener(this)
        binding.agentReceive.setOnClickListener(this)
        // Both buttons get top-to-bottom gradients built from two hex colours written without a
        // leading '#'. This replaces any background the layout assigned.
        binding.beanRecharge.background = ImageUtil.createGradient("FFDF6B", "FF8324", orientation = GradientDrawable.Orientation.TOP_BOTTOM)
        binding.flowerWithdrawal.background = ImageUtil.createGradient("FF567B", "FF305D", orientation = GradientDrawable.Orientation.TOP_BOTTOM)
        // 标题栏透明度随滚动位置变化
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alphal = scrollY * 1.0f / mStatusBarHeight
            // alphal is the scroll distance divided by the status bar height. With a 72px status
            // bar, scrollY 36 gives 0.5, while scrollY 144 gives 2, which is outside 0..1 and so
            // is capped to fully opaque. A status bar height of zero gives Infinity or NaN here,
            // and both also land in the else branch.
            if (alphal in 0f..1f) {
                binding.topLayout.alpha = alphal
            } else {
                binding.topLayout.alpha = 1f
            }
            // At the very top the bar is transparent with the nickname hidden, and alpha goes back
            // to 1 so the bar's contents stay fully visible. Any other position paints it white
            // and shows the nickname, keeping the alpha set above.
            if (scrollY == 0) {
                binding.topLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.topNickname.visibility = View.INVISIBLE
                binding.topLayout.alpha = 1f
            } else {
                binding.topLayout.setBackgroundColor(resources.getColor(R.color.white))
                binding.topNickname.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Makes the loading popup appear only for the first fetch; later resumes refresh the data
     * without it.
     */
    private var isFirstLoad = true
    override fun onResume() {
        super.onResume()
        // Data is fetched again on every resume, so coming back from screens opened in onClick,
        // such as binding, recharge or editing, shows updated values.
        initData()
        // The banner runs only while the fragment is resumed; onPause stops it.
        binding.bannerLayout.startBanner()
        // Only a MainActivity host has its unread message count refreshed here; other hosts skip
        // this step.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.setMsgUnread()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.bannerLayout.stopBanner()
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading popup still on screen. That includes one from a request never added
        // because the queue was null, and one shown by the manual version check.
        PopLoading.getInstance().hide(activity)
    }

    /**
     * 获取数据
     */
    private fun initData() {
        // The flag is cleared as soon as the popup is shown, so even if this first request fails,
        // later calls never show the popup again.
        if (isFirstLoad) {
            PopLoading.getInstance().setText(resources.getString(R.string.pop_loading)).show(activity)
            isFirstLoad = false
        }
        // Requests the user page with the name=my query. The response goes through
        // MySingleton.decodeJson before parsing, and a null result leaves mMeData and the screen
        // unchanged.
        val url = ApiUtils.getApiUserPage("&name=my")
        val jsonObjectRequest = JsonObjectRequest(url, null, Response.Listener { response ->
            try {
                // The popup is hidden before decoding, so a failure below cannot leave it on
                // screen. Exceptions from decoding, parsing or setData are caught and only
                // printed.
                PopLoading.getInstance().hide(activity)
                val jsonObject = MySingleton.decodeJson(activity, response)
                if (jsonObject != null) {
                    jsonObject.toString().log()
                }
                if (jsonObject != null) {
                    // setData runs only after mMeData has been replaced, so it always draws from
                    // the latest response.
                    mMeData = JSON.parseObject(jsonObject.toString(), MeData::class.java)
                    setData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { error -> PopLoading.getInstance().hide(activity) })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3,
            1.0f
        )
        // If the shared queue is null the request is dropped without notice, and a popup shown for
        // the first load stays up until onStop.
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    private fun setData() {
        // This class only ever assigns non-null values to mMeData, so this one check covers all
        // the !! reads below.
        if(mMeData == null){
            return
        }
        // 开始直播
        binding.startLive.visibility = if (MMKVUtils.showStartLive) View.VISIBLE else View.GONE
        // 名字
        MMKVUtils.saveUserNickname(mMeData!!.nickname)
        // Together with the nickname stored just above, the avatar and the bean balance are
        // written through MMKVUtils on every refresh.
        MMKVUtils.saveUserAvatar(mMeData!!.avatar)
        MMKVUtils.saveUserBean(mMeData!!.bean)
        // 个性签名
        binding.userSign.text = mMeData!!.sign
        // 性别
        if (mMeData!!.gender == 2) {
            // A gender value of 2 selects the first set of age badge and sex icon, with mainColor
            // text. Any other value, including 0 or an unexpected number, uses the else branch.
            binding.userAge.setBackgroundResource(R.drawable.nv_bg)
            binding.userSex.setBackgroundResource(R.drawable.icon_grzy_nv)
            binding.userAge.setTextColor(resources.getColor(R.color.mainColor))
        } else {
            binding.userAge.setBackgroundResource(R.drawable.nan_bg)
            binding.userSex.setBackgroundResource(R.drawable.icon_grzy_nan)
            binding.userAge.setTextColor(resources.getColor(R.color.boy_age_color))
        }
        // 钻石
        if (mMeData!!.show_plus_diamond == 1) {
            // The diamond entry, its title, text and divider are shown together only when
            // show_plus_diamond is exactly 1. In that case the text shows view_diamond.
            binding.diamondReceive.visibility = View.VISIBLE
            binding.diamondTitle.visibility = View.VISIBLE
            binding.diamondText.visibility = View.VISIBLE
            binding.diamondLine.visibility = View.VISIBLE
            binding.diamondText.text = mMeData!!.view_diamond
        } else {
            binding.diamondReceive.visibility = View.GONE
            binding.diamondTitle.visibility = View.GONE
            binding.diamondText.visibility = View.GONE
            binding.diamondLine.visibility = View.GONE
        }
        //is_agent:控制经纪人入口是否显示，1显示，其他不显示
        if (mMeData!!.is_agent == 1) {
            binding.agentReceive.visibility = View.VISIBLE
            binding.agentTitle.visibility = View.VISIBLE
            binding.agentLine.visibility = View.VISIBLE
            // A null or empty agent_tx_tips leaves the entry blank rather than keeping any text
            // set in the layout.
            if (mMeData!!.agent_tx_tips.isNullOrEmpty()) {
                binding.agentReceive.text = ""
            } else {//配置了经纪人名称后，显示配置中的名称内容
                binding.agentReceive.text = mMeData!!.agent_tx_tips
            }
        } else {
            binding.agentReceive.visibility = View.GONE
            binding.agentTitle.visibility = View.GONE
            binding.agentLine.visibility = View.GONE
        }
        // show_tx提现入口，0不显示，1显示，2不显示提现按钮
        when (mMeData!!.show_tx) {
            // Values other than 0, 1 and 2 match no branch. In that case the five withdrawal views
            // keep the visibility they had from the layout or from the previous refresh.
            1 -> {
                binding.flowerTitle.visibility = View.VISIBLE
                binding.flower.visibility = View.VISIBLE
                binding.flowerWithdrawal.visibility = View.VISIBLE
                binding.flowerLine.visibility = View.VISIBLE
                binding.flowerRule.visibility = View.VISIBLE
            }
            2 -> {
                binding.flowerTitle.visibility = View.VISIBLE
                binding.flower.visibility = View.VISIBLE
                binding.flowerWithdrawal.visibility = View.GONE
                binding.flowerLine.visibility = View.GONE
                binding.flowerRule.visibility = View.GONE
            }
            0 -> {
                binding.flowerTitle.visibility = View.GONE
                binding.flower.visibility = View.GONE
                binding.flowerWithdrawal.visibility = View.GONE
                binding.flowerLine.visibility = View.GONE
                binding.flowerRule.visibility = View.GONE
            }
        }
        // banner
        if (mMeData!!.my_ad == null || mMeData!!.my_ad.isEmpty()) {
            // A null or empty my_ad list hides the banner; otherwise the list is passed to
            // initView.
            binding.bannerLayout.visibility = View.GONE
        } else {
            val banners = mMeData!!.my_ad
            binding.bannerLayout.initView(banners)
        }
        // 分成
        if (mMeData!!.show_rate_panel == 1) {
            // The four rate panel views appear only when show_rate_panel is 1. Their text is
            // filled in further down from rate_tips.
            binding.anchorDivide.visibility = View.VISIBLE
            binding.anchorDivideLine.visibility = View.VISIBLE
            binding.anchorDivideTitle.visibility = View.VISIBLE
            binding.anchorDivideReceive.visibility = View.VISIBLE
        } else {
            binding.anchorDivide.visibility = View.GONE
            binding.anchorDivideLine.visibility = View.GONE
            binding.anchorDivideTitle.visibility = View.GONE
            binding.anchorDivideReceive.visibility = View.GONE
        }
        // 主页背景
        if (!TextUtils.isEmpty(mMeData!!.background)) {
            // An empty background URL keeps the current cover image instead of clearing it.
            ImageUtil.loadImage(binding.cover, mMeData!!.background, false)
        }
        // A null or empty bank_tips shows an empty tip.
        binding.withdrawalTips.text = if (mMeData!!.bank_tips.isNullOrEmpty()) "" else mMeData!!.bank_tips//提现账户tips默认不显示
        binding.beanRule.text = mMeData!!.bean_rule
        binding.flowerRule.text = mMeData!!.flower_rule
        // 主播申请经纪人完成显示
        if (mMeData!!.broker_id >= 1) {
            // A broker_id of 1 or more shows the My broker entry. onClick passes the same id to
            // MyBrokerActivity when the entry is tapped.
            binding.myBrokerReceive.visibility = View.VISIBLE
            binding.myBrokerTitle.visibility = View.VISIBLE
            binding.myBrokerLine.visibility = View.VISIBLE
        } else {
            binding.myBrokerReceive.visibility = View.GONE
            binding.myBrokerTitle.visibility = View.GONE
            binding.myBrokerLine.visibility = View.GONE
        }
        if (mMeData!!.is_ticket == 1) { // 工单系统显示
            // When is_ticket is 1 the contact-us row is shown; tapping it opens ContactUsActivity.
            binding.contactUsReceive.visibility = View.VISIBLE
            binding.contactUsTitle.visibility = View.VISIBLE
            binding.contactUsLine.visibility = View.VISIBLE
        } else {
            binding.contactUsReceive.visibility = View.GONE
            binding.contactUsTitle.visibility = View.GONE
            binding.contactUsLine.visibility = View.GONE
        }
        // 联系在线客服
        if (TextUtils.isEmpty(mMeData!!.staff_uid) || Integer.parseInt(mMeData!!.staff_uid) == 0) {
            // The online support row is hidden when staff_uid is empty or parses to 0. For
            // example, "0" hides it and "1024" shows it. When the row is tapped, onClick converts
            // the same string with toLong.
            binding.contactOnlineReceive.visibility = View.GONE
            binding.contactOnlineTitle.visibility = View.GONE
            binding.contactOnlineLine.visibility = View.GONE
        } else {
            binding.contactOnlineReceive.visibility = View.VISIBLE
            binding.contactOnlineTitle.visibility = View.VISIBLE
            binding.contactOnlineLine.visibility = View.VISIBLE
        }
        // 用户装扮
        val mounts = mMeData!!.avatar_frame
        val mounts_pro = mMeData!!.avatar_frame_pro
        // Both frame values are passed to ImageUtils, with null as the last argument, to draw the
        // avatar frame.
        ImageUtils.setAvatarFrame(mounts, mounts_pro, binding.userAvatarFrame, null)
        // 用户贵族
        if (mMeData!!.noble_level > 0) {
            // noble_level counts from 1: level 1 shows imageNoble[0] and level 3 shows
            // imageNoble[2]. A level of 0 or below hides the badge.
            binding.userNoble.setImageResource(ImageRes.imageNoble[mMeData!!.noble_level - 1])
            binding.userNoble.visibility = View.VISIBLE
        } else {
            binding.userNoble.visibility = View.GONE
        }
        //地址（身高+体重）
        binding.userIntro.text = ((if (TextUtils.isEmpty(mMeData!!.city)) "" else mMeData!!.city + " ") +
                (if (TextUtils.isEmpty(mMeData!!.height)) "" else mMeData!!.height + "cm ") +
                if (TextUtils.isEmpty(mMeData!!.weight)) "" else mMeData!!.weight).toString() + "kg"
        // age is shown as its string form. The ID line below uses the uid kept in MMKVUtils, not
        // the uid from the response.
        binding.userAge.text = mMeData!!.age.toString()
        binding.topNickname.text = mMeData!!.nickname
        binding.userNickname.text = mMeData!!.nickname
        binding.userId.text = String.format(resources.getString(R.string.app_id), MMKVUtils.uid)
        binding.userFavCount.text = mMeData!!.fav_count
        binding.userFansCount.text = mMeData!!.follow_count
        // Each invite count and its label are shown only when their flag is exactly 1. The
        // favourite and fan counts just above are set on every refresh without a flag.
        if (mMeData!!.show_downline_count == 1) {
            binding.userInviteLabel.visibility = View.VISIBLE
            binding.userInviteCount.visibility = View.VISIBLE
            binding.userInviteCount.text = mMeData!!.downline_count
        } else {
            binding.userInviteLabel.visibility = View.GONE
            binding.userInviteCount.visibility = View.GONE
        }
        if (mMeData!!.show_downline_count2 == 1) {
            binding.inviteDiscipleLabel.visibility = View.VISIBLE
            binding.inviteDiscipleCount.visibility = View.VISIBLE
            binding.inviteDiscipleCount.text = mMeData!!.downline_count2
        } else {
            binding.inviteDiscipleLabel.visibility = View.GONE
            binding.inviteDiscipleCount.visibility = View.GONE
        }
        // When show_downline is 1 the invite row is shown; its text comes from
        // downline_make_panel, set below.
        if (mMeData!!.show_downline == 1) {
            binding.inviteReceive.visibility = View.VISIBLE
            binding.inviteTitle.visibility = View.VISIBLE
            binding.invite.visibility = View.VISIBLE
            binding.inviteLine.visibility = View.VISIBLE
        } else {
            binding.inviteReceive.visibility = View.GONE
            binding.inviteTitle.visibility = View.GONE
            binding.invite.visibility = View.GONE
            binding.inviteLine.visibility = View.GONE
        }
        // The bean and flower balances are passed through format3number before display.
        binding.bean.text = format3number(mMeData!!.bean)
        binding.flower.text = format3number(mMeData!!.flower)
        binding.anchorDivide.text = mMeData!!.rate_tips
        binding.task.text = mMeData!!.task_tips
        binding.invite.text = mMeData!!.downline_make_panel
        // The avatar is loaded as a circle on every refresh.
        ImageUtil.loadImage(binding.userAvatar, mMeData!!.avatar, isCircle = true)
        // 用户等级
        val levelList = resources.getDrawable(if (mMeData!!.exp_stage == 0) R.drawable.wd_ysdj else ImageRes.transferUserLevel[mMeData!!.exp_stage])
        // exp_stage 0 uses a fixed drawable; any other stage is used directly as the index into
        // transferUserLevel, so stage 2 reads transferUserLevel[2]. A 40dp square bounds is set by
        // hand because setCompoundDrawables draws with the drawable's existing bounds.
        levelList.setBounds(0, 0, 40f.dp.roundToInt(), 40f.dp.roundToInt())
        binding.levelTitle.setCompoundDrawables(levelList, null, null, null)
        // 收益等级
        val beanList = resources.getDrawable(if (mMeData!!.income_stage == 0) R.drawable.wd_mldj else ImageRes.transferUserLiveLevel[mMeData!!.income_stage])
        // Uses the same pattern for income_stage, with transferUserLiveLevel and its own default
        // drawable for stage 0.
        beanList.setBounds(0, 0, 40f.dp.roundToInt(), 40f.dp.roundToInt())
        binding.liveLevelTitle.setCompoundDrawables(beanList, null, null, null)
        binding.liveLevelTitle.text = mMeData!!.income_name
        // 直播等级
        binding.liveLevel.text = String.format(resources.getString(R.string.homepage_level), mMeData!!.live_level)
        // 财富等级
        binding.level.text = String.format(resources.getString(R.string.homepage_level), mMeData!!.wealth_level)
        // For phone, email, device and password, a value of 0 shows the not-bound or not-set text
        // in mainColor. Any other value shows the done text in black30. onClick reads the same
        // fields to choose which screen to open.
        binding.bindPhoneReceive.text = resources.getString(if (mMeData!!.has_phone == 0) R.string.no_bind else R.string.has_bind)
        binding.bindPhoneReceive.setTextColor(resources.getColor(if (mMeData!!.has_phone == 0) R.color.mainColor else R.color.black30))
        binding.bindEmailReceive.text = resources.getString(if (mMeData!!.has_email == 0) R.string.no_bind else R.string.has_bind)
        binding.bindEmailReceive.setTextColor(resources.getColor(if (mMeData!!.has_email == 0) R.color.mainColor else R.color.black30))
        binding.bindDeviceReceive.text = resources.getString(if (mMeData!!.has_smei_id == 0) R.string.no_bind else R.string.has_bind)
        binding.bindDeviceReceive.setTextColor(resources.getColor(if (mMeData!!.has_smei_id == 0) R.color.mainColor else R.color.black30))
        binding.setupPwdReceive.text = resources.getString(if (mMeData!!.has_password == 0) R.string.no_setting else R.string.has_setting)
        binding.setupPwdReceive.setTextColor(resources.getColor(if (mMeData!!.has_password == 0) R.color.mainColor else R.color.black30))
        binding.userAuth.text = mMeData!!.auth_tips
        // is_auth follows the same rule: 0 shows the not-verified text and any other value shows
        // the verified text.
        binding.userAuthReceive.text = resources.getString(if (mMeData!!.is_auth == 0) R.string.no_auth else R.string.has_auth)
        binding.userAuthReceive.setTextColor(resources.getColor(if (mMeData!!.is_auth == 0) R.color.mainColor else R.color.black30))
        // The version shown is the installed app's version name, not a value from the response.
        binding.versionReceive.text = AppHelper.getAppVersionName()
    }

    override fun onClick(v: View) {
        if (activity !is AppCompatActivity) {
            if (OtherUtils.isFastDoubleClick()) {
                return
            }
        }
        // One shared val, assigned once inside each branch that builds an Intent carrying extras.
        val intent: Intent
        when (v.id) {
            R.id.user_fav_count ->                 // 我被收藏
                startActivity(Intent(activity, FavActivity::class.java))

            R.id.user_fans_count ->                 // 我的粉丝
                startActivity(Intent(activity, FansActivity::class.java))
            R.id.user_invite_count ->                 // 邀请下级
                startActivity(Intent(activity, InviteUserActivity::class.java))
            R.id.invite_disciple_count ->                 // 邀请徒弟
                startActivity(Intent(activity, InviteDiscipleActivity::class.java))
            R.id.start_live ->//两个入口权限一致
                PermissionUtils.requestPermissionAnchor(this) {
                    // Both live entries first request anchor permissions. They continue only when
                    // AppHelper.isFaceUnityInstall returns true; otherwise nothing more happens in
                    // this handler.
                    if (AppHelper.isFaceUnityInstall(requireContext())) {
                        val roomState = RoomManager.getRoomStateInfo()
                        // Starts a live show unless the user's own room is already the current one
                        // and its floating window is showing. In that case it only returns to the
                        // existing room.
                        RoomHelper.enterRoom(context, MMKVUtils.uid.toString(), isStartLive = roomState==null || (roomState.id != MMKVUtils.uid.toString() || !RoomHelper.showRoomFloat))
                    }
                }
            R.id.user_nickname, R.id.homepage -> {
                // 主页
                intent = Intent(activity, HomepageActivity::class.java)
                // The profile screen receives the current uid from MMKVUtils under the key "uid".
                intent.putExtra("uid", MMKVUtils.uid)
                startActivity(intent)
            }
            R.id.my_room -> {
                PermissionUtils.requestPermissionAnchor(this) {
                    if (AppHelper.isFaceUnityInstall(requireContext())) {
                        // Unlike start_live, this call passes no isStartLive argument, so
                        // enterRoom uses its own default.
                        RoomHelper.enterRoom(context, MMKVUtils.uid.toString())
                    }
                }
            }
            R.id.withdrawal_receive -> {
                // 提现账户
                if (mMeData != null) {
                    val withdrawal = Intent(context, WithdrawalWayActivity::class.java)
                    startActivity(withdrawal)
                }
            }
            R.id.dynamic ->
                // 动态
                PermissionUtils.requestPermissionPhoneExternalStorage(this) {
                    // Runs inside the callback of the phone and external storage permission
                    // request.
                    val intent = Intent(requireContext(), DynamicPublishActivity::class.java)
                    startActivity(intent)
                }
            R.id.bean_recharge -> {
                intent = Intent(activity, RechargeActivity::class.java)
                // Passes "main" under the key "from" to RechargeActivity.
                intent.putExtra("from", "main")
                startActivity(intent)
            }
            R.id.flower_withdrawal ->
                // 提现
                startActivity(Intent(context, WithdrawalActivity::class.java))

            R.id.anchor_divide_receive -> {
                // 直播收益分成档次
                intent = Intent(context, RateActivity::class.java)
                // The rate panel opens RateActivity with index 1, while task_receive opens it with
                // no index extra.
                intent.putExtra("index", 1)
                startActivity(intent)
            }
            R.id.invite_receive ->
                // 邀请
                startActivity(Intent(context, InviteActivity::class.java))

            R.id.task_receive ->
                // 收益档次
                startActivity(Intent(context, RateActivity::class.java))

            R.id.level_title ->
                // 用户等级
                startActivity(Intent(context, MyWealthLevelActivity::class.java))

            R.id.live_level_title ->
                // 收益等级
                startActivity(Intent(context, MyLiveLevelActivity::class.java))

            R.id.my_gift_receive ->
                // 我的礼物
                startActivity(Intent(context, MyGiftActivity::class.java))

            R.id.bind_phone_receive -> if (mMeData != null) {
                // The phone, email, device and password entries all need mMeData. A has_ value of
                // exactly 1 opens the screen for an existing binding; any other value opens the
                // screen that creates one.
                if (mMeData!!.has_phone == 1) {
                    startActivity(Intent(context, PhoneModifyBandActivity::class.java))
                } else {
                    startActivity(Intent(context, PhoneBandActivity::class.java))
                }
            }
            R.id.bind_email_receive ->
                if (mMeData != null) {
                    if (mMeData!!.has_email == 1) {
                        EmailInfoActivity.launch(requireActivity())
                    } else {
                        EmailInputActivity.launch(requireActivity(), "email_bind")
                    }
                }
            R.id.bind_device_receive -> {
                if (mMeData != null) {
                    if (mMeData!!.has_smei_id == 1) {
                        // The uid from the response is parsed with toLongOrDefault, so a
                        // non-numeric uid is passed as 0. has_password equal to 1 is passed as
                        // true.
                        BindDeviceInfoActivity.launch(
                            requireActivity(), mMeData!!.uid.toLongOrDefault(0L), mMeData!!.has_password == 1
                        )
                    } else {
                        BindDeviceActivity.launch(requireActivity())
                    }
                }
            }
            R.id.setup_pwd_receive -> {
                if (mMeData != null) {
                    if (mMeData!!.has_password == 1) {
                        PwdInfoActivity.launch(requireActivity())
                    } else {
                        // The same toLongOrDefault rule applies: a uid that is not a number
                        // reaches SetupPwdActivity as 0.
                        SetupPwdActivity.launch(requireActivity(),mMeData!!.uid.toLongOrDefault(0L))
                    }
                }
            }
            R.id.user_auth_receive ->
                // 实名认证
                if (RoomManager.isAnchor()) {
                    // While RoomManager reports the user as anchor, a toast is shown instead of
                    // opening verification. When the audio/video controller is busy, the tap is
                    // ignored.
                    toast(resources.getString(R.string.toast_end_room))
                } else {
                    val avChatViewController = AvChatViewController.get()
                    if (!avChatViewController.isAvBusy()) {
                        startActivity(Intent(context, AuthNameActivity::class.java))
                    }
                }
            R.id.contact_us_receive ->
                // 联系客服
                if (context != null) {
                    context?.let {
                        // The fragment may be detached, so context is checked before the launch,
                        // which passes source "my", id 0 and false.
                        ContactUsActivity.startIntent(
                            it,
                            "my",
                            0L,
                            false
                        )
                    }
                }
            R.id.broker_receive ->
                // 代理商
                startActivity(Intent(context, BrokerActivity::class.java))

            R.id.black_list_receive ->
                // 黑名单
                startActivity(Intent(context, BlackListActivity::class.java))

            R.id.version_receive -> {
                // The loading popup is shown before the manual update check; in this fragment it
                // is hidden again in onStop.
                PopLoading.getInstance().setText(getString(R.string.check_tips)).show(activity)
                CheckUpdateVersionHelper.checkUpdateManual(requireActivity())
            }
            R.id.noble_receive -> // 贵族
                startActivity(Intent(context, NobleActivity::class.java))

            R.id.fans_group_receive -> // 粉丝团
                startActivity(Intent(context, MyClubActivity::class.java))

            R.id.top_edit -> // 编辑资料
                startActivity(Intent(context, EditInformationActivity::class.java))

            R.id.top_setting -> // 设置
                startActivity(Intent(context, SettingActivity::class.java))

            R.id.contact_online_receive -> { // 在线客服
                if (mMeData != null) {
                    if (!TextUtils.isEmpty(mMeData!!.staff_uid)) {
                        // staff_uid is converted with toLong and opened through NIMManger, typed
                        // as INIMManger, with empty strings for the last two arguments.
                        val manger: INIMManger = NIMManger
                        manger.startActivity(activity, mMeData!!.staff_uid.toLong(), "", "")
                    }
                }
            }
            R.id.decorate_store_receive -> // 买装扮
                startActivity(Intent(context, DressUpActivity::class.java))

            R.id.my_broker_receive -> // 我的经纪人
                MyBrokerActivity.launch(requireActivity(), mMeData?.broker_id ?: 0)
            R.id.protect_receive ->
                startActivity(Intent(context, ProtectActivity::class.java))

            R.id.diamond_receive -> // 钻石
                startActivity(Intent(context, DiamondActivity::class.java))

            R.id.agent_receive -> startActivity(Intent(context, AgentActivity::class.java))

        }
    }

    /**
     * 置顶
     */
    fun scrollTop() {
        // Posting delays the scroll until the view's queued work has run. fling(0) replaces any
        // running fling with one of zero velocity, so leftover momentum does not move the page
        // after the jump to 0,0.
        if (::binding.isInitialized) {
             binding.scrollView.post {
                 binding.scrollView.fling(0)
                 binding.scrollView.scrollTo(0, 0)
             }
        }
    }

    /**
     * 平滑滚动到顶部
     */
    fun smoothScrollTop() {
        // Same as scrollTop, but animates to the top with smoothScrollTo instead of jumping.
        if (::binding.isInitialized) {
             binding.scrollView.post {
                 binding.scrollView.fling(0)
                 binding.scrollView.smoothScrollTo(0, 0)
            }
        }
    }

    /**
     * Left empty: data loads in onResume through initData, not through this base class hook.
     */
    override fun lazyLoad() {

    }
}
