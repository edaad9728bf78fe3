/*
 * Lets the user view and edit bank payout details for receiving money. On create it starts two
 * requests: one fills the country list, the other loads the saved transfer info into the form. On
 * submit the form goes back to the server as a JSON map. The chosen country's currency code sets
 * isCn: for "CNY", chooseCn hides the bank code, payee address and intermediary bank rows, and
 * submit leaves those keys out. currencyCode, region and short are written both by the saved-info
 * response and by the country picker result, so whichever arrives last wins.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landefen.middleware.StatusData
import com.landefen.utils.EventBusUtils
import com.landefen.utils.LanguageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.login.CountrySelectActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityBankBinding
import com.google.gson.Gson
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

//绑定银行卡收款信息
class BankActivity : BaseActivity(), View.OnClickListener {

    private val viewModel: RepositoryViewModel by viewModel()

    private lateinit var binding: ActivityBankBinding

    /**
     * Filled by requestIp from the server or the bundled JSON. The country picker gets a copy of
     * it, so it must be non-empty before the picker can open.
     */
    private var nationList: MutableList<NationData.CountryRegionData> = arrayListOf()
    /**
     * True only when currencyCode equals "CNY". It decides which rows chooseCn shows and which
     * keys submit sends.
     */
    private var isCn = false
    /**
     * Sent as is by submit, with null becoming an empty string, as are region and short.
     */
    private var currencyCode: String? = null
    private var region: String? = null
    private var short: String? = null


    /**
     * Only a RESULT_OK result whose "country" extra is a CountryRegionData changes anything. A
     * cancelled pick or any other extra leaves the form and state untouched.
     */
    private val someActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val value = data?.getSerializableExtra("country")
                if (value is NationData.CountryRegionData) {
                    binding.editSelectCountryCode.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                    binding.editSelectCountryCode.text = value.name
                    currencyCode = value.currency_code
                    region = value.name
                    short = value.short
                    // Example: currency_code "CNY" gives isCn true and the four optional row
                    // groups are hidden; "USD" gives false and they are shown again.
                    isCn = currencyCode == "CNY"
                    chooseCn(isCn)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ((binding.itemTitle.layoutParams) as ConstraintLayout.LayoutParams).also {
            // Moves the title bar down by the status bar height so it sits below it.
            it.topMargin = OtherUtils.getStatusBarHeight(this)
        }
        binding.itemBack.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        binding.editSelectCountryCode.setOnClickListener(this)
        // The caller's tip replaces the default tips text only when it is non-empty.
        intent?.getStringExtra("reg_tips")?.let {
            if (it.isNotEmpty()) {
                binding.tips.text = it
            }
        }
        // Both requests start here. Until requestIp's callback fills nationList, tapping the
        // country row only shows a toast.
        requestIp()
        initData()
    }

    /**
     * Switches the label, input and divider line of each of four row groups together. GONE also
     * frees their layout space. Hidden inputs keep their text, but submit skips them while isCn is
     * true.
     */
    private fun chooseCn(isCn: Boolean) {
        if (isCn) {
            binding.receiveBankCode.visibility = View.GONE
            binding.editReceiveBankCode.visibility = View.GONE
            binding.receiveBankCodeLine.visibility = View.GONE

            binding.payeeAddress.visibility = View.GONE
            binding.editPayeeAddress.visibility = View.GONE
            binding.payeeAddressLine.visibility = View.GONE

            binding.midBank.visibility = View.GONE
            binding.editMidBank.visibility = View.GONE
            binding.midBankLine.visibility = View.GONE

            binding.midBankCode.visibility = View.GONE
            binding.editMidBankCode.visibility = View.GONE
            binding.midBankCodeLine.visibility = View.GONE
        } else {
            binding.receiveBankCode.visibility = View.VISIBLE
            binding.editReceiveBankCode.visibility = View.VISIBLE
            binding.receiveBankCodeLine.visibility = View.VISIBLE

            binding.payeeAddress.visibility = View.VISIBLE
            binding.editPayeeAddress.visibility = View.VISIBLE
            binding.payeeAddressLine.visibility = View.VISIBLE

            binding.midBank.visibility = View.VISIBLE
            binding.editMidBank.visibility = View.VISIBLE
            binding.midBankLine.visibility = View.VISIBLE

            binding.midBankCode.visibility = View.VISIBLE
            binding.editMidBankCode.visibility = View.VISIBLE
            binding.midBankCodeLine.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> {
                finish()
            }

            R.id.edit_select_country_code -> {
                if (nationList.isEmpty()) {
                    toast(resources.getString(R.string.toast_request))
                } else {
                    val intent = Intent(this, CountrySelectActivity::class.java)
                    // Copies into an ArrayList so the extra is Serializable and the picker gets a
                    // snapshot rather than the live list.
                    val dataCopy = ArrayList(nationList)
                    intent.putExtra("nationList", dataCopy as Serializable)
                    someActivityResultLauncher.launch(intent)
                }
            }

            R.id.submit -> {
                submit()
            }
        }
    }

    private fun requestIp() {
        // Fetches the "nation_list" resource. The result replaces nationList instead of appending
        // to it.
        val params = ApiUtils.getApiUserInfo("nation_list")
        viewModel.requestRepository(params, NationData::class.java) {
            if (null != it) {
                nationList.clear()
                // addAll returns a non-null Boolean whenever nation_list is present, even an empty
                // one, so the bundled fallback is skipped. It runs only for a null response or a
                // missing nation_list.
                if (it.nation_list?.let { itt -> nationList.addAll(itt) } != null) {
                    return@requestRepository
                }
            }
            // No list from the server: fall back to the bundled country list
            val list = LanguageUtils.loadLocalCountryJson(this)
            if (!list.isNullOrEmpty()) {
                nationList.addAll(list)
            }
        }
    }

    private fun initData() {
        // Asks for tx_info limited to the keys listed after "key=", separated by "|".
        val params =
            ApiUtils.getApiUserInfo("tx_info&key=intermediary_bank|intermediary_bank_code|bank_name|bank_code|bank_id|name|region|currency_code|address|short")
        viewModel.requestJsonRepository(params) {
            it?.let { json ->
                runCatching {
                    val tx_info = json.getJSONObject("tx_info")
                    val payMethod = tx_info.getString("currency_code")
                    // chooseCn runs before the fields are filled. This way the non-CNY rows are
                    // already visible or hidden when their text is set.
                    isCn = payMethod == "CNY"
                    chooseCn(isCn)
                    // Only a non-empty saved currency overwrites currencyCode, so an empty one
                    // keeps a value already chosen in the picker. isCn has still been recomputed
                    // from it, though.
                    if (!payMethod.isNullOrEmpty()) {
                        currencyCode = payMethod
                    }
                    if (tx_info.has("short")) {
                        short = tx_info.getString("short")
                    }
                    // A saved region is shown in black, as a picked country is, and stored for
                    // submit.
                    if (tx_info.has("region")) {
                        val region = tx_info.getString("region")
                        binding.editSelectCountryCode.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.black
                            )
                        )
                        binding.editSelectCountryCode.text = region
                        this.region = region
                    }
                    if (tx_info.has("bank_name")) {
                        val bank_name = tx_info.getString("bank_name")
                        binding.editReceiveBank.setText(bank_name)
                    }
                    if (tx_info.has("bank_id")) {
                        val bank_id = tx_info.getString("bank_id")
                        binding.editPayeeAccount.setText(bank_id)
                    }
                    if (tx_info.has("name")) {
                        val name = tx_info.getString("name")
                        binding.editPayeeName.setText(name)
                    }
                    // The non-CNY fields are filled only when isCn is false. For a CNY account
                    // they stay empty and hidden.
                    if (!isCn){
                        if (tx_info.has("bank_code")) {
                            val bank_code = tx_info.getString("bank_code")
                            binding.editReceiveBankCode.setText(bank_code)
                        }
                        if (tx_info.has("address")) {
                            val address = tx_info.getString("address")
                            binding.editPayeeAddress.setText(address)
                        }
                        if (tx_info.has("intermediary_bank")) {
                            val intermediary_bank = tx_info.getString("intermediary_bank")
                            binding.editMidBank.setText(intermediary_bank)
                        }
                        if (tx_info.has("intermediary_bank_code")) {
                            val intermediary_bank_code = tx_info.getString("intermediary_bank_code")
                            binding.editMidBankCode.setText(intermediary_bank_code)
                        }
                    }
                }
            }
        }
    }

    private fun submit() {
        // Every text value is trimmed. The base keys are always sent, even when empty.
        val dataMap = HashMap<String, String>()
        dataMap.put("bank_name", binding.editReceiveBank.text.toString().trim())
        dataMap.put("bank_id", binding.editPayeeAccount.text.toString().trim())
        dataMap.put("name", binding.editPayeeName.text.toString().trim())
        dataMap.put("region", region ?: "")
        dataMap.put("short", short ?: "")
        dataMap.put("currency_code", currencyCode ?: "")
        if (!isCn) {
            // The intermediary bank keys are added only when non-blank. bank_code and address are
            // always sent for non-CNY accounts, empty or not.
            if (binding.editMidBank.text.toString().trim().isNotEmpty()) {
                dataMap.put("intermediary_bank", binding.editMidBank.text.toString().trim())
            }
            if (binding.editMidBankCode.text.toString().trim().isNotEmpty()) {
                dataMap.put("intermediary_bank_code", binding.editMidBankCode.text.toString().trim())
            }
            dataMap.put("bank_code", binding.editReceiveBankCode.text.toString().trim())
            dataMap.put("name", binding.editPayeeName.text.toString().trim())
            dataMap.put("address", binding.editPayeeAddress.text.toString().trim())
        }
        // Gson turns the map into a JSON object whose key order follows the HashMap. Example:
        // bank_name "Bank A" gives a string that starts with "&data={" and contains
        // "bank_name":"Bank A".
        val params = "&data=" + Gson().toJson(dataMap)
        val p = ApiUtils.getApiTxInfoSet(params)
        viewModel.requestRepository(p, StatusData::class.java) {
            // Any non-null response counts as success: it shows a toast, posts the refresh event
            // and closes the screen. A null response leaves the screen open with no message.
            if (it != null) {
                toast(resources.getString(R.string.toast_bind_success))
                EventBusUtils.refreshBindPay()
                finish()
            }
        }
    }
}
