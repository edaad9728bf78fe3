/*
 * The login screen lets the user sign in with Google, phone, email, an ID and password, or quick
 * login, and every method is gated on the privacy checkbox. Each login button runs the same
 * sequence: it cancels the pending `job`, then `waiteInitDns` polls until the API host is ready,
 * then `showNoticeDialog` re-confirms consent, and only then does the chosen flow start.
 * `initData` fetches the app notice in parallel and may set the checkbox from the server and show
 * the notice dialog. Login results arrive as EventBus map events, which either open `MainActivity`
 * or pass a Google token to `UserHelper`.
 */
package com.landefen.vika.chat.modules.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.LanguageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.http.HttpDns
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.emaillogin.EmailInputActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.AppNotice
import com.landefen.vika.chat.model.User
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.me.widget.AppNoticeDialog
import com.landefen.vika.chat.pwdlogin.checkPwdSize
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityLoginBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the single click listener for every button, the checkbox and the agreement links, and
 * `onClick` dispatches on the view id.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityLoginBinding
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var mAppNotice: AppNotice? = null
    private val TAG = javaClass.simpleName

    /**
     * Holds only the most recent polling coroutine, because each retry in `waiteInitDns` replaces
     * it. Cancelling it during a `delay` ends the whole retry chain, so a second tap never runs
     * two flows.
     */
    private var job: Job? = null //联网请求ID，如果未完成点击事件，需要取消

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering only when not already registered avoids a second `register` call for the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        LanguageUtils.setLocalLanguage(this)
        setSwipeBackEnable(false)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }


    private fun initView() {
        binding.rgSwitchForDebug.visibility = View.GONE

        // The hidden debug switch still shows the stored online/test flag.
        binding.rbOnline.isChecked = MMKVUtils.online
        binding.rbTest.isChecked = !MMKVUtils.online
        binding.rgSwitchForDebug.setOnCheckedChangeListener { _, _ ->
        }

        // The label reads as the app name followed by the service-agreement text, wrapped in 《》.
        binding.tvAgreement.text =
            "《${getString(R.string.app_name)}" +
                    "${resources.getString(R.string.login_service)}》"
        binding.tvAgreement.setOnClickListener(this)
        //监听协议框
        binding.authPrivacyCheckbox.setOnClickListener(this)
        // When `MMKVUtils.appNotice` is false, consent is assumed: the box is ticked and the SDKs
        // start at once. Otherwise the box keeps its layout default until `initData` may set it.
        if (!MMKVUtils.appNotice) {
            binding.authPrivacyCheckbox.isChecked = true
            initOptions()
        }
        changeLoginView()
        binding.tvPrivate.setOnClickListener(this)
        binding.languageBg.setOnClickListener(this)

        //ui id登录
        binding.confirmFinish.setOnClickListener(this)
        binding.btnQuickLogin.setOnClickListener(this)

        updateLanguage()
    }

    private fun updateLanguage() {
        // Uses the user's chosen tag, or the system tag when that is empty. Any unmatched tag,
        // such as "zh-CN" or "fr-FR", falls to the Simplified Chinese label.
        when (LanguageUtils.userSettingLanguage.let { it.ifEmpty { LanguageUtils.languageTag } }) {
            "zh-TW" -> binding.language.text = "繁體中文"
            "en-US" -> binding.language.text = "English"
            "vi-VN" -> binding.language.text = "Tiếng Việt"
            else -> {
                binding.language.text = "简体中文"
            }
        }
    }


    /**
     * 设置谷歌、手机号、邮箱登录按钮并初始化谷歌登录
     */
    private fun changeLoginView() {
        binding.btnGoogle.setOnClickListener(this)
        binding.btnPhone.setOnClickListener(this)
        binding.btnEmail.setOnClickListener(this)
        initGoogle()
    }

    /**
     * 拦截返回键，提示选择登录方式
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press (repeat count 0) is consumed, with a toast, so the screen
        // cannot be left by back. Repeated key events return false without calling super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            toast(this, resources.getString(R.string.toast_choice_once_login))
            true
        } else {
            false
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            // A checkbox click runs `initOptions`, which acts only when the box is now ticked.
            // Unticking undoes nothing.
            R.id.auth_privacy_checkbox -> initOptions()
            R.id.tv_agreement -> { //服务协议
                val apiUserServiceAgreement = ApiUtils.getApiUserServiceAgreement()
                MyWebView.getInstance()
                    .setTitle(resources.getString(R.string.login_user_service))
                    .setNoReplaceUrl(apiUserServiceAgreement)
                    .show(this)
            }
            R.id.tv_private -> { //隐私协议
                val apiUserPrivacyAgreement = ApiUtils.getApiUserPrivacyAgreement()
                MyWebView.getInstance()
                    .setTitle(resources.getString(R.string.login_private))
                    .setNoReplaceUrl(apiUserPrivacyAgreement)
                    .show(this)
            }
            R.id.btn_google -> {//谷歌登录
                googleLogin()
            }
            R.id.btn_phone -> { //手机号登录
                phoneLogin()
            }
            R.id.btn_email -> { //邮箱登录
                emailLogin()
            }
            R.id.confirm_finish -> {//id密码登录
                idPwdLogin()
            }
            R.id.btn_quick_login -> { //id快速登录
                quickLogin()
            }

            R.id.language_bg -> {
                showLanguageDialog()
            }

        }
    }

    private fun showLanguageDialog() {
        job?.cancel()
        waiteInitDns {
            if (showNoticeDialog(false)) {
                LoginLanguageDialog().show(supportFragmentManager, "LoginLanguageDialog")
            }
        }
    }

    /**
     * @return 授权是否选中
     */
    private fun showNoticeDialog(isInit: Boolean = false): Boolean {
        // Re-checks the box because the user may untick it while `waiteInitDns` is waiting.
        // Whenever it is unticked the result is false. QQ channel outside init gets a toast;
        // otherwise a loaded notice opens the dialog, and with no notice a toast is shown.
        if (!binding.authPrivacyCheckbox.isChecked) {//没有选中
            if (isQqChannel() && !isInit) {
                toast(resources.getString(R.string.login_private_toast))
            } else if (mAppNotice != null) {
                val appNoticeDialog = AppNoticeDialog()
                val bundle = Bundle()
                bundle.putSerializable("notice", mAppNotice)
                appNoticeDialog.arguments = bundle
                appNoticeDialog.show(supportFragmentManager, "AppNoticeDialog")
                appNoticeDialog.setOnClickConfirmListener(object :
                        AppNoticeDialog.OnOkClickListener {
                        // On QQ channel, accepting does not tick the box, so the user must tick it
                        // by hand.
                        override fun onYesclick() {
                            if (!isQqChannel()) {
                                binding.authPrivacyCheckbox.isChecked = true
                                initOptions()
                            }
                        }

                        // Declining the notice exits the whole app, not just this screen.
                        override fun onCancelclick() {//拒绝
                            AppHelper.exitApp()
                        }
                    })
            } else {
                toast(resources.getString(R.string.login_private_toast))
            }
            return false
        }

        return true
    }

    /**是否QQ渠道
     * @return
     */
    private fun isQqChannel(): Boolean {
        // The channel name only has to contain the substring, so any channel name with "my_qq"
        // inside it matches.
        return AppHelper.getChannel().contains("my_qq")
    }

    /**等待初始化SmeiId，就绪后执行 l
     */
    private fun waiteInitDns(
        l: (() -> Unit)? = null //登录后执行的step
    ) {


        //判断隐私协议是否被选中
        if (!binding.authPrivacyCheckbox.isChecked) {
            // Returns before launching anything, so an unticked box also stops any retry loop on
            // its next pass.
            toast(this, resources.getString(R.string.login_private_toast))
            return
        }


        // Each pass launches a fresh coroutine and calls itself to retry. If the ID service is on,
        // it waits 1 s between host checks and runs `l` once the host is available. If the service
        // is off, it requests the ID, waits 100 ms and re-checks. For example, if the host is down
        // for about 2 s, two toasts appear and `l` runs on the third pass.
        job = lifecycleScope.launch {
            if (AppHelper.isSmeiIdServer) {//只有开启了获取id服务才转圈刷新
                if (!ApiUtils.checkOnlineApiHostAvailable()) {
                    toast(this@LoginActivity, resources.getString(R.string.toast_init))
                    delay(1000)
                    waiteInitDns(l)
                } else {
                    l?.invoke()
                }
            } else {
                toast(this@LoginActivity, resources.getString(R.string.toast_init))
                delay(100)
                AppHelper.getSmeiId()
                waiteInitDns(l)
            }
        }
    }


    /**
     * 谷歌登录
     */
    private fun initGoogle() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestIdToken(AppHelper.getGoogleToken())
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * 谷歌登录
     */
    private fun googleLogin() {
        job?.cancel()
        waiteInitDns {
            if (showNoticeDialog(false)) {
                // With a null client nothing happens. The loading popup stays up until
                // `onMessageEvent` hides it on "login_success".
                mGoogleSignInClient?.let {
                    val signInIntent = it.signInIntent
                    startActivityForResult(signInIntent, REQUESTCODE_RC_SIGN_IN)
                    PopLoading.getInstance()
                        .setText(resources.getString(R.string.pop_logging))
                        .show(this)
                }
            }
        }
    }

    companion object {
        /**
         * Request code passed with the Google sign-in intent.
         */
        const val REQUESTCODE_RC_SIGN_IN = 0x164
    }


    /**
     * 手机号登录
     */
    private fun phoneLogin() {
        job?.cancel()
        waiteInitDns {
            if (showNoticeDialog(false)) {
                //手机号登录
                startActivity(Intent(this, PhoneLoginActivity::class.java))
            }
        }
    }

    /**
     * 邮箱号登录
     */
    private fun emailLogin() {
        job?.cancel()
        waiteInitDns {
            if (showNoticeDialog(false)) {
                //邮箱号登录
                EmailInputActivity.launch(this, "email_login")
            }
        }
    }

    /**
     * ui id登录
     */
    private fun idPwdLogin() {
        job?.cancel()
        waiteInitDns {
            if (showNoticeDialog(false)) {
                // Both fields are trimmed first. An empty ID stops with a toast before the
                // password is checked, and a password that fails `checkPwdSize` shows the 8–16
                // character message.
                val pwd = binding.pwdEdit.text.toString().trim()
                val name = binding.miuEt.text.toString().trim()
                if (name.isEmpty()) {
                    toast(resources.getString(R.string.please_input_miu_number))
                    return@waiteInitDns
                }
                if (checkPwdSize(pwd)) {
                    // Launched in `lifecycleScope`, so the login call is cancelled if the activity
                    // is destroyed.
                    lifecycleScope.launch {
                        UserHelper.loginByIDPwd(this@LoginActivity, name, pwd)
                    }
                } else {
                    toast(resources.getString(R.string.pwd_must_8_16_characters))
                }
            }
        }
    }

    /**
     * 快速登录
     */
    private fun quickLogin() {
        job?.cancel()
        waiteInitDns {
            if (showNoticeDialog(false)) {
                UserHelper.loginBySMID(this)
            }
        }
    }


    /**
     * 勾选隐私协议后初始化 HttpDns、反欺诈和 OAID
     */
    private fun initOptions() {
        // Can run several times: from `initView`, a checkbox click, accepting the dialog and
        // `initData`. Each call repeats all three initialisations. It must only run after consent,
        // as the OAID note says.
        if (binding.authPrivacyCheckbox.isChecked) {
            HttpDns.init(this, AppHelper.getChannel())
            AppHelper.initSmAntiFraud()
            AppHelper.asyncGetOaid(null)//同意隐私协议后才能调用此方法
        }
    }


    private fun initData() {
        // Fetches the pre-login app notice. On a non-error response, `app_notice` is taken from
        // the parsed `User`. When stored notice mode is on, the box follows `privacy_checked ==
        // 1`, for example 0 leaves it unticked. The dialog is then shown in init mode, so the QQ
        // channel also sees it. Parse failures and network errors are only printed.
        val url = ApiUtils.getApiUserInfoBeforeLogin("app_notice")
        val request = JsonObjectRequest(url, null, { jsonObject ->
            try {
                if (!MySingleton.showErrorCode(this, jsonObject)) {
                    val user: User = JSON.parseObject(jsonObject.toString(), User::class.java)
                    mAppNotice = user.app_notice
                    if (mAppNotice != null) {
                        if (MMKVUtils.appNotice) {
                            binding.authPrivacyCheckbox.isChecked =
                                mAppNotice?.privacy_checked == 1
                            initOptions()
                            showNoticeDialog(true)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { volleyError ->
            volleyError.printStackTrace()
        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.addToRequestQueue(request)
    }

    /**
     * Runs on the main thread and receives every posted event type. Only a `HashMap` with a
     * `"type"` key is handled. A non-String type throws a cast exception, which the catch below
     * swallows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        try {
            if (event is HashMap<*, *>) {
                val type = event["type"] as String
                when (type) {

                    "login_success" -> {
                        PopLoading.getInstance().hide(this)
                        val intent = Intent(
                            this,
                            MainActivity::class.java
                        )
                        // Tells `MainActivity` that it was opened from login.
                        intent.putExtra("from", "login")

                        /**
                         * 清空任务栈
                         */
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP.or(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            ).or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // The clear-task and new-task flags remove this screen and any older
                        // activities, so back from main cannot return to login.
                        startActivity(intent)
                        finish()
                    }
                    "update_google_login_status" -> {
                        // A missing or non-String token is ignored silently.
                        val token = event["token"] as? String
                        when {
                            token != null -> {
                                UserHelper.loginGoogle(this, token)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Unregisters before `super.onDestroy`, so no event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        val f = supportFragmentManager.findFragmentByTag("AppNoticeDialog")
        if (f is AppNoticeDialog) {
            // Uses the state-loss variant because state may already have been saved while the
            // activity is being destroyed.
            f.dismissAllowingStateLoss()
        }
    }
}
