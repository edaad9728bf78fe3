/*
 * Collects a new password twice, checks both entries with checkPwdSize and for equality, then
 * calls PwdViewModel.setupPwd inside lifecycleScope. On success it shows a toast and may open
 * ModifyBindDeviceActivity, if the launching intent carried TARGET_MODIFY_BIND_DEVICE. In every
 * success case it then finishes. The companion's launch builds that intent with the number and
 * target extras this page reads back.
 */
package com.landefen.vika.chat.pwdlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.landefen.middleware.onSuccess
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.binddevice.ModifyBindDeviceActivity
import com.landefen.vika.databinding.ActivitySetupPwdBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

class SetupPwdActivity : BaseActivity() {

    private val mViewModel by viewModels<PwdViewModel>()

    lateinit var mBinding: ActivitySetupPwdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setup_pwd)

        // A missing extra or a null intent gives 0. That 0 is then shown as the number and passed
        // on to ModifyBindDeviceActivity.
        val miuNumber = intent?.getLongExtra(MIU_NUMBER_KEY, 0) ?: 0
        mBinding.miuNumber.text = "${StringUtils.getString(R.string.miu_number)}：$miuNumber"
        mBinding.backIv.setOnClickListener {
            finish()
        }
        mBinding.confirmFinish.setOnClickListener {
            val pwd = mBinding.pwdEdit.text.toString().trim()
            val pwd2 = mBinding.pwdConfirmEdit.text.toString().trim()
            // Both trimmed entries must pass checkPwdSize before equality is compared, so a size
            // failure is reported ahead of a mismatch. Leading or trailing spaces never count
            // toward either check.
            if (checkPwdSize(pwd) && checkPwdSize(pwd2)) {
                if (pwd == pwd2) {
                    // The request runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed. Only the success result is handled here.
                    lifecycleScope.launch {
                        mViewModel.setupPwd(pwd).onSuccess {
                            ToastUtils.showShort(R.string.toast_set_success)
                            val target = intent?.getStringExtra(TARGET_KEY)
                            if (target != null) {
                                // Only TARGET_MODIFY_BIND_DEVICE opens another page. Any other
                                // non-null target just finishes.
                                when (target) {
                                    TARGET_MODIFY_BIND_DEVICE -> {
                                        ModifyBindDeviceActivity.launch(
                                            this@SetupPwdActivity,
                                            miuNumber
                                        )
                                    }
                                }
                                finish()
                            } else {
                                finish()
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.two_pwd_not_match))
                }
            } else {
                ToastUtils.showShort(getString(R.string.pwd_must_8_16_characters))
            }
        }
    }

    companion object {
        const val TARGET_MODIFY_BIND_DEVICE = "modify_bind_device"
        private const val TARGET_KEY = "target_key"
        private const val MIU_NUMBER_KEY = "miu_number_key"

        /**
         * target defaults to null, and then the page simply closes after a successful save.
         */
        fun launch(activity: Activity, miuNumber: Long, target: String? = null) {
            val intent = Intent(activity, SetupPwdActivity::class.java).apply {
                putExtra(MIU_NUMBER_KEY, miuNumber) //跳去设置密码页面的时候，带过去米妞号
                putExtra(TARGET_KEY, target)
            }
            activity.startActivity(intent)
        }
    }
}
