/*
 * Collects an ID and a password, checks them when the confirm button is tapped, and hands login to
 * UserHelper.loginByIDPwd inside the activity's lifecycleScope. A failed check shows a short toast
 * and never starts the request.
 */
package com.landefen.vika.chat.pwdlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.ActivityPwdLoginBinding
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

class PwdLoginActivity : BaseActivity() {
    lateinit var mBinding: ActivityPwdLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pwd_login)
        mBinding.backIv.setOnClickListener { finish() }
        mBinding.confirmFinish.setOnClickListener {
            // Both inputs are trimmed, so leading or trailing spaces never count toward the checks
            // or reach the login call.
            val pwd = mBinding.pwdEdit.text.toString().trim()
            val miuNumber = mBinding.miuEt.text.toString().trim()
            // The ID is checked first, and an empty ID returns before the password is validated at
            // all.
            if (miuNumber.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_input_miu_number))
                return@setOnClickListener
            }
            if (checkPwdSize(pwd)) {
                // lifecycleScope cancels the suspended login if the activity is destroyed before
                // the login finishes.
                lifecycleScope.launch {
                    UserHelper.loginByIDPwd(this@PwdLoginActivity, miuNumber, pwd)
                }

            } else ToastUtils.showShort(getString(R.string.pwd_must_8_16_characters))

        }
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, PwdLoginActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
