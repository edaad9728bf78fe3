/*
 * Password change screen. It shows the number passed to launch and checks that the old, new and
 * confirm entries are each 8 to 16 characters and that new matches confirm. It then calls
 * PwdViewModel.modifyPwd in lifecycleScope. On a non-null response it stores the returned key, uid
 * and gender in MMKV, posts a login change and refreshes user data. It then finishes with
 * RESULT_OK for the activity that called launch.
 */
package com.landefen.vika.chat.pwdlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.ActivityModifyPwdBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * 修改密码
 */
class ModifyPwdActivity : BaseActivity() {
    lateinit var mBinding: ActivityModifyPwdBinding
    private val mViewModel by viewModels<PwdViewModel>(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_modify_pwd)
        // If the extra is missing, the number shown is 0.
        val miuNumber = intent?.getLongExtra(MIU_NUMBER_KEY, 0L)
        mBinding.miuNumber.text = "${StringUtils.getString(R.string.miu_number)}：$miuNumber"
        mBinding.backIv.setOnClickListener {
            finish()
        }
        mBinding.confirmFinish.setOnClickListener {
            val pwd = mBinding.pwdEdit.text.toString().trim()
            val confirmPwd = mBinding.pwdConfirmEdit.text.toString().trim()
            val oldPwd = mBinding.oldPwdEdit.text.toString().trim()
            // Entries are trimmed before the length check, so "  abcdefg  " counts as 7 characters
            // and fails.
            if (checkPwdSize(oldPwd) && checkPwdSize(pwd) && checkPwdSize(confirmPwd)) {
                if (pwd == confirmPwd) {
                    lifecycleScope.launch {
                        val signInResponse = mViewModel.modifyPwd(oldPwd, pwd)
                        // A null response shows nothing here and leaves the screen open.
                        if (signInResponse != null) {
                            ToastUtils.showShort(R.string.game_edit_success_toast)
                            try {
                                //save signInResponse data to mmkv
                                signInResponse.public_key?.run {
                                    MMKVUtils.saveServerPublicKey(this)
                                }
                                // A missing or non-numeric uid becomes 0. For example, "12345"
                                // gives 12345 and null gives 0. MMKV is written only when the
                                // value differs from the stored uid.
                                val uid = (signInResponse.uid?.toLongOrNull() ?: 0).toString()
                                if (uid.toLong() != MMKVUtils.getUid()) {
                                    MMKVUtils.saveUid(uid.toLong())
                                }
                                signInResponse.gender?.toIntOrNull()?.run {
                                    MMKVUtils.saveGender(this)
                                }
                                // Posted after the uid is saved, so it carries the new uid.
                                EventBusUtils.loginChange(MMKVUtils.getUid())
                                UserHelper.getUserInfo()
                                UserHelper.userAddToLocal()

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            setResult(RESULT_OK)
                            finish()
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
        private const val MIU_NUMBER_KEY = "miu_number_key"
        fun launch(activity: Activity, miuNumber: Long) {
            val intent = Intent(activity, ModifyPwdActivity::class.java)
            intent.putExtra(MIU_NUMBER_KEY, miuNumber)
            // Request code 101. A successful change comes back as RESULT_OK.
            activity.startActivityForResult(intent, 101)
        }
    }
}

fun checkPwdSize(pwd: String): Boolean {
    // Both ends of the range are accepted: 8 and 16 pass, while 7 and 17 fail.
    return pwd.length in 8..16
}
