/*
 * Lets the user bind a phone number to the account by choosing a country calling code and
 * requesting an SMS code. On start it fetches a default nation and a nation list through the view
 * model. The default fills the area and region fields, and the list feeds a country picker whose
 * result overwrites them. Tapping the code button checks the region and parses the number with
 * libphonenumber against it, then sends a signed Volley request. A decoded success opens the
 * code-entry screen, and when that screen returns OK this one also finishes with OK.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landefen.utils.LanguageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.login.CountrySelectActivity
import com.landefen.vika.chat.modules.login.PhoneCodeActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityMeBandPhoneBinding
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Mine - bind phone
 */
class PhoneBandActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Request code for the code-entry screen; a RESULT_OK under it makes this activity finish
         * with RESULT_OK too.
         */
        const val REQUEST_CODE = 101
    }

    private val viewModel: RepositoryViewModel by viewModel()       // 声明viewmodel

    /**
     * Dialing code as bare text, sent as the area parameter and passed to the code screen; null
     * until a default or picked nation arrives.
     */
    private var area: String?=null
    /**
     * Region short code used as the default region when parsing; taps on the code button are
     * rejected while it is null or empty.
     */
    private var countryCode: String?=null

    private lateinit var binding: ActivityMeBandPhoneBinding

    /**
     * Filled by requestIp; the country picker only opens once it has entries.
     */
    private val nationList=ArrayList<NationData.CountryRegionData>()         //国家列表

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= ActivityMeBandPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pushes the title bar down by the status bar height.
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params

        binding.itemBack.setOnClickListener(this)
        binding.btnClearPhone.setOnClickListener(this)
        binding.countryCodeLayout.setOnClickListener(this)
        binding.editBackground.background=ImageUtil.createBackground("F3F4F5",null,0f,30f)

        //监听输入框输入
        binding.etInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Shows the clear button for any non-blank text and enables the code button once the
            // trimmed text has at least two characters, e.g. "5" stays disabled and "55" enables
            // it. Full validation waits for the tap.
            override fun afterTextChanged(s: Editable) {
                binding.btnClearPhone.visibility= if(binding.etInputPhone.text.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                updatePhoneCodeStatus(binding.etInputPhone.text.toString().trim().length > 1)
            }

        })
        // Starts disabled because the field is empty and afterTextChanged has not run yet.
        updatePhoneCodeStatus(false)
        binding.btnGetVerificationCode.setOnClickListener(this)
        binding.etInputPhone.postDelayed({
            showSoftIInput(binding.etInputPhone)
        }, 500)
        // The two requests run independently, and each one updates state only in its own callback.
        requestDefaultCode()
        requestIp()
    }

    /**
     * 请求接口获取默认国家
     * */
    private fun requestDefaultCode(){
        val url= ApiUtils.getApiUserInfo("default_nation")
        viewModel.requestRepository(url, NationData::class.java) {
            // Only a non-null, non-zero code counts as a default; otherwise the country fields
            // stay empty and the user must pick one before the button does anything.
            if (it != null && it.default_nation?.code!=null && it.default_nation!!.code!=0) {
                updateInfo(it.default_nation!!.emoji,it.default_nation!!.code,it.default_nation!!.short)
            }
        }
    }

    /**
     * 根据接口获取国家列表
     * */
    private fun requestIp() {
        val url = ApiUtils.getApiUserInfo("nation_list")
        // The server list wins, and the bundled country JSON is used when the response or its
        // nation_list is null. Clearing happens only on the non-null-response path.
        viewModel.requestRepository(url, NationData::class.java) {
            if (it != null) {
                nationList.clear()
                if(it.nation_list!=null) {
                    nationList.addAll(it.nation_list!!)
                } else {
                    val list=LanguageUtils.loadLocalCountryJson(this)
                    if(list!=null && list.isNotEmpty()) {
                        nationList.addAll(list)
                    }
                }
            } else {
                val list=LanguageUtils.loadLocalCountryJson(this)
                if(list!=null && list.isNotEmpty()) {
                    nationList.addAll(list)
                }
            }
        }
    }
    /**
     * 选择国家后更新界面
     * */
    private fun updateInfo(emoji:String?, code:Int?, countryCode:String?) {
        // The flag and "+code" label are for display only, while area keeps the bare number: code
        // 44 shows "+44" and stores "44".
        binding.countryFlag.text=emoji
        binding.countryCode.text="+$code"
        this.area="$code"
        this.countryCode=countryCode
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> finish()
            R.id.btn_clear_phone -> binding.etInputPhone.setText("")
            R.id.country_code_layout -> {
                // An empty list means neither server nor local data has arrived yet, so a toast is
                // shown instead of opening an empty picker.
                if (nationList.isEmpty()) {
                    toast(this, resources.getString(R.string.toast_request))
                } else {
                    val intent = Intent(this, CountrySelectActivity::class.java).apply {
                        // Passes a fresh ArrayList copy of the list as the extra.
                        putExtra("nationList", ArrayList(nationList))
                    }
                    startActivityForResult(intent, 102)
                }
            }
            R.id.btn_get_verification_code ->{
                // The region is checked first because isPhoneNumberValid needs it to parse numbers
                // written without a leading +.
                if(countryCode.isNullOrEmpty()) {
                    toast(this, resources.getString(R.string.toast_select_country))
                } else {
                    // Blank input and numbers rejected for the region get the same toast; the
                    // network is checked only after the number passes.
                    if (binding.etInputPhone.text.toString().trim().isNotEmpty() && isPhoneNumberValid()) {
                        if (isConnectedNetwork(this@PhoneBandActivity)) {
                            sendSms()
                        } else {
                            toast(this, resources.getString(R.string.toast_network_unavailable))
                        }
                    } else {
                        toast(this, resources.getString(R.string.toast_phone_login_edit))
                    }
                }

            }
        }
    }

    /**
     * 判断手机号是否有效
     * */
    private fun isPhoneNumberValid():Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // parse throws on unparsable text, which the catch turns into false. A number starting
            // with + is parsed by its own calling code rather than by countryCode.
            phoneUtil.isValidNumber(
                phoneUtil.parse(
                    binding.etInputPhone.text.toString().trim(),
                    countryCode
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 更新验证按钮状态
     * */
    private fun updatePhoneCodeStatus(isEnabled:Boolean) {
        // The enabled state and the look change together; both the text watcher and sendSms drive
        // this method.
        binding.btnGetVerificationCode.isEnabled=isEnabled
        if(isEnabled) {
            binding.btnGetVerificationCode.background=ImageUtil.createBackground("FF3758",null,0f,22f)
            binding.btnGetVerificationCode.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.btnGetVerificationCode.background=ImageUtil.createBackground("26ffffff",null,0f,22f)
            binding.btnGetVerificationCode.setTextColor(ContextCompat.getColor(this, R.color.white30))
        }
    }
    /**
     * 发送短信验证码
     * */
    private fun sendSms() {
        // Disabled while the request is in flight so repeated taps cannot send again; both Volley
        // callbacks enable it again.
        updatePhoneCodeStatus(false)
        val phone1=binding.etInputPhone.text.toString().trim()
        // Seconds, not milliseconds. The same value goes into the key and into the time parameter.
        val time=System.currentTimeMillis()/1000            //获取10位数的时间戳
        // The key is an MD5 over a fixed prefix, the trimmed phone and the timestamp, in that
        // order. The phone and time sent below must be exactly these values.
        val md5Key=OtherUtils.md5_code("YOUR_SMS_SALT$phone1$time")
        PopLoading.getInstance().show(this)

        // Query fragment appended to the bind endpoint; phone and area are inserted as-is.
        val subUrl="&type=bind" +       /*绑定*/
                "&phone=$phone1" +    /*手机号*/
                "&area=$area" +        /*国家区号*/
                "&time=${time}" +       /*Unix时间戳（s）*/
                "&key=${md5Key}"          /*盐值+手机号+time的md5值*/

        val sendValidationCodeRequest = JsonObjectRequest(
            ApiUtils.getApiUserSmsBind(subUrl),
            null,
            { response ->
                try {
                    PopLoading.getInstance().hide(this)
                    updatePhoneCodeStatus(true)
                    // decodeJson decides success; only a non-null result opens the code screen.
                    val data= MySingleton.decodeJson(this,response)
                    if(data!=null) {
                        //跳转验证码界面
                        startPhoneCodeActivity()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { error: VolleyError ->
                updatePhoneCodeStatus(true)
                PopLoading.getInstance().hide(this)
                MySingleton.showVolleyError(this,error)
                toast(this, resources.getString(R.string.toast_login_phone_code_fail))
            })
        // A 5-second timeout and zero retries, so a slow response fails once instead of the
        // request being resent.
        sendValidationCodeRequest.retryPolicy= DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.requestQueue?.add(sendValidationCodeRequest)
    }
    /**
     * 跳转到验证码界面
     * */
    private fun startPhoneCodeActivity() {
        // The code screen gets the same trimmed number and area that were sent, with from_type
        // "bind".
        val intent= Intent(this, PhoneCodeActivity::class.java).apply {
            putExtra("from_type","bind")
            putExtra("phone_area",area)
            putExtra("phone_num",binding.etInputPhone.text.toString().trim())
        }
        startActivityForResult(intent, REQUEST_CODE)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if(resultCode== Activity.RESULT_OK) {
            when(requestCode) {
                REQUEST_CODE->{
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                102->{
                    // The picker returns the chosen nation as a Serializable; a missing or
                    // wrong-type extra leaves the current country unchanged.
                    val countryData=data?.getSerializableExtra("country") as? NationData.CountryRegionData
                    if(countryData!=null) {
                        updateInfo(countryData.emoji, countryData.code, countryData.short)
                    }
                }
            }
        }
    }
}
