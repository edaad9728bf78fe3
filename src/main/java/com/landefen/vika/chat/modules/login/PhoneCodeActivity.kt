/*
 * Screen where the user types a six-digit code sent by SMS or email, and the code is then used to
 * log in, bind, unbind, check or change a phone number or email address. The intent extras set the
 * flow type, the target (a phone number or email address) and the area code, and the flow type
 * decides the title, the colours, which request the typed code triggers and how the resend button
 * sends a new code. A hidden edit field holds the input, and a text watcher copies it into six
 * display boxes. Once six characters are present, the watcher calls clickLogin. A Chronometer
 * counts down on the resend button and re-enables it at zero.
 */
package com.landefen.vika.chat.modules.login

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Chronometer
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.landefen.middleware.onSuccess
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.md5
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.emaillogin.EmailInputActivity
import com.landefen.vika.chat.emaillogin.EmailLoginViewModel
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.me.PhoneBandActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityPhoneCodeBinding
import com.android.volley.toolbox.JsonObjectRequest
import kotlinx.coroutines.launch

class PhoneCodeActivity : BaseActivity() , View.OnClickListener {




    /**
     * Runs the email send, bind, unbind, login-check and modify-check calls as suspend functions
     * from lifecycleScope coroutines.
     */
    private val emailLoginViewModel: EmailLoginViewModel by viewModels()

