/*
 * Shows the device number handed over by the caller and routes the user on confirm. If the caller
 * reported an existing password, it opens ModifyBindDeviceActivity with that number. Otherwise it
 * shows a toast asking for a password and opens SetupPwdActivity tagged "modify_bind_device". Both
 * values arrive only as intent extras written by launch.
 */
package com.landefen.vika.chat.binddevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.pwdlogin.SetupPwdActivity
import com.landefen.vika.databinding.ActivityBindDeviceInfoBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

class BindDeviceInfoActivity : BaseActivity() {

    companion object {
        /**
         * These keys are shared by launch and onCreate, so changing one side alone breaks the
         * lookup.
         */
        private const val MIU_NUMBER_KEY = "miu_number_key"
        private const val HAS_PWD_KEY = "has_pwd_key"

        fun launch(activity: Activity, miuNumber: Long, hasPwd: Boolean) {
            val intent = Intent(activity, BindDeviceInfoActivity::class.java)
            intent.putExtra(MIU_NUMBER_KEY, miuNumber)
            intent.putExtra(HAS_PWD_KEY, hasPwd)
            activity.startActivity(intent)
        }
    }

    lateinit var mBinding: ActivityBindDeviceInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_device_info)
        // A missing extra or null intent falls back to 0. For example, launch(activity, 12345L,
        // true) shows the label followed by "：12345".
        val miuNumber = intent?.getLongExtra(MIU_NUMBER_KEY, 0L) ?: 0L
        mBinding.miuNumber.text =
            StringUtils.getString(R.string.miu_number) + "：${miuNumber}"

        mBinding.backIv.setOnClickListener {
            finish()
        }

        mBinding.confirmFinish.setOnClickListener {
            // The flag is read from the intent on each click. A missing extra counts as false and
            // sends the user to password setup.
            if (intent?.getBooleanExtra(HAS_PWD_KEY, false) == true) {
                ModifyBindDeviceActivity.launch(this, miuNumber)
            } else {
                ToastUtils.showShort(R.string.please_setup_pwd)
                SetupPwdActivity.launch(this, miuNumber, "modify_bind_device")
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_OK) {
            finish()
        }
    }
}
