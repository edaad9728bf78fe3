package com.landefen.vika.chat.binddevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.landefen.middleware.onSuccess
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.ActivityModifyBindDeviceBinding
import kotlinx.coroutines.launch

/**
 * 修改绑定设备：输入登录密码后把账号改绑到本设备
 */
class ModifyBindDeviceActivity : BaseActivity() {

    lateinit var mBinding: ActivityModifyBindDeviceBinding
    private val bindDeviceViewModel by viewModels<BindDeviceViewModel>()

    companion object {
        private const val MIU_NUMBER_KEY = "miu_number_key"

        fun launch(activity: Activity, miuNumber: Long) {
            val intent = Intent(activity, ModifyBindDeviceActivity::class.java)
            intent.putExtra(MIU_NUMBER_KEY, miuNumber)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_bind_device)
        val miuNumber = intent?.getLongExtra(MIU_NUMBER_KEY, 0L) ?: 0L
        mBinding.miuNumber.text =
            StringUtils.getString(R.string.miu_number) + "：${miuNumber}"

        mBinding.backIv.setOnClickListener {
            finish()
        }

        mBinding.confirmFinish.setOnClickListener {
            val pwd = mBinding.pwdEdit.text.toString()
            if (pwd.isEmpty()) {
                ToastUtils.showShort(R.string.need_password)
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // 成功才提示并关闭，失败留在本页
                bindDeviceViewModel.modifyBindDevice(pwd).onSuccess {
                    ToastUtils.showShort(R.string.toast_bind_success)
                    finish()
                }
            }
        }
    }
}
