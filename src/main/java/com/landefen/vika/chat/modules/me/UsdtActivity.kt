/*
 * Lets the user view and bind a TRC20 account. onCreate sets up the title bar and, when the
 * launching intent carries "reg_tips", shows that text as a link that opens "reg_link". initData
 * then fills the input with any saved value. submit checks the confirmation box and the input,
 * sends the trimmed value, and on a non-null reply shows a toast, notifies other screens through
 * EventBusUtils and closes.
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
import com.landefen.vika.databinding.ActivityUsdtBinding
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

/**
 * 功能描述：USDT 绑定
 */
class UsdtActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityUsdtBinding
    /**
     * The view model is supplied by Koin and created the first time it is used.
     */
    private val viewModel by viewModel<RepositoryViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsdtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 状态栏高度
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            OtherUtils.getStatusBarHeight(this)
        binding.itemBack.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        // The tips view gets a click handler only when the text is non-empty, so openWeb can only
        // be reached when a tip is shown.
        intent?.let {
            val tips = it.getStringExtra("reg_tips")
            if (!tips.isNullOrEmpty()) {
                binding.tips.text = tips
                binding.tips.setOnClickListener(this)
            }
        }
        initData()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> finish()
            R.id.submit -> submit()
            R.id.tips -> openWeb()
        }
    }

    /**
     * 页面初始化
     */
    private fun initData() {
        val urlString = ApiUtils.getApiUserInfo("tx_info&key=trc20")
        viewModel.requestJsonRepository(urlString) {
            it?.let { data ->
                runCatching {
                    val txInfo = data.getJSONObject("tx_info")
                    val value = txInfo.getString("trc20")
                    if (value.isNotEmpty()) binding.editAccount.setText(value)
                }
            }
        }
    }

    /**
     * 打开 链接
     */
    private fun openWeb() {
        // The link is read again from the intent on each tap. A missing "reg_link" is passed to
        // AppUtils.openWeb as null.
        intent?.let { data ->
            val url = data.getStringExtra("reg_link")
            AppUtils.openWeb(this@UsdtActivity, url, resources.getString(R.string.bind_usdt))
        }
    }

    /**
     * 发起绑定数据
     */
    private fun submit() {
        // The checkbox is checked before the input, so with the box unticked its toast appears
        // even if the field is empty.
        if (!binding.check.isChecked) {
            toast(resources.getString(R.string.toast_no_trc20_no_bind))
            return
        }
        if (binding.editAccount.text.toString().trim().isEmpty()) {
            toast(resources.getString(R.string.toast_please_input))
            return
        }
        val map: MutableMap<String, String> = HashMap()
        map["trc20"] = binding.editAccount.text.toString().trim()
        val gson = Gson()
        val mapToString = gson.toJson(map)
        // For the input " abc ", trimming gives {"trc20":"abc"}, so the suffix is
        // &data={"trc20":"abc"}. getApiTxInfoSet then builds the request URL from it.
        val data = "&data=$mapToString"
        val url = ApiUtils.getApiTxInfoSet(data)
        viewModel.requestRepository(url, StatusData::class.java) {
            // A null result leaves the screen open with no toast and no refresh event.
            it?.let {
                toast(resources.getString(R.string.toast_bind_success))
                EventBusUtils.refreshBindPay()
                finish()
            }
        }
    }

}
