/*
 * Shows a form for binding a withdrawal account of the type named in the launching intent, then
 * saves what the user enters to the server. onCreate runs initView before initData. initView reads
 * the "name", "type" and "reg_tips" extras into the title, typeCustom and the tips label. initData
 * then asks the server for the account already saved under typeCustom and fills it into the edit
 * box. submit sends the edited account back keyed by typeCustom, and on a non-null reply it
 * toasts, posts the refresh event and closes.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.middleware.StatusData
import com.landefen.utils.AppUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityWitdrawalCustomBinding
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawalCustomActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityWitdrawalCustomBinding

    /**
     * Holds the "type" extra and stays null if the extra is absent. It is the JSON key read from
     * tx_info and also the key of the map sent on submit.
     */
    private var typeCustom: String? = null

    private val viewModel: RepositoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWitdrawalCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Must run after initView, because the request below is built from typeCustom, which
        // initView sets.
        initData()
    }

    private fun initView() {
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            OtherUtils.getStatusBarHeight(this)
        binding.itemBack.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        intent?.let {
            val title = it.getStringExtra("name")
            typeCustom = it.getStringExtra("type")
            binding.itemTitle.text = resources.getString(R.string.bind) + title
            val tips = it.getStringExtra("reg_tips")
            // The tips label gets a click listener only when reg_tips is non-empty, so openWeb can
            // only be reached when tips were supplied.
            if (tips.isNullOrEmpty().not()) {
                binding.tips.text = tips
                binding.tips.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> finish()
            R.id.tips -> openWeb()
            R.id.submit -> {
                submit()
            }
        }
    }

    private fun openWeb() {
        intent?.let {
            val link = it.getStringExtra("reg_link")
            val title = it.getStringExtra("name")
            AppUtils.openWeb(this, link, resources.getString(R.string.bind) + title)
        }
    }

    private fun initData() {
        // For example, a type of "abc" gives the params "tx_info&key=abc".
        val params = "tx_info&key=$typeCustom"
        val api = ApiUtils.getApiUserInfo(params)
        viewModel.requestJsonRepository(api, { jsonData ->
            jsonData?.let { jsonObject ->
                // Prefill the saved account; a missing entry is ignored
                runCatching {
                    val info = jsonObject.getJSONObject("tx_info")
                    val account = info.getString(typeCustom)
                    if (!account.isNullOrEmpty()) {
                        binding.editAccount.setText(account)
                    }
                }
            }
        })
    }

    private fun submit() {
        // Trimming means input made only of spaces counts as empty and is rejected with the toast.
        val accountLen = binding.editAccount.text.toString().trim().length
        if (accountLen == 0) {
            toast(resources.getString(R.string.toast_please_input))
            return
        }
        // If typeCustom is null or empty, nothing is sent and the user gets no feedback.
        typeCustom?.takeIf { it.isNotEmpty() }?.let { type ->
            val map = HashMap<String, String>()
            map[type] = binding.editAccount.text.toString().trim()
            // For example, type "abc" and account " 123 " give "&data={"abc":"123"}", because the
            // account is trimmed before Gson serialises the one-entry map.
            val params = "&data=${Gson().toJson(map)}"
            val api = ApiUtils.getApiTxInfoSet(params)
            viewModel.requestRepository(api, StatusData::class.java, { tData ->
                tData?.let {
                    toast(resources.getString(R.string.toast_bind_success))
                    EventBusUtils.refreshBindPay()
                    finish()
                }
            })
        }
    }
}
