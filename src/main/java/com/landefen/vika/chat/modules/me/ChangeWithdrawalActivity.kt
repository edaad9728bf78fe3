/*
 * Shows the withdrawal account already bound for one channel and lets the user replace it.
 * onCreate reads the channel from the launching intent, sets the intro and button texts, and
 * starts one or two loaders. Each loader asks RepositoryViewModel for tx_info data and, inside its
 * callback, writes a summary into binding.info. When custom is "1", the custom loader runs in
 * addition to any trc20 or bank loader, so both may write the info text. The submit button passes
 * the stored extras to the matching edit screen and closes this one.
 */
package com.landefen.vika.chat.modules.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityChangeWithdrawalBinding
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeWithdrawalActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityChangeWithdrawalBinding
    /**
     * These intent extras are kept as fields because submit() forwards them to the edit screen.
     * reg_link and reg_tips are only passed on and are never shown here.
     */
    private var reg_link: String? = null
    private var reg_tips: String? = null
    private var type: String? = null
    private var custom: String? = null
    private var name: String? = null

    private val viewModel: RepositoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        val layoutParams = binding.itemTitle.getLayoutParams() as ConstraintLayout.LayoutParams
        // Pushes the title bar down by the status bar height so it is not drawn beneath the status
        // bar.
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)

        binding.itemBack.setOnClickListener(this)
        binding.submit.setOnClickListener(this)

        val intent = getIntent()
        if (intent != null) {
            reg_tips = intent.getStringExtra("reg_tips")
            reg_link = intent.getStringExtra("reg_link")
            type = intent.getStringExtra("type")
            custom = intent.getStringExtra("custom")
            name = intent.getStringExtra("name")

            // Only the exact strings "trc20" and "bank" select a built-in text set. Any other type
            // leaves the texts unset unless the custom check below applies.
            if (type == "trc20") {
                binding.intro.setText(getResources().getString(R.string.has_bind_usdt))
                binding.submit.setText(getResources().getString(R.string.change_usdt_account))
                initUsdt()
            } else if (type == "bank") {
                binding.intro.setText(getResources().getString(R.string.has_bind_bank))
                binding.submit.setText(getResources().getString(R.string.change_bank_account))
                initBank()
            }

            // A custom withdrawal method overrides the texts set above
            if (custom == "1") {
                // name is concatenated as it is, so a missing name extra appears as the text
                // "null".
                binding.intro.setText(name + getResources().getString(R.string.has_bind))
                binding.submit.setText(getResources().getString(R.string.change) + name)
                initCustom(name)
            }
        }
    }

    override fun onClick(view: View) {
        // Dispatches on the view id. Only the back button and the submit button are registered
        // with this listener in onCreate.
        val id = view.id
        if (id == R.id.item_back) {
            finish()
        } else if (id == R.id.submit) {
            submit()
        }
    }

    /**
     * Requests tx_info with the channel's own type as the key, then shows the value stored under
     * that same key. The value is prefixed by the channel name and the account label. For example,
     * with type "abc" it reads tx_info.abc.
     */
    private fun initCustom(name: String?) {
        val key = "tx_info&key=$type"
        val apiUserInfo = ApiUtils.getApiUserInfo(key)
        viewModel.requestJsonRepository(apiUserInfo) { jsonObject: JSONObject? ->
            jsonObject?.let {
                // getJSONObject and getString throw when a key is missing. runCatching discards
                // that failure, so binding.info keeps its previous text.
                kotlin.runCatching {
                    val txInfo = it.getJSONObject("tx_info")
                    val string = txInfo.getString(type)
                    if (!string.isNullOrEmpty()) {
                        val text = name + getResources().getString(R.string.account) + ": " + string
                        binding.info.setText(text)
                    }
                }
            }
        }
    }

    private fun initUsdt() {
        // Follows the same flow as initCustom but uses the fixed key trc20. The value is shown
        // after the contract address label.
        val apiUserInfo = ApiUtils.getApiUserInfo("tx_info&key=trc20")
        viewModel.requestJsonRepository(apiUserInfo) { jsonObject: JSONObject? ->
            jsonObject?.let {
                kotlin.runCatching {
                    val jsonTxInfo = it.getJSONObject("tx_info")
                    val trc20 = jsonTxInfo.getString("trc20")
                    if (!trc20.isNullOrEmpty()) {
                        val text =
                            getResources().getString(R.string.contract_address) + ": " + trc20
                        binding.info.setText(text)
                    }
                }
            }
        }
    }

    private fun initBank() {
        // The key lists every bank field, joined by "|". The fields of the response are read one
        // by one below.
        val apiUserInfo =
            ApiUtils.getApiUserInfo("tx_info&key=intermediary_bank|intermediary_bank_code|bank_name|bank_code|bank_id|name|address")
        viewModel.requestJsonRepository(apiUserInfo) { jsonObject: JSONObject? ->
            jsonObject?.let {
                kotlin.runCatching {
                    val jsonTxInfo = it.getJSONObject("tx_info")

                    // Each field that is present adds a "label: value" line, and has() skips
                    // absent ones. The order is fixed: bank name, bank code, account, payee name,
                    // address, intermediary bank, intermediary code. For tx_info
                    // {"bank_name":"A","bank_id":"7"} the text is "<receive_bank>:
                    // A\n<payee_account>: 7\n".
                    val string =
                        StringBuilder()
                    if (jsonTxInfo.has("bank_name")) {
                        val bankName = jsonTxInfo.getString("bank_name")
                        val text: String =
                            getResources().getString(R.string.receive_bank) + ": " + bankName + "\n"
                        string.append(text)
                    }
                    if (jsonTxInfo.has("bank_code")) {
                        val bankCode = jsonTxInfo.getString("bank_code")
                        val text: String =
                            getResources().getString(R.string.bank_code) + ": " + bankCode + "\n"
                        string.append(text)
                    }
                    if (jsonTxInfo.has("bank_id")) {
                        val bankId = jsonTxInfo.getString("bank_id")
                        val text: String =
                            getResources().getString(R.string.payee_account) + ": " + bankId + "\n"
                        string.append(text)
                    }
                    if (jsonTxInfo.has("name")) {
                        // This local name shadows the activity's name field, which is left
                        // unchanged.
                        val name = jsonTxInfo.getString("name")
                        val text: String =
                            getResources().getString(R.string.payee_name) + ": " + name + "\n"
                        string.append(text)
                    }
                    if (jsonTxInfo.has("address")) {
                        val address = jsonTxInfo.getString("address")
                        val text: String =
                            getResources().getString(R.string.payee_address) + ": " + address + "\n"
                        string.append(text)
                    }
                    if (jsonTxInfo.has("intermediary_bank")) {
                        val intermediaryBank = jsonTxInfo.getString("intermediary_bank")
                        val text: String =
                            getResources().getString(R.string.mid_bank) + ": " + intermediaryBank + "\n"
                        string.append(text)
                    }
                    if (jsonTxInfo.has("intermediary_bank_code")) {
                        val intermediaryBankCode = jsonTxInfo.getString("intermediary_bank_code")
                        // The intermediary code reuses the bank_code label. It is the only line
                        // without a trailing newline, because it always comes last.
                        val text: String =
                            getResources().getString(R.string.bank_code) + ": " + intermediaryBankCode
                        string.append(text)
                    }
                    // This runs even when no field was present, which sets the info text to an
                    // empty string.
                    binding.info.setText(string.toString())
                }
            }
        }
    }


    /**
     * USDT passes reg_tips and reg_link, but bank passes only reg_tips. A custom channel of a
     * known type opens that type's screen, as an unbound one does from the withdrawal list.
     */
    private fun submit() {
        if (type == "trc20") {
            val intent = Intent(this, UsdtActivity::class.java)
            intent.putExtra("reg_tips", reg_tips)
            intent.putExtra("reg_link", reg_link)
            startActivity(intent)
        } else if (type == "bank") {
            val intent = Intent(this, BankActivity::class.java)
            intent.putExtra("reg_tips", reg_tips)
            startActivity(intent)
        } else if (custom == "1") {
            val intent = Intent(this@ChangeWithdrawalActivity, WithdrawalCustomActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("type", type)
            intent.putExtra("reg_tips", reg_tips)
            intent.putExtra("reg_link", reg_link)
            startActivity(intent)
        }

        // Runs after whichever branch was taken, so this screen is gone when the edit screen
        // closes. When no branch matches, the screen simply closes.
        finish()
    }
}