    companion object {
        // Values passed as the FROM_TYPE extra are matched exactly in onCreate, clickLogin and
        // onClick. A null or unknown type gets the default title, no submit action, and the
        // phone-SMS resend path.
        const val REQUEST_CODE = 0x65
        const val REQUEST_COUNTRY_CODE = 0x66
        const val PHONE_NUM = "phone_num"
        const val FROM_TYPE = "from_type"
        const val FROM_TYPE_BIND = "bind"
        const val FROM_TYPE_UNBIND = "del_phone"
        const val FROM_TYPE_CHECK = "check"
        const val FROM_TYPE_LOGIN = "login"
        const val FROM_AREA = "phone_area"
        const val FROM_TYPE_EMAIL_LOGIN = "email_login"
        const val FROM_TYPE_EMAIL_BIND = "email_bind"
        const val FROM_TYPE_EMAIL_UNBIND = "email_unbind"
        const val FROM_TYPE_EMAIL_MODIFY = "email_modify"
    }
    /**
     * In the email flows this field holds the email address, which is passed to the email view
     * model calls.
     */
    private var phoneNumber : String ?= null
    private var fromType: String ?= null
    private var phoneArea: String ?= null
    private lateinit var binding: ActivityPhoneCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each extra may be missing and stay null. A null phoneArea still shows as "+null" in the
        // country label.
        intent?.let {
            phoneNumber = it.getStringExtra(PHONE_NUM)
            fromType = it.getStringExtra(FROM_TYPE)
            phoneArea = it.getStringExtra(FROM_AREA)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Moves the back button down by the status bar height so it sits below the status bar.
        val params :  ConstraintLayout.LayoutParams= binding.back.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.back.layoutParams = params
        if (intent != null) {
            binding.phoneNumber.text = phoneNumber
            binding.infoCountry.text = "+$phoneArea"
            // Any flow type containing "email" hides the country code label, because an email
            // address has no area code.
            if (fromType?.contains("email") == true) {
                binding.infoCountry.visibility = View.GONE
            }

            if (fromType == FROM_TYPE_EMAIL_MODIFY) {
                binding.title.text = getString(R.string.please_enter_the_original_email_verification_code)
            }


        }

        // Check and unbind reuse the same "original code" title. For unbind, the tip text is set
        // on a view that has just been hidden.
        when(fromType) {
            FROM_TYPE_CHECK -> {
                binding.title.text = getString(R.string.input_original_code)

            }
            FROM_TYPE_UNBIND -> {
                binding.title.text = getString(R.string.input_original_code)
                binding.tips.visibility = View.GONE
                binding.tips.text = getString(R.string.unbind_tips)

            }
        }


        binding.back.setOnClickListener(this)
        binding.chronometer.setOnClickListener(this)
        // The button starts disabled and the countdown begins at once, so a resend is only
        // possible after the first 60 seconds.
        updatePhoneCodeStatus(false)
        startChronometer()
        binding.editPhoneCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // clickLogin runs on every edit whose trimmed text is six characters long, not
                // only the first time the sixth digit is typed, so it can submit more than once.
                if (binding.editPhoneCode.text.toString().trim().length == 6) {
                    clickLogin(binding.editPhoneCode.text.toString().trim())
                }
                // Clears all six boxes before refilling them, so deleted characters disappear from
                // the display.
                reset()
                val length = binding.editPhoneCode.text.toString().trim().length
                // The loop count comes from the trimmed text, but the characters come from the
                // untrimmed text. The last filled box receives the whole remaining substring from
                // i. For "123", the boxes show "1", "2", "3" and three underlines turn mainColor.
                for (i in 0 until length) {
                    val code = getCode(i)
                    code?.text =
                        if (i == length - 1) binding.editPhoneCode.text.toString().substring(i) else binding.editPhoneCode.text.toString()
                            .substring(
                                i,
                                i + 1
                            )
                    getCodeLine(i)?.setBackgroundColor(
                        ContextCompat.getColor(
                            this@PhoneCodeActivity,
                            R.color.mainColor
                        )
                    )
                }
            }
        })

        binding.editPhoneCode.postDelayed({
            binding.editPhoneCode.showSoftIInput()
        }, 500)

    }
    /**
     * Maps positions 0 to 5 onto the six code boxes. Any other index gives null, which the callers
     * skip through the safe call.
     */
    private fun getCode(position: Int): TextView? {
        return when (position) {
            0 -> binding.code1
            1 -> binding.code2
            2 -> binding.code3
            3 -> binding.code4
            4 -> binding.code5
            5 -> binding.code6
            else -> null
        }
    }
    /**
     * Same position mapping as getCode, but for the underline view beneath each box.
     */
    private fun getCodeLine(position: Int): View? {
        return when (position) {
            0 -> binding.codeLine1
            1 -> binding.codeLine2
            2 -> binding.codeLine3
            3 -> binding.codeLine4
            4 -> binding.codeLine5
            5 -> binding.codeLine6
            else -> null
        }
    }
    /**
     * Empties all six boxes and restores the idle underline colour, which is white50 in the check
     * flow and whiteC in every other flow.
     */
    private fun reset() {
        for (i in 0..5) {
            getCode(i)?.text = ""
            if(fromType == FROM_TYPE_CHECK) {
                getCodeLine(i)?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white50
                    )
                )
            }else {
                getCodeLine(i)?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.whiteC
                    )
                )
            }
        }
    }
    /**
     * Enables or disables the resend button and restyles it to match. When disabled, the check
     * flow gets a lighter text colour and a different background string from the other flows.
     */
    private fun updatePhoneCodeStatus(isEnabled: Boolean) {
        binding.chronometer.isEnabled = isEnabled
        if (isEnabled) {
            binding.chronometer.background =
                ImageUtil.createBackground("FF3758", null, 0f, 22f)
            binding.chronometer.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            if (fromType == FROM_TYPE_CHECK) {
                binding.chronometer.setTextColor(ContextCompat.getColor(this, R.color.white30))
                binding.chronometer.background =
                    ImageUtil.createBackground("26ffffff", null, 0f, 22f)
            } else {
                binding.chronometer.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.chronometer.background =
                    ImageUtil.createBackground("4DFF3758", null, 0f, 22f)
            }
        }
    }
    // Counts down from the given number of seconds, then enables resending.
    private fun startChronometer(s: Long = 60) {
        // The listener is installed before base is set, so the first tick already measures from
        // the new start time.
        binding.chronometer.onChronometerTickListener =
            Chronometer.OnChronometerTickListener { cArg ->
                val time = s - (SystemClock.elapsedRealtime() - cArg.base) / 1000
                val mm = time % 3600 / 60
                // At zero the label switches to the retry text, the button becomes clickable
                // again, and the chronometer stops so ticks stop rewriting the text.
                if (time <= 0) {
                    binding.chronometer.text =
                        resources.getString(R.string.login_phone_code_retry)
                    updatePhoneCodeStatus(true)
                    binding.chronometer.stop()
                } else {
                    // The retry-second string is formatted with the remaining seconds, for example
                    // 45.
                    binding.chronometer.text = String.format(
                        resources.getString(
                            R.string.login_phone_code_retry_second
                        ), time
                    )
                }
            }
        // Resetting base to the current elapsed time restarts the count from s on every call,
        // including resends.
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
    }


    /**
     * Sends the entered code to the action for the current flow. In the login and email flows
     * nothing happens while phoneNumber is null, and unknown types do nothing.
     */
    private fun clickLogin(text: String) {
        when(fromType) {
            FROM_TYPE_UNBIND -> {
                unbindPhone(text)
            }
            FROM_TYPE_BIND -> {
                bindPhone(text)
            }
            FROM_TYPE_CHECK -> {
                checkPhone(text)
            }
            FROM_TYPE_LOGIN -> {
                phoneNumber?.let {
                    // UserHelper handles the phone login and whatever follows it.
                    UserHelper.loginPhone(this, text, it, phoneArea)
                }
            }

            FROM_TYPE_EMAIL_MODIFY -> {
                phoneNumber?.let {
                    lifecycleScope.launch {
                        // A successful check of the original email opens the email input screen in
                        // bind mode, and this screen closes.
                        emailLoginViewModel.emailCheckByModify(it, text).onSuccess {
                            EmailInputActivity.launch(this@PhoneCodeActivity, FROM_TYPE_EMAIL_BIND)
                            finish()
                        }
                    }
                }
            }
            FROM_TYPE_EMAIL_UNBIND -> {
                phoneNumber?.let {
                    lifecycleScope.launch {
                        // Closes and shows a toast only on success. On failure the screen stays
                        // open.
                        emailLoginViewModel.emailUnBind(it, text).onSuccess {
                            finish()
                            toast(getString(R.string.unbind_success))
                        }

                    }
                }
            }

            FROM_TYPE_EMAIL_LOGIN -> {
                phoneNumber?.let {
                    UserHelper.loginEmail(this, it, text)
                }
            }

            FROM_TYPE_EMAIL_BIND -> {
                phoneNumber?.let {
                    lifecycleScope.launch {
                        emailLoginViewModel.emailBind(it, text).onSuccess {
                                finish()
                                toast(getString(R.string.toast_bind_success))
                            }


                    }

                }
            }
            else -> {

            }
        }
    }

    /**
     * Shows the loading popup, then sends a request built from the area, code and phone as a URL
     * suffix. With a null body, the Volley JsonObjectRequest is sent as a GET.
     */
    private fun bindPhone(text: String) {
        PopLoading.getInstance()
            .setText(
                resources
                    .getString(R.string.pop_loading)
            )
            .show(this)
        val suffix = "&type=phone&area=" + phoneArea + "&code=" + text + "&phone=" + phoneNumber
        val buySubJsonRequest = JsonObjectRequest(
            ApiUtils.getApiUserBandPhone(suffix),
            null, {
                // runCatching swallows any exception thrown while handling the response. If
                // decodeJson returns null, the screen still finishes, but without RESULT_OK.
                runCatching {
                    PopLoading.getInstance().hide(this)
                    if (MySingleton.decodeJson(this , it) != null) {
                        setResult(RESULT_OK)
                        finish()
                        toast(resources.getString(R.string.toast_bind_success))
                    }else {
                        finish()
                    }
                }
            }, {
                // On a network error only the popup is hidden, so the user can edit the code,
                // which resubmits it.
                PopLoading.getInstance().hide(this)
            })
        // Every request in this class uses the same retry policy values.
        buySubJsonRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(buySubJsonRequest)

    }

    /**
     * Unbinds the phone. On success it opens PhoneBandActivity, returns RESULT_OK and finishes,
     * and a null decode leaves the screen open.
     */
    private fun unbindPhone(text: String) {
        PopLoading.getInstance()
            .setText(
                resources
                    .getString(R.string.pop_loading)
            )
            .show(this)
        val suffix = "&code=" + text + "&area=" + phoneArea + "&phone=" + phoneNumber
        val buySubJsonRequest = JsonObjectRequest(
            ApiUtils.getApiUserDelPhone(suffix),
            null, {
                try {
                    PopLoading.getInstance().hide(this)
                    if (MySingleton.decodeJson(this , it) != null) {
                        startActivity(Intent(this, PhoneBandActivity::class.java))
                        setResult(RESULT_OK)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                PopLoading.getInstance().hide(this)
            })
        buySubJsonRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(buySubJsonRequest)
    }
    /**
     * Follows the same success path as unbindPhone but calls the check-code endpoint with
     * type=check, which verifies the original phone before re-binding.
     */
    private fun checkPhone(text: String) {
        PopLoading.getInstance()
            .setText(
                resources
                    .getString(R.string.pop_loading)
            )
            .show(this)
        val suffix = "&type=check&code=" + text + "&area=" + phoneArea + "&phone=" + phoneNumber
        val buySubJsonRequest = JsonObjectRequest(
            ApiUtils.getApiUserCheckCode(suffix),
            null, {
                try {
                    PopLoading.getInstance().hide(this)
                    if (MySingleton.decodeJson(this , it) != null) {
                        startActivity(Intent(this, PhoneBandActivity::class.java))
                        setResult(RESULT_OK)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                PopLoading.getInstance().hide(this)
            })
        buySubJsonRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(buySubJsonRequest)
    }

    /**
     * Requests a login SMS. The button is disabled first, so it cannot be tapped again while the
     * request is pending.
     */
    private fun sendSmsBeforeLogin() {
        updatePhoneCodeStatus(false)
        // The Unix time in seconds is sent as a parameter and also goes into the key, so both
        // values match.
        val time = System.currentTimeMillis() / 1000
        PopLoading.getInstance().show(this)
        val phone = phoneNumber
        val suffix =
            "&type=" + fromType + "&phone=" + phone + "&time=" + time +
                "&area=" + phoneArea + "&key=" + "YOUR_SMS_SALT$phone$time".md5()
        val sendSmsCodeJsonRequest = JsonObjectRequest(
            ApiUtils.getApiUserSms(suffix),
            null, {
                runCatching {
                    PopLoading.getInstance().hide(this)
                    // When showErrorCode returns false, the send counts as successful and the
                    // countdown restarts from 60. Otherwise the button is re-enabled right away.
                    if (!MySingleton.showErrorCode(this , it)) {
                        toast(
                            resources
                                .getString(R.string.toast_has_been_sent)
                        )
                        startChronometer()
                    } else {
                        updatePhoneCodeStatus(true)
                    }
                }
            }, {
                // On a transport failure the button is re-enabled and a failure toast appears,
                // without starting a countdown.
                updatePhoneCodeStatus(true)
                PopLoading.getInstance().hide(this)
                toast(
                    resources
                        .getString(R.string.toast_login_phone_code_fail)
                )
            })
        sendSmsCodeJsonRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(sendSmsCodeJsonRequest)
    }

    /**
     * Sends the code SMS for the non-login flows to a separate endpoint, using the same time and
     * key scheme as sendSmsBeforeLogin.
     */
    private fun sendSms() {
        updatePhoneCodeStatus(false)
        val time = System.currentTimeMillis() / 1000
        PopLoading.getInstance().show(this)
        val phone = phoneNumber
        var suffix = "&type=" + fromType + "&time=" + time +
            "&area=" + phoneArea + "&key=" + "YOUR_SMS_SALT$phone$time".md5()
        // The phone parameter is added only in the bind flow. The key is still computed with the
        // phone in every flow.
        suffix = if (TextUtils.equals(fromType, FROM_TYPE_BIND)) "$suffix&phone=$phone" else suffix
        val sendSmsCodeJsonRequest = JsonObjectRequest(
            ApiUtils.getApiUserSmsBind(
                suffix
            ),
            null, {
                try {
                    PopLoading.getInstance().hide(this)
                    if (!MySingleton.showErrorCode(this , it)) {
                        toast(
                            resources
                                .getString(R.string.toast_has_been_sent)
                        )
                        startChronometer()
                    } else {
                        updatePhoneCodeStatus(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                updatePhoneCodeStatus(true)
                PopLoading.getInstance().hide(this)
                toast(
                    resources
                        .getString(R.string.toast_login_phone_code_fail)
                )
            })
        sendSmsCodeJsonRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(sendSmsCodeJsonRequest)
    }

    /**
     * Handles the resend button and the back button. The resend action depends on fromType.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.chronometer -> {
                when (fromType) {
                    FROM_TYPE_LOGIN -> {
                        sendSmsBeforeLogin()
                    }

                    FROM_TYPE_EMAIL_LOGIN -> {
                        lifecycleScope.launch {
                            // A missing address is sent as an empty string. The countdown restarts
                            // after the call returns, whatever the result.
                            emailLoginViewModel.sendEmailLoginVerification(phoneNumber ?: "")
                            startChronometer()
                        }
                    }

                    FROM_TYPE_EMAIL_BIND -> {
                        lifecycleScope.launch {
                            emailLoginViewModel.sendEmailBindVerification(phoneNumber ?: "")
                            startChronometer()
                        }
                    }

                    FROM_TYPE_EMAIL_UNBIND -> {
                        lifecycleScope.launch {
                            emailLoginViewModel.sendEmailUnBindVerification(phoneNumber ?: "")
                            startChronometer()
                        }
                    }

                    FROM_TYPE_EMAIL_MODIFY -> {
                        lifecycleScope.launch {
                            emailLoginViewModel.sendEmailModifyVerification(phoneNumber ?: "")
                            startChronometer()
                        }
                    }

                    else -> {
                        // The check, unbind, bind and any unmatched types all use the phone SMS
                        // path.
                        sendSms()
                    }
                }
            }

            R.id.back -> {
                // Back simply closes the screen without setting a result.
                finish()
            }
        }

    }
}
