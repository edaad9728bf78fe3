/*
 * Runs the phone-number step of login: the user picks a country, enters a number and requests an
 * SMS code, then moves on to PhoneCodeActivity. On creation it fetches the default nation and the
 * nation list through RepositoryViewModel, and their callbacks fill the shared fields area,
 * countryCode and nationList. The code button is enabled only while the field has text, and it
 * passes country, number-validity and network checks before sendSms posts a Volley request. When
 * the request succeeds, startPhoneCodeActivity opens the next screen. Results come back through
 * onActivityResult: 101 closes this screen and 102 applies a chosen country.
 */
package com.landefen.vika.chat.modules.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.LanguageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.ext.md5
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityPhoneLoginBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneLoginActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPhoneLoginBinding

    private val viewModel: RepositoryViewModel by viewModel()

    /**
     * Filled only by requestIp, either from the server list or from the local country JSON; while
     * empty, the country picker refuses to open.
     */
    private val nationList: MutableList<NationData.CountryRegionData> = mutableListOf()
    /**
     * Dialing code as text, set only by updateInfo; it stays null until a default nation arrives
     * or the user picks a country, and it is sent with the SMS request and passed to the code
     * screen.
     */
    private var area: String? = null
    /**
     * Region short code used as libphonenumber's default region; the code button does nothing but
     * toast while this is null or empty.
     */
    private var countryCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pushes the back button down by the status bar height so it sits below the status bar.
        val params = binding.back.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.back.layoutParams = params

        binding.back.setOnClickListener(this)
        binding.phoneCode.setOnClickListener(this)
        binding.clearPhone.setOnClickListener(this)
        binding.countryCodeLayout.setOnClickListener(this)

        binding.editBackground.background = ImageUtil.createBackground("F3F4F5", radius = 30f)

        // Called with the default argument; an empty field at creation leaves the button disabled.
        updatePhoneCodeStatus()
        binding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming makes a whitespace-only entry count as empty for both the clear icon
                // and the button state.
                binding.clearPhone.visibility = if (binding.editPhone.text.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                updatePhoneCodeStatus()
            }
        })

        binding.editPhone.postDelayed({
            binding.editPhone.showSoftIInput()
        }, 500)

        requestDefaultCode()
        requestIp()
    }

    private fun requestDefaultCode() {
        val api = ApiUtils.getApiUserInfoBeforeLogin("default_nation")
        viewModel.requestRepositoryBefore<NationData>(object : TypeToken<NationData>() {}.type, api) {
            // A code of 0 is treated as no default; for example, a code of 86 shows "+86" and sets
            // area to "86", while 0 leaves area and countryCode null.
            if (it?.default_nation?.code != null) {
                val code = it.default_nation?.code
                if (code != 0) {
                    updateInfo(it.default_nation!!.emoji, it.default_nation!!.code, it.default_nation!!.short)
                }
            }
        }
    }

    private fun requestIp() {
        val api = ApiUtils.getApiUserInfoBeforeLogin("nation_list")
        viewModel.requestRepositoryBefore<NationData>(object : TypeToken<NationData>() {}.type, api) {
            // Clearing first keeps the list from holding duplicates if the callback runs again.
            nationList.clear()
            if (it?.nation_list != null) {
                nationList.addAll(it.nation_list!!)
            } else {
                // Fallback used when the response is null or has no nation_list.
                val local = LanguageUtils.loadLocalCountryJson(this)
                if (!local.isNullOrEmpty()) {
                    nationList.addAll(local)
                }
            }
        }
    }

    private fun updateInfo(emoji: String?, code: Int?, short: String?) {
        binding.countryFlag.text = emoji
        binding.countryCode.text = "+$code"
        area = code.toString()
        countryCode = short
    }

    /**
     * The default is read from the current text on each call; sendSms passes false so the button
     * stays disabled while a request is pending.
     */
    private fun updatePhoneCodeStatus(isEnabled: Boolean = binding.editPhone.text.toString().trim().isNotEmpty()) {
        binding.phoneCode.isEnabled = isEnabled
        if (binding.phoneCode.isEnabled) {
            binding.phoneCode.background = ImageUtil.createBackground("FF3758", radius = 22f)
        } else {
            binding.phoneCode.background = ImageUtil.createBackground("4DFF3758", radius = 22f)
        }
    }

    private fun sendSms() {
        updatePhoneCodeStatus(false)

        // Seconds, not milliseconds; the same value goes into both the query and the hash.
        val time = System.currentTimeMillis() / 1000
        val phone = binding.editPhone.text.toString().trim()
        // The key is the MD5 of a fixed prefix, the phone and the time, so the phone and time must
        // match the values in params exactly.
        val key = "sms!e_e$phone$time".md5()
        // Starts with & because it is appended to the URL built by getApiUserSms.
        val params = "&type=login&area=$area&phone=$phone&time=$time&key=$key"
        PopLoading.getInstance().show(this)
        val api = ApiUtils.getApiUserSms(params)
        val smsCodeRequest = JsonObjectRequest(api, null, Response.Listener { type ->
            runCatching {
                updatePhoneCodeStatus()
                PopLoading.getInstance().hide(this)
                // The next screen opens only when showErrorCode returns false.
                if (!MySingleton.showErrorCode(this, type)) {
                    startPhoneCodeActivity()
                }
            }
        }, Response.ErrorListener { error ->
            updatePhoneCodeStatus()
            PopLoading.getInstance().hide(this)
            MySingleton.showVolleyError(this, error)
            toast(this, resources.getString(R.string.toast_login_phone_code_fail))
        })
        // One attempt with a 5000 ms timeout and no retries.
        smsCodeRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue!!.add(smsCodeRequest)
    }

    private fun startPhoneCodeActivity() {
        binding.editPhone.hideSoftIInput()
        val phoneCodeIntent = Intent(this, PhoneCodeActivity::class.java)
        phoneCodeIntent.putExtra("from_type", "login")
        phoneCodeIntent.putExtra("phone_area", area)
        phoneCodeIntent.putExtra("phone_num", binding.editPhone.text.toString().trim())
        // Request code 101; a RESULT_OK coming back under it finishes this screen too.
        startActivityForResult(phoneCodeIntent, 101)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.country_code_layout -> {
                if (nationList.isEmpty()){
                    toast(this, resources.getString(R.string.toast_request))
                }else{
                    val intent = Intent(this, CountrySelectActivity::class.java)
                    // Copied into an ArrayList so the list can be passed as a Serializable extra.
                    intent.putExtra("nationList",ArrayList(nationList))
                    startActivityForResult(intent, 102)
                }

            }
            R.id.back -> finish()
            R.id.clear_phone -> binding.editPhone.setText("")
            R.id.phone_code -> {
                // The checks run in order: a country must be chosen, then a valid number entered,
                // and only then is the network checked.
                if (countryCode.isNullOrEmpty()) {
                    toast(this, resources.getString(R.string.toast_select_country))
                    return
                }
                if (binding.editPhone.text.toString().trim().isEmpty() || !isPhoneNumberValid()) {
                    toast(this, resources.getString(R.string.toast_phone_login_edit))
                    return
                }
                if (isConnectedNetwork(this)) {
                    sendSms()
                } else {
                    toast(this, resources.getString(R.string.toast_network_unavailable))
                }
            }
        }
    }

    /**
     * Numbers starting with "520" are accepted as is; all others are checked with
     * libphonenumber against the selected country.
     */
    private fun isPhoneNumberValid(): Boolean {
        if (binding.editPhone.text.toString().trim().startsWith("520")) return true

        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // countryCode is the default region, so a number without a leading + is read as
            // belonging to that country; any parse exception makes the number invalid.
            val numberProto = phoneUtil.parse(binding.editPhone.text.toString().trim(), countryCode)
            phoneUtil.isValidNumber(numberProto)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so cancelling either screen leaves this one
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> finish()
                102 -> {
                    // The safe cast yields null when the extra is missing or of another type, and
                    // then the current selection is kept.
                    val countryRegionData = data?.getSerializableExtra("country") as? NationData.CountryRegionData
                    countryRegionData?.let { updateInfo(it.emoji, it.code, it.short) }
                }
            }
        }
    }
}
